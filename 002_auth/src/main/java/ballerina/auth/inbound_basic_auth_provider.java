/*
 * Reads and splits the config values that InboundBasicAuthProvider.authenticate needs.
 * getConfigAuthValue fetches a user's password or scopes entry, with "" as the fallback;
 * extractHash strips the algorithm prefix from a stored password; and getArray turns a scopes
 * entry into a trimmed string array. Each function follows the same resume protocol: a saved frame
 * on strand.frames is popped when resumeIndex is positive, and a yield from a callee pushes a new
 * frame before returning.
 */
package ballerina.auth;

import ballerina.config.config;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.nativeimpl.builtin.stringlib.Split;

/**
 * The helpers of InboundBasicAuthProvider: a user's values in the config store, and the parts of
 * a stored password or scope list.
 */
public class inbound_basic_auth_provider {

    /**
     * The config value "instanceId.property" (e.g. "b7a.users.alice.password"), or "" when the
     * store has none.
     */
    public static String getConfigAuthValue(Strand strand, String instanceId, boolean instanceIdGiven,
            String property, boolean propertyGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String result = null;
        String key = null;
        String defaultValue = null;
        String value = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getConfigAuthValueFrame frame = (getConfigAuthValueFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            instanceId = frame._1;
            instanceIdGiven = frame._syn0;
            property = frame._2;
            propertyGiven = frame._syn1;
            key = frame._3;
            defaultValue = frame._4;
            value = frame._5;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // For instanceId "b7a.users.user" and property "password", the key is
                // "b7a.users.user.password".
                key = instanceId + "." + property;
                // Callers treat this "" default as an absent entry: a missing password means an
                // unknown user, and missing scopes mean an empty list.
                defaultValue = "";
            case 1:
                // The state is set before the call, so a resume repeats only the config read.
                state = 1;
                value = config.getAsString(strand, key, true, defaultValue, true);
                if (strand.yield) {
                    // On a yield the switch is left, and the frame below is saved with state 1.
                    break;
                }
                result = value;
                return result;
            default:
                break;
        }
        getConfigAuthValueFrame frame = new getConfigAuthValueFrame();
        frame._0 = result;
        frame._1 = instanceId;
        frame._syn0 = instanceIdGiven;
        frame._2 = property;
        frame._syn1 = propertyGiven;
        frame._3 = key;
        frame._4 = defaultValue;
        frame._5 = value;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The hash of a stored password of the form "{SHA256}hash": what follows the first "}".
     */
    public static String extractHash(Strand strand, String configValue, boolean configValueGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String result = null;
        long closeIndex = 0;
        long hashStart = 0;
        long valueLength = 0;
        String hash = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            extractHashFrame frame = (extractHashFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            configValue = frame._1;
            configValueGiven = frame._syn0;
            closeIndex = frame._5;
            hashStart = frame._6;
            valueLength = frame._7;
            hash = frame._8;
            state = frame.state;
        }
        switch (state) {
            // No step here can yield, so each of states 0 to 3 runs the same extraction to
            // completion.
            case 0:
            case 1:
            case 2:
            case 3:
                // For "{SHA256}ab12", closeIndex is 7, hashStart 8 and valueLength 12, so the hash
                // is "ab12". Callers pass only values with a "{SHA...}" prefix, so a "}" is
                // present. The longs are narrowed to int for substring.
                closeIndex = configValue.indexOf('}');
                hashStart = closeIndex + 1;
                valueLength = configValue.length();
                hash = configValue.substring((int) hashStart, (int) valueLength);
                result = hash;
                return result;
            default:
                break;
        }
        extractHashFrame frame = new extractHashFrame();
        frame._0 = result;
        frame._1 = configValue;
        frame._syn0 = configValueGiven;
        frame._5 = closeIndex;
        frame._6 = hashStart;
        frame._7 = valueLength;
        frame._8 = hash;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The comma-separated items of a config value, each trimmed; none for "".
     */
    public static ArrayValue getArray(Strand strand, String value, boolean valueGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ArrayValue result = null;
        ArrayValue parts = null;
        long count = 0;
        long index = 0;
        String part = null;
        boolean empty = false;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getArrayFrame frame = (getArrayFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            value = frame._1;
            valueGiven = frame._syn0;
            parts = frame._2;
            count = frame._4;
            part = frame._5;
            index = frame._6;
            empty = frame._8;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The result is created first, so an empty value returns an empty string array
                // without splitting.
                result = new ArrayValue(new BArrayType(BTypes.typeString, -1), 0);
                empty = value.isEmpty();
                if (empty) {
                    return result;
                }
            case 1:
                state = 1;
                // The value is split on "," and each piece is then trimmed, so " read, write "
                // gives ["read", "write"].
                parts = Split.split(strand, value, ",");
                if (strand.yield) {
                    break;
                }
                count = parts.size();
                for (index = 0; index < count; index++) {
                    part = parts.getString(index);
                    // Items keep their order: index runs from 0 to count - 1, filling the array
                    // without gaps.
                    result.add(index, part.trim());
                }
                return result;
            default:
                break;
        }
        getArrayFrame frame = new getArrayFrame();
        frame._0 = result;
        frame._1 = value;
        frame._syn0 = valueGiven;
        frame._2 = parts;
        frame._4 = count;
        frame._5 = part;
        frame._6 = index;
        frame._8 = empty;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
}
