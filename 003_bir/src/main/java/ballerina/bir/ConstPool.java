/*
 * Builds a map value pre-filled with six empty typed arrays under the keys packages, strings,
 * ints, floats, bytes and types. The constructor makes its own strand and calls __init_, which is
 * resumable. It restores locals and a state from the strand's frame stack if one is pending, then
 * runs the switch case for that state. On any unrecognised state it saves everything into a
 * ConstPool___init_Frame. Only state 0 stores anything.
 */
package ballerina.bir;

import java.util.LinkedHashSet;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Extending MapValueImpl means the entries stored in __init_ live in this object and are read back
 * through the map interface.
 */
public class ConstPool extends MapValueImpl implements MapValue {

    public ConstPool(BType bType) {
        super(bType);
        // A new strand on a new Scheduler(4, false) per instance means __init_ works on its own
        // frame stack and returns before the constructor does.
        Strand strand = new Strand(new Scheduler(4, false));
        __init_(strand);
    }

    public void __init_(Strand strand) {
        ChannelDetails[] channels = new ChannelDetails[0];
        strand.updateChannelDetails(channels);
        // A cancelled strand aborts here with the cancelled-future error, before any entry is
        // stored.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Function frame variables.
        ArrayValue arrayValue1 = null;
        long longValue2 = 0;
        MapValue mapValue3 = null;
        String stringValue4 = null;
        ArrayValue arrayValue5 = null;
        long longValue6 = 0;
        MapValue mapValue7 = null;
        String stringValue8 = null;
        ArrayValue arrayValue9 = null;
        long longValue10 = 0;
        MapValue mapValue11 = null;
        String stringValue12 = null;
        ArrayValue arrayValue13 = null;
        long longValue14 = 0;
        MapValue mapValue15 = null;
        String stringValue16 = null;
        ArrayValue arrayValue17 = null;
        long longValue18 = 0;
        MapValue mapValue19 = null;
        String stringValue20 = null;
        ArrayValue arrayValue21 = null;
        long longValue22 = 0;
        MapValue mapValue23 = null;
        String stringValue24 = null;
        Object objectValue25 = null;

        int state = 0;
        // A positive resumeIndex means a frame is pending. The index is decremented before use, so
        // the top of the stack sits at resumeIndex - 1. That entry must be a
        // ConstPool___init_Frame, or the cast throws ClassCastException.
        if (strand.resumeIndex > 0) {
            ConstPool___init_Frame frame = (ConstPool___init_Frame)strand.frames[--strand.resumeIndex];
            arrayValue1 = frame._1;
            longValue2 = frame._2;
            mapValue3 = frame._3;
            stringValue4 = frame._4;
            arrayValue5 = frame._5;
            longValue6 = frame._6;
            mapValue7 = frame._7;
            stringValue8 = frame._8;
            arrayValue9 = frame._9;
            longValue10 = frame._10;
            mapValue11 = frame._11;
            stringValue12 = frame._12;
            arrayValue13 = frame._13;
            longValue14 = frame._14;
            mapValue15 = frame._15;
            stringValue16 = frame._16;
            arrayValue17 = frame._17;
            longValue18 = frame._18;
            mapValue19 = frame._19;
            stringValue20 = frame._20;
            arrayValue21 = frame._21;
            longValue22 = frame._22;
            mapValue23 = frame._23;
            stringValue24 = frame._24;
            objectValue25 = frame._25;
            // With no pending frame, state stays 0 and the map gets filled.
            state = frame.state;
        }

        // Function body
        switch (state) {
            case 0:
                // (int) 4294967295L keeps only the low 32 bits, all ones, so the array type is
                // built with size -1; the value itself is created with -1L.
                MapUtils.handleMapStore(this, "packages", new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(___init.$type$ModuleID, (int) 4294967295L), -1L));
                MapUtils.handleMapStore(this, "strings", new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(BTypes.typeString, (int) 4294967295L), -1L));
                MapUtils.handleMapStore(this, "ints", new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(BTypes.typeInt, (int) 4294967295L), -1L));
                MapUtils.handleMapStore(this, "floats", new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(BTypes.typeFloat, (int) 4294967295L), -1L));
                MapUtils.handleMapStore(this, "bytes", new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(BTypes.typeByte, (int) 4294967295L), -1L));
                // Elements of the types array come from a union of several kinds of type. These
                // are single-value finite types naming built-in types as strings (for example
                // "int", "json" or "()"), the type values held on ___init, and nil via
                // BTypes.typeNull.
                MapUtils.handleMapStore(this, "types", new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(new org.ballerinalang.jvm.types.BUnionType(new BType[] {new org.ballerinalang.jvm.types.BFiniteType("$anonType$94", new LinkedHashSet<Object>() {{add("int");}}), new org.ballerinalang.jvm.types.BFiniteType("$anonType$97", new LinkedHashSet<Object>() {{add("boolean");}}), new org.ballerinalang.jvm.types.BFiniteType("$anonType$90", new LinkedHashSet<Object>() {{add("any");}}), new org.ballerinalang.jvm.types.BFiniteType("$anonType$93", new LinkedHashSet<Object>() {{add("()");}}), new org.ballerinalang.jvm.types.BFiniteType("$anonType$99", new LinkedHashSet<Object>() {{add("byte");}}), new org.ballerinalang.jvm.types.BFiniteType("$anonType$96", new LinkedHashSet<Object>() {{add("float");}}), new org.ballerinalang.jvm.types.BFiniteType("$anonType$98", new LinkedHashSet<Object>() {{add("string");}}), ___init.$type$BUnionType, ___init.$type$BTupleType, ___init.$type$BInvokableType, ___init.$type$BArrayType, ___init.$type$BRecordType, ___init.$type$BObjectType, ___init.$type$BMapType, ___init.$type$BErrorType, new org.ballerinalang.jvm.types.BFiniteType("$anonType$91", new LinkedHashSet<Object>() {{add("anydata");}}), new org.ballerinalang.jvm.types.BFiniteType("$anonType$92", new LinkedHashSet<Object>() {{add("none");}}), ___init.$type$BFutureType, new org.ballerinalang.jvm.types.BFiniteType("$anonType$100", new LinkedHashSet<Object>() {{add("json");}}), ___init.$type$Self, new org.ballerinalang.jvm.types.BFiniteType("$anonType$101", new LinkedHashSet<Object>() {{add("typedesc");}}), new org.ballerinalang.jvm.types.BFiniteType("$anonType$102", new LinkedHashSet<Object>() {{add("xml");}}), ___init.$type$BServiceType, ___init.$type$BFiniteType, ___init.$type$BTableType, ___init.$type$BStreamType, new org.ballerinalang.jvm.types.BFiniteType("$anonType$95", new LinkedHashSet<Object>() {{add("decimal");}}), BTypes.typeNull}), (int) 4294967295L), -1L));
            // Case 0 has no break, so it falls into this break and leaves the switch; states 1 to
            // 3 do nothing.
            case 1:
            case 2:
                break;
            case 3:
                break;
            // Reached only for a state outside 0 to 3, which can come only from a restored frame.
            default: {
                // Unknown state: save the frame so the strand can resume later.
                ConstPool___init_Frame frame = new ConstPool___init_Frame();
                frame._1 = arrayValue1;
                frame._2 = longValue2;
                frame._3 = mapValue3;
                frame._4 = stringValue4;
                frame._5 = arrayValue5;
                frame._6 = longValue6;
                frame._7 = mapValue7;
                frame._8 = stringValue8;
                frame._9 = arrayValue9;
                frame._10 = longValue10;
                frame._11 = mapValue11;
                frame._12 = stringValue12;
                frame._13 = arrayValue13;
                frame._14 = longValue14;
                frame._15 = mapValue15;
                frame._16 = stringValue16;
                frame._17 = arrayValue17;
                frame._18 = longValue18;
                frame._19 = mapValue19;
                frame._20 = stringValue20;
                frame._21 = arrayValue21;
                frame._22 = longValue22;
                frame._23 = mapValue23;
                frame._24 = stringValue24;
                frame._25 = objectValue25;
                frame.state = state;
                // The post-increment writes at the current resumeIndex and then raises it,
                // mirroring the pre-decrement on restore, so a later call pops this same frame.
                // The array needs room at that index, or this throws
                // ArrayIndexOutOfBoundsException.
                strand.frames[strand.resumeIndex++] = frame;
                // Returns without storing any entry.
                return;
            }
        }
    }
}
