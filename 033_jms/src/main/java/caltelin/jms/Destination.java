/*
 * Runtime object value holding two string fields, a destination name and a destination type,
 * reachable only through name-based dispatch. The call method routes "__init" to __init, which
 * stores its arguments through set, while get and set switch on the field name and throw
 * BLangRuntimeException for any other name. __init follows the strand resume protocol: on resume
 * it pops a Destination___initFrame from strand.frames and restores its locals, and any state
 * outside 0 to 3 pushes a fresh frame and returns.
 */
package caltelin.jms;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;

public class Destination extends AbstractObjectValue implements ObjectValue {
	String destinationName;
	String destinationType;
	public void __init(Strand strand, String name, boolean naming, String type, boolean typing) {
		// Channel details are cleared before the cancel check, so a cancelled strand fails with a
		// cancelled-future error before any field changes.
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		String string3 = null;
		ObjectValue object4 = null;
		String string5 = null;
		String string6 = null;
		ObjectValue object7 = null;
		String string8 = null;
		Object object9 = null;
		int state = 0;
		// Restore the saved locals when the strand resumes this call
		if (strand.resumeIndex > 0) {
			// resumeIndex is decremented before indexing, which pairs with the post-increment in
			// the default branch so that strand.frames behaves as a stack.
			Destination___initFrame frame = (Destination___initFrame) strand.frames[--strand.resumeIndex];
			name = frame._1;
			naming = frame._syn0;
			type = frame._2;
			typing = frame._syn1;
			string3 = frame._3;
			object4 = frame._4;
			string5 = frame._5;
			string6 = frame._6;
			object7 = frame._7;
			string8 = frame._8;
			object9 = frame._9;
			state = frame.state;
		}
		Object result = null;
		// Cases fall through: state 0 sets both fields and runs on into cases 1 and 2, where the
		// break ends the switch, while state 3 breaks at once and skips the field writes.
		switch (state) {
			case 0:
				{
					// Writes go through set, so checkFieldUpdate applies here just as it does to
					// any outside update.
					this.set("destinationName", name);
					this.set("destinationType", type);
					Object returnValue = null;
					int nextState = 0;
				}
			case 1:
				{
					int nextState = 1;
				}
			case 2:
				{
					int nextState = 2;
					break;
				}
			case 3:
				break;
			default:
				{
					// Save the locals so the strand can resume this call later
					Destination___initFrame frame = new Destination___initFrame();
					frame._1 = name;
					frame._syn0 = naming;
					frame._2 = type;
					frame._syn1 = typing;
					frame._3 = string3;
					frame._4 = object4;
					frame._5 = string5;
					frame._6 = string6;
					frame._7 = object7;
					frame._8 = string8;
					frame._9 = object9;
					frame.state = state;
					// Storing at the current resumeIndex and then incrementing leaves the index
					// just past this frame for the next push.
					strand.frames[strand.resumeIndex++] = frame;
					return;
				}
		}
		int nextState = 3;
	}

	public Destination(BObjectType objectType) {
		super(objectType);
	}

	@Override
	public Object call(Strand strand, String name, Object[] args) {
		switch (name) {
			case "__init":
				// Arguments are cast by position, so args must hold a String, Boolean, String and
				// Boolean in that order; a null Boolean fails when it is unboxed.
				__init(strand, (String) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
				return null;
		}
		throw new BLangRuntimeException("No such field or method: " + name);
	}

	@Override
	public Object get(String name) {
		// Only the two declared field names are accepted, and any other name, including a method
		// name, throws.
		switch (name) {
			case "destinationName":
				return this.destinationName;
			case "destinationType":
				return this.destinationType;
		}
		throw new BLangRuntimeException("No such field or method: " + name);
	}
	
	@Override
	public void set(String name, Object value) {
		checkFieldUpdate(name, value);
		switch (name) {
			case "destinationName":
				// A value that is not a String fails this cast with ClassCastException, after
				// checkFieldUpdate has already passed.
				this.destinationName = (String) value;
				return;
			case "destinationType":
				this.destinationType = (String) value;
				return;
		}
		throw new BLangRuntimeException("No such field or method: " + name);
	}

}
