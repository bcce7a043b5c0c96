package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Public ArrayValue, ObjectValue, long, boolean and Object slots with an int state, laid out like
 * the strand suspension frames and carrying no behaviour.
 */
public class NodeSorter_sortByHashFrame {
    public Object object0;
    public ArrayValue arrayValue1;
    public boolean syn0;
    public ObjectValue objectValue2;
    public ArrayValue arrayValue3;
    public long longValue4;
    public Object object5;
    public ArrayValue arrayValue6;
    public long longValue7;
    public long longValue8;
    public long longValue9;
    public Object object10;
    public Object object11;
    public int state;
}
