/*
 * Creates a map value of the given type and fills it with default entries: empty strings for org,
 * name, modVersion and sourceFilename, and false for isUnnamed. The constructor runs the init
 * state machine on its own new scheduler and strand before returning. Fifteen locals plus the task
 * id can be parked in a frame and read back when the strand resumes.
 */
package ballerina.bir;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class ModuleID extends MapValueImpl implements MapValue {


public void __init_(Strand strand) {
		strand.updateChannelDetails(new ChannelDetails[0]);
		// A cancelled strand throws here, before any default entry is written, so the map is left
		// without these keys.
		if (strand.cancel) {
			throw BallerinaErrors.createCancelledFutureError();
		}
		 String orgValue = null; MapValue orgMap = null; String orgKey = null; String nameValue = null; MapValue nameMap = null; String nameKey = null; String versionValue = null; MapValue versionMap = null; String versionKey = null; boolean unnamedValue = false; MapValue unnamedMap = null; String unnamedKey = null; String fileNameValue = null; MapValue fileNameMap = null; String fileNameKey = null; Object $taskId = null; int state = 0; if (strand.resumeIndex > 0) {
			// resume from the frame saved when the strand was suspended
			ModuleID___init_Frame frame = (ModuleID___init_Frame) strand.frames[--strand.resumeIndex];
			// Frame fields _1 to _16 map one-to-one onto the locals in declaration order. The save
			// path in the default case must use the same numbering, or a resumed strand gets
			// crossed values.
			orgValue = frame._1;
			orgMap = frame._2;
			orgKey = frame._3;
			nameValue = frame._4;
			nameMap = frame._5;
			nameKey = frame._6;
			versionValue = frame._7;
			versionMap = frame._8;
			versionKey = frame._9;
			unnamedValue = frame._10;
			unnamedMap = frame._11;
			unnamedKey = frame._12;
			fileNameValue = frame._13;
			fileNameMap = frame._14;
			fileNameKey = frame._15;
			$taskId = frame._16;
			state = frame.state;
		} Object throwable = null;while (true) {
			switch (state) {
				case 0:
					 $taskId = null;
					 // default field values
					 MapUtils.handleMapStore(this, "org", "");
					 MapUtils.handleMapStore(this, "name", "");
					 MapUtils.handleMapStore(this, "modVersion", "");
					 MapUtils.handleMapStore(this, "isUnnamed", false);
					 MapUtils.handleMapStore(this, "sourceFilename", "");
					 // No stores follow this point. A strand resumed at state 1 or later skips the
					 // defaults, so they are written only when execution starts at state 0.
					 state = 1;
				case 1:
					 state = 2;
				case 2:
					 state = 3;
				case 3:
					 return;
				default:
					ModuleID___init_Frame frame = new ModuleID___init_Frame();
					frame._1 = orgValue;
					frame._2 = orgMap;
					frame._3 = orgKey;
					frame._4 = nameValue;
					frame._5 = nameMap;
					frame._6 = nameKey;
					frame._7 = versionValue;
					frame._8 = versionMap;
					frame._9 = versionKey;
					frame._10 = unnamedValue;
					frame._11 = unnamedMap;
					frame._12 = unnamedKey;
					frame._13 = fileNameValue;
					frame._14 = fileNameMap;
					frame._15 = fileNameKey;
					frame._16 = $taskId;
					frame.state = state;
					strand.frames[strand.resumeIndex++] = frame;
					return;
			}
		}

	}

	public ModuleID(BType type) {
		super(type);
		Scheduler scheduler = new Scheduler(4, false); Strand strand = new Strand(scheduler);
		__init_(strand);
	}

}
