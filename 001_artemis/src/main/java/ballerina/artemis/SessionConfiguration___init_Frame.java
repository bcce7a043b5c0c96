/*
 * Holds the locals of SessionConfiguration.__init_ across a suspension. Fields _1 to _15 receive
 * its locals in declaration order, and state records which switch case to resume at.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;

public class SessionConfiguration___init_Frame {
    public Object _0;
    public Object _1;
    public Object _2;
    public MapValue _3;
    public String _4;
    public Object _5;
    public Object _6;
    public MapValue _7;
    public String _8;
    public boolean _9;
    public MapValue _10;
    public String _11;
    public boolean _12;
    public MapValue _13;
    public String _14;
    public Object _15;
    public int state;
}
