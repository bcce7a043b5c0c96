/*
 * Narrows an untyped value to one of several BIR shapes. When a runtime type check passes, the
 * value itself is returned; otherwise an ErrorValue is thrown whose detail is a frozen, empty map.
 * Each method runs as a resumable state machine on a Strand. Locals are restored from a frame
 * popped off strand.frames, and a switch on the saved state falls through the steps in order. A
 * step that calls freeze or sprintf saves a frame and returns early when the strand yields. On
 * resumption the same method must find its own frame on top of the stack, and it reads the
 * callee's result from strand.returnValue instead of calling it again.
 */
package ballerina.bir;

import ballerina.io.print;
import ballerina.utils.built_in_methods;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Lists;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class type_narrower {
    /**
     * Returns value cast to MapValue when it matches the VariableDcl type from ___init, and throws
     * an "Invalid type" error otherwise.
     */
    public static MapValue getVariableDcl(Strand strand, Object value, boolean flag) {
        // Clears the strand's channel details with an empty array before any other work, on first
        // entry and on resumption alike.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here with a cancelled-future error, before any frame is popped,
        // so a frame saved by an earlier yield is left on the stack in that case.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isType = false;
        Object input = null;
        Object spare = null;
        ErrorValue spareError = null;
        String message = null;
        Object errorDetail = null;
        MapValue detailMap = null;
        Object frozenDetail = null;
        ErrorValue error = null;
        int state = 0;
        // When resumeIndex is positive, the top frame is popped by pre-decrementing the index,
        // which mirrors the post-increment push at the end, and every local including state is
        // restored from it.
        if (strand.resumeIndex > 0) {
            getVariableDclFrame frame = (getVariableDclFrame) strand.frames[--strand.resumeIndex];
            value = frame._1;
            flag = frame._syn0;
            isType = frame._2;
            input = frame._3;
            spare = frame._5;
            spareError = frame._6;
            message = frame._8;
            errorDetail = frame._9;
            detailMap = frame._10;
            frozenDetail = frame._11;
            error = frame._12;
            state = frame.state;
        }
        // result is never read back from the frame, so it starts null on every entry and is set
        // only on the success path.
        MapValue result = null;
        // Leaving this block with break finished returns result directly, while a plain break out
        // of the switch falls through to the frame save below.
        finished: {
            switch (state) {
                // State 0 is the first entry; the check's outcome is kept in isType, so a resume
                // past this step does not run the check again.
                case 0:
                    {
                        input = value;
                        isType = TypeChecker.checkIsType(input, ___init.$type$VariableDcl);
                    }
                case 1:
                    {
                        // On a match the same object is returned, cast to MapValue, without a copy
                        // and without saving a frame.
                        if (isType) {
                            result = (MapValue) value;
                            break finished;
                        }
                        // The error detail is an empty map whose values are typed anydata|error;
                        // no entry is ever added, so the thrown error carries only this fixed
                        // message.
                        message = "Invalid type";
                        BType[] types = new BType[2];
                        types[0] = BTypes.typeAnydata;
                        types[1] = BTypes.typeError;
                        detailMap = new MapValueImpl(new org.ballerinalang.jvm.types.BMapType(new org.ballerinalang.jvm.types.BUnionType(types)));
                        errorDetail = detailMap;
                    }
                // States 4 and 5 both enter the freeze step; state is set to 5 first, so a yield
                // during freeze saves a frame that resumes exactly here.
                case 4:
                case 5:
                    state = 5;
                    // After an external call blocked, the frozen detail is taken from
                    // strand.returnValue and the flag is cleared, so freeze is not called a second
                    // time for the same error.
                    if (strand.blockedOnExtern) {
                        strand.blockedOnExtern = false;
                        frozenDetail = strand.returnValue;
                    } else {
                        frozenDetail = built_in_methods.freeze(strand, errorDetail, true);
                    }
                    // If freeze made the strand yield, this break leaves the switch but not the
                    // finished block, which leads to the frame save with state 5 and a null
                    // return.
                    if (strand.yield) {
                        break;
                    }
                    // The error is built only once freeze has completed, pairing the fixed message
                    // with the frozen map.
                    error = new ErrorValue(BTypes.typeError, message, frozenDetail);
                case 6:
                case 7:
                    // Reached by fall-through from the freeze step, or directly when a frame
                    // restored state 6 or 7, in which case the restored error is thrown again.
                    throw error;
                // States 2, 3 and 8 to 11 all return result, which is still null here because it
                // is never restored from the frame.
                case 2:
                    break finished;
                case 3:
                case 8:
                case 9:
                case 10:
                case 11:
                    return result;
                // Any other state leaves the switch, and the incoming locals are saved unchanged
                // into a fresh frame.
                default:
                    break;
            }
            // Save the frame so the strand can resume after yielding.
            getVariableDclFrame frame = new getVariableDclFrame();
            // _0 is written even though the restore step above does not read it back.
            frame._0 = result;
            frame._1 = value;
            frame._syn0 = flag;
            frame._2 = isType;
            frame._3 = input;
            frame._5 = spare;
            frame._6 = spareError;
            frame._8 = message;
            frame._9 = errorDetail;
            frame._10 = detailMap;
            frame._11 = frozenDetail;
            frame._12 = error;
            frame.state = state;
            // Pushes at the current index and then increments it, so the next call of this method
            // pops this frame with the matching pre-decrement.
            strand.frames[strand.resumeIndex++] = frame;
            // result is still null here, since a yield can only happen on the failure path, before
            // result is ever set.
            return result;
        }
        return result;
    }

    /**
     * Follows the same steps as getVariableDcl, checking against BRecordField from ___init and
     * failing with "Invalid record field". It casts the top frame to getRecordFieldFrame, so
     * resuming with any other frame class on top throws ClassCastException.
     */
    public static MapValue getRecordField(Strand strand, Object value, boolean flag) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isType = false;
        Object input = null;
        Object spare = null;
        ErrorValue spareError = null;
        String message = null;
        Object errorDetail = null;
        MapValue detailMap = null;
        Object frozenDetail = null;
        ErrorValue error = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getRecordFieldFrame frame = (getRecordFieldFrame) strand.frames[--strand.resumeIndex];
            value = frame._1;
            flag = frame._syn0;
            isType = frame._2;
            input = frame._3;
            spare = frame._5;
            spareError = frame._6;
            message = frame._8;
            errorDetail = frame._9;
            detailMap = frame._10;
            frozenDetail = frame._11;
            error = frame._12;
            state = frame.state;
        }
        MapValue result = null;
        finished: {
            switch (state) {
                case 0:
                    {
                        input = value;
                        // The check runs only on first entry; a resume at state 5 skips it and
                        // relies on the restored isType.
                        isType = TypeChecker.checkIsType(input, ___init.$type$BRecordField);
                    }
                case 1:
                    {
                        if (isType) {
                            result = (MapValue) value;
                            break finished;
                        }
                        message = "Invalid record field";
                        BType[] types = new BType[2];
                        types[0] = BTypes.typeAnydata;
                        types[1] = BTypes.typeError;
                        detailMap = new MapValueImpl(new org.ballerinalang.jvm.types.BMapType(new org.ballerinalang.jvm.types.BUnionType(types)));
                        errorDetail = detailMap;
                    }
                case 4:
                case 5:
                    // Freeze is the one call here that can yield, and the state saved on a yield
                    // from it is 5.
                    state = 5;
                    if (strand.blockedOnExtern) {
                        strand.blockedOnExtern = false;
                        frozenDetail = strand.returnValue;
                    } else {
                        frozenDetail = built_in_methods.freeze(strand, errorDetail, true);
                    }
                    if (strand.yield) {
                        break;
                    }
                    error = new ErrorValue(BTypes.typeError, message, frozenDetail);
                case 6:
                case 7:
                    // An error thrown here propagates out of the method without saving a frame.
                    throw error;
                case 2:
                    break finished;
                case 3:
                case 8:
                case 9:
                case 10:
                case 11:
                    return result;
                default:
                    break;
            }
            // Save the frame so the strand can resume after yielding.
            getRecordFieldFrame frame = new getRecordFieldFrame();
            frame._0 = result;
            frame._1 = value;
            frame._syn0 = flag;
            frame._2 = isType;
            frame._3 = input;
            frame._5 = spare;
            frame._6 = spareError;
            frame._8 = message;
            frame._9 = errorDetail;
            frame._10 = detailMap;
            frame._11 = frozenDetail;
            frame._12 = error;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return result;
        }
        return result;
    }

    /**
     * Accepts value when it matches any of 27 union members and returns it unchanged as Object;
     * otherwise it throws "Invalid type" with the same frozen empty detail as the other methods.
     */
    public static Object getType(Strand strand, Object value, boolean flag) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isType = false;
        Object input = null;
        Object spare = null;
        ErrorValue spareError = null;
        String message = null;
        Object errorDetail = null;
        MapValue detailMap = null;
        Object frozenDetail = null;
        ErrorValue error = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getTypeFrame frame = (getTypeFrame) strand.frames[--strand.resumeIndex];
            value = frame._1;
            flag = frame._syn0;
            isType = frame._2;
            input = frame._3;
            spare = frame._5;
            spareError = frame._6;
            message = frame._8;
            errorDetail = frame._9;
            detailMap = frame._10;
            frozenDetail = frame._11;
            error = frame._12;
            state = frame.state;
        }
        Object result = null;
        finished: {
            switch (state) {
                case 0:
                    {
                        input = value;
                        // The union has 13 finite members, each built over a one-element set
                        // holding a single type-name string, and 14 named types from ___init such
                        // as BUnionType and BRecordType.
                        BType[] types = new BType[27];
                        Set intNames = new LinkedHashSet<>();
                        intNames.add("int");
                        types[0] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$94", intNames);
                        Set booleanNames = new LinkedHashSet<>();
                        booleanNames.add("boolean");
                        types[1] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$97", booleanNames);
                        Set anyNames = new LinkedHashSet<>();
                        anyNames.add("any");
                        types[2] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$90", anyNames);
                        Set nilNames = new LinkedHashSet<>();
                        nilNames.add("()");
                        types[3] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$93", nilNames);
                        Set byteNames = new LinkedHashSet<>();
                        byteNames.add("byte");
                        types[4] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$99", byteNames);
                        Set floatNames = new LinkedHashSet<>();
                        floatNames.add("float");
                        types[5] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$96", floatNames);
                        Set stringNames = new LinkedHashSet<>();
                        stringNames.add("string");
                        types[6] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$98", stringNames);
                        types[7] = ___init.$type$BUnionType;
                        types[8] = ___init.$type$BTupleType;
                        types[9] = ___init.$type$BInvokableType;
                        types[10] = ___init.$type$BArrayType;
                        types[11] = ___init.$type$BRecordType;
                        types[12] = ___init.$type$BObjectType;
                        types[13] = ___init.$type$BMapType;
                        types[14] = ___init.$type$BErrorType;
                        Set anydataNames = new LinkedHashSet<>();
                        anydataNames.add("anydata");
                        types[15] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$91", anydataNames);
                        Set noneNames = new LinkedHashSet<>();
                        noneNames.add("none");
                        types[16] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$92", noneNames);
                        types[17] = ___init.$type$BFutureType;
                        Set jsonNames = new LinkedHashSet<>();
                        jsonNames.add("json");
                        types[18] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$100", jsonNames);
                        types[19] = ___init.$type$Self;
                        Set typedescNames = new LinkedHashSet<>();
                        typedescNames.add("typedesc");
                        types[20] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$101", typedescNames);
                        Set xmlNames = new LinkedHashSet<>();
                        xmlNames.add("xml");
                        types[21] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$102", xmlNames);
                        types[22] = ___init.$type$BServiceType;
                        types[23] = ___init.$type$BFiniteType;
                        types[24] = ___init.$type$BTableType;
                        types[25] = ___init.$type$BStreamType;
                        Set decimalNames = new LinkedHashSet<>();
                        decimalNames.add("decimal");
                        types[26] = new org.ballerinalang.jvm.types.BFiniteType("$anonType$95", decimalNames);
                        // The union is rebuilt on every first entry, allocating 27 slots and 13
                        // sets each time, while a resume at state 5 skips this block. For example,
                        // the string "json" matches the finite member at index 18, but the string
                        // "JSON" matches none of the finite members.
                        isType = TypeChecker.checkIsType(input, new org.ballerinalang.jvm.types.BUnionType(types));
                    }
                case 1:
                    {
                        if (isType) {
                            // result is the input itself with no cast, because the union also
                            // admits non-map values such as those strings.
                            result = value;
                            break finished;
                        }
                        message = "Invalid type";
                        BType[] types = new BType[2];
                        types[0] = BTypes.typeAnydata;
                        types[1] = BTypes.typeError;
                        detailMap = new MapValueImpl(new org.ballerinalang.jvm.types.BMapType(new org.ballerinalang.jvm.types.BUnionType(types)));
                        errorDetail = detailMap;
                    }
                case 4:
                case 5:
                    state = 5;
                    if (strand.blockedOnExtern) {
                        strand.blockedOnExtern = false;
                        frozenDetail = strand.returnValue;
                    } else {
                        frozenDetail = built_in_methods.freeze(strand, errorDetail, true);
                    }
                    if (strand.yield) {
                        break;
                    }
                    error = new ErrorValue(BTypes.typeError, message, frozenDetail);
                case 6:
                case 7:
                    throw error;
                case 2:
                    break finished;
                case 3:
                case 8:
                case 9:
                case 10:
                case 11:
                    return result;
                default:
                    break;
            }
            // Save the frame so the strand can resume after yielding.
            getTypeFrame frame = new getTypeFrame();
            frame._0 = result;
            frame._1 = value;
            frame._syn0 = flag;
            frame._2 = isType;
            frame._3 = input;
            frame._5 = spare;
            frame._6 = spareError;
            frame._8 = message;
            frame._9 = errorDetail;
            frame._10 = detailMap;
            frame._11 = frozenDetail;
            frame._12 = error;
            frame.state = state;
            strand.frames[strand.resumeIndex++] = frame;
            return result;
        }
        return result;
    }

    /**
     * Narrows value to TypeDef from ___init. On failure the message is built by sprintf with the
     * rejected value, so this path has two points where the strand can yield: state 5 saves a
     * yield while formatting, and state 7 saves a yield while freezing.
     */
    public static MapValue getTypeDef(Strand strand, Object value, boolean flag) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        boolean isType = false;
        Object input = null;
        Object spare = null;
        ErrorValue spareError = null;
        String message = null;
        ArrayValue detailList = null;
        long size = 0L;
        Object formatArg = null;
        long position = 0L;
        String formatted = null;
        Object errorDetail = null;
        MapValue detailMap = null;
        Object frozenDetail = null;
        ErrorValue error = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            getTypeDefFrame frame = (getTypeDefFrame) strand.frames[--strand.resumeIndex];
            value = frame._1;
            flag = frame._syn0;
            isType = frame._2;
            input = frame._3;
            spare = frame._5;
            spareError = frame._6;
            message = frame._8;
            detailList = frame._9;
            size = frame._10;
            formatArg = frame._11;
            position = frame._12;
            formatted = frame._13;
            errorDetail = frame._14;
            detailMap = frame._15;
            frozenDetail = frame._16;
            error = frame._17;
            state = frame.state;
        }
        MapValue result = null;
        finished: {
            switch (state) {
                case 0:
                    {
                        input = value;
                        isType = TypeChecker.checkIsType(input, ___init.$type$TypeDef);
                    }
                case 1:
                    {
                        if (isType) {
                            result = (MapValue) value;
                            break finished;
                        }
                        // The "%s" placeholder is filled from detailList, so the rejected value
                        // itself appears in the error message.
                        message = "Invalid type definition: %s";
                        size = -1L;
                        BType[] types = new BType[2];
                        types[0] = BTypes.typeAny;
                        types[1] = BTypes.typeError;
                        // The format arguments go in an any|error array; in Java the cast of
                        // 4294967295L to int yields -1, the same value passed as size.
                        detailList = new ArrayValue(new org.ballerinalang.jvm.types.BArrayType(new org.ballerinalang.jvm.types.BUnionType(types),
                                (int) 4294967295L), size);
                        formatArg = value;
                        position = 0L;
                        // value is placed at position 0, the first argument that sprintf
                        // substitutes into the template.
                        Lists.add(detailList, position, formatArg);
                    }
                case 4:
                case 5:
                    {
                        // A yield inside sprintf saves message and detailList, so the resume at
                        // state 5 finds them again and reads the formatted string from
                        // strand.returnValue.
                        state = 5;
                        if (strand.blockedOnExtern) {
                            strand.blockedOnExtern = false;
                            // The cast expects the resumed call to have returned a String; any
                            // other value throws ClassCastException here.
                            formatted = (String) strand.returnValue;
                        } else {
                            formatted = print.sprintf(strand, message, true, detailList, true);
                        }
                        if (strand.yield) {
                            break;
                        }
                        // The detail map is created only after formatting completes, so a frame
                        // saved on a yield inside sprintf holds it as null.
                        BType[] types = new BType[2];
                        types[0] = BTypes.typeAnydata;
                        types[1] = BTypes.typeError;
                        detailMap = new MapValueImpl(new org.ballerinalang.jvm.types.BMapType(new org.ballerinalang.jvm.types.BUnionType(types)));
                        errorDetail = detailMap;
                    }
                case 6:
                case 7:
                    // A resume at state 7 skips sprintf entirely and uses the formatted string
                    // restored from the frame.
                    state = 7;
                    if (strand.blockedOnExtern) {
                        strand.blockedOnExtern = false;
                        frozenDetail = strand.returnValue;
                    } else {
                        frozenDetail = built_in_methods.freeze(strand, errorDetail, true);
                    }
                    if (strand.yield) {
                        break;
                    }
                    // The formatted text, not the raw template, becomes the error message; a
                    // rejected int 5 gives "Invalid type definition: 5".
                    error = new ErrorValue(BTypes.typeError, formatted, frozenDetail);
                case 8:
                case 9:
                    throw error;
                // States 2, 3 and 10 to 13 return result, which is null because it is never
                // restored.
                case 2:
                    break finished;
                case 3:
                case 10:
                case 11:
                case 12:
                case 13:
                    return result;
                default:
                    break;
            }
            // Save the frame so the strand can resume after yielding.
            getTypeDefFrame frame = new getTypeDefFrame();
            frame._0 = result;
            frame._1 = value;
            frame._syn0 = flag;
            frame._2 = isType;
            frame._3 = input;
            frame._5 = spare;
            frame._6 = spareError;
            frame._8 = message;
            // The frame slots are shifted from the other methods by the four extra formatting
            // locals, which is why each method reads its own frame class.
            frame._9 = detailList;
            frame._10 = size;
            frame._11 = formatArg;
            frame._12 = position;
            frame._13 = formatted;
            frame._14 = errorDetail;
            frame._15 = detailMap;
            frame._16 = frozenDetail;
            frame._17 = error;
            frame.state = state;
            // Pushed on the same stack that the restore step at entry pops, with state 5 or 7
            // marking which call yielded.
            strand.frames[strand.resumeIndex++] = frame;
            return result;
        }
        return result;
    }
}
