/*
 * Ballerina object value for a JMS topic publisher whose methods run on a strand that can suspend
 * and resume. __init either stores a given Session or builds a Connection and Session from a map
 * of settings, keeps the result in the session field, and calls initTopicPublisher through call
 * when the destination is a string. sendTo passes the destination to
 * topic_subscriber.validateTopic, runs initTopicPublisher again with the stored session and the
 * new destination, then calls send and returns its result. initTopicPublisher and send hand off to
 * the native InitTopicPublisher and Send classes. Each multi-step method tracks a state number;
 * when a nested call sets strand.yield, the method pushes a frame onto strand.frames and returns,
 * and the next entry pops that frame and jumps back to the same state, so callee frames lie below
 * caller frames and are popped after them.
 */
package caltelin.jms;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.nativeimpl.endpoint.topic.publisher.InitTopicPublisher;
import org.ballerinalang.net.jms.nativeimpl.endpoint.topic.publisher.action.Send;

/**
 * Fields are reached by name through get and set, and methods through call, so both Ballerina code
 * and the internal calls made by sendTo and __init go through one dispatch path.
 */
public class TopicPublisher extends AbstractObjectValue implements ObjectValue {
    /**
     * Session used by every initTopicPublisher call that sendTo and __init make; it is null until
     * __init or set stores it, and those methods read it back through get("session") rather than
     * directly.
     */
    ObjectValue session;

    /**
     * Hands this publisher, the session and the destination to
     * InitTopicPublisher.initTopicPublisher. When reached through call with strand.blockedOnExtern
     * set, call clears the flag and returns before this method runs, so a resumed strand does not
     * repeat the native step.
     */
    public void initTopicPublisher(Strand strand, ObjectValue sessionValue, boolean sessionValueTyped, Object destination, boolean destinationTyped) {
        InitTopicPublisher.initTopicPublisher(strand, this, sessionValue, destination);
    }

    /**
     * Delegates to Send.send and returns its result. Through call, a strand that re-enters with
     * blockedOnExtern set gets strand.returnValue instead, and Send.send is not invoked a second
     * time.
     */
    public Object send(Strand strand, ObjectValue messageValue, boolean messageValueTyped) {
        return Send.send(strand, this, messageValue);
    }

    /**
     * Points the publisher at destination and sends messageValue in three steps, each of which may
     * suspend the strand: state 1 passes the destination to topic_subscriber.validateTopic, state
     * 3 calls initTopicPublisher with the stored session, and state 5 calls send. Example:
     * initTopicPublisher yields, so a frame with state 3 is pushed; on re-entry, switch(3) skips
     * the check and the session read and repeats the call through call, which returns at once if
     * blockedOnExtern is set. After an early return on yield the result is null, so callers must
     * test strand.yield rather than the value.
     */
    public Object sendTo(
    Strand strand,
    ObjectValue destination,
    boolean destinationTyped,
    ObjectValue messageValue,
    boolean messageValueTyped) {
        // Records an empty channel-detail list on the strand, then stops with a cancelled-future
        // error if the strand was cancelled; both happen on the first entry and again on every
        // resume.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        org.ballerinalang.jvm.values.ObjectValue tmpVal0 = null;
        java.lang.Object tmpVal1 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal2 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal3 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal4 = null;
        java.lang.String tmpVal5 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal6 = null;
        java.lang.Object tmpVal7 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal8 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal9 = null;
        java.lang.Object tmpVal10 = null;
        // State 0 marks a fresh run; states 1, 3 and 5 mark the steps that may yield, and cases 2
        // and 4 fall through into the step that follows them.
        int state = 0;
        if (strand.resumeIndex > 0) {
            // The top frame belongs to this call because frames are pushed in reverse call order
            // while unwinding; the arguments passed on this re-entry are replaced by the saved
            // ones.
            TopicPublisher_sendToFrame frame_1651722478 = (TopicPublisher_sendToFrame) strand.frames[--strand.resumeIndex];
            destination = frame_1651722478._1;
            destinationTyped = frame_1651722478._syn0;
            messageValue = frame_1651722478._2;
            messageValueTyped = frame_1651722478._syn1;
            tmpVal0 = frame_1651722478._3;
            tmpVal1 = frame_1651722478._4;
            tmpVal2 = frame_1651722478._5;
            tmpVal3 = frame_1651722478._6;
            tmpVal4 = frame_1651722478._7;
            tmpVal5 = frame_1651722478._8;
            tmpVal6 = frame_1651722478._9;
            tmpVal7 = frame_1651722478._10;
            tmpVal8 = frame_1651722478._11;
            tmpVal9 = frame_1651722478._12;
            tmpVal10 = frame_1651722478._13;
            state = frame_1651722478.state;
        }
        java.lang.Object tmpReturn = null;
        // The cases fall through on purpose: a fresh run walks from 0 to 9 in order, while a
        // resumed run enters at its saved state and skips the steps already done.
        switch (state) {
            case 0:
                // destination is copied into tmpVal0 so the value checked at state 1 survives a
                // save.
                tmpVal0 = destination;
                tmpVal1 = null;
            case 1:
                // state is set before the call so that a yield inside the call saves this step,
                // and a resume re-enters the step instead of skipping it.
                state = 1;
                topic_subscriber.validateTopic(strand, tmpVal0, true);
                // A yield leaves the switch with break, which leads to the frame save below the
                // switch.
                if (strand.yield) {
                    break;
                }
                tmpVal2 = this;
                tmpVal4 = this;
                tmpVal5 = "session";
                // The session is read through get by name, so it is whatever __init or set last
                // stored; a null session is passed on as is.
                tmpVal3 = (org.ballerinalang.jvm.values.ObjectValue) tmpVal4.get(tmpVal5);
                tmpVal6 = destination;
                tmpVal7 = null;
            case 2:
            case 3:
                state = 3;
                org.ballerinalang.jvm.values.ObjectValue objfunctionCallVar_12417201965581053220 = tmpVal2;
                java.lang.Object[] funcParamsVar_12417201965581053220 = new java.lang.Object[4];
                funcParamsVar_12417201965581053220[0] = tmpVal3;
                funcParamsVar_12417201965581053220[1] = true;
                funcParamsVar_12417201965581053220[2] = tmpVal6;
                funcParamsVar_12417201965581053220[3] = true;
                // The call goes through this object's call dispatcher rather than a direct Java
                // call, so the blockedOnExtern check in call applies on resume; each true entry is
                // the flag paired with the argument before it.
                objfunctionCallVar_12417201965581053220.call(strand, "initTopicPublisher", funcParamsVar_12417201965581053220);
                if (strand.yield) {
                    break;
                }
                tmpVal8 = this;
                tmpVal9 = messageValue;
            case 4:
            case 5:
                state = 5;
                org.ballerinalang.jvm.values.ObjectValue objfunctionCallVar_12417201965581053221 = tmpVal8;
                java.lang.Object[] funcParamsVar_12417201965581053221 = new java.lang.Object[2];
                funcParamsVar_12417201965581053221[0] = tmpVal9;
                funcParamsVar_12417201965581053221[1] = true;
                // send's result is held in tmpVal10 so that it survives a save and becomes the
                // return value once the call finishes without yielding.
                tmpVal10 = objfunctionCallVar_12417201965581053221.call(strand, "send", funcParamsVar_12417201965581053221);
                if (strand.yield) {
                    break;
                }
                tmpReturn = tmpVal10;
            // States 6 to 9 have no work left, so a run that reaches them just returns the stored
            // result.
            case 6:
            case 7:
            case 8:
                {}
            case 9:
                return tmpReturn;
        }
        // Reached when the switch ends with a break after strand.yield: the parameters, every
        // local and the current state are copied into a new frame, which is stored at resumeIndex
        // before resumeIndex is incremented.
        TopicPublisher_sendToFrame frame_12417201965581053223 = new TopicPublisher_sendToFrame();
        frame_12417201965581053223._1 = destination;
        frame_12417201965581053223._syn0 = destinationTyped;
        frame_12417201965581053223._2 = messageValue;
        frame_12417201965581053223._syn1 = messageValueTyped;
        frame_12417201965581053223._3 = tmpVal0;
        frame_12417201965581053223._4 = tmpVal1;
        frame_12417201965581053223._5 = tmpVal2;
        frame_12417201965581053223._6 = tmpVal3;
        frame_12417201965581053223._7 = tmpVal4;
        frame_12417201965581053223._8 = tmpVal5;
        frame_12417201965581053223._9 = tmpVal6;
        frame_12417201965581053223._10 = tmpVal7;
        frame_12417201965581053223._11 = tmpVal8;
        frame_12417201965581053223._12 = tmpVal9;
        frame_12417201965581053223._13 = tmpVal10;
        frame_12417201965581053223.state = state;
        strand.frames[strand.resumeIndex++] = frame_12417201965581053223;
        // tmpReturn is still null here; the pushed frame carries what is needed to finish the call
        // on the next entry.
        return tmpReturn;
    }

    /**
     * Sets up the publisher from init, which is either a Session or a map of connection settings,
     * and from an optional destination. It can suspend at state 5 (Connection.__init), 7
     * (Session.__init) or 13 (initTopicPublisher), saving its locals in a
     * TopicPublisher___initFrame each time. Example: init is a map and destination is the string
     * "orders"; the Session check fails, a Connection and a Session are built and stored, tmpVal49
     * becomes true, and initTopicPublisher runs with the session and "orders". With no destination
     * argument, destination becomes null, the string test fails, and the method returns without
     * that call.
     */
    public void __init(Strand strand, java.lang.Object init, boolean initTyped, java.lang.Object destination, boolean destinationTyped) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object tmpVal0 = null;
        java.lang.Object tmpVal1 = null;
        boolean tmpVal2 = false;
        java.lang.Object tmpVal3 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal4 = null;
        java.lang.Object tmpVal5 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal6 = null;
        java.lang.String tmpVal7 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal8 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal9 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal10 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal11 = null;
        org.ballerinalang.jvm.values.MapValue tmpVal12 = null;
        java.lang.String tmpVal13 = null;
        java.lang.String tmpVal14 = null;
        org.ballerinalang.jvm.values.MapValue tmpVal15 = null;
        java.lang.Object tmpVal16 = null;
        java.lang.String tmpVal17 = null;
        java.lang.String tmpVal18 = null;
        java.lang.String tmpVal19 = null;
        org.ballerinalang.jvm.values.MapValue tmpVal20 = null;
        java.lang.Object tmpVal21 = null;
        java.lang.String tmpVal22 = null;
        java.lang.String tmpVal23 = null;
        java.lang.String tmpVal24 = null;
        org.ballerinalang.jvm.values.MapValue tmpVal25 = null;
        java.lang.Object tmpVal26 = null;
        java.lang.String tmpVal27 = null;
        java.lang.String tmpVal28 = null;
        org.ballerinalang.jvm.values.MapValue tmpVal29 = null;
        org.ballerinalang.jvm.values.MapValue tmpVal30 = null;
        java.lang.Object tmpVal31 = null;
        java.lang.String tmpVal32 = null;
        java.lang.Object tmpVal33 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal34 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal35 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal36 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal37 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal38 = null;
        org.ballerinalang.jvm.values.MapValue tmpVal39 = null;
        java.lang.String tmpVal40 = null;
        java.lang.String tmpVal41 = null;
        org.ballerinalang.jvm.values.MapValue tmpVal42 = null;
        java.lang.Object tmpVal43 = null;
        java.lang.String tmpVal44 = null;
        java.lang.Object tmpVal45 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal46 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal47 = null;
        java.lang.String tmpVal48 = null;
        boolean tmpVal49 = false;
        java.lang.Object tmpVal50 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal51 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal52 = null;
        org.ballerinalang.jvm.values.ObjectValue tmpVal53 = null;
        java.lang.String tmpVal54 = null;
        java.lang.Object tmpVal55 = null;
        java.lang.String tmpVal56 = null;
        java.lang.Object tmpVal57 = null;
        java.lang.Object tmpVal58 = null;
        java.lang.Object tmpVal59 = null;
        int state = 0;
        // Resume the locals saved when the strand last yielded.
        if (strand.resumeIndex > 0) {
            // The popped frame must be a TopicPublisher___initFrame; frames left by callees sit
            // below it, and each callee pops its own when this method calls it again.
            TopicPublisher___initFrame frame_2263200006 = (TopicPublisher___initFrame) strand.frames[--strand.resumeIndex];
            init = frame_2263200006._1;
            initTyped = frame_2263200006._syn0;
            destination = frame_2263200006._2;
            destinationTyped = frame_2263200006._syn1;
            tmpVal0 = frame_2263200006._3;
            tmpVal1 = frame_2263200006._4;
            tmpVal2 = frame_2263200006._5;
            tmpVal3 = frame_2263200006._6;
            tmpVal4 = frame_2263200006._7;
            tmpVal5 = frame_2263200006._8;
            tmpVal6 = frame_2263200006._9;
            tmpVal7 = frame_2263200006._10;
            tmpVal8 = frame_2263200006._11;
            tmpVal9 = frame_2263200006._12;
            tmpVal10 = frame_2263200006._13;
            tmpVal11 = frame_2263200006._14;
            tmpVal12 = frame_2263200006._15;
            tmpVal13 = frame_2263200006._16;
            tmpVal14 = frame_2263200006._17;
            tmpVal15 = frame_2263200006._18;
            tmpVal16 = frame_2263200006._19;
            tmpVal17 = frame_2263200006._20;
            tmpVal18 = frame_2263200006._21;
            tmpVal19 = frame_2263200006._22;
            tmpVal20 = frame_2263200006._23;
            tmpVal21 = frame_2263200006._24;
            tmpVal22 = frame_2263200006._25;
            tmpVal23 = frame_2263200006._26;
            tmpVal24 = frame_2263200006._27;
            tmpVal25 = frame_2263200006._28;
            tmpVal26 = frame_2263200006._29;
            tmpVal27 = frame_2263200006._30;
            tmpVal28 = frame_2263200006._31;
            tmpVal29 = frame_2263200006._32;
            tmpVal30 = frame_2263200006._33;
            tmpVal31 = frame_2263200006._34;
            tmpVal32 = frame_2263200006._35;
            tmpVal33 = frame_2263200006._36;
            tmpVal34 = frame_2263200006._37;
            tmpVal35 = frame_2263200006._38;
            tmpVal36 = frame_2263200006._39;
            tmpVal37 = frame_2263200006._40;
            tmpVal38 = frame_2263200006._41;
            tmpVal39 = frame_2263200006._42;
            tmpVal40 = frame_2263200006._43;
            tmpVal41 = frame_2263200006._44;
            tmpVal42 = frame_2263200006._45;
            tmpVal43 = frame_2263200006._46;
            tmpVal44 = frame_2263200006._47;
            tmpVal45 = frame_2263200006._48;
            tmpVal46 = frame_2263200006._49;
            tmpVal47 = frame_2263200006._50;
            tmpVal48 = frame_2263200006._51;
            tmpVal49 = frame_2263200006._52;
            tmpVal50 = frame_2263200006._53;
            tmpVal51 = frame_2263200006._54;
            tmpVal52 = frame_2263200006._55;
            tmpVal53 = frame_2263200006._56;
            tmpVal54 = frame_2263200006._57;
            tmpVal55 = frame_2263200006._58;
            tmpVal56 = frame_2263200006._59;
            tmpVal57 = frame_2263200006._60;
            tmpVal58 = frame_2263200006._61;
            tmpVal59 = frame_2263200006._62;
            state = frame_2263200006.state;
        }
        java.lang.Object tmpReturn = null;
        // When the caller left destination out (flag false), it defaults to null; this also runs
        // on resume, where the restored value is already null.
        if (!destinationTyped) {
            tmpVal1 = null;
            tmpVal0 = tmpVal1;
            destination = tmpVal0;
        }
        // Three nested labels choose the exit: breaking tmpSwitch saves a frame, breaking
        // tmpSwitchReturn returns normally, and breaking tmpSwitchCall goes straight to the
        // initTopicPublisher call at state 13.
        tmpSwitch:
        {
            tmpSwitchReturn:
            {
                tmpSwitchCall:
                {
                    switch (state) {
                        case 0:
                            tmpVal3 = init;
                            // A Session passed in is used directly; any other value takes the map
                            // path below, where the cast to MapValue fails if init is not a map.
                            tmpVal2 = TypeChecker.checkIsType(tmpVal3, ___init.$type$Session);
                        case 1:
                            if (tmpVal2) {
                                tmpVal5 = init;
                                tmpVal4 = (org.ballerinalang.jvm.values.ObjectValue) tmpVal5;
                                tmpVal6 = this;
                                tmpVal7 = "session";
                                // For a Session, the method stores it and tests the destination,
                                // then break leads to the string check after the switch.
                                tmpVal6.set(tmpVal7, tmpVal4);
                                tmpVal50 = destination;
                                tmpVal49 = TypeChecker.checkIsType(tmpVal50, BTypes.typeString);
                                break;
                            }
                            // Otherwise a new Connection is created and configured from four
                            // entries of init, each read with getOrThrow; the casts expect the
                            // first three to be strings and properties to be a map.
                            tmpVal10 = new Connection((org.ballerinalang.jvm.types.BObjectType) ___init.$type$Connection);
                            tmpVal9 = tmpVal10;
                            tmpVal11 = tmpVal9;
                            tmpVal12 = new ConnectionConfiguration(___init.$type$ConnectionConfiguration);
                            tmpVal13 = "initialContextFactory";
                            tmpVal16 = init;
                            tmpVal15 = (org.ballerinalang.jvm.values.MapValue) tmpVal16;
                            tmpVal17 = "initialContextFactory";
                            tmpVal14 = (java.lang.String) ((org.ballerinalang.jvm.values.MapValue) tmpVal15).getOrThrow(tmpVal17);
                            // handleMapStore writes each entry into the ConnectionConfiguration,
                            // which is later passed to the Connection's __init.
                            MapUtils.handleMapStore(tmpVal12, tmpVal13, tmpVal14);
                            tmpVal18 = "providerUrl";
                            tmpVal21 = init;
                            tmpVal20 = (org.ballerinalang.jvm.values.MapValue) tmpVal21;
                            tmpVal22 = "providerUrl";
                            tmpVal19 = (java.lang.String) ((org.ballerinalang.jvm.values.MapValue) tmpVal20).getOrThrow(tmpVal22);
                            MapUtils.handleMapStore(tmpVal12, tmpVal18, tmpVal19);
                            tmpVal23 = "connectionFactoryName";
                            tmpVal26 = init;
                            tmpVal25 = (org.ballerinalang.jvm.values.MapValue) tmpVal26;
                            tmpVal27 = "connectionFactoryName";
                            tmpVal24 = (java.lang.String) ((org.ballerinalang.jvm.values.MapValue) tmpVal25).getOrThrow(tmpVal27);
                            MapUtils.handleMapStore(tmpVal12, tmpVal23, tmpVal24);
                            tmpVal28 = "properties";
                            tmpVal31 = init;
                            tmpVal30 = (org.ballerinalang.jvm.values.MapValue) tmpVal31;
                            tmpVal32 = "properties";
                            tmpVal29 = (org.ballerinalang.jvm.values.MapValue) ((org.ballerinalang.jvm.values.MapValue) tmpVal30).getOrThrow(tmpVal32);
                            MapUtils.handleMapStore(tmpVal12, tmpVal28, tmpVal29);
                            tmpVal33 = null;
                        case 4:
                        case 5:
                            // The Connection's own __init receives the configuration; if it
                            // yields, state 5 is saved and the call is repeated on resume.
                            state = 5;
                            org.ballerinalang.jvm.values.ObjectValue objfunctionCallVar_12417201965581053228 = tmpVal11;
                            java.lang.Object[] funcParamsVar_12417201965581053228 = new java.lang.Object[2];
                            funcParamsVar_12417201965581053228[0] = tmpVal12;
                            funcParamsVar_12417201965581053228[1] = true;
                            objfunctionCallVar_12417201965581053228.call(strand, "__init", funcParamsVar_12417201965581053228);
                            if (strand.yield) {
                                break tmpSwitch;
                            }
                            tmpVal34 = tmpVal9;
                            tmpVal8 = tmpVal34;
                            // Once the connection is ready, a Session is built on it, with a
                            // SessionConfiguration that holds only the acknowledgementMode string
                            // from init.
                            tmpVal36 = new Session((org.ballerinalang.jvm.types.BObjectType) ___init.$type$Session);
                            tmpVal35 = tmpVal36;
                            tmpVal37 = tmpVal35;
                            tmpVal38 = tmpVal8;
                            tmpVal39 = new SessionConfiguration(___init.$type$SessionConfiguration);
                            tmpVal40 = "acknowledgementMode";
                            tmpVal43 = init;
                            tmpVal42 = (org.ballerinalang.jvm.values.MapValue) tmpVal43;
                            tmpVal44 = "acknowledgementMode";
                            tmpVal41 = (java.lang.String) ((org.ballerinalang.jvm.values.MapValue) tmpVal42).getOrThrow(tmpVal44);
                            MapUtils.handleMapStore(tmpVal39, tmpVal40, tmpVal41);
                            tmpVal45 = null;
                        case 6:
                        case 7:
                            // Session.__init takes the connection and its configuration; the
                            // session field is set only after this call returns without yielding.
                            state = 7;
                            org.ballerinalang.jvm.values.ObjectValue objfunctionCallVar_12417201965581053229 = tmpVal37;
                            java.lang.Object[] funcParamsVar_12417201965581053229 = new java.lang.Object[4];
                            funcParamsVar_12417201965581053229[0] = tmpVal38;
                            funcParamsVar_12417201965581053229[1] = true;
                            funcParamsVar_12417201965581053229[2] = tmpVal39;
                            funcParamsVar_12417201965581053229[3] = true;
                            objfunctionCallVar_12417201965581053229.call(strand, "__init", funcParamsVar_12417201965581053229);
                            if (strand.yield) {
                                break tmpSwitch;
                            }
                            tmpVal46 = tmpVal35;
                            tmpVal47 = this;
                            tmpVal48 = "session";
                            tmpVal47.set(tmpVal48, tmpVal46);
                        // The map path falls through to the same string test that the Session path
                        // ran before its break.
                        case 8:
                        case 9:
                        case 2:
                        case 3:
                            tmpVal50 = destination;
                            tmpVal49 = TypeChecker.checkIsType(tmpVal50, BTypes.typeString);
                            break;
                        // These cases let a resumed run skip ahead: 12 and 13 go straight to the
                        // initTopicPublisher call, and 14 to 19 return at once.
                        case 10:
                        case 11:
                            break;
                        case 12:
                        case 13:
                            break tmpSwitchCall;
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                            break tmpSwitchReturn;
                        default:
                            break tmpSwitch;
                    }
                    // The publisher is only set up here when the destination is a topic name.
                    if (!tmpVal49) {
                        break tmpSwitchReturn;
                    }
                    // The session is read back from the field, so both init paths pass the same
                    // value into the call.
                    tmpVal51 = this;
                    tmpVal53 = this;
                    tmpVal54 = "session";
                    tmpVal52 = (org.ballerinalang.jvm.values.ObjectValue) tmpVal53.get(tmpVal54);
                    tmpVal57 = destination;
                    tmpVal56 = (java.lang.String) tmpVal57;
                    // The string is checked against a union of string and the Destination type
                    // before it is passed on.
                    tmpVal55 = TypeChecker.checkCast(tmpVal56, new BUnionType(new BType[]{BTypes.typeString, ___init.$type$Destination}));
                    tmpVal58 = null;
                }
                // A save made here records state 13, and case 13 jumps back to this call through
                // tmpSwitchCall.
                state = 13;
                org.ballerinalang.jvm.values.ObjectValue objfunctionCallVar_12417201965581053230 = tmpVal51;
                java.lang.Object[] funcParamsVar_12417201965581053230 = new java.lang.Object[4];
                funcParamsVar_12417201965581053230[0] = tmpVal52;
                funcParamsVar_12417201965581053230[1] = true;
                funcParamsVar_12417201965581053230[2] = tmpVal55;
                funcParamsVar_12417201965581053230[3] = true;
                objfunctionCallVar_12417201965581053230.call(strand, "initTopicPublisher", funcParamsVar_12417201965581053230);
                if (strand.yield) {
                    break tmpSwitch;
                }
            }
            // Normal completion; the frame save below is reached only by breaking tmpSwitch.
            return;
        }
        // Save the locals so the strand can resume at the current state.
        TopicPublisher___initFrame frame_22632000065581053232 = new TopicPublisher___initFrame();
        frame_22632000065581053232._1 = init;
        frame_22632000065581053232._syn0 = initTyped;
        frame_22632000065581053232._2 = destination;
        frame_22632000065581053232._syn1 = destinationTyped;
        frame_22632000065581053232._3 = tmpVal0;
        frame_22632000065581053232._4 = tmpVal1;
        frame_22632000065581053232._5 = tmpVal2;
        frame_22632000065581053232._6 = tmpVal3;
        frame_22632000065581053232._7 = tmpVal4;
        frame_22632000065581053232._8 = tmpVal5;
        frame_22632000065581053232._9 = tmpVal6;
        frame_22632000065581053232._10 = tmpVal7;
        frame_22632000065581053232._11 = tmpVal8;
        frame_22632000065581053232._12 = tmpVal9;
        frame_22632000065581053232._13 = tmpVal10;
        frame_22632000065581053232._14 = tmpVal11;
        frame_22632000065581053232._15 = tmpVal12;
        frame_22632000065581053232._16 = tmpVal13;
        frame_22632000065581053232._17 = tmpVal14;
        frame_22632000065581053232._18 = tmpVal15;
        frame_22632000065581053232._19 = tmpVal16;
        frame_22632000065581053232._20 = tmpVal17;
        frame_22632000065581053232._21 = tmpVal18;
        frame_22632000065581053232._22 = tmpVal19;
        frame_22632000065581053232._23 = tmpVal20;
        frame_22632000065581053232._24 = tmpVal21;
        frame_22632000065581053232._25 = tmpVal22;
        frame_22632000065581053232._26 = tmpVal23;
        frame_22632000065581053232._27 = tmpVal24;
        frame_22632000065581053232._28 = tmpVal25;
        frame_22632000065581053232._29 = tmpVal26;
        frame_22632000065581053232._30 = tmpVal27;
        frame_22632000065581053232._31 = tmpVal28;
        frame_22632000065581053232._32 = tmpVal29;
        frame_22632000065581053232._33 = tmpVal30;
        frame_22632000065581053232._34 = tmpVal31;
        frame_22632000065581053232._35 = tmpVal32;
        frame_22632000065581053232._36 = tmpVal33;
        frame_22632000065581053232._37 = tmpVal34;
        frame_22632000065581053232._38 = tmpVal35;
        frame_22632000065581053232._39 = tmpVal36;
        frame_22632000065581053232._40 = tmpVal37;
        frame_22632000065581053232._41 = tmpVal38;
        frame_22632000065581053232._42 = tmpVal39;
        frame_22632000065581053232._43 = tmpVal40;
        frame_22632000065581053232._44 = tmpVal41;
        frame_22632000065581053232._45 = tmpVal42;
        frame_22632000065581053232._46 = tmpVal43;
        frame_22632000065581053232._47 = tmpVal44;
        frame_22632000065581053232._48 = tmpVal45;
        frame_22632000065581053232._49 = tmpVal46;
        frame_22632000065581053232._50 = tmpVal47;
        frame_22632000065581053232._51 = tmpVal48;
        frame_22632000065581053232._52 = tmpVal49;
        frame_22632000065581053232._53 = tmpVal50;
        frame_22632000065581053232._54 = tmpVal51;
        frame_22632000065581053232._55 = tmpVal52;
        frame_22632000065581053232._56 = tmpVal53;
        frame_22632000065581053232._57 = tmpVal54;
        frame_22632000065581053232._58 = tmpVal55;
        frame_22632000065581053232._59 = tmpVal56;
        frame_22632000065581053232._60 = tmpVal57;
        frame_22632000065581053232._61 = tmpVal58;
        frame_22632000065581053232._62 = tmpVal59;
        frame_22632000065581053232.state = state;
        // Because any nested callee has already pushed its own frame, pushing this one on top
        // matches the order in which the resume path pops them.
        strand.frames[strand.resumeIndex++] = frame_22632000065581053232;
        return;
    }

    /**
     * Passes the object type to AbstractObjectValue; session stays null until __init or set fills
     * it.
     */
    public TopicPublisher(org.ballerinalang.jvm.types.BObjectType objectType) {
        super(objectType);
    }

    @java.lang.Override
    public java.lang.Object call(Strand __strand, java.lang.String func, java.lang.Object[] __args) {
        switch (func) {
            case "__init":
                this.__init(__strand, __args[0], (java.lang.Boolean) __args[1], __args[2], (java.lang.Boolean) __args[3]);
                return null;
            case "initTopicPublisher":
                if (__strand.blockedOnExtern) {
                    __strand.blockedOnExtern = false;
                    return null;
                }
                this.initTopicPublisher(__strand, (org.ballerinalang.jvm.values.ObjectValue) __args[0], (java.lang.Boolean) __args[1], __args[2], (java.lang.Boolean) __args[3]);
                return null;
            case "sendTo":
                return this.sendTo(__strand, (org.ballerinalang.jvm.values.ObjectValue) __args[0], (java.lang.Boolean) __args[1], (org.ballerinalang.jvm.values.ObjectValue) __args[2], (java.lang.Boolean) __args[3]);
            case "send":
                if (__strand.blockedOnExtern) {
                    __strand.blockedOnExtern = false;
                    return __strand.returnValue;
                }
                return this.send(__strand, (org.ballerinalang.jvm.values.ObjectValue) __args[0], (java.lang.Boolean) __args[1]);
            default:
                throw new BLangRuntimeException("No such field or method: " + func);
        }
    }

    @java.lang.Override
    public java.lang.Object get(java.lang.String fieldName) {
        switch (fieldName) {
            case "session":
                return session;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    @java.lang.Override
    public void set(java.lang.String fieldName, java.lang.Object value) {
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "session":
                session = (org.ballerinalang.jvm.values.ObjectValue) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }
}
