/*
 * Fills a map with ten connection-pool settings, each read from a configuration key with a
 * fallback default and stored under its own field name. __init_ performs the reads in a fixed
 * order through a switch whose cases double as resume points. Before each config call an odd state
 * is set, and if the call leaves the strand's yield flag raised, the switch breaks and every local
 * is saved into a PoolOptions___init_Frame pushed on the strand. A later __init_ call with a
 * positive resumeIndex pops that frame and reenters at the same call. Entries already stored stay
 * in this map, so only the pending read repeats.
 */
package caltelin.jdbc;

import ballerina.config.config;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class PoolOptions extends MapValueImpl implements MapValue {

    public void __init_(Strand $ballerina$strand) {
        $ballerina$strand.updateChannelDetails(new ChannelDetails[]{});
        // The cancel check comes before the frame pop, so a cancelled strand throws with its saved
        // frame still on the stack.
        if ($ballerina$strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        String initSqlKey = null;
        String initSqlDefault = null;
        String initSql = null;
        MapValue map1 = null;
        String initSqlField = null;
        String dsKey = null;
        String dsDefault = null;
        String dsClassName = null;
        MapValue map2 = null;
        String dsClassField = null;
        String autoCommitKey = null;
        boolean autoCommitDefault = false;
        boolean autoCommit = false;
        MapValue map3 = null;
        String autoCommitField = null;
        String xaKey = null;
        boolean xaDefault = false;
        boolean isXA = false;
        MapValue map4 = null;
        String isXAField = null;
        String maxPoolKey = null;
        long maxPoolDefault = 0L;
        long maxPoolSize = 0L;
        MapValue map5 = null;
        String maxPoolField = null;
        String connTimeoutKey = null;
        long connTimeoutDefault = 0L;
        long connTimeout = 0L;
        MapValue map6 = null;
        String connTimeoutField = null;
        String idleTimeoutKey = null;
        long idleTimeoutDefault = 0L;
        long idleTimeout = 0L;
        MapValue map7 = null;
        String idleTimeoutField = null;
        String minIdleKey = null;
        long minIdleDefault = 0L;
        long minIdle = 0L;
        MapValue map8 = null;
        String minIdleField = null;
        String maxLifeKey = null;
        long maxLifeDefault = 0L;
        long maxLife = 0L;
        MapValue map9 = null;
        String maxLifeField = null;
        String validationKey = null;
        long validationDefault = 0L;
        long validationTimeout = 0L;
        MapValue map10 = null;
        String unusedStr = null;
        Object unusedObj = null;
        int state = 0;
        // Resume from the frame saved when this strand was suspended
        if ($ballerina$strand.resumeIndex > 0) {
            // Pre-decrement pops the top frame, and a frame of another class in that slot fails
            // the cast. The restored keys and defaults let the resumed case reissue its config
            // call with the same arguments.
            PoolOptions___init_Frame frame = (PoolOptions___init_Frame) $ballerina$strand.frames[--$ballerina$strand.resumeIndex];
            initSqlKey = frame._1;
            initSqlDefault = frame._2;
            initSql = frame._3;
            map1 = frame._4;
            initSqlField = frame._5;
            dsKey = frame._6;
            dsDefault = frame._7;
            dsClassName = frame._8;
            map2 = frame._9;
            dsClassField = frame._10;
            autoCommitKey = frame._11;
            autoCommitDefault = frame._12;
            autoCommit = frame._13;
            map3 = frame._14;
            autoCommitField = frame._15;
            xaKey = frame._16;
            xaDefault = frame._17;
            isXA = frame._18;
            map4 = frame._19;
            isXAField = frame._20;
            maxPoolKey = frame._21;
            maxPoolDefault = frame._22;
            maxPoolSize = frame._23;
            map5 = frame._24;
            maxPoolField = frame._25;
            connTimeoutKey = frame._26;
            connTimeoutDefault = frame._27;
            connTimeout = frame._28;
            map6 = frame._29;
            connTimeoutField = frame._30;
            idleTimeoutKey = frame._31;
            idleTimeoutDefault = frame._32;
            idleTimeout = frame._33;
            map7 = frame._34;
            idleTimeoutField = frame._35;
            minIdleKey = frame._36;
            minIdleDefault = frame._37;
            minIdle = frame._38;
            map8 = frame._39;
            minIdleField = frame._40;
            maxLifeKey = frame._41;
            maxLifeDefault = frame._42;
            maxLife = frame._43;
            map9 = frame._44;
            maxLifeField = frame._45;
            validationKey = frame._46;
            validationDefault = frame._47;
            validationTimeout = frame._48;
            map10 = frame._49;
            unusedStr = frame._50;
            unusedObj = frame._51;
            state = frame.state;
        }
        // Each field is read from configuration; a yielding config call suspends and resumes at its state
        switch (state) {
            case 0:
                // State 0 is the fresh start: the first key and its empty-string default are set
                // here, and control falls into case 1.
                initSqlKey = "b7a.jdbc.connection.init.sql";
                initSqlDefault = "";
            case 1:
                // Setting the odd state before the call records where to resume: if getAsString
                // yields, the saved frame holds 1, and the next call jumps back here with
                // initSqlKey and initSqlDefault restored.
                state = 1;
                initSql = config.getAsString($ballerina$strand, initSqlKey, true, initSqlDefault, true);
                // On a yield the result is not stored; the break skips straight to the frame save
                // below the switch.
                if ($ballerina$strand.yield) {
                    break;
                }
                // map1 aliases this map, so the store lands in the PoolOptions value itself.
                map1 = this;
                initSqlField = "connectionInitSql";
                MapUtils.handleMapStore(map1, initSqlField, initSql);
                // The data source class name step mirrors the first one: the key, an empty-string
                // default, then the read at state 3.
                dsKey = "b7a.jdbc.datasource.class.name";
                dsDefault = "";
            // An even state such as 2 falls into the next odd case, which resets state before the
            // read. The key and default for that read then come from the restored frame, not from
            // the lines above.
            case 2:
            case 3:
                state = 3;
                dsClassName = config.getAsString($ballerina$strand, dsKey, true, dsDefault, true);
                if ($ballerina$strand.yield) {
                    break;
                }
                map2 = this;
                dsClassField = "dataSourceClassName";
                MapUtils.handleMapStore(map2, dsClassField, dsClassName);
                autoCommitKey = "b7a.jdbc.connection.auto.commit";
                // autoCommit defaults to true, while the XA flag read next defaults to false.
                autoCommitDefault = true;
            case 4:
            case 5:
                state = 5;
                autoCommit = config.getAsBoolean($ballerina$strand, autoCommitKey, true, autoCommitDefault, true);
                if ($ballerina$strand.yield) {
                    break;
                }
                map3 = this;
                autoCommitField = "autoCommit";
                // handleMapStore receives the primitive boolean autoboxed to Boolean; the long
                // reads below are autoboxed to Long the same way.
                MapUtils.handleMapStore(map3, autoCommitField, autoCommit);
                xaKey = "b7a.jdbc.xa.enabled";
                xaDefault = false;
            case 6:
            case 7:
                state = 7;
                isXA = config.getAsBoolean($ballerina$strand, xaKey, true, xaDefault, true);
                if ($ballerina$strand.yield) {
                    break;
                }
                map4 = this;
                isXAField = "isXA";
                MapUtils.handleMapStore(map4, isXAField, isXA);
                maxPoolKey = "b7a.jdbc.max.pool.size";
                maxPoolDefault = 15L;
            case 8:
            case 9:
                // Worked case: if the strand yields inside this getAsInt, state 9 is saved with
                // maxPoolKey and 15 in frame fields _21 and _22. On resume, case 9 repeats the
                // read with those values, and the four entries stored before it stay in the map.
                state = 9;
                maxPoolSize = config.getAsInt($ballerina$strand, maxPoolKey, true, maxPoolDefault, true);
                if ($ballerina$strand.yield) {
                    break;
                }
                map5 = this;
                maxPoolField = "maximumPoolSize";
                MapUtils.handleMapStore(map5, maxPoolField, maxPoolSize);
                connTimeoutKey = "b7a.jdbc.connection.time.out";
                connTimeoutDefault = 30000L;
            case 10:
            case 11:
                state = 11;
                connTimeout = config.getAsInt($ballerina$strand, connTimeoutKey, true, connTimeoutDefault, true);
                if ($ballerina$strand.yield) {
                    break;
                }
                map6 = this;
                connTimeoutField = "connectionTimeout";
                MapUtils.handleMapStore(map6, connTimeoutField, connTimeout);
                idleTimeoutKey = "b7a.jdbc.connection.idle.time.out";
                idleTimeoutDefault = 600000L;
            case 12:
            case 13:
                state = 13;
                idleTimeout = config.getAsInt($ballerina$strand, idleTimeoutKey, true, idleTimeoutDefault, true);
                if ($ballerina$strand.yield) {
                    break;
                }
                map7 = this;
                idleTimeoutField = "idleTimeout";
                MapUtils.handleMapStore(map7, idleTimeoutField, idleTimeout);
                minIdleKey = "b7a.jdbc.connection.min.idle.count";
                // minimumIdle gets the same default, 15, as maximumPoolSize.
                minIdleDefault = 15L;
            case 14:
            case 15:
                state = 15;
                minIdle = config.getAsInt($ballerina$strand, minIdleKey, true, minIdleDefault, true);
                if ($ballerina$strand.yield) {
                    break;
                }
                map8 = this;
                minIdleField = "minimumIdle";
                MapUtils.handleMapStore(map8, minIdleField, minIdle);
                maxLifeKey = "b7a.jdbc.connection.max.life.time";
                maxLifeDefault = 1800000L;
            case 16:
            case 17:
                state = 17;
                maxLife = config.getAsInt($ballerina$strand, maxLifeKey, true, maxLifeDefault, true);
                if ($ballerina$strand.yield) {
                    break;
                }
                map9 = this;
                maxLifeField = "maxLifetime";
                MapUtils.handleMapStore(map9, maxLifeField, maxLife);
                validationKey = "b7a.jdbc.validation.time.out";
                validationDefault = 5000L;
            case 18:
            case 19:
                state = 19;
                validationTimeout = config.getAsInt($ballerina$strand, validationKey, true, validationDefault, true);
                if ($ballerina$strand.yield) {
                    break;
                }
                MapUtils.handleMapStore(this, "validationTimeout", validationTimeout);
            case 20:
            case 21:
            case 22:
            case 23:
                // Reaching here, either from the last store or from a restored state of 20 to 23,
                // returns without saving a frame, so a finished run pushes nothing onto the
                // strand.
                return;
            default:
                // A restored state outside 0 to 23 breaks out and is saved again unchanged with
                // all its locals, which puts the frame back on the stack.
                break;
        }
        // Reached only through a break: each local is copied into its numbered slot in declaration
        // order, state included, and the frame is pushed at resumeIndex, which is then incremented
        // for the next pop.
        PoolOptions___init_Frame frame = new PoolOptions___init_Frame();
        frame._1 = initSqlKey;
        frame._2 = initSqlDefault;
        frame._3 = initSql;
        frame._4 = map1;
        frame._5 = initSqlField;
        frame._6 = dsKey;
        frame._7 = dsDefault;
        frame._8 = dsClassName;
        frame._9 = map2;
        frame._10 = dsClassField;
        frame._11 = autoCommitKey;
        frame._12 = autoCommitDefault;
        frame._13 = autoCommit;
        frame._14 = map3;
        frame._15 = autoCommitField;
        frame._16 = xaKey;
        frame._17 = xaDefault;
        frame._18 = isXA;
        frame._19 = map4;
        frame._20 = isXAField;
        frame._21 = maxPoolKey;
        frame._22 = maxPoolDefault;
        frame._23 = maxPoolSize;
        frame._24 = map5;
        frame._25 = maxPoolField;
        frame._26 = connTimeoutKey;
        frame._27 = connTimeoutDefault;
        frame._28 = connTimeout;
        frame._29 = map6;
        frame._30 = connTimeoutField;
        frame._31 = idleTimeoutKey;
        frame._32 = idleTimeoutDefault;
        frame._33 = idleTimeout;
        frame._34 = map7;
        frame._35 = idleTimeoutField;
        frame._36 = minIdleKey;
        frame._37 = minIdleDefault;
        frame._38 = minIdle;
        frame._39 = map8;
        frame._40 = minIdleField;
        frame._41 = maxLifeKey;
        frame._42 = maxLifeDefault;
        frame._43 = maxLife;
        frame._44 = map9;
        frame._45 = maxLifeField;
        frame._46 = validationKey;
        frame._47 = validationDefault;
        frame._48 = validationTimeout;
        frame._49 = map10;
        frame._50 = unusedStr;
        frame._51 = unusedObj;
        frame.state = state;
        $ballerina$strand.frames[$ballerina$strand.resumeIndex++] = frame;
    }

    public PoolOptions(BType type) {
        super(type);
        // The map type is set first, then __init_ runs on a new strand. If a config read yields
        // there, the constructor still returns, holding only the entries stored before that read.
        __init_(new Strand(new Scheduler(4, false)));
    }
}
