/*
 * Builds a map-backed value whose constructor stores, under "functions", a new ArrayValue whose
 * elements are either the Function type from ballerina.bir or nil. The constructor runs __init_ on
 * a strand of its own. __init_ restores locals from a popped JavaClass___init_Frame when the
 * strand is resuming, and the default branch saves them into a new frame.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class JavaClass extends MapValueImpl implements MapValue {
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // This check runs before the store, so a cancelled strand leaves "functions" unset.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue av0 = null;
        long l1 = 0;
        MapValue mv2 = null;
        String s3 = null;
        Object v4 = null;
        int state = 0;
        // A positive resumeIndex means a saved frame is waiting. The pre-decrement pops it,
        // mirroring the post-increment push below.
        if (strand.resumeIndex > 0) {
            JavaClass___init_Frame nextFrame = (JavaClass___init_Frame) strand.frames[--strand.resumeIndex];
            av0 = nextFrame._1;
            l1 = nextFrame._2;
            mv2 = nextFrame._3;
            s3 = nextFrame._4;
            v4 = nextFrame._5;
            state = nextFrame.state;
        }
        Object v5 = null;
        switch (state) {
            case 0:
                long initialSize = (long) -1;
                // A two-member union: element 0 is the Function type and element 1 is nil, so each
                // array entry may be a function or nil.
                BType[] tmpVar0 = new BType[(int) 2];
                tmpVar0[(int) 0] = ballerina.bir.___init.$type$Function;
                tmpVar0[(int) 1] = BTypes.typeNull;
                BUnionType tmpVar1 = new BUnionType(tmpVar0);
                // an array length of -1 marks an unsealed array
                BArrayType tmpVar2 = new BArrayType(tmpVar1, (int) 4294967295L);
                MapUtils.handleMapStore(this, "functions", new ArrayValue(tmpVar2, initialSize));
                Object v6 = null;
            // Case 0 falls through to here after the store. States 1 to 3 return without storing.
            case 1:
            case 2:
            case 3:
                return;
            default:
                JavaClass___init_Frame frame = new JavaClass___init_Frame();
                frame._1 = av0;
                frame._2 = l1;
                frame._3 = mv2;
                frame._4 = s3;
                frame._5 = v4;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    public JavaClass(BType type) {
        super(type);
        Strand nonBlockingStrand = new Strand(new Scheduler((int) 4, (boolean) false));
        // Runs __init_ to completion inside the constructor, so "functions" is present once the
        // object exists.
        __init_(nonBlockingStrand);
    }
}
