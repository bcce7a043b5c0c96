/*
 * Supplies two helpers to the Basic auth providers. prepareAuthError builds an AuthError around a
 * frozen detail record, and extractUsernameAndPassword decodes a credential and calls
 * prepareAuthError for each failure it finds. extractUsernameAndPassword runs as a resumable state
 * machine: states 1 to 4 are decode, byte-to-string, split and count, and states 5 and 6 are the
 * two error paths. A yield in any callee pushes its locals onto strand.frames, and a later call
 * with a positive resumeIndex pops them. prepareAuthError keeps no state and saves no frame.
 */
package ballerina.auth;

import ballerina.encoding.encoding;
import ballerina.utils.built_in_methods;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.nativeimpl.builtin.stringlib.Split;

/**
 * The module's shared functions: building an AuthError, and reading the user name and password of
 * a Basic credential.
 */
public class utils {

    /**
     * An AuthError with the message, and the cause when one is given, in a frozen copy of its
     * Detail record.
     */
    public static ErrorValue prepareAuthError(Strand strand, String message, boolean messageGiven, Object cause,
            boolean causeGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Without the given flag the cause is ignored, whatever was passed.
        if (!causeGiven) {
            cause = null;
        }
        // The reason is the single member of a one-value finite type, cast through that type and
        // then to string, so it is always "{ballerina/auth}AuthError".
        Set<Object> reasonValues = new LinkedHashSet<>();
        reasonValues.add("{ballerina/auth}AuthError");
        String reason = (String) TypeChecker.checkCast(
                TypeChecker.checkCast("{ballerina/auth}AuthError", new BFiniteType("$anonType$0", reasonValues)),
                BTypes.typeString);
        MapValue detail = new Detail(___init.$type$Detail);
        MapUtils.handleMapStore(detail, "message", message);
        // Only an error value is kept as the cause; any other cause value is left out of the
        // detail.
        if (cause instanceof ErrorValue) {
            MapUtils.handleMapStore(detail, "cause", cause);
        }
        // The error gets a frozen clone of the detail, not the map built above.
        Object clonedDetail = built_in_methods.clone(strand, detail, true);
        Object frozenDetail = built_in_methods.freeze(strand, clonedDetail, true);
        return new ErrorValue(___init.$type$AuthError, reason, frozenDetail);
    }

    /**
     * The [username, password] of a Base64-encoded "username:password" credential (the password is
     * all that follows the first colon), or an AuthError
     * when it is not Base64 or not of that form. Each call that may yield records its state first,
     * so a resumed call goes on from that call with the locals of the frame.
     */
    public static Object extractUsernameAndPassword(Strand strand, String credential, boolean credentialGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        String decodedHeaderValue = null;
        ArrayValue decodedBytes = null;
        Object decodeResult = null;
        ErrorValue decodeError = null;
        ErrorValue authError = null;
        ArrayValue parts = null;
        long partCount = 0;
        boolean wrongFormat = false;
        String message = null;
        String username = null;
        String password = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            extractUsernameAndPasswordFrame frame = (extractUsernameAndPasswordFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            credential = frame._1;
            credentialGiven = frame._syn0;
            decodedHeaderValue = frame._2;
            decodedBytes = frame._3;
            decodeResult = frame._4;
            decodeError = frame._15;
            authError = frame._18;
            parts = frame._21;
            partCount = frame._27;
            wrongFormat = frame._29;
            message = frame._30;
            username = frame._37;
            password = frame._42;
            state = frame.state;
        }
        suspend: while (true) {
            switch (state) {
                case 0:
                case 1:
                    // Base64 decoding comes first. A failure sets the message and jumps to state
                    // 5, which passes the decoding error on as the cause.
                    state = 1;
                    decodeResult = encoding.decodeBase64(strand, credential, true);
                    if (strand.yield) {
                        break suspend;
                    }
                    if (decodeResult instanceof ErrorValue) {
                        decodeError = (ErrorValue) decodeResult;
                        message = "Failed to convert string credential to byte[].";
                        state = 5;
                        continue;
                    }
                    decodedBytes = (ArrayValue) decodeResult;
                case 2:
                    state = 2;
                    // The decoded bytes become a string through byteArrayToString, with no
                    // encoding argument given.
                    decodedHeaderValue = encoding.byteArrayToString(strand, decodedBytes, true, null, false);
                    if (strand.yield) {
                        break suspend;
                    }
                case 3:
                    state = 3;
                    // The parts are used only to count colons and to take the username; the
                    // password is cut from the whole decoded string below.
                    parts = Split.split(strand, decodedHeaderValue, ":");
                    if (strand.yield) {
                        break suspend;
                    }
                case 4:
                    state = 4;
                    // If the strand was blocked on an external call, the length it produced is
                    // read from strand.returnValue and the flag is cleared, instead of calling
                    // length again.
                    if (strand.blockedOnExtern) {
                        strand.blockedOnExtern = false;
                        partCount = TypeChecker.anyToInt(strand.returnValue);
                    } else {
                        partCount = built_in_methods.length(strand, parts, true);
                    }
                    if (strand.yield) {
                        break suspend;
                    }
                    // Fewer than two parts means no colon, as in "userpw", and state 6 then builds
                    // an AuthError without a cause.
                    wrongFormat = partCount < 2;
                    if (wrongFormat) {
                        message = "Incorrect credential format. Format should be username:password";
                        state = 6;
                        continue;
                    }
                    username = parts.getString(0);
                    // The password is taken from the decoded string rather than from the parts, so
                    // colons after the first stay in it: "user:p:w" gives username "user" and
                    // password "p:w".
                    password = decodedHeaderValue.substring(username.length() + 1);
                    result = new ArrayValue(new String[]{username, password});
                    return result;
                case 5:
                    // Base64 decoding failed: its error is the cause
                    authError = prepareAuthError(strand, message, true, decodeError, true);
                    if (strand.yield) {
                        break suspend;
                    }
                    result = authError;
                    return result;
                case 6:
                    authError = prepareAuthError(strand, message, true, null, false);
                    if (strand.yield) {
                        break suspend;
                    }
                    result = authError;
                    return result;
                default:
                    break suspend;
            }
        }
        // Reached only after a callee yields. The saved state names the case to re-enter, whose
        // call is then made again.
        extractUsernameAndPasswordFrame frame = new extractUsernameAndPasswordFrame();
        frame._0 = result;
        frame._1 = credential;
        frame._syn0 = credentialGiven;
        frame._2 = decodedHeaderValue;
        frame._3 = decodedBytes;
        frame._4 = decodeResult;
        frame._15 = decodeError;
        frame._18 = authError;
        frame._21 = parts;
        frame._27 = partCount;
        frame._29 = wrongFormat;
        frame._30 = message;
        frame._37 = username;
        frame._42 = password;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
