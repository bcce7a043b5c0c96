/*
 * Plain data record holding two maps, a string, a function pointer and an int state, with no
 * behaviour.
 */
package ballerina.system;

public class $annot_func$1Frame {
    public org.ballerinalang.jvm.values.MapValue _0;
    public String _2;
    public org.ballerinalang.jvm.values.FPValue _3;
    public org.ballerinalang.jvm.values.MapValue _4;
    public int state;
}
