package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * A plain data holder with public, mutable fields and no behaviour: mostly long slots, with some
 * ArrayValue, ObjectValue, Object and boolean slots, and an int state at the end. It has the same
 * shape as the frame classes that LabelGenerator and NamedNode push onto Strand.frames to keep
 * their locals while a call is suspended.
 */
public class NodeSorter_partitionFrame {
    public long longValue0;
    public ArrayValue arrayValue1;
    public boolean syn0;
    public long longValue2;
    public boolean syn1;
    public long longValue3;
    public boolean syn2;
    public long longValue4;
    public ObjectValue objectValue5;
    public ArrayValue arrayValue6;
    public long longValue7;
    public Object object8;
    public long longValue9;
    public long longValue10;
    public long longValue11;
    public long longValue12;
    public long longValue13;
    public long longValue14;
    public long longValue15;
    public long longValue16;
    public long longValue17;
    public boolean flag18;
    public ObjectValue objectValue19;
    public ArrayValue arrayValue20;
    public long longValue21;
    public Object object22;
    public long longValue23;
    public long longValue24;
    public boolean flag25;
    public long longValue26;
    public long longValue27;
    public long longValue28;
    public ObjectValue objectValue29;
    public ArrayValue arrayValue30;
    public long longValue31;
    public long longValue32;
    public Object object33;
    public long longValue34;
    public long longValue35;
    public long longValue36;
    public ObjectValue objectValue37;
    public ArrayValue arrayValue38;
    public long longValue39;
    public long longValue40;
    public long longValue41;
    public long longValue42;
    public Object object43;
    public long longValue44;
    public long longValue45;
    public long longValue46;
    /**
     * In the frame classes whose use is shown, state is the switch case to re-enter; a newly
     * created frame holds 0, Java's default for an int field.
     */
    public int state;
}
