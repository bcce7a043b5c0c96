/*
 * Gives services a session to receive on, either by keeping a Session it is handed or by building
 * a connection and a session from an endpoint configuration. __init writes the session field and
 * createAndGetConsumer reads it to make a Consumer, so __init has to finish before any consumer is
 * made. __start, __stop and __attach go through call to the externs start, stop and createConsumer
 * and return what those give. Every method that calls through call can suspend on strand.yield by
 * pushing a frame of its locals and state onto strand.frames, then pops it on re-entry to carry
 * on.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.listener.CreateConsumer;
import org.ballerinalang.messaging.artemis.externimpl.listener.Start;
import org.ballerinalang.messaging.artemis.externimpl.listener.Stop;

/**
 * A listener: services attached to it get the messages of the queue their ArtemisServiceConfig
 * annotation names. Its session is the one given, or one it makes from an EndpointConfiguration.
 * Attaching, starting and stopping are done by the externs createConsumer, start and stop.
 */
public class Listener extends AbstractObjectValue implements ObjectValue {
    /**
     * The session given to __init, or the one __init made for this listener.
     */
    ObjectValue session;

    public Listener(BObjectType type) {
        super(type);
    }

    /**
     * Reached through __start; call returns strand.returnValue instead of running the extern again
     * when the strand is marked blockedOnExtern.
     */
    public Object start(Strand strand) {
        return Start.start(strand, this);
    }

    public Object stop(Strand strand) {
        return Stop.stop(strand, this);
    }

    /**
     * The extern gets this listener along with the service; __attach is the caller within this
     * class, and it passes only the service.
     */
    public Object createConsumer(Strand strand, ObjectValue service, boolean serviceIsProvided) {
        return CreateConsumer.createConsumer(strand, this, service);
    }

    /**
     * A Session client is kept as it is. An EndpointConfiguration gives a connection to
     * tcp://host:port (secure when it has a secureSocket) and a session on it with the
     * configuration's user and password, owned by this listener (anonymousSession).
     */
    public void __init(Strand strand, Object client, boolean clientIsProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isSession = false;
        ObjectValue connection = null;
        Object secureSocket = null;
        MapValue clientConfig = null;
        boolean isSecure = false;
        ObjectValue secureConnection = null;
        String secureUrl = null;
        MapValue connectionConfig = null;
        ObjectValue plainConnection = null;
        String plainUrl = null;
        ObjectValue newSession = null;
        MapValue sessionConfig = null;
        boolean autoCommitSends = false;
        boolean autoCommitAcks = false;
        boolean anonymousSession = false;
        // state picks the branch: states 1 and 2 build a secure connection, 3 and 4 a plain one,
        // and both continue at 5 and 6 to make the session.
        int state = 0;
        // Resuming a suspended invocation: restore the saved locals
        if (strand.resumeIndex > 0) {
            // client is restored too, so a resumed call goes on with the same configuration map it
            // started with.
            Listener___initFrame frame = (Listener___initFrame) strand.frames[--strand.resumeIndex];
            client = frame._1;
            clientIsProvided = frame._syn0;
            isSession = frame._2;
            connection = frame._8;
            secureSocket = frame._9;
            clientConfig = frame._11;
            isSecure = frame._14;
            secureConnection = frame._16;
            secureUrl = frame._21;
            connectionConfig = frame._22;
            plainConnection = frame._28;
            plainUrl = frame._33;
            newSession = frame._36;
            sessionConfig = frame._40;
            autoCommitSends = frame._52;
            autoCommitAcks = frame._54;
            anonymousSession = frame._59;
            state = frame.state;
        }
        OUTER:
        while (true) {
            switch (state) {
                case 0:
                    // Example: a Session passed in is stored as it is and the method returns at
                    // once, without setting anonymousSession on it.
                    isSession = TypeChecker.checkIsType(client, ___init.$type$Session);
                    if (isSession) {
                        this.set("session", client);
                        return;
                    }
                    // Anything that is not a Session is cast to a map and read as an
                    // EndpointConfiguration; a value of any other kind fails the cast.
                    clientConfig = (MapValue) client;
                    secureSocket = clientConfig.get("secureSocket");
                    isSecure = TypeChecker.checkIsType(secureSocket, ___init.$type$SecureSocket);
                    // The two branches differ only in whether Connection.__init gets a
                    // ConnectionConfiguration holding the secure socket.
                    state = isSecure ? 1 : 3;
                    break;
                case 1:
                    // parseUrl is called statically but can still suspend, so the yield check
                    // comes before the URL is used.
                    secureUrl = artemis_commons.parseUrl(strand, clientConfig, true);
                    if (strand.yield) {
                        break OUTER;
                    }
                    // The secure socket is copied into a fresh ConnectionConfiguration, where
                    // Connection.__init looks for it when adding the SSL query parameters.
                    connectionConfig = new ConnectionConfiguration(___init.$type$ConnectionConfiguration);
                    MapUtils.handleMapStore(connectionConfig, "secureSocket", secureSocket);
                    secureConnection = new Connection((BObjectType) ___init.$type$Connection);
                    state = 2;
                    break;
                case 2:
                    // The Connection is created in state 1 and initialised in state 2, so a yield
                    // during its __init resumes with the same object rather than building a second
                    // one.
                    secureConnection.call(strand, "__init", new Object[]{secureUrl, true, connectionConfig, true});
                    if (strand.yield) {
                        break OUTER;
                    }
                    connection = secureConnection;
                    state = 5;
                    break;
                case 3:
                    plainUrl = artemis_commons.parseUrl(strand, clientConfig, true);
                    if (strand.yield) {
                        break OUTER;
                    }
                    plainConnection = new Connection((BObjectType) ___init.$type$Connection);
                    state = 4;
                    break;
                case 4:
                    // Nil with the provided flag false makes Connection.__init fall back to a
                    // default ConnectionConfiguration.
                    plainConnection.call(strand, "__init", new Object[]{plainUrl, true, null, false});
                    if (strand.yield) {
                        break OUTER;
                    }
                    connection = plainConnection;
                    state = 5;
                    break;
                case 5:
                    newSession = new Session((BObjectType) ___init.$type$Session);
                    sessionConfig = new SessionConfiguration(___init.$type$SessionConfiguration);
                    // Username and password are copied from the endpoint configuration into the
                    // session configuration, so credentials go with the session rather than the
                    // connection.
                    MapUtils.handleMapStore(sessionConfig, "username", clientConfig.get("username"));
                    MapUtils.handleMapStore(sessionConfig, "password", clientConfig.get("password"));
                    // Sends and acknowledgements are committed as they happen: the module has no
                    // commit, so an acknowledgement held for one would never reach the broker.
                    autoCommitSends = true;
                    MapUtils.handleMapStore(sessionConfig, "autoCommitSends", autoCommitSends);
                    autoCommitAcks = true;
                    MapUtils.handleMapStore(sessionConfig, "autoCommitAcks", autoCommitAcks);
                    state = 6;
                    break;
                case 6:
                    // The connection from whichever branch ran is passed in, and the session field
                    // is written only after this __init finishes without yielding.
                    newSession.call(strand, "__init", new Object[]{connection, true, sessionConfig, true});
                    if (strand.yield) {
                        break OUTER;
                    }
                    this.set("session", newSession);
                    // A session made here is owned by this listener
                    anonymousSession = true;
                    newSession.set("anonymousSession", anonymousSession);
                    return;
                default:
                    break OUTER;
            }
        }
        // Suspended: save the locals so the invocation can be resumed later
        Listener___initFrame frame = new Listener___initFrame();
        frame._1 = client;
        frame._syn0 = clientIsProvided;
        frame._2 = isSession;
        frame._8 = connection;
        frame._9 = secureSocket;
        frame._11 = clientConfig;
        frame._14 = isSecure;
        frame._16 = secureConnection;
        frame._21 = secureUrl;
        frame._22 = connectionConfig;
        frame._28 = plainConnection;
        frame._33 = plainUrl;
        frame._36 = newSession;
        frame._40 = sessionConfig;
        frame._52 = autoCommitSends;
        frame._54 = autoCommitAcks;
        frame._59 = anonymousSession;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    public Object __start(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        // self starts as this and is also saved in the frame; the saved state 1 is not read back,
        // so a resumed call simply makes the start call again.
        ObjectValue self = this;
        Object callResult = null;
        if (strand.resumeIndex > 0) {
            Listener___startFrame frame = (Listener___startFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            self = frame._1;
            callResult = frame._2;
        }
        // On resume the same start call is made again; if the strand is marked blockedOnExtern,
        // call hands back strand.returnValue instead of starting the listener twice.
        callResult = self.call(strand, "start", new Object[0]);
        if (strand.yield) {
            Listener___startFrame frame = new Listener___startFrame();
            frame._0 = result;
            frame._1 = self;
            frame._2 = callResult;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return result;
        }
        result = callResult;
        return result;
    }

    public Object __stop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        ObjectValue self = this;
        Object callResult = null;
        if (strand.resumeIndex > 0) {
            Listener___stopFrame frame = (Listener___stopFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            self = frame._1;
            callResult = frame._2;
        }
        // Works like __start: a yield saves the frame, and the repeated stop call on resume gets
        // the extern's saved result through blockedOnExtern.
        callResult = self.call(strand, "stop", new Object[0]);
        if (strand.yield) {
            Listener___stopFrame frame = new Listener___stopFrame();
            frame._0 = result;
            frame._1 = self;
            frame._2 = callResult;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return result;
        }
        result = callResult;
        return result;
    }

    /** Attaches the service; the name is not used. */
    public Object __attach(Strand strand, ObjectValue service, boolean serviceIsProvided, Object name,
            boolean nameIsProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        ObjectValue self = this;
        Object callResult = null;
        if (strand.resumeIndex > 0) {
            Listener___attachFrame frame = (Listener___attachFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            service = frame._1;
            serviceIsProvided = frame._syn0;
            name = frame._2;
            nameIsProvided = frame._syn1;
            self = frame._5;
            callResult = frame._7;
        }
        if (!nameIsProvided) {
            name = null;
        }
        // Only the service reaches createConsumer, and its result is returned unchanged.
        callResult = self.call(strand, "createConsumer", new Object[]{service, true});
        if (strand.yield) {
            Listener___attachFrame frame = new Listener___attachFrame();
            frame._0 = result;
            frame._1 = service;
            frame._syn0 = serviceIsProvided;
            frame._2 = name;
            frame._syn1 = nameIsProvided;
            frame._5 = self;
            frame._7 = callResult;
            frame.state = 1;
            strand.frames[strand.resumeIndex++] = frame;
            return result;
        }
        result = callResult;
        return result;
    }

    /**
     * A Consumer on the listener's session for the queue, acknowledging what it receives when
     * autoAck is true (the default) and receiving only what matches the filter; or the error that
     * making it gave.
     */
    public Object createAndGetConsumer(Strand strand, MapValue queueConfig, boolean queueConfigIsProvided,
            boolean autoAck, boolean autoAckIsProvided, Object filter, boolean filterIsProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        ObjectValue consumer = null;
        ObjectValue consumerSession = null;
        Object initResult = null;
        boolean isError = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Listener_createAndGetConsumerFrame frame =
                    (Listener_createAndGetConsumerFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            queueConfig = frame._1;
            queueConfigIsProvided = frame._syn0;
            autoAck = frame._2;
            autoAckIsProvided = frame._syn1;
            filter = frame._4;
            filterIsProvided = frame._syn2;
            consumer = frame._7;
            consumerSession = frame._13;
            initResult = frame._17;
            isError = frame._20;
            state = frame.state;
        }
        // The defaults are applied after the frame is restored, so a missing autoAck is true and a
        // missing filter is nil on both a fresh and a resumed call.
        if (!autoAckIsProvided) {
            autoAck = true;
        }
        if (!filterIsProvided) {
            filter = null;
        }
        switch (state) {
            case 0:
                consumer = new Consumer((BObjectType) ___init.$type$Consumer);
                // Reads the session field that __init set; before __init has run, the field is
                // still null.
                consumerSession = (ObjectValue) this.get("session");
            // Case 0 has no break, so a fresh call runs straight on into the Consumer's __init,
            // while a resumed call jumps here with the consumer and session taken from the frame.
            case 1:
                state = 1;
                initResult = consumer.call(strand, "__init", new Object[]{consumerSession, true, queueConfig, true,
                        autoAck, true, filter, true});
                if (strand.yield) {
                    break;
                }
                // An error from the Consumer's __init becomes this method's return value rather
                // than being thrown; otherwise the new consumer is returned.
                isError = TypeChecker.checkIsType(initResult, BTypes.typeError);
                if (isError) {
                    result = (ErrorValue) initResult;
                    return result;
                }
                result = consumer;
                return result;
            default:
                break;
        }
        Listener_createAndGetConsumerFrame frame = new Listener_createAndGetConsumerFrame();
        frame._0 = result;
        frame._1 = queueConfig;
        frame._syn0 = queueConfigIsProvided;
        frame._2 = autoAck;
        frame._syn1 = autoAckIsProvided;
        frame._4 = filter;
        frame._syn2 = filterIsProvided;
        frame._7 = consumer;
        frame._13 = consumerSession;
        frame._17 = initResult;
        frame._20 = isError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Routes names to methods. The externs start, stop and createConsumer first check
     * blockedOnExtern, so a resumed strand gets the extern's saved result instead of running it a
     * second time.
     */
    @Override
    public Object call(Strand strand, String name, Object... args) {
        switch (name) {
            case "__init":
                __init(strand, args[0], (Boolean) args[1]);
                return null;
            case "__start":
                return __start(strand);
            case "__stop":
                return __stop(strand);
            case "__attach":
                return __attach(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
            case "createAndGetConsumer":
                return createAndGetConsumer(strand, (MapValue) args[0], (Boolean) args[1], (Boolean) args[2],
                        (Boolean) args[3], args[4], (Boolean) args[5]);
            case "start":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return start(strand);
            case "stop":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return stop(strand);
            case "createConsumer":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return createConsumer(strand, (ObjectValue) args[0], (Boolean) args[1]);
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String fieldName) {
        // session is the only field, so any other name throws.
        switch (fieldName) {
            case "session":
                return this.session;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before the switch, so the session field is written only if it
        // returns normally; a value that is not an ObjectValue fails the cast.
        this.checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "session":
                this.session = (ObjectValue) value;
                return;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
