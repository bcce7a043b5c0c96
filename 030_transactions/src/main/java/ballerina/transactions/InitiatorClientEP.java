/*
 * Registers a transaction participant with a remote coordinator over HTTP, as a Ballerina object
 * whose methods can pause and resume on a Strand. __init reads registerAtURL, timeoutMillis and
 * retryConfig.count/interval from the initiator config map, builds and initializes an HTTP Client,
 * and stores it in the httpClient field. register reads that field back, so it relies on __init
 * having completed first. It builds a RegistrationRequest, converts it to JSON, posts it, treats
 * any status other than 200 as an error, and converts the JSON reply into a RegistrationResponse.
 * Whenever a callee sets strand.yield, each method saves its locals and a state number into a
 * frame pushed on strand.frames and returns; the next entry pops that frame and jumps back to the
 * saved step.
 */
package ballerina.transactions;

import ballerina.http.Client;
import ballerina.http.ClientEndpointConfig;
import ballerina.http.Request;
import ballerina.http.RetryConfig;
import ballerina.utils.built_in_methods;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;

/**
 * Runtime object value with one field, httpClient; outside code reaches its methods and field by
 * name through call, get and set rather than by direct Java calls.
 */
public class InitiatorClientEP extends AbstractObjectValue implements ObjectValue {

    /**
     * HTTP client built by __init and written through set; register reads it through get and calls
     * post on it, so the field stays null until __init has finished without yielding.
     */
    ObjectValue httpClient;

    public InitiatorClientEP(BObjectType type) {
        super(type);
    }

    /**
     * Each argument is followed by a boolean flag, matching the value-then-flag layout that call
     * unpacks from args. The method returns an ErrorValue, the converted RegistrationResponse, or
     * null when the strand yielded part way, in which case a frame has been pushed and the same
     * call must be repeated to continue.
     */
    public Object register(Strand strand, String transactionId, boolean transactionIdOptional,
            String coordinationType, boolean coordinationTypeOptional, ArrayValue participantProtocols,
            boolean participantProtocolsOptional) {
        // Records an empty channel set for this strand before any work; it runs on every entry,
        // including resumed ones.
        strand.updateChannelDetails(new ChannelDetails[0]);
        // The cancellation check also runs before a saved frame is restored, so a cancelled strand
        // throws instead of resuming.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // Every local is declared and defaulted up front so both the restore branch and the save
        // block can read all of them whatever state the method stopped in; Java's
        // definite-assignment rule would otherwise reject the save block.
        ObjectValue client = null;
        ObjectValue httpClientValue = null;
        ObjectValue self = null;
        String httpClientKey = null;
        String participantId = null;
        String coordinationTypeArg = null;
        String participantIdResult = null;
        MapValue registrationRequest = null;
        MapValue registrationRequestMap = null;
        String transactionIdKey = null;
        String transactionIdValue = null;
        String participantIdKey = null;
        String participantIdValue = null;
        String protocolsKey = null;
        ArrayValue protocolsValue = null;
        Object requestPayload = null;
        Object payloadJson = null;
        Object registrationJson = null;
        Object convertedJson = null;
        TypedescValue jsonTypedesc = null;
        Object jsonSource = null;
        MapValue jsonSourceMap = null;
        Object convertedResult = null;
        // Type-check outcomes are kept as int 0 or 1 and turned into booleans only when stored in
        // or read from the frame, for example isJsonMatch via frame._27.
        int isJsonMatch = 0;
        Object jsonCandidate = null;
        Object jsonCopy1 = null;
        Object jsonCopy2 = null;
        Object jsonCopy3 = null;
        Object jsonCopy4 = null;
        int isErrorMatch = 0;
        Object errorCandidate = null;
        ErrorValue errorValue1 = null;
        ErrorValue errorValue2 = null;
        Object errorSource = null;
        ErrorValue errorValue3 = null;
        Object httpPayload = null;
        Object request = null;
        Object requestValue = null;
        Object newRequest = null;
        Object requestInitTarget = null;
        Object requestInitResult = null;
        Object initializedRequest = null;
        Object payloadTarget = null;
        Object payloadArg = null;
        Object setPayloadResult = null;
        Object postResult = null;
        ObjectValue postClient = null;
        String postPath = null;
        Object postRequest = null;
        Object postReturn = null;
        ObjectValue response = null;
        ObjectValue responseValue = null;
        Object postOutcome = null;
        Object postOutcomeCopy = null;
        int isResponseMatch = 0;
        Object responseCandidate = null;
        ObjectValue responseCast = null;
        ObjectValue responseCastValue = null;
        Object responseSource = null;
        ObjectValue responseCopy = null;
        int isPostError = 0;
        Object postErrorCandidate = null;
        ErrorValue errorValue4 = null;
        ErrorValue errorValue5 = null;
        Object postErrorSource = null;
        ErrorValue errorValue6 = null;
        ObjectValue responseCopy2 = null;
        long statusCode = 0L;
        long statusCodeValue = 0L;
        ObjectValue statusResponse = null;
        String statusCodeKey = null;
        long statusCodeCopy = 0L;
        long expectedStatus = 0L;
        int isStatusMismatch = 0;
        ErrorValue errorValue7 = null;
        ErrorValue errorValue8 = null;
        String failurePrefix = null;
        String failureTransactionId = null;
        String failureMessage1 = null;
        String failureSuffix = null;
        String failureMessage2 = null;
        String failureCodeText = null;
        long failureCode = 0L;
        String failureMessage = null;
        Object failureDetails = null;
        MapValue failureMap = null;
        Object failureFrozen = null;
        ErrorValue failureError = null;
        Object responsePayload = null;
        Object responseJson = null;
        Object payloadOutcome = null;
        ObjectValue payloadResponse = null;
        Object payloadReturn = null;
        int isPayloadJson = 0;
        Object payloadCandidate = null;
        Object payloadCopy1 = null;
        Object payloadCopy2 = null;
        Object payloadCopy3 = null;
        Object payloadCopy4 = null;
        int isPayloadError = 0;
        Object payloadErrorCandidate = null;
        ErrorValue errorValue9 = null;
        ErrorValue errorValue10 = null;
        Object payloadErrorSource = null;
        ErrorValue errorValue11 = null;
        Object responseJsonCopy = null;
        Object extraValue1 = null;
        Object extraValue2 = null;
        TypedescValue responseTypedesc = null;
        TypedescValue responseTypedescValue = null;
        Object responseSourceValue = null;
        Object responseSourceCopy = null;
        Object convertedResponse = null;
        int state = 0;

        // Restore the locals of a suspended call before resuming at the saved state.
        if (strand.resumeIndex > 0) {
            // Pre-decrementing resumeIndex pops the topmost frame, mirroring the post-increment in
            // the save block, so frames nest last-in-first-out when suspended calls are stacked.
            // The cast assumes the top frame was pushed by this method.
            InitiatorClientEP_registerFrame frame = (InitiatorClientEP_registerFrame) strand.frames[--strand.resumeIndex];
            transactionId = frame._1;
            transactionIdOptional = frame._syn0;
            coordinationType = frame._2;
            coordinationTypeOptional = frame._syn1;
            participantProtocols = frame._3;
            participantProtocolsOptional = frame._syn2;
            client = frame._4;
            httpClientValue = frame._5;
            self = frame._6;
            httpClientKey = frame._7;
            participantId = frame._8;
            coordinationTypeArg = frame._9;
            participantIdResult = frame._10;
            registrationRequest = frame._11;
            registrationRequestMap = frame._12;
            transactionIdKey = frame._13;
            transactionIdValue = frame._14;
            participantIdKey = frame._15;
            participantIdValue = frame._16;
            protocolsKey = frame._17;
            protocolsValue = frame._18;
            requestPayload = frame._19;
            payloadJson = frame._20;
            registrationJson = frame._21;
            convertedJson = frame._22;
            jsonTypedesc = frame._23;
            jsonSource = frame._24;
            jsonSourceMap = frame._25;
            convertedResult = frame._26;
            isJsonMatch = frame._27 ? 1 : 0;
            jsonCandidate = frame._28;
            jsonCopy1 = frame._29;
            jsonCopy2 = frame._30;
            jsonCopy3 = frame._31;
            jsonCopy4 = frame._32;
            isErrorMatch = frame._33 ? 1 : 0;
            errorCandidate = frame._34;
            errorValue1 = frame._35;
            errorValue2 = frame._36;
            errorSource = frame._37;
            errorValue3 = frame._38;
            httpPayload = frame._39;
            request = frame._40;
            requestValue = frame._41;
            newRequest = frame._42;
            requestInitTarget = frame._43;
            requestInitResult = frame._44;
            initializedRequest = frame._45;
            payloadTarget = frame._46;
            payloadArg = frame._47;
            setPayloadResult = frame._48;
            postResult = frame._49;
            postClient = frame._50;
            postPath = frame._51;
            postRequest = frame._52;
            postReturn = frame._53;
            response = frame._54;
            responseValue = frame._55;
            postOutcome = frame._56;
            postOutcomeCopy = frame._57;
            isResponseMatch = frame._58 ? 1 : 0;
            responseCandidate = frame._59;
            responseCast = frame._60;
            responseCastValue = frame._61;
            responseSource = frame._62;
            responseCopy = frame._63;
            isPostError = frame._64 ? 1 : 0;
            postErrorCandidate = frame._65;
            errorValue4 = frame._66;
            errorValue5 = frame._67;
            postErrorSource = frame._68;
            errorValue6 = frame._69;
            responseCopy2 = frame._70;
            statusCode = frame._71;
            statusCodeValue = frame._72;
            statusResponse = frame._73;
            statusCodeKey = frame._74;
            statusCodeCopy = frame._75;
            expectedStatus = frame._76;
            isStatusMismatch = frame._77 ? 1 : 0;
            errorValue7 = frame._78;
            errorValue8 = frame._79;
            failurePrefix = frame._80;
            failureTransactionId = frame._81;
            failureMessage1 = frame._82;
            failureSuffix = frame._83;
            failureMessage2 = frame._84;
            failureCodeText = frame._85;
            failureCode = frame._86;
            failureMessage = frame._87;
            failureDetails = frame._88;
            failureMap = frame._89;
            failureFrozen = frame._90;
            failureError = frame._91;
            responsePayload = frame._92;
            responseJson = frame._93;
            payloadOutcome = frame._94;
            payloadResponse = frame._95;
            payloadReturn = frame._96;
            isPayloadJson = frame._97 ? 1 : 0;
            payloadCandidate = frame._98;
            payloadCopy1 = frame._99;
            payloadCopy2 = frame._100;
            payloadCopy3 = frame._101;
            payloadCopy4 = frame._102;
            isPayloadError = frame._103 ? 1 : 0;
            payloadErrorCandidate = frame._104;
            errorValue9 = frame._105;
            errorValue10 = frame._106;
            payloadErrorSource = frame._107;
            errorValue11 = frame._108;
            responseJsonCopy = frame._109;
            extraValue1 = frame._110;
            extraValue2 = frame._111;
            responseTypedesc = frame._112;
            responseTypedescValue = frame._113;
            responseSourceValue = frame._114;
            responseSourceCopy = frame._115;
            convertedResponse = frame._116;
            // The restored state selects the switch case to re-enter; for example a saved 19 makes
            // the resumed call issue the post request again and continue from its result.
            state = frame.state;
        }
        // result is only assigned just before a break to done, so every path to the suspend label
        // leaves it null.
        Object result = null;
        // Three nested labels route control: break suspend skips to the frame-saving code, break
        // done returns result, and break failure runs the error-building code placed between the
        // failure and done blocks.
        suspend: {
            done: {
                failure: {
                    switch (state) {
                        case 0:
                            // The client is fetched through get, so it is null if __init has not
                            // yet set the field.
                            self = this;
                            httpClientKey = "httpClient";
                            httpClientValue = (ObjectValue) self.get(httpClientKey);
                            client = httpClientValue;
                            coordinationTypeArg = coordinationType;
                        // State is assigned before each call that may yield, so a saved frame
                        // names the step to repeat; case 0 falls through into this case on a fresh
                        // call.
                        case 1:
                            state = 1;
                            // On resume this call is made again; its result is read only once
                            // strand.yield is false.
                            participantIdResult = commons.getParticipantId(strand, coordinationTypeArg, true);
                            if (strand.yield) {
                                break suspend;
                            }
                            participantId = participantIdResult;
                            // The request record is filled with exactly three entries,
                            // transactionId, participantId and participantProtocols, each through
                            // handleMapStore.
                            registrationRequestMap = new RegistrationRequest(___init.$type$RegistrationRequest);
                            transactionIdKey = "transactionId";
                            transactionIdValue = transactionId;
                            MapUtils.handleMapStore(registrationRequestMap, transactionIdKey, transactionIdValue);
                            participantIdKey = "participantId";
                            participantIdValue = participantId;
                            MapUtils.handleMapStore(registrationRequestMap, participantIdKey, participantIdValue);
                            protocolsKey = "participantProtocols";
                            protocolsValue = participantProtocols;
                            MapUtils.handleMapStore(registrationRequestMap, protocolsKey, protocolsValue);
                            registrationRequest = registrationRequestMap;
                            // Target type for the conversion below; the record is passed as the
                            // value to convert into json.
                            jsonTypedesc = new TypedescValue(BTypes.typeJSON);
                            jsonSourceMap = registrationRequest;
                            jsonSource = jsonSourceMap;
                        // Cases 2 and 3 share one entry point and both save as state 3.
                        case 2:
                        case 3:
                            state = 3;
                            // When the strand comes back from a blocking external call, the
                            // conversion result is already in strand.returnValue, so it is taken
                            // from there instead of converting again; the flag is cleared so a
                            // later step does not reuse the same value.
                            if (strand.blockedOnExtern) {
                                strand.blockedOnExtern = false;
                                convertedResult = strand.returnValue;
                            } else {
                                convertedResult = built_in_methods.convert(strand, jsonTypedesc, true, jsonSource, true);
                            }
                            if (strand.yield) {
                                break suspend;
                            }
                            convertedJson = convertedResult;
                            registrationJson = convertedJson;
                            jsonCandidate = registrationJson;
                            // Narrows the conversion outcome: a json value becomes the payload,
                            // while an error is returned to the caller at once through break done.
                            isJsonMatch = TypeChecker.checkIsType(jsonCandidate, BTypes.typeJSON) ? 1 : 0;
                            if (isJsonMatch > 0) {
                                jsonCopy3 = registrationJson;
                                jsonCopy2 = jsonCopy3;
                                jsonCopy1 = jsonCopy2;
                                jsonCopy4 = jsonCopy1;
                                payloadJson = jsonCopy4;
                            } else {
                                errorCandidate = registrationJson;
                                isErrorMatch = TypeChecker.checkIsType(errorCandidate, BTypes.typeError) ? 1 : 0;
                                if (isErrorMatch > 0) {
                                    result = (ErrorValue) registrationJson;
                                    break done;
                                }
                            }
                            httpPayload = payloadJson;
                            requestPayload = httpPayload;
                            // The Request is created here but initialized by calling its __init
                            // through call in the next state, because that call may yield.
                            newRequest = new Request((BObjectType) ballerina.http.___init.$type$Request);
                            requestValue = newRequest;
                            requestInitTarget = requestValue;
                            requestInitResult = null;
                        // States 14 and 15 both resume at request initialization.
                        case 14:
                        case 15:
                            state = 15;
                            ((ObjectValue) requestInitTarget).call(strand, "__init", new Object[0]);
                            if (strand.yield) {
                                break suspend;
                            }
                            // The initialized request is read from requestValue; the __init call
                            // itself produces no value that is used.
                            initializedRequest = requestValue;
                            request = initializedRequest;
                            payloadTarget = request;
                            payloadArg = requestPayload;
                            setPayloadResult = null;
                        // States 16 and 17 both resume at setting the JSON payload.
                        case 16:
                        case 17:
                            state = 17;
                            ((ObjectValue) payloadTarget).call(strand, "setJsonPayload", new Object[]{
                                payloadArg, true, null, false
                            });
                            if (strand.yield) {
                                break suspend;
                            }
                            postClient = client;
                            // An empty path posts to the base URL the client was given in __init,
                            // which is registerAtURL from the config.
                            postPath = "";
                            postRequest = request;
                        // States 18 and 19 both resume at the post call, so a suspended post is
                        // sent again on resume.
                        case 18:
                        case 19:
                            state = 19;
                            postReturn = postClient.call(strand, "post", new Object[]{
                                postPath, true, postRequest, true
                            });
                            if (strand.yield) {
                                break suspend;
                            }
                            postResult = postReturn;
                            postOutcomeCopy = postResult;
                            postOutcome = postOutcomeCopy;
                            responseCandidate = postOutcome;
                            // The post outcome is either a Response object or an error; an error
                            // is returned unchanged through break done.
                            isResponseMatch = TypeChecker.checkIsType(responseCandidate,
                                    ballerina.http.___init.$type$Response) ? 1 : 0;
                            if (isResponseMatch > 0) {
                                responseSource = postOutcome;
                                responseCastValue = (ObjectValue) responseSource;
                                responseCast = responseCastValue;
                                responseCopy = responseCast;
                                responseValue = responseCopy;
                            } else {
                                postErrorCandidate = postOutcome;
                                isPostError = TypeChecker.checkIsType(postErrorCandidate, BTypes.typeError) ? 1 : 0;
                                if (isPostError > 0) {
                                    result = (ErrorValue) postOutcome;
                                    break done;
                                }
                            }
                            responseCopy2 = responseValue;
                            response = responseCopy2;
                            statusResponse = response;
                            statusCodeKey = "statusCode";
                            // statusCode is read from the response object as a Ballerina int into
                            // a Java long.
                            statusCodeValue = TypeChecker.anyToInt(statusResponse.get(statusCodeKey));
                            statusCode = statusCodeValue;
                            statusCodeCopy = statusCode;
                            expectedStatus = 200L;
                            // Only exactly 200 passes; any other code, including 201 or 204, takes
                            // the failure path.
                            isStatusMismatch = statusCodeCopy != expectedStatus ? 1 : 0;
                            if (isStatusMismatch > 0) {
                                failurePrefix = "Registration for transaction: ";
                                failureTransactionId = transactionId;
                                // Message example: transactionId "tx1" with status 503 gives
                                // "Registration for transaction: tx1 failed response code: 503".
                                failureMessage1 = failurePrefix.concat(failureTransactionId);
                                failureSuffix = " failed response code: ";
                                failureMessage2 = failureMessage1.concat(failureSuffix);
                                failureCode = statusCode;
                                failureCodeText = Long.toString(failureCode);
                                failureMessage = failureMessage2.concat(failureCodeText);
                                BType[] detailTypes = new BType[2];
                                detailTypes[0] = BTypes.typeAnydata;
                                detailTypes[1] = BTypes.typeError;
                                // The error details are an empty map whose values may be anydata
                                // or error; the failure block freezes it before building the
                                // error.
                                failureMap = new MapValueImpl(new BMapType(new BUnionType(detailTypes)));
                                failureDetails = failureMap;
                                // Jumps to the code after the failure block, which freezes the
                                // details map and builds the error, with state 33.
                                break failure;
                            }
                            payloadResponse = response;
                        // States 36 and 37 both resume at reading the response body as JSON.
                        case 36:
                        case 37:
                            state = 37;
                            payloadReturn = ((ObjectValue) payloadResponse).call(strand, "getJsonPayload",
                                    new Object[0]);
                            if (strand.yield) {
                                break suspend;
                            }
                            payloadOutcome = payloadReturn;
                            payloadCandidate = payloadOutcome;
                            // Same narrowing as for the request: json continues, while an error
                            // from getJsonPayload is returned directly.
                            isPayloadJson = TypeChecker.checkIsType(payloadCandidate, BTypes.typeJSON) ? 1 : 0;
                            if (isPayloadJson > 0) {
                                payloadCopy3 = payloadOutcome;
                                payloadCopy2 = payloadCopy3;
                                payloadCopy1 = payloadCopy2;
                                payloadCopy4 = payloadCopy1;
                                responseJson = payloadCopy4;
                            } else {
                                payloadErrorCandidate = payloadOutcome;
                                isPayloadError = TypeChecker.checkIsType(payloadErrorCandidate,
                                        BTypes.typeError) ? 1 : 0;
                                if (isPayloadError > 0) {
                                    result = (ErrorValue) payloadOutcome;
                                    break done;
                                }
                            }
                            responseJsonCopy = responseJson;
                            responsePayload = responseJsonCopy;
                            // The response JSON is converted to the RegistrationResponse record
                            // type.
                            responseTypedescValue = new TypedescValue(___init.$type$RegistrationResponse);
                            responseTypedesc = responseTypedescValue;
                            responseSourceCopy = responsePayload;
                            responseSourceValue = responseSourceCopy;
                        // States 48 and 49 resume at the response conversion, using
                        // strand.returnValue when the strand was blocked on an external call.
                        case 48:
                        case 49:
                            state = 49;
                            if (strand.blockedOnExtern) {
                                strand.blockedOnExtern = false;
                                convertedResponse = strand.returnValue;
                            } else {
                                convertedResponse = built_in_methods.convert(strand, responseTypedesc, true,
                                        responseSourceValue, true);
                            }
                            if (strand.yield) {
                                break suspend;
                            }
                            BType[] responseTypes = new BType[2];
                            responseTypes[0] = ___init.$type$RegistrationResponse;
                            responseTypes[1] = BTypes.typeError;
                            // The converted value is cast to the union RegistrationResponse|error,
                            // so either a record or a conversion error becomes the method result.
                            result = TypeChecker.checkCast(convertedResponse, new BUnionType(responseTypes));
                            break done;
                        // Resuming at 32 or 33 re-enters the failure block, where freeze either
                        // runs again or takes its result from strand.returnValue.
                        case 32:
                        case 33:
                            break failure;
                        // Resuming at 52 or 53 returns result as it stands, with no further calls.
                        case 52:
                        case 53:
                            break done;
                        // Any other state goes straight to the save block, which pushes a frame
                        // with that same state.
                        default:
                            break suspend;
                    }
                }
                // Reached only through break failure. State 33 is recorded so that a yield inside
                // freeze resumes here through case 32 or 33.
                state = 33;
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    failureFrozen = strand.returnValue;
                } else {
                    // Freezing makes the details map immutable before it is attached to the error.
                    failureFrozen = built_in_methods.freeze(strand, failureDetails, true);
                }
                if (strand.yield) {
                    break suspend;
                }
                // The final error carries the built message, such as the 503 example above, and
                // the frozen details map.
                result = new ErrorValue(BTypes.typeError, failureMessage, failureFrozen);
            }
            // Both the done and failure paths end here; only break suspend skips this return.
            return result;
        }
        // Save the locals so the strand can resume at the same state.
        InitiatorClientEP_registerFrame frame = new InitiatorClientEP_registerFrame();
        frame._1 = transactionId;
        frame._syn0 = transactionIdOptional;
        frame._2 = coordinationType;
        frame._syn1 = coordinationTypeOptional;
        frame._3 = participantProtocols;
        frame._syn2 = participantProtocolsOptional;
        frame._4 = client;
        frame._5 = httpClientValue;
        frame._6 = self;
        frame._7 = httpClientKey;
        frame._8 = participantId;
        frame._9 = coordinationTypeArg;
        frame._10 = participantIdResult;
        frame._11 = registrationRequest;
        frame._12 = registrationRequestMap;
        frame._13 = transactionIdKey;
        frame._14 = transactionIdValue;
        frame._15 = participantIdKey;
        frame._16 = participantIdValue;
        frame._17 = protocolsKey;
        frame._18 = protocolsValue;
        frame._19 = requestPayload;
        frame._20 = payloadJson;
        frame._21 = registrationJson;
        frame._22 = convertedJson;
        frame._23 = jsonTypedesc;
        frame._24 = jsonSource;
        frame._25 = jsonSourceMap;
        frame._26 = convertedResult;
        frame._27 = isJsonMatch != 0;
        frame._28 = jsonCandidate;
        frame._29 = jsonCopy1;
        frame._30 = jsonCopy2;
        frame._31 = jsonCopy3;
        frame._32 = jsonCopy4;
        frame._33 = isErrorMatch != 0;
        frame._34 = errorCandidate;
        frame._35 = errorValue1;
        frame._36 = errorValue2;
        frame._37 = errorSource;
        frame._38 = errorValue3;
        frame._39 = httpPayload;
        // Locals declared as Object that hold Request values are cast to ObjectValue to fit the
        // frame's field types; a null local casts to null.
        frame._40 = (ObjectValue) request;
        frame._41 = (ObjectValue) requestValue;
        frame._42 = (ObjectValue) newRequest;
        frame._43 = (ObjectValue) requestInitTarget;
        frame._44 = requestInitResult;
        frame._45 = (ObjectValue) initializedRequest;
        frame._46 = (ObjectValue) payloadTarget;
        frame._47 = payloadArg;
        frame._48 = setPayloadResult;
        frame._49 = postResult;
        frame._50 = postClient;
        frame._51 = postPath;
        frame._52 = (ObjectValue) postRequest;
        frame._53 = postReturn;
        frame._54 = response;
        frame._55 = responseValue;
        frame._56 = postOutcome;
        frame._57 = postOutcomeCopy;
        frame._58 = isResponseMatch != 0;
        frame._59 = responseCandidate;
        frame._60 = responseCast;
        frame._61 = responseCastValue;
        frame._62 = responseSource;
        frame._63 = responseCopy;
        frame._64 = isPostError != 0;
        frame._65 = postErrorCandidate;
        frame._66 = errorValue4;
        frame._67 = errorValue5;
        frame._68 = postErrorSource;
        frame._69 = errorValue6;
        frame._70 = responseCopy2;
        frame._71 = statusCode;
        frame._72 = statusCodeValue;
        frame._73 = statusResponse;
        frame._74 = statusCodeKey;
        frame._75 = statusCodeCopy;
        frame._76 = expectedStatus;
        frame._77 = isStatusMismatch != 0;
        frame._78 = errorValue7;
        frame._79 = errorValue8;
        frame._80 = failurePrefix;
        frame._81 = failureTransactionId;
        frame._82 = failureMessage1;
        frame._83 = failureSuffix;
        frame._84 = failureMessage2;
        frame._85 = failureCodeText;
        frame._86 = failureCode;
        frame._87 = failureMessage;
        frame._88 = failureDetails;
        frame._89 = failureMap;
        frame._90 = failureFrozen;
        frame._91 = failureError;
        frame._92 = responsePayload;
        frame._93 = responseJson;
        frame._94 = payloadOutcome;
        frame._95 = payloadResponse;
        frame._96 = payloadReturn;
        frame._97 = isPayloadJson != 0;
        frame._98 = payloadCandidate;
        frame._99 = payloadCopy1;
        frame._100 = payloadCopy2;
        frame._101 = payloadCopy3;
        frame._102 = payloadCopy4;
        frame._103 = isPayloadError != 0;
        frame._104 = payloadErrorCandidate;
        frame._105 = errorValue9;
        frame._106 = errorValue10;
        frame._107 = payloadErrorSource;
        frame._108 = errorValue11;
        frame._109 = responseJsonCopy;
        frame._110 = extraValue1;
        frame._111 = extraValue2;
        frame._112 = responseTypedesc;
        frame._113 = responseTypedescValue;
        frame._114 = responseSourceValue;
        frame._115 = responseSourceCopy;
        frame._116 = convertedResponse;
        frame.state = state;
        // Post-increment pushes the frame at the current top so the matching pre-decrement on
        // re-entry pops it; the caller then sees the null result while strand.yield is set.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * Reads the config map with getOrThrow, so a missing registerAtURL, timeoutMillis,
     * retryConfig, count or interval key throws instead of defaulting. The method only ever
     * suspends during the client's own __init call.
     */
    public void __init(Strand strand, MapValue initiatorConfig, boolean initiatorConfigOptional) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // All locals are predeclared so that the restore and save code can move each of them
        // between the stack frame and an InitiatorClientEP___initFrame.
        ObjectValue client = null;
        Object httpClientValue = null;
        Object newClient = null;
        Object clientTarget = null;
        String registerAtUrl = null;
        MapValue registerConfig = null;
        String registerKey = null;
        MapValue clientEndpointConfig = null;
        String timeoutKey = null;
        long timeoutMillis = 0L;
        MapValue timeoutConfig = null;
        String timeoutLookupKey = null;
        String retryKey = null;
        MapValue retryConfig = null;
        String countKey = null;
        long retryCount = 0L;
        MapValue retryConfigValue = null;
        MapValue retryCountMap = null;
        String retryCountKey = null;
        String countLookupKey = null;
        String intervalKey = null;
        long retryInterval = 0L;
        MapValue intervalConfigValue = null;
        MapValue intervalMap = null;
        String intervalRetryKey = null;
        String intervalLookupKey = null;
        Object initResult = null;
        ObjectValue clientCopy4 = null;
        ObjectValue clientCopy5 = null;
        ObjectValue clientCopy6 = null;
        String unusedName = null;
        Object clientCopy7 = null;

        int state = 0;
        // Restore the locals of a suspended call before resuming at the saved state.
        if (strand.resumeIndex > 0) {
            InitiatorClientEP___initFrame frame = (InitiatorClientEP___initFrame) strand.frames[--strand.resumeIndex];
            initiatorConfig = frame._1;
            initiatorConfigOptional = frame._syn0;
            client = frame._2;
            httpClientValue = frame._3;
            newClient = frame._4;
            clientTarget = frame._5;
            registerAtUrl = frame._6;
            registerConfig = frame._7;
            registerKey = frame._8;
            clientEndpointConfig = frame._9;
            timeoutKey = frame._10;
            timeoutMillis = frame._11;
            timeoutConfig = frame._12;
            timeoutLookupKey = frame._13;
            retryKey = frame._14;
            retryConfig = frame._15;
            countKey = frame._16;
            retryCount = frame._17;
            retryConfigValue = frame._18;
            retryCountMap = frame._19;
            retryCountKey = frame._20;
            countLookupKey = frame._21;
            intervalKey = frame._22;
            retryInterval = frame._23;
            intervalConfigValue = frame._24;
            intervalMap = frame._25;
            intervalRetryKey = frame._26;
            intervalLookupKey = frame._27;
            initResult = frame._28;
            clientCopy4 = frame._29;
            clientCopy5 = frame._30;
            clientCopy6 = frame._31;
            unusedName = frame._32;
            clientCopy7 = frame._33;
            state = frame.state;
        }
        switch (state) {
            case 0:
                // The Client object is created first and only initialized in state 1, because its
                // __init call may yield.
                newClient = new Client((BObjectType) ballerina.http.___init.$type$Client);
                httpClientValue = newClient;
                clientTarget = httpClientValue;
                registerConfig = initiatorConfig;
                registerKey = "registerAtURL";
                // registerAtURL must hold a string; it becomes the URL argument of the client's
                // __init.
                registerAtUrl = (String) registerConfig.getOrThrow(registerKey);
                clientEndpointConfig = new ClientEndpointConfig(ballerina.http.___init.$type$ClientEndpointConfig);
                timeoutKey = "timeoutMillis";
                timeoutConfig = initiatorConfig;
                timeoutLookupKey = "timeoutMillis";
                // timeoutMillis is read as a Ballerina int and copied into the
                // ClientEndpointConfig under the same key.
                timeoutMillis = TypeChecker.anyToInt(timeoutConfig.getOrThrow(timeoutLookupKey));
                MapUtils.handleMapStore(clientEndpointConfig, timeoutKey, timeoutMillis);
                retryKey = "retryConfig";
                // A RetryConfig record is built from the nested retryConfig map; that map is
                // looked up once for count and again for interval.
                retryConfig = new RetryConfig(ballerina.http.___init.$type$RetryConfig);
                countKey = "count";
                retryCountMap = initiatorConfig;
                retryCountKey = "retryConfig";
                retryConfigValue = (MapValue) retryCountMap.getOrThrow(retryCountKey);
                countLookupKey = "count";
                // Example: a config whose retryConfig map holds count 3 and interval 100 yields a
                // RetryConfig with count 3 and interval 100.
                retryCount = TypeChecker.anyToInt(retryConfigValue.getOrThrow(countLookupKey));
                MapUtils.handleMapStore(retryConfig, countKey, retryCount);
                intervalKey = "interval";
                intervalMap = initiatorConfig;
                intervalRetryKey = "retryConfig";
                intervalConfigValue = (MapValue) intervalMap.getOrThrow(intervalRetryKey);
                intervalLookupKey = "interval";
                retryInterval = TypeChecker.anyToInt(intervalConfigValue.getOrThrow(intervalLookupKey));
                MapUtils.handleMapStore(retryConfig, intervalKey, retryInterval);
                // The retry record is stored in the endpoint config only after both of its fields
                // are set.
                MapUtils.handleMapStore(clientEndpointConfig, retryKey, retryConfig);
                initResult = null;
            // Case 0 falls through here. State 1 is recorded before the client's __init so a yield
            // resumes by calling it again with the restored URL and endpoint config.
            case 1:
                state = 1;
                ((ObjectValue) clientTarget).call(strand, "__init", new Object[]{
                    registerAtUrl, true, clientEndpointConfig, true
                });
                if (strand.yield) {
                    // Leaving the switch on a yield goes to the save block; the httpClient field
                    // is not yet assigned.
                    break;
                }
                // The field is assigned only after the client's __init returns without yielding,
                // so register can see a client only once its initialization has finished.
                this.set("httpClient", httpClientValue);
            // States 2 to 5 have no remaining work and return immediately.
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            // Any unlisted state leaves the switch and saves the frame again with that state.
            default:
                break;
        }
        // Save the locals so the strand can resume at the same state.
        InitiatorClientEP___initFrame frame = new InitiatorClientEP___initFrame();
        frame._1 = initiatorConfig;
        frame._syn0 = initiatorConfigOptional;
        frame._2 = client;
        frame._3 = (ObjectValue) httpClientValue;
        frame._4 = (ObjectValue) newClient;
        frame._5 = (ObjectValue) clientTarget;
        frame._6 = registerAtUrl;
        frame._7 = registerConfig;
        frame._8 = registerKey;
        frame._9 = clientEndpointConfig;
        frame._10 = timeoutKey;
        frame._11 = timeoutMillis;
        frame._12 = timeoutConfig;
        frame._13 = timeoutLookupKey;
        frame._14 = retryKey;
        frame._15 = retryConfig;
        frame._16 = countKey;
        frame._17 = retryCount;
        frame._18 = retryConfigValue;
        frame._19 = retryCountMap;
        frame._20 = retryCountKey;
        frame._21 = countLookupKey;
        frame._22 = intervalKey;
        frame._23 = retryInterval;
        frame._24 = intervalConfigValue;
        frame._25 = intervalMap;
        frame._26 = intervalRetryKey;
        frame._27 = intervalLookupKey;
        frame._28 = initResult;
        frame._29 = clientCopy4;
        frame._30 = clientCopy5;
        frame._31 = clientCopy6;
        frame._32 = unusedName;
        frame._33 = clientCopy7;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    /**
     * Dispatches by method name, unpacking args positionally as value-then-flag pairs; __init
     * returns null and register returns its own result. An unknown name throws
     * BLangRuntimeException.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                __init(strand, (MapValue) args[(int) 0], (Boolean) args[(int) 1]);
                return null;
            case "register":
                return register(strand, (String) args[(int) 0], (Boolean) args[(int) 1],
                        (String) args[(int) 2], (Boolean) args[(int) 3],
                        (ArrayValue) args[(int) 4], (Boolean) args[(int) 5]);
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Only httpClient is readable by name; any other name throws BLangRuntimeException.
     */
    @Override
    public Object get(String name) {
        switch (name) {
            case "httpClient":
                return this.httpClient;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * checkFieldUpdate runs before the name is matched, so it sees every update, including ones
     * for unknown names that then throw.
     */
    @Override
    public void set(String name, Object value) {
        this.checkFieldUpdate(name, value);
        switch (name) {
            case "httpClient":
                // The new value is cast to ObjectValue, so the field can hold only an object value
                // or null.
                this.httpClient = (ObjectValue) value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}
