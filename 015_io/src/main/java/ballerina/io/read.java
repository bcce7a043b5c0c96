/*
 * readln returns the native ReadlnAny result for a prompt, and two resumable functions build
 * annotation maps. $annot_func$12 builds the outer map and reaches $annot_func$13 through an
 * FPValue wrapping the lambda bridge, so its result is {"$returns$": {"ballerina/builtin:tainted":
 * true}}. Both functions pop a saved frame on re-entry and push one when they stop early, with
 * state choosing where to resume.
 */
package ballerina.io;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.stdlib.io.nativeimpl.ReadlnAny;

public class read {

    public static String readln(Strand strand, Object prompt, boolean promptSet) {

        return ReadlnAny.readln(strand, prompt);
    }

    /**
     * Fills its map only in state 0. States 1 to 3 go straight to the return, and any other state
     * pushes a frame before returning frame_annots as it stands.
     */
    public static MapValue $annot_func$13(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String frame_key = null;
        Object frame_value = null;
        boolean frame_vSet = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$13Frame parent_frame = ($annot_func$13Frame) strand.frames[--strand.resumeIndex];
            MapValue saved_annots = parent_frame._0;
            frame_key = parent_frame._2;
            frame_value = parent_frame._3;
            frame_vSet = parent_frame._4;
            state = parent_frame.state;
        }
        MapValueImpl frame_annots = null;
        switch (state) {
            case 0:
                // Annotation map marking the value as tainted.
                frame_annots = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(frame_annots, "ballerina/builtin:tainted", true);
            case 1:
            case 2:
            case 3:
                break;
            default:
                $annot_func$13Frame function_frame = new $annot_func$13Frame();
                function_frame._0 = frame_annots;
                function_frame._2 = frame_key;
                function_frame._3 = frame_value;
                function_frame._4 = frame_vSet;
                function_frame.state = state;
                strand.frames[strand.resumeIndex++] = function_frame;
                return frame_annots;
        }
        return frame_annots;
    }

    public static MapValue $annot_func$12(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Declare variables.
        String frame_key = null;
        FPValue frame_valueMap = null;
        MapValue frame_value = null;
        int state = 0;
        MapValueImpl frame_annots = null;
        if (strand.resumeIndex > 0) {
            $annot_func$12Frame parent_frame = ($annot_func$12Frame) strand.frames[--strand.resumeIndex];
            frame_annots = (MapValueImpl) parent_frame._0;
            frame_key = parent_frame._2;
            frame_valueMap = parent_frame._3;
            frame_value = parent_frame._4;
            state = parent_frame.state;
        }
        switch (state) {
            case 0:
                frame_annots = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                frame_key = "$returns$";
                // The FPValue wraps the bridge in a function type with no parameters that returns
                // a map of any; apply passes the strand as its only argument.
                frame_valueMap = new FPValue(read::$annot_func$13$lambda$, new BFunctionType(new BType[]{}, new BMapType(BTypes.typeAny)));
            case 1:
                // State becomes 1 before apply, so if $annot_func$13 yields, the resumed pass
                // re-enters here with the restored outer map and skips creating a new one in case
                // 0.
                state = 1;
                frame_value = (MapValue) frame_valueMap.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                // The inner map is stored under "$returns$" only after apply finishes without
                // yielding, so a saved frame never holds a partly filled outer map.
                MapUtils.handleMapStore(frame_annots, frame_key, frame_value);
            case 2:
            case 3:
            case 4:
            case 5:
                return frame_annots;
            default:
                break;
        }
        $annot_func$12Frame function_frame = new $annot_func$12Frame();
        function_frame._0 = frame_annots;
        function_frame._2 = frame_key;
        function_frame._3 = frame_valueMap;
        function_frame._4 = frame_value;
        function_frame.state = state;
        strand.frames[strand.resumeIndex++] = function_frame;
        return frame_annots;
    }
    /**
     * Adapts $annot_func$13 to the Object[] form that FPValue calls; args[0] must be the Strand,
     * or the cast throws ClassCastException.
     */
    public static Object $annot_func$13$lambda$ (Object[] args) {
        return $annot_func$13((Strand) args[0]);
    }
}
