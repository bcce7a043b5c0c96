/*
 * Represents a map record whose constructor fills in field defaults. The constructor runs __init_
 * on a fresh Strand with its own Scheduler, and __init_ stores a new paramTypes array before the
 * object is returned. __init_ follows the resumable pattern used elsewhere in this package: when
 * resumeIndex is positive it restores locals and a state from a BInvokableType___init_Frame on
 * strand.frames, and it saves them again for a state it does not recognise. The element type of
 * paramTypes is a union of single-string finite types naming basic types, record types from
 * ___init for composite types, and nil.
 */
package ballerina.bir;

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

public class BInvokableType extends MapValueImpl implements MapValue {
    /**
     * Only state 0 does any work. States 1 to 3 leave at once, so restoring one of them skips the
     * default store.
     */
    public void __init_(Strand strand){
        strand.updateChannelDetails(new ChannelDetails[0]);
        if(strand.cancel){
           throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue moduleIds = null;
        long moduleCount = 0;
        MapValue moduleId = null;
        String importr = null;
        Object go = null;
        int state = 0;
        if(strand.resumeIndex > 0){
            BInvokableType___init_Frame frame = (BInvokableType___init_Frame) strand.frames[--strand.resumeIndex];
            moduleIds = frame.moduleIds;
            moduleCount = frame.moduleCount;
            moduleId = frame.moduleId;
            importr = frame.importr;
            go = frame.go;
            state = frame.state;
        }
        switch(state){
            case 0:
            // default value of "paramTypes": an empty array of the parameter type union
            long paramTypes$length = -1;
            // The union has 28 members: 13 finite types each holding one type name, 14 record
            // types from ___init, and BTypes.typeNull. Every index from 0 to 27 is filled, so the
            // array size must change with the member count.
            BType[] memberTypes = new BType[(int)28];
            // Each finite type admits exactly one string, so it matches only that exact name, for
            // example "int" and not "integer".
            java.util.Set<Object> $anonType$94Values = new java.util.LinkedHashSet<Object>();
            $anonType$94Values.add("int");
            memberTypes[(int)0] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$94", $anonType$94Values);
            java.util.Set<Object> $anonType$97Values = new java.util.LinkedHashSet<Object>();
            $anonType$97Values.add("boolean");
            memberTypes[(int)1] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$97", $anonType$97Values);
            java.util.Set<Object> $anonType$90Values = new java.util.LinkedHashSet<Object>();
            $anonType$90Values.add("any");
            memberTypes[(int)2] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$90", $anonType$90Values);
            java.util.Set<Object> $anonType$93Values = new java.util.LinkedHashSet<Object>();
            $anonType$93Values.add("()");
            memberTypes[(int)3] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$93", $anonType$93Values);
            java.util.Set<Object> $anonType$99Values = new java.util.LinkedHashSet<Object>();
            $anonType$99Values.add("byte");
            memberTypes[(int)4] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$99", $anonType$99Values);
            java.util.Set<Object> $anonType$96Values = new java.util.LinkedHashSet<Object>();
            $anonType$96Values.add("float");
            memberTypes[(int)5] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$96", $anonType$96Values);
            java.util.Set<Object> $anonType$98Values = new java.util.LinkedHashSet<Object>();
            $anonType$98Values.add("string");
            memberTypes[(int)6] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$98", $anonType$98Values);
            memberTypes[(int)7] = ___init.$type$BUnionType;
            memberTypes[(int)8] = ___init.$type$BTupleType;
            memberTypes[(int)9] = ___init.$type$BInvokableType;
            memberTypes[(int)10] = ___init.$type$BArrayType;
            memberTypes[(int)11] = ___init.$type$BRecordType;
            memberTypes[(int)12] = ___init.$type$BObjectType;
            memberTypes[(int)13] = ___init.$type$BMapType;
            memberTypes[(int)14] = ___init.$type$BErrorType;
            java.util.Set<Object> $anonType$91Values = new java.util.LinkedHashSet<Object>();
            $anonType$91Values.add("anydata");
            memberTypes[(int)15] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$91", $anonType$91Values);
            java.util.Set<Object> $anonType$92Values = new java.util.LinkedHashSet<Object>();
            $anonType$92Values.add("none");
            memberTypes[(int)16] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$92", $anonType$92Values);
            memberTypes[(int)17] = ___init.$type$BFutureType;
            java.util.Set<Object> $anonType$100Values = new java.util.LinkedHashSet<Object>();
            $anonType$100Values.add("json");
            memberTypes[(int)18] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$100", $anonType$100Values);
            memberTypes[(int)19] = ___init.$type$Self;
            java.util.Set<Object> $anonType$101Values = new java.util.LinkedHashSet<Object>();
            $anonType$101Values.add("typedesc");
            memberTypes[(int)20] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$101", $anonType$101Values);
            java.util.Set<Object> $anonType$102Values = new java.util.LinkedHashSet<Object>();
            $anonType$102Values.add("xml");
            memberTypes[(int)21] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$102", $anonType$102Values);
            memberTypes[(int)22] = ___init.$type$BServiceType;
            memberTypes[(int)23] = ___init.$type$BFiniteType;
            memberTypes[(int)24] = ___init.$type$BTableType;
            memberTypes[(int)25] = ___init.$type$BStreamType;
            java.util.Set<Object> $anonType$95Values = new java.util.LinkedHashSet<Object>();
            $anonType$95Values.add("decimal");
            memberTypes[(int)26] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$95", $anonType$95Values);
            // Including nil lets paramTypes hold nil elements as well as type descriptions.
            memberTypes[(int)27] = BTypes.typeNull;
            MapUtils.handleMapStore(this, "paramTypes", new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(new org.ballerinalang.jvm.types.BUnionType(memberTypes), 
            (int) 4294967295L), paramTypes$length));
            // With no break, case 0 falls into case 1 after the store and leaves through its
            // break, so a first run never saves a frame.
            case 1:
            case 2:
            case 3:
            break;
            default:
            // unknown state: save the frame so the strand can resume
            BInvokableType___init_Frame thisFrame = new BInvokableType___init_Frame();
            thisFrame.moduleIds = moduleIds;
            thisFrame.moduleCount = moduleCount;
            thisFrame.moduleId = moduleId;
            thisFrame.importr = importr;
            thisFrame.go = go;
            thisFrame.state = state;
            strand.frames[strand.resumeIndex++] = thisFrame;
            return;
        }
    }

    

    /**
     * Each construction builds a new Strand and Scheduler and runs __init_ directly, apart from
     * any caller's strand. The paramTypes default therefore exists as soon as the constructor
     * returns, and the strand is dropped afterwards.
     */
    public BInvokableType(BType type) {
        super(type);
        this.__init_(new Strand(new Scheduler(
            (int) 4, 
        false)));
    }

    
}
