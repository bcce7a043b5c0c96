package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;

/**
 * A field-only holder of repeated ArrayValue, long and Object slots, some boolean slots, and an
 * int state at the end, in the same form as the strand suspension frames.
 */
public class NodeSorter_swapFrame {
    public Object object0;
    public ArrayValue arrayValue1;
    public boolean syn0;
    public long longValue2;
    public boolean syn1;
    public long longValue3;
    public boolean syn2;
    public Object object4;
    public ArrayValue arrayValue5;
    public long longValue6;
    public Object object7;
    public ArrayValue arrayValue8;
    public long longValue9;
    public Object object10;
    public ArrayValue arrayValue11;
    public long longValue12;
    public Object object13;
    public ArrayValue arrayValue14;
    public long longValue15;
    public Object object16;
    public int state;
}
