/*
 * Bridges the JDBC client's native operations into Java and builds the map values that describe
 * them. The six public entry points each take a strand, the client object and every argument
 * paired with an isSet flag, then hand the arguments to one action or function class; only
 * nativeUpdate reads a flag. Twelve $annot_func$ builders return a map<any> holding one
 * "ballerina/builtin:untainted" or "ballerina/builtin:tainted" key mapped to true. Eight more nest
 * those maps under "$param$.sqlQuery" and, in four cases, "$returns$", calling them through
 * FPValue wrappers around the $lambda$ adapters and saving their locals on strand.frames when the
 * strand yields.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.caltelin.jdbc.actions.BatchUpdate;
import org.caltelin.jdbc.actions.Call;
import org.caltelin.jdbc.actions.Select;
import org.caltelin.jdbc.actions.Update;
import org.caltelin.jdbc.functions.Close;
import org.caltelin.jdbc.functions.CreateClient;

/**
 * Holds only static methods and no fields; all state that lasts between calls lives in the Strand
 * passed in, chiefly strand.frames and strand.resumeIndex.
 */
public class jdbc_client {

    /**
     * Hands the query text, the target record type and the bound parameter array to Select
     * together with the strand and client. None of the four isSet flags is read, so an omitted
     * argument reaches Select as whatever value sits in its slot.
     */
    public static Object nativeSelect(Strand strand, ObjectValue client, boolean clientIsSet, String sqlQuery,
                                      boolean sqlQueryIsSet, Object recordType, boolean recordTypeIsSet,
                                      ArrayValue parameters, boolean parametersIsSet) {
        return Select.nativeSelect(strand, client, sqlQuery, recordType, parameters);
    }

    /**
     * Same shape as nativeSelect but routes to Call; the record type is forwarded as given, with
     * recordTypeIsSet not consulted.
     */
    public static Object nativeCall(Strand strand, ObjectValue client, boolean clientIsSet, String sqlQuery,
                                    boolean sqlQueryIsSet, Object recordType, boolean recordTypeIsSet,
                                    ArrayValue parameters, boolean parametersIsSet) {
        return Call.nativeCall(strand, client, sqlQuery, recordType, parameters);
    }

    /**
     * Of the entry points, only this one consults an isSet flag. Example: a call with
     * keyColumnsIsSet false and any keyColumns value reaches Update with null, while a call with
     * the flag true forwards keyColumns unchanged.
     */
    public static Object nativeUpdate(Strand strand, ObjectValue client, boolean clientIsSet, String sqlQuery,
                                      boolean sqlQueryIsSet, Object keyColumns, boolean keyColumnsIsSet,
                                      ArrayValue parameters, boolean parametersIsSet) {
        // an argument that was not given is passed on as null
        if (!keyColumnsIsSet) {
            keyColumns = null;
        }
        // clientIsSet, sqlQueryIsSet and parametersIsSet are not checked, so those three values
        // pass through as supplied.
        return Update.nativeUpdate(strand, client, sqlQuery, keyColumns, parameters);
    }

    /**
     * Takes no record type or key columns; the whole parameters array goes to BatchUpdate in one
     * call, and its result is returned as an Object without inspection.
     */
    public static Object nativeBatchUpdate(Strand strand, ObjectValue client, boolean clientIsSet, String sqlQuery,
                                           boolean sqlQueryIsSet, ArrayValue parameters, boolean parametersIsSet) {
        return BatchUpdate.nativeBatchUpdate(strand, client, sqlQuery, parameters);
    }

    /**
     * Passes both configuration maps to CreateClient and returns the ObjectValue it builds;
     * neither isSet flag is read, so the pool options map is forwarded even when its flag is
     * false.
     */
    public static ObjectValue createClient(Strand strand, MapValue clientConfig, boolean clientConfigIsSet,
                                           MapValue globalPoolOptions, boolean globalPoolOptionsIsSet) {
        return CreateClient.createClient(strand, clientConfig, globalPoolOptions);
    }

    /**
     * Delegates to Close with the strand and client; the Object that Close returns becomes this
     * method's result.
     */
    public static Object close(Strand strand, ObjectValue client, boolean clientIsSet) {
        return Close.close(strand, client);
    }

    /**
     * Builds a fresh map<any> holding one entry, "ballerina/builtin:untainted" mapped to true.
     * $annot_func$1 reaches it through $annot_func$0$lambda$ and stores the result under
     * "$param$.sqlQuery". A first call on a strand whose resumeIndex is 0 runs case 0 and returns
     * the new map.
     */
    public static MapValue $annot_func$0(Strand strand) {
        // The map is built without waiting on any channel, so an empty array of channel details is
        // recorded on the strand.
        strand.updateChannelDetails(new ChannelDetails[] {});
        // Checked before any work: a strand already marked cancelled gets a cancelled-future error
        // thrown instead of a map.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object entry = null;
        boolean stored = false;

        // State 0 means start from the top; it changes only if a frame is popped below.
        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the top slot: with resumeIndex 2 this reads frames[1] and
            // leaves resumeIndex at 1. The cast holds only if the top frame is of this method's
            // own frame class; any other frame type throws ClassCastException.
            $annot_func$0Frame handleState = ($annot_func$0Frame) strand.frames[--strand.resumeIndex];
            key = handleState._2;
            entry = handleState._3;
            stored = handleState._4;
            state = handleState.state;
        }
        // Case 0 is the only place that assigns the map.
        MapValueImpl value = null;

        // Dispatch on the state: 0 builds the map, 1 to 3 leave the switch with the map as it
        // stands, and any other restored number goes to the default branch.
        switch (state) {
            case 0:
                value = new MapValueImpl(new BMapType(BTypes.typeAny));
                // handleMapStore writes the key with the boxed Boolean true as its value.
                MapUtils.handleMapStore(value, "ballerina/builtin:untainted", true);
            // No break follows the store, so case 0 falls into this break and the fresh map
            // reaches the final return.
            case 1:
            case 2:
                break;
            case 3:
                break;
            // An unrecognised state pushes a new frame holding the same state and locals, so the
            // strand's stack returns to the depth it had before the pop and the next resume sees
            // the same state again.
            default:
                $annot_func$0Frame handleState = new $annot_func$0Frame();
                handleState._0 = value;
                handleState._2 = key;
                handleState._3 = entry;
                handleState._4 = stored;
                handleState.state = state;
                // The post-increment writes into slot resumeIndex and then raises it, mirroring
                // the pre-decrement used when popping; the two must stay paired or a frame below
                // would be overwritten or skipped.
                strand.frames[strand.resumeIndex++] = handleState;
                return value;
        }

        return value;
    }

    /**
     * Same single-entry build as $annot_func$0, but the key is "ballerina/builtin:tainted".
     * $annot_func$1 stores its result under "$returns$", so the two flag maps end up side by side
     * in one outer map.
     */
    public static MapValue $annot_func$2(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {});
        // A cancelled strand throws here before anything is allocated.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object entry = null;
        boolean stored = false;

        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Pops the top frame and lowers resumeIndex by one; only the default branch below
            // pushes a frame back.
            $annot_func$2Frame handleState = ($annot_func$2Frame) strand.frames[--strand.resumeIndex];
            key = handleState._2;
            entry = handleState._3;
            stored = handleState._4;
            state = handleState.state;
        }
        MapValueImpl value = null;

        switch (state) {
            case 0:
                value = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(value, "ballerina/builtin:tainted", true);
            case 1:
            case 2:
                break;
            case 3:
                break;
            default:
                $annot_func$2Frame handleState = new $annot_func$2Frame();
                handleState._0 = value;
                handleState._2 = key;
                handleState._3 = entry;
                handleState._4 = stored;
                handleState.state = state;
                strand.frames[strand.resumeIndex++] = handleState;
                return value;
        }

        return value;
    }

    /**
     * Builds the two-entry map: "$param$.sqlQuery" maps to the untainted map from $annot_func$0
     * and "$returns$" to the tainted map from $annot_func$2. Finished, the result reads
     * {"$param$.sqlQuery": {"ballerina/builtin:untainted": true}, "$returns$":
     * {"ballerina/builtin:tainted": true}}. Each inner build is a call after which the strand may
     * have yielded, so the body is a state machine: state 1 guards the first call and state 3 the
     * second.
     */
    public static MapValue $annot_func$1(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // These six locals are what a resume needs to repeat a pending call, so each is copied
        // into the frame on a yield and read back on resume.
        String paramName = null;
        FPValue<Object[], Object> queryFn = null;
        MapValue queryResult = null;
        String returnsName = null;
        FPValue<Object[], Object> returnsFn = null;
        MapValue returnsResult = null;

        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Restores names, function values and any result already obtained; with state 3
            // restored, the queryResult from before the yield comes back.
            $annot_func$1Frame handleState = ($annot_func$1Frame) strand.frames[--strand.resumeIndex];
            paramName = handleState._2;
            queryFn = handleState._3;
            queryResult = handleState._4;
            returnsName = handleState._5;
            returnsFn = handleState._6;
            returnsResult = handleState._7;
            state = handleState.state;
        }
        MapValueImpl value = null;

        // State 0 runs both calls; 1 re-enters at the first call, 2 or 3 at the second, 4 to 7
        // return at once, and any other value saves a frame and returns.
        switch (state) {
            case 0:
                value = new MapValueImpl(new BMapType(BTypes.typeAny));
                paramName = "$param$.sqlQuery";
                // The FPValue pairs $annot_func$0$lambda$ with a function type that has no
                // parameters and returns map<any>; apply receives the strand packed as the sole
                // element of an Object array.
                queryFn = new FPValue<>(jdbc_client::$annot_func$0$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                // The state is set before the call, so if the strand yields inside it, the saved
                // frame says this call is still pending.
                state = 1;
                queryResult = (MapValue) queryFn.apply(new Object[] { strand });
                // A yield means the inner call has not finished; break skips the store and drops
                // to the frame save after the switch, keeping state 1.
                if (strand.yield) {
                    break;
                }
                // Reached only when the first call returned without a yield.
                MapUtils.handleMapStore(value, paramName, queryResult);
                returnsName = "$returns$";
                // Second wrapper, same function type, around $annot_func$2$lambda$ for the tainted
                // map.
                returnsFn = new FPValue<>(jdbc_client::$annot_func$2$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 2:
            case 3:
                // State 3 marks the second call as pending; cases 2 and 3 both land here, so
                // either number resumes at this call.
                state = 3;
                returnsResult = (MapValue) returnsFn.apply(new Object[] { strand });
                // Yielding here breaks out with state 3, so a later resume skips the first call
                // and keeps the queryResult already saved.
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(value, returnsName, returnsResult);
            // Cases 4 to 7 return the map as it is; the normal path falls into them right after
            // the second store.
            case 4:
            case 5:
            case 6:
            case 7:
                return value;
            // An unknown state also drops to the frame save, which pushes that same state back.
            default:
                break;
        }
        // Reached by break only: a yield at state 1, a yield at state 3, or an unknown state.
        // Example: a yield in the second call saves state 3 here, and the next call pops it,
        // bypasses case 0 and the first call, and runs returnsFn again.
        $annot_func$1Frame handleState = new $annot_func$1Frame();
        handleState._0 = value;
        handleState._2 = paramName;
        handleState._3 = queryFn;
        handleState._4 = queryResult;
        handleState._5 = returnsName;
        handleState._6 = returnsFn;
        handleState._7 = returnsResult;
        handleState.state = state;
        // Because this push comes after the inner call has returned, any frame that call left sits
        // below this one; on resume this frame is popped first, and the re-run inner call then
        // pops its own.
        strand.frames[strand.resumeIndex++] = handleState;
        return value;
    }

    /**
     * Untainted single-entry map again, reached from $annot_func$4 through $annot_func$3$lambda$
     * and stored there under "$param$.sqlQuery".
     */
    public static MapValue $annot_func$3(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object entry = null;
        boolean stored = false;

        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // If the top frame belongs to another method, the cast fails here, before any map
            // work.
            $annot_func$3Frame handleState = ($annot_func$3Frame) strand.frames[--strand.resumeIndex];
            key = handleState._2;
            entry = handleState._3;
            stored = handleState._4;
            state = handleState.state;
        }
        MapValueImpl value = null;

        // Only case 0 allocates; with no frame to pop, state stays 0 and the method returns
        // {"ballerina/builtin:untainted": true}.
        switch (state) {
            case 0:
                value = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(value, "ballerina/builtin:untainted", true);
            case 1:
            case 2:
                break;
            case 3:
                break;
            default:
                // Saving the frame keeps the strand's stack balanced for a state this switch does
                // not handle.
                $annot_func$3Frame handleState = new $annot_func$3Frame();
                handleState._0 = value;
                handleState._2 = key;
                handleState._3 = entry;
                handleState._4 = stored;
                handleState.state = state;
                strand.frames[strand.resumeIndex++] = handleState;
                return value;
        }

        return value;
    }

    /**
     * Tainted single-entry builder feeding the "$returns$" entry of $annot_func$4 via
     * $annot_func$5$lambda$.
     */
    public static MapValue $annot_func$5(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object entry = null;
        boolean stored = false;

        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            $annot_func$5Frame handleState = ($annot_func$5Frame) strand.frames[--strand.resumeIndex];
            key = handleState._2;
            entry = handleState._3;
            stored = handleState._4;
            state = handleState.state;
        }
        MapValueImpl value = null;

        switch (state) {
            case 0:
                value = new MapValueImpl(new BMapType(BTypes.typeAny));
                // Boolean true under the tainted key; the map gets no other entries.
                MapUtils.handleMapStore(value, "ballerina/builtin:tainted", true);
            case 1:
            case 2:
                break;
            case 3:
                break;
            default:
                $annot_func$5Frame handleState = new $annot_func$5Frame();
                handleState._0 = value;
                handleState._2 = key;
                handleState._3 = entry;
                handleState._4 = stored;
                handleState.state = state;
                // The push mirrors the earlier pop, leaving resumeIndex where it stood on entry.
                strand.frames[strand.resumeIndex++] = handleState;
                return value;
        }

        return value;
    }

    /**
     * Same two-call machine as $annot_func$1, paired with $annot_func$3 for the query entry and
     * $annot_func$5 for the return entry. A run that never yields goes through case 0, case 1 and
     * case 3, then returns from case 4 with both keys set.
     */
    public static MapValue $annot_func$4(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String paramName = null;
        FPValue<Object[], Object> queryFn = null;
        MapValue queryResult = null;
        String returnsName = null;
        FPValue<Object[], Object> returnsFn = null;
        MapValue returnsResult = null;

        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Restoring from the frame lets a resume at state 3 reuse returnsName and returnsFn
            // without rebuilding them in case 0.
            $annot_func$4Frame handleState = ($annot_func$4Frame) strand.frames[--strand.resumeIndex];
            paramName = handleState._2;
            queryFn = handleState._3;
            queryResult = handleState._4;
            returnsName = handleState._5;
            returnsFn = handleState._6;
            returnsResult = handleState._7;
            state = handleState.state;
        }
        MapValueImpl value = null;

        switch (state) {
            case 0:
                value = new MapValueImpl(new BMapType(BTypes.typeAny));
                paramName = "$param$.sqlQuery";
                // Wraps $annot_func$3$lambda$; calling apply with [strand] runs $annot_func$3 on
                // this same strand and returns its map as an Object, cast back to MapValue below.
                queryFn = new FPValue<>(jdbc_client::$annot_func$3$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                queryResult = (MapValue) queryFn.apply(new Object[] { strand });
                // Breaking here leaves state 1 for the frame, so the first call is the one
                // repeated.
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(value, paramName, queryResult);
                returnsName = "$returns$";
                returnsFn = new FPValue<>(jdbc_client::$annot_func$5$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 2:
            case 3:
                // From here on, a resume targets the second call.
                state = 3;
                returnsResult = (MapValue) returnsFn.apply(new Object[] { strand });
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(value, returnsName, returnsResult);
            case 4:
            case 5:
            case 6:
            case 7:
                // Both entries are in place on this path, so the map is returned without saving a
                // frame.
                return value;
            default:
                break;
        }
        // Any path that broke out of the switch ends here; the frame records state 1 or 3 for a
        // yield, or the unknown number that was restored.
        $annot_func$4Frame handleState = new $annot_func$4Frame();
        handleState._0 = value;
        handleState._2 = paramName;
        handleState._3 = queryFn;
        handleState._4 = queryResult;
        handleState._5 = returnsName;
        handleState._6 = returnsFn;
        handleState._7 = returnsResult;
        handleState.state = state;
        strand.frames[strand.resumeIndex++] = handleState;
        return value;
    }

    /**
     * Untainted builder whose map $annot_func$7 places under "$param$.sqlQuery" through
     * $annot_func$6$lambda$.
     */
    public static MapValue $annot_func$6(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object entry = null;
        boolean stored = false;

        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // The cast pins the top of strand.frames to this method's own frame type.
            $annot_func$6Frame handleState = ($annot_func$6Frame) strand.frames[--strand.resumeIndex];
            key = handleState._2;
            entry = handleState._3;
            stored = handleState._4;
            state = handleState.state;
        }
        MapValueImpl value = null;

        switch (state) {
            case 0:
                value = new MapValueImpl(new BMapType(BTypes.typeAny));
                // One store into the newly allocated map makes up the whole build.
                MapUtils.handleMapStore(value, "ballerina/builtin:untainted", true);
            case 1:
            case 2:
                break;
            case 3:
                break;
            default:
                $annot_func$6Frame handleState = new $annot_func$6Frame();
                handleState._0 = value;
                handleState._2 = key;
                handleState._3 = entry;
                handleState._4 = stored;
                handleState.state = state;
                strand.frames[strand.resumeIndex++] = handleState;
                return value;
        }

        return value;
    }

    /**
     * Single-call variant: the result map holds only "$param$.sqlQuery", mapped to the untainted
     * map from $annot_func$6, with no "$returns$" step. Its frame therefore carries three locals
     * instead of six, and states 2 to 5 all mean finished.
     */
    public static MapValue $annot_func$7(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String paramName = null;
        FPValue<Object[], Object> queryFn = null;
        MapValue queryResult = null;

        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // Restores the parameter name, the wrapped function and any result from before the
            // yield, plus the state.
            $annot_func$7Frame handleState = ($annot_func$7Frame) strand.frames[--strand.resumeIndex];
            paramName = handleState._2;
            queryFn = handleState._3;
            queryResult = handleState._4;
            state = handleState.state;
        }
        MapValueImpl value = null;

        switch (state) {
            case 0:
                value = new MapValueImpl(new BMapType(BTypes.typeAny));
                paramName = "$param$.sqlQuery";
                queryFn = new FPValue<>(jdbc_client::$annot_func$6$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                // The one resumable point in this method; 1 is the only state a yield can save.
                state = 1;
                queryResult = (MapValue) queryFn.apply(new Object[] { strand });
                // On a yield the store is skipped and control drops to the frame save with state
                // 1.
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(value, paramName, queryResult);
            // Cases 2 to 5 share the return, and the normal path falls in after the single store.
            // Example: with no yield the result is {"$param$.sqlQuery":
            // {"ballerina/builtin:untainted": true}}.
            case 2:
            case 3:
            case 4:
            case 5:
                return value;
            default:
                break;
        }
        // Saved for a yield at state 1 or for an unrecognised restored state: three locals plus
        // the map and the state.
        $annot_func$7Frame handleState = new $annot_func$7Frame();
        handleState._0 = value;
        handleState._2 = paramName;
        handleState._3 = queryFn;
        handleState._4 = queryResult;
        handleState.state = state;
        strand.frames[strand.resumeIndex++] = handleState;
        return value;
    }

    /**
     * Untainted single-entry builder used by $annot_func$9 as its query-side value through
     * $annot_func$8$lambda$.
     */
    public static MapValue $annot_func$8(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object entry = null;
        boolean stored = false;

        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // When resumeIndex is positive, the frame on top must be of this method's frame type.
            $annot_func$8Frame handleState = ($annot_func$8Frame) strand.frames[--strand.resumeIndex];
            key = handleState._2;
            entry = handleState._3;
            stored = handleState._4;
            state = handleState.state;
        }
        MapValueImpl value = null;

        switch (state) {
            case 0:
                value = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(value, "ballerina/builtin:untainted", true);
            case 1:
            case 2:
                break;
            case 3:
                break;
            default:
                // The same balancing push as in the other flag builders: one pop, one push, stack
                // depth unchanged.
                $annot_func$8Frame handleState = new $annot_func$8Frame();
                handleState._0 = value;
                handleState._2 = key;
                handleState._3 = entry;
                handleState._4 = stored;
                handleState.state = state;
                strand.frames[strand.resumeIndex++] = handleState;
                return value;
        }

        return value;
    }

    /**
     * Mirrors $annot_func$7 with $annot_func$8 as the source of the single "$param$.sqlQuery"
     * entry; the finished map has exactly one key.
     */
    public static MapValue $annot_func$9(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String paramName = null;
        FPValue<Object[], Object> queryFn = null;
        MapValue queryResult = null;

        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            $annot_func$9Frame handleState = ($annot_func$9Frame) strand.frames[--strand.resumeIndex];
            paramName = handleState._2;
            queryFn = handleState._3;
            queryResult = handleState._4;
            state = handleState.state;
        }
        MapValueImpl value = null;

        switch (state) {
            case 0:
                value = new MapValueImpl(new BMapType(BTypes.typeAny));
                paramName = "$param$.sqlQuery";
                // The function type lists no parameters; the strand still travels inside the
                // Object array handed to apply.
                queryFn = new FPValue<>(jdbc_client::$annot_func$8$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                // The result is cast to MapValue; a return that is not a map would throw
                // ClassCastException here.
                queryResult = (MapValue) queryFn.apply(new Object[] { strand });
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(value, paramName, queryResult);
            case 2:
            case 3:
            case 4:
            case 5:
                return value;
            default:
                break;
        }
        // Frame save for the yield case, holding state 1 so that the next call re-runs queryFn.
        $annot_func$9Frame handleState = new $annot_func$9Frame();
        handleState._0 = value;
        handleState._2 = paramName;
        handleState._3 = queryFn;
        handleState._4 = queryResult;
        handleState.state = state;
        strand.frames[strand.resumeIndex++] = handleState;
        return value;
    }

    /**
     * Untainted builder feeding "$param$.sqlQuery" in $annot_func$21 through
     * $annot_func$20$lambda$.
     */
    public static MapValue $annot_func$20(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {});
        // Cancellation wins over any saved state: the check comes before the frame pop, so a
        // cancelled strand keeps its frame on the stack.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object entry = null;
        boolean stored = false;

        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            $annot_func$20Frame handleState = ($annot_func$20Frame) strand.frames[--strand.resumeIndex];
            key = handleState._2;
            entry = handleState._3;
            stored = handleState._4;
            state = handleState.state;
        }
        MapValueImpl value = null;

        switch (state) {
            case 0:
                value = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(value, "ballerina/builtin:untainted", true);
            case 1:
            case 2:
                break;
            case 3:
                break;
            default:
                $annot_func$20Frame handleState = new $annot_func$20Frame();
                handleState._0 = value;
                handleState._2 = key;
                handleState._3 = entry;
                handleState._4 = stored;
                handleState.state = state;
                strand.frames[strand.resumeIndex++] = handleState;
                return value;
        }

        return value;
    }

    /**
     * Tainted builder feeding "$returns$" in $annot_func$21 through $annot_func$22$lambda$.
     */
    public static MapValue $annot_func$22(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object entry = null;
        boolean stored = false;

        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // A resumeIndex above zero is the only signal used to decide whether to pop; the state
            // itself comes from the frame.
            $annot_func$22Frame handleState = ($annot_func$22Frame) strand.frames[--strand.resumeIndex];
            key = handleState._2;
            entry = handleState._3;
            stored = handleState._4;
            state = handleState.state;
        }
        MapValueImpl value = null;

        switch (state) {
            case 0:
                value = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(value, "ballerina/builtin:tainted", true);
            case 1:
            case 2:
                break;
            case 3:
                break;
            default:
                $annot_func$22Frame handleState = new $annot_func$22Frame();
                handleState._0 = value;
                handleState._2 = key;
                handleState._3 = entry;
                handleState._4 = stored;
                handleState.state = state;
                strand.frames[strand.resumeIndex++] = handleState;
                return value;
        }

        return value;
    }

    /**
     * Two-call builder pairing $annot_func$20 (untainted, under "$param$.sqlQuery") with
     * $annot_func$22 (tainted, under "$returns$"). The flow matches $annot_func$1: the calls run
     * in that order, each followed by a yield check, and a frame is pushed whenever the switch is
     * left by break.
     */
    public static MapValue $annot_func$21(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String paramName = null;
        FPValue<Object[], Object> queryFn = null;
        MapValue queryResult = null;
        String returnsName = null;
        FPValue<Object[], Object> returnsFn = null;
        MapValue returnsResult = null;

        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            $annot_func$21Frame handleState = ($annot_func$21Frame) strand.frames[--strand.resumeIndex];
            paramName = handleState._2;
            queryFn = handleState._3;
            queryResult = handleState._4;
            returnsName = handleState._5;
            returnsFn = handleState._6;
            returnsResult = handleState._7;
            state = handleState.state;
        }
        MapValueImpl value = null;

        switch (state) {
            case 0:
                value = new MapValueImpl(new BMapType(BTypes.typeAny));
                // Every nesting builder uses this same parameter key; only the inner builder
                // differs.
                paramName = "$param$.sqlQuery";
                queryFn = new FPValue<>(jdbc_client::$annot_func$20$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                queryResult = (MapValue) queryFn.apply(new Object[] { strand });
                // Nothing has been stored yet at this point; the frame saved below keeps state 1
                // and the return-side locals still null.
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(value, paramName, queryResult);
                returnsName = "$returns$";
                returnsFn = new FPValue<>(jdbc_client::$annot_func$22$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 2:
            case 3:
                // Setting state 3 before the call means a yield after $annot_func$22 is resumed at
                // this call, not at the first.
                state = 3;
                returnsResult = (MapValue) returnsFn.apply(new Object[] { strand });
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(value, returnsName, returnsResult);
            case 4:
            case 5:
            case 6:
            case 7:
                return value;
            default:
                break;
        }
        // Six locals, the map and the state go into the frame, and the push raises resumeIndex by
        // one.
        $annot_func$21Frame handleState = new $annot_func$21Frame();
        handleState._0 = value;
        handleState._2 = paramName;
        handleState._3 = queryFn;
        handleState._4 = queryResult;
        handleState._5 = returnsName;
        handleState._6 = returnsFn;
        handleState._7 = returnsResult;
        handleState.state = state;
        strand.frames[strand.resumeIndex++] = handleState;
        return value;
    }

    /**
     * Untainted builder, the query side of $annot_func$24 via $annot_func$23$lambda$.
     */
    public static MapValue $annot_func$23(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object entry = null;
        boolean stored = false;

        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            $annot_func$23Frame handleState = ($annot_func$23Frame) strand.frames[--strand.resumeIndex];
            key = handleState._2;
            entry = handleState._3;
            stored = handleState._4;
            state = handleState.state;
        }
        MapValueImpl value = null;

        switch (state) {
            case 0:
                value = new MapValueImpl(new BMapType(BTypes.typeAny));
                // Example: a fresh call returns {"ballerina/builtin:untainted": true}; no key can
                // be overwritten because the map is new.
                MapUtils.handleMapStore(value, "ballerina/builtin:untainted", true);
            case 1:
            case 2:
                break;
            case 3:
                break;
            default:
                $annot_func$23Frame handleState = new $annot_func$23Frame();
                handleState._0 = value;
                handleState._2 = key;
                handleState._3 = entry;
                handleState._4 = stored;
                handleState.state = state;
                strand.frames[strand.resumeIndex++] = handleState;
                return value;
        }

        return value;
    }

    /**
     * Tainted builder, the return side of $annot_func$24 via $annot_func$25$lambda$.
     */
    public static MapValue $annot_func$25(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object entry = null;
        boolean stored = false;

        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            $annot_func$25Frame handleState = ($annot_func$25Frame) strand.frames[--strand.resumeIndex];
            key = handleState._2;
            entry = handleState._3;
            stored = handleState._4;
            state = handleState.state;
        }
        MapValueImpl value = null;

        switch (state) {
            case 0:
                value = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(value, "ballerina/builtin:tainted", true);
            case 1:
            case 2:
                break;
            case 3:
                break;
            default:
                // Pushed only for a state outside 0 to 3.
                $annot_func$25Frame handleState = new $annot_func$25Frame();
                handleState._0 = value;
                handleState._2 = key;
                handleState._3 = entry;
                handleState._4 = stored;
                handleState.state = state;
                strand.frames[strand.resumeIndex++] = handleState;
                return value;
        }

        return value;
    }

    /**
     * Two-call builder pairing $annot_func$23 and $annot_func$25 under "$param$.sqlQuery" and
     * "$returns$". Trace with no yields: state 0 allocates and wraps, state 1 stores the untainted
     * map, state 3 stores the tainted map, and case 4 returns the outer map with two entries.
     */
    public static MapValue $annot_func$24(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String paramName = null;
        FPValue<Object[], Object> queryFn = null;
        MapValue queryResult = null;
        String returnsName = null;
        FPValue<Object[], Object> returnsFn = null;
        MapValue returnsResult = null;

        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            $annot_func$24Frame handleState = ($annot_func$24Frame) strand.frames[--strand.resumeIndex];
            paramName = handleState._2;
            queryFn = handleState._3;
            queryResult = handleState._4;
            returnsName = handleState._5;
            returnsFn = handleState._6;
            returnsResult = handleState._7;
            state = handleState.state;
        }
        MapValueImpl value = null;

        switch (state) {
            case 0:
                value = new MapValueImpl(new BMapType(BTypes.typeAny));
                paramName = "$param$.sqlQuery";
                queryFn = new FPValue<>(jdbc_client::$annot_func$23$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                queryResult = (MapValue) queryFn.apply(new Object[] { strand });
                // A yield after the first call saves state 1 while returnsFn is still null; it is
                // built on the way to the second call once the repeated first call completes.
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(value, paramName, queryResult);
                returnsName = "$returns$";
                returnsFn = new FPValue<>(jdbc_client::$annot_func$25$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 2:
            case 3:
                state = 3;
                returnsResult = (MapValue) returnsFn.apply(new Object[] { strand });
                // A yield here saves state 3 with both function values, so the resume calls
                // returnsFn directly.
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(value, returnsName, returnsResult);
            case 4:
            case 5:
            case 6:
            case 7:
                return value;
            default:
                break;
        }
        $annot_func$24Frame handleState = new $annot_func$24Frame();
        handleState._0 = value;
        handleState._2 = paramName;
        handleState._3 = queryFn;
        handleState._4 = queryResult;
        handleState._5 = returnsName;
        handleState._6 = returnsFn;
        handleState._7 = returnsResult;
        handleState.state = state;
        strand.frames[strand.resumeIndex++] = handleState;
        return value;
    }

    /**
     * Untainted builder used by $annot_func$27 through $annot_func$26$lambda$.
     */
    public static MapValue $annot_func$26(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object entry = null;
        boolean stored = false;

        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            $annot_func$26Frame handleState = ($annot_func$26Frame) strand.frames[--strand.resumeIndex];
            key = handleState._2;
            entry = handleState._3;
            stored = handleState._4;
            state = handleState.state;
        }
        MapValueImpl value = null;

        switch (state) {
            case 0:
                value = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(value, "ballerina/builtin:untainted", true);
            case 1:
            case 2:
                break;
            case 3:
                break;
            default:
                $annot_func$26Frame handleState = new $annot_func$26Frame();
                handleState._0 = value;
                handleState._2 = key;
                handleState._3 = entry;
                handleState._4 = stored;
                handleState.state = state;
                strand.frames[strand.resumeIndex++] = handleState;
                return value;
        }

        return value;
    }

    /**
     * Single-entry nesting builder with $annot_func$26 as its only source; like $annot_func$7, it
     * never builds a "$returns$" entry.
     */
    public static MapValue $annot_func$27(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String paramName = null;
        FPValue<Object[], Object> queryFn = null;
        MapValue queryResult = null;

        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            $annot_func$27Frame handleState = ($annot_func$27Frame) strand.frames[--strand.resumeIndex];
            paramName = handleState._2;
            queryFn = handleState._3;
            queryResult = handleState._4;
            state = handleState.state;
        }
        MapValueImpl value = null;

        switch (state) {
            case 0:
                value = new MapValueImpl(new BMapType(BTypes.typeAny));
                paramName = "$param$.sqlQuery";
                queryFn = new FPValue<>(jdbc_client::$annot_func$26$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                // Calling through the FPValue passes the strand as args[0], which the adapter
                // casts back.
                queryResult = (MapValue) queryFn.apply(new Object[] { strand });
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(value, paramName, queryResult);
            case 2:
            case 3:
            case 4:
            case 5:
                return value;
            default:
                break;
        }
        $annot_func$27Frame handleState = new $annot_func$27Frame();
        handleState._0 = value;
        handleState._2 = paramName;
        handleState._3 = queryFn;
        handleState._4 = queryResult;
        handleState.state = state;
        strand.frames[strand.resumeIndex++] = handleState;
        return value;
    }

    /**
     * Untainted builder used by $annot_func$29 through $annot_func$28$lambda$.
     */
    public static MapValue $annot_func$28(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String key = null;
        Object entry = null;
        boolean stored = false;

        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            $annot_func$28Frame handleState = ($annot_func$28Frame) strand.frames[--strand.resumeIndex];
            key = handleState._2;
            entry = handleState._3;
            stored = handleState._4;
            state = handleState.state;
        }
        MapValueImpl value = null;

        switch (state) {
            case 0:
                value = new MapValueImpl(new BMapType(BTypes.typeAny));
                MapUtils.handleMapStore(value, "ballerina/builtin:untainted", true);
            case 1:
            case 2:
                break;
            case 3:
                break;
            default:
                $annot_func$28Frame handleState = new $annot_func$28Frame();
                handleState._0 = value;
                handleState._2 = key;
                handleState._3 = entry;
                handleState._4 = stored;
                handleState.state = state;
                strand.frames[strand.resumeIndex++] = handleState;
                return value;
        }

        return value;
    }

    /**
     * Single-entry builder with $annot_func$28 as its source, giving {"$param$.sqlQuery":
     * {"ballerina/builtin:untainted": true}} when nothing yields.
     */
    public static MapValue $annot_func$29(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String paramName = null;
        FPValue<Object[], Object> queryFn = null;
        MapValue queryResult = null;

        int state = 0;
        // resume from the frame saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            $annot_func$29Frame handleState = ($annot_func$29Frame) strand.frames[--strand.resumeIndex];
            paramName = handleState._2;
            queryFn = handleState._3;
            queryResult = handleState._4;
            state = handleState.state;
        }
        MapValueImpl value = null;

        switch (state) {
            case 0:
                value = new MapValueImpl(new BMapType(BTypes.typeAny));
                paramName = "$param$.sqlQuery";
                queryFn = new FPValue<>(jdbc_client::$annot_func$28$lambda$,
                        new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));
            case 1:
                state = 1;
                queryResult = (MapValue) queryFn.apply(new Object[] { strand });
                if (strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(value, paramName, queryResult);
            case 2:
            case 3:
            case 4:
            case 5:
                return value;
            default:
                break;
        }
        // The saved state is 1 after a yield, so the resumed call re-runs queryFn with the
        // restored paramName.
        $annot_func$29Frame handleState = new $annot_func$29Frame();
        handleState._0 = value;
        handleState._2 = paramName;
        handleState._3 = queryFn;
        handleState._4 = queryResult;
        handleState.state = state;
        strand.frames[strand.resumeIndex++] = handleState;
        return value;
    }

    /**
     * Adapts $annot_func$0 to the Object[]-to-Object shape that FPValue wraps; args[0] must be the
     * Strand, so an empty array throws ArrayIndexOutOfBoundsException and a first element that is
     * not a Strand throws ClassCastException.
     */
    public static Object $annot_func$0$lambda$(Object[] args) {
        return $annot_func$0((Strand) args[0]);
    }

    /**
     * Adapter for the tainted builder $annot_func$2; every apply call in this class passes a
     * one-element array holding the calling strand.
     */
    public static Object $annot_func$2$lambda$(Object[] args) {
        return $annot_func$2((Strand) args[0]);
    }

    /**
     * Unpacks the strand for $annot_func$3; elements past index 0 are ignored.
     */
    public static Object $annot_func$3$lambda$(Object[] args) {
        return $annot_func$3((Strand) args[0]);
    }

    /**
     * Adapter for $annot_func$5, returning its MapValue as a plain Object for apply.
     */
    public static Object $annot_func$5$lambda$(Object[] args) {
        return $annot_func$5((Strand) args[0]);
    }

    /**
     * Adapter for $annot_func$6, the query source of $annot_func$7.
     */
    public static Object $annot_func$6$lambda$(Object[] args) {
        return $annot_func$6((Strand) args[0]);
    }

    /**
     * Adapter for $annot_func$8, the query source of $annot_func$9.
     */
    public static Object $annot_func$8$lambda$(Object[] args) {
        return $annot_func$8((Strand) args[0]);
    }

    /**
     * Adapter for $annot_func$20, wrapped in $annot_func$21 for the query entry.
     */
    public static Object $annot_func$20$lambda$(Object[] args) {
        return $annot_func$20((Strand) args[0]);
    }

    /**
     * Adapter for $annot_func$22, the return source of $annot_func$21.
     */
    public static Object $annot_func$22$lambda$(Object[] args) {
        return $annot_func$22((Strand) args[0]);
    }

    /**
     * Adapter for $annot_func$23, wrapped in $annot_func$24 for the query entry.
     */
    public static Object $annot_func$23$lambda$(Object[] args) {
        return $annot_func$23((Strand) args[0]);
    }

    /**
     * Adapter for $annot_func$25, the return source of $annot_func$24.
     */
    public static Object $annot_func$25$lambda$(Object[] args) {
        return $annot_func$25((Strand) args[0]);
    }

    /**
     * Adapter for $annot_func$26, the query source of $annot_func$27.
     */
    public static Object $annot_func$26$lambda$(Object[] args) {
        return $annot_func$26((Strand) args[0]);
    }

    /**
     * Adapter for $annot_func$28, invoked from $annot_func$29 with the strand in slot 0.
     */
    public static Object $annot_func$28$lambda$(Object[] args) {
        return $annot_func$28((Strand) args[0]);
    }
}
