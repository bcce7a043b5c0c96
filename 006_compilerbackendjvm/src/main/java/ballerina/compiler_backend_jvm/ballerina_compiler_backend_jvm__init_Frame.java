/*
 * Holds fourteen public slots named by underscore and number, typed as Object, long, ObjectValue
 * and String, plus an int state, all starting at null or 0 with no methods to manage them.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ObjectValue;

public class ballerina_compiler_backend_jvm__init_Frame {

    public Object _0;
    public long _2;
    public long _3;
    public long _4;
    public long _5;
    public long _8;
    public ObjectValue _17;
    public ObjectValue _19;
    public String _20;
    public Object _21;
    public ObjectValue _23;
    public ObjectValue _25;
    public Object _26;
    public long _29;

    public int state;
}
