package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Public, mutable long, boolean, ArrayValue, ObjectValue and Object slots with an int state, and
 * no behaviour. It follows the same layout as the frames LabelGenerator and NamedNode push onto
 * Strand.frames on suspension and pop on resume.
 */
public class NodeSorter_quickSortFrame {
    public Object object0;
    public ArrayValue arrayValue1;
    public boolean syn0;
    public long longValue2;
    public boolean syn1;
    public long longValue3;
    public boolean syn2;
    public long longValue4;
    public long longValue5;
    public boolean flag6;
    public long longValue7;
    public ObjectValue objectValue8;
    public ArrayValue arrayValue9;
    public long longValue10;
    public long longValue11;
    public long longValue12;
    public ObjectValue objectValue13;
    public ArrayValue arrayValue14;
    public long longValue15;
    public long longValue16;
    public long longValue17;
    public long longValue18;
    public Object object19;
    public ObjectValue objectValue20;
    public ArrayValue arrayValue21;
    public long longValue22;
    public long longValue23;
    public long longValue24;
    public long longValue25;
    public Object object26;
    public Object object27;
    /**
     * Until it is assigned, this field holds 0, the value the shown frame users treat as a fresh
     * start.
     */
    public int state;
}
