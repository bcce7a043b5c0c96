package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Public MapValue, ObjectValue, String, Object and boolean slots with an int state, laid out like
 * the suspension frames; until assigned, its reference fields are null and state is 0.
 */
public class ObjectGenerator___initFrame {
    public Object object0;
    public MapValue mapValue1;
    public boolean syn0;
    public Object object2;
    public Object object3;
    public ObjectValue objectValue4;
    public String string5;
    public Object object6;
    public Object object7;
    public ObjectValue objectValue8;
    public String string9;
    public MapValue mapValue10;
    public ObjectValue objectValue11;
    public String string12;
    public Object object13;
    public int state;
}
