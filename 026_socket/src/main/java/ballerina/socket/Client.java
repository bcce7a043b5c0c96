/*
 * Socket client object whose __init sets default field values and then, only for a ClientConfig
 * argument, stores the config and calls initEndpoint and start through call, throwing any error
 * either returns. call dispatches by method name: each native-backed method first checks
 * strand.blockedOnExtern and, if set, clears it and returns strand.returnValue instead of invoking
 * the method. __init is resumable: when a nested call sets strand.yield it breaks out of its
 * switch and saves every local plus its state into a Client___initFrame, which the next run pops
 * from strand.frames to continue at the same step.
 */
package ballerina.socket;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Object value for the socket {@code Client} type; its methods delegate to the native TCP client functions.
 */
public class Client extends AbstractObjectValue implements ObjectValue {

	/* fields in the object */
	MapValue config;
	/**
	 * __init zeroes the ports and id and nulls both addresses before any config is applied.
	 */
	long remotePort;
	long localPort;
	Object remoteAddress;
	Object localAddress;
	long id;

	/**
	 * configGiven is not consulted; the config goes straight to the native initialiser with this
	 * object as the endpoint.
	 */
	public Object initEndpoint(final Strand strand, final MapValue config, final boolean configGiven) {
		return org.ballerinalang.stdlib.socket.endpoint.tcp.client.InitEndpoint.initEndpoint(strand, this, (MapValue) config);

	}

	public Object start(final Strand strand) {
		return org.ballerinalang.stdlib.socket.endpoint.tcp.client.Start.start(strand, this);

	}

	/**
	 * dataGiven is not consulted; data is forwarded unchanged to the native write.
	 */
	public Object write(final Strand strand, final ArrayValue data, final boolean dataGiven) {
		return org.ballerinalang.stdlib.socket.endpoint.tcp.client.Write.write(strand, this, (ArrayValue) data);

	}

	/**
	 * When lengthGiven is false the caller omitted the argument, and the received length is
	 * replaced before the native call.
	 */
	public Object read(final Strand strand, long length, final boolean lengthGiven) {
		// Without an explicit length the native read uses its default
		if ((!lengthGiven)) {
			length = -100L;
		}
		return org.ballerinalang.stdlib.socket.endpoint.tcp.client.Read.read(strand, this, (long) length);

	}

	public Object close(final Strand strand) {
		return org.ballerinalang.stdlib.socket.endpoint.tcp.client.Close.close(strand, this);

	}

	public Object shutdownRead(final Strand strand) {
		return org.ballerinalang.stdlib.socket.endpoint.tcp.client.ShutdownRead.shutdownRead(strand, this);

	}

	public Object shutdownWrite(final Strand strand) {
		return org.ballerinalang.stdlib.socket.endpoint.tcp.client.ShutdownWrite.shutdownWrite(strand, this);

	}

	/**
	 * Takes config as Object so any value can arrive; configGiven is saved and restored with the
	 * frame but otherwise unused.
	 */
	public void __init(final Strand strand, Object config, boolean configGiven) {
		strand.updateChannelDetails(new ChannelDetails[]{});
		if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
		// Every local is declared up front so both the resume block and the frame flush below can
		// reach it.
		long remotePortValue = 0L;
		ObjectValue remotePortTarget = null;
		String remotePortField = null;
		long localPortValue = 0L;
		ObjectValue localPortTarget = null;
		String localPortField = null;
		Object remoteAddressValue = null;
		Object remoteAddressNil = null;
		ObjectValue remoteAddressTarget = null;
		String remoteAddressField = null;
		Object localAddressValue = null;
		Object localAddressNil = null;
		ObjectValue localAddressTarget = null;
		String localAddressField = null;
		long idValue = 0L;
		ObjectValue idTarget = null;
		String idField = null;
		boolean isClientConfig = false;
		Object configAny = null;
		MapValue configMap = null;
		Object configCast = null;
		ObjectValue configTarget = null;
		String configField = null;
		Object initResult = null;
		ObjectValue endpoint = null;
		MapValue endpointConfig = null;
		Object endpointConfigAny = null;
		Object initCallResult = null;
		boolean initFailed = false;
		Object initResultAny = null;
		ErrorValue initError = null;
		Object unusedInitResult = null;
		Object startResult = null;
		ObjectValue startTarget = null;
		Object startCallResult = null;
		boolean startFailed = false;
		Object unusedStartResult = null;
		ErrorValue startError = null;
		Object unusedPreds = null;
		Object unusedValue = null;
		int state = 0;
		if (strand.resumeIndex > 0) { // Resume from the frame saved when the strand yielded
			// Decrementing resumeIndex before indexing pops frames in the reverse of the order
			// they were pushed.
			Client___initFrame sf = (Client___initFrame) strand.frames[--strand.resumeIndex];
			config = sf._1;
			configGiven = sf._syn0;
			remotePortValue = sf._2;
			remotePortTarget = sf._3;
			remotePortField = sf._4;
			localPortValue = sf._5;
			localPortTarget = sf._6;
			localPortField = sf._7;
			remoteAddressValue = sf._8;
			remoteAddressNil = sf._9;
			remoteAddressTarget = sf._10;
			remoteAddressField = sf._11;
			localAddressValue = sf._12;
			localAddressNil = sf._13;
			localAddressTarget = sf._14;
			localAddressField = sf._15;
			idValue = sf._16;
			idTarget = sf._17;
			idField = sf._18;
			isClientConfig = sf._19;
			configAny = sf._20;
			configMap = sf._21;
			configCast = sf._22;
			configTarget = sf._23;
			configField = sf._24;
			initResult = sf._25;
			endpoint = sf._26;
			endpointConfig = sf._27;
			endpointConfigAny = sf._28;
			initCallResult = sf._29;
			initFailed = sf._30;
			initResultAny = sf._31;
			initError = sf._32;
			unusedInitResult = sf._33;
			startResult = sf._34;
			startTarget = sf._35;
			startCallResult = sf._36;
			startFailed = sf._37;
			unusedStartResult = sf._38;
			startError = sf._39;
			unusedPreds = sf._40;
			unusedValue = sf._41;
			state = sf.state;
		}

		// Function Body
		switch (state) {
			// Cases fall through in order; a resumed run jumps straight to its saved state and
			// skips every step before it.
			case 0:
				_StepPointBlock_0:
				{
					// Defaults are written through set, so each passes checkFieldUpdate and
					// anyToInt like an external write.
					remotePortValue = 0L;
					remotePortTarget = this;
					remotePortField = "remotePort";
					remotePortTarget.set(remotePortField, remotePortValue);
					localPortValue = 0L;
					localPortTarget = this;
					localPortField = "localPort";
					localPortTarget.set(localPortField, localPortValue);
					remoteAddressNil = null;
					remoteAddressValue = remoteAddressNil;
					remoteAddressTarget = this;
					remoteAddressField = "remoteAddress";
					remoteAddressTarget.set(remoteAddressField, remoteAddressValue);
					localAddressNil = null;
					localAddressValue = localAddressNil;
					localAddressTarget = this;
					localAddressField = "localAddress";
					localAddressTarget.set(localAddressField, localAddressValue);
					idValue = 0L;
					idTarget = this;
					idField = "id";
					idTarget.set(idField, idValue);
					configAny = config;
					// The type test decides whether the endpoint is initialised at all; its result
					// is carried into the next state.
					isClientConfig = TypeChecker.checkIsType(configAny, ___init.$type$ClientConfig);
				}
			
			case 1:
				_StepPointBlock_1:
				{
					// Only a ClientConfig value initialises and starts the endpoint
					if (!isClientConfig) {
						// Any value that is not a ClientConfig leaves the object with only the
						// default fields and no config.
						return;
					}
					configCast = config;
					configMap = (MapValue) configCast;
					configTarget = this;
					configField = "config";
					// Stored before the native calls, so config is already set on the object when
					// initEndpoint runs.
					configTarget.set(configField, configMap);
					endpoint = this;
					endpointConfigAny = config;
					endpointConfig = (MapValue) endpointConfigAny;
				}
			
			// State is set to 3 before the call, so a yield inside it resumes in this block and
			// issues the call again.
			case 2:
			case 3:
				_StepPointBlock_3:
				{
					state = 3;
					// Goes through call rather than initEndpoint directly, so on resume the
					// blockedOnExtern check returns the stored result instead of running the
					// native initialiser a second time.
					initCallResult = endpoint.call(strand, "initEndpoint", new Object[]{endpointConfig, true});
					// On yield, break leaves the switch and reaches the frame flush below with
					// state still 3.
					if (strand.yield) { break; }
					initResult = initCallResult;
					initResultAny = initResult;
					// An error result is only recorded here; the throw happens in the following
					// state.
					initFailed = TypeChecker.checkIsType(initResultAny, BTypes.typeError);
				}
			
			case 4:
			case 5:
				_StepPointBlock_5:
				{
					// An initEndpoint error stops __init before start is attempted and propagates
					// as a thrown ErrorValue.
					if (initFailed) {
						initError = (ErrorValue) initResult;
						throw initError;
					}
					startTarget = this;
				}
			
			case 8:
			case 9:
				_StepPointBlock_9:
				{
					// Same resume pattern as the initEndpoint call, with state 9 marking the start
					// call.
					state = 9;
					startCallResult = ((ObjectValue) startTarget).call(strand, "start", new Object[]{});
					if (strand.yield) { break; }
					startResult = startCallResult;
					// The start result is type-tested against the error type just like the
					// initEndpoint result.
					startFailed = TypeChecker.checkIsType(startResult, BTypes.typeError);
				}
			
			case 10:
			case 11:
				_StepPointBlock_11:
				{
					if (startFailed) {
						startError = (ErrorValue) startResult;
						// A start error is thrown after config has already been stored and
						// initEndpoint has already run.
						throw startError;
					}
				}
			
			case 14:
			case 15:
				_StepPointBlock_15:
				{
					// Normal completion leaves the switch by returning, so nothing is pushed onto
					// strand.frames.
					return;
				}
			
			case 6:
			case 7:
				_StepPointBlock_7:
				{
					throw initError;
				}
			
			case 12:
			case 13:
				_StepPointBlock_13:
				{
					throw startError;
				}
			
			case 16:
			case 17:
			case 18:
			case 19:
				_StepPointBlock_19:
				{
					return;
				}
			
			// Any other state leaves the switch and saves the frame unchanged.
			default:
				break;
		}

		// Flush local variables to object reference stack frame
		Client___initFrame sf = new Client___initFrame();
		// Saves every local and the state so the next run can restore them in the resume block
		// above; each field number must match that block.
		sf._1 = config;
		sf._syn0 = configGiven;
		sf._2 = remotePortValue;
		sf._3 = remotePortTarget;
		sf._4 = remotePortField;
		sf._5 = localPortValue;
		sf._6 = localPortTarget;
		sf._7 = localPortField;
		sf._8 = remoteAddressValue;
		sf._9 = remoteAddressNil;
		sf._10 = remoteAddressTarget;
		sf._11 = remoteAddressField;
		sf._12 = localAddressValue;
		sf._13 = localAddressNil;
		sf._14 = localAddressTarget;
		sf._15 = localAddressField;
		sf._16 = idValue;
		sf._17 = idTarget;
		sf._18 = idField;
		sf._19 = isClientConfig;
		sf._20 = configAny;
		sf._21 = configMap;
		sf._22 = configCast;
		sf._23 = configTarget;
		sf._24 = configField;
		sf._25 = initResult;
		sf._26 = endpoint;
		sf._27 = endpointConfig;
		sf._28 = endpointConfigAny;
		sf._29 = initCallResult;
		sf._30 = initFailed;
		sf._31 = initResultAny;
		sf._32 = initError;
		sf._33 = unusedInitResult;
		sf._34 = startResult;
		sf._35 = startTarget;
		sf._36 = startCallResult;
		sf._37 = startFailed;
		sf._38 = unusedStartResult;
		sf._39 = startError;
		sf._40 = unusedPreds;
		sf._41 = unusedValue;
		sf.state = state;
		// Pushes the frame and advances resumeIndex, the inverse of the pop at the start of
		// __init.
		strand.frames[strand.resumeIndex++] = sf;
	}

	@Override
	public Object call(Strand strand, String name, Object[] args) {
		// Matches the full method name; arguments arrive as an Object array and are cast to each
		// method's parameter types.
		switch (name) {

			case "initEndpoint":
				// When blockedOnExtern is set, the flag is cleared and the stored
				// strand.returnValue is returned without invoking the method, so each stored
				// result is handed out once.
				if(strand.blockedOnExtern) {
					strand.blockedOnExtern = false;
					return strand.returnValue;
				}
				return this.initEndpoint(strand, (MapValue) args[0], (boolean) args[1]);

			case "start":
				if(strand.blockedOnExtern) {
					strand.blockedOnExtern = false;
					return strand.returnValue;
				}
				return this.start(strand);

			case "write":
				if(strand.blockedOnExtern) {
					strand.blockedOnExtern = false;
					return strand.returnValue;
				}
				return this.write(strand, (ArrayValue) args[0], (boolean) args[1]);

			case "read":
				if(strand.blockedOnExtern) {
					strand.blockedOnExtern = false;
					return strand.returnValue;
				}
				// The length arrives as Object and is converted with anyToInt before being passed
				// as long.
				return this.read(strand, (long) TypeChecker.anyToInt(args[0]), (boolean) args[1]);

			case "close":
				if(strand.blockedOnExtern) {
					strand.blockedOnExtern = false;
					return strand.returnValue;
				}
				return this.close(strand);

			case "shutdownRead":
				if(strand.blockedOnExtern) {
					strand.blockedOnExtern = false;
					return strand.returnValue;
				}
				return this.shutdownRead(strand);

			case "shutdownWrite":
				if(strand.blockedOnExtern) {
					strand.blockedOnExtern = false;
					return strand.returnValue;
				}
				return this.shutdownWrite(strand);

			case "__init":
				 // __init skips the blockedOnExtern check; its nested initEndpoint and start calls
				 // go through call and check it themselves; it returns null as it has no result.
				 this.__init(strand, (Object) args[0], (boolean) args[1]);
				return null;

			default:
				throw new BLangRuntimeException("No such field or method: " + name);

		}

	}

	/**
	 * Long fields are boxed on return; unknown names throw.
	 */
	@Override
	public Object get(String name) {
		switch (name) {

			case "config":
				return this.config;

			case "remotePort":
				return this.remotePort;

			case "localPort":
				return this.localPort;

			case "remoteAddress":
				return this.remoteAddress;

			case "localAddress":
				return this.localAddress;

			case "id":
				return this.id;

			default:
				throw new BLangRuntimeException("No such field or method: " + name);

		}

	}

	@Override
	public void set(String name, Object value) {
		// As in Caller, checkFieldUpdate runs before any assignment, integer fields go through
		// anyToInt, and config must be a MapValue.
		checkFieldUpdate(name, value);
		switch (name) {

			case "config":
				this.config = (MapValue)value;
				;
				return;

			case "remotePort":
				this.remotePort = (long) TypeChecker.anyToInt(value);
				;
				return;

			case "localPort":
				this.localPort = (long) TypeChecker.anyToInt(value);
				;
				return;

			case "remoteAddress":
				this.remoteAddress = value;
				;
				return;

			case "localAddress":
				this.localAddress = value;
				;
				return;

			case "id":
				this.id = (long) TypeChecker.anyToInt(value);
				;
				return;

			default:
				throw new BLangRuntimeException("No such field or method: " + name);

		}

	}

	/**
	 * Only sets the type; fields keep Java defaults until __init runs.
	 */
	public Client(final BObjectType type) {
		super(type);
		;
	}



}
