/*
 * Builds annotation maps as map<any> values. $annot_func$0 yields a map marking untainted as true.
 * $annot_func$1 calls it indirectly, through an FPValue wrapping the $annot_func$0$lambda$
 * adapter, and stores the result under the key for the messageContent parameter. Both methods
 * check cancellation first and use the strand's frame stack to save or restore their state;
 * $annot_func$1 saves a frame whenever the strand yields during the call.
 */
package ballerina.rabbitmq;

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

public class channel {
    /**
     * From state 0, returns a new map<any> with the single entry "ballerina/builtin:untainted"
     * mapped to true.
     */
    public static MapValue $annot_func$0(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValueImpl annotations = null;
        String retString35 = null;
        Object retBal35 = null;
        boolean rFlag = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$0Frame rFrame = ($annot_func$0Frame)strand.frames[--strand.resumeIndex];
            MapValue savedAnnotations = rFrame._0;
            retString35 = rFrame._2;
            retBal35 = rFrame._3;
            rFlag = rFrame._4;
            state = rFrame.state;
        }
        switch(state) {
        case 0:
            annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            MapUtils.handleMapStore(annotations, "ballerina/builtin:untainted", true);
        case 1:
        case 2:
        case 3:
            break;
        default:
            $annot_func$0Frame rFrame1000 = new $annot_func$0Frame();
            rFrame1000._0 = annotations;
            rFrame1000._2 = retString35;
            rFrame1000._3 = retBal35;
            rFrame1000._4 = rFlag;
            rFrame1000.state = state;
            strand.frames[strand.resumeIndex++] = rFrame1000;
            return annotations;
        }
        return annotations;
    }

    public static MapValue $annot_func$1(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        MapValueImpl annotations = null;
        String retString36 = null;
        FPValue untaintedFunction = null;
        MapValue retBal36 = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            $annot_func$1Frame rFrame = ($annot_func$1Frame)strand.frames[--strand.resumeIndex];
            annotations = (MapValueImpl) rFrame._0;
            retString36 = rFrame._2;
            untaintedFunction = rFrame._3;
            retBal36 = rFrame._4;
            state = rFrame.state;
        }
        Object retFunc19 = null;
        switch(state) {
        case 0:
            annotations = new MapValueImpl(new BMapType(BTypes.typeAny));
            // The key names the messageContent parameter. With the nested map, the finished result
            // is {"$param$.messageContent": {"ballerina/builtin:untainted": true}}.
            retString36 = "$param$.messageContent";
            // The function type declares no parameters and returns map<any>; the Strand travels
            // inside the argument array instead of as a declared parameter.
            untaintedFunction = new FPValue<Object[], Object>(channel::$annot_func$0$lambda$,
                    new BFunctionType(new BType[] {} , new BMapType(BTypes.typeAny)));
        case 1:
            // State is set to 1 before the call, so if the strand yields inside it, the saved
            // frame resumes here and repeats the call with the restored function.
            state = 1;
            retBal36 = (MapValue)untaintedFunction.apply(new Object[]{strand});
            // On a yield, the map is returned without the entry. The caller sees it incomplete
            // until the strand resumes and this case runs again.
            if (strand.yield) {
                $annot_func$1Frame rFrame1000 = new $annot_func$1Frame();
                rFrame1000._0 = annotations;
                rFrame1000._2 = retString36;
                rFrame1000._3 = untaintedFunction;
                rFrame1000._4 = retBal36;
                rFrame1000.state = state;
                strand.frames[strand.resumeIndex++] = rFrame1000;
                return annotations;
            }
            MapUtils.handleMapStore(annotations, retString36, retBal36);
        case 2:
        case 3:
        case 4:
        case 5:
            break;
        default:
            $annot_func$1Frame rFrame10001 = new $annot_func$1Frame();
            rFrame10001._0 = annotations;
            rFrame10001._2 = retString36;
            rFrame10001._3 = untaintedFunction;
            rFrame10001._4 = retBal36;
            rFrame10001.state = state;
            strand.frames[strand.resumeIndex++] = rFrame10001;
            return annotations;
        }
        return annotations;
    }

    /**
     * Adapts the FPValue calling convention: element 0 of the argument array must be the Strand,
     * which is passed on to $annot_func$0.
     */
    public static Object $annot_func$0$lambda$(Object[] os) {
        return $annot_func$0((Strand) os[0]);
    }
}
