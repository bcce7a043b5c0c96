/*
 * Builds a map value that, on first initialization, holds sLine, eLine, sCol and eCol set to -1
 * and sourceFileName set to an empty string. The constructor passes the type to MapValueImpl and
 * then runs __init_ on a strand made with a new Scheduler(4, false). __init_ throws a
 * cancelled-future error if the strand is cancelled. It may then restore sixteen locals and a
 * state from a DiagnosticPos___init_Frame before dispatching on that state. Only state 0 writes
 * the defaults; a state outside 0 to 3 saves the locals into a new frame and returns early.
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

public class DiagnosticPos extends MapValueImpl implements MapValue
{
    public void __init_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // The cancel check comes before any local is set or any frame is popped, so a cancelled
        // strand leaves this map untouched and pops no frame.
        if (strand.cancel) throw BallerinaErrors.createCancelledFutureError();
        long sLineValue = 0L;
        MapValue sLineMap = null;
        String sLineKey = null;
        long eLineValue = 0L;
        MapValue eLineMap = null;
        String eLineKey = null;
        long sColValue = 0L;
        MapValue sColMap = null;
        String sColKey = null;
        long eColValue = 0L;
        MapValue eColMap = null;
        String eColKey = null;
        String fileNameValue = null;
        MapValue fileNameMap = null;
        String fileNameKey = null;
        Object returnValue = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            DiagnosticPos___init_Frame frame = (DiagnosticPos___init_Frame)strand.frames[--strand.resumeIndex];
            // Restore local vars
            sLineValue = frame._1;
            sLineMap = frame._2;
            sLineKey = frame._3;
            eLineValue = frame._4;
            eLineMap = frame._5;
            eLineKey = frame._6;
            sColValue = frame._7;
            sColMap = frame._8;
            sColKey = frame._9;
            eColValue = frame._10;
            eColMap = frame._11;
            eColKey = frame._12;
            fileNameValue = frame._13;
            fileNameMap = frame._14;
            fileNameKey = frame._15;
            returnValue = frame._16;
            // State is restored last; with no saved frame it stays 0, so a fresh call writes all
            // five defaults.
            state = frame.state;
        }
        Object callResult = null;
        // Switch based on the state
        switch(state) {
            case 0:
                {
                    // The writes go straight into this map through MapUtils.handleMapStore, not
                    // through the Value/Map/Key locals; each coordinate starts at -1.
                    MapUtils.handleMapStore(this, "sLine", -1L);
                    MapUtils.handleMapStore(this, "eLine", -1L);
                    MapUtils.handleMapStore(this, "sCol", -1L);
                    MapUtils.handleMapStore(this, "eCol", -1L);
                    MapUtils.handleMapStore(this, "sourceFileName", "");
                    Object pendingResult = null;
                    int block = 0;
                }

            case 1:
                {
                    int block = 1;
                }

            case 2:
                {
                    int block = 2;
                    // Ends the fall-through that began at case 0, so states 0, 1 and 2 never reach
                    // the default save path.
                    break;
                }

            case 3:
                break;

            default:
                {
                    DiagnosticPos___init_Frame frame = new DiagnosticPos___init_Frame();
                    // Save local vars
                    frame._1 = sLineValue;
                    frame._2 = sLineMap;
                    frame._3 = sLineKey;
                    frame._4 = eLineValue;
                    frame._5 = eLineMap;
                    frame._6 = eLineKey;
                    frame._7 = sColValue;
                    frame._8 = sColMap;
                    frame._9 = sColKey;
                    frame._10 = eColValue;
                    frame._11 = eColMap;
                    frame._12 = eColKey;
                    frame._13 = fileNameValue;
                    frame._14 = fileNameMap;
                    frame._15 = fileNameKey;
                    frame._16 = returnValue;
                    frame.state = state;
                    // Push to the stack and return
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int block = 3;
    }
    
    public DiagnosticPos(BType type) {
        super(type);
        __init_(new Strand(new Scheduler(4, false)));
    }
}
