/*
 * Sets up the starting fields of a GlobalVariableDcl map value. The constructor runs __init_ on a
 * fresh strand. __init_ stores kind and varScope as checked one-value strings, a new Name record,
 * typeValue as the string "()" checked against a wide union, and a flags number. Like Function,
 * __init_ can pop a saved GlobalVariableDcl___init_Frame, take up its state, and push a frame back
 * for a state outside 0 to 3. Only state 0 stores fields.
 */
package ballerina.bir;

import java.util.LinkedHashSet;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class GlobalVariableDcl extends MapValueImpl implements MapValue {
    /**
     * Cancellation is checked before the frame stack is touched, so a cancelled strand throws with
     * resumeIndex unchanged.
     */
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Values carried through a suspended frame; they are restored and saved unchanged.
        Object slot1 = null;
        Object slot2 = null;
        String slot3 = null;
        MapValue slot4 = null;
        String slot5 = null;
        Object slot6 = null;
        Object slot7 = null;
        String slot8 = null;
        MapValue slot9 = null;
        String slot10 = null;
        MapValue slot11 = null;
        MapValue slot12 = null;
        String slot13 = null;
        Object slot14 = null;
        String slot15 = null;
        MapValue slot16 = null;
        String slot17 = null;
        long slot18 = 0L;
        MapValue slot19 = null;
        String slot20 = null;
        Object slot21 = null;
        int state = 0;
        // The pop uses a pre-decrement: resumeIndex 2 reads frames[1] and leaves 1. That frame
        // must be a GlobalVariableDcl___init_Frame or the cast throws ClassCastException.
        if (strand.resumeIndex > 0) {
            GlobalVariableDcl___init_Frame frame = (GlobalVariableDcl___init_Frame) strand.frames[--strand.resumeIndex];
            slot1 = frame._1;
            slot2 = frame._2;
            slot3 = frame._3;
            slot4 = frame._4;
            slot5 = frame._5;
            slot6 = frame._6;
            slot7 = frame._7;
            slot8 = frame._8;
            slot9 = frame._9;
            slot10 = frame._10;
            slot11 = frame._11;
            slot12 = frame._12;
            slot13 = frame._13;
            slot14 = frame._14;
            slot15 = frame._15;
            slot16 = frame._16;
            slot17 = frame._17;
            slot18 = frame._18;
            slot19 = frame._19;
            slot20 = frame._20;
            slot21 = frame._21;
            state = frame.state;
        }
        switch (state) {
            case 0:
        // kind is cast to a finite type whose only member is the same literal, so the check
        // matches by construction. Changing one string without the other would make them stop
        // matching. The one-element set is built afresh on every call.
        MapUtils.handleMapStore(
            this, "kind", TypeChecker.checkCast(
            "GLOBAL",
            new org.ballerinalang.jvm.types.BFiniteType(
            "$anonType$82", new LinkedHashSet<Object>() {{ add("GLOBAL"); }})));
        // varScope follows the same pattern, with its own one-member finite type.
        MapUtils.handleMapStore(
            this, "varScope", TypeChecker.checkCast(
            "GLOBAL_SCOPE",
            new org.ballerinalang.jvm.types.BFiniteType(
            "$anonType$85", new LinkedHashSet<Object>() {{ add("GLOBAL_SCOPE"); }})));
        // name starts as a new record built from the shared ___init.$type$Name descriptor.
        MapUtils.handleMapStore(
            this, "name", new Name(___init.$type$Name));
        // typeValue may hold one of the listed type records or one of the one-string finite
        // members. The string "()" equals the sole member of $anonType$93, so the cast finds a
        // match, and the field starts as that string rather than as a record.
        MapUtils.handleMapStore(
            this, "typeValue", TypeChecker.checkCast(
            "()",
            new org.ballerinalang.jvm.types.BUnionType(
            new BType[]{
            new org.ballerinalang.jvm.types.BFiniteType(
            "$anonType$94", new LinkedHashSet<Object>() {{ add("int"); }}),
            new org.ballerinalang.jvm.types.BFiniteType(
            "$anonType$97", new LinkedHashSet<Object>() {{ add("boolean"); }}),
            new org.ballerinalang.jvm.types.BFiniteType(
            "$anonType$90", new LinkedHashSet<Object>() {{ add("any"); }}),
            new org.ballerinalang.jvm.types.BFiniteType(
            "$anonType$93", new LinkedHashSet<Object>() {{ add("()"); }}),
            new org.ballerinalang.jvm.types.BFiniteType(
            "$anonType$99", new LinkedHashSet<Object>() {{ add("byte"); }}),
            new org.ballerinalang.jvm.types.BFiniteType(
            "$anonType$96", new LinkedHashSet<Object>() {{ add("float"); }}),
            new org.ballerinalang.jvm.types.BFiniteType(
            "$anonType$98", new LinkedHashSet<Object>() {{ add("string"); }}),
            ___init.$type$BUnionType,
            ___init.$type$BTupleType,
            ___init.$type$BInvokableType,
            ___init.$type$BArrayType,
            ___init.$type$BRecordType,
            ___init.$type$BObjectType,
            ___init.$type$BMapType,
            ___init.$type$BErrorType,
            new org.ballerinalang.jvm.types.BFiniteType(
            "$anonType$91", new LinkedHashSet<Object>() {{ add("anydata"); }}),
            new org.ballerinalang.jvm.types.BFiniteType(
            "$anonType$92", new LinkedHashSet<Object>() {{ add("none"); }}),
            ___init.$type$BFutureType,
            new org.ballerinalang.jvm.types.BFiniteType(
            "$anonType$100", new LinkedHashSet<Object>() {{ add("json"); }}),
            ___init.$type$Self,
            new org.ballerinalang.jvm.types.BFiniteType(
            "$anonType$101", new LinkedHashSet<Object>() {{ add("typedesc"); }}),
            new org.ballerinalang.jvm.types.BFiniteType(
            "$anonType$102", new LinkedHashSet<Object>() {{ add("xml"); }}),
            ___init.$type$BServiceType,
            ___init.$type$BFiniteType,
            ___init.$type$BTableType,
            ___init.$type$BStreamType,
            new org.ballerinalang.jvm.types.BFiniteType(
            "$anonType$95", new LinkedHashSet<Object>() {{ add("decimal"); }})})));
        // This is the same starting flags value that Function stores.
        MapUtils.handleMapStore(
            this, "flags", 1024L);
            // State 0 reaches this break after its stores. States 1 to 3 return without storing,
            // so resuming at them only discards the popped frame.
            case 1:
            case 2:
                break;
            case 3:
                break;
            default: {
                // Unknown state: push the frame back for a later resume
                GlobalVariableDcl___init_Frame frame = new GlobalVariableDcl___init_Frame();
                frame._1 = slot1;
                frame._2 = slot2;
                frame._3 = slot3;
                frame._4 = slot4;
                frame._5 = slot5;
                frame._6 = slot6;
                frame._7 = slot7;
                frame._8 = slot8;
                frame._9 = slot9;
                frame._10 = slot10;
                frame._11 = slot11;
                frame._12 = slot12;
                frame._13 = slot13;
                frame._14 = slot14;
                frame._15 = slot15;
                frame._16 = slot16;
                frame._17 = slot17;
                frame._18 = slot18;
                frame._19 = slot19;
                frame._20 = slot20;
                frame._21 = slot21;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }
    
    /**
     * super(type) runs first, as Java requires. __init_ then runs on a new Strand with its own new
     * Scheduler rather than on any caller's strand.
     */
    public GlobalVariableDcl(BType type) {
        super(type);
        
        __init_(new Strand(new Scheduler(4, false)));
    
    }
    
}
