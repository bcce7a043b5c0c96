/*
 * Builds a fresh array of LocalProtocol records from the items of input, written as a resumable
 * function over a Strand. toProtocolArray walks input with built_in_methods iterate and next,
 * reads each item's "value" map, copies its name into a new LocalProtocol, and appends that record
 * at index length. Before each call that may yield, it sets state. If strand.yield is raised, it
 * saves all locals into a toProtocolArrayFrame on strand.frames, and a later call pops that frame
 * and jumps back through the switch to the same step.
 */
package ballerina.transactions;

import ballerina.utils.built_in_methods;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Lists;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Converts the entries of a union Protocol[]
 * to LocalProtocol entries carrying
 * the same name
 */

public class data {

    /**
     * Returns the new array once next gives nil; when a call yields, it returns null and leaves
     * its frame on the strand. The flag argument is only carried through the frame.
     */
    public static ArrayValue toProtocolArray(Strand strand, ArrayValue input, boolean flag) {
        // Resets the strand's channel details to an empty array on every entry, including a
        // resume.
        strand.updateChannelDetails(new ChannelDetails[0]);

        // Cancellation is checked only here at entry, so a cancelled strand stops before any step
        // runs or is replayed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // All locals are declared up front so every suspension point can copy them into the frame
        // and a resume can restore them. The three flags are ints (0 or 1) here and booleans in
        // the frame.
        ArrayValue result = null; long size = 0L; ArrayValue source = null; Object iterated = null; Object iterator = null; ArrayValue sourceCopy = null; Object element = null; Object nextElement = null; Object current = null; Object currentCheck = null; Object nullRef = null; int currentIsNull = 0; Object candidate = null; Object candidateCopy = null; int isAny = 0; Object checkedCurrent = null; Object anyCurrent = null; Object anyCurrentCopy = null; Object anyNext = null; Object nextResult = null; Object elementCheck = null; Object nullRef2 = null; int hasElement = 0; MapValue valueMap = null; MapValue elementMap = null; Object elementObject = null; String valueKey = null; Object valueIterator = null; Object valueIteratorCopy = null; Object nextValue = null; MapValue protocol = null; String nameKey = null; String nameValue = null; MapValue valueMapCopy = null; String nameLookupKey = null; Object protocolObject = null; MapValue protocolCopy = null; ArrayValue resultCopy = null; Object resultObject = null; ArrayValue resultCopy2 = null; long length = 0L;

        // 0 means a fresh call; a restored frame overwrites it with the saved step.
        int state = 0;
        // Restore the locals of a suspended call
        if (strand.resumeIndex > 0) {
            // strand.frames works as a stack: this pop at --resumeIndex undoes the push at
            // resumeIndex++ below, so frames come back in the reverse order they were saved.
            toProtocolArrayFrame frame = (toProtocolArrayFrame) strand.frames[--strand.resumeIndex];
            ArrayValue output = frame._0; input = frame._1; flag = frame._syn0; result = frame._2; size = frame._4; source = frame._5; iterated = frame._7; iterator = frame._8; sourceCopy = frame._9; element = frame._11; nextElement = frame._12; current = frame._13; currentCheck = frame._15; nullRef = frame._16; currentIsNull = (frame._17 ? 1 : 0); candidate = frame._18; candidateCopy = frame._21; isAny = (frame._22 ? 1 : 0); checkedCurrent = frame._23; anyCurrent = frame._24; anyCurrentCopy = frame._26; anyNext = frame._28; nextResult = frame._29; elementCheck = frame._31; nullRef2 = frame._32; hasElement = (frame._33 ? 1 : 0); valueMap = frame._34; elementMap = frame._35; elementObject = frame._36; valueKey = frame._37; valueIterator = frame._40; valueIteratorCopy = frame._41; nextValue = frame._42; protocol = frame._43; nameKey = frame._45; nameValue = frame._46; valueMapCopy = frame._47; nameLookupKey = frame._48; protocolObject = frame._49; protocolCopy = frame._50; resultCopy = frame._51; resultObject = frame._52; resultCopy2 = frame._53; length = frame._54; state = frame.state;
        }

        ArrayValue output = null;
        // Breaking out of label_var_init_start skips both returns and reaches the frame-saving
        // code; breaking out of label_loop_end reaches the normal return.
        label_var_init_start: {
            label_loop_end: {
                // step of the loop body to continue at
                int loopStep;
                // Cases fall through, so a fresh call runs from case 0 straight down. A saved
                // state instead jumps to its step or picks a loopStep for the loop below.
                switch (state) {
                    case 0:
                        // var init block Start
                        size = (long) -(1);

                        BType[] types = new BType[(int) 3];
                        types[(int) 0] = ___init.$type$LocalProtocol;
                        types[(int) 1] = ___init.$type$RemoteProtocol;
                        types[(int) 2] = BTypes.typeNull;
                        // (int) 4294967295L narrows to -1, and size is also -1. The element type
                        // is the union LocalProtocol, RemoteProtocol or nil, though only
                        // LocalProtocol values are added.
                        result = new ArrayValue(
                                new BArrayType((new BUnionType(types)), (int) 4294967295L),
                                (size));

                        source = input;

                        sourceCopy = (source);
                        iterator = (sourceCopy);

                        // var init block End
                    case 1:
                        // Set before the call so that a yield inside iterate resumes at case 1.
                        state = 1;
                        // When resuming after an external call, its result is already in
                        // strand.returnValue, so the flag is cleared and the call is not made
                        // again.
                        if (strand.blockedOnExtern) {
                            strand.blockedOnExtern = false;
                            iterated = strand.returnValue;
                        } else {
                            iterated = built_in_methods.iterate(strand, iterator, true);
                        }
                        if (strand.yield) {
                            // On a yield, leave without finishing and save the frame.
                            break label_var_init_start;
                        }
                        current = iterated;

                        currentCheck = current;
                        nullRef = null;
                        // A nil iterator makes element nil, so the loop ends at once with an empty
                        // result.
                        currentIsNull = ((TypeChecker.isEqual(currentCheck, nullRef)) ? 1 : 0);

                    case 2:
                    case 3:
                        if ((currentIsNull > (int) 0)) {
                            candidate = current;
                            candidateCopy = (candidate);

                            nextElement = candidateCopy;
                            element = nextElement;
                            loopStep = 0;
                            break;
                        }

                        checkedCurrent = current;
                        // Only a value of type any is advanced with next. Otherwise element takes
                        // nextElement, which is still null on a fresh call, and the result stays
                        // empty.
                        isAny = ((TypeChecker.checkIsType(checkedCurrent, BTypes.typeAny)) ? 1 : 0);

                    case 6:
                    case 7:
                        if ((isAny <= (int) 0)) {
                            element = nextElement;
                            loopStep = 0;
                            break;
                        }
                        anyCurrentCopy = current;
                        anyCurrent = (anyCurrentCopy);

                        anyNext = anyCurrent;

                    case 8:
                    case 9:
                        // State 9 makes a resume collect or repeat this first next call.
                        state = 9;
                        if (strand.blockedOnExtern) {
                            strand.blockedOnExtern = false;
                            nextResult = strand.returnValue;
                        } else {
                            nextResult = built_in_methods.next(strand, anyNext, true);
                        }
                        if (strand.yield) {
                            break label_var_init_start;
                        }
                        // nextResult is either nil (no items) or a map holding the first item
                        // under "value".
                        nextElement = nextResult;

                    case 10:
                    case 11:
                    case 4:
                    case 5:
                    case 12:
                    case 13:
                        element = nextElement;
                        loopStep = 0;
                        break;
                    case 14:
                    case 15:
                    case 22:
                    case 23:
                        loopStep = 0;
                        break;
                    case 16:
                    case 17:
                        loopStep = 1;
                        break;
                    // States 18–19 map to step 2 and states 20–21 to step 3, matching the states
                    // 19 and 21 set before the two calls inside the loop.
                    case 18:
                    case 19:
                        loopStep = 2;
                        break;
                    case 20:
                    case 21:
                        loopStep = 3;
                        break;
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                        return output;
                    default:
                        // Any other state goes straight to the frame-saving code.
                        break label_var_init_start;
                }

                // Each pass handles one item: it checks for nil, reads the item's name, fetches
                // the following item, then appends a LocalProtocol built from the current one.
                while (true) {
                    switch (loopStep) {
                        case 0:
                            elementCheck = element;
                            nullRef2 = null;
                            // A nil element marks the end of iteration.
                            hasElement = (!TypeChecker.isEqual(elementCheck, nullRef2) ? 1 : 0);

                        case 1:
                            if ((hasElement <= (int) 0)) {
                                // For three input items, the fourth next gives nil and the three
                                // LocalProtocol records are returned.
                                output = result;
                                break label_loop_end;
                            }
                            elementObject = element;
                            elementMap = (MapValue) elementObject;
                            valueKey = "value";
                            // Each item from next is a map whose "value" entry is the protocol
                            // map. getOrThrow fails on a missing key, and the cast fails on a
                            // non-map.
                            valueMap = (MapValue) elementMap.getOrThrow((valueKey));

                            valueIteratorCopy = iterated;
                            valueIterator = (valueIteratorCopy);

                        case 2:
                            // Set before next so that a yield resumes at step 2.
                            state = 19;
                            if (strand.blockedOnExtern) {
                                strand.blockedOnExtern = false;
                                nextValue = strand.returnValue;
                            } else {
                                // The following item is fetched before the current one is
                                // appended. valueMap already holds the current protocol, so
                                // overwriting element here loses nothing.
                                nextValue = built_in_methods.next(strand, valueIterator, true);
                            }
                            if (strand.yield) {
                                break label_var_init_start;
                            }
                            element = nextValue;

                            protocol = new LocalProtocol(___init.$type$LocalProtocol);
                            nameKey = "name";

                            valueMapCopy = valueMap;
                            nameLookupKey = "name";
                            // The name comes from the current item's map and is cast to String; a
                            // missing key throws.
                            nameValue = (String) valueMapCopy.getOrThrow((nameLookupKey));
                            MapUtils.handleMapStore(protocol, nameKey, nameValue);
                            protocolCopy = (protocol);
                            protocolObject = protocolCopy;

                            resultCopy = result;
                            resultCopy2 = (result);
                            resultObject = resultCopy2;

                        case 3:
                            // Set before length so that a yield resumes at step 3.
                            state = 21;
                            if (strand.blockedOnExtern) {
                                strand.blockedOnExtern = false;
                                length = TypeChecker.anyToInt(strand.returnValue);
                            } else {
                                // length is the current size of result, which is also the next
                                // free index.
                                length = built_in_methods.length(strand, resultObject, true);
                            }
                            if (strand.yield) {
                                break label_var_init_start;
                            }
                            // Storing at index length appends: with two records already added,
                            // length is 2 and the new record goes to index 2.
                            Lists.add(resultCopy, (length), protocolObject);
                    }
                    loopStep = 0;
                }
            }
            return output;
        }

        // Suspended: save the locals so the strand can resume here
        toProtocolArrayFrame frame = new toProtocolArrayFrame();
        // Every local is saved along with state, which the switch uses to pick the resume step.
        frame._0 = output;
        frame._1 = input;
        frame._syn0 = flag;
        frame._2 = result;
        frame._4 = size;
        frame._5 = source;
        frame._7 = iterated;
        frame._8 = iterator;
        frame._9 = sourceCopy;
        frame._11 = element;
        frame._12 = nextElement;
        frame._13 = current;
        frame._15 = currentCheck;
        frame._16 = nullRef;
        frame._17 = currentIsNull != 0;
        frame._18 = candidate;
        frame._21 = candidateCopy;
        frame._22 = isAny != 0;
        frame._23 = checkedCurrent;
        frame._24 = anyCurrent;
        frame._26 = anyCurrentCopy;
        frame._28 = anyNext;
        frame._29 = nextResult;
        frame._31 = elementCheck;
        frame._32 = nullRef2;
        frame._33 = hasElement != 0;
        frame._34 = valueMap;
        frame._35 = elementMap;
        frame._36 = elementObject;
        frame._37 = valueKey;
        frame._40 = valueIterator;
        frame._41 = valueIteratorCopy;
        frame._42 = nextValue;
        frame._43 = protocol;
        frame._45 = nameKey;
        frame._46 = nameValue;
        frame._47 = valueMapCopy;
        frame._48 = nameLookupKey;
        frame._49 = protocolObject;
        frame._50 = protocolCopy;
        frame._51 = resultCopy;
        frame._52 = resultObject;
        frame._53 = resultCopy2;
        frame._54 = length;
        frame.state = state;
        // Stored at resumeIndex and then incremented, so the next resume pops this frame first.
        strand.frames[strand.resumeIndex++] = frame;
        // output is still null on every path that reaches here, since it is set only just before
        // the normal return.
        return output;
    }
}
