/*
 * A record value kept as a map. Its constructor runs __init_ on a new Strand, which in state 0
 * stores default ciphers and verifyHost entries. Otherwise it follows the same suspend-and-resume
 * scheme as QueueConfiguration, using a SecureSocket___init_Frame.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class SecureSocket extends MapValueImpl implements MapValue {
	public void __init_(Strand $strand$) {
		$strand$.updateChannelDetails(new ChannelDetails[] {
		});
		if ($strand$.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		ArrayValue arrayValue$0 = null;
		long anyData$0 = 0;
		MapValue mapValue$0 = null;
		String string$0 = null;
		boolean anyData$1 = false;
		MapValue mapValue$1 = null;
		String string$1 = null;
		Object object$0 = null;
		int state = 0;
		if ($strand$.resumeIndex > 0) {
			SecureSocket___init_Frame $frame$ = ((SecureSocket___init_Frame) $strand$.frames[--$strand$.resumeIndex]);
			arrayValue$0 = $frame$._1;
			anyData$0 = $frame$._2;
			mapValue$0 = $frame$._3;
			string$0 = $frame$._4;
			anyData$1 = $frame$._5;
			mapValue$1 = $frame$._6;
			string$1 = $frame$._7;
			object$0 = $frame$._8;
			state = $frame$.state;
		}
		Object object$1 = null;
		switch (state) {
			case 0:
				// Default field values of the record
				MapUtils.handleMapStore(this, "ciphers", new ArrayValue(new BArrayType(BTypes.typeString, (int) 4294967295L), -1L));
				MapUtils.handleMapStore(this, "verifyHost", false);
				object$1 = null;
			case 1:
			case 2:
			case 3:
				break;
			default:
				// Unknown state: keep the locals on the strand for a later resume
				SecureSocket___init_Frame $frame$ = new SecureSocket___init_Frame();
				$frame$._1 = arrayValue$0;
				$frame$._2 = anyData$0;
				$frame$._3 = mapValue$0;
				$frame$._4 = string$0;
				$frame$._5 = anyData$1;
				$frame$._6 = mapValue$1;
				$frame$._7 = string$1;
				$frame$._8 = object$0;
				$frame$.state = state;
				$strand$.frames[$strand$.resumeIndex++] = (Object) $frame$;
				return;
		}
	}
	/**
	 * The initializer runs inside the constructor, so every new SecureSocket already holds both
	 * default entries.
	 */
	public SecureSocket(final BType type) {
		super(type);
		this.__init_(new Strand(new Scheduler(4, false)));
	}
}
