/*
 * Reads one configuration value by key as a string, int, float, boolean or map, with every method
 * written as a resumable state machine on a Strand. The string, int, float and boolean getters
 * call lookupEnvVar, which builds a variable name and asks system.getEnv; a non-empty answer is
 * used, converted with simpleValueConvert for int, float and boolean. Otherwise natives.contains
 * and natives.get consult the config store with a type name. Each call that may yield has its own
 * state number. When strand.yield is set after such a call, the method copies its locals into its
 * own frame class on strand.frames and returns; on the next entry it pops that frame and jumps
 * back to the saved step.
 */
package ballerina.config;

import ballerina.system.system;
import ballerina.utils.built_in_methods;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;

/**
 * Typed reads of configuration values. A key is looked up in the environment first (its dots
 * made underscores), then in the config store; a key found in neither gives the default. A value
 * that is not of the asked type panics with its error.
 */
public class config {

    /**
     * The environment variable named by the key with each "." replaced by "_"; "" when it is unset.
     */
    public static String lookupEnvVar(Strand strand, String key, boolean keyGiven) {
        // Runs on every entry, a resume included, before any saved frame is read; a cancelled
        // strand stops here with a cancelled-future error and so leaves its saved frame unread.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Every local starts null or empty so that the values copied into a frame on a yield are
        // defined, even for steps not reached yet.
        String result = null;
        String receiver = null;
        String dot = null;
        String underscore = null;
        String envName = null;
        String envValue = null;
        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            // The pre-decrement reads the top frame; the cast holds only when this method pushed
            // it, because frames are stacked one per suspended call in call order.
            lookupEnvVarFrame frame = (lookupEnvVarFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            key = frame._1;
            keyGiven = frame._syn0;
            receiver = frame._2;
            dot = frame._3;
            underscore = frame._4;
            envName = frame._5;
            envValue = frame._7;
            state = frame.state;
        }
        // State 0 builds the variable name and falls through into state 1; a resume with state 1
        // goes straight to the getEnv call, with envName restored from the frame.
        switch (state) {
            case 0:
                receiver = key;
                dot = ".";
                underscore = "_";
                // For example the key "http.port" becomes "http_port"; String.replace swaps every
                // occurrence, so "a.b.c" gives "a_b_c".
                envName = receiver.replace(dot, underscore);
            case 1:
                // State is set before the call, so a yield saves state 1 and resuming calls again.
                state = 1;
                envValue = system.getEnv(strand, envName, true);
                // When getEnv yields, its return is not an answer, so control leaves the switch to
                // save this frame instead of storing envValue.
                if (strand.yield) {
                    break;
                }
                // Falls through into the return under cases 2 and 3, so a finished lookup returns
                // here and pushes no frame.
                result = envValue;
            case 2:
            case 3:
                return result;
            // Any other state leaves the switch and is saved back unchanged in a new frame.
            default:
                break;
        }
        // Reached only after a yield or an unknown state; with state 1 saved, the next entry calls
        // getEnv again.
        lookupEnvVarFrame frame = new lookupEnvVarFrame();
        frame._0 = result;
        frame._1 = key;
        frame._syn0 = keyGiven;
        frame._2 = receiver;
        frame._3 = dot;
        frame._4 = underscore;
        frame._5 = envName;
        frame._7 = envValue;
        frame.state = state;
        // The post-increment leaves resumeIndex just past this frame, which is what the
        // pre-decrement on resume expects.
        strand.frames[strand.resumeIndex++] = frame;
        // Returns whatever result held before the yield, null on a first pass; callers in this
        // file test strand.yield right after the call and discard this value when it is set.
        return result;
    }

    /**
     * Gets a string by trying the environment, then the store, then defaultValue. State 1 is the
     * environment call, state 2 the contains check and state 3 the typed get. No conversion step
     * is needed, so the states follow each other by plain fall-through.
     */
    public static String getAsString(Strand strand, String key, boolean keyGiven, String defaultValue,
            boolean defaultGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String result = null;
        String storeKey = null;
        boolean inStore = false;
        Object stored = null;
        String getKey = null;
        Object typeName = null;
        boolean storedIsError = false;
        Object storedOperand = null;
        Object storedFailure = null;
        ErrorValue storedError = null;
        Object storedValue = null;
        String envKey = null;
        String envValue = null;
        String envOperand = null;
        String emptyText = null;
        String envResult = null;
        boolean envIsSet = false;
        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            getAsStringFrame frame = (getAsStringFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            key = frame._1;
            keyGiven = frame._syn0;
            defaultValue = frame._2;
            defaultGiven = frame._syn1;
            storeKey = frame._4;
            inStore = frame._5;
            stored = frame._6;
            getKey = frame._7;
            typeName = frame._8;
            storedIsError = frame._11;
            storedOperand = frame._12;
            storedFailure = frame._14;
            storedError = frame._15;
            storedValue = frame._18;
            envKey = frame._22;
            envValue = frame._23;
            envOperand = frame._25;
            emptyText = frame._26;
            envResult = frame._27;
            envIsSet = frame._28;
            state = frame.state;
        }
        // This runs after the frame is restored, so on a resume the saved defaultGiven decides
        // again. When no default is given, a key found nowhere returns "".
        if (!defaultGiven) {
            defaultValue = "";
        }
        switch (state) {
            case 0:
                envKey = key;
            case 1:
                state = 1;
                // A yield here saves state 1. On resume this method pops its own frame first and
                // calls lookupEnvVar again, which then pops the lookupEnvVarFrame stored beneath
                // it.
                envValue = lookupEnvVar(strand, envKey, true);
                if (strand.yield) {
                    break;
                }
                envOperand = envValue;
                emptyText = "";
                // Presence is decided by TypeChecker.isEqual against "", so an empty answer counts
                // as absent and the store is consulted.
                envIsSet = !TypeChecker.isEqual(envOperand, emptyText);
                if (envIsSet) {
                    envResult = envValue;
                    result = envResult;
                    // An environment value overrides both the store and the default, and it is
                    // returned as it is, with no type check.
                    return result;
                }
                // Reached only when the environment gave "", and it falls straight into state 2.
                storeKey = key;
            case 2:
                state = 2;
                // A yield here saves state 2 along with storeKey, so the resume repeats only the
                // contains check and not the environment lookup.
                inStore = natives.contains(strand, storeKey, true);
                if (strand.yield) {
                    break;
                }
                if (!inStore) {
                    // The key is in neither source, so the default is the result.
                    result = defaultValue;
                    return result;
                }
                getKey = key;
                // The type name tells natives.get which type to read. The getters pass "STRING",
                // "INT", "FLOAT", "BOOLEAN" and "MAP".
                typeName = "STRING";
            case 3:
                state = 3;
                stored = natives.get(strand, getKey, true, typeName, true);
                if (strand.yield) {
                    break;
                }
                storedOperand = stored;
                // The store call returns either the value or an error value; an error is thrown to
                // the caller, not replaced by the default.
                storedIsError = TypeChecker.checkIsType(storedOperand, BTypes.typeError);
                if (storedIsError) {
                    storedFailure = stored;
                    storedError = (ErrorValue) storedFailure;
                    throw storedError;
                }
                storedValue = stored;
                // Any result that is not an error is cast straight to String.
                result = (String) storedValue;
                return result;
            default:
                break;
        }
        // Only a yield in states 1 to 3 reaches here. Every local goes into the frame, answered or
        // not, so the restore at the top reads the same slots.
        getAsStringFrame frame = new getAsStringFrame();
        frame._0 = result;
        frame._1 = key;
        frame._syn0 = keyGiven;
        frame._2 = defaultValue;
        frame._syn1 = defaultGiven;
        frame._4 = storeKey;
        frame._5 = inStore;
        frame._6 = stored;
        frame._7 = getKey;
        frame._8 = typeName;
        frame._11 = storedIsError;
        frame._12 = storedOperand;
        frame._14 = storedFailure;
        frame._15 = storedError;
        frame._18 = storedValue;
        frame._22 = envKey;
        frame._23 = envValue;
        frame._25 = envOperand;
        frame._26 = emptyText;
        frame._27 = envResult;
        frame._28 = envIsSet;
        frame.state = state;
        // For example, a yield inside lookupEnvVar first pushes a lookupEnvVarFrame, then this
        // getAsStringFrame at the next index. A resume pops this frame, re-enters state 1, and the
        // repeated lookupEnvVar call pops its own frame.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Gets an int from a non-empty environment value converted to int, else from the stored int,
     * else from defaultValue. State 1 is the environment call, 2 the conversion, 3 the contains
     * check and 4 the typed get.
     */
    public static long getAsInt(Strand strand, String key, boolean keyGiven, long defaultValue,
            boolean defaultGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        long result = 0L;
        String storeKey = null;
        boolean inStore = false;
        Object stored = null;
        String getKey = null;
        Object typeName = null;
        boolean storedIsError = false;
        Object storedOperand = null;
        Object storedFailure = null;
        ErrorValue storedError = null;
        Object storedValue = null;
        String envKey = null;
        String envValue = null;
        String envOperand = null;
        String emptyText = null;
        boolean envIsSet = false;
        Object convertOperand = null;
        TypedescValue targetType = null;
        Object converted = null;
        Object convertedOperand = null;
        Object convertedValue = null;
        boolean convertedIsInt = false;
        Object conversionFailure = null;
        ErrorValue conversionError = null;
        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            getAsIntFrame frame = (getAsIntFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            key = frame._1;
            keyGiven = frame._syn0;
            defaultValue = frame._2;
            defaultGiven = frame._syn1;
            storeKey = frame._4;
            inStore = frame._5;
            stored = frame._6;
            getKey = frame._7;
            typeName = frame._8;
            storedIsError = frame._11;
            storedOperand = frame._12;
            storedFailure = frame._14;
            storedError = frame._15;
            storedValue = frame._18;
            envKey = frame._22;
            envValue = frame._23;
            envOperand = frame._25;
            emptyText = frame._26;
            envIsSet = frame._27;
            convertOperand = frame._29;
            targetType = frame._31;
            converted = frame._32;
            convertedOperand = frame._33;
            convertedValue = frame._35;
            convertedIsInt = frame._36;
            conversionFailure = frame._37;
            conversionError = frame._40;
            state = frame.state;
        }
        // When no default is given, a key found nowhere yields 0.
        if (!defaultGiven) {
            defaultValue = 0L;
        }
        // The loop lets state 1 jump to state 3 past the conversion. A break to the loop label
        // leaves to save the frame, and a return leaves with a result.
        loop:
        while (true) {
            switch (state) {
                case 0:
                    envKey = key;
                case 1:
                    state = 1;
                    envValue = lookupEnvVar(strand, envKey, true);
                    if (strand.yield) {
                        break loop;
                    }
                    envOperand = envValue;
                    emptyText = "";
                    envIsSet = !TypeChecker.isEqual(envOperand, emptyText);
                    if (!envIsSet) {
                        // not in the environment: the config store is next
                        storeKey = key;
                        // The continue re-enters the switch at case 3 and skips case 2; plain
                        // fall-through would run the conversion on an empty value.
                        state = 3;
                        continue;
                    }
                    // The environment text has to become an int, so targetType wraps
                    // BTypes.typeInt for simpleValueConvert.
                    targetType = new TypedescValue(BTypes.typeInt);
                    convertOperand = envValue;
                case 2:
                    state = 2;
                    // A yield here saves state 2 with targetType and convertOperand, so the resume
                    // repeats only the conversion and not the environment lookup.
                    converted = built_in_methods.simpleValueConvert(strand, targetType, true, convertOperand, true);
                    if (strand.yield) {
                        break loop;
                    }
                    convertedOperand = converted;
                    // For example "8080" converts to the int 8080, and anyToInt returns it as a
                    // long. A result that is not an int goes on to the cast below.
                    convertedIsInt = TypeChecker.checkIsType(convertedOperand, BTypes.typeInt);
                    if (convertedIsInt) {
                        convertedValue = converted;
                        result = TypeChecker.anyToInt(convertedValue);
                        return result;
                    }
                    // A result that is not an int is cast to ErrorValue and thrown. After a bad
                    // environment value, the store and the default are not tried.
                    conversionFailure = converted;
                    conversionError = (ErrorValue) conversionFailure;
                    throw conversionError;
                case 3:
                    state = 3;
                    // Reached by the continue from state 1, with storeKey set just before it, or
                    // by a resume in state 3, with storeKey restored from the frame.
                    inStore = natives.contains(strand, storeKey, true);
                    if (strand.yield) {
                        break loop;
                    }
                    if (!inStore) {
                        result = defaultValue;
                        return result;
                    }
                    getKey = key;
                    // The type name for natives.get in this getter.
                    typeName = "INT";
                case 4:
                    state = 4;
                    stored = natives.get(strand, getKey, true, typeName, true);
                    if (strand.yield) {
                        break loop;
                    }
                    storedOperand = stored;
                    // A store error is thrown, as in getAsString.
                    storedIsError = TypeChecker.checkIsType(storedOperand, BTypes.typeError);
                    if (storedIsError) {
                        storedFailure = stored;
                        storedError = (ErrorValue) storedFailure;
                        throw storedError;
                    }
                    storedValue = stored;
                    // TypeChecker.anyToInt turns the stored value into the long result.
                    result = TypeChecker.anyToInt(storedValue);
                    return result;
                default:
                    // An unknown state leaves the loop and is saved back unchanged.
                    break loop;
            }
        }
        // Only a yield in states 1 to 4 or an unknown state reaches here, with state naming the
        // step to repeat.
        getAsIntFrame frame = new getAsIntFrame();
        frame._0 = result;
        frame._1 = key;
        frame._syn0 = keyGiven;
        frame._2 = defaultValue;
        frame._syn1 = defaultGiven;
        frame._4 = storeKey;
        frame._5 = inStore;
        frame._6 = stored;
        frame._7 = getKey;
        frame._8 = typeName;
        frame._11 = storedIsError;
        frame._12 = storedOperand;
        frame._14 = storedFailure;
        frame._15 = storedError;
        frame._18 = storedValue;
        frame._22 = envKey;
        frame._23 = envValue;
        frame._25 = envOperand;
        frame._26 = emptyText;
        frame._27 = envIsSet;
        frame._29 = convertOperand;
        frame._31 = targetType;
        frame._32 = converted;
        frame._33 = convertedOperand;
        frame._35 = convertedValue;
        frame._36 = convertedIsInt;
        frame._37 = conversionFailure;
        frame._40 = conversionError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Gets a float with the same states and jumps as getAsInt, using BTypes.typeFloat and "FLOAT".
     * When no default is given, a key found nowhere yields 0.0.
     */
    public static double getAsFloat(Strand strand, String key, boolean keyGiven, double defaultValue,
            boolean defaultGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        double result = 0.0;
        String storeKey = null;
        boolean inStore = false;
        Object stored = null;
        String getKey = null;
        Object typeName = null;
        boolean storedIsError = false;
        Object storedOperand = null;
        Object storedFailure = null;
        ErrorValue storedError = null;
        Object storedValue = null;
        String envKey = null;
        String envValue = null;
        String envOperand = null;
        String emptyText = null;
        boolean envIsSet = false;
        Object convertOperand = null;
        TypedescValue targetType = null;
        Object converted = null;
        Object convertedOperand = null;
        Object convertedValue = null;
        boolean convertedIsFloat = false;
        Object conversionFailure = null;
        ErrorValue conversionError = null;
        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            getAsFloatFrame frame = (getAsFloatFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            key = frame._1;
            keyGiven = frame._syn0;
            defaultValue = frame._2;
            defaultGiven = frame._syn1;
            storeKey = frame._4;
            inStore = frame._5;
            stored = frame._6;
            getKey = frame._7;
            typeName = frame._8;
            storedIsError = frame._11;
            storedOperand = frame._12;
            storedFailure = frame._14;
            storedError = frame._15;
            storedValue = frame._18;
            envKey = frame._22;
            envValue = frame._23;
            envOperand = frame._25;
            emptyText = frame._26;
            envIsSet = frame._27;
            convertOperand = frame._29;
            targetType = frame._31;
            converted = frame._32;
            convertedOperand = frame._33;
            convertedValue = frame._35;
            convertedIsFloat = frame._36;
            conversionFailure = frame._37;
            conversionError = frame._40;
            state = frame.state;
        }
        if (!defaultGiven) {
            defaultValue = 0.0;
        }
        loop:
        while (true) {
            switch (state) {
                case 0:
                    envKey = key;
                case 1:
                    state = 1;
                    envValue = lookupEnvVar(strand, envKey, true);
                    if (strand.yield) {
                        break loop;
                    }
                    envOperand = envValue;
                    emptyText = "";
                    envIsSet = !TypeChecker.isEqual(envOperand, emptyText);
                    if (!envIsSet) {
                        // not in the environment: the config store is next
                        storeKey = key;
                        // Skips the conversion in case 2 and goes to the store check, for the same
                        // reason as in getAsInt.
                        state = 3;
                        continue;
                    }
                    targetType = new TypedescValue(BTypes.typeFloat);
                    convertOperand = envValue;
                case 2:
                    state = 2;
                    // For example "1.5" converts to the float 1.5. A result that is not a float is
                    // cast to ErrorValue below and thrown.
                    converted = built_in_methods.simpleValueConvert(strand, targetType, true, convertOperand, true);
                    if (strand.yield) {
                        break loop;
                    }
                    convertedOperand = converted;
                    convertedIsFloat = TypeChecker.checkIsType(convertedOperand, BTypes.typeFloat);
                    if (convertedIsFloat) {
                        convertedValue = converted;
                        // TypeChecker.anyToFloat gives the double result.
                        result = TypeChecker.anyToFloat(convertedValue);
                        return result;
                    }
                    conversionFailure = converted;
                    conversionError = (ErrorValue) conversionFailure;
                    throw conversionError;
                case 3:
                    state = 3;
                    inStore = natives.contains(strand, storeKey, true);
                    if (strand.yield) {
                        break loop;
                    }
                    if (!inStore) {
                        result = defaultValue;
                        return result;
                    }
                    getKey = key;
                    // The type name for natives.get in this getter.
                    typeName = "FLOAT";
                case 4:
                    state = 4;
                    stored = natives.get(strand, getKey, true, typeName, true);
                    if (strand.yield) {
                        break loop;
                    }
                    storedOperand = stored;
                    storedIsError = TypeChecker.checkIsType(storedOperand, BTypes.typeError);
                    if (storedIsError) {
                        storedFailure = stored;
                        storedError = (ErrorValue) storedFailure;
                        throw storedError;
                    }
                    storedValue = stored;
                    // The stored value becomes a double through anyToFloat.
                    result = TypeChecker.anyToFloat(storedValue);
                    return result;
                default:
                    break loop;
            }
        }
        // The frame uses the same slots as getAsIntFrame, so the restore at the top stays in step
        // with this save.
        getAsFloatFrame frame = new getAsFloatFrame();
        frame._0 = result;
        frame._1 = key;
        frame._syn0 = keyGiven;
        frame._2 = defaultValue;
        frame._syn1 = defaultGiven;
        frame._4 = storeKey;
        frame._5 = inStore;
        frame._6 = stored;
        frame._7 = getKey;
        frame._8 = typeName;
        frame._11 = storedIsError;
        frame._12 = storedOperand;
        frame._14 = storedFailure;
        frame._15 = storedError;
        frame._18 = storedValue;
        frame._22 = envKey;
        frame._23 = envValue;
        frame._25 = envOperand;
        frame._26 = emptyText;
        frame._27 = envIsSet;
        frame._29 = convertOperand;
        frame._31 = targetType;
        frame._32 = converted;
        frame._33 = convertedOperand;
        frame._35 = convertedValue;
        frame._36 = convertedIsFloat;
        frame._37 = conversionFailure;
        frame._40 = conversionError;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Gets a boolean with the same states as getAsInt, using BTypes.typeBoolean and "BOOLEAN", and
     * false as the default when none is given. Unlike int and float, the conversion result is
     * tested for the error type first, and any other result is cast to Boolean.
     */
    public static boolean getAsBoolean(Strand strand, String key, boolean keyGiven, boolean defaultValue,
            boolean defaultGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean result = false;
        String storeKey = null;
        boolean inStore = false;
        Object stored = null;
        String getKey = null;
        Object typeName = null;
        boolean storedIsError = false;
        Object storedOperand = null;
        Object storedFailure = null;
        ErrorValue storedError = null;
        Object storedValue = null;
        String envKey = null;
        String envValue = null;
        String envOperand = null;
        String emptyText = null;
        boolean envIsSet = false;
        TypedescValue targetType = null;
        Object convertOperand = null;
        Object converted = null;
        Object convertedValue = null;
        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            getAsBooleanFrame frame = (getAsBooleanFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            key = frame._1;
            keyGiven = frame._syn0;
            defaultValue = frame._2;
            defaultGiven = frame._syn1;
            storeKey = frame._4;
            inStore = frame._5;
            stored = frame._6;
            getKey = frame._7;
            typeName = frame._8;
            storedIsError = frame._11;
            storedOperand = frame._12;
            storedFailure = frame._14;
            storedError = frame._15;
            storedValue = frame._18;
            envKey = frame._22;
            envValue = frame._23;
            envOperand = frame._25;
            emptyText = frame._26;
            envIsSet = frame._27;
            targetType = frame._30;
            convertOperand = frame._31;
            converted = frame._32;
            convertedValue = frame._34;
            state = frame.state;
        }
        if (!defaultGiven) {
            defaultValue = false;
        }
        loop:
        while (true) {
            switch (state) {
                case 0:
                    envKey = key;
                case 1:
                    state = 1;
                    envValue = lookupEnvVar(strand, envKey, true);
                    if (strand.yield) {
                        break loop;
                    }
                    envOperand = envValue;
                    emptyText = "";
                    envIsSet = !TypeChecker.isEqual(envOperand, emptyText);
                    if (!envIsSet) {
                        // not in the environment: the config store is next
                        storeKey = key;
                        // Jumps past the conversion to the store check in case 3.
                        state = 3;
                        continue;
                    }
                    targetType = new TypedescValue(BTypes.typeBoolean);
                    convertOperand = envValue;
                case 2:
                    state = 2;
                    converted = built_in_methods.simpleValueConvert(strand, targetType, true, convertOperand, true);
                    if (strand.yield) {
                        break loop;
                    }
                    // An error from the conversion is thrown, so a bad environment value never
                    // reaches the store or the default.
                    if (TypeChecker.checkIsType(converted, BTypes.typeError)) {
                        throw (ErrorValue) converted;
                    }
                    convertedValue = converted;
                    // The result is unboxed from Boolean.
                    result = (Boolean) convertedValue;
                    return result;
                case 3:
                    state = 3;
                    inStore = natives.contains(strand, storeKey, true);
                    if (strand.yield) {
                        break loop;
                    }
                    if (!inStore) {
                        result = defaultValue;
                        return result;
                    }
                    getKey = key;
                    // The type name for natives.get in this getter.
                    typeName = "BOOLEAN";
                case 4:
                    state = 4;
                    stored = natives.get(strand, getKey, true, typeName, true);
                    if (strand.yield) {
                        break loop;
                    }
                    storedOperand = stored;
                    storedIsError = TypeChecker.checkIsType(storedOperand, BTypes.typeError);
                    if (storedIsError) {
                        storedFailure = stored;
                        storedError = (ErrorValue) storedFailure;
                        throw storedError;
                    }
                    storedValue = stored;
                    // A stored value that is not an error is cast to Boolean and unboxed.
                    result = (Boolean) storedValue;
                    return result;
                default:
                    break loop;
            }
        }
        // Saves fewer slots than the int and float frames because this getter keeps fewer
        // conversion locals.
        getAsBooleanFrame frame = new getAsBooleanFrame();
        frame._0 = result;
        frame._1 = key;
        frame._syn0 = keyGiven;
        frame._2 = defaultValue;
        frame._syn1 = defaultGiven;
        frame._4 = storeKey;
        frame._5 = inStore;
        frame._6 = stored;
        frame._7 = getKey;
        frame._8 = typeName;
        frame._11 = storedIsError;
        frame._12 = storedOperand;
        frame._14 = storedFailure;
        frame._15 = storedError;
        frame._18 = storedValue;
        frame._22 = envKey;
        frame._23 = envValue;
        frame._25 = envOperand;
        frame._26 = emptyText;
        frame._27 = envIsSet;
        frame._30 = targetType;
        frame._31 = convertOperand;
        frame._32 = converted;
        frame._34 = convertedValue;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * The map stored under the key; it is not looked up in the environment and has no default.
     */
    public static MapValue getAsMap(Strand strand, String key, boolean keyGiven) {
        // Runs the same entry guard as the other getters, on the first call and on each resume.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue result = null;
        Object stored = null;
        String getKey = null;
        Object typeName = null;
        boolean storedIsError = false;
        Object storedOperand = null;
        Object storedFailure = null;
        ErrorValue storedError = null;
        Object storedValue = null;
        MapValue storedMap = null;
        int state = 0;
        // resume from the frame saved when the strand yielded
        if (strand.resumeIndex > 0) {
            getAsMapFrame frame = (getAsMapFrame) strand.frames[--strand.resumeIndex];
            result = frame._0;
            key = frame._1;
            keyGiven = frame._syn0;
            stored = frame._2;
            getKey = frame._3;
            typeName = frame._4;
            storedIsError = frame._7;
            storedOperand = frame._8;
            storedFailure = frame._10;
            storedError = frame._11;
            storedValue = frame._14;
            storedMap = frame._15;
            state = frame.state;
        }
        // State 0 sets the key and "MAP", then falls into state 1. There is no environment step,
        // so this is the only call that can yield.
        switch (state) {
            case 0:
                getKey = key;
                typeName = "MAP";
            case 1:
                state = 1;
                stored = natives.get(strand, getKey, true, typeName, true);
                if (strand.yield) {
                    break;
                }
                storedOperand = stored;
                storedIsError = TypeChecker.checkIsType(storedOperand, BTypes.typeError);
                // An error from the store is thrown; with no default, nothing replaces it.
                if (storedIsError) {
                    storedFailure = stored;
                    storedError = (ErrorValue) storedFailure;
                    throw storedError;
                }
                storedValue = stored;
                // A result that is not an error is cast to MapValue. It then falls into the return
                // under cases 2 and 3, so no frame is pushed.
                storedMap = (MapValue) storedValue;
                result = storedMap;
            case 2:
            case 3:
                return result;
            default:
                break;
        }
        // Reached only when natives.get yields or the state is unknown; state 1 is saved so the
        // resume repeats the get.
        getAsMapFrame frame = new getAsMapFrame();
        frame._0 = result;
        frame._1 = key;
        frame._syn0 = keyGiven;
        frame._2 = stored;
        frame._3 = getKey;
        frame._4 = typeName;
        frame._7 = storedIsError;
        frame._8 = storedOperand;
        frame._10 = storedFailure;
        frame._11 = storedError;
        frame._14 = storedValue;
        frame._15 = storedMap;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
        // As elsewhere, the returned value matters only when strand.yield is false.
        return result;
    }
}
