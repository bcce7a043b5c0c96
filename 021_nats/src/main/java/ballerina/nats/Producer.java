/*
 * Implements a NATS producer object for the Ballerina runtime: it holds a connection, publishes
 * messages, makes request-reply calls and closes the connection when it owns it. __init either
 * adopts a given Connection and marks it shared, or builds a new Connection from a config map and
 * marks it ad hoc. send and requestReply turn the payload into bytes and route it through call to
 * sendMsg or sendRequestReplyMsg, which hand off to the native Send and RequestReply code. close
 * reads both fields to choose between closing, doing nothing or returning an error. The longer
 * methods can suspend when the strand yields: they push their locals and a state number as a frame
 * onto strand.frames, and when called again with resumeIndex above zero they pop that frame and
 * jump back to the interrupted step.
 */
package ballerina.nats;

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
import org.ballerinalang.nativeimpl.builtin.jsonlib.ToString;
import org.ballerinalang.nativeimpl.builtin.stringlib.ToByteArray;
import org.ballerinalang.nats.nativeimpl.producer.RequestReply;
import org.ballerinalang.nats.nativeimpl.producer.Send;

/**
 * Field access from the runtime goes through get and set by name, and method calls go through call
 * by name, so each field and method here must also appear in those switches.
 */
public class Producer extends AbstractObjectValue implements ObjectValue {
/** 
 * Constructor
 * @param type type of the object
 */
public Producer( BObjectType type ) {
	// The object type is passed to the parent class, which keeps it for the runtime's type checks.
	super( type );
}
// ---------------------------------------------------------------------------------------------
// Fields.
// ---------------------------------------------------------------------------------------------
Object connection;
/**
 * True when this producer created its own connection in __init, false when a ready Connection was
 * passed in; close reads this flag to decide whether it may close the connection.
 */
boolean adhocConnection;

/**
 * config is either a Connection to share or a config map for a new connection; configProvided is
 * accepted but not read here.
 */
public void __init( Strand strand, Object config, boolean configProvided ) { 
	// An empty channel-details array is registered on the strand on every entry, including resumed
	// ones.
	strand.updateChannelDetails( new ChannelDetails[0] );
	// Cancellation is checked before any state is restored, so a cancelled strand stops here even
	// in the middle of a suspended initialisation.
	if ( strand.cancel ) {
		throw BallerinaErrors.createCancelledFutureError();
	}
	// Every local is declared before the resume check so the saved frame can fill them in and the
	// save block at the end can copy them back out.
	Object initialConnection = null;
	Object nilValue = null;
	ObjectValue connectionSelf = null;
	String connectionKey = null;
	boolean initialAdhoc = false;
	ObjectValue adhocSelf = null;
	String adhocKey = null;
	boolean isConnection = false;
	Object typeTestValue = null;
	Object slot11 = null;
	ObjectValue slot12 = null;
	Object slot13 = null;
	ObjectValue slot14 = null;
	String slot15 = null;
	boolean slot16 = false;
	ObjectValue slot17 = null;
	String slot18 = null;
	Object slot19 = null;
	ObjectValue newConnection = null;
	ObjectValue createdConnection = null;
	ObjectValue initTarget = null;
	MapValue configMap = null;
	Object configValue = null;
	Object slot25 = null;
	ObjectValue slot26 = null;
	ObjectValue slot27 = null;
	String slot28 = null;
	Object slot29 = null;
	// State 0 means a fresh call; a restored frame sets it to the step that was interrupted.
	int state = 0;
	// Restore the locals saved when the strand last yielded.
	if ( strand.resumeIndex > 0 ) {
		// This method's frame was pushed after the nested call had yielded, so it sits above that
		// call's frame and is popped first; the nested call is then issued again from the saved
		// state.
		Producer___initFrame frame = (Producer___initFrame) strand.frames[--strand.resumeIndex];
		config = frame._1;
		configProvided = frame._syn0;
		initialConnection = frame._2;
		nilValue = frame._3;
		connectionSelf = frame._4;
		connectionKey = frame._5;
		initialAdhoc = frame._6;
		adhocSelf = frame._7;
		adhocKey = frame._8;
		isConnection = frame._9;
		typeTestValue = frame._10;
		slot11 = frame._11;
		slot12 = frame._12;
		slot13 = frame._13;
		slot14 = frame._14;
		slot15 = frame._15;
		slot16 = frame._16;
		slot17 = frame._17;
		slot18 = frame._18;
		slot19 = frame._19;
		newConnection = frame._20;
		createdConnection = frame._21;
		initTarget = frame._22;
		configMap = frame._23;
		configValue = frame._24;
		slot25 = frame._25;
		slot26 = frame._26;
		slot27 = frame._27;
		slot28 = frame._28;
		slot29 = frame._29;
		state = frame.state;
	}
	// Cases fall through on purpose, so a fresh call runs every step in order while a resumed call
	// enters part-way.
	switch ( state ) {
	case 0:
		// The fields are first set to nil and true, so a producer starts out treated as owning an
		// ad hoc connection until a shared one is found.
		nilValue = null;
		initialConnection = nilValue;
		connectionSelf = this;
		connectionKey = "connection";
		connectionSelf.set( connectionKey, initialConnection );
		initialAdhoc = true;
		adhocSelf = this;
		adhocKey = "adhocConnection";
		adhocSelf.set( adhocKey, initialAdhoc );
		typeTestValue = config;
		// The type test decides between adopting the given object and building a new connection
		// from a map.
		isConnection = TypeChecker.checkIsType( typeTestValue, ___init.$type$Connection );
	case 1:
		// A given connection is shared, so it is not owned by this producer.
		if ( isConnection ) {
			( (ObjectValue) this ).set( "connection", (ObjectValue) config );
			( (ObjectValue) this ).set( "adhocConnection", false );
			return;
		}
		// The new Connection is built with the same type that the test above checked against.
		createdConnection = new Connection( (BObjectType) ___init.$type$Connection );
		newConnection = createdConnection;
		initTarget = newConnection;
		configValue = config;
		// Any config that is not a Connection is cast to a map here, so it must be a MapValue.
		configMap = (MapValue) configValue;
		slot25 = null;
	case 4:
	case 5: {
		// State 5 is recorded before the nested call so that, if the call yields, the resumed run
		// re-enters at this call instead of building a second Connection.
		state = 5;
		ObjectValue target = (ObjectValue) initTarget;
		Object[] args = new Object[2];
		args[0] = configMap;
		// The second argument is the provided flag for the config parameter of the Connection's
		// __init.
		args[1] = true;
		target.call( strand, "__init", args );
		if ( strand.yield ) {
			// Leaving the switch skips the field update and falls to the save block, so connection
			// stays nil until the nested __init finishes.
			break;
		}
		( (ObjectValue) this ).set( "connection", newConnection );
	}
	// These states have no remaining work, so a call that lands on them simply returns.
	case 6:
	case 7:
	case 2:
	case 3:
	case 8:
	case 9:
	case 10:
	case 11:
		return;
	// An unmatched state drops to the save block, which pushes the current locals back onto the
	// strand.
	default:
		break;
	}
	// Save the locals so the strand can resume here.
	Producer___initFrame frame = new Producer___initFrame();
	frame._1 = config;
	frame._syn0 = configProvided;
	frame._2 = initialConnection;
	frame._3 = nilValue;
	frame._4 = connectionSelf;
	frame._5 = connectionKey;
	frame._6 = initialAdhoc;
	frame._7 = adhocSelf;
	frame._8 = adhocKey;
	frame._9 = isConnection;
	frame._10 = typeTestValue;
	frame._11 = slot11;
	frame._12 = slot12;
	frame._13 = slot13;
	frame._14 = slot14;
	frame._15 = slot15;
	frame._16 = slot16;
	frame._17 = slot17;
	frame._18 = slot18;
	frame._19 = slot19;
	frame._20 = newConnection;
	frame._21 = createdConnection;
	frame._22 = initTarget;
	frame._23 = configMap;
	frame._24 = configValue;
	frame._25 = slot25;
	frame._26 = slot26;
	frame._27 = slot27;
	frame._28 = slot28;
	frame._29 = slot29;
	frame.state = state;
	// The frame goes into the slot at resumeIndex and the index is raised afterwards, the reverse
	// of the pre-decrement used when restoring.
	strand.frames[strand.resumeIndex++] = frame;
}

	/**
	 * The payload may be a string or any other value; subjectProvided and dataProvided are kept
	 * only for the saved frame, while encodingProvided chooses the default.
	 */
	public Object send( Strand strand, String subject, boolean subjectProvided, Object data, boolean dataProvided, String encoding, boolean encodingProvided ) {
		// As in __init, the channel details are reset and cancellation is checked on every entry
		// before any saved state is restored.
		strand.updateChannelDetails( new ChannelDetails[0] );
		if ( strand.cancel ) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		String defaultEncoding = null;
		boolean isString = false;
		Object typeTestValue = null;
		ObjectValue stringSelf = null;
		String stringSubject = null;
		String stringData = null;
		Object stringDataValue = null;
		String stringEncoding = null;
		ArrayValue stringBytes = null;
		Object stringResult = null;
		ObjectValue otherSelf = null;
		String otherSubject = null;
		Object otherData = null;
		Object otherDataValue = null;
		String otherText = null;
		String otherEncoding = null;
		ArrayValue otherBytes = null;
		Object otherResult = null;
		int state = 0;
		// Restore the locals saved when the strand last yielded.
		if ( strand.resumeIndex > 0 ) {
			Producer_sendFrame frame = (Producer_sendFrame) strand.frames[--strand.resumeIndex];
			subject = frame._1;
			subjectProvided = frame._syn0;
			data = frame._2;
			dataProvided = frame._syn1;
			encoding = frame._3;
			encodingProvided = frame._syn2;
			defaultEncoding = frame._4;
			isString = frame._5;
			typeTestValue = frame._6;
			stringSelf = frame._7;
			stringSubject = frame._8;
			stringData = frame._9;
			stringDataValue = frame._10;
			stringEncoding = frame._11;
			stringBytes = frame._12;
			stringResult = frame._13;
			otherSelf = frame._14;
			otherSubject = frame._15;
			otherData = frame._16;
			otherDataValue = frame._17;
			otherText = frame._18;
			otherEncoding = frame._19;
			otherBytes = frame._20;
			otherResult = frame._21;
			state = frame.state;
		}
		// result stays null on any path that suspends, so a yielding call returns null and the
		// real result arrives on a later resumed call.
		Object result = null;
		// The default is applied after the frame is restored, and the restored encodingProvided
		// flag sends a resumed call down the same branch as the original call.
		if ( !encodingProvided ) {
			defaultEncoding = "UTF-8";
			encoding = defaultEncoding;
		}
		suspend: {
			finish: {
				sendString: {
					// States 3 and 7 resume the string path; states 9, 15 and 13 resume the
					// conversion and send steps of the non-string path.
					switch ( state ) {
					case 0:
						typeTestValue = data;
						// A string payload is encoded directly, while any other value is first
						// turned into text.
						isString = TypeChecker.checkIsType( typeTestValue, BTypes.typeString );
					case 1:
						if ( isString ) {
							stringSelf = this;
							stringSubject = subject;
							stringDataValue = data;
							stringData = (String) stringDataValue;
							stringEncoding = encoding;
							// This break leaves the switch and runs the string path below, which
							// encodes the text and then sends it.
							break;
						}
						otherSelf = this;
						otherSubject = subject;
						otherDataValue = data;
						otherData = otherDataValue;
					case 8:
					case 9:
						// Any other value is sent as its string form.
						state = 9;
						// For example, a payload of the int 42 fails the string test and reaches
						// this step, where it is turned into text before being encoded.
						otherText = ToString.toString( strand, otherData );
						if ( strand.yield ) {
							break suspend;
						}
						otherEncoding = encoding;
					case 14:
					case 15:
						state = 15;
						// The text is encoded with the caller's encoding, or with UTF-8 when none
						// was given, into a byte array for the native send.
						otherBytes = ToByteArray.toByteArray( strand, otherText, otherEncoding );
						if ( strand.yield ) {
							break suspend;
						}
					case 12:
					case 13: {
						// The send step records state 13 so a resumed run repeats only the sendMsg
						// call, not the conversion.
						state = 13;
						ObjectValue target = (ObjectValue) otherSelf;
						Object[] args = new Object[4];
						args[0] = otherSubject;
						args[1] = true;
						args[2] = otherBytes;
						args[3] = true;
						// Going through call instead of calling sendMsg directly lets a resumed
						// call pick up the value returned by the blocked native code.
						otherResult = target.call( strand, "sendMsg", args );
						if ( strand.yield ) {
							break suspend;
						}
						result = otherResult;
					}
					// After the non-string send, these cases return the result of sendMsg to the
					// caller.
					case 10:
					case 11:
						return result;
					// Cases 2 and 3 resume the string path at its encoding step; the remaining
					// cases below either return or suspend.
					case 2:
					case 3:
						break;
					case 4:
						break finish;
					case 5:
						return result;
					case 6:
					case 7:
						break sendString;
					case 16:
					case 17:
					case 18:
					case 19:
						return result;
					default:
						break suspend;
					}
					// State 3 is set first so that a yield inside the encoding resumes at this
					// step.
					state = 3;
					stringBytes = ToByteArray.toByteArray( strand, stringData, stringEncoding );
					if ( strand.yield ) {
						break suspend;
					}
				}
				// Reaching here means the bytes are ready, so a yield during the send resumes at
				// the send alone.
				state = 7;
				ObjectValue target = (ObjectValue) stringSelf;
				Object[] args = new Object[4];
				args[0] = stringSubject;
				args[1] = true;
				args[2] = stringBytes;
				args[3] = true;
				// The string path gives sendMsg the same arguments, in the same order and with the
				// same flags, as the other path.
				stringResult = target.call( strand, "sendMsg", args );
				if ( strand.yield ) {
					break suspend;
				}
				result = stringResult;
			}
			return result;
		}
		// Save the locals so the strand can resume here.
		Producer_sendFrame frame = new Producer_sendFrame();
		frame._1 = subject;
		frame._syn0 = subjectProvided;
		frame._2 = data;
		frame._syn1 = dataProvided;
		frame._3 = encoding;
		frame._syn2 = encodingProvided;
		frame._4 = defaultEncoding;
		frame._5 = isString;
		frame._6 = typeTestValue;
		frame._7 = stringSelf;
		frame._8 = stringSubject;
		frame._9 = stringData;
		frame._10 = stringDataValue;
		frame._11 = stringEncoding;
		frame._12 = stringBytes;
		frame._13 = stringResult;
		frame._14 = otherSelf;
		frame._15 = otherSubject;
		frame._16 = otherData;
		frame._17 = otherDataValue;
		frame._18 = otherText;
		frame._19 = otherEncoding;
		frame._20 = otherBytes;
		frame._21 = otherResult;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
		// result is still null here, because the suspended send has not produced a value yet.
		return result;
	}

	/**
	 * Follows the same steps and states as send, but the bytes go to sendRequestReplyMsg, so the
	 * result is whatever the native request-reply call returns.
	 */
	public Object requestReply( Strand strand, String subject, boolean subjectProvided, Object data, boolean dataProvided, String encoding, boolean encodingProvided ) {
		strand.updateChannelDetails( new ChannelDetails[0] );
		if ( strand.cancel ) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		String defaultEncoding = null;
		boolean isString = false;
		Object typeTestValue = null;
		ObjectValue stringSelf = null;
		String stringSubject = null;
		String stringData = null;
		Object stringDataValue = null;
		String stringEncoding = null;
		ArrayValue stringBytes = null;
		Object stringResult = null;
		ObjectValue otherSelf = null;
		String otherSubject = null;
		Object otherData = null;
		Object otherDataValue = null;
		String otherText = null;
		String otherEncoding = null;
		ArrayValue otherBytes = null;
		Object otherResult = null;
		int state = 0;
		// Restore the locals saved when the strand last yielded.
		if ( strand.resumeIndex > 0 ) {
			Producer_requestReplyFrame frame = (Producer_requestReplyFrame) strand.frames[--strand.resumeIndex];
			subject = frame._1;
			subjectProvided = frame._syn0;
			data = frame._2;
			dataProvided = frame._syn1;
			encoding = frame._3;
			encodingProvided = frame._syn2;
			defaultEncoding = frame._4;
			isString = frame._5;
			typeTestValue = frame._6;
			stringSelf = frame._7;
			stringSubject = frame._8;
			stringData = frame._9;
			stringDataValue = frame._10;
			stringEncoding = frame._11;
			stringBytes = frame._12;
			stringResult = frame._13;
			otherSelf = frame._14;
			otherSubject = frame._15;
			otherData = frame._16;
			otherDataValue = frame._17;
			otherText = frame._18;
			otherEncoding = frame._19;
			otherBytes = frame._20;
			otherResult = frame._21;
			state = frame.state;
		}
		Object result = null;
		// UTF-8 is used for encoding whenever the caller leaves the encoding out.
		if ( !encodingProvided ) {
			defaultEncoding = "UTF-8";
			encoding = defaultEncoding;
		}
		suspend: {
			finish: {
				sendString: {
					switch ( state ) {
					case 0:
						typeTestValue = data;
						// As in send, a string payload skips the text conversion and is encoded
						// directly.
						isString = TypeChecker.checkIsType( typeTestValue, BTypes.typeString );
					case 1:
						if ( isString ) {
							stringSelf = this;
							stringSubject = subject;
							stringDataValue = data;
							stringData = (String) stringDataValue;
							stringEncoding = encoding;
							break;
						}
						otherSelf = this;
						otherSubject = subject;
						otherDataValue = data;
						otherData = otherDataValue;
					case 8:
					case 9:
						// Any other value is sent as its string form.
						state = 9;
						// A non-string payload is turned into text first so that it can be encoded
						// with the chosen encoding.
						otherText = ToString.toString( strand, otherData );
						if ( strand.yield ) {
							break suspend;
						}
						otherEncoding = encoding;
					case 14:
					case 15:
						state = 15;
						otherBytes = ToByteArray.toByteArray( strand, otherText, otherEncoding );
						if ( strand.yield ) {
							break suspend;
						}
					case 12:
					case 13: {
						state = 13;
						ObjectValue target = (ObjectValue) otherSelf;
						Object[] args = new Object[4];
						args[0] = otherSubject;
						args[1] = true;
						args[2] = otherBytes;
						args[3] = true;
						// The message goes through call so that, on resume, the value left by the
						// blocked native code is picked up from the strand.
						otherResult = target.call( strand, "sendRequestReplyMsg", args );
						if ( strand.yield ) {
							break suspend;
						}
						result = otherResult;
					}
					case 10:
					case 11:
						return result;
					case 2:
					case 3:
						break;
					case 4:
						break finish;
					case 5:
						return result;
					case 6:
					case 7:
						break sendString;
					case 16:
					case 17:
					case 18:
					case 19:
						return result;
					default:
						break suspend;
					}
					// State 3 points a resumed call back at this encoding step on the string path.
					state = 3;
					stringBytes = ToByteArray.toByteArray( strand, stringData, stringEncoding );
					if ( strand.yield ) {
						break suspend;
					}
				}
				state = 7;
				ObjectValue target = (ObjectValue) stringSelf;
				Object[] args = new Object[4];
				args[0] = stringSubject;
				args[1] = true;
				args[2] = stringBytes;
				args[3] = true;
				// The string path ends in the same request-reply call as the other path.
				stringResult = target.call( strand, "sendRequestReplyMsg", args );
				if ( strand.yield ) {
					break suspend;
				}
				result = stringResult;
			}
			return result;
		}
		// Save the locals so the strand can resume here.
		Producer_requestReplyFrame frame = new Producer_requestReplyFrame();
		frame._1 = subject;
		frame._syn0 = subjectProvided;
		frame._2 = data;
		frame._syn1 = dataProvided;
		frame._3 = encoding;
		frame._syn2 = encodingProvided;
		frame._4 = defaultEncoding;
		frame._5 = isString;
		frame._6 = typeTestValue;
		frame._7 = stringSelf;
		frame._8 = stringSubject;
		frame._9 = stringData;
		frame._10 = stringDataValue;
		frame._11 = stringEncoding;
		frame._12 = stringBytes;
		frame._13 = stringResult;
		frame._14 = otherSelf;
		frame._15 = otherSubject;
		frame._16 = otherData;
		frame._17 = otherDataValue;
		frame._18 = otherText;
		frame._19 = otherEncoding;
		frame._20 = otherBytes;
		frame._21 = otherResult;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
		// A suspended request returns null now; the reply is delivered on the resumed call.
		return result;
	}

	/**
	 * Returns nil when there is nothing to close, the result of the connection's own close for an
	 * ad hoc connection, or an error for a shared one.
	 */
	public Object close( Strand strand ) {
		strand.updateChannelDetails( new ChannelDetails[0] );
		if ( strand.cancel ) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		boolean isConnection = false;
		Object connectionField = null;
		ObjectValue connectionSelf = null;
		String connectionKey = null;
		boolean isAdhoc = false;
		ObjectValue adhocSelf = null;
		String adhocKey = null;
		Object closeResult = null;
		Object connectionValue = null;
		Object connectionRead = null;
		ObjectValue readSelf = null;
		String readKey = null;
		Object nilTestValue = null;
		Object nilValue = null;
		boolean isNil = false;
		Object slot16 = null;
		Object slot17 = null;
		Object slot18 = null;
		Object slot19 = null;
		boolean isConnectionValue = false;
		Object typeTestValue = null;
		ObjectValue connectionObject = null;
		ObjectValue castConnection = null;
		Object castSource = null;
		ObjectValue closeTarget = null;
		Object closeReturn = null;
		Object slot27 = null;
		ErrorValue slot28 = null;
		ErrorValue slot29 = null;
		String errorReason = null;
		Object clonedDetail = null;
		MapValue clonedDetailMap = null;
		Object detail = null;
		MapValue detailMap = null;
		String messageKey = null;
		String messageText = null;
		Object cloneResult = null;
		Object frozenDetail = null;
		ErrorValue slot39 = null;
		Object slot40 = null;
		int state = 0;
		// Restore the locals saved when the strand last yielded.
		if ( strand.resumeIndex > 0 ) {
			Producer_closeFrame frame = (Producer_closeFrame) strand.frames[--strand.resumeIndex];
			isConnection = frame._1;
			connectionField = frame._2;
			connectionSelf = frame._3;
			connectionKey = frame._4;
			isAdhoc = frame._5;
			adhocSelf = frame._6;
			adhocKey = frame._7;
			closeResult = frame._8;
			connectionValue = frame._9;
			connectionRead = frame._10;
			readSelf = frame._11;
			readKey = frame._12;
			nilTestValue = frame._13;
			nilValue = frame._14;
			isNil = frame._15;
			slot16 = frame._16;
			slot17 = frame._17;
			slot18 = frame._18;
			slot19 = frame._19;
			isConnectionValue = frame._20;
			typeTestValue = frame._21;
			connectionObject = frame._22;
			castConnection = frame._23;
			castSource = frame._24;
			closeTarget = frame._25;
			closeReturn = frame._26;
			slot27 = frame._27;
			slot28 = frame._28;
			slot29 = frame._29;
			errorReason = frame._30;
			clonedDetail = frame._31;
			clonedDetailMap = frame._32;
			detail = frame._33;
			detailMap = frame._34;
			messageKey = frame._35;
			messageText = frame._36;
			cloneResult = frame._37;
			frozenDetail = frame._38;
			slot39 = frame._39;
			slot40 = frame._40;
			state = frame.state;
		}
		Object result = null;
		// Each labelled block is left with a break to skip to the code just after it, and the
		// switch uses these breaks to resume at the step given by state.
		finish: {
			storeResult: {
				suspend: {
					closeConnection: {
						checkConnectionType: {
							checkNil: {
								freezeDetail: {
									cloneDetail: {
										switch ( state ) {
										case 0:
											connectionSelf = this;
											connectionKey = "connection";
											connectionField = connectionSelf.get( connectionKey );
											// If the field does not hold a Connection, for
											// instance while it is still nil, close has nothing to
											// do.
											isConnection = TypeChecker.checkIsType( connectionField, ___init.$type$Connection );
										case 1:
											if ( isConnection ) {
												adhocSelf = this;
												adhocKey = "adhocConnection";
												// The flag is read from the boxed field value, so it
												// must hold a Boolean.
												isAdhoc = ( (Boolean) adhocSelf.get( adhocKey ) ).booleanValue();
												break;
											}
											// With no Connection stored, the call ends with nil
											// and nothing is closed.
											result = null;
											break finish;
										case 2:
										case 3:
											break;
										case 4:
										case 5:
											break checkNil;
										case 6:
										case 7:
											break storeResult;
										case 8:
										case 9:
											break checkConnectionType;
										case 10:
										case 11:
											break closeConnection;
										case 12:
										case 13:
										case 14:
										case 15:
											break storeResult;
										case 16:
										case 17:
											break finish;
										case 18:
										case 19:
											break cloneDetail;
										case 20:
										case 21:
											break finish;
										case 22:
										case 23:
											break freezeDetail;
										case 24:
										case 25:
											// These restored states end the call with a nil result
											// without redoing any step.
											result = null;
											break finish;
										case 26:
										case 27:
										case 28:
											break finish;
										case 29:
											return result;
										default:
											break suspend;
										}
										// Only an ad hoc connection, owned by this producer, is
										// closed; the field is read again and tested for nil
										// before use.
										if ( isAdhoc ) {
											readSelf = this;
											readKey = "connection";
											connectionRead = readSelf.get( readKey );
											connectionValue = connectionRead;
											nilTestValue = connectionValue;
											nilValue = null;
											// Nil is tested with the runtime's equality check
											// rather than the Java == operator.
											isNil = TypeChecker.isEqual( nilTestValue, nilValue );
											break checkNil;
										}
										// A shared connection is owned elsewhere and may not be closed here.
										errorReason = "{ballerina/nats}CONNECTION_ERROR";
										BType[] types = new BType[2];
										types[0] = BTypes.typeAnydata;
										types[1] = BTypes.typeError;
										// The detail map allows anydata or error values, and its
										// only entry is the message text below.
										detailMap = new MapValueImpl( new BMapType( new BUnionType( types ) ) );
										messageKey = "message";
										messageText = "unable to close a shared connection.";
										MapUtils.handleMapStore( detailMap, messageKey, messageText );
										detail = detailMap;
									}
									// State 19 marks the clone step so a resumed call does not
									// rebuild the detail map.
									state = 19;
									// When the strand comes back from a blocked external call, its
									// stored return value is taken in place of calling clone a
									// second time.
									if ( strand.blockedOnExtern ) {
										strand.blockedOnExtern = false;
										cloneResult = strand.returnValue;
									} else {
										cloneResult = built_in_methods.clone( strand, detail, true );
									}
									if ( strand.yield ) {
										break suspend;
									}
									// The clone is expected to be a map, matching the detail map
									// built above.
									clonedDetailMap = (MapValue) cloneResult;
									clonedDetail = clonedDetailMap;
								}
								// Freezing follows the same resume rule: a value already produced
								// by a blocked call is read from the strand.
								state = 23;
								if ( strand.blockedOnExtern ) {
									strand.blockedOnExtern = false;
									frozenDetail = strand.returnValue;
								} else {
									frozenDetail = built_in_methods.freeze( strand, clonedDetail, true );
								}
								if ( strand.yield ) {
									break suspend;
								}
								// The error carries the fixed reason and the frozen copy of the
								// detail, so the detail cannot be changed after it is returned.
								result = new ErrorValue( BTypes.typeError, errorReason, frozenDetail );
								break finish;
							}
							// A nil connection yields a nil result, because closeResult takes that
							// nil value.
							if ( isNil ) {
								closeResult = connectionValue;
								break storeResult;
							}
							typeTestValue = connectionValue;
							isConnectionValue = TypeChecker.checkIsType( typeTestValue, ___init.$type$Connection );
						}
						// If the field holds something other than a Connection, closeResult keeps
						// its initial null and the call returns nil.
						if ( !isConnectionValue ) {
							break storeResult;
						}
						castSource = connectionValue;
						castConnection = (ObjectValue) castSource;
						connectionObject = castConnection;
						closeTarget = connectionObject;
					}
					// State 11 lets a yield during the connection's close resume at the close call
					// alone.
					state = 11;
					// The connection's own close takes no arguments, and its return value becomes
					// this method's result.
					closeReturn = ( (ObjectValue) closeTarget ).call( strand, "close", new Object[0] );
					if ( strand.yield ) {
						break suspend;
					}
					closeResult = closeReturn;
					break storeResult;
				}
				// Save the locals so the strand can resume here.
				Producer_closeFrame frame = new Producer_closeFrame();
				frame._1 = isConnection;
				frame._2 = connectionField;
				frame._3 = connectionSelf;
				frame._4 = connectionKey;
				frame._5 = isAdhoc;
				frame._6 = adhocSelf;
				frame._7 = adhocKey;
				frame._8 = closeResult;
				frame._9 = connectionValue;
				frame._10 = connectionRead;
				frame._11 = readSelf;
				frame._12 = readKey;
				frame._13 = nilTestValue;
				frame._14 = nilValue;
				frame._15 = isNil;
				frame._16 = slot16;
				frame._17 = slot17;
				frame._18 = slot18;
				frame._19 = slot19;
				frame._20 = isConnectionValue;
				frame._21 = typeTestValue;
				frame._22 = connectionObject;
				frame._23 = castConnection;
				frame._24 = castSource;
				frame._25 = closeTarget;
				frame._26 = closeReturn;
				frame._27 = slot27;
				frame._28 = slot28;
				frame._29 = slot29;
				frame._30 = errorReason;
				frame._31 = clonedDetail;
				frame._32 = clonedDetailMap;
				frame._33 = detail;
				frame._34 = detailMap;
				frame._35 = messageKey;
				frame._36 = messageText;
				frame._37 = cloneResult;
				frame._38 = frozenDetail;
				frame._39 = slot39;
				frame._40 = slot40;
				frame.state = state;
				strand.frames[strand.resumeIndex++] = frame;
				return result;
			}
			// Each non-error path that reaches here returns the value stored in closeResult.
			result = closeResult;
		}
		return result;
	}

	/**
	 * The provided flags are not passed on; the native send receives this producer, the subject
	 * and the bytes.
	 */
	public Object sendMsg( Strand strand, String subject, boolean subjectProvided, ArrayValue data, boolean dataProvided ) {
		return Send.sendMsg( strand, this, subject, data );
	}

	/**
	 * Hands the request to the native request-reply code, which receives this producer, the
	 * subject and the encoded bytes.
	 */
	public Object sendRequestReplyMsg( Strand strand, String subject, boolean subjectProvided, ArrayValue data, boolean dataProvided ) {
		return RequestReply.sendRequestReplyMsg( strand, this, subject, data );
	}

@Override
	public Object call( Strand strand, String name, Object[] args ) {
		// Arguments come as one flat array in which every parameter is followed by its provided
		// flag, so send takes six entries and sendMsg four.
		switch ( name ) {
		case "sendRequestReplyMsg": 
			// For the two native methods, a strand coming back from a blocked call takes the
			// stored return value instead of sending a second time.
			if ( strand.blockedOnExtern ) {
				strand.blockedOnExtern = false;
				return strand.returnValue;
			}
			return sendRequestReplyMsg( strand, (String) args[0], (Boolean) args[1], (ArrayValue) args[2], (Boolean) args[3] );
		case "close": 
			return close( strand );
		case "send": 
			return send( strand, (String) args[0], (Boolean) args[1], (Object) args[2], (Boolean) args[3], (String) args[4], (Boolean) args[5] );
		case "sendMsg": 
			if ( strand.blockedOnExtern ) {
				strand.blockedOnExtern = false;
				return strand.returnValue;
			}
			return sendMsg( strand, (String) args[0], (Boolean) args[1], (ArrayValue) args[2], (Boolean) args[3] );
		case "requestReply": 
			return requestReply( strand, (String) args[0], (Boolean) args[1], (Object) args[2], (Boolean) args[3], (String) args[4], (Boolean) args[5] );
		case "__init": 
			// __init returns nothing, so call reports null for it.
			__init( strand, args[0], (Boolean) args[1] );
			return null;
		}
		// An unknown method name is reported as a runtime exception rather than ignored.
		throw new BLangRuntimeException( "No such field or method: " + name );
	}

@Override
	public Object get( String name ) {
		switch ( name ) {
		case "connection": 
			return connection;
		case "adhocConnection": 
			return Boolean.valueOf( adhocConnection );
		}
		throw new BLangRuntimeException( "No such field or method: " + name );
	}

@Override
	public void set( String name, Object value ) {
		// checkFieldUpdate runs before any assignment, so a rejected update leaves both fields
		// unchanged.
		checkFieldUpdate( name, value );
		switch ( name ) {
		case "connection": 
			connection = (Object) value;
			return;
		case "adhocConnection": 
			// The value is unboxed, so it must be a non-null Boolean.
			adhocConnection = (boolean) ((Boolean) value).booleanValue();
			return;
		}
		throw new BLangRuntimeException( "No such field or method: " + name );
	}

}
