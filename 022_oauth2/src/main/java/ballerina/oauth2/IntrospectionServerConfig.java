package ballerina.oauth2;

import ballerina.http.ClientEndpointConfig;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Where InboundOAuth2Provider introspects tokens: url, an optional tokenTypeHint sent with each
 * token, and the settings of its http Client (clientConfig, a new ClientEndpointConfig by
 * default).
 */
public class IntrospectionServerConfig extends MapValueImpl implements MapValue {

    /**
     * Writes the default clientConfig in state 0; any state outside 0 to 1 pushes a frame and
     * returns.
     */
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            IntrospectionServerConfig___init_Frame frame = (IntrospectionServerConfig___init_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        switch (state) {
            case 0:
                MapUtils.handleMapStore(this, "clientConfig",
                        new ClientEndpointConfig(ballerina.http.___init.$type$ClientEndpointConfig));
            case 1:
                return;
            default:
                IntrospectionServerConfig___init_Frame frame = new IntrospectionServerConfig___init_Frame();
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
        }
    }

    public IntrospectionServerConfig(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
