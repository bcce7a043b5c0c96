/*
 * Creates the server-side secure socket settings map and stores its defaults during construction.
 * Store and certificate entries start empty or null, the cipher list is a fresh string array, and
 * session sharing is on. The stores are made by __init_, a resumable state machine. It pops a
 * ServiceSecureSocket___init_Frame from the strand to restore forty-three locals and its switch
 * state. When the state falls outside 0 to 3, it pushes one back and returns. Nested settings such
 * as trustStore, keyStore and ocspStapling are left null rather than built here.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class ServiceSecureSocket extends MapValueImpl implements MapValue {
    public void __init_(Strand strand) {

        // No channel details are registered; the array passed is empty.
        strand.updateChannelDetails(new ChannelDetails[0]);

        // Cancellation is tested before any default is written. A cancelled strand throws and none
        // of the twelve entries below are stored.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        Object value1 = null;
        Object value2 = null;
        MapValue map1 = null;
        String key1 = null;
        Object value3 = null;
        Object value4 = null;
        MapValue map2 = null;
        String key2 = null;
        String key3 = null;
        MapValue map3 = null;
        String key4 = null;
        String key5 = null;
        MapValue map4 = null;
        String key6 = null;
        String key7 = null;
        MapValue map5 = null;
        String key8 = null;
        String key9 = null;
        MapValue map6 = null;
        String key10 = null;
        Object value5 = null;
        Object value6 = null;
        MapValue map7 = null;
        String key11 = null;
        Object value7 = null;
        Object value8 = null;
        MapValue map8 = null;
        String key12 = null;
        ArrayValue array1 = null;
        long number1 = 0L;
        MapValue map9 = null;
        String key13 = null;
        String key14 = null;
        MapValue map10 = null;
        String key15 = null;
        boolean flag1 = false;
        MapValue map11 = null;
        String key16 = null;
        Object value9 = null;
        Object value10 = null;
        MapValue map12 = null;
        String key17 = null;
        Object value11 = null;
        int state = 0;

        // Resume from a saved frame if this strand was suspended
        if (strand.resumeIndex > 0) {
            // The pre-decrement pops the frame on top of strand.frames. It pairs with the
            // post-increment push in the default branch, so the forty-three locals come back from
            // _1 to _43 in the order they were saved.
            ServiceSecureSocket___init_Frame frame = (ServiceSecureSocket___init_Frame) strand.frames[--strand.resumeIndex];

            value1 = frame._1;
            value2 = frame._2;
            map1 = frame._3;
            key1 = frame._4;
            value3 = frame._5;
            value4 = frame._6;
            map2 = frame._7;
            key2 = frame._8;
            key3 = frame._9;
            map3 = frame._10;
            key4 = frame._11;
            key5 = frame._12;
            map4 = frame._13;
            key6 = frame._14;
            key7 = frame._15;
            map5 = frame._16;
            key8 = frame._17;
            key9 = frame._18;
            map6 = frame._19;
            key10 = frame._20;
            value5 = frame._21;
            value6 = frame._22;
            map7 = frame._23;
            key11 = frame._24;
            value7 = frame._25;
            value8 = frame._26;
            map8 = frame._27;
            key12 = frame._28;
            array1 = frame._29;
            number1 = frame._30;
            map9 = frame._31;
            key13 = frame._32;
            key14 = frame._33;
            map10 = frame._34;
            key15 = frame._35;
            flag1 = frame._36;
            map11 = frame._37;
            key16 = frame._38;
            value9 = frame._39;
            value10 = frame._40;
            map12 = frame._41;
            key17 = frame._42;
            value11 = frame._43;

            state = frame.state;
        }

        Object ret = null;
        // A new call has state 0. It runs the twelve stores, falls through cases 1 and 2, and
        // breaks. A restored 1, 2 or 3 skips every store. Any other state goes to default, which
        // saves a frame and returns early.
        switch (state) {
            case 0:
                {
                    // trustStore and keyStore start as null, so these nested store settings are
                    // absent until a caller provides them.
                    MapUtils.handleMapStore(this, "trustStore", null);
                    MapUtils.handleMapStore(this, "keyStore", null);
                    // The file, password and client-verification entries start as empty strings
                    // rather than null. Code reading them gets a String, not a missing value.
                    MapUtils.handleMapStore(this, "certFile", "");
                    MapUtils.handleMapStore(this, "keyFile", "");
                    MapUtils.handleMapStore(this, "keyPassword", "");
                    MapUtils.handleMapStore(this, "trustedCertFile", "");
                    // protocol and certValidation start as null, like the other nested settings.
                    MapUtils.handleMapStore(this, "protocol", null);
                    MapUtils.handleMapStore(this, "certValidation", null);
                    // The string-typed ArrayValue is created anew on each run, so separate
                    // settings maps never share one cipher array. Changing one instance's ciphers
                    // does not affect another's.
                    MapUtils.handleMapStore(this, "ciphers",
                            new ArrayValue(new BArrayType(BTypes.typeString, -1), -1L));
                    MapUtils.handleMapStore(this, "sslVerifyClient", "");
                    // shareSession is the only entry given a true default; it is stored as a boxed
                    // Boolean.
                    MapUtils.handleMapStore(this, "shareSession", true);
                    // ocspStapling starts as null, so stapling settings are absent unless a caller
                    // fills in a nested map.
                    MapUtils.handleMapStore(this, "ocspStapling", null);
                    Object unusedValue = null;
                    int step = 0;
                }
            case 1:
                {
                    int step = 1;
                }
            case 2:
                {
                    int step = 2;
                    break;
                }
            case 3:
                break;
            default:
                {
                    // Save locals so the strand can resume later
                    ServiceSecureSocket___init_Frame frame = new ServiceSecureSocket___init_Frame();
                    // Copies the forty-three locals into _1 to _43 in the same order the restore
                    // reads them, and stores the state. The frame is then pushed with a
                    // post-increment so the next __init_ call on this strand resumes from it.
                    frame._1 = value1;
                    frame._2 = value2;
                    frame._3 = map1;
                    frame._4 = key1;
                    frame._5 = value3;
                    frame._6 = value4;
                    frame._7 = map2;
                    frame._8 = key2;
                    frame._9 = key3;
                    frame._10 = map3;
                    frame._11 = key4;
                    frame._12 = key5;
                    frame._13 = map4;
                    frame._14 = key6;
                    frame._15 = key7;
                    frame._16 = map5;
                    frame._17 = key8;
                    frame._18 = key9;
                    frame._19 = map6;
                    frame._20 = key10;
                    frame._21 = value5;
                    frame._22 = value6;
                    frame._23 = map7;
                    frame._24 = key11;
                    frame._25 = value7;
                    frame._26 = value8;
                    frame._27 = map8;
                    frame._28 = key12;
                    frame._29 = array1;
                    frame._30 = number1;
                    frame._31 = map9;
                    frame._32 = key13;
                    frame._33 = key14;
                    frame._34 = map10;
                    frame._35 = key15;
                    frame._36 = flag1;
                    frame._37 = map11;
                    frame._38 = key16;
                    frame._39 = value9;
                    frame._40 = value10;
                    frame._41 = map12;
                    frame._42 = key17;
                    frame._43 = value11;
                    frame.state = state;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }

        int step = 3;
    }

    public ServiceSecureSocket(BType type) {
        super(type);

        // Initialisation runs inside the constructor on a newly made Strand and Scheduler. A map
        // that starts from state 0 has all twelve defaults in place when construction returns.
        __init_(new Strand(new Scheduler(4, false)));
    }
}
