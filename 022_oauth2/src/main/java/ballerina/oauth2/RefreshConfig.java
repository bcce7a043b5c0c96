/*
 * Builds a map value whose construction stores two entries: credentialBearer, cast to a finite
 * type with one member, and a new ClientEndpointConfig under clientConfig. Unlike
 * PasswordGrantConfig, it writes no clockSkew or retryRequest. The constructor runs __init_ on a
 * new Strand after super(type). __init_ checks for cancellation, restores its locals and state
 * from a popped RefreshConfig___init_Frame when resumeIndex is positive, and stores only in state
 * 0.
 */
package ballerina.oauth2;

import ballerina.http.ClientEndpointConfig;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class RefreshConfig extends MapValueImpl implements MapValue {
    
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[]{});
// Throwing here leaves the map without either entry.
if (strand.cancel) {
throw BallerinaErrors.createCancelledFutureError();
}
Object https = null;
Object message = null;
String err = null;
MapValue config = null;
MapValue body2 = null;
MapValue response = null;
String query = null;
String headerName = null;
Object result = null;
int state = 0;
// Restore the locals saved by an earlier suspension of this strand.
if (strand.resumeIndex > 0) {

// resumeIndex is decremented before the read, so this takes the frame most recently pushed by the
// default branch.
RefreshConfig___init_Frame __frame__ = (RefreshConfig___init_Frame) strand.frames[--strand.resumeIndex];

https = __frame__._1;

message = __frame__._2;

query = __frame__._3;

config = __frame__._4;

headerName = __frame__._5;

body2 = __frame__._6;

response = __frame__._7;

err = __frame__._8;

result = __frame__._9;

state = __frame__.state;
}
// These locals are outside the frame and reset to null on each call; only case 0 reads them.
BFiniteType type = null;
String bearer = null;
MapValue clientConfiguration = null;

switch (state) {
case 0:

		bearer = "AUTH_HEADER_BEARER";
Set bearerValues = new LinkedHashSet<>();
bearerValues.add("AUTH_HEADER_BEARER");
// The value set contains only the string that bearer holds, so bearer belongs to the type it is
// cast to below.
type = new BFiniteType("$anonType$4", bearerValues);

		MapUtils.handleMapStore(this, "credentialBearer", TypeChecker.checkCast(bearer, type));
clientConfiguration = new ClientEndpointConfig(ballerina.http.___init.$type$ClientEndpointConfig);

		MapUtils.handleMapStore(this, "clientConfig", clientConfiguration);
return;
    // States 1 to 3 end the call without writing anything.
    case 1:
return;
    case 2:
return;
    case 3:
return;
    // Other states push a frame with the restore block's mapping: _1 for https through _9 for
    // result, then state.
    default:
// Suspend: save the locals and the state so the strand can resume here.
RefreshConfig___init_Frame f = new RefreshConfig___init_Frame();

f._1 = https;

f._2 = message;

f._3 = query;

f._4 = config;

f._5 = headerName;

f._6 = body2;

f._7 = response;

f._8 = err;

f._9 = result;

f.state = state;

        strand.frames[strand.resumeIndex++] = f;
return;
     }
    }
    
    /**
     * The two entries exist as soon as this constructor returns, because __init_ runs on its own
     * new Strand before it returns.
     */
    public RefreshConfig(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
    
}
