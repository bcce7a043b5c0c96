/*
 * Builds annotation maps with resumable functions. $annot_func$14 gives
 * {"ballerina/builtin:untainted": true} and $annot_func$16 gives {"ballerina/builtin:tainted":
 * true}. $annot_func$15 calls both through FPValue bridges to build {"$param$.nBytes": map from
 * 14, "$returns$": map from 16}. Each function checks for cancellation, pops its saved frame when
 * resumeIndex is above zero, and pushes a fresh frame when it stops before finishing.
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

public class readable_byte_channel {

    /**
     * Fills its map only in state 0. States 1 to 3 go straight to the return, and any other state
     * pushes a frame before returning.
     */
    public static MapValue $annot_func$14(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String frame_key = null;
        Object frame_value = null;
        boolean frame_vSet = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$14Frame parent_frame = ($annot_func$14Frame) strand.frames[--strand.resumeIndex];
            MapValue saved_annots = parent_frame._0;
            frame_key = parent_frame._2;
            frame_value = parent_frame._3;
            frame_vSet = parent_frame._4;
            state = parent_frame.state;
        }
        MapValueImpl frame_annots = null;
        switch (state) {
            case 0:
                // Annotation map marking the value as untainted.
                frame_annots = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(frame_annots, "ballerina/builtin:untainted", true);
            case 1:
            case 2:
            case 3:
                break;
            default:
                $annot_func$14Frame function_frame = new $annot_func$14Frame();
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

    /**
     * Same steps as $annot_func$14, but it stores the tainted key instead of the untainted one.
     */
    public static MapValue $annot_func$16(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String frame_key = null;
        Object frame_value = null;
        boolean frame_vSet = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$16Frame parent_frame = ($annot_func$16Frame) strand.frames[--strand.resumeIndex];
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
                frame_annots = new MapValueImpl<>(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(frame_annots, "ballerina/builtin:tainted", true);
            case 1:
            case 2:
            case 3:
                break;
            default:
                $annot_func$16Frame function_frame = new $annot_func$16Frame();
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

    /**
     * Has two suspension points: state 1 around the nBytes annotation and state 3 around the
     * returns annotation. Example: if the second apply yields, state 3 is saved with the nBytes
     * entry already in the map. The resumed pass then jumps to case 3 and repeats only the returns
     * step.
     */
    public static MapValue $annot_func$15(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Declare variables.
        String frame_nBytes_key = null;
        FPValue frame_nBytes_valueMap = null;
        MapValue frame_nBytes_value = null;
        String frame_returns_key = null;
        FPValue frame_returns_valueMap = null;
        MapValue frame_returns_value = null;
        MapValueImpl frame_annots = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$15Frame parent_frame = ($annot_func$15Frame) strand.frames[--strand.resumeIndex];
            // The restored map keeps entries stored before the yield, and a saved state of 1 or 3
            // skips case 0, so the map is not recreated.
            frame_annots = (MapValueImpl) parent_frame._0;
            frame_nBytes_key = parent_frame._2;
            frame_nBytes_valueMap = parent_frame._3;
            frame_nBytes_value = parent_frame._4;
            frame_returns_key = parent_frame._5;
            frame_returns_valueMap = parent_frame._6;
            frame_returns_value = parent_frame._7;
            state = parent_frame.state;
        }
        switch (state) {
            case 0:
                frame_annots = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
                frame_nBytes_key = "$param$.nBytes";
                frame_nBytes_valueMap = new FPValue(readable_byte_channel::$annot_func$14$lambda$, new BFunctionType(new BType[]{}, new BMapType(BTypes.typeAny)));
            case 1:
                // Setting state 1 before apply makes a yield here resume at this call, repeating
                // only the nBytes step.
                state = 1;
                frame_nBytes_value = (MapValue) frame_nBytes_valueMap.apply(new Object[]{strand});
                if (strand.yield) {
                    break;
                }
                // The returns key and its FPValue are set only after this store. A frame saved at
                // state 1 therefore holds them as null, and they are built on the resumed pass.
                MapUtils.handleMapStore(frame_annots, frame_nBytes_key, frame_nBytes_value);
                frame_returns_key = "$returns$";
                frame_returns_valueMap = new FPValue(readable_byte_channel::$annot_func$16$lambda$, new BFunctionType(new BType[]{}, new BMapType(BTypes.typeAny)));
            // Case 2 falls into case 3, so either saved value resumes at the returns step.
            case 2:
            case 3:
                state = 3;
                frame_returns_value = (MapValue) frame_returns_valueMap.apply(new Object[]{strand});
                // On a yield the returns entry stays unstored, and the break skips the return
                // below and saves a frame at state 3.
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(frame_annots, frame_returns_key, frame_returns_value);
            // States 4 to 7 have no work left and return the map as it stands.
            case 4:
            case 5:
            case 6:
            case 7:
                return frame_annots;
            // An unknown state falls through to the frame save and is stored unchanged.
            default:
                break;
        }
        $annot_func$15Frame function_frame = new $annot_func$15Frame();
        function_frame._0 = frame_annots;
        function_frame._2 = frame_nBytes_key;
        function_frame._3 = frame_nBytes_valueMap;
        function_frame._4 = frame_nBytes_value;
        function_frame._5 = frame_returns_key;
        function_frame._6 = frame_returns_valueMap;
        function_frame._7 = frame_returns_value;
        function_frame.state = state;
        strand.frames[strand.resumeIndex++] = function_frame;
        return frame_annots;
    }

    /**
     * Bridges the Object[] form that FPValue calls to $annot_func$14; args[0] must be the Strand.
     */
    public static Object $annot_func$14$lambda$ (Object[] args) {
        return $annot_func$14((Strand) args[0]);
    }

    /**
     * Same bridge for $annot_func$16.
     */
    public static Object $annot_func$16$lambda$ (Object[] args) {
        return $annot_func$16((Strand) args[0]);
    }
}
