/*
 * Hands out JVM local variable slots for one generated method, keyed by each variable's name.
 * getIndex looks the name up in jvmLocalVarIndexMap and, the first time, calls add, which records
 * the current localVarIndex as the slot and then moves the counter on by one or two. __init has to
 * run before either, since it sets the counter to 0 and creates the map that both read. Other code
 * reaches the methods through call, get and set, which dispatch on the member name given as a
 * string.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The JVM local variable slots of one generated method. Variables get slots in the order they are
 * added; an int or a float (a JVM long or double) takes two slots, any other value one.
 */
public class BalToJVMIndexMap extends AbstractObjectValue implements ObjectValue {
    /**
     * The next free slot.
     */
    long localVarIndex;
    /**
     * The slot of each variable, keyed by getVarRefName.
     */
    MapValue jvmLocalVarIndexMap;

    /**
     * Resets the state that add and getIndex share: the counter goes to 0 and the map starts
     * empty, with int values.
     */
    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops each method here, before any field is read or changed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        this.set("localVarIndex", 0L);
        this.set("jvmLocalVarIndexMap", new MapValueImpl(new BMapType(BTypes.typeInt)));
    }

    /**
     * Gives the variable the next free slot.
     */
    public void add(Strand strand, MapValue varDcl, boolean varDclGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        // A positive resumeIndex means a saved frame is waiting: the top one is popped, and its
        // arguments and state replace the parameters. The cast expects a frame that this method
        // saved.
        if (strand.resumeIndex > 0) {
            BalToJVMIndexMap_addFrame frame = (BalToJVMIndexMap_addFrame) strand.frames[--strand.resumeIndex];
            varDcl = frame._1;
            varDclGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                String varRefName = getVarRefName(strand, varDcl, true);
                // Worked example from a fresh map: adding int x stores x→0 and moves the counter
                // to 2; a string s then gets 2 and the counter becomes 3.
                long index = (Long) this.get("localVarIndex");
                // add does not look for an existing entry; getIndex calls it only for names not
                // yet in the map.
                MapUtils.handleMapStore((MapValue) this.get("jvmLocalVarIndexMap"), varRefName, index);
                Object bType = varDcl.get("typeValue");
                // The type is matched only as the strings "int" and "float". These are a JVM long
                // and double, each filling two local slots, while boolean, byte and reference
                // types fill one.
                this.set("localVarIndex", index + ("int".equals(bType) || "float".equals(bType) ? 2L : 1L));
                return;
            default:
                break;
        }
        // Reached only when a restored state is not 0: the arguments and state go back on the
        // strand's frame stack, so the next call resumes with them.
        BalToJVMIndexMap_addFrame frame = new BalToJVMIndexMap_addFrame();
        frame._1 = varDcl;
        frame._syn0 = varDclGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * The variable's slot; a variable not seen before is added first.
     */
    public long getIndex(Strand strand, MapValue varDcl, boolean varDclGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            BalToJVMIndexMap_getIndexFrame frame = (BalToJVMIndexMap_getIndexFrame) strand.frames[--strand.resumeIndex];
            varDcl = frame._1;
            varDclGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                String varRefName = getVarRefName(strand, varDcl, true);
                MapValue indexMap = (MapValue) this.get("jvmLocalVarIndexMap");
                // The first request for a name assigns it a slot; later requests return the same
                // slot and leave the counter alone.
                if (!indexMap.containsKey(varRefName)) {
                    add(strand, varDcl, true);
                }
                // indexMap is the same map object that add stores into, so the entry it has just
                // made is visible here.
                return (Long) indexMap.get(varRefName);
            default:
                break;
        }
        BalToJVMIndexMap_getIndexFrame frame = new BalToJVMIndexMap_getIndexFrame();
        frame._1 = varDcl;
        frame._syn0 = varDclGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return 0L;
    }

    /**
     * The key of a variable: its name, unique within a function.
     */
    public String getVarRefName(Strand strand, MapValue varDcl, boolean varDclGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            BalToJVMIndexMap_getVarRefNameFrame frame = (BalToJVMIndexMap_getVarRefNameFrame) strand.frames[--strand.resumeIndex];
            varDcl = frame._1;
            varDclGiven = frame._syn0;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The name is itself a map whose "value" holds the text; two variables with equal
                // text share one slot.
                return (String) ((MapValue) varDcl.get("name")).get("value");
            default:
                break;
        }
        BalToJVMIndexMap_getVarRefNameFrame frame = new BalToJVMIndexMap_getVarRefNameFrame();
        frame._1 = varDcl;
        frame._syn0 = varDclGiven;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return null;
    }

    public BalToJVMIndexMap(BObjectType type) {
        super(type);
    }

    /**
     * Arguments arrive as pairs of a value and its Given flag; a name not listed throws
     * BLangRuntimeException.
     */
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "__init":
                __init(strand);
                return null;
            case "add":
                add(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "getIndex":
                return getIndex(strand, (MapValue) args[0], (Boolean) args[1]);
            case "getVarRefName":
                return getVarRefName(strand, (MapValue) args[0], (Boolean) args[1]);
            default:
                throw new BLangRuntimeException("No such field or method: " + methodName);
        }
    }

    public Object get(String fieldName) {
        switch (fieldName) {
            case "localVarIndex":
                return localVarIndex;
            case "jvmLocalVarIndexMap":
                return jvmLocalVarIndexMap;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    /**
     * checkFieldUpdate runs before the store; localVarIndex must be given a Long, or the cast
     * fails.
     */
    public void set(String fieldName, Object value) {
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "localVarIndex":
                this.localVarIndex = (Long) value;
                break;
            case "jvmLocalVarIndexMap":
                this.jvmLocalVarIndexMap = (MapValue) value;
                break;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }
}
