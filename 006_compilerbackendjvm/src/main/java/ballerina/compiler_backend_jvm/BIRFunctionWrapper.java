package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Where a module function lives in the generated code: its module (orgName, moduleName,
 * versionValue), the bir function, the internal name of the class that holds it and its JVM method
 * descriptor. All six fields are required and have no defaults, so __init_ stores nothing.
 */
public class BIRFunctionWrapper extends MapValueImpl implements MapValue {

    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
    }

    public BIRFunctionWrapper(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
