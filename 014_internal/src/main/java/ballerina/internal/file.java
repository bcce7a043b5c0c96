/*
 * Builds annotation value maps for the Ballerina JVM runtime as resumable functions that run on a
 * Strand. $annot_func$0 and $annot_func$2 each build an any-typed map with one entry,
 * "ballerina/builtin:untainted" set to true. $annot_func$1 and $annot_func$3 wrap those builders
 * in function pointers, call them through the matching lambda adapter, and store the returned map
 * under "$param$.target" in a new map. Each method checks for cancellation, restores its locals
 * from strand.frames when strand.resumeIndex is positive, dispatches on a state number, and can
 * push a frame so that a yielded call continues later.
 */
package ballerina.internal;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class file {

	public static MapValue $annot_func$0(Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		// A cancelled strand stops here with a cancelled-future error, before any map is built or
		// any frame is popped.
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}

		String key = null;
		Object extra = null;
		boolean flag = false;
		int state = 0;
		// Resume from the frame saved when the strand was suspended
		if (strand.resumeIndex > 0) {
			// The index is decremented before the read, so strand.frames works as a stack and the
			// most recently pushed frame is the one restored.
			$annot_func$0Frame frame = ($annot_func$0Frame) strand.frames[--strand.resumeIndex];
			MapValue restoredMap = frame._0;
			key = frame._2;
			extra = frame._3;
			flag = frame._4;
			state = frame.state;
		}

		MapValueImpl map = null;

		// The cases fall through, so state 0 builds the map and then reaches the return in case 3.
		switch (state) {
		case 0:
			map = new MapValueImpl(new BMapType(BTypes.typeAny));
			MapUtils.handleMapStore(map, "ballerina/builtin:untainted", true);

		case 1:

		case 2:

		case 3:
			return map;

		// Any state above 3 pushes a frame and increments resumeIndex, so a later call with a
		// positive index pops this frame again.
		default:
			$annot_func$0Frame frame = new $annot_func$0Frame();
			frame._0 = map;
			frame._2 = key;
			frame._3 = extra;
			frame._4 = flag;
			frame.state = state;
			strand.frames[strand.resumeIndex++] = frame;
			return map;
		}
	}

	public static MapValue $annot_func$1(Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}

		String key = null;
		FPValue function = null;
		MapValue result = null;
		MapValueImpl map = null;
		int state = 0;
		// Resume from the frame saved when the strand was suspended
		if (strand.resumeIndex > 0) {
			$annot_func$1Frame frame = ($annot_func$1Frame) strand.frames[--strand.resumeIndex];
			map = (MapValueImpl) frame._0;
			key = frame._2;
			function = frame._3;
			result = frame._4;
			state = frame.state;
		}

		switch (state) {
		case 0:
			map = new MapValueImpl(new BMapType(BTypes.typeAny));
			key = "$param$.target";
			function = new FPValue(file::$annot_func$0$lambda$,
					new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));

		// The state is set to 1 before the call, so a frame saved after a yield resumes here with
		// the restored map and function. The call is then made again without building a new map.
		case 1:
			state = 1;
			result = (MapValue) function.apply(new Object[] { strand });
			// On a yield the switch is left with break, and the code after it saves map, key,
			// function and result. Otherwise the map returned by the call is stored under the key,
			// and control falls through to the return.
			if (strand.yield) {
				break;
			}

			MapUtils.handleMapStore(map, key, result);

		case 2:

		case 3:

		case 4:

		case 5:
			return map;

		default:
			break;
		}

		// Save the current state so the strand can resume here
		$annot_func$1Frame frame = new $annot_func$1Frame();
		frame._0 = map;
		frame._2 = key;
		frame._3 = function;
		frame._4 = result;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
		return map;
	}

	public static MapValue $annot_func$2(Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}

		String key = null;
		Object extra = null;
		boolean flag = false;
		int state = 0;
		// Resume from the frame saved when the strand was suspended
		if (strand.resumeIndex > 0) {
			$annot_func$2Frame frame = ($annot_func$2Frame) strand.frames[--strand.resumeIndex];
			MapValue restoredMap = frame._0;
			key = frame._2;
			extra = frame._3;
			flag = frame._4;
			state = frame.state;
		}

		MapValueImpl map = null;

		switch (state) {
		case 0:
			// Same steps as $annot_func$0: a fresh any-typed map receives the untainted flag as a
			// boolean true.
			map = new MapValueImpl(new BMapType(BTypes.typeAny));
			MapUtils.handleMapStore(map, "ballerina/builtin:untainted", true);

		case 1:

		case 2:

		case 3:
			return map;

		default:
			$annot_func$2Frame frame = new $annot_func$2Frame();
			frame._0 = map;
			frame._2 = key;
			frame._3 = extra;
			frame._4 = flag;
			frame.state = state;
			strand.frames[strand.resumeIndex++] = frame;
			return map;
		}
	}

	public static MapValue $annot_func$3(Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}

		String key = null;
		FPValue function = null;
		MapValue result = null;
		MapValueImpl map = null;
		int state = 0;
		// Resume from the frame saved when the strand was suspended
		if (strand.resumeIndex > 0) {
			$annot_func$3Frame frame = ($annot_func$3Frame) strand.frames[--strand.resumeIndex];
			map = (MapValueImpl) frame._0;
			key = frame._2;
			function = frame._3;
			result = frame._4;
			state = frame.state;
		}

		switch (state) {
		case 0:
			map = new MapValueImpl(new BMapType(BTypes.typeAny));
			key = "$param$.target";
			// Points at the adapter for $annot_func$2, so this result map comes from that builder
			// rather than from $annot_func$0.
			function = new FPValue(file::$annot_func$2$lambda$,
					new BFunctionType(new BType[0], new BMapType(BTypes.typeAny)));

		case 1:
			state = 1;
			result = (MapValue) function.apply(new Object[] { strand });
			if (strand.yield) {
				break;
			}

			MapUtils.handleMapStore(map, key, result);

		case 2:

		case 3:

		case 4:

		case 5:
			return map;

		default:
			break;
		}

		// Save the current state so the strand can resume here
		$annot_func$3Frame frame = new $annot_func$3Frame();
		frame._0 = map;
		frame._2 = key;
		frame._3 = function;
		frame._4 = result;
		frame.state = state;
		strand.frames[strand.resumeIndex++] = frame;
		return map;
	}

	public static Object $annot_func$0$lambda$(Object[] args) {

		// FPValue passes its arguments as an Object array. The callers here put the Strand in slot
		// 0, and the cast turns it back into the Strand the builder needs.
		Strand strand = (Strand) args[0];

		return file.$annot_func$0(strand);
	}

	public static Object $annot_func$2$lambda$(Object[] args) {

		Strand strand = (Strand) args[0];

		return file.$annot_func$2(strand);
	}
}
