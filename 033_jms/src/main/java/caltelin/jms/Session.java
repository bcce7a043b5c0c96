/*
 * Wraps one native JMS session as an object value with two fields, conn and config. __init stores
 * both through set, then reaches the native initEndpoint through call, so a resumed strand goes
 * through the same dispatch. The other methods forward to static natives with this object as the
 * receiver, and call maps method names to them, returning the strand's parked returnValue instead
 * of rerunning a native that blocked. get and set know only the two fields and throw
 * BLangRuntimeException for any other name.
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
import org.ballerinalang.net.jms.nativeimpl.endpoint.session.CreateMapMessage;
import org.ballerinalang.net.jms.nativeimpl.endpoint.session.CreateQueue;
import org.ballerinalang.net.jms.nativeimpl.endpoint.session.CreateTemporaryQueue;
import org.ballerinalang.net.jms.nativeimpl.endpoint.session.CreateTemporaryTopic;
import org.ballerinalang.net.jms.nativeimpl.endpoint.session.CreateTextMessage;
import org.ballerinalang.net.jms.nativeimpl.endpoint.session.CreateTopic;
import org.ballerinalang.net.jms.nativeimpl.endpoint.session.InitEndpoint;
import org.ballerinalang.net.jms.nativeimpl.endpoint.session.Unsubscribe;

/**
 * A JMS session on a Connection. Senders, publishers and listeners are built on it; the natives
 * keep the session itself.
 */
public class Session extends AbstractObjectValue implements ObjectValue {

    /**
     * Written only through set, which __init calls with the configuration passed in; read back by
     * get("config").
     */
    MapValue config;
    /**
     * Holds the connection object given to __init; get("conn") returns it.
     */
    ObjectValue conn;

    public Session(BObjectType type) {
        super(type);
    }

    /**
     * Stores the connection and the configuration, then opens the session through the native
     * initEndpoint, which reads the acknowledgement mode back from the config field.
     */
    public void __init(Strand strand, ObjectValue connection, boolean connectionIsSet, MapValue c, boolean cIsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue self = null;
        int state = 0;
        // On a resume the frame supplies the arguments and self, replacing whatever the caller
        // passed in this time.
        if (strand.resumeIndex > 0) {
            Session___initFrame frame = (Session___initFrame) strand.frames[--strand.resumeIndex];
            connection = frame._1;
            connectionIsSet = frame._syn0;
            c = frame._2;
            cIsSet = frame._syn1;
            self = frame._3;
            state = frame.state;
        }
        // With no default case, a restored state outside 0 to 3 skips the switch and reaches the
        // frame save below unchanged.
        switch (state) {
            case 0:
                self = this;
                // Both fields are written before the native call, so the session already holds
                // them when initEndpoint runs; each set first goes through checkFieldUpdate.
                self.set("conn", connection);
                self.set("config", c);
            case 1:
                // A resume repeats the call, and call hands back the parked native's result.
                state = 1;
                // The flag argument is always the literal true here, whatever connectionIsSet
                // held.
                self.call(strand, "initEndpoint", new Object[]{connection, true});
                if (strand.yield) {
                    break;
                }
            // A resume at step 2 or 3 returns without touching the fields or calling the native
            // again, and pushes no frame.
            case 2:
            case 3:
                return;
        }
        // Reached after a yield in initEndpoint (state 1) or for an unknown state; the frame keeps
        // the arguments, their flags and self for the next call.
        Session___initFrame frame = new Session___initFrame();
        frame._1 = connection;
        frame._syn0 = connectionIsSet;
        frame._2 = c;
        frame._syn1 = cIsSet;
        frame._3 = self;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * The IsSet flag is not forwarded; InitEndpoint receives only this session and the connection.
     */
    public void initEndpoint(Strand strand, ObjectValue connection, boolean connectionIsSet) {
        InitEndpoint.initEndpoint(strand, this, connection);
    }

    /**
     * Like each native wrapper below, the IsSet flag is dropped and this session is passed as the
     * receiver; the native's Object result goes back to call unchanged.
     */
    public Object createTextMessage(Strand strand, String content, boolean contentIsSet) {
        return CreateTextMessage.createTextMessage(strand, this, content);
    }

    public Object createMapMessage(Strand strand, MapValue content, boolean contentIsSet) {
        return CreateMapMessage.createMapMessage(strand, this, content);
    }

    public Object unsubscribe(Strand strand, String subscriptionId, boolean subscriptionIdIsSet) {
        return Unsubscribe.unsubscribe(strand, this, subscriptionId);
    }

    /**
     * Takes nothing beyond the strand, so call invokes it without reading args.
     */
    public Object createTemporaryQueue(Strand strand) {
        return CreateTemporaryQueue.createTemporaryQueue(strand, this);
    }

    public Object createTemporaryTopic(Strand strand) {
        return CreateTemporaryTopic.createTemporaryTopic(strand, this);
    }

    public Object createQueue(Strand strand, String name, boolean nameIsSet) {
        return CreateQueue.createQueue(strand, this, name);
    }

    public Object createTopic(Strand strand, String name, boolean nameIsSet) {
        return CreateTopic.createTopic(strand, this, name);
    }

    /**
     * Dispatches by name; each native case hands a resumed strand the parked result instead of
     * running the native again.
     */
    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        // A Java string switch matches with equals; a name not listed falls out of the switch to
        // the exception at the end.
        switch (methodName) {
            case "__init":
                // The only case without a blockedOnExtern check, since a resumed __init restores
                // itself from its own frame. The flags in args are unboxed here, so a null Boolean
                // there throws NullPointerException.
                __init(strand, (ObjectValue) args[0], (Boolean) args[1], (MapValue) args[2], (Boolean) args[3]);
                return null;
            case "initEndpoint":
                // Clearing the flag before returning matters: left set, the next native call on
                // this strand would also return early without running.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                // When reached from __init, args is {connection, true}.
                initEndpoint(strand, (ObjectValue) args[0], (Boolean) args[1]);
                return null;
            case "createTextMessage":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                // A fresh call casts args[0] to String; a non-String argument throws
                // ClassCastException before the native runs.
                return createTextMessage(strand, (String) args[0], (Boolean) args[1]);
            case "createMapMessage":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return createMapMessage(strand, (MapValue) args[0], (Boolean) args[1]);
            case "unsubscribe":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return unsubscribe(strand, (String) args[0], (Boolean) args[1]);
            case "createTemporaryQueue":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return createTemporaryQueue(strand);
            case "createTemporaryTopic":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return createTemporaryTopic(strand);
            case "createQueue":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return createQueue(strand, (String) args[0], (Boolean) args[1]);
            case "createTopic":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return createTopic(strand, (String) args[0], (Boolean) args[1]);
        }
        // Field names such as "conn" land here too, because call only dispatches methods.
        throw new BLangRuntimeException("No such field or method: " + methodName);
    }

    @Override
    public Object get(String fieldName) {
        // Only the two declared fields are known; any other name throws below instead of returning
        // null.
        switch (fieldName) {
            case "config":
                return config;
            case "conn":
                return conn;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // The check runs before the name is matched, so it runs even for a name that then throws
        // below.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "config":
                // A value that is not a MapValue throws ClassCastException at this cast, after the
                // check has passed.
                config = (MapValue) value;
                return;
            case "conn":
                conn = (ObjectValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
