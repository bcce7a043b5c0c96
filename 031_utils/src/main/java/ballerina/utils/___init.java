/*
 * Launches and sets up the utils module. main starts listeners, builds a scheduler with four
 * workers and runs the init function; only if init does not panic does it run the start function,
 * then it stops the listeners. A panic in either step prints its stack trace and returns. Init
 * first runs the builtin module's init and start, then registers an instance of this class as the
 * value creator for "ballerina/utils", then creates the annotation data map. Both init and start
 * pick their resume state from a frame saved on the strand when resumeIndex is positive.
 */
package ballerina.utils;

import java.util.Map;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

public class ___init extends ValueCreator {

	public static final Object $lock$annotation_data = new Object();
	public static MapValue $annotation_data;

	public static boolean serviceEPAvailable = false;

	/**
	 * The switch has no cases, so every type name reaches the exception and this creator never
	 * builds a record.
	 */
	public MapValue createRecordValue(String typeName) {

		switch (typeName) {
		}
		throw new BLangRuntimeException("No such field or method: " + typeName);
	}

	/**
	 * As with records, the empty switch means any type name raises a BLangRuntimeException.
	 */
	public ObjectValue createObjectValue(String typeName, Scheduler scheduler, Strand strand, Map globalVars,
			Object[] persistedState) {

		switch (typeName) {
		}
		throw new BLangRuntimeException("No such field or method: " + typeName);
	}

	public static void main(String[] args) {
		// Start listeners and schedulers.
		LaunchUtils.startListeners(false);
		Scheduler scheduler = new Scheduler(4, false);
		// Invoke __init().
		FutureValue out = scheduler.scheduleConsumer(new Object[1],
				new FPValue(___init::$lambda$ballerina_utils__init_$, null), null);
		// Start.
		out.strand.scheduler.start();
		if (out.panic != null) {
			out.panic.printStackTrace();
			return;
		}
		// The start step gets a fresh strand with a 100-slot frame array; ballerina_utils__start_
		// reads and writes saved frames in that array through resumeIndex.
		out = scheduler.scheduleConsumer(new Object[1],
				new FPValue(___init::$lambda$ballerina_utils__start_$, null), null);
		out.strand.frames = new Object[100];
		out.strand.scheduler.start();
		if (out.panic != null) {
			out.panic.printStackTrace();
			return;
		}
		LaunchUtils.stopListeners(false);
	}

	/**
	 * Adapts the module function to the FPValue shape; slot 0 of the argument array made in main
	 * must hold the running strand, or the cast fails.
	 */
	public static void $lambda$ballerina_utils__init_$(Object[] strands) {
		ballerina_utils__init_((Strand) strands[0]);
	}

	public static void $lambda$ballerina_utils__start_$(Object[] strands) {
		ballerina_utils__start_((Strand) strands[0]);
	}

	public static void $createTypeInstances() {
	}

	public static void $createTypes() {
		$createTypeInstances();
	}

	public static void ballerina_utils__init_(Strand strand) {
		// Invoke ballerina/builtin:__init().
		ballerina.builtin.___init.ballerina_builtin__init_(strand);
		ballerina.builtin.___init.ballerina_builtin__start_(strand);
		// Create types.
		$createTypes();
		// Registration makes this creator reachable under the module name for later lookups.
		ValueCreator.addValueCreator("ballerina/utils", new ___init());
		ChannelDetails[] channels = new ChannelDetails[0];
		strand.updateChannelDetails(channels);
		// Cancellation is checked before any saved state is restored, so a cancelled strand throws
		// a cancelled-future error instead of resuming.
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		Object savedValue = null;
		int basicBlock;
		// Resume from the saved state when the strand was yielded earlier.
		int state = strand.resumeIndex > 0 ? ((ballerina_utils__init_Frame) strand.frames[--strand.resumeIndex]).state
				: 0;
		// With resumeIndex 1 the index drops to 0 and frame 0's state is used; with resumeIndex 0
		// no frame is read and state 0 runs from the start.
		switch (state) {
		// State 0 creates the map and falls through cases 1 and 2 to the break; state 3 skips
		// straight to the end.
		case 0:
			// Module variable initializers.
			$annotation_data = new MapValueImpl<String, Object>(new BMapType(BTypes.typeAny));
		case 1:
			basicBlock = 1;
		case 2:
			basicBlock = 2;
			break;
		case 3:
			break;
		default:
			// An unknown state is pushed back as a frame at resumeIndex, which then grows by one
			// so a later call pops the same frame.
			ballerina_utils__init_Frame frame = new ballerina_utils__init_Frame();
			frame._0 = savedValue;
			frame.state = state;
			strand.frames[strand.resumeIndex++] = frame;
			return;
		}
		basicBlock = 3;
	}

	/**
	 * Same resume layout as init, but state 0 has no module initializers and falls straight
	 * through.
	 */
	public static void ballerina_utils__start_(Strand strand) {
		ChannelDetails[] channels = new ChannelDetails[0];
		strand.updateChannelDetails(channels);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		Object savedValue = null;
		int basicBlock;
		// Resume from the saved state when the strand was yielded earlier.
		int state = strand.resumeIndex > 0 ? ((ballerina_utils__start_Frame) strand.frames[--strand.resumeIndex]).state
				: 0;
		switch (state) {
		case 0:
		case 1:
			basicBlock = 1;
		case 2:
			basicBlock = 2;
			break;
		case 3:
			break;
		default:
			ballerina_utils__start_Frame frame = new ballerina_utils__start_Frame();
			frame._0 = savedValue;
			frame.state = state;
			strand.frames[strand.resumeIndex++] = frame;
			return;
		}
		basicBlock = 3;
	}
}
