/*
 * A Ballerina map value that stores default session settings when it is built: username and
 * password are stored as null, and autoCommitSends and autoCommitAcks are stored as true. The
 * constructor runs __init_ on a new strand. __init_ uses the resumable layout found across these
 * files. When the strand has saved frames, it first restores its locals from a
 * SessionConfiguration___init_Frame. It then runs a state switch, and if it stops early it pushes
 * a new frame.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

public class SessionConfiguration extends MapValueImpl implements MapValue {
    
    public void __init_(Strand strand)  {
        strand.updateChannelDetails(new ChannelDetails[0]);
// A cancelled strand throws here, before any default is stored.
if(strand.cancel) throw BallerinaErrors.createCancelledFutureError();
Object username = null;
Object password = null;
MapValue mapValue1 = null;
String string1 = null;
Object object2 = null;
Object object3 = null;
MapValue mapValue2 = null;
String string2 = null;
boolean flag1 = false;
MapValue mapValue3 = null;
String string3 = null;
boolean flag2 = false;
MapValue mapValue4 = null;
String string4 = null;
Object object4 = null;
// state selects the switch entry: 0 on a fresh call, otherwise the value read back from the popped
// frame.
int state = 0;
// Restore the locals of a suspended strand
if(strand.resumeIndex > 0) {
SessionConfiguration___init_Frame frame = (SessionConfiguration___init_Frame) strand.frames[--strand.resumeIndex];
username = frame._1;
password = frame._2;
mapValue1 = frame._3;
string1 = frame._4;
object2 = frame._5;
object3 = frame._6;
mapValue2 = frame._7;
string2 = frame._8;
flag1 = frame._9;
mapValue3 = frame._10;
string3 = frame._11;
flag2 = frame._12;
mapValue4 = frame._13;
string4 = frame._14;
object4 = frame._15;
state = frame.state;
}
Object object5 = null;
switch (state) {
                case 0:
			// Each store goes through MapUtils.handleMapStore on this map. Case 0 falls through
			// cases 1 and 2 to the break, so a fresh call stores all four keys and ends with state
			// 3.
			username = null;
			MapUtils.handleMapStore(this, "username", username);
			password = null;
			MapUtils.handleMapStore(this, "password", password);
			boolean autoCommitSends = true;
			MapUtils.handleMapStore(this, "autoCommitSends", autoCommitSends);
			boolean autoCommitAcks = true;
			MapUtils.handleMapStore(this, "autoCommitAcks", autoCommitAcks);
			state = 0;
			// A restored state of 1, 2 or 3 skips every store.
			case 1:
			state = 1;
			case 2:
			state = 2;
			break;
			case 3:
			break;
			// Only a restored state outside 0 to 3 reaches this branch, and it returns before
			// state is set to 3.
			default:
			{
			// Save the locals so the strand can resume here
			SessionConfiguration___init_Frame frame = new SessionConfiguration___init_Frame();
			frame._1 = username;
			frame._2 = password;
			frame._3 = mapValue1;
			frame._4 = string1;
			frame._5 = object2;
			frame._6 = object3;
			frame._7 = mapValue2;
			frame._8 = string2;
			frame._9 = flag1;
			frame._10 = mapValue3;
			frame._11 = string3;
			frame._12 = flag2;
			frame._13 = mapValue4;
			frame._14 = string4;
			frame._15 = object4;
			frame.state = state;
			strand.frames[strand.resumeIndex++] = frame;
			return;
			}
        }
state = 3;
    }

    public SessionConfiguration(BType type) {
        super(type);
        // The defaults are stored during construction by running __init_ on a strand made just for
        // this call.
        this.__init_(new Strand(new Scheduler(4, false)));
    }
}
