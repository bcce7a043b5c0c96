/*
 * Caches one Label object per label string, so that asking for the same string twice yields the
 * same Label. getLabel looks the string up in the bbLabels map. On a miss it builds a Label, runs
 * that Label's __init through the dynamic call dispatcher, stores the Label in the map and returns
 * it. __init must run first, because it is what puts the map into bbLabels; before that the field
 * is null and the lookup in getLabel would dereference a null map. Both methods use the strand's
 * suspend/resume protocol: when a nested call sets strand.yield, the locals and a state number are
 * pushed onto strand.frames, and on re-entry with resumeIndex above zero they are popped back so
 * the switch jumps to the saved state.
 */
package ballerina.compiler_backend_jvm;

import ballerina.jvm.Label;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

public class LabelGenerator extends AbstractObjectValue implements org.ballerinalang.jvm.values.ObjectValue {
    /**
     * Maps label strings to Label objects; it is null until __init sets it, and get and set reach
     * it by name.
     */
    MapValue bbLabels;

    /**
     * Returns the Label cached for label, creating and caching one on the first request; flag is
     * saved and restored with the frame but not otherwise read. Example: the first getLabel("bb1")
     * misses, creates L, stores bbLabels["bb1"] = L and returns L, and a second call finds L and
     * returns it without creating another.
     */
    public ObjectValue getLabel(Strand strand, String label, boolean flag) {
        // Channel details are reset, and a cancelled strand stops with a cancelled-future error,
        // before any state is restored or changed.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object found = null;
        MapValue bbLabelsMap = null;
        ObjectValue self = null;
        String fieldName = null;
        String key = null;
        Object lookup = null;
        boolean isLabel = false;
        Object foundValue = null;
        ObjectValue objectValue10 = null;
        Object object11 = null;
        ObjectValue objectValue12 = null;
        ObjectValue newLabel = null;
        ObjectValue createdLabel = null;
        ObjectValue labelObject = null;
        Object pendingResult = null;
        ObjectValue objectValue17 = null;
        ObjectValue objectValue18 = null;
        MapValue mapValue19 = null;
        ObjectValue objectValue20 = null;
        String string21 = null;
        String string22 = null;
        ObjectValue objectValue23 = null;
        // Selects the switch entry point: 0 for a fresh call, 5 when resuming after a suspension
        // inside the Label's __init call.
        int resumeState = 0;

        // Restore the locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Frames form a stack indexed by resumeIndex; the pre-decrement pops the topmost
            // entry, which must be this method's frame because it was the last one pushed,
            // otherwise the cast throws ClassCastException.
            LabelGenerator_getLabelFrame frame = (LabelGenerator_getLabelFrame) strand.frames[--strand.resumeIndex];
            label = frame.label;
            flag = frame.flag;
            found = frame.found;
            bbLabelsMap = frame.bbLabels;
            self = frame.self;
            fieldName = frame.fieldName;
            key = frame.key;
            lookup = frame.lookup;
            isLabel = frame.isLabel;
            foundValue = frame.foundValue;
            objectValue10 = frame.objectValue10;
            object11 = frame.object11;
            objectValue12 = frame.objectValue12;
            newLabel = frame.newLabel;
            createdLabel = frame.createdLabel;
            labelObject = frame.labelObject;
            pendingResult = frame.pendingResult;
            objectValue17 = frame.objectValue17;
            objectValue18 = frame.objectValue18;
            mapValue19 = frame.mapValue19;
            objectValue20 = frame.objectValue20;
            string21 = frame.string21;
            string22 = frame.string22;
            objectValue23 = frame.objectValue23;
            resumeState = frame.state;
        }

        Object result = null;

        done: {
            // The cases fall through: a fresh call runs 0, then 1, then 5, while a resumed call in
            // state 5 skips the lookup and the creation and goes straight back into the __init
            // call.
            switch (resumeState) {
                case 0: {
                    self = this;
                    fieldName = "bbLabels";
                    bbLabelsMap = (MapValue) self.get(fieldName);
                    key = label;
                    lookup = ((MapValue) bbLabelsMap).get(key);
                    found = lookup;
                    foundValue = found;
                    // Only a value of the Label type counts as a hit; a value that is absent or of
                    // another type sends control to the creation path.
                    isLabel = TypeChecker.checkIsType(foundValue, ballerina.jvm.___init.$type$Label);
                }
                case 1: {
                    if (isLabel) {
                        result = (ObjectValue) found;
                        // Leaving through the label skips the frame-saving block and returns the
                        // cached Label directly.
                        break done;
                    }
                    createdLabel = new Label((BObjectType) ballerina.jvm.___init.$type$Label);
                    newLabel = createdLabel;
                    labelObject = newLabel;
                    pendingResult = null;
                }
                case 4:
                case 5: {
                    // State 5 is recorded before the call, so a suspension inside __init saves it,
                    // and resumption re-issues the call on the same labelObject instead of
                    // creating a second Label.
                    resumeState = 5;
                    labelObject.call(strand, "__init", new Object[0]);
                    // On a yield the break leaves the switch and falls to the frame-saving code,
                    // returning null for now; the map is updated only after the call completes on
                    // a later resumption.
                    if (strand.yield) {
                        // Suspend; the frame below lets the call resume here
                        break;
                    }
                    Object labelToStore = newLabel;
                    // Reads bbLabels afresh through get instead of using bbLabelsMap, and stores
                    // under the caller's original label string, so a later lookup with the same
                    // string hits.
                    MapUtils.handleMapStore((MapValue) ((ObjectValue) this).get("bbLabels"), label, labelToStore);
                    result = labelToStore;
                }
                case 6:
                case 7: {
                    // Normal completion returns here, so the frame below is pushed only on a yield
                    // or for a restored state that matches no case.
                    return (ObjectValue) result;
                }
                case 2:
                    break done;
                case 3:
                case 8:
                case 9:
                case 10:
                case 11: {
                    return (ObjectValue) result;
                }
                default:
                    break;
            }
            // Copies every local into a new frame, records resumeState, and pushes the frame at
            // resumeIndex, incrementing the index.
            LabelGenerator_getLabelFrame frame = new LabelGenerator_getLabelFrame();
            frame.label = label;
            frame.flag = flag;
            frame.found = found;
            frame.bbLabels = bbLabelsMap;
            frame.self = self;
            frame.fieldName = fieldName;
            frame.key = key;
            frame.lookup = lookup;
            frame.isLabel = isLabel;
            frame.foundValue = foundValue;
            frame.objectValue10 = objectValue10;
            frame.object11 = object11;
            frame.objectValue12 = objectValue12;
            frame.newLabel = newLabel;
            frame.createdLabel = createdLabel;
            frame.labelObject = labelObject;
            frame.pendingResult = pendingResult;
            frame.objectValue17 = objectValue17;
            frame.objectValue18 = objectValue18;
            frame.mapValue19 = mapValue19;
            frame.objectValue20 = objectValue20;
            frame.string21 = string21;
            frame.string22 = string22;
            frame.objectValue23 = objectValue23;
            frame.state = resumeState;
            strand.frames[strand.resumeIndex++] = frame;
            return (ObjectValue) result;
        }
        return (ObjectValue) result;
    }

    /**
     * Installs a new, empty map typed for Label values through set, so calling it again discards
     * any labels cached before. Only state 0 does any work, and no nested call is made here.
     */
    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValue mapValue = null;
        ObjectValue objectValue = null;
        String name = null;
        Object object = null;
        int resumeState = 0;

        if (strand.resumeIndex > 0) {
            LabelGenerator___initFrame frame = (LabelGenerator___initFrame) strand.frames[--strand.resumeIndex];
            mapValue = frame.mapValue;
            objectValue = frame.objectValue;
            name = frame.name;
            object = frame.object;
            resumeState = frame.state;
        }

        switch (resumeState) {
            case 0: {
                ((ObjectValue) this)
                        .set("bbLabels", new MapValueImpl(new BMapType(ballerina.jvm.___init.$type$Label)));
            }
            case 1:
            case 2: {
                break;
            }
            case 3:
                break;
            default: {
                // Reached only for a restored state outside 0 to 3; it pushes that state back on
                // the stack unchanged.
                LabelGenerator___initFrame frame = new LabelGenerator___initFrame();
                frame.mapValue = mapValue;
                frame.objectValue = objectValue;
                frame.name = name;
                frame.object = object;
                frame.state = resumeState;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }

    public LabelGenerator(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches by method name. getLabel needs a String and then a Boolean in args, and the
     * Boolean is unboxed, so a null there throws NullPointerException. Any other name throws
     * BLangRuntimeException.
     */
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "__init":
                __init(strand);
                return null;
            case "getLabel":
                return getLabel(strand, ((String) args[0]), ((Boolean) args[1]));
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + methodName);
    }

    /**
     * Only "bbLabels" can be read; any other name throws.
     */
    public Object get(String fieldName) {
        switch (fieldName) {
            case "bbLabels":
                return bbLabels;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    /**
     * checkFieldUpdate runs before the name is matched, so its checks apply before anything is
     * written; the value must be a MapValue, or the cast throws.
     */
    public void set(String fieldName, Object value) {
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "bbLabels":
                this.bbLabels = (MapValue) value;
                break;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }
}
