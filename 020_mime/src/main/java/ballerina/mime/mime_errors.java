/*
 * Builds Ballerina error values for failed MIME encoding or decoding: each method stores the
 * caller's message under the key "message" in a new Detail map, clones it, freezes the clone and
 * wraps it with a fixed reason string in an ErrorValue of the encode or decode error type. Both
 * methods are resumable state machines on a Strand. When clone or freeze sets strand.yield, every
 * local is copied into a frame object pushed on strand.frames and null is returned. A later call
 * with the same strand pops that frame and jumps back to the saved step. The flag blockedOnExtern
 * tells a resumed step to take strand.returnValue instead of calling again.
 */
package ballerina.mime;

import ballerina.utils.built_in_methods;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class mime_errors {
    
    /**
     * Returns the encoding error, or null when the strand yields part way; the caller must then
     * call again on the same strand so the saved frame is popped. The block$ flag is only saved
     * and restored here, while clone and freeze are always passed true.
     */
    public static ErrorValue prepareEncodingErrorWithDetail(Strand strand, String message, boolean block$) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand stops here with a cancelled-future error, before any frame is popped
        // or any value is built.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        String reason = null;
        Object reasonObj = null;
        String reasonLiteral = null;
        Object toFreeze = null;
        MapValue clonedMap = null;
        Object detailObj = null;
        MapValue detail = null;
        String messageKey = null;
        Object messageValue = null;
        String messageText = null;
        Object clonedResult = null;
        Object frozenResult = null;
        int state = 0;
        
        // A positive resumeIndex means an earlier call yielded and pushed a frame; the
        // pre-decrement pops the top one, which must be of this method's frame type or the cast
        // throws.
        if (strand.resumeIndex > 0) {
            prepareEncodingErrorWithDetailFrame frame = (prepareEncodingErrorWithDetailFrame) strand.frames[--strand.resumeIndex];
            
            ErrorValue error = frame.error;
            message = frame.message;
            block$ = ((boolean) frame.flag);
            reason = frame.reason;
            reasonObj = frame.reasonObj;
            reasonLiteral = frame.reasonLiteral;
            toFreeze = frame.toFreeze;
            clonedMap = frame.clonedMap;
            detailObj = frame.detailObj;
            detail = frame.detail;
            messageKey = frame.messageKey;
            messageValue = frame.messageValue;
            messageText = frame.messageText;
            clonedResult = frame.clonedResult;
            frozenResult = frame.frozenResult;
            // The restored state makes the switch skip finished steps: 1 re-enters at the clone, 5
            // at the freeze.
            state = frame.state;
        }
        
        // Stays null until the last step, so every path that breaks out for a yield returns null.
        ErrorValue __error__ = null;
        // Cases fall through on purpose: a fresh call runs 0, then 1, then 5, then the return
        // group. Only 1 and 5 are ever stored as state by this method; 4 joins the freeze step and
        // 2, 3, 6 and 7 return at once.
        switch (state) {
            case 0:
                // The literal is checked against a finite type whose single member is that same
                // string, then against string, so both casts pass and reason ends up equal to the
                // literal.
                reasonLiteral = "{ballerina/mime}EncodingFailed";
                Set set = new LinkedHashSet<>();
                set.add("{ballerina/mime}EncodingFailed");
                reasonObj = TypeChecker.checkCast((Object) reasonLiteral, new BFiniteType("$anonType$19", set));
                reason = (String) TypeChecker.checkCast((Object) reasonObj, BTypes.typeString);
                // The message string is the only entry the detail map gets before it is cloned.
                detail = new Detail(___init.$type$Detail);
                messageKey = "message";
                messageText = message;
                messageValue = messageText;
                MapUtils.handleMapStore(detail, messageKey, messageValue);
                detailObj = detail;
            case 1:
                
                // State is set before the call so that a yield inside clone saves 1 and the resume
                // repeats only this step.
                state = 1;
                // After a blocked external call, the clone's result is waiting in
                // strand.returnValue; taking it and clearing the flag keeps the map from being
                // cloned twice.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    clonedResult = strand.returnValue;    
                } else {
                    clonedResult = built_in_methods.clone(strand, detailObj, true);    
                }
                
                // On yield, leave the switch to save the frame; clonedResult is not used until the
                // resume.
                if (strand.yield) {
                    break;
                }
                // The cast throws if the clone does not come back as a MapValue.
                clonedMap = (MapValue) clonedResult;
                toFreeze = clonedMap;
            // states without work of their own fall through
            case 4:
            case 5:
                
                // Storing 5 sends a resume straight back to freeze, skipping the detail build and
                // the clone.
                state = 5;
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    frozenResult = strand.returnValue;    
                } else {
                    // The frozen clone, not the original detail map, becomes the error's detail.
                    frozenResult = built_in_methods.freeze(strand, toFreeze, true);    
                }
                
                if (strand.yield) {
                    break;
                }
                // Pairs the reason with the frozen detail under the module's encode error type,
                // then falls into the return group.
                __error__ = new ErrorValue(___init.$type$EncodeError, reason, frozenResult);
            case 2:
            case 3:
            case 6:
            case 7:
                // A completed run returns the built error; entering directly at 2, 3, 6 or 7
                // returns null.
                return __error__;
                
        }
        // Reached only by a yield break: all locals plus state go into a new frame, so the next
        // call resumes from the same point.
        prepareEncodingErrorWithDetailFrame frame1 = new prepareEncodingErrorWithDetailFrame();
        frame1.error = __error__;
        frame1.message = message;
        frame1.flag = block$;
        frame1.reason = reason;
        frame1.reasonObj = reasonObj;
        frame1.reasonLiteral = reasonLiteral;
        frame1.toFreeze = toFreeze;
        frame1.clonedMap = clonedMap;
        frame1.detailObj = detailObj;
        frame1.detail = detail;
        frame1.messageKey = messageKey;
        frame1.messageValue = messageValue;
        frame1.messageText = messageText;
        frame1.clonedResult = clonedResult;
        frame1.frozenResult = frozenResult;
        frame1.state = state;
        // The post-increment puts resumeIndex one past the new frame, which is exactly what the
        // pre-decrement at entry undoes; strand.frames must have room at that index.
        strand.frames[strand.resumeIndex++] = frame1;
        return __error__;
        
    }
    
    /**
     * Runs the same steps and state numbers as the encoding method but with the decoding reason
     * and the decode error type, and it saves prepareDecodingErrorWithDetailFrame objects, so an
     * encoding frame on top of the stack would fail the cast on resume.
     */
    public static ErrorValue prepareDecodingErrorWithDetail(Strand strand, String message, boolean block$) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        String reason = null;
        Object reasonObj = null;
        String reasonLiteral = null;
        Object toFreeze = null;
        MapValue clonedMap = null;
        Object detailObj = null;
        MapValue detail = null;
        String messageKey = null;
        Object messageValue = null;
        String messageText = null;
        Object clonedResult = null;
        Object frozenResult = null;
        int state = 0;
        
        if (strand.resumeIndex > 0) {
            prepareDecodingErrorWithDetailFrame frame = (prepareDecodingErrorWithDetailFrame) strand.frames[--strand.resumeIndex];
            
            ErrorValue error = frame.error;
            message = frame.message;
            block$ = ((boolean) frame.flag);
            reason = frame.reason;
            reasonObj = frame.reasonObj;
            reasonLiteral = frame.reasonLiteral;
            toFreeze = frame.toFreeze;
            clonedMap = frame.clonedMap;
            detailObj = frame.detailObj;
            detail = frame.detail;
            messageKey = frame.messageKey;
            messageValue = frame.messageValue;
            messageText = frame.messageText;
            clonedResult = frame.clonedResult;
            frozenResult = frame.frozenResult;
            state = frame.state;
        }
        
        ErrorValue __error__ = null;
        switch (state) {
            case 0:
                // Here the finite type is the one-member set holding the decoding literal, so
                // reason becomes that literal.
                reasonLiteral = "{ballerina/mime}DecodingFailed";
                Set set = new LinkedHashSet<>();
                set.add("{ballerina/mime}DecodingFailed");
                reasonObj = TypeChecker.checkCast((Object) reasonLiteral, new BFiniteType("$anonType$20", set));
                reason = (String) TypeChecker.checkCast((Object) reasonObj, BTypes.typeString);
                detail = new Detail(___init.$type$Detail);
                messageKey = "message";
                messageText = message;
                messageValue = messageText;
                MapUtils.handleMapStore(detail, messageKey, messageValue);
                detailObj = detail;
            case 1:
                
                // State 1 saved on a yield here makes the resume redo only the clone, or take its
                // result from strand.returnValue.
                state = 1;
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    clonedResult = strand.returnValue;    
                } else {
                    clonedResult = built_in_methods.clone(strand, detailObj, true);    
                }
                
                if (strand.yield) {
                    break;
                }
                clonedMap = (MapValue) clonedResult;
                toFreeze = clonedMap;
            // states without work of their own fall through
            case 4:
            case 5:
                
                // State 5 makes a resume go straight back to the freeze of the already cloned
                // detail.
                state = 5;
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    frozenResult = strand.returnValue;    
                } else {
                    frozenResult = built_in_methods.freeze(strand, toFreeze, true);    
                }
                
                if (strand.yield) {
                    break;
                }
                // The only place a non-null result is made; any yield before it leaves the
                // returned value null.
                __error__ = new ErrorValue(___init.$type$DecodeError, reason, frozenResult);
            case 2:
            case 3:
            case 6:
            case 7:
                return __error__;
                
        }
        // Yield path: the locals are saved in the decoding frame type that the entry cast expects,
        // then null is returned.
        prepareDecodingErrorWithDetailFrame frame1 = new prepareDecodingErrorWithDetailFrame();
        frame1.error = __error__;
        frame1.message = message;
        frame1.flag = block$;
        frame1.reason = reason;
        frame1.reasonObj = reasonObj;
        frame1.reasonLiteral = reasonLiteral;
        frame1.toFreeze = toFreeze;
        frame1.clonedMap = clonedMap;
        frame1.detailObj = detailObj;
        frame1.detail = detail;
        frame1.messageKey = messageKey;
        frame1.messageValue = messageValue;
        frame1.messageText = messageText;
        frame1.clonedResult = clonedResult;
        frame1.frozenResult = frozenResult;
        frame1.state = state;
        strand.frames[strand.resumeIndex++] = frame1;
        return __error__;
        
    }
    
}
