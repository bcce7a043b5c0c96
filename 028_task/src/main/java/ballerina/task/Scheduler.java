/*
 * Fronts a listener kept in taskListener. attach forwards to its register method and detach to
 * detachService, while start, stop, pause and resume forward to the listener methods of the same
 * names. Any result of the ListenerError type becomes a SchedulerError whose frozen detail holds a
 * fixed message and that error as cause. __init must complete first, because it builds and
 * initialises the Listener and stores it in the field the other six methods read. These seven
 * methods run as resumable state machines: on a yield, their locals and step number are pushed
 * onto strand.frames and restored on the next entry.
 */
package ballerina.task;

import ballerina.utils.built_in_methods;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Extends AbstractObjectValue with one field and string-keyed call, get and set. Apart from
 * taskListener, no state outlives a method call: everything else sits in locals, or in frames
 * pushed onto the strand while a call is suspended.
 */
public class Scheduler extends AbstractObjectValue implements ObjectValue {

    /**
     * The listener that attach, detach, start, stop, pause and resume read through
     * get("taskListener"). It is null until __init stores the Listener it created. It is otherwise
     * written only through set, which casts the value to ObjectValue.
     */
    ObjectValue taskListener;

    /**
     * Registers a service with the listener. The data passed is either the attachment wrapped in a
     * map or an empty map. Returns null on success, or a SchedulerError when register returns a
     * ListenerError. Each argument comes with an isSet flag, but only attachmentIsSet changes
     * behaviour. If the strand yields midway, the method returns null with its frame pushed, and a
     * later entry with the same strand continues from the saved step.
     */
    public Object attach(Strand strand, ObjectValue service, boolean serviceIsSet, Object attachment,
            boolean attachmentIsSet) {
        // Passes an empty ChannelDetails array, so no channels are reported for this call. This
        // runs on resumed entries too, before any state is restored.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A strand already marked as cancelled stops here with the cancelled-future error thrown.
        // That happens before the frame is popped or any listener call is made, so a cancelled
        // resume leaves its saved frame on the strand.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // All locals start as null or 0 so that the save code at the end can copy every one of
        // them, whichever path led there. On a resumed entry they are overwritten from the frame
        // just below.
        Object defaultAttachment = null;
        Object nilValue = null;
        String message = null;
        String messageLiteral = null;
        Object attachmentOperand = null;
        Object nilOperand = null;
        // Holds 1 when an attachment other than nil was supplied and 0 otherwise. The frame stores
        // it as a boolean (nonzero becomes true) and the restore maps it back, so 1 round-trips as
        // true and back to 1.
        int hasAttachment = 0;
        MapValue attachmentData = null;
        MapValue newAttachmentData = null;
        String attachmentKey = null;
        Object attachmentEntry = null;
        Object registerResult = null;
        ObjectValue listener = null;
        ObjectValue self = null;
        String listenerField = null;
        ObjectValue serviceArg = null;
        MapValue dataArg = null;
        Object registerReturn = null;
        // Set to 1 when register, called with the attachment map, returned a ListenerError. The
        // error branch after the call tests this flag, so it must survive a yield through the
        // frame.
        int isListenerError = 0;
        Object checkedResult = null;
        ErrorValue unusedError = null;
        ErrorValue unusedError2 = null;
        String reason = null;
        Object reasonCast = null;
        String reasonLiteral = null;
        Object clonedDetail = null;
        MapValue clonedDetailMap = null;
        Object detail = null;
        MapValue detailRecord = null;
        String messageKey = null;
        Object messageValue = null;
        String messageCopy = null;
        String causeKey = null;
        Object causeValue = null;
        ErrorValue causeError = null;
        Object causeOperand = null;
        Object cloneResult = null;
        Object freezeResult = null;
        ErrorValue unusedError3 = null;
        Object emptyRegisterResult = null;
        ObjectValue emptyListener = null;
        ObjectValue emptySelf = null;
        String emptyListenerField = null;
        ObjectValue emptyServiceArg = null;
        MapValue emptyDataArg = null;
        Object emptyRegisterReturn = null;
        // Counterpart of isListenerError for the path that registers with an empty map. Both flags
        // live side by side because the two register calls are separate steps with their own state
        // numbers.
        int emptyIsListenerError = 0;
        Object emptyCheckedResult = null;
        ErrorValue emptyUnusedError = null;
        ErrorValue emptyUnusedError2 = null;
        String emptyReason = null;
        Object emptyReasonCast = null;
        String emptyReasonLiteral = null;
        Object emptyClonedDetail = null;
        MapValue emptyClonedDetailMap = null;
        Object emptyDetail = null;
        MapValue emptyDetailRecord = null;
        String emptyMessageKey = null;
        Object emptyMessageValue = null;
        String emptyMessageCopy = null;
        String emptyCauseKey = null;
        Object emptyCauseValue = null;
        ErrorValue emptyCauseError = null;
        Object emptyCauseOperand = null;
        Object emptyCloneResult = null;
        Object emptyFreezeResult = null;
        ErrorValue emptyUnusedError3 = null;
        Object unusedResult = null;
        // Step number for the switch below. 0 means a fresh call. Each value written just before a
        // step that can yield is also a case label that leads back to that step; for example, 15
        // re-enters the empty-map register call.
        int state = 0;
        // Restore locals when resuming a suspended strand
        if (strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the top frame, which must be a
            // Scheduler_attachFrame, or the cast throws ClassCastException. A callee saves its
            // frame before its caller does, so the caller's frame sits on top and is popped first.
            // When the caller repeats the call, a callee that follows the same pattern finds its
            // own frame next.
            Scheduler_attachFrame frame = (Scheduler_attachFrame) strand.frames[--strand.resumeIndex];
            service = frame._1;
            serviceIsSet = frame._syn0;
            attachment = frame._2;
            attachmentIsSet = frame._syn1;
            defaultAttachment = frame._3;
            nilValue = frame._4;
            message = frame._5;
            messageLiteral = frame._6;
            attachmentOperand = frame._7;
            nilOperand = frame._8;
            // Frame booleans become the 1/0 ints the branches test; the same conversion is applied
            // to both error flags further down.
            hasAttachment = frame._9 ? 1 : 0;
            attachmentData = frame._10;
            newAttachmentData = frame._11;
            attachmentKey = frame._12;
            attachmentEntry = frame._13;
            registerResult = frame._14;
            listener = frame._15;
            self = frame._16;
            listenerField = frame._17;
            serviceArg = frame._18;
            dataArg = frame._19;
            registerReturn = frame._20;
            isListenerError = frame._21 ? 1 : 0;
            checkedResult = frame._22;
            unusedError = frame._23;
            unusedError2 = frame._24;
            reason = frame._25;
            reasonCast = frame._26;
            reasonLiteral = frame._27;
            clonedDetail = frame._28;
            clonedDetailMap = frame._29;
            detail = frame._30;
            detailRecord = frame._31;
            messageKey = frame._32;
            messageValue = frame._33;
            messageCopy = frame._34;
            causeKey = frame._35;
            causeValue = frame._36;
            causeError = frame._37;
            causeOperand = frame._38;
            cloneResult = frame._39;
            freezeResult = frame._40;
            unusedError3 = frame._41;
            emptyRegisterResult = frame._42;
            emptyListener = frame._43;
            emptySelf = frame._44;
            emptyListenerField = frame._45;
            emptyServiceArg = frame._46;
            emptyDataArg = frame._47;
            emptyRegisterReturn = frame._48;
            emptyIsListenerError = frame._49 ? 1 : 0;
            emptyCheckedResult = frame._50;
            emptyUnusedError = frame._51;
            emptyUnusedError2 = frame._52;
            emptyReason = frame._53;
            emptyReasonCast = frame._54;
            emptyReasonLiteral = frame._55;
            emptyClonedDetail = frame._56;
            emptyClonedDetailMap = frame._57;
            emptyDetail = frame._58;
            emptyDetailRecord = frame._59;
            emptyMessageKey = frame._60;
            emptyMessageValue = frame._61;
            emptyMessageCopy = frame._62;
            emptyCauseKey = frame._63;
            emptyCauseValue = frame._64;
            emptyCauseError = frame._65;
            emptyCauseOperand = frame._66;
            emptyCloneResult = frame._67;
            emptyFreezeResult = frame._68;
            emptyUnusedError3 = frame._69;
            unusedResult = frame._70;
            // The restored state chooses where the switch resumes; it holds the value written just
            // before the step that yielded.
            state = frame.state;
        }
        // Null is the success result. Only the two SchedulerError paths replace it, immediately
        // before their returns. result is not kept in the frame, so a resumed entry starts again
        // from null.
        ErrorValue result = null;
        // An attachment marked as not set defaults to nil, which sends attach down the empty-map
        // path. On resume, the restored flag and attachment give the same outcome, since the
        // default was already applied before the yield.
        if (!attachmentIsSet) {
            nilValue = null;
            defaultAttachment = nilValue;
            attachment = defaultAttachment;
        }
        // Each nested label gives a case a jump target. A break out of lN continues with the code
        // just after that block, so a resumed call can land in the middle of the straight-line
        // code after the switch. A break out of l1 leads only to the frame save at the end.
        l1: {
            l2: {
                l3: {
                    l4: {
                        l5: {
                            l6: {
                                l7: {
                                    l8: {
                                        l9: {
                                            l10: {
                                                l11: {
                                                    l12: {
                                                        l13: {
                                                            l14: {
                                                                l15: {
                                                                    l16: {
                                                                        l17: {
                                                                            // On a fresh call, cases 0, 1, 14–17 and 24–25 run
                                                                            // by falling through. Every other case only
                                                                            // redirects a resumed call to its target block. An
                                                                            // unknown state breaks l1 and is saved again
                                                                            // unchanged.
                                                                            switch (state) {
                                                                                case 0:
                                                                                    {
                                                                                        // The fixed failure text is set on fresh entries
                                                                                        // only. On resume it comes back from the frame, so
                                                                                        // the detail message is the same whichever entry
                                                                                        // builds the error.
                                                                                        messageLiteral = "Failed to attach the service to the scheduler";
                                                                                        message = messageLiteral;
                                                                                        attachmentOperand = attachment;
                                                                                        nilOperand = null;
                                                                                        // Compares the attachment with nil through
                                                                                        // TypeChecker.isEqual. For example, an attachment
                                                                                        // defaulted to null gives 0 and uses the empty-map
                                                                                        // path, while an attachment of 42 gives 1.
                                                                                        hasAttachment = !TypeChecker.isEqual(attachmentOperand, nilOperand) ? 1 : 0;
                                                                                        int block = 0;
                                                                                    }
                                                                                case 1:
                                                                                    {
                                                                                        int block = 1;
                                                                                        // With an attachment, builds a new map of any-typed
                                                                                        // values holding it under the key "attachment". For
                                                                                        // example, attachment 42 is passed to register as
                                                                                        // {"attachment": 42}.
                                                                                        if (hasAttachment > 0) {
                                                                                            newAttachmentData = new MapValueImpl(new BMapType(BTypes.typeAny));
                                                                                            attachmentKey = "attachment";
                                                                                            attachmentEntry = attachment;
                                                                                            MapUtils.handleMapStore(newAttachmentData, attachmentKey, attachmentEntry);
                                                                                            attachmentData = newAttachmentData;
                                                                                            self = this;
                                                                                            listenerField = "taskListener";
                                                                                            // The listener is read through this class's own
                                                                                            // get(). If __init has not stored one, the value is
                                                                                            // null and the later call() on it throws
                                                                                            // NullPointerException, so __init must run before
                                                                                            // attach.
                                                                                            listener = (ObjectValue) self.get(listenerField);
                                                                                            serviceArg = service;
                                                                                            dataArg = attachmentData;
                                                                                            // Leaves the switch into block l14's successor,
                                                                                            // which writes state 3 and makes the register call.
                                                                                            // That skips the empty-map setup that follows.
                                                                                            break l14;
                                                                                        }
                                                                                        // Without an attachment, the same listener and
                                                                                        // service are used, but a fresh empty any-typed map
                                                                                        // is passed. Both paths therefore give register a
                                                                                        // map as its data argument.
                                                                                        emptySelf = this;
                                                                                        emptyListenerField = "taskListener";
                                                                                        emptyListener = (ObjectValue) emptySelf.get(emptyListenerField);
                                                                                        emptyServiceArg = service;
                                                                                        emptyDataArg = new MapValueImpl(new BMapType(BTypes.typeAny));
                                                                                    }
                                                                                case 14:
                                                                                    {
                                                                                        int block = 14;
                                                                                    }
                                                                                case 15:
                                                                                    {
                                                                                        // Written before the call. If register yields, the
                                                                                        // frame stores 15, and the next entry's case 15
                                                                                        // issues this register call again with the restored
                                                                                        // listener, service and empty map.
                                                                                        state = 15;
                                                                                        ObjectValue target = (ObjectValue) emptyListener;
                                                                                        // Four slots: the service, true, the data map, true.
                                                                                        // Each argument is followed by a true flag, the same
                                                                                        // value-then-flag layout this class's own call()
                                                                                        // unpacks for attach.
                                                                                        Object[] args = new Object[(int) 4L];
                                                                                        args[(int) 0L] = emptyServiceArg;
                                                                                        args[(int) 1L] = true;
                                                                                        args[(int) 2L] = emptyDataArg;
                                                                                        args[(int) 3L] = true;
                                                                                        emptyRegisterReturn = target.call(strand, "register", args);
                                                                                        // A set yield flag means the callee suspended, and
                                                                                        // its return value is not final yet. Breaking l1
                                                                                        // saves this frame with state 15, so the call is
                                                                                        // made again on the next entry.
                                                                                        if (strand.yield) {
                                                                                            break l1;
                                                                                        }
                                                                                        emptyRegisterResult = emptyRegisterReturn;
                                                                                        emptyCheckedResult = emptyRegisterResult;
                                                                                        // Only a value of the ListenerError type counts as
                                                                                        // failure. Nil or any other returned value leaves
                                                                                        // the flag at 0 and leads to the success return.
                                                                                        emptyIsListenerError = TypeChecker.checkIsType(emptyCheckedResult,
                                                                                                ___init.$type$ListenerError) ? 1 : 0;
                                                                                    }
                                                                                case 16:
                                                                                    {
                                                                                        int block = 16;
                                                                                    }
                                                                                case 17:
                                                                                    {
                                                                                        int block = 17;
                                                                                        // Builds the SchedulerError parts for the empty-map
                                                                                        // path: the reason string, and a Detail record with
                                                                                        // "message" set to the attach failure text and
                                                                                        // "cause" set to the listener error.
                                                                                        if (emptyIsListenerError > 0) {
                                                                                            emptyReasonLiteral = "{ballerina/task}SchedulerError";
                                                                                            Set reasonValues = new LinkedHashSet<>();
                                                                                            reasonValues.add("{ballerina/task}SchedulerError");
                                                                                            // The reason literal is first checked against a
                                                                                            // finite type whose only member is that same string,
                                                                                            // then against string, which yields a Java String.
                                                                                            // Both checks pass for this literal.
                                                                                            emptyReasonCast = TypeChecker.checkCast(emptyReasonLiteral,
                                                                                                    new BFiniteType("$anonType$0", reasonValues));
                                                                                            emptyReason = (String) TypeChecker.checkCast(emptyReasonCast,
                                                                                                    BTypes.typeString);
                                                                                            emptyDetailRecord = new Detail(___init.$type$Detail);
                                                                                            emptyMessageKey = "message";
                                                                                            emptyMessageCopy = message;
                                                                                            emptyMessageValue = emptyMessageCopy;
                                                                                            MapUtils.handleMapStore(emptyDetailRecord, emptyMessageKey, emptyMessageValue);
                                                                                            emptyCauseKey = "cause";
                                                                                            emptyCauseOperand = emptyRegisterResult;
                                                                                            // This cast is reached only after checkIsType above
                                                                                            // matched ListenerError, so the cause stored in the
                                                                                            // detail is that error value itself.
                                                                                            emptyCauseError = (ErrorValue) emptyCauseOperand;
                                                                                            emptyCauseValue = emptyCauseError;
                                                                                            MapUtils.handleMapStore(emptyDetailRecord, emptyCauseKey, emptyCauseValue);
                                                                                            emptyDetail = emptyDetailRecord;
                                                                                            int next = 18;
                                                                                            // Leaves the switch to the clone step after it,
                                                                                            // which writes state 19 before cloning the detail.
                                                                                            break;
                                                                                        }
                                                                                    }
                                                                                case 24:
                                                                                    {
                                                                                        int block = 24;
                                                                                    }
                                                                                case 25:
                                                                                    {
                                                                                        int block = 25;
                                                                                        // With no error on the empty-map path, this break
                                                                                        // skips the error-building code and lands on result
                                                                                        // = null and the success return.
                                                                                        break l8;
                                                                                    }
                                                                                // Resume targets for the attachment path: 2 and 3
                                                                                // re-enter the register call, and 4 and 5 the error
                                                                                // test. 6 and 7 re-enter the detail clone, 10 and 11
                                                                                // the freeze, and 8 the return after the error is
                                                                                // built.
                                                                                case 2:
                                                                                    break l14;
                                                                                case 3:
                                                                                    break l13;
                                                                                case 4:
                                                                                    break l12;
                                                                                case 5:
                                                                                    break l11;
                                                                                case 6:
                                                                                    break l6;
                                                                                case 7:
                                                                                    break l5;
                                                                                case 8:
                                                                                    break l2;
                                                                                // States 9, 21, 27, 28 and 29 return result at once.
                                                                                // Because result is not saved in the frame, a
                                                                                // resumed entry with one of these states returns
                                                                                // null.
                                                                                case 9:
                                                                                    {
                                                                                        int block = 9;
                                                                                        int next = 28;
                                                                                        int join = 29;
                                                                                        return result;
                                                                                    }
                                                                                // States 10 and 11 resume at the freeze of the
                                                                                // attachment path's detail, and 12 and 13 at its
                                                                                // success assignment.
                                                                                case 10:
                                                                                    break l4;
                                                                                case 11:
                                                                                    break l3;
                                                                                case 12:
                                                                                    break l10;
                                                                                case 13:
                                                                                    break l9;
                                                                                // States 18 and 19 leave the switch to the empty-map
                                                                                // clone step, and 20 to the return after that path's
                                                                                // error is built.
                                                                                case 18:
                                                                                    {
                                                                                        int block = 18;
                                                                                        break;
                                                                                    }
                                                                                case 19:
                                                                                    break;
                                                                                case 20:
                                                                                    break l15;
                                                                                case 21:
                                                                                    {
                                                                                        int block = 21;
                                                                                        int next = 28;
                                                                                        int join = 29;
                                                                                        return result;
                                                                                    }
                                                                                // States 22 and 23 land on the empty-map freeze
                                                                                // step, and 26 on the attachment path's success
                                                                                // return.
                                                                                case 22:
                                                                                    break l17;
                                                                                case 23:
                                                                                    break l16;
                                                                                case 26:
                                                                                    break l7;
                                                                                case 27:
                                                                                    {
                                                                                        int block = 27;
                                                                                        int next = 28;
                                                                                        int join = 29;
                                                                                        return result;
                                                                                    }
                                                                                case 28:
                                                                                    {
                                                                                        int block = 28;
                                                                                        int next = 29;
                                                                                        return result;
                                                                                    }
                                                                                case 29:
                                                                                    {
                                                                                        int block = 29;
                                                                                        return result;
                                                                                    }
                                                                                // An unrecognised state breaks l1, so the frame is
                                                                                // saved again with that state and null is returned.
                                                                                default:
                                                                                    break l1;
                                                                            }
                                                                            // Clones the empty-map path's detail before freezing
                                                                            // it. If the strand comes back from an external
                                                                            // blocking call, the value left in
                                                                            // strand.returnValue is taken as the clone and the
                                                                            // flag is cleared, instead of calling clone again.
                                                                            state = 19;
                                                                            if (strand.blockedOnExtern) {
                                                                                strand.blockedOnExtern = false;
                                                                                emptyCloneResult = strand.returnValue;
                                                                            } else {
                                                                                emptyCloneResult = built_in_methods.clone(strand, emptyDetail, true);
                                                                            }
                                                                            // A yield during the clone breaks l1 with state 19
                                                                            // saved. Case 19 then leads back here on the next
                                                                            // entry.
                                                                            if (strand.yield) {
                                                                                break l1;
                                                                            }
                                                                            // The clone of a Detail record is used as a
                                                                            // MapValue; the cast throws ClassCastException if
                                                                            // the returned value is not a map.
                                                                            emptyClonedDetailMap = (MapValue) emptyCloneResult;
                                                                            emptyClonedDetail = emptyClonedDetailMap;
                                                                        }
                                                                        int block = 22;
                                                                    }
                                                                    // Freezes the cloned detail, with the same
                                                                    // blockedOnExtern hand-off as the clone: a pending
                                                                    // external result is taken from strand.returnValue
                                                                    // and the flag is reset before the freeze runs.
                                                                    state = 23;
                                                                    if (strand.blockedOnExtern) {
                                                                        strand.blockedOnExtern = false;
                                                                        emptyFreezeResult = strand.returnValue;
                                                                    } else {
                                                                        emptyFreezeResult = built_in_methods.freeze(strand, emptyClonedDetail, true);
                                                                    }
                                                                    if (strand.yield) {
                                                                        break l1;
                                                                    }
                                                                    // The error combines the SchedulerError type, the
                                                                    // checked reason string and the frozen detail map,
                                                                    // so later changes to detailRecord cannot reach it.
                                                                    result = new ErrorValue(___init.$type$SchedulerError,
                                                                            emptyReason, emptyFreezeResult);
                                                                }
                                                                int block = 20;
                                                                int next = 21;
                                                                int join = 28;
                                                                int exit = 29;
                                                                // Returns the new SchedulerError to the caller of
                                                                // attach, for the empty-map path.
                                                                return result;
                                                            }
                                                            int block = 2;
                                                        }
                                                        // State 3 is written before the register call with
                                                        // the attachment map. A yield saves it, and case 3
                                                        // on the next entry breaks l13 and lands back here.
                                                        state = 3;
                                                        ObjectValue target = (ObjectValue) listener;
                                                        Object[] args = new Object[(int) 4L];
                                                        args[(int) 0L] = serviceArg;
                                                        args[(int) 1L] = true;
                                                        args[(int) 2L] = dataArg;
                                                        args[(int) 3L] = true;
                                                        // Same argument layout as the empty-map call, but
                                                        // the data slot holds the map built from the
                                                        // attachment.
                                                        registerReturn = target.call(strand, "register", args);
                                                        // On a yield, the frame keeps listener, serviceArg
                                                        // and dataArg, so the repeated call on resume uses
                                                        // the same map instance.
                                                        if (strand.yield) {
                                                            break l1;
                                                        }
                                                        registerResult = registerReturn;
                                                        checkedResult = registerResult;
                                                        // A ListenerError-typed result sets the flag;
                                                        // anything else is success.
                                                        isListenerError = TypeChecker.checkIsType(checkedResult, ___init.$type$ListenerError)
                                                                ? 1 : 0;
                                                    }
                                                    int block = 4;
                                                }
                                                int block = 5;
                                                // Mirrors the empty-map error branch, but stores its
                                                // values in the attachment path's own locals. It
                                                // then breaks l6 to reach the clone at state 7.
                                                if (isListenerError > 0) {
                                                    reasonLiteral = "{ballerina/task}SchedulerError";
                                                    Set reasonValues = new LinkedHashSet<>();
                                                    reasonValues.add("{ballerina/task}SchedulerError");
                                                    reasonCast = TypeChecker.checkCast(reasonLiteral, new BFiniteType("$anonType$0", reasonValues));
                                                    reason = (String) TypeChecker.checkCast(reasonCast, BTypes.typeString);
                                                    detailRecord = new Detail(___init.$type$Detail);
                                                    messageKey = "message";
                                                    messageCopy = message;
                                                    messageValue = messageCopy;
                                                    MapUtils.handleMapStore(detailRecord, messageKey, messageValue);
                                                    causeKey = "cause";
                                                    causeOperand = registerResult;
                                                    causeError = (ErrorValue) causeOperand;
                                                    causeValue = causeError;
                                                    MapUtils.handleMapStore(detailRecord, causeKey, causeValue);
                                                    detail = detailRecord;
                                                    break l6;
                                                }
                                            }
                                            int block = 12;
                                        }
                                        int block = 13;
                                    }
                                    // Success result for both register paths. The empty-map path
                                    // reaches it through break l8, and the attachment path by
                                    // falling out of block l10 when no error was returned.
                                    result = null;
                                }
                                int block = 26;
                                int next = 27;
                                int join = 28;
                                int exit = 29;
                                // Returns null to signal a successful attach.
                                return result;
                            }
                            int block = 6;
                        }
                        // Clone step of the attachment path. It can be re-entered through state 6
                        // or 7, and it takes a pending external result from strand.returnValue in
                        // preference to cloning again.
                        state = 7;
                        if (strand.blockedOnExtern) {
                            strand.blockedOnExtern = false;
                            cloneResult = strand.returnValue;
                        } else {
                            cloneResult = built_in_methods.clone(strand, detail, true);
                        }
                        if (strand.yield) {
                            break l1;
                        }
                        // The cloned detail must be a MapValue before it is passed to freeze.
                        clonedDetailMap = (MapValue) cloneResult;
                        clonedDetail = clonedDetailMap;
                    }
                    int block = 10;
                }
                // Freeze step of the attachment path. State 11 is written first so that a yield
                // here re-enters the freeze, not the clone.
                state = 11;
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    freezeResult = strand.returnValue;
                } else {
                    freezeResult = built_in_methods.freeze(strand, clonedDetail, true);
                }
                if (strand.yield) {
                    break l1;
                }
                // Builds the SchedulerError for the attachment path from the reason and the frozen
                // detail clone.
                result = new ErrorValue(___init.$type$SchedulerError, reason, freezeResult);
            }
            int block = 8;
            int next = 9;
            int join = 28;
            int exit = 29;
            // Returns the attachment path's SchedulerError.
            return result;
        }
        // Save locals so the strand can resume here after yielding
        Scheduler_attachFrame frame = new Scheduler_attachFrame();
        // Copies the parameters, their isSet flags and every local into a new frame, so a later
        // entry can rebuild exactly this point of the method.
        frame._1 = service;
        frame._syn0 = serviceIsSet;
        frame._2 = attachment;
        frame._syn1 = attachmentIsSet;
        frame._3 = defaultAttachment;
        frame._4 = nilValue;
        frame._5 = message;
        frame._6 = messageLiteral;
        frame._7 = attachmentOperand;
        frame._8 = nilOperand;
        // Int flags are stored as booleans, nonzero meaning true; the restore near the top applies
        // the inverse mapping.
        frame._9 = hasAttachment != 0;
        frame._10 = attachmentData;
        frame._11 = newAttachmentData;
        frame._12 = attachmentKey;
        frame._13 = attachmentEntry;
        frame._14 = registerResult;
        frame._15 = listener;
        frame._16 = self;
        frame._17 = listenerField;
        frame._18 = serviceArg;
        frame._19 = dataArg;
        frame._20 = registerReturn;
        frame._21 = isListenerError != 0;
        frame._22 = checkedResult;
        frame._23 = unusedError;
        frame._24 = unusedError2;
        frame._25 = reason;
        frame._26 = reasonCast;
        frame._27 = reasonLiteral;
        frame._28 = clonedDetail;
        frame._29 = clonedDetailMap;
        frame._30 = detail;
        frame._31 = detailRecord;
        frame._32 = messageKey;
        frame._33 = messageValue;
        frame._34 = messageCopy;
        frame._35 = causeKey;
        frame._36 = causeValue;
        frame._37 = causeError;
        frame._38 = causeOperand;
        frame._39 = cloneResult;
        frame._40 = freezeResult;
        frame._41 = unusedError3;
        frame._42 = emptyRegisterResult;
        frame._43 = emptyListener;
        frame._44 = emptySelf;
        frame._45 = emptyListenerField;
        frame._46 = emptyServiceArg;
        frame._47 = emptyDataArg;
        frame._48 = emptyRegisterReturn;
        frame._49 = emptyIsListenerError != 0;
        frame._50 = emptyCheckedResult;
        frame._51 = emptyUnusedError;
        frame._52 = emptyUnusedError2;
        frame._53 = emptyReason;
        frame._54 = emptyReasonCast;
        frame._55 = emptyReasonLiteral;
        frame._56 = emptyClonedDetail;
        frame._57 = emptyClonedDetailMap;
        frame._58 = emptyDetail;
        frame._59 = emptyDetailRecord;
        frame._60 = emptyMessageKey;
        frame._61 = emptyMessageValue;
        frame._62 = emptyMessageCopy;
        frame._63 = emptyCauseKey;
        frame._64 = emptyCauseValue;
        frame._65 = emptyCauseError;
        frame._66 = emptyCauseOperand;
        frame._67 = emptyCloneResult;
        frame._68 = emptyFreezeResult;
        frame._69 = emptyUnusedError3;
        frame._70 = unusedResult;
        // The state saved here is the last one written before the yield; this is what the switch
        // uses to pick the re-entry point.
        frame.state = state;
        // Post-increment pushes the frame at the current top slot. The pre-decrement in the
        // restore step pops this same slot on the next entry, so saves and restores must stay
        // paired.
        strand.frames[strand.resumeIndex++] = frame;
        // Returns null while the strand is suspended. A caller written this way tests strand.yield
        // after call() and pushes its own frame above this one.
        return result;
    }

    /**
     * Asks the listener to detach the service through its detachService method. Returns null on
     * success, or a SchedulerError with message "Scheduler failed to detach the service" when a
     * ListenerError comes back. serviceIsSet is carried through the frame but not otherwise used.
     */
    public Object detach(Strand strand, ObjectValue service, boolean serviceIsSet) {
        // Same entry steps as attach: an empty channel list is passed, then a cancelled strand
        // aborts with an error before the frame is popped.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Locals start empty so the frame save can copy them on any path. On resume they are
        // replaced from a Scheduler_detachFrame.
        Object callResult = null;
        ObjectValue listener = null;
        ObjectValue self = null;
        String listenerField = null;
        ObjectValue serviceArg = null;
        Object callReturn = null;
        // 1 when detachService returned a ListenerError, else 0. It is saved as a boolean in frame
        // field _8.
        int isListenerError = 0;
        Object checkedResult = null;
        String message = null;
        String messageLiteral = null;
        ErrorValue unusedError = null;
        ErrorValue unusedError2 = null;
        String reason = null;
        Object reasonCast = null;
        String reasonLiteral = null;
        Object clonedDetail = null;
        MapValue clonedDetailMap = null;
        Object detail = null;
        MapValue detailRecord = null;
        String messageKey = null;
        Object messageValue = null;
        String messageCopy = null;
        String causeKey = null;
        Object causeValue = null;
        ErrorValue causeError = null;
        Object causeOperand = null;
        Object cloneResult = null;
        Object freezeResult = null;
        ErrorValue unusedError3 = null;
        Object unusedResult = null;
        // 0 for a fresh call. 1 is written before the listener call, 5 before the clone and 9
        // before the freeze; each is also the case that leads back to that step.
        int state = 0;
        // Restore locals when resuming a suspended strand
        if (strand.resumeIndex > 0) {
            // Pops the top frame as a Scheduler_detachFrame. A frame of another type on top throws
            // ClassCastException, so frames must be popped in the reverse order they were pushed.
            Scheduler_detachFrame frame = (Scheduler_detachFrame) strand.frames[--strand.resumeIndex];
            service = frame._1;
            serviceIsSet = frame._syn0;
            callResult = frame._2;
            listener = frame._3;
            self = frame._4;
            listenerField = frame._5;
            serviceArg = frame._6;
            callReturn = frame._7;
            isListenerError = frame._8 ? 1 : 0;
            checkedResult = frame._9;
            message = frame._10;
            messageLiteral = frame._11;
            unusedError = frame._12;
            unusedError2 = frame._13;
            reason = frame._14;
            reasonCast = frame._15;
            reasonLiteral = frame._16;
            clonedDetail = frame._17;
            clonedDetailMap = frame._18;
            detail = frame._19;
            detailRecord = frame._20;
            messageKey = frame._21;
            messageValue = frame._22;
            messageCopy = frame._23;
            causeKey = frame._24;
            causeValue = frame._25;
            causeError = frame._26;
            causeOperand = frame._27;
            cloneResult = frame._28;
            freezeResult = frame._29;
            unusedError3 = frame._30;
            unusedResult = frame._31;
            // The restored state selects where the switch continues; values 0 to 13 are handled,
            // and others lead straight back to the save.
            state = frame.state;
        }
        // Null is the success result, replaced only by the SchedulerError built after a failed
        // detach.
        ErrorValue result = null;
        // The four labels give resumed states their targets after the switch: l4's successor for
        // the freeze, l3's for the freeze again, and l2's for the error return.
        l1: {
            l2: {
                l3: {
                    l4: {
                        // A fresh call falls through cases 0, 1, 2 and 3. Without an error it
                        // continues through 10 and 11 to return null. With an error it breaks out
                        // to the clone and freeze steps.
                        switch (state) {
                            case 0:
                                {
                                    self = this;
                                    listenerField = "taskListener";
                                    // Reads the listener via get(); it is null if __init has not
                                    // run, and the call below would then throw
                                    // NullPointerException.
                                    listener = (ObjectValue) self.get(listenerField);
                                    serviceArg = service;
                                    int block = 0;
                                }
                            case 1:
                                {
                                    // Written before the call so that a yield saves state 1, and
                                    // the next entry's case 1 calls detachService again with the
                                    // restored listener and service.
                                    state = 1;
                                    ObjectValue target = (ObjectValue) listener;
                                    // Two slots: the service followed by a true isSet flag,
                                    // matching the value-then-flag layout used throughout this
                                    // class.
                                    Object[] args = new Object[(int) 2L];
                                    args[(int) 0L] = serviceArg;
                                    args[(int) 1L] = true;
                                    callReturn = target.call(strand, "detachService", args);
                                    // On a yield the return value is incomplete, so breaking l1
                                    // saves the frame, with state 1 still set, and returns null.
                                    if (strand.yield) {
                                        break l1;
                                    }
                                    callResult = callReturn;
                                    checkedResult = callResult;
                                    // Only a ListenerError-typed result is treated as failure; nil
                                    // or other values fall through to the success path.
                                    isListenerError = TypeChecker.checkIsType(checkedResult, ___init.$type$ListenerError) ? 1 : 0;
                                }
                            case 2:
                                {
                                    int block = 2;
                                }
                            case 3:
                                {
                                    int block = 3;
                                    // On failure, builds the reason from the SchedulerError
                                    // literal, checking it against a one-member finite type and
                                    // then against string. It also builds a Detail record with the
                                    // detach failure text and the listener error as cause.
                                    if (isListenerError > 0) {
                                        messageLiteral = "Scheduler failed to detach the service";
                                        message = messageLiteral;
                                        reasonLiteral = "{ballerina/task}SchedulerError";
                                        Set reasonValues = new LinkedHashSet<>();
                                        reasonValues.add("{ballerina/task}SchedulerError");
                                        reasonCast = TypeChecker.checkCast(reasonLiteral, new BFiniteType("$anonType$0", reasonValues));
                                        reason = (String) TypeChecker.checkCast(reasonCast, BTypes.typeString);
                                        detailRecord = new Detail(___init.$type$Detail);
                                        messageKey = "message";
                                        messageCopy = message;
                                        messageValue = messageCopy;
                                        MapUtils.handleMapStore(detailRecord, messageKey, messageValue);
                                        causeKey = "cause";
                                        causeOperand = callResult;
                                        // This cast runs only after checkIsType matched
                                        // ListenerError, so the cause is that error value.
                                        causeError = (ErrorValue) causeOperand;
                                        causeValue = causeError;
                                        MapUtils.handleMapStore(detailRecord, causeKey, causeValue);
                                        detail = detailRecord;
                                        int next = 4;
                                        // Leaves the switch for the clone step, which first writes
                                        // state 5.
                                        break;
                                    }
                                    // Success: result stays null, and falling through cases 10 and
                                    // 11 returns it.
                                    result = null;
                                }
                            case 10:
                                {
                                    int block = 10;
                                }
                            case 11:
                                {
                                    int block = 11;
                                    int next = 12;
                                    int join = 13;
                                    return result;
                                }
                            // States 4 and 5 resume at the clone. State 6 resumes at the return
                            // after the error is built, and 7, 12 and 13 return result directly;
                            // result is not saved, so after a resume that is null.
                            case 4:
                                {
                                    int block = 4;
                                    break;
                                }
                            case 5:
                                break;
                            case 6:
                                break l2;
                            case 7:
                                {
                                    int block = 7;
                                    int next = 12;
                                    int join = 13;
                                    return result;
                                }
                            // State 8 resumes at the code after block l4 and state 9 after block
                            // l3; both paths reach the freeze step with its state 9 write.
                            case 8:
                                break l4;
                            case 9:
                                break l3;
                            case 12:
                                {
                                    int block = 12;
                                    int next = 13;
                                    return result;
                                }
                            case 13:
                                {
                                    int block = 13;
                                    return result;
                                }
                            // An unknown state breaks l1, so the frame is pushed again unchanged
                            // and null is returned.
                            default:
                                break l1;
                        }
                        // Clones the detail record. A result already delivered by an external
                        // blocking call is taken from strand.returnValue, with the flag cleared,
                        // in place of a new clone.
                        state = 5;
                        if (strand.blockedOnExtern) {
                            strand.blockedOnExtern = false;
                            cloneResult = strand.returnValue;
                        } else {
                            cloneResult = built_in_methods.clone(strand, detail, true);
                        }
                        // A yield during the clone saves state 5, and case 5 leads back to this
                        // step.
                        if (strand.yield) {
                            break l1;
                        }
                        clonedDetailMap = (MapValue) cloneResult;
                        clonedDetail = clonedDetailMap;
                    }
                    int block = 8;
                }
                // Freezes the cloned detail, taking a pending external result first if
                // blockedOnExtern is set. A yield here saves state 9.
                state = 9;
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    freezeResult = strand.returnValue;
                } else {
                    freezeResult = built_in_methods.freeze(strand, clonedDetail, true);
                }
                if (strand.yield) {
                    break l1;
                }
                // The SchedulerError carries the checked reason and the frozen clone of the
                // detail.
                result = new ErrorValue(___init.$type$SchedulerError, reason, freezeResult);
            }
            int block = 6;
            int next = 7;
            int join = 12;
            int exit = 13;
            // Returns the detach error; the success path returned earlier from case 11.
            return result;
        }
        // Save locals so the strand can resume here after yielding
        Scheduler_detachFrame frame = new Scheduler_detachFrame();
        // Saves the service, its flag and every local, with the current state, into a new
        // Scheduler_detachFrame.
        frame._1 = service;
        frame._syn0 = serviceIsSet;
        frame._2 = callResult;
        frame._3 = listener;
        frame._4 = self;
        frame._5 = listenerField;
        frame._6 = serviceArg;
        frame._7 = callReturn;
        // The error flag is stored as a boolean, and the restore maps true back to 1.
        frame._8 = isListenerError != 0;
        frame._9 = checkedResult;
        frame._10 = message;
        frame._11 = messageLiteral;
        frame._12 = unusedError;
        frame._13 = unusedError2;
        frame._14 = reason;
        frame._15 = reasonCast;
        frame._16 = reasonLiteral;
        frame._17 = clonedDetail;
        frame._18 = clonedDetailMap;
        frame._19 = detail;
        frame._20 = detailRecord;
        frame._21 = messageKey;
        frame._22 = messageValue;
        frame._23 = messageCopy;
        frame._24 = causeKey;
        frame._25 = causeValue;
        frame._26 = causeError;
        frame._27 = causeOperand;
        frame._28 = cloneResult;
        frame._29 = freezeResult;
        frame._30 = unusedError3;
        frame._31 = unusedResult;
        frame.state = state;
        // Pushes the frame at resumeIndex and increments it; the pre-decrement on the next entry
        // pops it again.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Starts the listener by calling its start method with no arguments. Returns null on success,
     * or a SchedulerError with message "Scheduler failed to start" when the listener reports a
     * ListenerError.
     */
    public Object start(Strand strand) {
        // Reports no channels for this call, then refuses a cancelled strand by throwing before
        // anything is restored.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Declared empty so every path can reach the frame save with defined values; a resumed
        // entry refills them from a Scheduler_startFrame.
        Object callResult = null;
        ObjectValue listener = null;
        ObjectValue self = null;
        String listenerField = null;
        Object callReturn = null;
        int isListenerError = 0;
        Object checkedResult = null;
        String message = null;
        String messageLiteral = null;
        ErrorValue unusedError = null;
        ErrorValue unusedError2 = null;
        String reason = null;
        Object reasonCast = null;
        String reasonLiteral = null;
        Object clonedDetail = null;
        MapValue clonedDetailMap = null;
        Object detail = null;
        MapValue detailRecord = null;
        String messageKey = null;
        Object messageValue = null;
        String messageCopy = null;
        String causeKey = null;
        Object causeValue = null;
        ErrorValue causeError = null;
        Object causeOperand = null;
        Object cloneResult = null;
        Object freezeResult = null;
        ErrorValue unusedError3 = null;
        Object unusedResult = null;
        // 0 on a fresh call. The listener call uses state 1, the clone 5 and the freeze 9,
        // matching the case labels that lead back to each step.
        int state = 0;
        // Restore locals when resuming a suspended strand
        if (strand.resumeIndex > 0) {
            // Pops the top frame as a Scheduler_startFrame, restoring locals and the state at
            // which the strand yielded.
            Scheduler_startFrame frame = (Scheduler_startFrame) strand.frames[--strand.resumeIndex];
            callResult = frame._1;
            listener = frame._2;
            self = frame._3;
            listenerField = frame._4;
            callReturn = frame._5;
            isListenerError = frame._6 ? 1 : 0;
            checkedResult = frame._7;
            message = frame._8;
            messageLiteral = frame._9;
            unusedError = frame._10;
            unusedError2 = frame._11;
            reason = frame._12;
            reasonCast = frame._13;
            reasonLiteral = frame._14;
            clonedDetail = frame._15;
            clonedDetailMap = frame._16;
            detail = frame._17;
            detailRecord = frame._18;
            messageKey = frame._19;
            messageValue = frame._20;
            messageCopy = frame._21;
            causeKey = frame._22;
            causeValue = frame._23;
            causeError = frame._24;
            causeOperand = frame._25;
            cloneResult = frame._26;
            freezeResult = frame._27;
            unusedError3 = frame._28;
            unusedResult = frame._29;
            state = frame.state;
        }
        // Null is the success value; only a failed start replaces it with a SchedulerError.
        ErrorValue result = null;
        l1: {
            l2: {
                l3: {
                    l4: {
                        // The fresh path falls through cases 0 to 3. It then either leaves the
                        // switch to build the error, or falls through 10 and 11 to return null.
                        switch (state) {
                            case 0:
                                {
                                    self = this;
                                    listenerField = "taskListener";
                                    // The listener comes from taskListener via get(); it is null
                                    // until __init has stored one, and call() on null throws
                                    // NullPointerException.
                                    listener = (ObjectValue) self.get(listenerField);
                                    int block = 0;
                                }
                            case 1:
                                // State 1 is written before the call, so a yield re-enters through
                                // case 1 and starts the listener call again.
                                state = 1;
                                // Passes an empty argument array, since the listener's start takes
                                // no parameters here.
                                callReturn = ((ObjectValue) listener).call(strand, "start", new Object[(int) 0L]);
                                // If the listener suspended the strand, breaking l1 pushes this
                                // frame with state 1 and returns null.
                                if (strand.yield) {
                                    break l1;
                                }
                                callResult = callReturn;
                                checkedResult = callResult;
                                // Only a ListenerError-typed value marks failure.
                                isListenerError = TypeChecker.checkIsType(checkedResult, ___init.$type$ListenerError) ? 1 : 0;
                            case 2:
                                {
                                    int block = 2;
                                }
                            case 3:
                                {
                                    int block = 3;
                                    // On failure, builds a Detail record holding the start failure
                                    // text as "message" and the listener error as "cause", with
                                    // the reason checked against its one-member finite type.
                                    if (isListenerError > 0) {
                                        messageLiteral = "Scheduler failed to start";
                                        message = messageLiteral;
                                        reasonLiteral = "{ballerina/task}SchedulerError";
                                        Set reasonValues = new LinkedHashSet<>();
                                        reasonValues.add("{ballerina/task}SchedulerError");
                                        reasonCast = TypeChecker.checkCast(reasonLiteral, new BFiniteType("$anonType$0", reasonValues));
                                        reason = (String) TypeChecker.checkCast(reasonCast, BTypes.typeString);
                                        detailRecord = new Detail(___init.$type$Detail);
                                        messageKey = "message";
                                        messageCopy = message;
                                        messageValue = messageCopy;
                                        MapUtils.handleMapStore(detailRecord, messageKey, messageValue);
                                        causeKey = "cause";
                                        causeOperand = callResult;
                                        // Reached only after the ListenerError type check passed,
                                        // so this cast holds the listener's error.
                                        causeError = (ErrorValue) causeOperand;
                                        causeValue = causeError;
                                        MapUtils.handleMapStore(detailRecord, causeKey, causeValue);
                                        detail = detailRecord;
                                        int next = 4;
                                        // Breaks the switch to reach the clone step at state 5.
                                        break;
                                    }
                                    // Success keeps result null; falling into case 11 returns it.
                                    result = null;
                                }
                            case 10:
                                {
                                    int block = 10;
                                }
                            case 11:
                                {
                                    int block = 11;
                                    int next = 12;
                                    int join = 13;
                                    return result;
                                }
                            // States 4 and 5 resume at the clone, 6 at the return of the built
                            // error, and 8 and 9 at the freeze. States 7, 12 and 13 return result
                            // at once, which is null after a resume.
                            case 4:
                                {
                                    int block = 4;
                                    break;
                                }
                            case 5:
                                break;
                            case 6:
                                break l2;
                            case 7:
                                {
                                    int block = 7;
                                    int next = 12;
                                    int join = 13;
                                    return result;
                                }
                            case 8:
                                break l4;
                            case 9:
                                break l3;
                            case 12:
                                {
                                    int block = 12;
                                    int next = 13;
                                    return result;
                                }
                            case 13:
                                {
                                    int block = 13;
                                    return result;
                                }
                            // Unknown states break l1, saving the frame again without change.
                            default:
                                break l1;
                        }
                        // Clone of the detail, taking a pending external result from
                        // strand.returnValue if blockedOnExtern is set.
                        state = 5;
                        if (strand.blockedOnExtern) {
                            strand.blockedOnExtern = false;
                            cloneResult = strand.returnValue;
                        } else {
                            cloneResult = built_in_methods.clone(strand, detail, true);
                        }
                        if (strand.yield) {
                            break l1;
                        }
                        clonedDetailMap = (MapValue) cloneResult;
                        clonedDetail = clonedDetailMap;
                    }
                    int block = 8;
                }
                // Freeze of the cloned detail. State 9 is written first so that a yield here
                // re-enters the freeze.
                state = 9;
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    freezeResult = strand.returnValue;
                } else {
                    freezeResult = built_in_methods.freeze(strand, clonedDetail, true);
                }
                if (strand.yield) {
                    break l1;
                }
                // The start error pairs the SchedulerError type and reason with the frozen detail.
                result = new ErrorValue(___init.$type$SchedulerError, reason, freezeResult);
            }
            int block = 6;
            int next = 7;
            int join = 12;
            int exit = 13;
            // Returns the start error.
            return result;
        }
        // Save locals so the strand can resume here after yielding
        Scheduler_startFrame frame = new Scheduler_startFrame();
        // Saves every local and the current state into a Scheduler_startFrame. The method has no
        // parameters, so frame field _1 holds callResult.
        frame._1 = callResult;
        frame._2 = listener;
        frame._3 = self;
        frame._4 = listenerField;
        frame._5 = callReturn;
        frame._6 = isListenerError != 0;
        frame._7 = checkedResult;
        frame._8 = message;
        frame._9 = messageLiteral;
        frame._10 = unusedError;
        frame._11 = unusedError2;
        frame._12 = reason;
        frame._13 = reasonCast;
        frame._14 = reasonLiteral;
        frame._15 = clonedDetail;
        frame._16 = clonedDetailMap;
        frame._17 = detail;
        frame._18 = detailRecord;
        frame._19 = messageKey;
        frame._20 = messageValue;
        frame._21 = messageCopy;
        frame._22 = causeKey;
        frame._23 = causeValue;
        frame._24 = causeError;
        frame._25 = causeOperand;
        frame._26 = cloneResult;
        frame._27 = freezeResult;
        frame._28 = unusedError3;
        frame._29 = unusedResult;
        frame.state = state;
        // Pushes the frame at resumeIndex, then advances the index past it.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Stops the listener by calling its stop method with no arguments. Returns null on success, or
     * a SchedulerError with message "Scheduler failed to stop" on a ListenerError. The step
     * numbers and labels match start's.
     */
    public Object stop(Strand strand) {
        // Entry checks as in the other lifecycle methods: no channels reported, then a cancelled
        // strand throws before the frame is popped.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object callResult = null;
        ObjectValue listener = null;
        ObjectValue self = null;
        String listenerField = null;
        Object callReturn = null;
        int isListenerError = 0;
        Object checkedResult = null;
        String message = null;
        String messageLiteral = null;
        ErrorValue unusedError = null;
        ErrorValue unusedError2 = null;
        String reason = null;
        Object reasonCast = null;
        String reasonLiteral = null;
        Object clonedDetail = null;
        MapValue clonedDetailMap = null;
        Object detail = null;
        MapValue detailRecord = null;
        String messageKey = null;
        Object messageValue = null;
        String messageCopy = null;
        String causeKey = null;
        Object causeValue = null;
        ErrorValue causeError = null;
        Object causeOperand = null;
        Object cloneResult = null;
        Object freezeResult = null;
        ErrorValue unusedError3 = null;
        Object unusedResult = null;
        // 1 marks the listener call, 5 the clone and 9 the freeze; each value saved on a yield
        // leads back to its step.
        int state = 0;
        // Restore locals when resuming a suspended strand
        if (strand.resumeIndex > 0) {
            // Pops a Scheduler_stopFrame from the top of the strand's frame stack when resuming.
            Scheduler_stopFrame frame = (Scheduler_stopFrame) strand.frames[--strand.resumeIndex];
            callResult = frame._1;
            listener = frame._2;
            self = frame._3;
            listenerField = frame._4;
            callReturn = frame._5;
            isListenerError = frame._6 ? 1 : 0;
            checkedResult = frame._7;
            message = frame._8;
            messageLiteral = frame._9;
            unusedError = frame._10;
            unusedError2 = frame._11;
            reason = frame._12;
            reasonCast = frame._13;
            reasonLiteral = frame._14;
            clonedDetail = frame._15;
            clonedDetailMap = frame._16;
            detail = frame._17;
            detailRecord = frame._18;
            messageKey = frame._19;
            messageValue = frame._20;
            messageCopy = frame._21;
            causeKey = frame._22;
            causeValue = frame._23;
            causeError = frame._24;
            causeOperand = frame._25;
            cloneResult = frame._26;
            freezeResult = frame._27;
            unusedError3 = frame._28;
            unusedResult = frame._29;
            state = frame.state;
        }
        ErrorValue result = null;
        l1: {
            l2: {
                l3: {
                    l4: {
                        switch (state) {
                            case 0:
                                {
                                    self = this;
                                    listenerField = "taskListener";
                                    // Reads taskListener through get(); this must be set by __init
                                    // beforehand, or the call below throws NullPointerException.
                                    listener = (ObjectValue) self.get(listenerField);
                                    int block = 0;
                                }
                            case 1:
                                // Written before calling stop, so a yield re-enters through case 1
                                // and issues the stop call again.
                                state = 1;
                                callReturn = ((ObjectValue) listener).call(strand, "stop", new Object[(int) 0L]);
                                // A yield leaves via l1, pushing the frame with state 1 and
                                // returning null.
                                if (strand.yield) {
                                    break l1;
                                }
                                callResult = callReturn;
                                checkedResult = callResult;
                                isListenerError = TypeChecker.checkIsType(checkedResult, ___init.$type$ListenerError) ? 1 : 0;
                            case 2:
                                {
                                    int block = 2;
                                }
                            case 3:
                                {
                                    int block = 3;
                                    // A ListenerError from stop becomes the cause in a Detail
                                    // record, next to the stop failure text. The reason goes
                                    // through the same finite-type and string checks as in the
                                    // other methods.
                                    if (isListenerError > 0) {
                                        messageLiteral = "Scheduler failed to stop";
                                        message = messageLiteral;
                                        reasonLiteral = "{ballerina/task}SchedulerError";
                                        Set reasonValues = new LinkedHashSet<>();
                                        reasonValues.add("{ballerina/task}SchedulerError");
                                        reasonCast = TypeChecker.checkCast(reasonLiteral, new BFiniteType("$anonType$0", reasonValues));
                                        reason = (String) TypeChecker.checkCast(reasonCast, BTypes.typeString);
                                        detailRecord = new Detail(___init.$type$Detail);
                                        messageKey = "message";
                                        messageCopy = message;
                                        messageValue = messageCopy;
                                        MapUtils.handleMapStore(detailRecord, messageKey, messageValue);
                                        causeKey = "cause";
                                        causeOperand = callResult;
                                        causeError = (ErrorValue) causeOperand;
                                        causeValue = causeError;
                                        MapUtils.handleMapStore(detailRecord, causeKey, causeValue);
                                        detail = detailRecord;
                                        int next = 4;
                                        // Leaves the switch to clone the detail at state 5.
                                        break;
                                    }
                                    // Without an error, result stays null and falling through case
                                    // 11 returns it.
                                    result = null;
                                }
                            case 10:
                                {
                                    int block = 10;
                                }
                            case 11:
                                {
                                    int block = 11;
                                    int next = 12;
                                    int join = 13;
                                    return result;
                                }
                            // Redirects for resumed calls: 4 and 5 lead to the clone, 6 to the
                            // error return, and 8 and 9 to the freeze. 7, 12 and 13 return result,
                            // null after a resume.
                            case 4:
                                {
                                    int block = 4;
                                    break;
                                }
                            case 5:
                                break;
                            case 6:
                                break l2;
                            case 7:
                                {
                                    int block = 7;
                                    int next = 12;
                                    int join = 13;
                                    return result;
                                }
                            case 8:
                                break l4;
                            case 9:
                                break l3;
                            case 12:
                                {
                                    int block = 12;
                                    int next = 13;
                                    return result;
                                }
                            case 13:
                                {
                                    int block = 13;
                                    return result;
                                }
                            default:
                                break l1;
                        }
                        // Clone step, preferring a value left in strand.returnValue by an external
                        // blocking call.
                        state = 5;
                        if (strand.blockedOnExtern) {
                            strand.blockedOnExtern = false;
                            cloneResult = strand.returnValue;
                        } else {
                            cloneResult = built_in_methods.clone(strand, detail, true);
                        }
                        if (strand.yield) {
                            break l1;
                        }
                        clonedDetailMap = (MapValue) cloneResult;
                        clonedDetail = clonedDetailMap;
                    }
                    int block = 8;
                }
                // Freeze step; a yield here saves state 9.
                state = 9;
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    freezeResult = strand.returnValue;
                } else {
                    freezeResult = built_in_methods.freeze(strand, clonedDetail, true);
                }
                if (strand.yield) {
                    break l1;
                }
                // Builds the stop failure error from the reason and frozen detail.
                result = new ErrorValue(___init.$type$SchedulerError, reason, freezeResult);
            }
            int block = 6;
            int next = 7;
            int join = 12;
            int exit = 13;
            return result;
        }
        // Save locals so the strand can resume here after yielding
        Scheduler_stopFrame frame = new Scheduler_stopFrame();
        // Saves locals and state into a Scheduler_stopFrame, with callResult in field _1.
        frame._1 = callResult;
        frame._2 = listener;
        frame._3 = self;
        frame._4 = listenerField;
        frame._5 = callReturn;
        frame._6 = isListenerError != 0;
        frame._7 = checkedResult;
        frame._8 = message;
        frame._9 = messageLiteral;
        frame._10 = unusedError;
        frame._11 = unusedError2;
        frame._12 = reason;
        frame._13 = reasonCast;
        frame._14 = reasonLiteral;
        frame._15 = clonedDetail;
        frame._16 = clonedDetailMap;
        frame._17 = detail;
        frame._18 = detailRecord;
        frame._19 = messageKey;
        frame._20 = messageValue;
        frame._21 = messageCopy;
        frame._22 = causeKey;
        frame._23 = causeValue;
        frame._24 = causeError;
        frame._25 = causeOperand;
        frame._26 = cloneResult;
        frame._27 = freezeResult;
        frame._28 = unusedError3;
        frame._29 = unusedResult;
        frame.state = state;
        // Pushes the frame for the next entry to pop.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Pauses the listener through its pause method with no arguments. Returns null on success, or
     * a SchedulerError with message "Scheduler failed to pause" when a ListenerError comes back.
     * The control flow follows start and stop step for step.
     */
    public Object pause(Strand strand) {
        // Reports no channels and throws for a cancelled strand before restoring anything.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object callResult = null;
        ObjectValue listener = null;
        ObjectValue self = null;
        String listenerField = null;
        Object callReturn = null;
        int isListenerError = 0;
        Object checkedResult = null;
        String message = null;
        String messageLiteral = null;
        ErrorValue unusedError = null;
        ErrorValue unusedError2 = null;
        String reason = null;
        Object reasonCast = null;
        String reasonLiteral = null;
        Object clonedDetail = null;
        MapValue clonedDetailMap = null;
        Object detail = null;
        MapValue detailRecord = null;
        String messageKey = null;
        Object messageValue = null;
        String messageCopy = null;
        String causeKey = null;
        Object causeValue = null;
        ErrorValue causeError = null;
        Object causeOperand = null;
        Object cloneResult = null;
        Object freezeResult = null;
        ErrorValue unusedError3 = null;
        Object unusedResult = null;
        // State values: 1 for the listener call, 5 for the clone, 9 for the freeze.
        int state = 0;
        // Restore locals when resuming a suspended strand
        if (strand.resumeIndex > 0) {
            // On resume, pops a Scheduler_pauseFrame and restores the locals and state.
            Scheduler_pauseFrame frame = (Scheduler_pauseFrame) strand.frames[--strand.resumeIndex];
            callResult = frame._1;
            listener = frame._2;
            self = frame._3;
            listenerField = frame._4;
            callReturn = frame._5;
            isListenerError = frame._6 ? 1 : 0;
            checkedResult = frame._7;
            message = frame._8;
            messageLiteral = frame._9;
            unusedError = frame._10;
            unusedError2 = frame._11;
            reason = frame._12;
            reasonCast = frame._13;
            reasonLiteral = frame._14;
            clonedDetail = frame._15;
            clonedDetailMap = frame._16;
            detail = frame._17;
            detailRecord = frame._18;
            messageKey = frame._19;
            messageValue = frame._20;
            messageCopy = frame._21;
            causeKey = frame._22;
            causeValue = frame._23;
            causeError = frame._24;
            causeOperand = frame._25;
            cloneResult = frame._26;
            freezeResult = frame._27;
            unusedError3 = frame._28;
            unusedResult = frame._29;
            state = frame.state;
        }
        ErrorValue result = null;
        l1: {
            l2: {
                l3: {
                    l4: {
                        switch (state) {
                            case 0:
                                {
                                    self = this;
                                    listenerField = "taskListener";
                                    // The listener must already be stored by __init, since call()
                                    // on a null taskListener throws NullPointerException.
                                    listener = (ObjectValue) self.get(listenerField);
                                    int block = 0;
                                }
                            case 1:
                                // State 1 is written first, so a yield in pause brings the next
                                // entry back to this call.
                                state = 1;
                                callReturn = ((ObjectValue) listener).call(strand, "pause", new Object[(int) 0L]);
                                // Suspension breaks l1 and saves the frame with state 1.
                                if (strand.yield) {
                                    break l1;
                                }
                                callResult = callReturn;
                                checkedResult = callResult;
                                isListenerError = TypeChecker.checkIsType(checkedResult, ___init.$type$ListenerError) ? 1 : 0;
                            case 2:
                                {
                                    int block = 2;
                                }
                            case 3:
                                {
                                    int block = 3;
                                    // On a ListenerError, fills a Detail record with the pause
                                    // failure text and the error as cause, then leaves the switch.
                                    if (isListenerError > 0) {
                                        messageLiteral = "Scheduler failed to pause";
                                        message = messageLiteral;
                                        reasonLiteral = "{ballerina/task}SchedulerError";
                                        Set reasonValues = new LinkedHashSet<>();
                                        reasonValues.add("{ballerina/task}SchedulerError");
                                        reasonCast = TypeChecker.checkCast(reasonLiteral, new BFiniteType("$anonType$0", reasonValues));
                                        reason = (String) TypeChecker.checkCast(reasonCast, BTypes.typeString);
                                        detailRecord = new Detail(___init.$type$Detail);
                                        messageKey = "message";
                                        messageCopy = message;
                                        messageValue = messageCopy;
                                        MapUtils.handleMapStore(detailRecord, messageKey, messageValue);
                                        causeKey = "cause";
                                        causeOperand = callResult;
                                        causeError = (ErrorValue) causeOperand;
                                        causeValue = causeError;
                                        MapUtils.handleMapStore(detailRecord, causeKey, causeValue);
                                        detail = detailRecord;
                                        int next = 4;
                                        break;
                                    }
                                    // Success leaves result null, returned from case 11.
                                    result = null;
                                }
                            case 10:
                                {
                                    int block = 10;
                                }
                            case 11:
                                {
                                    int block = 11;
                                    int next = 12;
                                    int join = 13;
                                    return result;
                                }
                            // Resume redirects mirror start's: 4 and 5 lead to the clone, 6 to the
                            // error return, and 8 and 9 to the freeze. 7, 12 and 13 return result,
                            // which is null after a resume.
                            case 4:
                                {
                                    int block = 4;
                                    break;
                                }
                            case 5:
                                break;
                            case 6:
                                break l2;
                            case 7:
                                {
                                    int block = 7;
                                    int next = 12;
                                    int join = 13;
                                    return result;
                                }
                            case 8:
                                break l4;
                            case 9:
                                break l3;
                            case 12:
                                {
                                    int block = 12;
                                    int next = 13;
                                    return result;
                                }
                            case 13:
                                {
                                    int block = 13;
                                    return result;
                                }
                            default:
                                break l1;
                        }
                        // Clone step, taking strand.returnValue instead when a blocking external
                        // call has completed.
                        state = 5;
                        if (strand.blockedOnExtern) {
                            strand.blockedOnExtern = false;
                            cloneResult = strand.returnValue;
                        } else {
                            cloneResult = built_in_methods.clone(strand, detail, true);
                        }
                        if (strand.yield) {
                            break l1;
                        }
                        clonedDetailMap = (MapValue) cloneResult;
                        clonedDetail = clonedDetailMap;
                    }
                    int block = 8;
                }
                // Freeze step; state 9 guards its re-entry.
                state = 9;
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    freezeResult = strand.returnValue;
                } else {
                    freezeResult = built_in_methods.freeze(strand, clonedDetail, true);
                }
                if (strand.yield) {
                    break l1;
                }
                // Assembles the pause error from the reason and the frozen detail.
                result = new ErrorValue(___init.$type$SchedulerError, reason, freezeResult);
            }
            int block = 6;
            int next = 7;
            int join = 12;
            int exit = 13;
            return result;
        }
        // Save locals so the strand can resume here after yielding
        Scheduler_pauseFrame frame = new Scheduler_pauseFrame();
        // Saves locals and state into a Scheduler_pauseFrame.
        frame._1 = callResult;
        frame._2 = listener;
        frame._3 = self;
        frame._4 = listenerField;
        frame._5 = callReturn;
        frame._6 = isListenerError != 0;
        frame._7 = checkedResult;
        frame._8 = message;
        frame._9 = messageLiteral;
        frame._10 = unusedError;
        frame._11 = unusedError2;
        frame._12 = reason;
        frame._13 = reasonCast;
        frame._14 = reasonLiteral;
        frame._15 = clonedDetail;
        frame._16 = clonedDetailMap;
        frame._17 = detail;
        frame._18 = detailRecord;
        frame._19 = messageKey;
        frame._20 = messageValue;
        frame._21 = messageCopy;
        frame._22 = causeKey;
        frame._23 = causeValue;
        frame._24 = causeError;
        frame._25 = causeOperand;
        frame._26 = cloneResult;
        frame._27 = freezeResult;
        frame._28 = unusedError3;
        frame._29 = unusedResult;
        frame.state = state;
        // Pushes the frame on the strand's stack at resumeIndex.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Resumes the listener by calling its resume method with no arguments. Returns null on
     * success, or a SchedulerError with message "Scheduler failed to resume" on a ListenerError.
     * Steps and state numbers are the same as in pause.
     */
    public Object resume(Strand strand) {
        // Reports no channels, then throws on a cancelled strand before touching the frame stack.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object callResult = null;
        ObjectValue listener = null;
        ObjectValue self = null;
        String listenerField = null;
        Object callReturn = null;
        int isListenerError = 0;
        Object checkedResult = null;
        String message = null;
        String messageLiteral = null;
        ErrorValue unusedError = null;
        ErrorValue unusedError2 = null;
        String reason = null;
        Object reasonCast = null;
        String reasonLiteral = null;
        Object clonedDetail = null;
        MapValue clonedDetailMap = null;
        Object detail = null;
        MapValue detailRecord = null;
        String messageKey = null;
        Object messageValue = null;
        String messageCopy = null;
        String causeKey = null;
        Object causeValue = null;
        ErrorValue causeError = null;
        Object causeOperand = null;
        Object cloneResult = null;
        Object freezeResult = null;
        ErrorValue unusedError3 = null;
        Object unusedResult = null;
        // 1 re-enters the listener call, 5 the clone and 9 the freeze.
        int state = 0;
        // Restore locals when resuming a suspended strand
        if (strand.resumeIndex > 0) {
            // Pops a Scheduler_resumeFrame from the top of the stack when re-entering after a
            // yield.
            Scheduler_resumeFrame frame = (Scheduler_resumeFrame) strand.frames[--strand.resumeIndex];
            callResult = frame._1;
            listener = frame._2;
            self = frame._3;
            listenerField = frame._4;
            callReturn = frame._5;
            isListenerError = frame._6 ? 1 : 0;
            checkedResult = frame._7;
            message = frame._8;
            messageLiteral = frame._9;
            unusedError = frame._10;
            unusedError2 = frame._11;
            reason = frame._12;
            reasonCast = frame._13;
            reasonLiteral = frame._14;
            clonedDetail = frame._15;
            clonedDetailMap = frame._16;
            detail = frame._17;
            detailRecord = frame._18;
            messageKey = frame._19;
            messageValue = frame._20;
            messageCopy = frame._21;
            causeKey = frame._22;
            causeValue = frame._23;
            causeError = frame._24;
            causeOperand = frame._25;
            cloneResult = frame._26;
            freezeResult = frame._27;
            unusedError3 = frame._28;
            unusedResult = frame._29;
            state = frame.state;
        }
        ErrorValue result = null;
        l1: {
            l2: {
                l3: {
                    l4: {
                        switch (state) {
                            case 0:
                                {
                                    self = this;
                                    listenerField = "taskListener";
                                    // taskListener must have been stored by __init; on null, the
                                    // call() below throws NullPointerException.
                                    listener = (ObjectValue) self.get(listenerField);
                                    int block = 0;
                                }
                            case 1:
                                // Written before calling the listener, so a yield re-runs this
                                // call on the next entry.
                                state = 1;
                                callReturn = ((ObjectValue) listener).call(strand, "resume", new Object[(int) 0L]);
                                // Suspension breaks l1 and saves the frame with state 1.
                                if (strand.yield) {
                                    break l1;
                                }
                                callResult = callReturn;
                                checkedResult = callResult;
                                isListenerError = TypeChecker.checkIsType(checkedResult, ___init.$type$ListenerError) ? 1 : 0;
                            case 2:
                                {
                                    int block = 2;
                                }
                            case 3:
                                {
                                    int block = 3;
                                    // On a ListenerError, builds the detail with the resume
                                    // failure text and the error as cause, then leaves the switch
                                    // for the clone.
                                    if (isListenerError > 0) {
                                        messageLiteral = "Scheduler failed to resume";
                                        message = messageLiteral;
                                        reasonLiteral = "{ballerina/task}SchedulerError";
                                        Set reasonValues = new LinkedHashSet<>();
                                        reasonValues.add("{ballerina/task}SchedulerError");
                                        reasonCast = TypeChecker.checkCast(reasonLiteral, new BFiniteType("$anonType$0", reasonValues));
                                        reason = (String) TypeChecker.checkCast(reasonCast, BTypes.typeString);
                                        detailRecord = new Detail(___init.$type$Detail);
                                        messageKey = "message";
                                        messageCopy = message;
                                        messageValue = messageCopy;
                                        MapUtils.handleMapStore(detailRecord, messageKey, messageValue);
                                        causeKey = "cause";
                                        causeOperand = callResult;
                                        causeError = (ErrorValue) causeOperand;
                                        causeValue = causeError;
                                        MapUtils.handleMapStore(detailRecord, causeKey, causeValue);
                                        detail = detailRecord;
                                        int next = 4;
                                        break;
                                    }
                                    // No error: result stays null and is returned from case 11.
                                    result = null;
                                }
                            case 10:
                                {
                                    int block = 10;
                                }
                            case 11:
                                {
                                    int block = 11;
                                    int next = 12;
                                    int join = 13;
                                    return result;
                                }
                            // Redirects: 4 and 5 lead to the clone, 6 to the error return, and 8
                            // and 9 to the freeze. 7, 12 and 13 return result at once.
                            case 4:
                                {
                                    int block = 4;
                                    break;
                                }
                            case 5:
                                break;
                            case 6:
                                break l2;
                            case 7:
                                {
                                    int block = 7;
                                    int next = 12;
                                    int join = 13;
                                    return result;
                                }
                            case 8:
                                break l4;
                            case 9:
                                break l3;
                            case 12:
                                {
                                    int block = 12;
                                    int next = 13;
                                    return result;
                                }
                            case 13:
                                {
                                    int block = 13;
                                    return result;
                                }
                            default:
                                break l1;
                        }
                        // Clone step, preferring a completed external result in
                        // strand.returnValue.
                        state = 5;
                        if (strand.blockedOnExtern) {
                            strand.blockedOnExtern = false;
                            cloneResult = strand.returnValue;
                        } else {
                            cloneResult = built_in_methods.clone(strand, detail, true);
                        }
                        if (strand.yield) {
                            break l1;
                        }
                        clonedDetailMap = (MapValue) cloneResult;
                        clonedDetail = clonedDetailMap;
                    }
                    int block = 8;
                }
                // Freeze step, re-entered through state 9.
                state = 9;
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    freezeResult = strand.returnValue;
                } else {
                    freezeResult = built_in_methods.freeze(strand, clonedDetail, true);
                }
                if (strand.yield) {
                    break l1;
                }
                // Builds the resume failure error from the reason and the frozen detail.
                result = new ErrorValue(___init.$type$SchedulerError, reason, freezeResult);
            }
            int block = 6;
            int next = 7;
            int join = 12;
            int exit = 13;
            return result;
        }
        // Save locals so the strand can resume here after yielding
        Scheduler_resumeFrame frame = new Scheduler_resumeFrame();
        // Saves locals and state into a Scheduler_resumeFrame.
        frame._1 = callResult;
        frame._2 = listener;
        frame._3 = self;
        frame._4 = listenerField;
        frame._5 = callReturn;
        frame._6 = isListenerError != 0;
        frame._7 = checkedResult;
        frame._8 = message;
        frame._9 = messageLiteral;
        frame._10 = unusedError;
        frame._11 = unusedError2;
        frame._12 = reason;
        frame._13 = reasonCast;
        frame._14 = reasonLiteral;
        frame._15 = clonedDetail;
        frame._16 = clonedDetailMap;
        frame._17 = detail;
        frame._18 = detailRecord;
        frame._19 = messageKey;
        frame._20 = messageValue;
        frame._21 = messageCopy;
        frame._22 = causeKey;
        frame._23 = causeValue;
        frame._24 = causeError;
        frame._25 = causeOperand;
        frame._26 = cloneResult;
        frame._27 = freezeResult;
        frame._28 = unusedError3;
        frame._29 = unusedResult;
        frame.state = state;
        // Pushes the frame at resumeIndex for the next entry to pop.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Creates a Listener of type ___init.$type$Listener and calls its __init with the config. Only
     * once that call has finished without yielding is the listener stored in taskListener.
     * configIsSet is carried through the frame but not consulted, so the config is passed as set
     * even when the caller flagged it otherwise.
     */
    public void __init(Strand strand, Object config, boolean configIsSet) {
        // As in the lifecycle methods: no channels reported, and a cancelled strand throws before
        // the frame is popped.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Locals start empty for the frame save; on resume they come back from a
        // Scheduler___initFrame, including the Listener already created.
        ObjectValue listener = null;
        ObjectValue newListener = null;
        ObjectValue initTarget = null;
        Object configArg = null;
        Object nilValue = null;
        ObjectValue unusedObject = null;
        ObjectValue unusedObject2 = null;
        String unusedField = null;
        Object unusedResult = null;
        int state = 0;
        // Restore locals when resuming a suspended strand
        if (strand.resumeIndex > 0) {
            // Pops this method's frame when resuming. Because initTarget is restored, the repeated
            // __init call goes to the same Listener instance, not a new one.
            Scheduler___initFrame frame = (Scheduler___initFrame) strand.frames[--strand.resumeIndex];
            config = frame._1;
            configIsSet = frame._syn0;
            listener = frame._2;
            newListener = frame._3;
            initTarget = frame._4;
            configArg = frame._5;
            nilValue = frame._6;
            unusedObject = frame._7;
            unusedObject2 = frame._8;
            unusedField = frame._9;
            unusedResult = frame._10;
            state = frame.state;
        }
        Object initResult = null;
        // Fresh calls fall through cases 0 to 5. State 1 re-enters the listener's __init, and an
        // unknown state breaks out to the save.
        switch (state) {
            case 0:
                {
                    // A new Listener is built only on a fresh entry (state 0); resumed entries
                    // skip this case and reuse the restored object.
                    newListener = new Listener((BObjectType) ___init.$type$Listener);
                    listener = newListener;
                    initTarget = listener;
                    configArg = config;
                    nilValue = null;
                    int block = 0;
                }
            case 1:
                {
                    // Written before the call so that a yield saves state 1, and case 1 repeats
                    // the listener's __init on the next entry.
                    state = 1;
                    ObjectValue target = (ObjectValue) initTarget;
                    // Two slots: the config followed by a true isSet flag.
                    Object[] args = new Object[(int) 2L];
                    args[(int) 0L] = configArg;
                    args[(int) 1L] = true;
                    target.call(strand, "__init", args);
                    // If the listener's __init yields, the break leaves the switch and saves the
                    // frame before taskListener is set. The field stays unset until a resumed
                    // entry completes the call and stores the listener through set(), which
                    // applies checkFieldUpdate.
                    if (strand.yield) {
                        break;
                    }
                    ((ObjectValue) this).set("taskListener", listener);
                    Object setResult = null;
                }
            // After the field is stored, control falls through cases 2 to 4 into case 5, which
            // returns.
            case 2:
                {
                    int block = 2;
                }
            case 3:
                {
                    int block = 3;
                }
            case 4:
                {
                    int block = 4;
                }
            case 5:
                {
                    int block = 5;
                    return;
                }
            // An unknown state leaves the switch and pushes the frame again unchanged.
            default:
                break;
        }
        // Save locals so the strand can resume here after yielding
        Scheduler___initFrame frame = new Scheduler___initFrame();
        // Saves the config, its flag, the locals and the state into a Scheduler___initFrame.
        frame._1 = config;
        frame._syn0 = configIsSet;
        frame._2 = listener;
        frame._3 = newListener;
        frame._4 = initTarget;
        frame._5 = configArg;
        frame._6 = nilValue;
        frame._7 = unusedObject;
        frame._8 = unusedObject2;
        frame._9 = unusedField;
        frame._10 = unusedResult;
        frame.state = state;
        // Pushes the frame at resumeIndex; the method then returns with the listener not yet
        // stored.
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Passes the object type to AbstractObjectValue. taskListener starts null, so __init must run
     * before any lifecycle method.
     */
    public Scheduler(BObjectType type) {
        super(type);
    }

    /**
     * Dispatches a method by name. Arguments arrive as value-then-isSet pairs, so attach reads
     * four slots and detach and __init two; the lifecycle methods without parameters read none.
     * __init returns null here because it has no result of its own.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                __init(strand, args[(int) 0L], (Boolean) args[(int) 1L]);
                return null;
            case "attach":
                // The casts assume the pair layout: slot 0 an ObjectValue, slots 1 and 3 Booleans.
                // A mismatched array throws ClassCastException, and a short one throws
                // ArrayIndexOutOfBoundsException.
                return attach(strand, (ObjectValue) args[(int) 0L], (Boolean) args[(int) 1L], args[(int) 2L],
                        (Boolean) args[(int) 3L]);
            case "detach":
                return detach(strand, (ObjectValue) args[(int) 0L], (Boolean) args[(int) 1L]);
            case "resume":
                return resume(strand);
            case "stop":
                return stop(strand);
            case "pause":
                return pause(strand);
            case "start":
                return start(strand);
            default:
                break;
        }
        // Any other name, including a field name such as taskListener, falls out of the switch and
        // throws with the name in the message.
        throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(name).toString());
    }

    /**
     * Returns a field by name. taskListener is the only one, and any other name throws
     * BLangRuntimeException.
     */
    @Override
    public Object get(String name) {
        switch (name) {
            case "taskListener":
                return taskListener;
            default:
                break;
        }
        throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(name).toString());
    }

    /**
     * Stores a field by name after checkFieldUpdate has run, so its checks apply before the store
     * and before the unknown-name error.
     */
    @Override
    public void set(String name, Object value) {
        checkFieldUpdate(name, value);
        switch (name) {
            case "taskListener":
                // The value is cast to ObjectValue; a value of another type throws
                // ClassCastException instead of being stored.
                taskListener = (ObjectValue) value;
                return;
            default:
                break;
        }
        // Names other than taskListener throw, so set cannot add new fields to this object.
        throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(name).toString());
    }
}
