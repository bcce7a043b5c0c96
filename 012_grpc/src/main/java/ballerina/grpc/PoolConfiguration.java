/*
 * Builds a map-backed record of four connection-pool settings. Each setting is read as an integer
 * from configuration under a b7a.http.pool key, with a fallback default, and is then stored into
 * this map under its field name. The constructor runs __init_ on a new Strand. __init_ is a
 * resumable state machine: if a configuration read makes the strand yield, the locals and the
 * current state are pushed onto strand.frames, and a later call pops them and re-enters at that
 * same read. The reads run in a fixed order: active connections, idle connections, wait time, then
 * streams per connection.
 */
package ballerina.grpc;

import ballerina.config.config;

import org.ballerinalang.jvm.values.MapValueImpl;

public class PoolConfiguration extends MapValueImpl implements org.ballerinalang.jvm.values.MapValue {
    /**
     * Can be called more than once on the same strand. A fresh call starts at state 0, and a call
     * after a yield resumes from the frame on top of strand.frames. It returns normally only
     * through case 11; any break out of the switch leaves a saved frame behind.
     */
    public void __init_(org.ballerinalang.jvm.Strand strand) {
        strand.updateChannelDetails(new org.ballerinalang.jvm.values.ChannelDetails[]{});
        // A cancelled strand throws here, before any frame is popped or any field is stored.
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        java.lang.String maxActiveConnectionsKey = null;
        long maxActiveConnectionsDefault = 0L;
        long maxActiveConnections = 0L;
        org.ballerinalang.jvm.values.MapValue maxActiveConnectionsTarget = null;
        java.lang.String maxActiveConnectionsField = null;
        java.lang.String maxIdleConnectionsKey = null;
        long maxIdleConnectionsDefault = 0L;
        long maxIdleConnections = 0L;
        org.ballerinalang.jvm.values.MapValue maxIdleConnectionsTarget = null;
        java.lang.String maxIdleConnectionsField = null;
        java.lang.String waitTimeKey = null;
        long waitTimeDefault = 0L;
        long waitTime = 0L;
        org.ballerinalang.jvm.values.MapValue waitTimeTarget = null;
        java.lang.String waitTimeField = null;
        java.lang.String maxActiveStreamsKey = null;
        long maxActiveStreamsDefault = 0L;
        long maxActiveStreams = 0L;
        org.ballerinalang.jvm.values.MapValue maxActiveStreamsTarget = null;
        java.lang.String maxActiveStreamsField = null;
        java.lang.Object returnValue = null;
        // state names the resume point: 1, 3, 5 and 7 are the four configuration reads, and case
        // 11 is the finished exit.
        int state = 0;
        // Restore locals saved when the strand last yielded
        if (strand.resumeIndex > 0) {
            // The pre-decrement pairs with the post-increment push at the end of the method, so
            // frames act as a stack and the top one is the frame this method saved.
            PoolConfiguration___init_Frame frame = (PoolConfiguration___init_Frame) strand.frames[--strand.resumeIndex];
            maxActiveConnectionsKey = frame._1;
            maxActiveConnectionsDefault = frame._2;
            maxActiveConnections = frame._3;
            maxActiveConnectionsTarget = frame._4;
            maxActiveConnectionsField = frame._5;
            maxIdleConnectionsKey = frame._6;
            maxIdleConnectionsDefault = frame._7;
            maxIdleConnections = frame._8;
            maxIdleConnectionsTarget = frame._9;
            maxIdleConnectionsField = frame._10;
            waitTimeKey = frame._11;
            waitTimeDefault = frame._12;
            waitTime = frame._13;
            waitTimeTarget = frame._14;
            waitTimeField = frame._15;
            maxActiveStreamsKey = frame._16;
            maxActiveStreamsDefault = frame._17;
            maxActiveStreams = frame._18;
            maxActiveStreamsTarget = frame._19;
            maxActiveStreamsField = frame._20;
            returnValue = frame._21;
            state = frame.state;
        }
        java.lang.Object result = null;
        // On the normal path the cases have no breaks between them, so control falls from the
        // matched case through every later one. For example, entering at state 3 skips the first
        // read and store and continues from the idle-connections read.
        switch (state) {
            case 0: {
                maxActiveConnectionsKey = "b7a.http.pool.maxActiveConnections";
                maxActiveConnectionsDefault = (long) -1;
                int count = 0;
            }
            case 1:
                // state is set before the call so that, if getAsInt yields, the saved frame points
                // back at this same read and not the one after it.
                state = 1;
                // The key and the default of -1 come from case 0 on a fresh call. On resume, case
                // 0 is skipped and both come back from the frame.
                maxActiveConnections = config.getAsInt(strand, maxActiveConnectionsKey, true, maxActiveConnectionsDefault, true);
                // After a yield the value just read is not stored. break goes to the frame save,
                // and the read is repeated on resume.
                if (strand.yield) {
                    break;
                }
                
                
                maxActiveConnectionsTarget = this;
                maxActiveConnectionsField = "maxActiveConnections";
                // Writes the value into this record itself, under the same name that the later
                // getters of the map will use.
                org.ballerinalang.jvm.MapUtils.handleMapStore(maxActiveConnectionsTarget, maxActiveConnectionsField, maxActiveConnections);
                maxIdleConnectionsKey = "b7a.http.pool.maxIdleConnections";
                // The key and default for the next read are set before case 3 is reached, so a
                // resume at case 3 finds them restored from the frame.
                maxIdleConnectionsDefault = (long) 1000;
            case 2: {
                int count = 2;
            }
            case 3:
                state = 3;
                maxIdleConnections = config.getAsInt(strand, maxIdleConnectionsKey, true, maxIdleConnectionsDefault, true);
                if (strand.yield) {
                    break;
                }
                
                
                maxIdleConnectionsTarget = this;
                maxIdleConnectionsField = "maxIdleConnections";
                org.ballerinalang.jvm.MapUtils.handleMapStore(maxIdleConnectionsTarget, maxIdleConnectionsField, maxIdleConnections);
                waitTimeKey = "b7a.http.pool.waitTimeinMillis";
                waitTimeDefault = (long) 60000;
            case 4: {
                int count = 4;
            }
            case 5:
                state = 5;
                // For example, if this read yields, state is 5 and the frame is pushed with
                // waitTimeKey and 60000 in it. The next __init_ call pops that frame, jumps to
                // case 5, repeats this read and then stores waitTimeinMillis.
                waitTime = config.getAsInt(strand, waitTimeKey, true, waitTimeDefault, true);
                if (strand.yield) {
                    break;
                }
                
                
                waitTimeTarget = this;
                waitTimeField = "waitTimeinMillis";
                org.ballerinalang.jvm.MapUtils.handleMapStore(waitTimeTarget, waitTimeField, waitTime);
                maxActiveStreamsKey = "b7a.http.pool.maxActiveStreamsPerConnection";
                maxActiveStreamsDefault = (long) 50;
            case 6: {
                int count = 6;
            }
            case 7: {
                state = 7;
                maxActiveStreams = config.getAsInt(strand, maxActiveStreamsKey, true, maxActiveStreamsDefault, true);
                if (strand.yield) {
                    break;
                }
                
                
                // Unlike the earlier stores, the target and field name are passed straight in, so
                // maxActiveStreamsTarget and maxActiveStreamsField stay null in any saved frame.
                org.ballerinalang.jvm.MapUtils.handleMapStore(this, "maxActiveStreamsPerConnection", maxActiveStreams);
                java.lang.Object returned = null;
            }
            case 8: {
                int count = 8;
            }
            case 9: {
                int count = 9;
            }
            case 10: {
                int count = 10;
            }
            case 11: {
                int count = 11;
                // This is the only normal completion. It returns without pushing a frame, so
                // strand.frames keeps its state from after the pop.
                return;
            }
            default:
                // Reached only with a restored state outside 0 to 11; the frame is then saved
                // again with that same state.
                break;
        }
        // Save locals so the strand can resume here after yielding
        PoolConfiguration___init_Frame frame = new PoolConfiguration___init_Frame();
        frame._1 = maxActiveConnectionsKey;
        frame._2 = maxActiveConnectionsDefault;
        frame._3 = maxActiveConnections;
        frame._4 = maxActiveConnectionsTarget;
        frame._5 = maxActiveConnectionsField;
        frame._6 = maxIdleConnectionsKey;
        frame._7 = maxIdleConnectionsDefault;
        frame._8 = maxIdleConnections;
        frame._9 = maxIdleConnectionsTarget;
        frame._10 = maxIdleConnectionsField;
        frame._11 = waitTimeKey;
        frame._12 = waitTimeDefault;
        frame._13 = waitTime;
        frame._14 = waitTimeTarget;
        frame._15 = waitTimeField;
        frame._16 = maxActiveStreamsKey;
        frame._17 = maxActiveStreamsDefault;
        frame._18 = maxActiveStreams;
        frame._19 = maxActiveStreamsTarget;
        frame._20 = maxActiveStreamsField;
        frame._21 = returnValue;
        frame.state = state;
        // Stores at the current resumeIndex and then advances it, the inverse of the pop at the
        // start of the method.
        strand.frames[strand.resumeIndex++] = frame;
    }
    
    
    /**
     * The record is filled in during construction. __init_ runs on a new Strand over a new
     * Scheduler, and that strand is not kept after the call returns.
     */
    public PoolConfiguration(org.ballerinalang.jvm.types.BType type) {
        super(type);
        __init_(new org.ballerinalang.jvm.Strand(
                                            new org.ballerinalang.jvm.Scheduler(4, false)));
    }
}
