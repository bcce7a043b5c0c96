/*
 * A record value kept as a map whose constructor fills in default entries. The constructor calls
 * super(type) and then __init_ on a new Strand backed by a new Scheduler(4, false). __init_ checks
 * for cancellation, restores its locals from the top strand frame when resumeIndex is above zero,
 * and switches on state. State 0 stores ten default entries, states 1 to 3 do nothing, and any
 * other state saves every local into a QueueConfiguration___init_Frame and pushes it.
 */
package ballerina.artemis;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class QueueConfiguration extends MapValueImpl implements MapValue {
	public void __init_(Strand $strand$) {
		$strand$.updateChannelDetails(new ChannelDetails[] {
		});
		// A cancelled strand throws before any entry is stored, so construction fails with that
		// error and no record is returned.
		if ($strand$.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		// These locals are named for the frame slots _1 to _35. State 0 never assigns them, so
		// they only move between the frame and the method.
		Object object$0 = null;
		Object string0 = null;
		MapValue mapValue$0 = null;
		String string$1 = null;
		boolean anyData$0 = false;
		MapValue mapValue$1 = null;
		String string$2 = null;
		Object object$1 = null;
		Object object$2 = null;
		String string$3 = null;
		MapValue mapValue$2 = null;
		String string$4 = null;
		boolean anyData$1 = false;
		MapValue mapValue$3 = null;
		String string$5 = null;
		Object object$3 = null;
		Object object$4 = null;
		MapValue mapValue$4 = null;
		String string$6 = null;
		boolean anyData$2 = false;
		MapValue mapValue$5 = null;
		String string$7 = null;
		long anyData$3 = 0;
		MapValue mapValue$6 = null;
		String string$8 = null;
		boolean anyData$4 = false;
		MapValue mapValue$7 = null;
		String string$9 = null;
		boolean anyData$5 = false;
		MapValue mapValue$8 = null;
		String string$10 = null;
		boolean anyData$6 = false;
		MapValue mapValue$9 = null;
		String string$11 = null;
		Object object$5 = null;
		int state = 0;
		// On the resume path, the pre-decrement pops the top frame; the cast throws
		// ClassCastException if that frame is of another type.
		if ($strand$.resumeIndex > 0) {
			QueueConfiguration___init_Frame $frame$ = ((QueueConfiguration___init_Frame) $strand$.frames[--$strand$.resumeIndex]);
			object$0 = $frame$._1;
			string0 = $frame$._2;
			mapValue$0 = $frame$._3;
			string$1 = $frame$._4;
			anyData$0 = $frame$._5;
			mapValue$1 = $frame$._6;
			string$2 = $frame$._7;
			object$1 = $frame$._8;
			object$2 = $frame$._9;
			string$3 = $frame$._10;
			mapValue$2 = $frame$._11;
			string$4 = $frame$._12;
			anyData$1 = $frame$._13;
			mapValue$3 = $frame$._14;
			string$5 = $frame$._15;
			object$3 = $frame$._16;
			object$4 = $frame$._17;
			mapValue$4 = $frame$._18;
			string$6 = $frame$._19;
			anyData$2 = $frame$._20;
			mapValue$5 = $frame$._21;
			string$7 = $frame$._22;
			anyData$3 = $frame$._23;
			mapValue$6 = $frame$._24;
			string$8 = $frame$._25;
			anyData$4 = $frame$._26;
			mapValue$7 = $frame$._27;
			string$9 = $frame$._28;
			anyData$5 = $frame$._29;
			mapValue$8 = $frame$._30;
			string$10 = $frame$._31;
			anyData$6 = $frame$._32;
			mapValue$9 = $frame$._33;
			string$11 = $frame$._34;
			object$5 = $frame$._35;
			state = $frame$.state;
		}
		Object object$6 = null;
		switch (state) {
			case 0:
				// Default field values of the record
				MapUtils.handleMapStore(this, "addressName", null);
				MapUtils.handleMapStore(this, "autoCreated", true);
				// The finite type is built from a LinkedHashSet holding only "ANYCAST". The
				// literal "ANYCAST" is a member, so checkCast yields it and that string is stored.
				String routingType = "ANYCAST";
				Set routingTypeValues = new LinkedHashSet();
				routingTypeValues.add("ANYCAST");
				MapUtils.handleMapStore(this, "routingType", TypeChecker.checkCast(routingType, new BFiniteType("$anonType$2", routingTypeValues)));
				MapUtils.handleMapStore(this, "temporary", true);
				MapUtils.handleMapStore(this, "filter", null);
				MapUtils.handleMapStore(this, "durable", false);
				// The L suffix makes the stored value a Long, the Java form of a Ballerina int,
				// rather than an Integer.
				MapUtils.handleMapStore(this, "maxConsumers", -1L);
				MapUtils.handleMapStore(this, "purgeOnNoConsumers", false);
				MapUtils.handleMapStore(this, "exclusive", false);
				MapUtils.handleMapStore(this, "lastValue", false);
				object$6 = null;
			// Case 0 has no break, so it falls through to the break shared with cases 1 to 3 and
			// leaves without touching the frame stack.
			case 1:
			case 2:
			case 3:
				break;
			default:
				// Unknown state: keep the locals on the strand for a later resume
				QueueConfiguration___init_Frame $frame$ = new QueueConfiguration___init_Frame();
				$frame$._1 = object$0;
				$frame$._2 = string0;
				$frame$._3 = mapValue$0;
				$frame$._4 = string$1;
				$frame$._5 = anyData$0;
				$frame$._6 = mapValue$1;
				$frame$._7 = string$2;
				$frame$._8 = object$1;
				$frame$._9 = object$2;
				$frame$._10 = string$3;
				$frame$._11 = mapValue$2;
				$frame$._12 = string$4;
				$frame$._13 = anyData$1;
				$frame$._14 = mapValue$3;
				$frame$._15 = string$5;
				$frame$._16 = object$3;
				$frame$._17 = object$4;
				$frame$._18 = mapValue$4;
				$frame$._19 = string$6;
				$frame$._20 = anyData$2;
				$frame$._21 = mapValue$5;
				$frame$._22 = string$7;
				$frame$._23 = anyData$3;
				$frame$._24 = mapValue$6;
				$frame$._25 = string$8;
				$frame$._26 = anyData$4;
				$frame$._27 = mapValue$7;
				$frame$._28 = string$9;
				$frame$._29 = anyData$5;
				$frame$._30 = mapValue$8;
				$frame$._31 = string$10;
				$frame$._32 = anyData$6;
				$frame$._33 = mapValue$9;
				$frame$._34 = string$11;
				$frame$._35 = object$5;
				$frame$.state = state;
				// The post-increment here pairs with the pre-decrement on resume, so frames act as
				// a stack indexed by resumeIndex.
				$strand$.frames[$strand$.resumeIndex++] = (Object) $frame$;
				return;
		}
	}
	/**
	 * The defaults are stored before the constructor returns, so any later store to one of these
	 * keys replaces its default.
	 */
	public QueueConfiguration(final BType type) {
		super(type);
		this.__init_(new Strand(new Scheduler(4, false)));
	}
}
