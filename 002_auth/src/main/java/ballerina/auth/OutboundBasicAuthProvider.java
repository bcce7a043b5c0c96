/*
 * Implements an outbound basic-auth provider object whose one field is a credential map. __init
 * stores the given credential through set, and generateToken later reads it back through get and
 * passes it to outbound_basic_auth_provider.getAuthTokenForBasicAuth, returning that token. Each
 * method is a resumable state machine: on entry it pops its own frame from the strand when
 * resumeIndex is above zero, and when it must suspend it pushes a frame holding its locals and
 * state number. The call method dispatches by name to these three methods, so __init must run
 * before generateToken or the credential passed on is null.
 */
package ballerina.auth;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class OutboundBasicAuthProvider extends AbstractObjectValue implements ObjectValue {

    /**
     * Read and written only through get and set under the name "credential"; it stays null until
     * __init runs.
     */
    MapValue credential;
    
    /**
     * Returns the token from getAuthTokenForBasicAuth, or null after saving a frame at state 1 if
     * the strand yielded during that call.
     */
    public Object generateToken(Strand strand){
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {throw BallerinaErrors.createCancelledFutureError();}

        MapValue credentialMap = null;
        ObjectValue provider = null;
        String fieldName = null;
        Object token = null;

        int __state__ = 0;
        if (strand.resumeIndex > 0) {
            OutboundBasicAuthProvider_generateTokenFrame frame = (OutboundBasicAuthProvider_generateTokenFrame) strand.frames[--strand.resumeIndex];
            credentialMap = frame._1;
            provider = frame._2;
            fieldName = frame._3;
            token = frame._4;
            __state__ = frame.state;
        }
        Object __returnval__ = null;

        switch (__state__) {
            case 0:
                // Case 0 falls through to case 1, so a first call fetches the credential and then
                // requests the token. A resume at state 1 skips the fetch and uses the
                // credentialMap restored from the frame.
                provider = this;
                fieldName = "credential";
                credentialMap = (MapValue) provider.get(fieldName);
            case 1:
                // The state is set to 1 before the call so that a yield resumes at this same call
                // with the same credential.
                __state__ = 1;
                token = outbound_basic_auth_provider.getAuthTokenForBasicAuth(strand, credentialMap, true);
                // On yield the switch is left with state 1 and the frame is saved below. The
                // caller receives __returnval__, which is still null at this point.
                if (strand.yield) {
                    break;
                }
                __returnval__ = token;
            case 2:
            case 3:
            case 4:
            case 5:
                return __returnval__;

            // A state above 5 is saved back unchanged and null is returned.
            default:
                break;
        }

        // Yielded or any other state: save the frame so the strand can resume here.
        OutboundBasicAuthProvider_generateTokenFrame frame = new OutboundBasicAuthProvider_generateTokenFrame();
        frame._1 = credentialMap;
        frame._2 = provider;
        frame._3 = fieldName;
        frame._4 = token;
        frame.state = __state__;
        strand.frames[strand.resumeIndex++] = frame;

        return __returnval__;
    }

    /**
     * Returns null for any state from 0 to 3; a larger state is pushed back as a frame and also
     * returns null.
     */
    public Object inspect(Strand strand, MapValue data, boolean cached){
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {throw BallerinaErrors.createCancelledFutureError();}

        Object __deadcode__ = null;
        int __state__ = 0;
        if (strand.resumeIndex > 0) {
            OutboundBasicAuthProvider_inspectFrame frame = (OutboundBasicAuthProvider_inspectFrame) strand.frames[--strand.resumeIndex];
            data = frame._1;
            cached = frame._syn0;
            __deadcode__ = frame._2;
            __state__ = frame.state;
        }
        Object __returnval__ = null;

        while (true) {
            switch (__state__) {
                case 0:
                    __returnval__ = null;
                case 1:
                case 2:
                case 3:
                    return __returnval__;

                // Any other state: save the frame so the strand can resume here.
                default:
                    OutboundBasicAuthProvider_inspectFrame frame = new OutboundBasicAuthProvider_inspectFrame();
                    frame._1 = data;
                    frame._syn0 = cached;
                    frame._2 = __deadcode__;
                    frame.state = __state__;
                    strand.frames[strand.resumeIndex++] = frame;

                    return __returnval__;
            }
        }
    }

    /**
     * Stores the credential through set, so checkFieldUpdate runs on it before the field changes.
     */
    public void __init(Strand strand, MapValue credential, boolean cached){
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {throw BallerinaErrors.createCancelledFutureError();}

        MapValue credentialMap = null;
        ObjectValue provider = null;
        String fieldName = null;

        Object __deadcode__ = null;
        int __state__ = 0;
        if (strand.resumeIndex > 0) {
            OutboundBasicAuthProvider___initFrame frame = (OutboundBasicAuthProvider___initFrame) strand.frames[--strand.resumeIndex];
            credential = frame._1;
            cached = frame._syn0;
            credentialMap = frame._2;
            provider = frame._3;
            fieldName = frame._4;
            __deadcode__ = frame._5;
            __state__ = frame.state;
        }
        Object __returnval__ = null;

        while (true) {
            switch (__state__) {
                case 0:
                    this.set("credential", credential);
                case 1:
                case 2:
                case 3:
                    return;

                // Any other state: save the frame so the strand can resume here.
                default:
                    OutboundBasicAuthProvider___initFrame frame = new OutboundBasicAuthProvider___initFrame();
                    frame._1 = credential;
                    frame._syn0 = cached;
                    frame._2 = credentialMap;
                    frame._3 = provider;
                    frame._4 = fieldName;
                    frame._5 = __deadcode__;
                    frame.state = __state__;
                    strand.frames[strand.resumeIndex++] = frame;

                    return;
            }
        }
    }
    
    public OutboundBasicAuthProvider(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches by method name. For __init and inspect, args must hold a MapValue and a non-null
     * Boolean, since the casts and unboxing throw otherwise. __init has no result, so null is
     * returned for it.
     */
    @Override
    public Object call(Strand strand, String name, Object args[]) {
        switch (name) {
            case "__init":
                __init(strand, (MapValue)args[0], (boolean)args[1]);
                return null;
            case "generateToken":
                return generateToken(strand);
            case "inspect":
                return inspect(strand, (MapValue)args[0], (boolean)args[1]);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    /**
     * Only "credential" is readable; any other name throws BLangRuntimeException.
     */
    @Override
    public Object get(String name) {
        switch (name) {
            case "credential":
                return credential;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    /**
     * checkFieldUpdate runs before the name is matched, so it also sees unknown names. The cast
     * throws ClassCastException for a value that is not a MapValue.
     */
    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "credential":
                this.credential = (MapValue) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
