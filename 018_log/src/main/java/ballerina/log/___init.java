/*
 * Starts the log module on the Ballerina JVM runtime. main starts the listeners and runs the
 * module's init function on a scheduler. It then runs the start function, and stops the listeners
 * once both have finished without a panic. Init first initializes and starts the utils module,
 * registers this class as the module's value creator and allocates the shared annotation map. Both
 * init and start check for cancellation and may pop a saved frame off the strand to choose the
 * state to resume at.
 */
package ballerina.log;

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
 * This class contains the init and start methods of the ballerina/log module.
 *
 */
public class ___init extends ValueCreator {

    /**
     * Module-wide annotation map, set to an empty map of any-typed values in state 0 of the init
     * function.
     */
    public static MapValue $annotation_data;
    public static final Object $lock$annotation_data = new Object();
    public static boolean serviceEPAvailable = false;



    /**
     * Creates a record value of the given type; this module defines none.
     *
     * @param fieldName name of the record type
     * @return never returns normally
     */
    public MapValue createRecordValue(String fieldName) {
        switch (fieldName) {
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }
    /**
     * Creates an object value of the given type; this module defines none.
     *
     * @param name name of the object type
     * @param scheduler runtime scheduler
     * @param strand current strand
     * @param fp function pointer map
     * @param args constructor arguments
     * @return never returns normally
     */
    public ObjectValue createObjectValue(String name, Scheduler scheduler, Strand strand, Map fp, Object[] args) {
        switch (name) {
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
    public static void main(String[] args) {
        // Listeners start before any module code runs and are stopped only on the normal path; a
        // panic in init or start returns before stopListeners is reached.
        LaunchUtils.startListeners(false);

        Scheduler runtimeScheduler = new Scheduler(4, false);
        // The init lambda casts args[0] to a Strand, so this one-element array is the slot the
        // scheduler passes to it.
        FutureValue initFutureValue = runtimeScheduler.scheduleConsumer(new Object[1],
                                                          new FPValue(___init::$lambda$ballerina_log__init_$, null), null);
        // Starting the scheduler runs the init function to completion; the panic is checked
        // afterwards so start is never scheduled after a failed init.
        initFutureValue.strand.scheduler.start();
        if (initFutureValue.panic != null) {
            initFutureValue.panic.printStackTrace();
            return;
        }


        FutureValue startFutureValue = runtimeScheduler.scheduleConsumer(new Object[1],
                                                          new FPValue(___init::$lambda$ballerina_log__start_$, null), null);
        // The start strand gets a 100-slot frame array, which ballerina_log__start_ indexes
        // through resumeIndex when saving or restoring a frame.
        startFutureValue.strand.frames = new Object[100];
        startFutureValue.strand.scheduler.start();
        if (startFutureValue.panic != null) {
            startFutureValue.panic.printStackTrace();
            return;
        }

        LaunchUtils.stopListeners(false);

    }
    /**
     * Adapter so the scheduler can call the init function through an FPValue that takes an Object
     * array.
     */
    public static void $lambda$ballerina_log__init_$(Object[] args) {
        ballerina_log__init_((Strand) args[0]);
    }

    public static void $lambda$ballerina_log__start_$(Object[] args) {
        ballerina_log__start_((Strand) args[0]);
    }
    public static void $createTypeInstances() {
    }


    public static void $createTypes() {
        $createTypeInstances();
    }

    /**
     * The utils module is initialized and started, types are created and the value creator is
     * registered, all before the state switch runs.
     */
    public static void ballerina_log__init_(Strand strand) {
        ballerina.utils.___init.ballerina_utils__init_(strand);
        ballerina.utils.___init.ballerina_utils__start_(strand);
        $createTypes();

        // Registers this instance under the "ballerina/log" key so the runtime can find the
        // module's record and object creators by package name.
        ValueCreator.addValueCreator("ballerina/log", new ___init());

strand.updateChannelDetails(new ChannelDetails[] {
        });
        // A cancelled strand throws a cancelled-future error before any frame is popped or any
        // state is run.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // Resume from a saved frame, if any
        int state = 0;
        // A positive resumeIndex means a frame was saved earlier; pre-decrementing pops the top
        // frame, and its state picks the switch case.
        if (strand.resumeIndex > 0) {
            ballerina_log__init_Frame initFrame = (ballerina_log__init_Frame) strand.frames[--strand.resumeIndex];

            state = initFrame.state;
        }

        Object frameValue = null;

        switch(state) {
                                    case 0:
                                        // State 0 creates the empty annotation map, then falls
                                        // through to the break shared with states 1 to 3.
                                        $annotation_data = (new MapValueImpl<>((new BMapType(
                                                BTypes.typeAny))));
                                    case 1:
                                    case 2:
                                    case 3:
                                        break;
                                    default:
                                        // Unknown state: save the frame so the strand can resume later
                                        ballerina_log__init_Frame frame = new ballerina_log__init_Frame();
                                        frame._0 = frameValue;
                                        frame.state = state;
                                        // Pushes the frame at the current resumeIndex and then
                                        // increments it, the reverse of the pop at the top of the
                                        // method.
                                        strand.frames[strand.resumeIndex++] = frame;
                                        return;
                        }
                        
    }

    /**
     * After the cancellation check and the optional frame pop, states 0 to 3 only break, so start
     * does no further work.
     */
    public static void ballerina_log__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {
        });
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }

        // Resume from a saved frame, if any
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_log__start_Frame startFrame = (ballerina_log__start_Frame) strand.frames[--strand.resumeIndex];

            state = startFrame.state;
        }

        Object frameValue = null;

        switch(state) {
                           case 0:
                        case 1:
                        case 2:
                        case 3:
                            break;
                        default:
                            // Unknown state: save the frame so the strand can resume later
                            ballerina_log__start_Frame frame = new ballerina_log__start_Frame();
                            frame._0 = frameValue;
                            frame.state = state;
                            strand.frames[strand.resumeIndex++] = frame;
                            return;

            }

    }
}
