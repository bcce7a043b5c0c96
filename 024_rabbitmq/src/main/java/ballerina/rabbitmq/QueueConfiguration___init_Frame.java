/*
 * Holds one suspended run of QueueConfiguration.__init_: fields _1 to _14 keep its locals in
 * declaration order, and state keeps the switch case to resume at.
 */
package ballerina.rabbitmq;

import org.ballerinalang.jvm.values.MapValue;

public class QueueConfiguration___init_Frame {
    public Object _0;
    public boolean _1;
    public MapValue _2;
    public String _3;
    public boolean _4;
    public MapValue _5;
    public String _6;
    public boolean _7;
    public MapValue _8;
    public String _9;
    public Object _10;
    public Object _11;
    public MapValue _12;
    public String _13;
    public Object _14;
    public int state;
}
