/*
 * Builds a map-backed basic block whose `__init_` fills three entries: a `Name` under "id", a new
 * array of Instruction-or-null under "instructions", and a `Terminator` under "terminator". The
 * `Terminator` is filled first, with a `DiagnosticPos` under "pos" and the string "RETURN" under
 * "kind", cast against a union of fourteen one-string finite types. As in the other `__init_`
 * methods, a cancelled strand throws and a resuming strand pops a `BasicBlock___init_Frame`. State
 * 0 does the work and falls through to return, and a state outside 0 to 3 pushes a frame.
 */
package ballerina.bir;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class BasicBlock extends MapValueImpl implements MapValue{
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // Cancellation is checked before any store, so a cancelled strand leaves the map without
        // id, instructions or terminator.
        if(strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        MapValue mapValue = null;
        MapValue mapValue1 = null;
        String text = null;
        ArrayValue arrayValue = null;
        long longValue = 0;
        MapValue mapValue2 = null;
        String text1 = null;
        MapValue mapValue3 = null;
        String text2 = null;
        MapValue mapValue4 = null;
        String text3 = null;
        Object object = null;
        String text4 = null;
        MapValue mapValue5 = null;
        String text5 = null;
        Object object1 = null;
        int state = 0;
        // Restore locals when resuming a yielded strand
        if(strand.resumeIndex>0){
            // The pre-decrement pops the top frame; it must be a `BasicBlock___init_Frame` or the
            // cast throws `ClassCastException`.
            BasicBlock___init_Frame f = (BasicBlock___init_Frame) strand.frames[--strand.resumeIndex];
            mapValue = f._1;
            mapValue1 = f._2;
            text = f._3;
            arrayValue = f._4;
            longValue = f._5;
            mapValue2 = f._6;
            text1 = f._7;
            mapValue3 = f._8;
            text2 = f._9;
            mapValue4 = f._10;
            text3 = f._11;
            object = f._12;
            text4 = f._13;
            mapValue5 = f._14;
            text5 = f._15;
            object1 = f._16;
            state = f.state;
        }
        switch (state)
        {
            // Only the sixteen locals declared above the switch are saved to a frame;
            // `terminator`, `kind` and `kindTypes` below exist only inside this case.
            case 0:;
            MapUtils.handleMapStore(this, "id", new Name(___init.$type$Name));
            // Elements may be an `Instruction` or null; the int cast narrows `4294967295L` to -1
            // before it reaches `BArrayType`.
            MapUtils.handleMapStore(this, "instructions", new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(new org.ballerinalang.jvm.types.BUnionType(new BType[]{___init.$type$Instruction, BTypes.typeNull}), (int) 4294967295L), -1L));
            // The terminator gets its pos and kind before it is stored under "terminator", so this
            // map never holds a half-filled terminator.
            Terminator terminator = new Terminator(___init.$type$Terminator);
            MapUtils.handleMapStore(terminator, "pos", new DiagnosticPos(___init.$type$DiagnosticPos));
            // Every new block starts with this kind; a string that none of the fourteen sets below
            // contains would not match the union `checkCast` checks against.
            String kind = "RETURN";
            // Union of all terminator kinds, each a single-value finite type
            BType[] kindTypes = new BType[14];
            // Each kind has its own `LinkedHashSet` holding exactly one string, so each finite
            // type admits a single value.
            Set gotoKind = new LinkedHashSet<>();
            gotoKind.add("GOTO");
            kindTypes[0] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$56", gotoKind);
            Set callKind = new LinkedHashSet<>();
            callKind.add("CALL");
            kindTypes[1] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$57", callKind);
            Set branchKind = new LinkedHashSet<>();
            branchKind.add("BRANCH");
            kindTypes[2] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$59", branchKind);
            Set returnKind = new LinkedHashSet<>();
            returnKind.add("RETURN");
            // This member is the one that admits "RETURN", so the default kind passes the cast
            // through index 3.
            kindTypes[3] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$60", returnKind);
            Set asyncCallKind = new LinkedHashSet<>();
            asyncCallKind.add("ASYNC_CALL");
            kindTypes[4] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$58", asyncCallKind);
            Set panicKind = new LinkedHashSet<>();
            panicKind.add("PANIC");
            kindTypes[5] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$61", panicKind);
            Set waitKind = new LinkedHashSet<>();
            waitKind.add("WAIT");
            kindTypes[6] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$62", waitKind);
            Set fpCallKind = new LinkedHashSet<>();
            fpCallKind.add("FP_CALL");
            kindTypes[7] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$64", fpCallKind);
            Set wkReceiveKind = new LinkedHashSet<>();
            wkReceiveKind.add("WK_RECEIVE");
            kindTypes[8] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$65", wkReceiveKind);
            Set wkSendKind = new LinkedHashSet<>();
            wkSendKind.add("WK_SEND");
            kindTypes[9] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$66", wkSendKind);
            Set flushKind = new LinkedHashSet<>();
            flushKind.add("FLUSH");
            kindTypes[10] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$67", flushKind);
            Set lockKind = new LinkedHashSet<>();
            lockKind.add("LOCK");
            kindTypes[11] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$68", lockKind);
            Set unlockKind = new LinkedHashSet<>();
            unlockKind.add("UNLOCK");
            kindTypes[12] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$69", unlockKind);
            Set waitAllKind = new LinkedHashSet<>();
            waitAllKind.add("WAIT_ALL");
            kindTypes[13] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$63", waitAllKind);
            // `checkCast` tests "RETURN" against all fourteen members; as each set holds a
            // different single string, only index 3 matches.
            MapUtils.handleMapStore(terminator, "kind", TypeChecker.checkCast(kind, new org.ballerinalang.jvm.types.BUnionType(kindTypes)));
            MapUtils.handleMapStore(this, "terminator", terminator);
            // No breaks here: state 0 falls through to the return, and states 1 to 3 return at
            // once without storing any entry.
            case 1:;

            case 2:;

            case 3:;
                return;
            default:{
                // Unknown state: save locals so the strand can resume later
                BasicBlock___init_Frame f = new BasicBlock___init_Frame();
                f._1 = mapValue;
                f._2 = mapValue1;
                f._3 = text;
                f._4 = arrayValue;
                f._5 = longValue;
                f._6 = mapValue2;
                f._7 = text1;
                f._8 = mapValue3;
                f._9 = text2;
                f._10 = mapValue4;
                f._11 = text3;
                f._12 = object;
                f._13 = text4;
                f._14 = mapValue5;
                f._15 = text5;
                f._16 = object1;
                f.state=state;
                // The post-increment leaves `resumeIndex` one past the pushed frame, pairing with
                // the pre-decrement on restore.
                strand.frames[strand.resumeIndex++]=f;
            }
        }
    }
    public BasicBlock(BType type){
        super(type);
        // `super(type)` must run first; `__init_` then fills the entries on a strand built just
        // for this call.
        __init_(new Strand(new Scheduler(4, false)));
    }
}
