/*
 * Runs the math module's startup. main schedules the module init function and then the start
 * function on one scheduler, and runs the start phase only if init finished without a panic. Init
 * first initialises and starts the utils module, builds this module's types, registers an instance
 * of this class as the value creator for "ballerina/math", and creates the annotation map. Both
 * module functions can be re-entered on a strand: they pop a saved frame to learn their resume
 * state, and they push a new frame when the state is unknown.
 */
package ballerina.math;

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

/**
 * Also acts as the module's ValueCreator, but both factory switches hold only a default branch, so
 * every type name raises a BLangRuntimeException.
 */
public class ___init extends ValueCreator {

    /**
     * Module-level PI value, paired with the $lockPI monitor object beside it; E and the
     * annotation map follow the same pattern.
     */
    public static Object PI;
    public static final Object $lockPI = new Object();
    
    public static Object E;
    public static final Object $lockE = new Object();
    
    public static MapValue $annotation_data;
    public static final Object $lock$annotation_data = new Object();

    public static boolean serviceEPAvailable = false;

    @Override
    public MapValue createRecordValue(String typeName) {
        switch (typeName.hashCode()) {
        default:
            throw new BLangRuntimeException("No such field or method: " + typeName);
        }
    }

    @Override
    public ObjectValue createObjectValue(String typeName, Scheduler scheduler, Strand parent, Map properties, Object[] values) {
        switch (typeName.hashCode()) {
        default:
            throw new BLangRuntimeException("No such field or method: " + typeName);
        }
    }

    
    /**
     * Starts the listeners, then runs init and start in sequence. Start is scheduled only after
     * init's scheduler run returns and its future reports no panic.
     */
    public static void main(String[] args) {
        LaunchUtils.startListeners(false);
        Scheduler scheduler2 = new Scheduler(4, false);
        // The lambdas read their strand from args[0], so each call is scheduled with a one-slot
        // argument array.
        FutureValue future_init = scheduler2.scheduleConsumer(new Object[1], new FPValue<Object[], Object>(___init::$lambda$ballerina_math__init_$, null), null);
        future_init.strand.scheduler.start();
        if (future_init.panic != null) {
            future_init.panic.printStackTrace();
        } else {FutureValue future_start = scheduler2.scheduleConsumer(new Object[1], new FPValue<Object[], Object>(___init::$lambda$ballerina_math__start_$, null), null);
            // Gives the start strand a 100-slot frame stack, which the start function's resume
            // logic indexes through resumeIndex.
            future_start.strand.frames = new Object[100];
            future_start.strand.scheduler.start();
            if (future_start.panic != null) {
                future_start.panic.printStackTrace();
            } else {
                // Listeners are stopped only on the success path; a panic in either phase prints
                // its stack trace and skips stopListeners.
                LaunchUtils.stopListeners(false);
            }
        
            }
        }
    public static void $lambda$ballerina_math__init_$(Object[] args) {
        Strand strand = (Strand) args[0];
        ___init.ballerina_math__init_(strand);
    }

    public static void $lambda$ballerina_math__start_$(Object[] args) {
        Strand strand = (Strand) args[0];
        ___init.ballerina_math__start_(strand);
    }

    public static void $createTypeInstances() {
        
    }

    public static void $createTypes() {
        $createTypeInstances();
        
    }
         
    /**
     * Dependencies go first: utils is fully initialised and started before this module's types and
     * value creator are set up.
     */
    public static void ballerina_math__init_(Strand strand) {
        ballerina.utils.___init.ballerina_utils__init_(strand);
        ballerina.utils.___init.ballerina_utils__start_(strand);
        ___init.$createTypes();
        ValueCreator.addValueCreator("ballerina/math", new ___init());
        strand.updateChannelDetails(new ChannelDetails[]{});
        // A cancelled strand stops here with a cancelled-future error, before any resume frame is
        // popped.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        Object tmp_0_1_ = null;
        int initState = 0;
        // A positive resumeIndex means an earlier suspended run saved a frame; popping it restores
        // the state so the switch can skip finished steps.
        if (strand.resumeIndex > 0) {
            ballerina_math__init_Frame frame_1 = (ballerina_math__init_Frame) strand.frames[--strand.resumeIndex];
            tmp_0_1_ = frame_1._0;
            initState = frame_1.state;
        }

        // Cases 0 to 3 fall through to the shared return, so state 0 creates the annotation map
        // and later states return directly. Only an unexpected state reaches default, which pushes
        // a frame carrying that state.
        switch (initState) {
        case 0:// TypeInit statement 
            $annotation_data = new MapValueImpl(new BMapType(BTypes.typeAny));

        case 1: 

        case 2:
            
        case 3: 
            // End Module init function
              
            return;
        default:
            ballerina_math__init_Frame frame_0 = new ballerina_math__init_Frame();
            frame_0._0 = tmp_0_1_;
            frame_0.state = initState;
            strand.frames[strand.resumeIndex++] = frame_0;
            return;
        }
    }

    /**
     * Uses the same resume skeleton as the init function, but every known state simply returns, so
     * start does no module work.
     */
    public static void ballerina_math__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[]{});
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        
        Object tmp_0_1_ = null;
        int startState = 0;
        if (strand.resumeIndex > 0) {
            ballerina_math__start_Frame frame_1 = (ballerina_math__start_Frame) strand.frames[--strand.resumeIndex];
            tmp_0_1_ = frame_1._0;
            startState = frame_1.state;
        }

        switch (startState) {
        case 0:

        case 1: 

        case 2:
            
        case 3: 
            // End Module start function
              
            return;
        default:
            ballerina_math__start_Frame frame_0 = new ballerina_math__start_Frame();
            frame_0._0 = tmp_0_1_;
            frame_0.state = startState;
            strand.frames[strand.resumeIndex++] = frame_0;
            return;
        }
    }

}
