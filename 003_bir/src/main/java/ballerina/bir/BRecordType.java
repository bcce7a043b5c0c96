/*
 * Builds a map-backed value whose `__init_` fills three entries: a `ModuleID` under "moduleId", a
 * `Name` under "name", and a new array of BRecordField-or-null elements under "fields". The
 * constructor hands the `BType` to `MapValueImpl`, then runs `__init_` on a fresh `Strand`.
 * `__init_` checks cancellation and may pop a `BRecordType___init_Frame` to restore its locals and
 * state. It then switches on that state: state 0 does the stores and falls through to return, and
 * a state outside 0 to 3 pushes a new frame instead.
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

public class BRecordType extends MapValueImpl implements MapValue{
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand throws the `createCancelledFutureError` error here, before any local
        // is set or entry stored.
        if(strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        MapValue mapValue = null;
        MapValue mapValue1 = null;
        String text = null;
        MapValue mapValue2 = null;
        MapValue mapValue3 = null;
        String text1 = null;
        ArrayValue arrayValue = null;
        long longValue = 0;
        MapValue mapValue4 = null;
        String text2 = null;
        Object object = null;
        int state = 0;
        // Restore locals when resuming a yielded strand
        if(strand.resumeIndex>0){
            // The pre-decrement pops the top frame, which must be a `BRecordType___init_Frame` or
            // the cast throws `ClassCastException`.
            BRecordType___init_Frame f = (BRecordType___init_Frame) strand.frames[--strand.resumeIndex];
            mapValue = f._1;
            mapValue1 = f._2;
            text = f._3;
            mapValue2 = f._4;
            mapValue3 = f._5;
            text1 = f._6;
            arrayValue = f._7;
            longValue = f._8;
            mapValue4 = f._9;
            text2 = f._10;
            object = f._11;
            state = f.state;
        }
        // Cases 0 to 3 have no breaks, so state 0 runs the three stores and falls through to the
        // return, while states 1 to 3 return at once without storing anything.
        switch (state)
        {
            case 0:;
                MapUtils.handleMapStore(this, "moduleId", new ModuleID(___init.$type$ModuleID));
                MapUtils.handleMapStore(this, "name", new Name(___init.$type$Name));
                // The element type is the union of the `BRecordField` type and null; the int cast
                // narrows `4294967295L` to -1.
                MapUtils.handleMapStore(this, "fields", new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(new org.ballerinalang.jvm.types.BUnionType(new BType[]{___init.$type$BRecordField, BTypes.typeNull}), (int) 4294967295L), -1L));
            case 1:;

            case 2:;

            case 3:;
                return;
            default:{
                // Unknown state: save locals so the strand can resume later
                BRecordType___init_Frame f = new BRecordType___init_Frame();
                f._1 = mapValue;
                f._2 = mapValue1;
                f._3 = text;
                f._4 = mapValue2;
                f._5 = mapValue3;
                f._6 = text1;
                f._7 = arrayValue;
                f._8 = longValue;
                f._9 = mapValue4;
                f._10 = text2;
                f._11 = object;
                f.state=state;
                // The post-increment leaves `resumeIndex` one past the pushed frame, pairing with
                // the pre-decrement on restore.
                strand.frames[strand.resumeIndex++]=f;
            }
        }
    }
    public BRecordType(BType type){
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
