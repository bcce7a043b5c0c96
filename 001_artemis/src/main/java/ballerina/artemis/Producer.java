/*
 * Backs an Artemis message producer object in the Ballerina runtime. `__init` turns the client
 * into a session. The client is either a ready Session, or a config map from which it builds a
 * secure or plain Connection and then a Session. It stores that session in the `session` field,
 * picks an address configuration and calls `createProducer`, which passes the work to the
 * `CreateProducer` extern. `send` wraps any non-Message data in a new Message bound to that
 * session and hands it to `externSend`, so `__init` must finish before `send`. `send` and `__init`
 * can suspend: when a nested call sets `strand.yield`, they save their locals in a frame on
 * `strand.frames` and return, and on re-entry they pop that frame and jump back to the step that
 * yielded. `call`, `get` and `set` let the runtime reach methods and the one field by name.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.producer.Close;
import org.ballerinalang.messaging.artemis.externimpl.producer.CreateProducer;
import org.ballerinalang.messaging.artemis.externimpl.producer.IsClosed;
import org.ballerinalang.messaging.artemis.externimpl.producer.Send;

/**
 * The only state is the `session` field. The runtime reaches every method through `call` and the
 * field through `get` and `set`, and each of the three throws `BLangRuntimeException` for any name
 * it does not know.
 */
public class Producer extends AbstractObjectValue implements ObjectValue {
    /**
     * Written by `__init` with either the caller's Session or one built there. `send` reads it
     * through `get("session")` when it has to wrap raw data in a new Message.
     */
    ObjectValue session;

    /**
     * Forwards this producer with the address name, address config and rate to the extern. The
     * `...IsProvided` flags are dropped here, so defaults must already be in place; `__init` does
     * this by turning a missing rate into -1 and a missing config into a default
     * AddressConfiguration.
     */
    public void createProducer(Strand strand, String addressName, boolean addressNameIsProvided, MapValue addressConfig,
            boolean addressConfigIsProvided, long rate, boolean rateIsProvided) {
        CreateProducer.createProducer(strand, this, addressName, addressConfig, rate);
    }

    /**
     * Returns the result of `externSend` on a run that finishes. It returns null on a run that
     * suspends. `dataIsProvided` is not used for any decision; it is only saved and restored with
     * the frame.
     */
    public Object send(Strand strand, Object data, boolean dataIsProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand fails here with a cancelled-future error, before any frame is popped
        // or any step runs.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // All locals start as null, false or 0 so that a fresh run and a resumed run both have
        // them defined. A resumed run then overwrites every one of them from the saved frame.
        ObjectValue self = null;
        ObjectValue message = null;
        boolean isMessage = false;
        Object checkedData = null;
        ObjectValue givenMessage = null;
        Object givenData = null;
        ObjectValue newMessage = null;
        ObjectValue createdMessage = null;
        ObjectValue messageToInit = null;
        ObjectValue producerSession = null;
        ObjectValue selfForSession = null;
        String sessionFieldName = null;
        Object messageData = null;
        Object dataRef = null;
        Object messageProperties = null;
        ObjectValue initializedMessage = null;
        ObjectValue messageToSend = null;
        Object sendResult = null;
        int state = 0;
        // Resuming a suspended invocation: restore the saved locals
        if (strand.resumeIndex > 0) {
            // `strand.frames` works as a stack. `resumeIndex` is decremented before the read,
            // which mirrors the post-increment at the save below, so the frame popped is the one
            // most recently pushed.
            Producer_sendFrame frame = (Producer_sendFrame) strand.frames[--strand.resumeIndex];
            data = frame._1;
            dataIsProvided = frame._syn0;
            self = frame._2;
            message = frame._3;
            isMessage = frame._4;
            checkedData = frame._5;
            givenMessage = frame._6;
            givenData = frame._7;
            newMessage = frame._8;
            createdMessage = frame._9;
            messageToInit = frame._10;
            producerSession = frame._11;
            selfForSession = frame._12;
            sessionFieldName = frame._13;
            messageData = frame._14;
            dataRef = frame._15;
            messageProperties = frame._16;
            initializedMessage = frame._17;
            messageToSend = frame._18;
            sendResult = frame._19;
            // The restored state picks the case the switch below enters. State 0 (a fresh call)
            // starts from the type check.
            state = frame.state;
        }
        // This stays null unless `externSend` completes on this run, so a suspended call hands
        // null back to its caller.
        Object returnValue = null;
        // Breaking out of `suspend` skips to the frame-saving code. Breaking out of `finish` goes
        // straight to returning `returnValue`.
        suspend: {
            finish: {
                // Cases fall through on purpose: 0 runs into 1, and the wrapping path runs into 7
                // and then 9. On resume, state 7 repeats the Message `__init` call with the saved
                // arguments, and state 11 leaves the switch through case 10/11 to repeat the
                // `externSend` step. An unknown state goes to the suspend path.
                switch (state) {
                    case 0:
                        self = this;
                        checkedData = data;
                        // Decides whether `data` already is a Message and can be sent as it is, or
                        // has to be wrapped in a new Message first.
                        isMessage = TypeChecker.checkIsType(checkedData, ___init.$type$Message);
                    case 1:
                        // A Message argument is cast and sent unchanged, and the break jumps to
                        // the `externSend` step. No session is read and no new Message is built on
                        // this path.
                        if (isMessage) {
                            givenData = data;
                            givenMessage = (ObjectValue) givenData;
                            message = givenMessage;
                            messageToSend = message;
                            break;
                        }
                        // Wrap raw data into a new message bound to this producer's session
                        createdMessage = new Message((BObjectType) ___init.$type$Message);
                        newMessage = createdMessage;
                        messageToInit = newMessage;
                        selfForSession = this;
                        sessionFieldName = "session";
                        // The session is read through `get("session")` on this object, so the new
                        // message gets whichever session `__init` stored.
                        producerSession = (ObjectValue) selfForSession.get(sessionFieldName);
                        dataRef = data;
                        messageData = dataRef;
                        messageProperties = null;
                    case 6:
                    case 7: {
                        // The state is set before the call so that, if Message initialisation
                        // yields, a resumed run enters case 7 and calls `__init` again with the
                        // session and data saved in the frame.
                        state = 7;
                        // Arguments come in value/flag pairs: the session (provided), the data
                        // (provided), and a null properties value whose flag is false, so the
                        // Message initialiser treats properties as not given.
                        Object[] initArgs = new Object[6];
                        initArgs[0] = producerSession;
                        initArgs[1] = true;
                        initArgs[2] = messageData;
                        initArgs[3] = true;
                        initArgs[4] = null;
                        initArgs[5] = false;
                        messageToInit.call(strand, "__init", initArgs);
                        // A yield means the nested call has not finished. The run saves its state
                        // and returns null, and it continues here after resumption.
                        if (strand.yield) {
                            break suspend;
                        }
                        // Initialisation works on the same object, so the message sent is the
                        // instance created above, now set up with the session and data.
                        initializedMessage = newMessage;
                        message = initializedMessage;
                    }
                    case 8:
                    case 9:
                        messageToSend = message;
                        break;
                    // Cases 2, 3, 4, 5, 8, 9, 10, 12 and 13 are only reached on resume. Of these,
                    // 3, 12 and 13 return at once, and 2 returns through `finish`; both give null.
                    case 2:
                        break finish;
                    case 3:
                    case 12:
                    case 13:
                        return returnValue;
                    case 4:
                    case 5:
                        messageToSend = message;
                        break;
                    case 10:
                    case 11:
                        break;
                    default:
                        break suspend;
                }
                // The state is set before the extern call. If it yields, a resumed run enters case
                // 11 and comes back here; `call` then sees `blockedOnExtern` set and returns the
                // strand's stored value without calling `Send` again. That stored value becomes
                // `sendResult`.
                state = 11;
                // The message is marked as provided, which `externSend` accepts but does not
                // forward to `Send`.
                Object[] sendArgs = new Object[2];
                sendArgs[0] = messageToSend;
                sendArgs[1] = true;
                sendResult = self.call(strand, "externSend", sendArgs);
                if (strand.yield) {
                    break suspend;
                }
                returnValue = sendResult;
            }
            return returnValue;
        }
        // Suspended: save the locals so the invocation can be resumed later
        Producer_sendFrame frame = new Producer_sendFrame();
        // Both parameters and every local are saved, whether or not the current step needs them,
        // so that any resume point finds its inputs.
        frame._1 = data;
        frame._syn0 = dataIsProvided;
        frame._2 = self;
        frame._3 = message;
        frame._4 = isMessage;
        frame._5 = checkedData;
        frame._6 = givenMessage;
        frame._7 = givenData;
        frame._8 = newMessage;
        frame._9 = createdMessage;
        frame._10 = messageToInit;
        frame._11 = producerSession;
        frame._12 = selfForSession;
        frame._13 = sessionFieldName;
        frame._14 = messageData;
        frame._15 = dataRef;
        frame._16 = messageProperties;
        frame._17 = initializedMessage;
        frame._18 = messageToSend;
        frame._19 = sendResult;
        frame.state = state;
        // Pushes the frame and increments `resumeIndex`, which is the stack depth that the restore
        // block decrements on re-entry.
        strand.frames[strand.resumeIndex++] = frame;
        // `returnValue` is still null here, because every path that suspends breaks out before it
        // is assigned.
        return returnValue;
    }

    /**
     * Passes the question straight to the `IsClosed` extern with this producer. `call` checks
     * `blockedOnExtern` before it gets here.
     */
    public boolean isClosed(Strand strand) {
        return IsClosed.isClosed(strand, this);
    }

    /**
     * Passes straight to the `Close` extern. On resume, `call` returns the stored result instead
     * of closing again.
     */
    public Object close(Strand strand) {
        return Close.close(strand, this);
    }

    /**
     * Hands the message to the `Send` extern with this producer. `messageIsProvided` is dropped
     * because `send` always supplies a message.
     */
    public Object externSend(Strand strand, ObjectValue message, boolean messageIsProvided) {
        return Send.externSend(strand, this, message);
    }

    /**
     * `client` is either a Session or a config map. A map's `secureSocket` entry decides between a
     * secure and a plain Connection, and its `username` and `password` entries feed the new
     * Session. `addressConfig` and `rate` are optional, and the defaults just below take effect
     * when they are missing. The method ends by calling `createProducer` through `call`.
     */
    public void __init(Strand strand, Object client, boolean clientIsProvided, String addressName,
            boolean addressNameIsProvided, Object addressConfig, boolean addressConfigIsProvided, long rate,
            boolean rateIsProvided) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand fails here with a cancelled-future error before any frame is
        // restored.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Each local starts empty so that a fresh run and a resumed run both have it defined; on
        // resume the frame overwrites all of them.
        Object addressConfigDefault = null;
        Object nullAddressConfig = null;
        long rateDefault = 0L;
        boolean isSession = false;
        Object clientToCheck = null;
        ObjectValue givenSession = null;
        Object sessionClient = null;
        ObjectValue selfForSession = null;
        String sessionFieldName = null;
        ObjectValue connection = null;
        Object secureSocket = null;
        Object secureSocketField = null;
        MapValue clientConfig = null;
        Object clientConfigData = null;
        String secureSocketKey = null;
        boolean isSecure = false;
        Object secureSocketToCheck = null;
        ObjectValue secureConnection = null;
        ObjectValue newSecureConnection = null;
        ObjectValue secureConnectionToInit = null;
        MapValue secureClientConfig = null;
        Object secureClientData = null;
        String secureUrl = null;
        MapValue connectionConfig = null;
        String connectionSecureSocketKey = null;
        MapValue secureSocketConfig = null;
        Object secureSocketData = null;
        Object secureConnectionDefault = null;
        ObjectValue initializedSecureConnection = null;
        ObjectValue plainConnection = null;
        ObjectValue newPlainConnection = null;
        ObjectValue plainConnectionToInit = null;
        MapValue plainClientConfig = null;
        Object plainClientData = null;
        String plainUrl = null;
        Object plainConnectionDefault = null;
        ObjectValue initializedPlainConnection = null;
        ObjectValue newSession = null;
        ObjectValue createdSession = null;
        ObjectValue sessionToInit = null;
        ObjectValue sessionConnection = null;
        MapValue sessionConfig = null;
        String usernameKey = null;
        Object username = null;
        MapValue usernameSource = null;
        Object usernameData = null;
        String usernameField = null;
        String passwordKey = null;
        Object password = null;
        MapValue passwordSource = null;
        Object passwordData = null;
        String passwordField = null;
        String autoCommitSendsKey = null;
        boolean autoCommitSends = false;
        String autoCommitAcksKey = null;
        boolean autoCommitAcks = false;
        Object sessionDefault = null;
        ObjectValue initializedSession = null;
        ObjectValue selfForNewSession = null;
        String newSessionFieldName = null;
        boolean anonymousSession = false;
        ObjectValue currentSession = null;
        ObjectValue selfForAnonymousSession = null;
        String currentSessionFieldName = null;
        String anonymousSessionKey = null;
        MapValue addressConfiguration = null;
        MapValue defaultAddressConfiguration = null;
        boolean isAddressConfig = false;
        Object addressConfigToCheck = null;
        MapValue givenAddressConfiguration = null;
        Object givenAddressConfig = null;
        ObjectValue producer = null;
        String producerAddressName = null;
        MapValue producerAddressConfig = null;
        long producerRate = 0L;
        Object producerDefault = null;
        Object unusedValue = null;
        int state = 0;
        // Resuming a suspended invocation: restore the saved locals
        if (strand.resumeIndex > 0) {
            // Pops the most recent frame with the same pre-decrement and post-increment pairing
            // that `send` uses.
            Producer___initFrame frame = (Producer___initFrame) strand.frames[--strand.resumeIndex];
            client = frame._1;
            clientIsProvided = frame._syn0;
            addressName = frame._2;
            addressNameIsProvided = frame._syn1;
            addressConfig = frame._3;
            addressConfigIsProvided = frame._syn2;
            // `rate` is stored in slot `_6` rather than in declaration order. The save block below
            // must use exactly the same slot for each value.
            rate = frame._6;
            rateIsProvided = frame._syn3;
            addressConfigDefault = frame._4;
            nullAddressConfig = frame._5;
            rateDefault = frame._7;
            isSession = frame._8;
            clientToCheck = frame._9;
            givenSession = frame._10;
            sessionClient = frame._11;
            selfForSession = frame._12;
            sessionFieldName = frame._13;
            connection = frame._14;
            secureSocket = frame._15;
            secureSocketField = frame._16;
            clientConfig = frame._17;
            clientConfigData = frame._18;
            secureSocketKey = frame._19;
            isSecure = frame._20;
            secureSocketToCheck = frame._21;
            secureConnection = frame._22;
            newSecureConnection = frame._23;
            secureConnectionToInit = frame._24;
            secureClientConfig = frame._25;
            secureClientData = frame._26;
            secureUrl = frame._27;
            connectionConfig = frame._28;
            connectionSecureSocketKey = frame._29;
            secureSocketConfig = frame._30;
            secureSocketData = frame._31;
            secureConnectionDefault = frame._32;
            initializedSecureConnection = frame._33;
            plainConnection = frame._34;
            newPlainConnection = frame._35;
            plainConnectionToInit = frame._36;
            plainClientConfig = frame._37;
            plainClientData = frame._38;
            plainUrl = frame._39;
            plainConnectionDefault = frame._40;
            initializedPlainConnection = frame._41;
            newSession = frame._42;
            createdSession = frame._43;
            sessionToInit = frame._44;
            sessionConnection = frame._45;
            sessionConfig = frame._46;
            usernameKey = frame._47;
            username = frame._48;
            usernameSource = frame._49;
            usernameData = frame._50;
            usernameField = frame._51;
            passwordKey = frame._52;
            password = frame._53;
            passwordSource = frame._54;
            passwordData = frame._55;
            passwordField = frame._56;
            autoCommitSendsKey = frame._57;
            autoCommitSends = frame._58;
            autoCommitAcksKey = frame._59;
            autoCommitAcks = frame._60;
            sessionDefault = frame._61;
            initializedSession = frame._62;
            selfForNewSession = frame._63;
            newSessionFieldName = frame._64;
            anonymousSession = frame._65;
            currentSession = frame._66;
            selfForAnonymousSession = frame._67;
            currentSessionFieldName = frame._68;
            anonymousSessionKey = frame._69;
            addressConfiguration = frame._70;
            defaultAddressConfiguration = frame._71;
            isAddressConfig = frame._72;
            addressConfigToCheck = frame._73;
            givenAddressConfiguration = frame._74;
            givenAddressConfig = frame._75;
            producer = frame._76;
            producerAddressName = frame._77;
            producerAddressConfig = frame._78;
            producerRate = frame._79;
            producerDefault = frame._80;
            unusedValue = frame._81;
            state = frame.state;
        }
        // Defaults are applied on every entry, after restoring, and the restored flags make this
        // repeatable. A missing config becomes null, which fails the AddressConfiguration type
        // check below, so the default configuration is used.
        if (!addressConfigIsProvided) {
            nullAddressConfig = null;
            addressConfigDefault = nullAddressConfig;
            addressConfig = addressConfigDefault;
        }
        if (!rateIsProvided) {
            // A missing rate becomes -1, and that value is forwarded unchanged to
            // `createProducer`.
            rateDefault = -1L;
            rate = rateDefault;
        }
        // Each labelled block ends right before the step its label is named after
        suspend: {
            finish: {
                callCreateProducer: {
                    prepareProducer: {
                        checkAddressConfig: {
                            resolveAddressConfig: {
                                initSession: {
                                    createSession: {
                                        initSecureConnection: {
                                            // Fresh runs start at 0. The states this method sets
                                            // map to resume points as follows: 7 goes through case
                                            // 6/7 to the secure URL parse; 11 leaves
                                            // `initSecureConnection` to the secure Connection
                                            // init; 13 and 17 repeat the plain URL parse and the
                                            // plain Connection init; 19 leaves `initSession` to
                                            // the Session init; 27 leaves `callCreateProducer` to
                                            // the `createProducer` call.
                                            switch (state) {
                                                case 0:
                                                    clientToCheck = client;
                                                    isSession = TypeChecker.checkIsType(clientToCheck,
                                                            ___init.$type$Session);
                                                case 1:
                                                    // A ready Session is stored as is. Breaking out of
                                                    // `resolveAddressConfig` skips building a connection
                                                    // and session, and it also skips setting the
                                                    // `anonymousSession` flag, so a caller's session is
                                                    // left untouched.
                                                    if (isSession) {
                                                        sessionClient = client;
                                                        givenSession = (ObjectValue) sessionClient;
                                                        selfForSession = this;
                                                        sessionFieldName = "session";
                                                        selfForSession.set(sessionFieldName, givenSession);
                                                        break resolveAddressConfig;
                                                    }
                                                    clientConfigData = client;
                                                    // From here on the client has failed the Session
                                                    // check and is cast to a config map. Its
                                                    // `secureSocket` entry is then type-checked to
                                                    // choose the kind of connection.
                                                    clientConfig = (MapValue) clientConfigData;
                                                    secureSocketKey = "secureSocket";
                                                    secureSocketField = clientConfig.get(secureSocketKey);
                                                    secureSocket = secureSocketField;
                                                    secureSocketToCheck = secureSocket;
                                                    isSecure = TypeChecker.checkIsType(secureSocketToCheck,
                                                            ___init.$type$SecureSocket);
                                                case 4:
                                                case 5:
                                                    // The secure path leaves the switch with `break` and
                                                    // continues at the secure URL parse below the
                                                    // switch. The plain path falls through into cases 12
                                                    // to 17.
                                                    if (isSecure) {
                                                        newSecureConnection = new Connection(
                                                                (BObjectType) ___init.$type$Connection);
                                                        secureConnection = newSecureConnection;
                                                        secureConnectionToInit = secureConnection;
                                                        secureClientData = client;
                                                        secureClientConfig = (MapValue) secureClientData;
                                                        break;
                                                    }
                                                    newPlainConnection = new Connection(
                                                            (BObjectType) ___init.$type$Connection);
                                                    plainConnection = newPlainConnection;
                                                    plainConnectionToInit = plainConnection;
                                                    plainClientData = client;
                                                    plainClientConfig = (MapValue) plainClientData;
                                                case 12:
                                                case 13:
                                                    // Setting state 13 before the parse means that a
                                                    // yield inside `parseUrl` resumes at case 13 and
                                                    // parses the saved client map again.
                                                    state = 13;
                                                    plainUrl = artemis_commons.parseUrl(strand, plainClientConfig,
                                                            true);
                                                    if (strand.yield) {
                                                        break suspend;
                                                    }
                                                    plainConnectionDefault = null;
                                                case 16:
                                                case 17: {
                                                    state = 17;
                                                    // Only the URL is given. The config slot is null
                                                    // with its flag false, so a plain Connection uses
                                                    // its own default configuration.
                                                    Object[] plainConnectionArgs = new Object[4];
                                                    plainConnectionArgs[0] = plainUrl;
                                                    plainConnectionArgs[1] = true;
                                                    plainConnectionArgs[2] = null;
                                                    plainConnectionArgs[3] = false;
                                                    plainConnectionToInit.call(strand, "__init",
                                                            plainConnectionArgs);
                                                    if (strand.yield) {
                                                        break suspend;
                                                    }
                                                    initializedPlainConnection = plainConnection;
                                                    connection = initializedPlainConnection;
                                                }
                                                // After the plain Connection is ready, breaking out
                                                // of `createSession` jumps to building the Session,
                                                // which skips the secure-only code.
                                                case 14:
                                                case 15:
                                                    break createSession;
                                                case 2:
                                                case 3:
                                                    break resolveAddressConfig;
                                                case 6:
                                                case 7:
                                                    break;
                                                case 8:
                                                case 9:
                                                    break createSession;
                                                case 10:
                                                case 11:
                                                    break initSecureConnection;
                                                case 18:
                                                case 19:
                                                    break initSession;
                                                case 20:
                                                case 21:
                                                    break resolveAddressConfig;
                                                case 22:
                                                case 23:
                                                    break checkAddressConfig;
                                                case 24:
                                                case 25:
                                                    break prepareProducer;
                                                case 26:
                                                case 27:
                                                    break callCreateProducer;
                                                case 28:
                                                    break finish;
                                                case 29:
                                                case 30:
                                                case 31:
                                                    return;
                                                default:
                                                    break suspend;
                                            }
                                            // Reached from case 4/5 on the secure path, or on
                                            // resume from case 6/7, which re-runs the parse with
                                            // the saved secure client map.
                                            state = 7;
                                            secureUrl = artemis_commons.parseUrl(strand, secureClientConfig, true);
                                            if (strand.yield) {
                                                break suspend;
                                            }
                                            // The connection configuration holds only the
                                            // `secureSocket` entry, which is the client's
                                            // `secureSocket` value cast to a map.
                                            connectionConfig = new ConnectionConfiguration(
                                                    ___init.$type$ConnectionConfiguration);
                                            connectionSecureSocketKey = "secureSocket";
                                            secureSocketData = secureSocket;
                                            secureSocketConfig = (MapValue) secureSocketData;
                                            MapUtils.handleMapStore(connectionConfig, connectionSecureSocketKey,
                                                    secureSocketConfig);
                                            secureConnectionDefault = null;
                                        }
                                        // Setting the state first means that a yield inside
                                        // Connection `__init` resumes through case 10/11 and
                                        // repeats this call with the saved URL and configuration.
                                        state = 11;
                                        Object[] secureConnectionArgs = new Object[4];
                                        secureConnectionArgs[0] = secureUrl;
                                        secureConnectionArgs[1] = true;
                                        secureConnectionArgs[2] = connectionConfig;
                                        secureConnectionArgs[3] = true;
                                        secureConnectionToInit.call(strand, "__init", secureConnectionArgs);
                                        if (strand.yield) {
                                            break suspend;
                                        }
                                        initializedSecureConnection = secureConnection;
                                        connection = initializedSecureConnection;
                                    }
                                    // Both connection paths meet here. `connection` holds
                                    // whichever Connection was initialised, and the new Session is
                                    // bound to it.
                                    createdSession = new Session((BObjectType) ___init.$type$Session);
                                    newSession = createdSession;
                                    sessionToInit = newSession;
                                    sessionConnection = connection;
                                    // Username and password are copied from the client map as
                                    // given. Sends are committed as they happen (nothing here
                                    // commits, so held sends would never reach the address);
                                    // acknowledgements are not.
                                    sessionConfig = new SessionConfiguration(___init.$type$SessionConfiguration);
                                    usernameKey = "username";
                                    // The client is cast to a map again for each lookup. This code
                                    // runs only on paths where the client failed the Session
                                    // check.
                                    usernameData = client;
                                    usernameSource = (MapValue) usernameData;
                                    usernameField = "username";
                                    username = usernameSource.get(usernameField);
                                    MapUtils.handleMapStore(sessionConfig, usernameKey, username);
                                    passwordKey = "password";
                                    passwordData = client;
                                    passwordSource = (MapValue) passwordData;
                                    passwordField = "password";
                                    password = passwordSource.get(passwordField);
                                    MapUtils.handleMapStore(sessionConfig, passwordKey, password);
                                    autoCommitSendsKey = "autoCommitSends";
                                    autoCommitSends = true;
                                    MapUtils.handleMapStore(sessionConfig, autoCommitSendsKey, autoCommitSends);
                                    autoCommitAcksKey = "autoCommitAcks";
                                    autoCommitAcks = false;
                                    MapUtils.handleMapStore(sessionConfig, autoCommitAcksKey, autoCommitAcks);
                                    sessionDefault = null;
                                }
                                // Setting the state first lets a yield inside Session `__init`
                                // resume through case 18/19 and repeat the call with the saved
                                // connection and configuration.
                                state = 19;
                                Object[] sessionArgs = new Object[4];
                                sessionArgs[0] = sessionConnection;
                                sessionArgs[1] = true;
                                sessionArgs[2] = sessionConfig;
                                sessionArgs[3] = true;
                                sessionToInit.call(strand, "__init", sessionArgs);
                                if (strand.yield) {
                                    break suspend;
                                }
                                initializedSession = newSession;
                                selfForNewSession = this;
                                newSessionFieldName = "session";
                                // The field is written through `set`, so `checkFieldUpdate` runs
                                // on this assignment as well.
                                selfForNewSession.set(newSessionFieldName, initializedSession);
                                // A session created here is owned by this producer
                                anonymousSession = true;
                                selfForAnonymousSession = this;
                                currentSessionFieldName = "session";
                                // Reading the session back through `get` puts the
                                // `anonymousSession` flag on the exact object just stored. The
                                // flag is set on the session, not on the producer.
                                currentSession = (ObjectValue) selfForAnonymousSession.get(currentSessionFieldName);
                                anonymousSessionKey = "anonymousSession";
                                currentSession.set(anonymousSessionKey, anonymousSession);
                            }
                            // A default AddressConfiguration is created on every path and is
                            // replaced only when the argument passes the type check. For example,
                            // if `addressConfig` was left out, it is null, the check fails, and
                            // the default is kept.
                            defaultAddressConfiguration = new AddressConfiguration(
                                    ___init.$type$AddressConfiguration);
                            addressConfiguration = defaultAddressConfiguration;
                            addressConfigToCheck = addressConfig;
                            isAddressConfig = TypeChecker.checkIsType(addressConfigToCheck,
                                    ___init.$type$AddressConfiguration);
                        }
                        if (isAddressConfig) {
                            givenAddressConfig = addressConfig;
                            givenAddressConfiguration = (MapValue) givenAddressConfig;
                            addressConfiguration = givenAddressConfiguration;
                        }
                    }
                    // The arguments are collected in their own locals, so a resume at state 27
                    // still has them after the frame restores them.
                    producer = this;
                    producerAddressName = addressName;
                    producerAddressConfig = addressConfiguration;
                    producerRate = rate;
                    producerDefault = null;
                }
                // Setting the state first means that a yield resumes through case 26/27 back to
                // this call. `call` then sees `blockedOnExtern` set and returns null instead of
                // creating the producer a second time.
                state = 27;
                // Each argument is paired with a true flag, so `createProducer` never needs its
                // own defaults.
                Object[] producerArgs = new Object[6];
                producerArgs[0] = producerAddressName;
                producerArgs[1] = true;
                producerArgs[2] = producerAddressConfig;
                producerArgs[3] = true;
                producerArgs[4] = producerRate;
                producerArgs[5] = true;
                producer.call(strand, "createProducer", producerArgs);
                if (strand.yield) {
                    break suspend;
                }
            }
            // A run that finishes ends here. Runs that yield break out of `suspend` and save a
            // frame instead.
            return;
        }
        // Suspended: save the locals so the invocation can be resumed later
        Producer___initFrame frame = new Producer___initFrame();
        frame._1 = client;
        frame._syn0 = clientIsProvided;
        frame._2 = addressName;
        frame._syn1 = addressNameIsProvided;
        frame._3 = addressConfig;
        frame._syn2 = addressConfigIsProvided;
        frame._6 = rate;
        frame._syn3 = rateIsProvided;
        frame._4 = addressConfigDefault;
        frame._5 = nullAddressConfig;
        frame._7 = rateDefault;
        frame._8 = isSession;
        frame._9 = clientToCheck;
        frame._10 = givenSession;
        frame._11 = sessionClient;
        frame._12 = selfForSession;
        frame._13 = sessionFieldName;
        frame._14 = connection;
        frame._15 = secureSocket;
        frame._16 = secureSocketField;
        frame._17 = clientConfig;
        frame._18 = clientConfigData;
        frame._19 = secureSocketKey;
        frame._20 = isSecure;
        frame._21 = secureSocketToCheck;
        frame._22 = secureConnection;
        frame._23 = newSecureConnection;
        frame._24 = secureConnectionToInit;
        frame._25 = secureClientConfig;
        frame._26 = secureClientData;
        frame._27 = secureUrl;
        frame._28 = connectionConfig;
        frame._29 = connectionSecureSocketKey;
        frame._30 = secureSocketConfig;
        frame._31 = secureSocketData;
        frame._32 = secureConnectionDefault;
        frame._33 = initializedSecureConnection;
        frame._34 = plainConnection;
        frame._35 = newPlainConnection;
        frame._36 = plainConnectionToInit;
        frame._37 = plainClientConfig;
        frame._38 = plainClientData;
        frame._39 = plainUrl;
        frame._40 = plainConnectionDefault;
        frame._41 = initializedPlainConnection;
        frame._42 = newSession;
        frame._43 = createdSession;
        frame._44 = sessionToInit;
        frame._45 = sessionConnection;
        frame._46 = sessionConfig;
        frame._47 = usernameKey;
        frame._48 = username;
        frame._49 = usernameSource;
        frame._50 = usernameData;
        frame._51 = usernameField;
        frame._52 = passwordKey;
        frame._53 = password;
        frame._54 = passwordSource;
        frame._55 = passwordData;
        frame._56 = passwordField;
        frame._57 = autoCommitSendsKey;
        frame._58 = autoCommitSends;
        frame._59 = autoCommitAcksKey;
        frame._60 = autoCommitAcks;
        frame._61 = sessionDefault;
        frame._62 = initializedSession;
        frame._63 = selfForNewSession;
        frame._64 = newSessionFieldName;
        frame._65 = anonymousSession;
        frame._66 = currentSession;
        frame._67 = selfForAnonymousSession;
        frame._68 = currentSessionFieldName;
        frame._69 = anonymousSessionKey;
        frame._70 = addressConfiguration;
        frame._71 = defaultAddressConfiguration;
        frame._72 = isAddressConfig;
        frame._73 = addressConfigToCheck;
        frame._74 = givenAddressConfiguration;
        frame._75 = givenAddressConfig;
        frame._76 = producer;
        frame._77 = producerAddressName;
        frame._78 = producerAddressConfig;
        frame._79 = producerRate;
        frame._80 = producerDefault;
        frame._81 = unusedValue;
        frame.state = state;
        // Pushes the frame and increments `resumeIndex`. The method then returns without having
        // set the session or created the producer; that happens when the strand resumes it.
        strand.frames[strand.resumeIndex++] = frame;
    }

    public Producer(BObjectType bType) {
        super(bType);
    }

    /**
     * Dispatches by method name. Boxed flags are cast to `Boolean`, and rates are converted with
     * `anyToInt`. The extern-backed names first check `blockedOnExtern`. `send` and `__init` skip
     * that check because they handle resumption through their own frames.
     */
    @Override
    public Object call(Strand strand, String methodName, Object[] args) {
        switch (methodName) {
            case "externSend":
                // On re-entry after a blocked extern, the flag is cleared and the value stored on
                // the strand is returned, so `Send` is not called again.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return externSend(strand, (ObjectValue) args[0], (Boolean) args[1]);
            case "__init":
                __init(strand, args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3], args[4],
                        (Boolean) args[5], TypeChecker.anyToInt(args[6]), (Boolean) args[7]);
                return null;
            case "isClosed":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return isClosed(strand);
            case "createProducer":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    // `createProducer` returns nothing, so a resumed call just clears the flag and
                    // gives null back.
                    return null;
                }
                createProducer(strand, (String) args[0], (Boolean) args[1], (MapValue) args[2], (Boolean) args[3],
                        TypeChecker.anyToInt(args[4]), (Boolean) args[5]);
                return null;
            case "send":
                // No `blockedOnExtern` check here. A resumed send restores its own frame and
                // reaches `externSend` through this same method.
                return send(strand, args[0], (Boolean) args[1]);
            case "close":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return close(strand);
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + methodName);
    }

    @Override
    public Object get(String fieldName) {
        // `session` is the only readable field; any other name throws.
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
        // The update check runs before the name is matched, so it runs even for names that then
        // throw below.
        this.checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "session":
                // The cast means a value that is not an `ObjectValue` fails here with a
                // `ClassCastException`.
                this.session = (ObjectValue) value;
                return;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }
}
