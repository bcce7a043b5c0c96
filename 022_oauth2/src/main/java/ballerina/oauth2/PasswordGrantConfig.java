/*
 * Builds a map value that receives its default entries at construction: clockSkew 0, retryRequest
 * true, credentialBearer, and a new ClientEndpointConfig under clientConfig. The constructor calls
 * __init_ on a new Strand right after super(type), so each instance built by it holds these four
 * entries once it returns. __init_ first checks for cancellation. When strand.resumeIndex is
 * positive, it pops a PasswordGrantConfig___init_Frame from strand.frames and restores its locals
 * and state. It then switches on state, and only state 0 writes anything.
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

public class PasswordGrantConfig extends MapValueImpl implements MapValue {
    
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[]{});
// A cancelled strand throws before any store, so the map is left with none of the four defaults.
if (strand.cancel) {
throw BallerinaErrors.createCancelledFutureError();
}
long i=0;
MapValue client = null;
String requestPath = null;
boolean isRetry = false;
MapValue headers = null;
String body = null;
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

// The pre-decrement pops the most recently pushed frame; if that frame is of another class, the
// cast throws ClassCastException.
PasswordGrantConfig___init_Frame __frame__ = (PasswordGrantConfig___init_Frame) strand.frames[--strand.resumeIndex];

i = __frame__._1;

client = __frame__._2;

requestPath = __frame__._3;

isRetry = __frame__._4;

headers = __frame__._5;

body = __frame__._6;

https = __frame__._7;

message = __frame__._8;

query = __frame__._9;

config = __frame__._10;

headerName = __frame__._11;

body2 = __frame__._12;

response = __frame__._13;

err = __frame__._14;

result = __frame__._15;

state = __frame__.state;
}
// These three are declared after the restore block, so they are not saved in the frame and start
// null on each call; only case 0 reads them.
BFiniteType type = null;
String bearer = null;
MapValue clientConfiguration = null;

switch (state) {
case 0:

		MapUtils.handleMapStore(this, "clockSkew", 0L);
MapUtils.handleMapStore(this, "retryRequest", true);
bearer = "AUTH_HEADER_BEARER";
Set bearerValues = new LinkedHashSet<>();
bearerValues.add("AUTH_HEADER_BEARER");
// The finite type's value set holds one string, the same string assigned to bearer, so bearer is a
// member of the type it is cast to just below.
type = new BFiniteType("$anonType$4", bearerValues);

		MapUtils.handleMapStore(this, "credentialBearer", TypeChecker.checkCast(bearer, type));
// A new ClientEndpointConfig is created on each call from the http module's ClientEndpointConfig
// type, so two instances never hold the same clientConfig object.
clientConfiguration = new ClientEndpointConfig(ballerina.http.___init.$type$ClientEndpointConfig);

		MapUtils.handleMapStore(this, "clientConfig", clientConfiguration);
return;
    // States 1 to 3 return without writing; this method never assigns them, so they arrive only
    // through a restored frame.
    case 1:
return;
    case 2:
return;
    case 3:
return;
    // Any other state pushes a frame using the same slot mapping the restore block reads, _1 for i
    // through _15 for result; the post-increment leaves resumeIndex pointing past it, ready for
    // the next pop.
    default:
// Suspend: save the locals and the state so the strand can resume here.
PasswordGrantConfig___init_Frame f = new PasswordGrantConfig___init_Frame();

f._1 = i;

f._2 = client;

f._3 = requestPath;

f._4 = isRetry;

f._5 = headers;

f._6 = body;

f._7 = https;

f._8 = message;

f._9 = query;

f._10 = config;

f._11 = headerName;

f._12 = body2;

f._13 = response;

f._14 = err;

f._15 = result;

f.state = state;

        strand.frames[strand.resumeIndex++] = f;
return;
     }
    }
    
    /**
     * super(type) must run first so the map exists before __init_ stores into it.
     */
    public PasswordGrantConfig(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
    
}
