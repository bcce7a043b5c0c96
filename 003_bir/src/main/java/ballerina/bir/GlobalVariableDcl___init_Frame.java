/*
 * Holds the saved slots and resume state of a suspended GlobalVariableDcl.__init_ call. Fields _1
 * to _21 match slot1 to slot21 by number and type; for example, _18 is long like slot18.
 */
package ballerina.bir;

public class GlobalVariableDcl___init_Frame {
    public Object _0;
    public java.lang.Object _1;
    public java.lang.Object _2;
    public java.lang.String _3;
    public org.ballerinalang.jvm.values.MapValue _4;
    public java.lang.String _5;
    public java.lang.Object _6;
    public java.lang.Object _7;
    public java.lang.String _8;
    public org.ballerinalang.jvm.values.MapValue _9;
    public java.lang.String _10;
    public org.ballerinalang.jvm.values.MapValue _11;
    public org.ballerinalang.jvm.values.MapValue _12;
    public java.lang.String _13;
    public java.lang.Object _14;
    public java.lang.String _15;
    public org.ballerinalang.jvm.values.MapValue _16;
    public java.lang.String _17;
    public long _18;
    public org.ballerinalang.jvm.values.MapValue _19;
    public java.lang.String _20;
    public java.lang.Object _21;
	/**
	 * Restored into state on resume; a value outside 0 to 3 causes a new frame to be pushed.
	 */
	public int state;
}
