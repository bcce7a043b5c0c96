/*
 * Builds a map-backed record whose initializer stores "clockSkew" as 0 and "jwtCache" as a new
 * Cache object, whose __init is called with a capacity of 1000. __init_ is resumable: it restores
 * twelve locals and its state from a JwtValidatorConfig___init_Frame when resumeIndex is positive.
 * After the switch, it pushes a fresh frame whenever control breaks out, either because the cache
 * call yielded or because the state was unknown. A normal run falls through to return with state
 * 5.
 */
package ballerina.jwt;

import ballerina.cache.Cache;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

public class JwtValidatorConfig extends MapValueImpl implements MapValue {

    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        long clockSkew = 0l;
        org.ballerinalang.jvm.values.MapValue map = null;
        String key = null;
        org.ballerinalang.jvm.values.ObjectValue jwtCache = null;
        org.ballerinalang.jvm.values.ObjectValue cache = null;
        org.ballerinalang.jvm.values.ObjectValue cacheRef = null;
        long capacity = 0l;
        java.lang.Object temp = null;
        org.ballerinalang.jvm.values.ObjectValue objectValue = null;
        org.ballerinalang.jvm.values.MapValue map1 = null;
        String text = null;
        java.lang.Object extra = null;
        int state = 0;
        // Resume from a saved frame if this strand was suspended earlier.
        if (strand.resumeIndex > 0) {
            JwtValidatorConfig___init_Frame frame =
                    (JwtValidatorConfig___init_Frame) strand.frames[--strand.resumeIndex];
            clockSkew = frame._1;
            map = frame._2;
            key = frame._3;
            jwtCache = frame._4;
            cache = frame._5;
            cacheRef = frame._6;
            capacity = frame._7;
            temp = frame._8;
            objectValue = frame._9;
            map1 = frame._10;
            text = frame._11;
            extra = frame._12;
            state = frame.state;
        }

        java.lang.Object temp1 = null;
        switch (state) {
        case 0:
            clockSkew = 0l;
            map = this;
            key = "clockSkew";
            MapUtils.handleMapStore(map, key, clockSkew);

            // The Cache is built from the cache module's object type. cacheRef is an alias for the
            // same object, so the value stored later under jwtCache is the one whose __init was
            // called.
            cache = new Cache((BObjectType) ballerina.cache.___init.$type$Cache);
            jwtCache = cache;
            cacheRef = jwtCache;
            capacity = 1000l;
            temp = null;
            
        // Case 1 is the re-entry point after a yield, so resuming repeats the __init call with the
        // restored cacheRef and capacity.
        case 1:
            state = 1;
            org.ballerinalang.jvm.values.ObjectValue cacheValue = ((org.ballerinalang.jvm.values.ObjectValue) cacheRef);
            // Arguments go by position: slot 2 carries capacity, which is 1000 on a first run, and
            // the other five slots are fixed literals passed as given.
            Object[] _temp1 = new Object[(int) 6L];
            _temp1[(int) 0L] = 0l;
            _temp1[(int) 1L] = false;
            _temp1[(int) 2L] = capacity;
            _temp1[(int) 3L] = true;
            _temp1[(int) 4L] = 0.0;
            _temp1[(int) 5L] = false;
            cacheValue.call(strand, "__init", _temp1);
            // The cache initializer suspended the strand; save state below.
            if (strand.yield) {
                break;
            }
            // The map gains jwtCache only once the cache call has returned without yielding.
            map1 = this;
            text = "jwtCache";
            MapUtils.handleMapStore(map1, text, jwtCache);
            temp1 = null;
            
        case 2:
            state = 2;
        case 3:
            state = 3;
        case 4:
            state = 4;
        case 5:
            state = 5;
            return;
        default:
            break;
        }
        // Reached only through a break. After a yield, state is still 1, so resuming re-enters
        // case 1.
        JwtValidatorConfig___init_Frame frame = new JwtValidatorConfig___init_Frame();
        frame._1 = clockSkew;
        frame._2 = map;
        frame._3 = key;
        frame._4 = ((org.ballerinalang.jvm.values.ObjectValue) jwtCache);
        frame._5 = ((org.ballerinalang.jvm.values.ObjectValue) cache);
        frame._6 = ((org.ballerinalang.jvm.values.ObjectValue) cacheRef);
        frame._7 = capacity;
        frame._8 = temp;
        frame._9 = ((org.ballerinalang.jvm.values.ObjectValue) objectValue);
        frame._10 = map1;
        frame._11 = text;
        frame._12 = extra;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    public JwtValidatorConfig(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
