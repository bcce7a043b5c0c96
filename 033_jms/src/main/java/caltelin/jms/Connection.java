/*
 * Wraps a JMS connection for the Ballerina JVM runtime. It holds one configuration map and sends
 * named calls to the native connection, start and stop routines. __init can suspend partway. When
 * the strand yields during createConnection, __init pushes a frame holding its locals and state
 * onto strand.frames. On resume it pops that frame and re-enters its switch at the saved state.
 * get and set expose only the config field.
 */
package caltelin.jms;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.nativeimpl.endpoint.connection.CreateConnection;
import org.ballerinalang.net.jms.nativeimpl.endpoint.connection.Start;
import org.ballerinalang.net.jms.nativeimpl.endpoint.connection.Stop;

/**
 * A JMS connection made from a ConnectionConfiguration. The natives keep the connection itself.
 */
public class Connection extends AbstractObjectValue implements ObjectValue {

    /**
     * Written only through set, which runs checkFieldUpdate before assigning it.
     */
    MapValue config;

    public Connection(BObjectType type) {
        super(type);
    }

    /**
     * Stores the configuration, then connects through the native createConnection, which reads it
     * back from the config field.
     */
    public void __init(Strand strand, MapValue c, boolean cIsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue self = null;
        int state = 0;
        // A positive resumeIndex means a frame saved by an earlier yield is on top of the stack,
        // so c, cIsSet, self and state come from it rather than from the arguments.
        if (strand.resumeIndex > 0) {
            Connection___initFrame frame = (Connection___initFrame) strand.frames[--strand.resumeIndex];
            c = frame._1;
            cIsSet = frame._syn0;
            self = frame._2;
            state = frame.state;
        }
        // The cases fall through on purpose. A fresh call (state 0) stores config and then reaches
        // the call at case 1. A resumed call (state 1) skips storing config again.
        switch (state) {
            case 0:
                self = this;
                self.set("config", c);
            case 1:
                // A resume repeats the call, and call hands back the parked native's result.
                state = 1;
                self.call(strand, "createConnection", new Object[0]);
                // Breaking on yield leads to the frame save below. Without a yield, control falls
                // into case 2 and returns without saving anything.
                if (strand.yield) {
                    break;
                }
            case 2:
            case 3:
                return;
        }
        Connection___initFrame frame = new Connection___initFrame();
        frame._1 = c;
        frame._syn0 = cIsSet;
        frame._2 = self;
        // State 1 is saved here, so the next resume re-enters directly at the createConnection
        // call.
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    public void createConnection(Strand strand) {
        CreateConnection.createConnection(strand, this);
    }

    public void start(Strand strand) {
        Start.start(strand, this);
    }

    public void stop(Strand strand) {
        Stop.stop(strand, this);
    }

    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "__init":
                __init(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "createConnection":
                // A strand resumed after a parked native call gets no second connection.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                createConnection(strand);
                return null;
            case "start":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                start(strand);
                return null;
            case "stop":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                stop(strand);
                return null;
        }
        // An unknown method name raises a runtime exception instead of returning null.
        throw new BLangRuntimeException("No such field or method: " + methodName);
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "config":
                return config;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "config":
                config = (MapValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
