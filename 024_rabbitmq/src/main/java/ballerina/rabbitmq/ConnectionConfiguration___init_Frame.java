/*
 * Holds the locals of ConnectionConfiguration.__init_ while it is suspended: fields _1 to _32 take
 * CONST_0 to CONST_31 in order with matching types, and state holds the switch position.
 */
package ballerina.rabbitmq;

import org.ballerinalang.jvm.values.MapValue;

public class ConnectionConfiguration___init_Frame {

    /**
     * __init_ neither reads nor writes _0.
     */
    public Object _0;
    public long _1;
    public MapValue _2;
    public String _3;
    public Object _4;
    public Object _5;
    public MapValue _6;
    public String _7;
    public Object _8;
    public Object _9;
    public MapValue _10;
    public String _11;
    public Object _12;
    public Object _13;
    public MapValue _14;
    public String _15;
    public Object _16;
    public Object _17;
    public MapValue _18;
    public String _19;
    public Object _20;
    public Object _21;
    public MapValue _22;
    public String _23;
    public Object _24;
    public Object _25;
    public MapValue _26;
    public String _27;
    public Object _28;
    public Object _29;
    public MapValue _30;
    public String _31;
    public Object _32;
    public int state;
}
