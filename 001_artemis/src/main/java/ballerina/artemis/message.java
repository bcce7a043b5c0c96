package ballerina.artemis;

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

/**
 * The annotations of the Message object's functions, filed by the module init under
 * "Message.<function>": each outer function builds {"$returns$" or "$param$.<name>": inner map},
 * the inner map marking the value tainted (what comes from the broker) or untainted (what is
 * handed to it). None of them yields.
 */
public class message {

    /** Message.putProperty: the value put is untainted. */
    public static MapValue $annot_func$3(Strand strand) {
        return annotation(strand, "$param$.value", message::$annot_func$2$lambda$);
    }

    /** Message.getProperty: the property read is tainted. */
    public static MapValue $annot_func$4(Strand strand) {
        return annotation(strand, "$returns$", message::$annot_func$5$lambda$);
    }

    /** Message.getPayload: the payload is tainted. */
    public static MapValue $annot_func$6(Strand strand) {
        return annotation(strand, "$returns$", message::$annot_func$7$lambda$);
    }

    /** Message.saveToWritableByteChannel: the channel written to is untainted. */
    public static MapValue $annot_func$9(Strand strand) {
        return annotation(strand, "$param$.ch", message::$annot_func$8$lambda$);
    }

    /** Message.__init: the data sent is untainted. */
    public static MapValue $annot_func$11(Strand strand) {
        return annotation(strand, "$param$.data", message::$annot_func$10$lambda$);
    }

    public static MapValue $annot_func$2(Strand strand) {
        return marker(strand, "ballerina/builtin:untainted");
    }

    public static MapValue $annot_func$5(Strand strand) {
        return marker(strand, "ballerina/builtin:tainted");
    }

    public static MapValue $annot_func$7(Strand strand) {
        return marker(strand, "ballerina/builtin:tainted");
    }

    public static MapValue $annot_func$8(Strand strand) {
        return marker(strand, "ballerina/builtin:untainted");
    }

    public static MapValue $annot_func$10(Strand strand) {
        return marker(strand, "ballerina/builtin:untainted");
    }

    /** {key: the inner function's map}, the inner function called through a function pointer. */
    private static MapValue annotation(Strand strand, String key, FPValue.ArgsFunction inner) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValueImpl impl = new MapValueImpl(new BMapType(BTypes.typeAny));
        FPValue function = new FPValue(inner, new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
        MapUtils.handleMapStore(impl, key, (MapValue) function.apply(new Object[]{strand}));
        return impl;
    }

    /** {marker: true}. */
    private static MapValue marker(Strand strand, String marker) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValueImpl impl = new MapValueImpl(new BMapType(BTypes.typeAny));
        MapUtils.handleMapStore(impl, marker, true);
        return impl;
    }

    public static Object $annot_func$2$lambda$(Object[] args) {
        return $annot_func$2((Strand) args[0]);
    }

    public static Object $annot_func$5$lambda$(Object[] args) {
        return $annot_func$5((Strand) args[0]);
    }

    public static Object $annot_func$7$lambda$(Object[] args) {
        return $annot_func$7((Strand) args[0]);
    }

    public static Object $annot_func$8$lambda$(Object[] args) {
        return $annot_func$8((Strand) args[0]);
    }

    public static Object $annot_func$10$lambda$(Object[] args) {
        return $annot_func$10((Strand) args[0]);
    }
}
