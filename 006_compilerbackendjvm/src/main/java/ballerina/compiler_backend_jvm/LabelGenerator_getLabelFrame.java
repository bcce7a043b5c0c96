/*
 * Holds a copy of every getLabel local, pushed onto strand.frames when the Label's __init call
 * yields and popped on resume. label and flag keep the original arguments, so a resumed call
 * continues with the same key.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class LabelGenerator_getLabelFrame {
    public ObjectValue objectValue0;
    public String label;
    public boolean flag;
    public Object found;
    public MapValue bbLabels;
    public ObjectValue self;
    public String fieldName;
    public String key;
    public Object lookup;
    public boolean isLabel;
    public Object foundValue;
    public ObjectValue objectValue10;
    public Object object11;
    public ObjectValue objectValue12;
    public ObjectValue newLabel;
    public ObjectValue createdLabel;
    public ObjectValue labelObject;
    public Object pendingResult;
    public ObjectValue objectValue17;
    public ObjectValue objectValue18;
    public MapValue mapValue19;
    public ObjectValue objectValue20;
    public String string21;
    public String string22;
    public ObjectValue objectValue23;
    /**
     * The switch case getLabel re-enters on resume; it holds 5 when the suspension happened inside
     * the __init call.
     */
    public int state;
}
