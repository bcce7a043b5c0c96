/*
 * Represents an object-type description as a map record whose constructor fills its defaults by
 * running __init_ on a fresh Strand. On state 0, __init_ stores, in this order: a new ModuleID
 * record, a new Name record, isAbstract set to false, and new fields and attachedFunctions arrays.
 * Their elements may be a BObjectField or a BAttachedFunction respectively, or nil. The many
 * locals are carried to and from a BObjectType___init_Frame on strand.frames, following the yield
 * and resume pattern of the other records.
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

public class BObjectType extends MapValueImpl implements MapValue {
    /**
     * States 1 to 3 skip every store, so a resume with such a state leaves the map exactly as it
     * was.
     */
    public void __init_(Strand strand){
        strand.updateChannelDetails(new ChannelDetails[0]);
        if(strand.cancel){
           throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue importrs0 = null;
        MapValue importr0 = null;
        String go0 = null;
        MapValue goPack = null;
        MapValue goStream = null;
        String name = null;
        boolean goInstance = false;
        MapValue goPackage = null;
        String nothing = null;
        ArrayValue err = null;
        long moduleIds = 0;
        MapValue moduleId = null;
        String err0 = null;
        ArrayValue moduleCount = null;
        long moduleId0 = 0;
        MapValue err1 = null;
        String err2 = null;
        Object nothing0 = null;
        int state = 0;
        if(strand.resumeIndex > 0){
            BObjectType___init_Frame frame = (BObjectType___init_Frame) strand.frames[--strand.resumeIndex];
            importrs0 = frame.importrs0;
            importr0 = frame.importr0;
            go0 = frame.go0;
            goPack = frame.goPack;
            goStream = frame.goStream;
            name = frame.name;
            goInstance = frame.goInstance;
            goPackage = frame.goPackage;
            nothing = frame.nothing;
            err = frame.err;
            moduleIds = frame.moduleIds;
            moduleId = frame.moduleId;
            err0 = frame.err0;
            moduleCount = frame.moduleCount;
            moduleId0 = frame.moduleId0;
            err1 = frame.err1;
            err2 = frame.err2;
            nothing0 = frame.nothing0;
            state = frame.state;
        }
        switch(state){
            case 0:
            // ModuleID and Name are built from their ___init type descriptors on each run, so each
            // BObjectType gets its own nested records rather than sharing one.
            MapUtils.handleMapStore(this, "moduleId", new ModuleID(___init.$type$ModuleID));
            MapUtils.handleMapStore(this, "name", new Name(___init.$type$Name));
            // A fresh description reads as non-abstract until this entry is changed.
            MapUtils.handleMapStore(this, "isAbstract", false);
            long fields$length = -1;
            // A two-member union of BObjectField and nil. The same shape is built below for
            // attachedFunctions, using BAttachedFunction.
            BType[] fieldMemberTypes = new BType[(int)2];
            fieldMemberTypes[(int)0] = ___init.$type$BObjectField;
            fieldMemberTypes[(int)1] = BTypes.typeNull;
            MapUtils.handleMapStore(this, "fields", new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(new org.ballerinalang.jvm.types.BUnionType(fieldMemberTypes), 
            (int) 4294967295L), fields$length));
            long attachedFunctions$length = -1;
            BType[] functionMemberTypes = new BType[(int)2];
            functionMemberTypes[(int)0] = ___init.$type$BAttachedFunction;
            functionMemberTypes[(int)1] = BTypes.typeNull;
            MapUtils.handleMapStore(this, "attachedFunctions", new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(new org.ballerinalang.jvm.types.BUnionType(functionMemberTypes), 
            (int) 4294967295L), attachedFunctions$length));
            // Case 0 falls into case 1, whose break ends the method, so a first run never reaches
            // the frame-saving branch.
            case 1:
            case 2:
            case 3:
            break;
            default:
            // unknown state: save the frame so the strand can resume
            BObjectType___init_Frame thisFrame = new BObjectType___init_Frame();
            thisFrame.importrs0 = importrs0;
            thisFrame.importr0 = importr0;
            thisFrame.go0 = go0;
            thisFrame.goPack = goPack;
            thisFrame.goStream = goStream;
            thisFrame.name = name;
            thisFrame.goInstance = goInstance;
            thisFrame.goPackage = goPackage;
            thisFrame.nothing = nothing;
            thisFrame.err = err;
            thisFrame.moduleIds = moduleIds;
            thisFrame.moduleId = moduleId;
            thisFrame.err0 = err0;
            thisFrame.moduleCount = moduleCount;
            thisFrame.moduleId0 = moduleId0;
            thisFrame.err1 = err1;
            thisFrame.err2 = err2;
            thisFrame.nothing0 = nothing0;
            thisFrame.state = state;
            strand.frames[strand.resumeIndex++] = thisFrame;
            return;
        }
    }

    

    /**
     * __init_ runs on a strand made only for this call, so all four defaults are in the map before
     * the constructor returns.
     */
    public BObjectType(BType type) {
        super(type);
        this.__init_(new Strand(new Scheduler(
            (int) 4, 
        false)));
    }

    
}
