package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Generates the value classes of a module's records and objects. Here only its construction, on
 * the module: the generation (generateValueClasses and the create* methods) comes with the second
 * part of the backend.
 */
public class ObjectGenerator extends AbstractObjectValue implements ObjectValue {
    MapValue module;
    MapValue currentObjectType;
    MapValue currentRecordType;

    public void __init(Strand strand, MapValue module, boolean moduleGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ObjectGenerator___initFrame frame = (ObjectGenerator___initFrame) strand.frames[--strand.resumeIndex];
            module = frame.mapValue1;
            moduleGiven = frame.syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                this.set("module", module);
                this.set("currentObjectType", null);
                this.set("currentRecordType", null);
                return;
            default:
                break;
        }
        ObjectGenerator___initFrame frame = new ObjectGenerator___initFrame();
        frame.mapValue1 = module;
        frame.syn0 = moduleGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    public ObjectGenerator(BObjectType type) {
        super(type);
    }

    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "__init":
                __init(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            default:
                throw new BLangRuntimeException("No such field or method: " + methodName);
        }
    }

    public Object get(String fieldName) {
        switch (fieldName) {
            case "module":
                return module;
            case "currentObjectType":
                return currentObjectType;
            case "currentRecordType":
                return currentRecordType;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    public void set(String fieldName, Object value) {
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "module":
                this.module = (MapValue) value;
                break;
            case "currentObjectType":
                this.currentObjectType = (MapValue) value;
                break;
            case "currentRecordType":
                this.currentRecordType = (MapValue) value;
                break;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }
}
