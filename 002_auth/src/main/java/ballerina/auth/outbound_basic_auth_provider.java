/*
 * Turns a username-and-password credential map into a Basic auth token string. It checks that both
 * fields are non-empty, joins them with a colon and encodes the UTF-8 bytes as Base64. When a
 * field is empty it builds an AuthError through utils.prepareAuthError instead. The switch states
 * follow the order of those steps, and a yield in any call saves the locals in a frame on
 * strand.frames, so the next call resumes at that step.
 */
package ballerina.auth;

import ballerina.encoding.encoding;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.nativeimpl.builtin.stringlib.ToByteArray;

/**
 * The function behind OutboundBasicAuthProvider.generateToken.
 */
public class outbound_basic_auth_provider {

    /**
     * The Base64 of "username:password" (UTF-8) of the credential, or an AuthError when the
     * username or the password is empty. Each call that may yield records its state first.
     */
    public static Object getAuthTokenForBasicAuth(Strand strand, MapValue credential, boolean credentialGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        String username = null;
        String password = null;
        boolean usernameEmpty = false;
        boolean passwordEmpty = false;
        boolean eitherEmpty = false;
        String message = null;
        String usernameAndPassword = null;
        ArrayValue bytes = null;
        Object error = null;
        String token = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getAuthTokenForBasicAuthFrame frame = (getAuthTokenForBasicAuthFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            credential = frame._1;
            credentialGiven = frame._syn0;
            username = frame._2;
            password = frame._6;
            usernameEmpty = frame._10;
            passwordEmpty = frame._13;
            eitherEmpty = frame._18;
            message = frame._21;
            usernameAndPassword = frame._22;
            bytes = frame._30;
            error = frame._33;
            token = frame._35;
            state = frame.state;
        }
        suspend: while (true) {
            switch (state) {
                case 0:
                    username = (String) credential.get("username");
                    password = (String) credential.get("password");
                    usernameEmpty = "".equals(username);
                    passwordEmpty = "".equals(password);
                    // Either field being empty sends control to state 3 with the message set,
                    // skipping both encoding steps.
                    eitherEmpty = usernameEmpty || passwordEmpty;
                    if (eitherEmpty) {
                        message = "Username or password cannot be empty.";
                        state = 3;
                        continue;
                    }
                    // For username "user" and password "pw" this is "user:pw", whose token is
                    // "dXNlcjpwdw==".
                    usernameAndPassword = username + ":" + password;
                case 1:
                    state = 1;
                    // State 1 is recorded first, so after a yield the conversion to UTF-8 bytes is
                    // redone with the saved joined string.
                    bytes = ToByteArray.toByteArray(strand, usernameAndPassword, "UTF-8");
                    if (strand.yield) {
                        break suspend;
                    }
                case 2:
                    state = 2;
                    // encodeBase64's result is returned as the token.
                    token = encoding.encodeBase64(strand, bytes, true);
                    if (strand.yield) {
                        break suspend;
                    }
                    result = token;
                    return result;
                case 3:
                    // The error carries only the message; no cause is passed.
                    error = utils.prepareAuthError(strand, message, true, null, false);
                    if (strand.yield) {
                        break suspend;
                    }
                    result = (ErrorValue) error;
                    return result;
                default:
                    break suspend;
            }
        }
        // Reached only after a callee yields. The saved state is the case whose call yielded, so
        // that call is made again on resume.
        getAuthTokenForBasicAuthFrame frame = new getAuthTokenForBasicAuthFrame();
        frame._0 = result;
        frame._1 = credential;
        frame._syn0 = credentialGiven;
        frame._2 = username;
        frame._6 = password;
        frame._10 = usernameEmpty;
        frame._13 = passwordEmpty;
        frame._18 = eitherEmpty;
        frame._21 = message;
        frame._22 = usernameAndPassword;
        frame._30 = bytes;
        frame._33 = error;
        frame._35 = token;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
