/*
 * Exposes four database operations (select, update, batchUpdate and call), each of which forwards
 * its SQL text and arguments, along with this client, to the matching native function on
 * jdbc_client and returns that function's result. Each operation is a small resumable sequence on
 * a strand. State 0 copies the arguments into locals, and state 1 makes the native call. On a
 * yield, the method saves its locals and state in its own frame class on the strand's frame stack
 * and pops that frame on the next entry. Name-based dispatch goes through call(Strand, String,
 * Object[]), which unpacks positional arguments; the object has no fields, so get and set reject
 * every name.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;

public class JdbcClient  extends AbstractObjectValue
        implements
        ObjectValue {

    /**
     * The Ballerina "call" operation, separate from the three-argument dispatcher below: it passes
     * this client, sql, param and params to jdbc_client.nativeCall, each followed by a literal
     * true, and returns the native result.
     */
    public Object call(Strand $thisStrand, String sql, boolean sqlSet, Object param, boolean paramSet,
                       ArrayValue params, boolean paramsSet) {
        // An empty channel-details array is published and a cancelled strand throws a
        // cancelled-future error before any work is done.
        $thisStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($thisStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue self = null;
        String query = null;
        Object arg = null;
        ArrayValue args = null;
        Object nativeResult = null;
        int $returnState = 0;
        // Restore the saved locals when the strand resumes this function
        if ($thisStrand.resumeIndex > 0) {
            // The frame on top of the stack must be the one this method pushed when it last
            // yielded, or the cast fails.
            JdbcClient_callFrame frame = (JdbcClient_callFrame) $thisStrand.frames[--$thisStrand.resumeIndex];
            sql = frame.sql;
            sqlSet = frame.sqlSet;
            param = frame.param;
            paramSet = frame.paramSet;
            params = frame.params;
            paramsSet = frame.paramsSet;
            self = frame.self;
            query = frame.query;
            arg = frame.arg;
            args = frame.args;
            nativeResult = frame.nativeResult;
            $returnState = frame.state;
        }
        Object $result = null;
        // A fresh entry copies the arguments and falls straight into state 1, where a resumed call
        // also lands.
        switch ($returnState) {
            case 0:
                self = this;
                query = sql;
                arg = param;
                args = params;
            case 1:
                // Recording state 1 before the native call means a yield inside it resumes at the
                // native call, not at the argument copying.
                $returnState = 1;
                // When the strand was blocked on an external function, that function's answer is
                // already in returnValue, so the flag is cleared and that value is used instead of
                // calling nativeCall again.
                if ($thisStrand.blockedOnExtern) {
                    $thisStrand.blockedOnExtern = false;
                    nativeResult = $thisStrand.returnValue;
                } else {
                    nativeResult = jdbc_client.nativeCall($thisStrand,
                            self, true,
                            query, true,
                            arg, true,
                            args, true);
                }
                // On a yield, $result is still null, so this call returns null now and the frame
                // below is saved with state 1.
                if ($thisStrand.yield) {
                    break;
                }
                $result = nativeResult;
            // States 2 to 5 only return $result; on a normal pass control falls through here from
            // state 1 carrying the native result.
            case 2:
            case 3:
            case 4:
            case 5:
                return $result;
            default:
                break;
        }
        // Save the locals so the strand can resume here after yielding
        JdbcClient_callFrame frame = new JdbcClient_callFrame();
        frame.sql = sql;
        frame.sqlSet = sqlSet;
        frame.param = param;
        frame.paramSet = paramSet;
        frame.params = params;
        frame.paramsSet = paramsSet;
        frame.self = self;
        frame.query = query;
        frame.arg = arg;
        frame.args = args;
        frame.nativeResult = nativeResult;
        frame.state = $returnState;
        // Example: with resumeIndex at 0, the frame goes into slot 0 and the index becomes 1, so
        // the next entry sees resumeIndex > 0, decrements it back to 0 and reads slot 0.
        $thisStrand.frames[$thisStrand.resumeIndex++] = frame;
        return $result;
    }

    /**
     * Same resumable sequence as call, with jdbc_client.nativeSelect as the native step; this
     * client and the three arguments are passed, each followed by true.
     */
    public Object select(Strand $thisStrand, String sql, boolean sqlSet, Object param, boolean paramSet,
                         ArrayValue params, boolean paramsSet) {
        $thisStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($thisStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue self = null;
        String query = null;
        Object arg = null;
        ArrayValue args = null;
        Object nativeResult = null;
        int $returnState = 0;
        // Restore the saved locals when the strand resumes this function
        if ($thisStrand.resumeIndex > 0) {
            JdbcClient_selectFrame frame = (JdbcClient_selectFrame) $thisStrand.frames[--$thisStrand.resumeIndex];
            sql = frame.sql;
            sqlSet = frame.sqlSet;
            param = frame.param;
            paramSet = frame.paramSet;
            params = frame.params;
            paramsSet = frame.paramsSet;
            self = frame.self;
            query = frame.query;
            arg = frame.arg;
            args = frame.args;
            nativeResult = frame.nativeResult;
            $returnState = frame.state;
        }
        Object $result = null;
        switch ($returnState) {
            case 0:
                self = this;
                query = sql;
                arg = param;
                args = params;
            case 1:
                $returnState = 1;
                // Resuming after an external block reuses returnValue rather than issuing the
                // select a second time.
                if ($thisStrand.blockedOnExtern) {
                    $thisStrand.blockedOnExtern = false;
                    nativeResult = $thisStrand.returnValue;
                } else {
                    nativeResult = jdbc_client.nativeSelect($thisStrand,
                            self, true,
                            query, true,
                            arg, true,
                            args, true);
                }
                // A yield returns null now and saves state 1 below.
                if ($thisStrand.yield) {
                    break;
                }
                $result = nativeResult;
            case 2:
            case 3:
            case 4:
            case 5:
                return $result;
            default:
                break;
        }
        // Save the locals so the strand can resume here after yielding
        JdbcClient_selectFrame frame = new JdbcClient_selectFrame();
        frame.sql = sql;
        frame.sqlSet = sqlSet;
        frame.param = param;
        frame.paramSet = paramSet;
        frame.params = params;
        frame.paramsSet = paramsSet;
        frame.self = self;
        frame.query = query;
        frame.arg = arg;
        frame.args = args;
        frame.nativeResult = nativeResult;
        frame.state = $returnState;
        $thisStrand.frames[$thisStrand.resumeIndex++] = frame;
        return $result;
    }

    /**
     * Same sequence as select, through nativeUpdate, with one extra rule: a param the caller did
     * not supply is replaced by null before use.
     */
    public Object update(Strand $thisStrand, String sql, boolean sqlSet, Object param, boolean paramSet,
                         ArrayValue params, boolean paramsSet) {
        $thisStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($thisStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object paramHold = null;
        Object paramNull = null;
        ObjectValue self = null;
        String query = null;
        Object arg = null;
        ArrayValue args = null;
        Object nativeResult = null;
        int $returnState = 0;
        // Restore the saved locals when the strand resumes this function
        if ($thisStrand.resumeIndex > 0) {
            JdbcClient_updateFrame frame = (JdbcClient_updateFrame) $thisStrand.frames[--$thisStrand.resumeIndex];
            sql = frame.sql;
            sqlSet = frame.sqlSet;
            param = frame.param;
            paramSet = frame.paramSet;
            params = frame.params;
            paramsSet = frame.paramsSet;
            paramHold = frame.paramHold;
            paramNull = frame.paramNull;
            self = frame.self;
            query = frame.query;
            arg = frame.arg;
            args = frame.args;
            nativeResult = frame.nativeResult;
            $returnState = frame.state;
        }
        Object $result = null;
        // The parameter defaults to nil when the caller did not pass it
        if (!paramSet) {
            // This runs on every entry, after any restore, so a restored param is also reset to
            // null when the restored paramSet is false.
            paramNull = null;
            paramHold = paramNull;
            param = paramHold;
        }
        switch ($returnState) {
            case 0:
                self = this;
                query = sql;
                // arg takes the possibly defaulted param, so nativeUpdate receives null when
                // paramSet is false.
                arg = param;
                args = params;
            case 1:
                $returnState = 1;
                // Taking returnValue on resume from an external block keeps the update from being
                // executed twice.
                if ($thisStrand.blockedOnExtern) {
                    $thisStrand.blockedOnExtern = false;
                    nativeResult = $thisStrand.returnValue;
                } else {
                    nativeResult = jdbc_client.nativeUpdate($thisStrand,
                            self, true,
                            query, true,
                            arg, true,
                            args, true);
                }
                // A yield returns null now and saves state 1 below.
                if ($thisStrand.yield) {
                    break;
                }
                $result = nativeResult;
            case 2:
            case 3:
            case 4:
            case 5:
                return $result;
            default:
                break;
        }
        // Save the locals so the strand can resume here after yielding
        JdbcClient_updateFrame frame = new JdbcClient_updateFrame();
        frame.sql = sql;
        frame.sqlSet = sqlSet;
        frame.param = param;
        frame.paramSet = paramSet;
        frame.params = params;
        frame.paramsSet = paramsSet;
        frame.paramHold = paramHold;
        frame.paramNull = paramNull;
        frame.self = self;
        frame.query = query;
        frame.arg = arg;
        frame.args = args;
        frame.nativeResult = nativeResult;
        frame.state = $returnState;
        $thisStrand.frames[$thisStrand.resumeIndex++] = frame;
        return $result;
    }

    /**
     * Sends one SQL string and an array of batch arguments to jdbc_client.nativeBatchUpdate; there
     * is no single-parameter slot, so the dispatcher passes four positional args here instead of
     * six.
     */
    public Object batchUpdate(Strand $thisStrand, String sql, boolean sqlSet, ArrayValue batch, boolean batchSet) {
        $thisStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($thisStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue self = null;
        String query = null;
        ArrayValue batchArgs = null;
        Object nativeResult = null;
        int $returnState = 0;
        // Restore the saved locals when the strand resumes this function
        if ($thisStrand.resumeIndex > 0) {
            JdbcClient_batchUpdateFrame frame =
                    (JdbcClient_batchUpdateFrame) $thisStrand.frames[--$thisStrand.resumeIndex];
            sql = frame.sql;
            sqlSet = frame.sqlSet;
            batch = frame.batch;
            batchSet = frame.batchSet;
            self = frame.self;
            query = frame.query;
            batchArgs = frame.batchArgs;
            nativeResult = frame.nativeResult;
            $returnState = frame.state;
        }
        Object $result = null;
        switch ($returnState) {
            case 0:
                self = this;
                query = sql;
                batchArgs = batch;
            case 1:
                $returnState = 1;
                // A strand coming back from an external block takes returnValue rather than
                // submitting the batch again.
                if ($thisStrand.blockedOnExtern) {
                    $thisStrand.blockedOnExtern = false;
                    nativeResult = $thisStrand.returnValue;
                } else {
                    nativeResult = jdbc_client.nativeBatchUpdate($thisStrand,
                            self, true,
                            query, true,
                            batchArgs, true);
                }
                // A yield returns null now and saves state 1 below.
                if ($thisStrand.yield) {
                    break;
                }
                $result = nativeResult;
            case 2:
            case 3:
            case 4:
            case 5:
                return $result;
            default:
                break;
        }
        // Save the locals so the strand can resume here after yielding
        JdbcClient_batchUpdateFrame frame = new JdbcClient_batchUpdateFrame();
        frame.sql = sql;
        frame.sqlSet = sqlSet;
        frame.batch = batch;
        frame.batchSet = batchSet;
        frame.self = self;
        frame.query = query;
        frame.batchArgs = batchArgs;
        frame.nativeResult = nativeResult;
        frame.state = $returnState;
        $thisStrand.frames[$thisStrand.resumeIndex++] = frame;
        return $result;
    }

    /**
     * Has no setup work: a fresh entry in state 0 breaks out of the switch and returns without
     * pushing a frame.
     */
    public void __init(Strand $thisStrand) {
        $thisStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($thisStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object pending = null;
        int $returnState = 0;
        // Restore the saved locals when the strand resumes this function
        if ($thisStrand.resumeIndex > 0) {
            JdbcClient___initFrame frame = (JdbcClient___initFrame) $thisStrand.frames[--$thisStrand.resumeIndex];
            pending = frame.pending;
            $returnState = frame.state;
        }
        switch ($returnState) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                break;
            // A restored state outside 0 to 3 is pushed back unchanged and the method returns.
            default: {
                JdbcClient___initFrame frame = new JdbcClient___initFrame();
                frame.pending = pending;
                frame.state = $returnState;
                $thisStrand.frames[$thisStrand.resumeIndex++] = frame;
                return;
            }
        }
    }

    /**
     * The type is handed to AbstractObjectValue; the object holds no fields of its own.
     */
    public JdbcClient(BObjectType type) {
        super(type);
    }

    /**
     * For select, update and call the argument layout is sql, sqlSet, param, paramSet, params,
     * paramsSet, and for batchUpdate it is sql, sqlSet, batch, batchSet; each flag slot is
     * unboxed, so it must hold a non-null Boolean.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                __init(strand);
                return null;
            case "select":
                return select(strand, (String) args[0], (Boolean) args[1], args[2],
                        (Boolean) args[3], (ArrayValue) args[4], (Boolean) args[5]);
            case "update":
                return update(strand, (String) args[0], (Boolean) args[1], args[2],
                        (Boolean) args[3], (ArrayValue) args[4], (Boolean) args[5]);
            case "batchUpdate":
                return batchUpdate(strand, (String) args[0], (Boolean) args[1], (ArrayValue) args[2],
                        (Boolean) args[3]);
            // Resolves to the seven-argument overload above, not back into this dispatcher.
            case "call":
                return call(strand, (String) args[0], (Boolean) args[1], args[2],
                        (Boolean) args[3], (ArrayValue) args[4], (Boolean) args[5]);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    /**
     * The object has no fields, so every lookup throws BLangRuntimeException.
     */
    @Override
    public Object get(String field) {
        switch (field) {
            default:
                throw new BLangRuntimeException("No such field or method: " + field);
        }
    }

    /**
     * checkFieldUpdate runs first; any name that reaches the switch is rejected with
     * BLangRuntimeException.
     */
    @Override
    public void set(String field, Object value) {
        checkFieldUpdate(field, value);
        switch (field) {
            default:
                throw new BLangRuntimeException("No such field or method: " + field);
        }
    }
}
