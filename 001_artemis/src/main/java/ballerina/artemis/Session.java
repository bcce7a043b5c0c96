/*
 * A session object whose single field, anonymousSession, and whose methods are reached by name
 * through call, get and set, while createSession, isClosed and close delegate to extern classes.
 * __init sets anonymousSession to false and takes config when it is a SessionConfiguration,
 * otherwise a fresh one. It then invokes createSession through call with the connection and that
 * config. If the strand yields there, __init saves its locals into a Session___initFrame at state
 * 5 and later resumes straight at the call.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.artemis.externimpl.session.Close;
import org.ballerinalang.messaging.artemis.externimpl.session.CreateSession;
import org.ballerinalang.messaging.artemis.externimpl.session.IsClosed;

public class Session extends AbstractObjectValue implements ObjectValue {
	public void createSession(final Strand $strand$, final ObjectValue connection, final boolean connectionIsSet, final MapValue config, final boolean configIsSet) {
		CreateSession.createSession($strand$, this, connection, config);
	}
	public boolean isClosed(final Strand $strand$) {
		return IsClosed.isClosed($strand$, this);
	}
	public Object close(final Strand $strand$) {
		return Close.close($strand$, this);
	}
	public void __init(final Strand $strand$, ObjectValue connection, boolean connectionIsSet, Object config, boolean configIsSet) {
		$strand$.updateChannelDetails(new ChannelDetails[] {
		});
		if ($strand$.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		Object configInternal0 = null;
		Object string$0 = null;
		boolean anyData$0 = false;
		ObjectValue objectValue$0 = null;
		String string$1 = null;
		MapValue mapValue$0 = null;
		MapValue mapValue$1 = null;
		int anyData$1 = 0;
		Object object$0 = null;
		MapValue mapValue$2 = null;
		Object object$1 = null;
		ObjectValue objectValue$1 = null;
		ObjectValue objectValue$2 = null;
		MapValue mapValue$3 = null;
		Object object$2 = null;
		Object object$3 = null;
		int state = 0;
		if ($strand$.resumeIndex > 0) {
			Session___initFrame $frame$ = ((Session___initFrame) $strand$.frames[--$strand$.resumeIndex]);
			connection = $frame$._1;
			connectionIsSet = $frame$._syn0;
			config = $frame$._2;
			configIsSet = $frame$._syn1;
			configInternal0 = $frame$._3;
			string$0 = $frame$._4;
			anyData$0 = $frame$._5;
			objectValue$0 = $frame$._6;
			string$1 = $frame$._7;
			mapValue$0 = $frame$._8;
			mapValue$1 = $frame$._9;
			// The type-check result is an int locally but a boolean in the frame: true restores as
			// 1 and false as 0.
			anyData$1 = $frame$._10 ? 1 : 0;
			object$0 = $frame$._11;
			mapValue$2 = $frame$._12;
			object$1 = $frame$._13;
			objectValue$1 = $frame$._14;
			objectValue$2 = $frame$._15;
			mapValue$3 = $frame$._16;
			object$2 = $frame$._17;
			object$3 = $frame$._18;
			state = $frame$.state;
		}
		Object object$4 = null;
		// config was not passed: it defaults to nil
		if (!configIsSet) {
			configInternal0 = (string$0 = null);
			config = string$0;
		} 
		suspend: {
			done: {
				invoke: {
					switch (state) {
						case 0:
							anyData$0 = false;
							objectValue$0 = this;
							string$1 = "anonymousSession";
							objectValue$0.set(string$1, (Object) anyData$0);
							mapValue$1 = new SessionConfiguration(___init.$type$SessionConfiguration);
							mapValue$0 = mapValue$1;
							object$0 = config;
							// For example, a nil config fails the check, so anyData$1 is 0 and
							// case 1 breaks out with the default kept. A SessionConfiguration
							// passes the check, is cast and replaces the default.
							anyData$1 = TypeChecker.checkIsType(object$0, ___init.$type$SessionConfiguration) ? 1 : 0;
						case 1:
							if (anyData$1 <= 0) {
								break;
							}
							object$1 = config;
							mapValue$2 = (MapValue) object$1;
							mapValue$0 = mapValue$2;
						case 2:
						case 3:
							break;
						// States 4 and 5 skip setup and go to the createSession call. States 6 to
						// 9 return at once, and any other value saves the frame.
						case 4:
						case 5:
							break invoke;
						case 6:
							break done;
						case 7:
						case 8:
						case 9:
							return;
						default:
							break suspend;
					}
					objectValue$1 = this;
					objectValue$2 = connection;
					mapValue$3 = mapValue$0;
					object$2 = null;
				}
				// State is set before the call, so a frame saved after a yield resumes at case 5,
				// which re-enters the call directly.
				state = 5;
				ObjectValue objectValue$3 = ((ObjectValue) objectValue$1);
				Object[] $dummy$$0 = new Object[4];
				$dummy$$0[0] = objectValue$2;
				$dummy$$0[1] = true;
				$dummy$$0[2] = mapValue$3;
				$dummy$$0[3] = true;
				objectValue$3.call($strand$, "createSession", $dummy$$0);
				// The strand yielded: save the locals so the call is retried on resume
				if ($strand$.yield) {
					break suspend;
				}
				Object dummy$ = null;
			}
			return;
		}
		Session___initFrame $frame$ = new Session___initFrame();
		$frame$._1 = connection;
		$frame$._syn0 = connectionIsSet;
		$frame$._2 = config;
		$frame$._syn1 = configIsSet;
		$frame$._3 = configInternal0;
		$frame$._4 = string$0;
		$frame$._5 = anyData$0;
		$frame$._6 = objectValue$0;
		$frame$._7 = string$1;
		$frame$._8 = mapValue$0;
		$frame$._9 = mapValue$1;
		$frame$._10 = anyData$1 != 0;
		$frame$._11 = object$0;
		$frame$._12 = mapValue$2;
		$frame$._13 = object$1;
		$frame$._14 = objectValue$1;
		$frame$._15 = objectValue$2;
		$frame$._16 = mapValue$3;
		$frame$._17 = object$2;
		$frame$._18 = object$3;
		$frame$.state = state;
		$strand$.frames[$strand$.resumeIndex++] = (Object) $frame$;
	}
	/**
	 * The constructor does not run __init; anonymousSession keeps Java's default false until
	 * __init is invoked, for example through call with "__init".
	 */
	public Session(final BObjectType type) {
		super(type);
	}
	/**
	 * Unknown names throw BLangRuntimeException. When blockedOnExtern is set, the strand is
	 * resuming after a blocked extern call: the flag is cleared and strand.returnValue is returned
	 * (null for createSession) instead of running the extern again.
	 */
	@Override
	public Object call(final Strand strand, final String name, final Object... args) {
		switch (name) {
			case "__init":
				// Arguments are positional; args[1] and args[3] are unboxed, so a null in either
				// throws NullPointerException.
				__init(strand, ((ObjectValue) args[0]), ((boolean) args[1]), args[2], ((boolean) args[3]));
				return null;
			case "isClosed":
				if (strand.blockedOnExtern) {
					strand.blockedOnExtern = false;
					return strand.returnValue;
				}
				return isClosed(strand);
			case "createSession":
				if (strand.blockedOnExtern) {
					strand.blockedOnExtern = false;
					return null;
				}
				createSession(strand, ((ObjectValue) args[0]), ((boolean) args[1]), ((MapValue) args[2]), ((boolean) args[3]));
				return null;
			case "close":
				if (strand.blockedOnExtern) {
					strand.blockedOnExtern = false;
					return strand.returnValue;
				}
				return close(strand);
		}
		throw new BLangRuntimeException("No such field or method: " + name);
	}
	@Override
	public Object get(final String fieldName) {
		switch (fieldName) {
			case "anonymousSession":
				return (Object) anonymousSession;
		}
		throw new BLangRuntimeException("No such field or method: " + fieldName);
	}
	@Override
	public void set(final String fieldName, final Object fieldValue) {
		this.checkFieldUpdate(fieldName, fieldValue);
		switch (fieldName) {
			case "anonymousSession":
				anonymousSession = ((boolean) fieldValue);
				return;
		}
		throw new BLangRuntimeException("No such field or method: " + fieldName);
	}
	boolean anonymousSession;
}
