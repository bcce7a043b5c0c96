/*
 * Carries the slots and resume state of a suspended Function.__init_ call between pops and pushes
 * on the strand. Fields _1 to _37 match slot1 to slot37 by number and type.
 */
package ballerina.bir;

public class Function___init_Frame {
    public Object _0;
    /**
     * Types must stay aligned with the locals in __init_: _1 is long because slot1 is long, and a
     * mismatch would stop the copies compiling.
     */
    public long _1;
    public org.ballerinalang.jvm.values.MapValue _2;
    public java.lang.String _3;
    public org.ballerinalang.jvm.values.ArrayValue _4;
    public long _5;
    public org.ballerinalang.jvm.values.MapValue _6;
    public java.lang.String _7;
    public org.ballerinalang.jvm.values.ArrayValue _8;
    public long _9;
    public org.ballerinalang.jvm.values.MapValue _10;
    public java.lang.String _11;
    public org.ballerinalang.jvm.values.ArrayValue _12;
    public long _13;
    public org.ballerinalang.jvm.values.MapValue _14;
    public java.lang.String _15;
    public org.ballerinalang.jvm.values.ArrayValue _16;
    public long _17;
    public org.ballerinalang.jvm.values.MapValue _18;
    public java.lang.String _19;
    public org.ballerinalang.jvm.values.ArrayValue _20;
    public long _21;
    public org.ballerinalang.jvm.values.MapValue _22;
    public java.lang.String _23;
    public org.ballerinalang.jvm.values.MapValue _24;
    public org.ballerinalang.jvm.values.MapValue _25;
    public java.lang.String _26;
    public org.ballerinalang.jvm.values.MapValue _27;
    public org.ballerinalang.jvm.values.MapValue _28;
    public java.lang.String _29;
    public long _30;
    public org.ballerinalang.jvm.values.MapValue _31;
    public java.lang.String _32;
    public org.ballerinalang.jvm.values.ArrayValue _33;
    public long _34;
    public org.ballerinalang.jvm.values.MapValue _35;
    public java.lang.String _36;
    public java.lang.Object _37;
	/**
	 * Copied into state on resume; any value outside 0 to 3 makes __init_ push a new frame.
	 */
	public int state;
}
