/*
 * Wraps a JdbcClient object behind an active flag. __init sets the flag, fetches the global pool
 * config through the module's pool container and stores the client that jdbc_client.createClient
 * builds. select, call, update and batchUpdate read the flag and either return the stopped-client
 * error or forward their arguments by name to the stored client. stop clears the flag and closes
 * that client. Each method is a resumable state machine: on a yield it pushes its locals and state
 * onto the strand, and the next call on that strand pops them and continues.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The SQL client. __init makes its JdbcClient from the endpoint config and the module's global
 * pool options; select, update, batchUpdate and call forward to that JdbcClient while the client
 * is active, and stop closes it.
 */
public class Client extends AbstractObjectValue implements ObjectValue {

    /**
     * Set only by __init, as its last step, so it is null until then. stop closes the object it
     * refers to but leaves the reference in place.
     */
    ObjectValue jdbcClient;

    /**
     * Starts false. __init sets it true as its first step, and stop sets it false. The query
     * methods read it through get and take the stopped path when it is false.
     */
    boolean clientActive;

    /**
     * Both fields keep their Java defaults until __init runs.
     */
    public Client(BObjectType type) {
        super(type);
    }

    /**
     * Marks the client active, reads the global pool options from the module's container and
     * creates the JdbcClient with them. Each of the three calls may yield and resumes at its own
     * state: 1, 3 and 5.
     */
    public void __init(Strand strand, MapValue c, boolean cIsSet) {
        // Clears the channel details and throws a cancelled-future error on a cancelled strand
        // before anything else. Every method below opens with the same two steps.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean active = false;
        ObjectValue self = null;
        String activeField = null;
        MapValue config = null;
        ObjectValue container = null;
        MapValue globalPoolOptions = null;
        ObjectValue created = null;
        ObjectValue owner = null;
        String clientField = null;
        Object unused = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            Client___initFrame frame = (Client___initFrame) strand.frames[--strand.resumeIndex];
            c = frame._1;
            cIsSet = frame._syn0;
            active = frame._2;
            self = frame._3;
            activeField = frame._4;
            config = frame._5;
            container = frame._6;
            globalPoolOptions = frame._7;
            created = frame._8;
            owner = frame._9;
            clientField = frame._10;
            unused = frame._11;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The flag is written through set, so checkFieldUpdate sees it, and this happens
                // before the pool container is fetched.
                active = true;
                self = this;
                activeField = "clientActive";
                self.set(activeField, active);
                config = c;
            case 1:
                // Each step records its state before making its call. A yield breaks out with that
                // state saved, and on resume the same call is made again. The callee's frame,
                // pushed before this one and so lying below it on the strand, is then popped by
                // the callee itself.
                state = 1;
                container = jdbc_types.getGlobalPoolConfigContainer(strand);
                if (strand.yield) {
                    break;
                }
            // Labels 2 and 4 have no code of their own and run on into 3 and 5.
            case 2:
            case 3:
                state = 3;
                // getGlobalPoolConfig is reached by name through the container's call dispatcher,
                // and its result is cast to a map, so a result of any other type throws
                // ClassCastException.
                globalPoolOptions = (MapValue) container.call(strand, "getGlobalPoolConfig", new Object[0]);
                if (strand.yield) {
                    break;
                }
            case 4:
            case 5:
                state = 5;
                // A resume after an extern block takes the new client from returnValue.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    created = (ObjectValue) strand.returnValue;
                } else {
                    // Both arguments go with their set flags true. config is the c passed to
                    // __init, or the one restored from the frame.
                    created = jdbc_client.createClient(strand, config, true, globalPoolOptions, true);
                }
                if (strand.yield) {
                    break;
                }
                owner = this;
                clientField = "jdbcClient";
                // Stored through set as the last step. A yield at any earlier state leaves
                // jdbcClient as it was.
                owner.set(clientField, created);
            case 6:
            case 7:
                // States 6 and 7 only return; __init has no result.
                return;
            default:
                break;
        }
        // Save the locals so the strand can resume here after yielding
        Client___initFrame frame = new Client___initFrame();
        frame._1 = c;
        frame._syn0 = cIsSet;
        frame._2 = active;
        frame._3 = self;
        frame._4 = activeField;
        frame._5 = config;
        frame._6 = container;
        frame._7 = globalPoolOptions;
        frame._8 = created;
        frame._9 = owner;
        frame._10 = clientField;
        frame._11 = unused;
        frame.state = state;
        // After the frame is pushed the method returns with strand.yield still set, and the caller
        // sees that flag.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * A stopped client gives handleStoppedClientInvocation's error (states 1 and 2); an active one
     * hands the query to its JdbcClient (states 3 to 5).
     */
    public Object call(Strand strand, String sqlQuery, boolean sqlQueryIsSet, Object recordType,
                       boolean recordTypeIsSet, ArrayValue parameters, boolean parametersIsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean active = false;
        ObjectValue self = null;
        String activeField = null;
        boolean stopped = false;
        ObjectValue stoppedSelf = null;
        Object stoppedError = null;
        ObjectValue owner = null;
        ObjectValue client = null;
        String clientField = null;
        String query = null;
        Object types = null;
        ArrayValue args = null;
        Object result = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            Client_callFrame frame = (Client_callFrame) strand.frames[--strand.resumeIndex];
            sqlQuery = frame._1;
            sqlQueryIsSet = frame._syn0;
            recordType = frame._2;
            recordTypeIsSet = frame._syn1;
            parameters = frame._3;
            parametersIsSet = frame._syn2;
            active = frame._4;
            self = frame._5;
            activeField = frame._6;
            stopped = frame._7;
            stoppedSelf = frame._8;
            stoppedError = frame._9;
            owner = frame._10;
            client = frame._11;
            clientField = frame._12;
            query = frame._13;
            types = frame._14;
            args = frame._15;
            result = frame._16;
            state = frame.state;
        }
        // $result stays null unless a branch returns it, so after a yield the method returns null
        // with its frame saved.
        Object $result = null;
        while (true) {
            switch (state) {
                case 0:
                    self = this;
                    activeField = "clientActive";
                    // The Boolean cast unboxes the flag. With clientActive true, stopped is false
                    // and state becomes 3, and continue re-enters the switch at case 3, skipping
                    // the stopped branch entirely.
                    active = (Boolean) self.get(activeField);
                    stopped = !active;
                    if (!stopped) {
                        state = 3;
                        continue;
                    }
                    stoppedSelf = this;
                case 1:
                    state = 1;
                    // The stopped-client error is made by name through this object's call
                    // dispatcher. A stopped client therefore returns an error value instead of
                    // throwing, and never touches jdbcClient.
                    stoppedError = stoppedSelf.call(strand, "handleStoppedClientInvocation", new Object[0]);
                    if (strand.yield) {
                        break;
                    }
                    $result = stoppedError;
                    return $result;
                case 2:
                // Label 2 has no code of its own. Entry from state 0 lands here through state 3.
                case 3:
                    owner = this;
                    clientField = "jdbcClient";
                    // The field is read each time this branch starts, so the reference used is
                    // whatever jdbcClient holds at that moment.
                    client = (ObjectValue) owner.get(clientField);
                    query = sqlQuery;
                    types = recordType;
                    args = parameters;
                case 4:
                case 5:
                    state = 5;
                    // Every set flag sent on is true whatever the caller passed, and the record
                    // type and parameters go exactly as received.
                    result = client.call(strand, "call", new Object[]{ query, true, types, true, args, true });
                    if (strand.yield) {
                        break;
                    }
                    $result = result;
                    return $result;
                default:
                    break;
            }
            // Save the locals so the strand can resume here after yielding
            Client_callFrame frame = new Client_callFrame();
            frame._1 = sqlQuery;
            frame._syn0 = sqlQueryIsSet;
            frame._2 = recordType;
            frame._syn1 = recordTypeIsSet;
            frame._3 = parameters;
            frame._syn2 = parametersIsSet;
            frame._4 = active;
            frame._5 = self;
            frame._6 = activeField;
            frame._7 = stopped;
            frame._8 = stoppedSelf;
            frame._9 = stoppedError;
            frame._10 = owner;
            frame._11 = client;
            frame._12 = clientField;
            frame._13 = query;
            frame._14 = types;
            frame._15 = args;
            frame._16 = result;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            // The caller sees null with strand.yield still set.
            return $result;
        }
    }

    /**
     * Same steps as call, through the JdbcClient's select.
     */
    public Object select(Strand strand, String sqlQuery, boolean sqlQueryIsSet, Object recordType,
                         boolean recordTypeIsSet, ArrayValue parameters, boolean parametersIsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean active = false;
        ObjectValue self = null;
        String activeField = null;
        boolean stopped = false;
        ObjectValue stoppedSelf = null;
        Object stoppedError = null;
        ObjectValue owner = null;
        ObjectValue client = null;
        String clientField = null;
        String query = null;
        Object type = null;
        ArrayValue args = null;
        Object result = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            Client_selectFrame frame = (Client_selectFrame) strand.frames[--strand.resumeIndex];
            sqlQuery = frame._1;
            sqlQueryIsSet = frame._syn0;
            recordType = frame._2;
            recordTypeIsSet = frame._syn1;
            parameters = frame._3;
            parametersIsSet = frame._syn2;
            active = frame._4;
            self = frame._5;
            activeField = frame._6;
            stopped = frame._7;
            stoppedSelf = frame._8;
            stoppedError = frame._9;
            owner = frame._10;
            client = frame._11;
            clientField = frame._12;
            query = frame._13;
            type = frame._14;
            args = frame._15;
            result = frame._16;
            state = frame.state;
        }
        Object $result = null;
        while (true) {
            switch (state) {
                case 0:
                    self = this;
                    activeField = "clientActive";
                    // The same active check as call: a true flag jumps to state 3, and a false one
                    // falls into state 1.
                    active = (Boolean) self.get(activeField);
                    stopped = !active;
                    if (!stopped) {
                        state = 3;
                        continue;
                    }
                    stoppedSelf = this;
                case 1:
                    state = 1;
                    // Yields while the error is being built resume here at state 1 and repeat the
                    // named call.
                    stoppedError = stoppedSelf.call(strand, "handleStoppedClientInvocation", new Object[0]);
                    if (strand.yield) {
                        break;
                    }
                    $result = stoppedError;
                    return $result;
                case 2:
                case 3:
                    owner = this;
                    clientField = "jdbcClient";
                    // Any yield at the forwarding step resumes at state 5 with this saved
                    // reference, without reading the field again.
                    client = (ObjectValue) owner.get(clientField);
                    query = sqlQuery;
                    type = recordType;
                    args = parameters;
                case 4:
                case 5:
                    state = 5;
                    // The record type goes as the second argument, and all three set flags go as
                    // true.
                    result = client.call(strand, "select", new Object[]{ query, true, type, true, args, true });
                    if (strand.yield) {
                        break;
                    }
                    $result = result;
                    return $result;
                default:
                    break;
            }
            // Save the locals so the strand can resume here after yielding
            Client_selectFrame frame = new Client_selectFrame();
            frame._1 = sqlQuery;
            frame._syn0 = sqlQueryIsSet;
            frame._2 = recordType;
            frame._syn1 = recordTypeIsSet;
            frame._3 = parameters;
            frame._syn2 = parametersIsSet;
            frame._4 = active;
            frame._5 = self;
            frame._6 = activeField;
            frame._7 = stopped;
            frame._8 = stoppedSelf;
            frame._9 = stoppedError;
            frame._10 = owner;
            frame._11 = client;
            frame._12 = clientField;
            frame._13 = query;
            frame._14 = type;
            frame._15 = args;
            frame._16 = result;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return $result;
        }
    }

    /**
     * Same steps as call, through the JdbcClient's update. keyColumns not given is nil.
     */
    public Object update(Strand strand, String sqlQuery, boolean sqlQueryIsSet, Object keyColumns,
                         boolean keyColumnsIsSet, ArrayValue parameters, boolean parametersIsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object keysHold = null;
        Object keysNull = null;
        boolean active = false;
        ObjectValue self = null;
        String activeField = null;
        boolean stopped = false;
        ObjectValue stoppedSelf = null;
        Object stoppedError = null;
        ObjectValue owner = null;
        ObjectValue client = null;
        String clientField = null;
        String query = null;
        Object keys = null;
        ArrayValue args = null;
        Object result = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            Client_updateFrame frame = (Client_updateFrame) strand.frames[--strand.resumeIndex];
            sqlQuery = frame._1;
            sqlQueryIsSet = frame._syn0;
            keyColumns = frame._2;
            keyColumnsIsSet = frame._syn1;
            parameters = frame._5;
            parametersIsSet = frame._syn2;
            keysHold = frame._3;
            keysNull = frame._4;
            active = frame._6;
            self = frame._7;
            activeField = frame._8;
            stopped = frame._9;
            stoppedSelf = frame._10;
            stoppedError = frame._11;
            owner = frame._12;
            client = frame._13;
            clientField = frame._14;
            query = frame._15;
            keys = frame._16;
            args = frame._17;
            result = frame._18;
            state = frame.state;
        }
        // The key columns default to nil when the caller did not pass them
        if (!keyColumnsIsSet) {
            // This check also runs after a frame is restored, using the restored keyColumnsIsSet,
            // so an omitted key list stays nil across yields. With keyColumnsIsSet false,
            // keyColumns becomes null whatever value arrived.
            keysNull = null;
            keysHold = keysNull;
            keyColumns = keysHold;
        }
        Object $result = null;
        while (true) {
            switch (state) {
                case 0:
                    self = this;
                    activeField = "clientActive";
                    active = (Boolean) self.get(activeField);
                    stopped = !active;
                    // The stopped path is the same as call's: a false flag leads to the
                    // ApplicationError built by handleStoppedClientInvocation.
                    if (!stopped) {
                        state = 3;
                        continue;
                    }
                    stoppedSelf = this;
                case 1:
                    state = 1;
                    stoppedError = stoppedSelf.call(strand, "handleStoppedClientInvocation", new Object[0]);
                    if (strand.yield) {
                        break;
                    }
                    $result = stoppedError;
                    return $result;
                case 2:
                case 3:
                    owner = this;
                    clientField = "jdbcClient";
                    client = (ObjectValue) owner.get(clientField);
                    query = sqlQuery;
                    keys = keyColumns;
                    args = parameters;
                case 4:
                case 5:
                    state = 5;
                    // keys may be null here, yet its set flag is still sent as true, so the
                    // JdbcClient receives an explicit nil.
                    result = client.call(strand, "update", new Object[]{ query, true, keys, true, args, true });
                    if (strand.yield) {
                        break;
                    }
                    $result = result;
                    return $result;
                default:
                    break;
            }
            // Save the locals so the strand can resume here after yielding
            Client_updateFrame frame = new Client_updateFrame();
            frame._1 = sqlQuery;
            frame._syn0 = sqlQueryIsSet;
            frame._2 = keyColumns;
            frame._syn1 = keyColumnsIsSet;
            frame._5 = parameters;
            frame._syn2 = parametersIsSet;
            frame._3 = keysHold;
            frame._4 = keysNull;
            frame._6 = active;
            frame._7 = self;
            frame._8 = activeField;
            frame._9 = stopped;
            frame._10 = stoppedSelf;
            frame._11 = stoppedError;
            frame._12 = owner;
            frame._13 = client;
            frame._14 = clientField;
            frame._15 = query;
            frame._16 = keys;
            frame._17 = args;
            frame._18 = result;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return $result;
        }
    }

    /**
     * Same steps as call, through the JdbcClient's batchUpdate.
     */
    public Object batchUpdate(Strand strand, String sqlQuery, boolean sqlQueryIsSet, ArrayValue parameters,
                              boolean parametersIsSet) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean active = false;
        ObjectValue self = null;
        String activeField = null;
        boolean stopped = false;
        ObjectValue stoppedSelf = null;
        Object stoppedError = null;
        ObjectValue owner = null;
        ObjectValue client = null;
        String clientField = null;
        String query = null;
        ArrayValue args = null;
        Object result = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            Client_batchUpdateFrame frame = (Client_batchUpdateFrame) strand.frames[--strand.resumeIndex];
            sqlQuery = frame._1;
            sqlQueryIsSet = frame._syn0;
            parameters = frame._2;
            parametersIsSet = frame._syn1;
            active = frame._3;
            self = frame._4;
            activeField = frame._5;
            stopped = frame._6;
            stoppedSelf = frame._7;
            stoppedError = frame._8;
            owner = frame._9;
            client = frame._10;
            clientField = frame._11;
            query = frame._12;
            args = frame._13;
            result = frame._14;
            state = frame.state;
        }
        Object $result = null;
        while (true) {
            switch (state) {
                case 0:
                    self = this;
                    activeField = "clientActive";
                    // An active client skips to state 3; a stopped one returns the stopped-client
                    // error from state 1.
                    active = (Boolean) self.get(activeField);
                    stopped = !active;
                    if (!stopped) {
                        state = 3;
                        continue;
                    }
                    stoppedSelf = this;
                case 1:
                    state = 1;
                    stoppedError = stoppedSelf.call(strand, "handleStoppedClientInvocation", new Object[0]);
                    if (strand.yield) {
                        break;
                    }
                    $result = stoppedError;
                    return $result;
                case 2:
                case 3:
                    owner = this;
                    clientField = "jdbcClient";
                    client = (ObjectValue) owner.get(clientField);
                    query = sqlQuery;
                    args = parameters;
                case 4:
                case 5:
                    state = 5;
                    // Only four arguments go with a batch: the query and the parameter batches,
                    // each flagged as set.
                    result = client.call(strand, "batchUpdate", new Object[]{ query, true, args, true });
                    if (strand.yield) {
                        break;
                    }
                    $result = result;
                    return $result;
                default:
                    break;
            }
            // Save the locals so the strand can resume here after yielding
            Client_batchUpdateFrame frame = new Client_batchUpdateFrame();
            frame._1 = sqlQuery;
            frame._syn0 = sqlQueryIsSet;
            frame._2 = parameters;
            frame._syn1 = parametersIsSet;
            frame._3 = active;
            frame._4 = self;
            frame._5 = activeField;
            frame._6 = stopped;
            frame._7 = stoppedSelf;
            frame._8 = stoppedError;
            frame._9 = owner;
            frame._10 = client;
            frame._11 = clientField;
            frame._12 = query;
            frame._13 = args;
            frame._14 = result;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return $result;
        }
    }

    /**
     * Marks the client stopped, then closes its JdbcClient and returns what close gave.
     */
    public Object stop(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean active = false;
        ObjectValue self = null;
        String activeField = null;
        ObjectValue owner = null;
        ObjectValue client = null;
        String clientField = null;
        Object closeResult = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            Client_stopFrame frame = (Client_stopFrame) strand.frames[--strand.resumeIndex];
            active = frame._1;
            self = frame._2;
            activeField = frame._3;
            owner = frame._4;
            client = frame._5;
            clientField = frame._6;
            closeResult = frame._7;
            state = frame.state;
        }
        Object $result = null;
        switch (state) {
            case 0:
                // The flag is cleared before close is called, so it is already false if close
                // yields or fails. Queries that start later return the stopped-client error.
                active = false;
                self = this;
                activeField = "clientActive";
                self.set(activeField, active);
                owner = this;
                clientField = "jdbcClient";
                // The reference is read here but not cleared, so it stays in jdbcClient after
                // stop.
                client = (ObjectValue) owner.get(clientField);
            case 1:
                state = 1;
                // A resume after an extern block takes close's result from returnValue.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    closeResult = strand.returnValue;
                } else {
                    closeResult = jdbc_client.close(strand, client, true);
                }
                if (strand.yield) {
                    break;
                }
                // The close result falls through cases 2 and 3 and is returned. A yield instead
                // saves the frame with state 1 and returns null.
                $result = closeResult;
            case 2:
            case 3:
                return $result;
            default:
                break;
        }
        // Save the locals so the strand can resume here after yielding
        Client_stopFrame frame = new Client_stopFrame();
        frame._1 = active;
        frame._2 = self;
        frame._3 = activeField;
        frame._4 = owner;
        frame._5 = client;
        frame._6 = clientField;
        frame._7 = closeResult;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return $result;
    }

    /**
     * The error every query of a stopped client gives: an ApplicationError whose detail holds the
     * message.
     */
    private Object handleStoppedClientInvocation(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ErrorValue returned = null;
        ErrorValue error = null;
        String message = null;
        MapValue detail = null;
        MapValue detailTarget = null;
        String messageField = null;
        String reason = null;
        ErrorValue created = null;
        int state = 0;
        // Resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            Client_handleStoppedClientInvocationFrame frame =
                    (Client_handleStoppedClientInvocationFrame) strand.frames[--strand.resumeIndex];
            returned = frame._1;
            error = frame._2;
            message = frame._3;
            detail = frame._5;
            detailTarget = frame._7;
            messageField = frame._8;
            reason = frame._10;
            created = frame._13;
            state = frame.state;
        }
        switch (state) {
            case 0:
                message = "Client has been stopped";
                // A fresh detail record of the module's ApplicationErrorData type is built on each
                // call, and the message goes into it through MapUtils.handleMapStore under the key
                // "message".
                detail = new ApplicationErrorData(___init.$type$ApplicationErrorData);
                detailTarget = detail;
                messageField = "message";
                MapUtils.handleMapStore(detailTarget, messageField, message);
                reason = "{caltelin/jdbc}ApplicationError";
                // The error's reason is the module-qualified name in braces, and its detail is the
                // record built above.
                created = BallerinaErrors.createError(reason, detail);
                error = created;
                returned = error;
            // Nothing in state 0 yields, so a fresh call returns straight away; states 1 to 3 only
            // return what a restored frame held.
            case 1:
            case 2:
            case 3:
                return returned;
            default:
                break;
        }
        // Save the locals so the strand can resume here after yielding
        Client_handleStoppedClientInvocationFrame frame = new Client_handleStoppedClientInvocationFrame();
        frame._1 = returned;
        frame._2 = error;
        frame._3 = message;
        frame._5 = detail;
        frame._7 = detailTarget;
        frame._8 = messageField;
        frame._10 = reason;
        frame._13 = created;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return returned;
    }

    /**
     * Argument positions for select, update and call are sql, sqlSet, second argument and its
     * flag, parameters and their flag; batchUpdate takes sql, sqlSet, parameters, flag.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Named methods are routed to the typed methods above. The Boolean casts unbox each flag,
        // so a null flag throws NullPointerException, and a wrongly typed argument throws
        // ClassCastException.
        switch (name) {
            case "__init":
                __init(strand, (MapValue) args[0], (Boolean) args[1]);
                // __init has no result, so null comes back.
                return null;
            case "call":
                return call(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3],
                        (ArrayValue) args[4], (Boolean) args[5]);
            case "select":
                return select(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3],
                        (ArrayValue) args[4], (Boolean) args[5]);
            case "update":
                return update(strand, (String) args[0], (Boolean) args[1], args[2], (Boolean) args[3],
                        (ArrayValue) args[4], (Boolean) args[5]);
            case "batchUpdate":
                return batchUpdate(strand, (String) args[0], (Boolean) args[1], (ArrayValue) args[2],
                        (Boolean) args[3]);
            case "stop":
                return stop(strand);
            case "handleStoppedClientInvocation":
                return handleStoppedClientInvocation(strand);
            default:
                // An unknown name throws a runtime exception that includes the name.
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String field) {
        switch (field) {
            case "jdbcClient":
                return jdbcClient;
            case "clientActive":
                // The primitive flag comes back boxed as a Boolean, which the query methods cast
                // back.
                return clientActive;
            default:
                throw new BLangRuntimeException("No such field or method: " + field);
        }
    }

    @Override
    public void set(String field, Object value) {
        // checkFieldUpdate runs before the switch, for known and unknown field names alike.
        checkFieldUpdate(field, value);
        switch (field) {
            case "jdbcClient":
                jdbcClient = (ObjectValue) value;
                return;
            case "clientActive":
                // A null value fails the unboxing with NullPointerException.
                clientActive = (Boolean) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + field);
        }
    }
}
