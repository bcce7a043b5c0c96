/*
 * Counter is a runtime object whose operations (initialize, register, unregister, increment,
 * reset, getValue) are handed straight to native helper classes, while name, description and
 * metricTags live in Java fields reached through string-keyed get and set. __init fills those
 * three fields from its arguments, applying defaults for omitted ones, and then invokes initialize
 * through call, so the fields are set before the native initialize runs. Because initialize may
 * yield the strand, __init is a resumable state machine that saves its locals to a
 * Counter___initFrame on the strand's frame stack and restores them on resume.
 */
package ballerina.observe;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.observe.nativeimpl.CounterGetValue;
import org.ballerinalang.observe.nativeimpl.CounterIncrement;
import org.ballerinalang.observe.nativeimpl.CounterInitialize;
import org.ballerinalang.observe.nativeimpl.CounterRegister;
import org.ballerinalang.observe.nativeimpl.CounterReset;
import org.ballerinalang.observe.nativeimpl.CounterUnregister;

public class Counter extends AbstractObjectValue implements ObjectValue {

    public void initialize(Strand strand) {
        CounterInitialize.initialize(strand, this);
    }

    public Object register(Strand strand) {
        return CounterRegister.register(strand, this);
    }

    public void unregister(Strand strand) {
        CounterUnregister.unregister(strand, this);
    }

    /**
     * When the caller omits the amount, the value passed in is ignored and 1 is used; e.g.
     * call("increment", {5L, true}) adds 5, while {5L, false} adds 1.
     */
    public void increment(Strand strand, long amount, boolean amountGiven) {
        if (!amountGiven) {
            amount = 1L;
        }
        CounterIncrement.increment(strand, this, amount);
    }

    public void reset(Strand strand) {
        CounterReset.reset(strand, this);
    }

    public long getValue(Strand strand) {
        return CounterGetValue.getValue(strand, this);
    }

    public Counter(BObjectType type) {
        super(type);
    }

    /**
     * Backing storage for the object's fields; in this class they are written only through set,
     * which runs checkFieldUpdate first, and read through get.
     */
    String name;
    String description;
    org.ballerinalang.jvm.values.MapValue metricTags;

    /**
     * Each argument comes with a Given flag; when the flag is false, the argument's value is
     * replaced by a default before use.
     */
    public void __init(Strand strand, String nameArg, boolean nameArgGiven, Object descriptionArg,
            boolean descriptionArgGiven, Object tagsArg, boolean tagsArgGiven) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand fails here, before any field is written.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object defaultDescription = null;
        String emptyDescription = null;
        Object defaultTags = null;
        Object nilTags = null;
        String nameValue = null;
        ObjectValue nameTarget = null;
        String nameKey = null;
        boolean descriptionIsString = false;
        Object descriptionOperand = null;
        String descriptionValue = null;
        Object descriptionSource = null;
        ObjectValue descriptionTarget = null;
        String descriptionKey = null;
        String fallbackDescription = null;
        ObjectValue fallbackDescriptionTarget = null;
        String fallbackDescriptionKey = null;
        boolean tagsIsMap = false;
        Object tagsOperand = null;
        MapValue tagsValue = null;
        Object tagsSource = null;
        ObjectValue tagsTarget = null;
        String tagsKey = null;
        MapValue fallbackTags = null;
        ObjectValue fallbackTagsTarget = null;
        String fallbackTagsKey = null;
        ObjectValue initReceiver = null;
        Object initResult = null;
        Object initReturnValue = null;
        int state = 0;

        // Restore the locals of a previously yielded invocation.
        if (strand.resumeIndex > 0) {
            // Frames are pushed at the end of this method when it yields and popped here in
            // reverse order; the restored fields must match those saved below one for one,
            // including state, which decides where the switch resumes.
            Counter___initFrame frame = (Counter___initFrame) strand.frames[--strand.resumeIndex];
            nameArg = frame._1;
            nameArgGiven = frame._syn0;
            descriptionArg = frame._2;
            descriptionArgGiven = frame._syn1;
            tagsArg = frame._5;
            tagsArgGiven = frame._syn2;
            defaultDescription = frame._3;
            emptyDescription = frame._4;
            defaultTags = frame._6;
            nilTags = frame._7;
            nameValue = frame._8;
            nameTarget = frame._9;
            nameKey = frame._10;
            descriptionIsString = frame._11;
            descriptionOperand = frame._12;
            descriptionValue = frame._13;
            descriptionSource = frame._14;
            descriptionTarget = frame._15;
            descriptionKey = frame._16;
            fallbackDescription = frame._17;
            fallbackDescriptionTarget = frame._18;
            fallbackDescriptionKey = frame._19;
            tagsIsMap = frame._20;
            tagsOperand = frame._21;
            tagsValue = frame._22;
            tagsSource = frame._23;
            tagsTarget = frame._24;
            tagsKey = frame._25;
            fallbackTags = frame._26;
            fallbackTagsTarget = frame._27;
            fallbackTagsKey = frame._28;
            initReceiver = frame._29;
            initResult = frame._30;
            initReturnValue = frame._31;
            state = frame.state;
        }

        // An omitted description defaults to the empty string, cast to the string-or-nil union, so
        // it later passes the string check and is stored as "".
        if (!descriptionArgGiven) {
            emptyDescription = "";
            BType[] types = new BType[2];
            types[0] = BTypes.typeString;
            types[1] = BTypes.typeNull;
            defaultDescription = TypeChecker.checkCast(emptyDescription, new BUnionType(types));
            descriptionArg = defaultDescription;
        }

        // Omitted tags default to nil; the map check below then decides whether the given or
        // fallback tags are stored.
        if (!tagsArgGiven) {
            nilTags = null;
            defaultTags = nilTags;
            tagsArg = defaultTags;
        }

        // Each state resumes at its step and falls through to the following ones.
        switch (state) {
            case 0:
                nameValue = nameArg;
                nameTarget = this;
                nameKey = "name";
                nameTarget.set(nameKey, nameValue);
                descriptionOperand = descriptionArg;
                // descriptionArg is typed as Object and may be nil; the result of this check picks
                // the branch in the next step.
                descriptionIsString = TypeChecker.checkIsType(descriptionOperand, BTypes.typeString);
                // fall through
            case 1:
                if (descriptionIsString) {
                    descriptionSource = descriptionArg;
                    descriptionValue = (String) descriptionSource;
                    descriptionTarget = this;
                    descriptionKey = "description";
                    descriptionTarget.set(descriptionKey, descriptionValue);
                } else {
                    // A description that is not a string is stored as the empty string, so the
                    // description field holds a string on either branch.
                    fallbackDescription = "";
                    fallbackDescriptionTarget = this;
                    fallbackDescriptionKey = "description";
                    fallbackDescriptionTarget.set(fallbackDescriptionKey, fallbackDescription);
                }
                // fall through
            case 2:
            case 3:
            case 4:
            case 5:
                tagsOperand = tagsArg;
                // Only values that pass this map<string> check are stored as given; everything
                // else takes the fallback branch below.
                tagsIsMap = TypeChecker.checkIsType(tagsOperand, new BMapType(BTypes.typeString));
                // fall through
            case 6:
            case 7:
                if (tagsIsMap) {
                    tagsSource = tagsArg;
                    tagsValue = (MapValue) tagsSource;
                    tagsTarget = this;
                    tagsKey = "metricTags";
                    tagsTarget.set(tagsKey, tagsValue);
                } else {
                    // Tags that fail the check are replaced by the value held in ___init._1_2
                    // rather than stored as passed.
                    fallbackTags = ___init._1_2;
                    fallbackTagsTarget = this;
                    fallbackTagsKey = "metricTags";
                    fallbackTagsTarget.set(fallbackTagsKey, fallbackTags);
                }
                // fall through
            case 8:
            case 9:
            case 10:
            case 11:
                initReceiver = this;
                initResult = null;
                // fall through
            case 12:
                // state is advanced before the call so that, if initialize yields and this frame
                // is saved, resuming jumps to case 13 and returns instead of calling initialize a
                // second time.
                state = 13;
                // Dispatched through call rather than directly, so the blockedOnExtern handling
                // for initialize in call applies.
                initReceiver.call(strand, "initialize", new Object[0]);
                // On a yield the switch is left so the locals are saved below; otherwise
                // construction is complete.
                if (strand.yield) {
                    break;
                }
                return;
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                return;
            // An unrecognised state skips every step and is saved back unchanged in a new frame.
            default:
                break;
        }

        // Save the locals so the invocation can be resumed.
        Counter___initFrame frame = new Counter___initFrame();
        frame._1 = nameArg;
        frame._syn0 = nameArgGiven;
        frame._2 = descriptionArg;
        frame._syn1 = descriptionArgGiven;
        frame._5 = tagsArg;
        frame._syn2 = tagsArgGiven;
        frame._3 = defaultDescription;
        frame._4 = emptyDescription;
        frame._6 = defaultTags;
        frame._7 = nilTags;
        frame._8 = nameValue;
        frame._9 = nameTarget;
        frame._10 = nameKey;
        frame._11 = descriptionIsString;
        frame._12 = descriptionOperand;
        frame._13 = descriptionValue;
        frame._14 = descriptionSource;
        frame._15 = descriptionTarget;
        frame._16 = descriptionKey;
        frame._17 = fallbackDescription;
        frame._18 = fallbackDescriptionTarget;
        frame._19 = fallbackDescriptionKey;
        frame._20 = tagsIsMap;
        frame._21 = tagsOperand;
        frame._22 = tagsValue;
        frame._23 = tagsSource;
        frame._24 = tagsTarget;
        frame._25 = tagsKey;
        frame._26 = fallbackTags;
        frame._27 = fallbackTagsTarget;
        frame._28 = fallbackTagsKey;
        frame._29 = initReceiver;
        frame._30 = initResult;
        frame._31 = initReturnValue;
        frame.state = state;
        // The frame goes in at the current resumeIndex, which the restore step above decrements to
        // find it again.
        strand.frames[strand.resumeIndex++] = frame;
    }

    @Override
    public java.lang.Object call(org.ballerinalang.jvm.Strand strand, String field, java.lang.Object[] args) {
        // Maps a method name to its Java method, unpacking args by position; for every method
        // except __init, a strand flagged blockedOnExtern has the flag cleared and the call
        // returns without running the method, giving back strand.returnValue for register and
        // getValue and null for the others.
        switch (field) {
            case "__init":
                (this).__init(strand, (java.lang.String) args[0], (boolean) args[1], args[2], (boolean) args[3], args[4], (boolean) args[5]);
                return null;
            case "increment":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                (this).increment(strand, org.ballerinalang.jvm.TypeChecker.anyToInt(args[0]), (boolean) args[1]);
                return null;
            case "register":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return (this).register(strand);
            case "reset":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                (this).reset(strand);
                return null;
            case "unregister":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                (this).unregister(strand);
                return null;
            case "initialize":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                (this).initialize(strand);
                return null;
            case "getValue":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return (this).getValue(strand);
            default:
                break;
        }
        // Field names and any other unlisted names are rejected here; fields are reached through
        // get and set instead.
        throw new BLangRuntimeException("No such field or method: " + field);
    }

    @Override
    public java.lang.Object get(java.lang.String field) {
        // Only the three declared fields are readable here; methods are reached through call.
        switch (field) {
            case "description":
                return description;
            case "metricTags":
                return metricTags;
            case "name":
                return name;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + field);
    }

    @Override
    public void set(java.lang.String field, java.lang.Object value) {
        (this).checkFieldUpdate(field, value);
        switch (field) {
            case "description":
                description = (java.lang.String) value;
                return;
            case "metricTags":
                metricTags = (org.ballerinalang.jvm.values.MapValue) value;
                return;
            case "name":
                name = (java.lang.String) value;
                return;
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + field);
    }
}
