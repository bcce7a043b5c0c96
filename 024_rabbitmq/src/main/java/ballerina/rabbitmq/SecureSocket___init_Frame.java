/*
 * Holds a suspended SecureSocket.__init_: _1 to _13 mirror its locals in declaration order, and
 * state names the switch case to resume at.
 */
package ballerina.rabbitmq;

import org.ballerinalang.jvm.values.MapValue;

public class SecureSocket___init_Frame {
    public Object _0;
    public MapValue _1;
    public MapValue _2;
    public String _3;
    public MapValue _4;
    public MapValue _5;
    public String _6;
    public String _7;
    public MapValue _8;
    public String _9;
    public boolean _10;
    public MapValue _11;
    public String _12;
    public Object _13;
    public int state;
}
