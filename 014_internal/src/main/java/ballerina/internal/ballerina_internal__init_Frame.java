/*
 * Holds the locals and switch state of ballerina_internal__init_ between a yield and its
 * resumption; state selects the case to re-enter.
 */
package ballerina.internal;

public class ballerina_internal__init_Frame {

    public Object _0;

    public Object _2;

    public org.ballerinalang.jvm.values.FPValue _3;

    public org.ballerinalang.jvm.values.MapValue _4;

    public org.ballerinalang.jvm.values.MapValue _5;

    public String _6;

    public Object _7;

    public org.ballerinalang.jvm.values.FPValue _8;

    public org.ballerinalang.jvm.values.MapValue _9;

    public org.ballerinalang.jvm.values.MapValue _10;

    public String _11;

    public int state;

}
