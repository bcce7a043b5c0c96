/*
 * Builds a map-backed value whose constructor seeds two keys: "manifestEntries" with an empty map
 * of strings, and "pkgEntries" with an empty map whose values are byte arrays. The constructor
 * runs __init_ on a strand of its own. __init_ follows the strand frame protocol, popping a
 * JarFile___init_Frame to restore locals and state when resuming, and pushing one in the default
 * branch.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class JarFile extends MapValueImpl implements MapValue {
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // This check runs before either store, so on a cancelled strand neither key is added.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue mv0 = null;
        MapValue mv1 = null;
        String s2 = null;
        MapValue mv3 = null;
        MapValue mv4 = null;
        String s5 = null;
        Object v6 = null;
        int state = 0;
        // A positive resumeIndex means a saved frame is waiting. The pre-decrement pops the top
        // slot, matching the post-increment push in the default branch.
        if (strand.resumeIndex > 0) {
            JarFile___init_Frame nextFrame = (JarFile___init_Frame) strand.frames[--strand.resumeIndex];
            mv0 = nextFrame._1;
            mv1 = nextFrame._2;
            s2 = nextFrame._3;
            mv3 = nextFrame._4;
            mv4 = nextFrame._5;
            s5 = nextFrame._6;
            v6 = nextFrame._7;
            state = nextFrame.state;
        }
        Object v7 = null;
        switch (state) {
            case 0:
                Object v8 = null;
                BMapType tmpVar0 = new BMapType(BTypes.typeString);
                MapUtils.handleMapStore(this, "manifestEntries", new MapValueImpl(tmpVar0));
                // an array length of -1 marks an unsealed array
                BArrayType tmpVar2 = new BArrayType(BTypes.typeByte, (int) 4294967295L);
                BMapType tmpVar3 = new BMapType(tmpVar2);
                MapUtils.handleMapStore(this, "pkgEntries", new MapValueImpl(tmpVar3));
            // Case 0 has no break, so a first run stores both keys and falls into this return.
            // States 1 to 3 return without storing anything.
            case 1:
            case 2:
            case 3:
                return;
            default:
                JarFile___init_Frame frame = new JarFile___init_Frame();
                frame._1 = mv0;
                frame._2 = mv1;
                frame._3 = s2;
                frame._4 = mv3;
                frame._5 = mv4;
                frame._6 = s5;
                frame._7 = v6;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }
    }

    public JarFile(BType type) {
        super(type);
        Strand nonBlockingStrand = new Strand(new Scheduler((int) 4, (boolean) false));
        // __init_ finishes inside the constructor, so both keys exist as soon as the object does.
        __init_(nonBlockingStrand);
    }
}
