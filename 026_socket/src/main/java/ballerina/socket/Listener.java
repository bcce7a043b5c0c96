/*
 * Implements a TCP socket listener object whose lifecycle methods (__init, __attach, __start,
 * __stop) reach the native server operations through call(), which routes initServer, register,
 * start and stop to InitServer, Register, Start and Stop. Each lifecycle method can be suspended:
 * when the strand yields during a nested call, the method copies its locals and a state number
 * into a frame object, pushes it on strand.frames and returns, and on re-entry with resumeIndex
 * above zero it pops that frame and re-enters its switch at the saved state. __init replaces a
 * null config with a default ListenerConfig before initServer and throws an error result.
 */
package ballerina.socket;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.socket.endpoint.tcp.server.InitServer;
import org.ballerinalang.stdlib.socket.endpoint.tcp.server.Register;
import org.ballerinalang.stdlib.socket.endpoint.tcp.server.Start;
import org.ballerinalang.stdlib.socket.endpoint.tcp.server.Stop;

/**
 * Fields are not exposed through get and set; the listener holds its values through the native
 * operations it delegates to.
 */
public class Listener extends AbstractObjectValue implements ObjectValue {

	/**
	 * Calls start through call so that a yield inside it can be saved; case 0 binds target and
	 * falls through into case 1, so a fresh entry and a resumed one share the same call step.
	 */
	public Object __start(Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		// A cancelled strand fails before any frame is popped or any call is made.
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		ObjectValue target = null; Object result = null;
		int state = 0;
		// Resume from the frame saved when the strand last yielded
		if (strand.resumeIndex > 0) {
			// The pre-decrement pops the top of the frame stack, which must be this method's
			// frame; any other frame type fails the cast.
			Listener___startFrame frame = (Listener___startFrame) strand.frames[--strand.resumeIndex];
			target = frame._1; result = frame._2;
			state = frame.state;
		}

		Object returned = null;
		switch (state) {
			case 0:
				target = this;

			// state is set to 1 before the call, so a frame saved on yield resumes here and issues
			// the call again.
			case 1: state = 1;
				result = target.call(strand, "start", new Object[0]);
				// On a yield the break skips the return and reaches the frame save below, and the
				// method returns null.
				if (strand.yield) break;
				returned = result;

			case 2:
			case 3:
			case 4:
			case 5:
				return returned;

			default:
				break;
		}
		// Reached on a yield or an unrecognised state; the post-increment pushes the frame so the
		// next entry finds it.
		Listener___startFrame frame = new Listener___startFrame();
		frame._1 = target; frame._2 = result;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
		return returned;
	}

	/**
	 * Same resumable sequence as __start but calls stop, saving into a Listener___stopFrame.
	 */
	public Object __stop(Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		ObjectValue target = null; Object result = null;
		int state = 0;
		if (strand.resumeIndex > 0) {
			Listener___stopFrame frame = (Listener___stopFrame) strand.frames[--strand.resumeIndex];
			target = frame._1; result = frame._2;
			state = frame.state;
		}

		Object returned = null;
		switch (state) {
			case 0:
				target = this;

			case 1: state = 1;
				result = target.call(strand, "stop", new Object[0]);
				if (strand.yield) break;
				returned = result;

			case 2:
			case 3:
			case 4:
			case 5:
				return returned;

			default:
				break;
		}
		Listener___stopFrame frame = new Listener___stopFrame();
		frame._1 = target; frame._2 = result;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
		return returned;
	}

	/**
	 * The two boolean flags tell whether the optional arguments were given; the method forwards to
	 * register and returns its result.
	 */
	public Object __attach(Strand strand, ObjectValue service, boolean serviceSpecified, Object attachConfig, boolean attachConfigSpecified) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		Object cleared1 = null; Object cleared2 = null;
		ObjectValue self = null; ObjectValue serviceArg = null; Object attachConfigArg = null; Object registerResult = null;
		int state = 0;
		if (strand.resumeIndex > 0) {
			Listener___attachFrame frame = (Listener___attachFrame) strand.frames[--strand.resumeIndex];
			// Parameters are restored as well as locals, so a resumed call to register uses the
			// same service and config as the first attempt.
			service = frame._1; serviceSpecified = frame._syn0; attachConfig = frame._2; attachConfigSpecified = frame._syn1; cleared1 = frame._3; cleared2 = frame._4; self = frame._5; serviceArg = frame._6; attachConfigArg = frame._7; registerResult = frame._8;
			state = frame.state;
		}

		Object attachResult = null;
		// Runs after any restore, so when attachConfigSpecified is false the config is null on
		// both fresh and resumed entries.
		if (!attachConfigSpecified) { cleared1 = cleared2 = attachConfig = null; }
		switch (state) {
			case 0:
				self = this; serviceArg = service; attachConfigArg = attachConfig;

			case 1: state = 1;
				// Both specified flags are passed as true because the arguments are always present
				// here, possibly null.
				registerResult = ((ObjectValue) self).call(strand, "register", new Object[]{serviceArg, true, attachConfigArg, true });
				if (strand.yield) break;
				attachResult = registerResult;

			case 2:
			case 3:
			case 4:
			case 5:
				return attachResult;

			default:
				break;
		}
		Listener___attachFrame frame = new Listener___attachFrame();
		frame._1 = service; frame._syn0 = serviceSpecified; frame._2 = attachConfig; frame._syn1 = attachConfigSpecified; frame._3 = cleared1; frame._4 = cleared2; frame._5 = self; frame._6 = serviceArg; frame._7 = attachConfigArg; frame._8 = registerResult;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
		return attachResult;
	}

	/**
	 * The specified flags are accepted but only port and config reach InitServer.
	 */
	public Object initServer(Strand strand, long port, boolean portSpecified, MapValue config, boolean configSpecified) {
		return InitServer.initServer(strand, Listener.this, port, config);
	}

	public Object register(Strand strand, ObjectValue service, boolean serviceSpecified, Object config, boolean configSpecified) {
		return Register.register(strand, Listener.this, service, config);
	}

	public Object start(Strand strand) {
		return Start.start(strand, Listener.this);
	}

	public Object stop(Strand strand) {
		return Stop.stop(strand, Listener.this);
	}

	/**
	 * Works out which config map to pass, calls initServer, and throws if it returned an error; it
	 * returns nothing on success.
	 */
	public void __init(Strand strand, long port, boolean portSpecified, Object config, boolean configSpecified) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		Object cleared1 = null; Object cleared2 = null;
		Object initFailure = null;
		ObjectValue listener = null; long portArg = 0; MapValue serverConfig = null; Object configInput = null; Object configCopyA = null; Object configCheck = null; Object nullValue = null; boolean configIsNull = false; MapValue defaultConfig = null; boolean isConfigMap = false; Object configToCheck = null; MapValue mapConfig = null; MapValue mapConfigCast = null; Object configToCast = null; MapValue mapConfigCopy = null; MapValue configArgument = null; Object initServerResult = null; boolean initFailed = false;
		Object spare1 = null; ErrorValue initError = null; Object spare2 = null; Object spare3 = null;
		int state = 0;
		if (strand.resumeIndex > 0) {
			Listener___initFrame frame = (Listener___initFrame) strand.frames[--strand.resumeIndex];
			port = frame._1; portSpecified = frame._syn0; config = frame._2; configSpecified = frame._syn1; cleared1 = frame._3; cleared2 = frame._4; initFailure = frame._5; listener = frame._6; portArg = frame._7; serverConfig = frame._8; configInput = frame._9; configCopyA = frame._10; configCheck = frame._11; nullValue = frame._12; configIsNull = frame._13; defaultConfig = frame._14; isConfigMap = frame._15; configToCheck = frame._16; mapConfig = frame._17; mapConfigCast = frame._18; configToCast = frame._19; mapConfigCopy = frame._20; configArgument = frame._21; initServerResult = frame._22; initFailed = frame._23; spare1 = frame._24; initError = frame._25; spare2 = frame._26; spare3 = frame._27;
			state = frame.state;
		}

		Object spare4 = null;
		// Applied after the restore, so an omitted config stays null when resuming.
		if (!configSpecified) { cleared1 = cleared2 = config = null; }
		// break saveFrame jumps to the frame save, break initDone skips the error check, and break
		// checkError skips the initServer call but still tests initFailed.
		saveFrame: {
			initDone: {
				checkError: {
					switch (state) {
						case 0:
							listener = this; portArg = port; configCopyA = config;
							configInput = configCopyA;
							configCheck = configInput;
							nullValue = null;
							// Example: with config omitted, configCheck is null, configIsNull is
							// true, and case 1 builds the default config.
							configIsNull = (boolean) TypeChecker.isEqual(configCheck, nullValue);

						case 1:
							// A null config falls back to a default ListenerConfig
							if (configIsNull) {
								// The ListenerConfig constructor fills in its own defaults, so the
								// new map already holds interface and readTimeout.
								defaultConfig = new ballerina.socket.ListenerConfig(___init.$type$ListenerConfig);
								serverConfig = defaultConfig;
								configArgument = serverConfig;
								// Leaves the switch to reach the initServer call with the default
								// map.
								break;
							}
							// Check whether config value is of matching type
							configToCheck = configInput;
							isConfigMap = (boolean) TypeChecker.checkIsType(configToCheck, ___init.$type$ListenerConfig);

						case 6:
						case 7:
							// On this path serverConfig has not been assigned, so configArgument
							// receives null.
							if (!isConfigMap) {
								configArgument = serverConfig;
								break;
							}
							configToCast = configInput;
							// The cast relies on the type check just made having succeeded.
							mapConfigCast = (MapValue) configToCast;
							mapConfig = mapConfigCast;
							mapConfigCopy = mapConfig;
							serverConfig = mapConfigCopy;

						case 8:
						case 9:
							configArgument = serverConfig;
							break;

						// Resumes straight at the error check with the restored initFailed,
						// without calling initServer again.
						case 2:
						case 3:
							break checkError;

						case 4:
						case 5:
						case 10:
						case 11:
							configArgument = serverConfig;
							break;

						case 12:
						case 13:
							break;

						// Rethrows the error that was restored from the frame.
						case 14:
						case 15:
							throw initError;

						case 16:
							break initDone;

						case 17:
						case 18:
						case 19:
							return;

						// An unrecognised state is saved unchanged and the method returns.
						default:
							break saveFrame;
					}
					// Saving 13 before the call means a resumed strand enters case 13, which
					// breaks straight back to this call.
					state = 13;
					initServerResult = ((ObjectValue) listener).call(strand, "initServer", new Object[]{portArg, true, configArgument, true });
					if (strand.yield) break saveFrame;
					// Checking error for initServer
					initFailure = initServerResult;
					// Failure is detected by the result's type: any value of the error type counts
					// as an initialisation failure.
					initFailed = (boolean) TypeChecker.checkIsType(initFailure, BTypes.typeError);
				}
				if (initFailed) {
					initError = (ErrorValue) initFailure;
					// The error propagates out of __init, so the listener is not left looking
					// initialised.
					throw initError;
				}
			}
			return;
		}
		// Every local and parameter is copied so that resuming rebuilds the exact state at the
		// yield.
		Listener___initFrame frame = new Listener___initFrame();
		frame._1 = port; frame._syn0 = portSpecified; frame._2 = config; frame._syn1 = configSpecified; frame._3 = cleared1; frame._4 = cleared2; frame._5 = initFailure; frame._6 = listener; frame._7 = portArg; frame._8 = serverConfig; frame._9 = configInput; frame._10 = configCopyA; frame._11 = configCheck; frame._12 = nullValue; frame._13 = configIsNull; frame._14 = defaultConfig; frame._15 = isConfigMap; frame._16 = configToCheck; frame._17 = mapConfig; frame._18 = mapConfigCast; frame._19 = configToCast; frame._20 = mapConfigCopy; frame._21 = configArgument; frame._22 = initServerResult; frame._23 = initFailed; frame._24 = spare1; frame._25 = initError; frame._26 = spare2; frame._27 = spare3;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
	}


	public Listener(BObjectType type) {
		super(type);
	}

	/**
	 * Dispatches by method name; arguments come as value and specified-flag pairs, for example
	 * initServer receives {port, true, config, true}.
	 */
	@Override
	public Object call(Strand strand, String name, Object... args) {
		switch (name) {
			case "initServer":
				// When the strand is resuming after a blocked native call, the flag is cleared and
				// the stored strand.returnValue is returned instead of invoking the native method
				// again.
				if (strand.blockedOnExtern) {
					strand.blockedOnExtern = false;
					return strand.returnValue; }
				// anyToInt converts the boxed port argument to long.
				return initServer(strand, TypeChecker.anyToInt(args[0]), (boolean) args[1], (MapValue) args[2], (boolean) args[3]);
			case "__init":
				// __init is void, so the call reports null.
				__init(strand, TypeChecker.anyToInt(args[0]), (boolean) args[1], args[2], (boolean) args[3]);
				return null;
			case "__attach":
				return __attach(strand, (ObjectValue) args[0], (boolean) args[1], args[2], (boolean) args[3]);
			case "__start":
				return __start(strand);
			case "start":
				if (strand.blockedOnExtern) {
					strand.blockedOnExtern = false;
					return strand.returnValue; }
				return start(strand);
			case "__stop":
				return __stop(strand);
			case "stop":
				if (strand.blockedOnExtern) {
					strand.blockedOnExtern = false;
					return strand.returnValue; }
				return stop(strand);
			case "register":
				if (strand.blockedOnExtern) {
					strand.blockedOnExtern = false;
					return strand.returnValue; }
				return register(strand, (ObjectValue) args[0], (boolean) args[1], args[2], (boolean) args[3]);
			// An unknown name fails at run time.
			default: throw new BLangRuntimeException("No such field or method: " + name);
		}
	}


	/**
	 * With no cases besides default, every name throws.
	 */
	public Object get(String name) {
		switch (name.hashCode()) {
			default: throw new BLangRuntimeException("No such field or method: " + name);
		}
	}

	@Override
	public void set(String name, Object value) {
		// checkFieldUpdate runs first, so its own checks apply before the unconditional failure
		// below.
		checkFieldUpdate(name, value);
		switch (name.hashCode()) {
			default: throw new BLangRuntimeException("No such field or method: " + name);
		}
	}

}
