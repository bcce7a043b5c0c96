/*
 * Registers the ballerina/config module and runs its initialization. main starts listeners and
 * schedules ballerina_config__init_ on a strand. Only if that strand did not panic does it
 * schedule ballerina_config__start_ on a second strand with a 100-slot frame stack, and it stops
 * listeners only after both finish without a panic. ballerina_config__init_ first initializes and
 * starts the system and utils modules, then registers an instance of this class under
 * "ballerina/config" and passes the module's annotation map to AnnotationUtils with a union of six
 * single-value finite types. Both entry methods resume the same way: the state in a saved frame
 * picks the switch case to continue from.
 */
package ballerina.config;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

public class ___init extends ValueCreator {
    
    /**
     * Every name ends in the exception, since the switch holds only a default case; for example
     * "Foo" produces "No such field or method: Foo".
     */
    public MapValue createRecordValue(String name) {
        switch (name) {
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    /**
     * Works the same way as createRecordValue: the scheduler, strand, properties and args are not
     * read, and any name throws.
     */
    public ObjectValue createObjectValue(String name, Scheduler scheduler, Strand strand,
            Map<String, Object> properties, Object[] args) {
        switch (name) {
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    
    
    /**
     * Public static module value, paired by name with the final lock object declared after it; the
     * same pairing holds for INT through $annotation_data.
     */
    public static Object STRING;
    
    public static final Object $lockSTRING = new Object();
    
    public static Object INT;
    
    public static final Object $lockINT = new Object();
    
    public static Object FLOAT;
    
    public static final Object $lockFLOAT = new Object();
    
    public static Object BOOLEAN;
    
    public static final Object $lockBOOLEAN = new Object();
    
    public static Object MAP;
    
    public static final Object $lockMAP = new Object();
    
    public static Object ARRAY;
    
    public static final Object $lockARRAY = new Object();
    
    /**
     * Set to a new empty map<any> in case 0 of ballerina_config__init_ and read back later in that
     * method; it stays null until init runs.
     */
    public static MapValue $annotation_data;
    
    public static final Object $lock$annotation_data = new Object();
    

    public static void main(String[] args) {
        LaunchUtils.startListeners(false);
        Scheduler scheduler = new Scheduler(4, false);
        FutureValue future;
        // The one-element array leaves a slot for params[0], which the lambda casts to Strand.
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_config__init_$, null), null);
        future.strand.scheduler.start();
        // The panic is read after start() returns, and a panic prints its trace and ends main
        // before the start phase is scheduled.
        if (future.panic != null) {
            future.panic.printStackTrace();
            return;
        }
        
        future = scheduler.scheduleConsumer(new Object[1],
                new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_config__start_$, null), null);
        // Gives the start strand room for 100 saved frames, the array that resumeIndex indexes
        // when a function yields.
        future.strand.frames = new Object[100];
        future.strand.scheduler.start();
        if (future.panic != null) {
            future.panic.printStackTrace();
            return;
        }
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapts the scheduler's Object[] call shape to the typed init method; params[0] must hold a
     * Strand or the cast fails.
     */
    public static void $lambda$ballerina_config__init_$(Object[] params) {
        ballerina_config__init_((Strand) params[0]);
    }

    public static void $lambda$ballerina_config__start_$(Object[] params) {
        ballerina_config__start_((Strand) params[0]);
    }

    public static void $createTypeInstances() {
        
    }

    public static void $createTypes() {
        // $createTypeInstances has an empty body, so this call adds no types.
        $createTypeInstances();
    }

    public static void ballerina_config__init_(Strand strand) {
        // system and utils each get init and then start, before this module builds its types or
        // registers itself.
        ballerina.system.___init.ballerina_system__init_(strand);
        ballerina.system.___init.ballerina_system__start_(strand);
        ballerina.utils.___init.ballerina_utils__init_(strand);
        ballerina.utils.___init.ballerina_utils__start_(strand);
        $createTypes();
        // Registers this instance under the module key "ballerina/config".
        ValueCreator.addValueCreator("ballerina/config", new ___init());
strand.updateChannelDetails(new ChannelDetails[0]);
// A cancelled strand stops here with a cancelled-future error, before any module state is built.
if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
int state = 0;
// resume from the frame saved when the strand yielded
if (strand.resumeIndex > 0) {
            // Pops the most recent frame: resumeIndex is decremented first and then used as the
            // index, which mirrors the push in the default case.
            ballerina_config__init_Frame frame = (ballerina_config__init_Frame)
                    strand.frames[--strand.resumeIndex];
            Object savedValue =  frame._0;
            state =  frame.state;
        }
// A fresh call runs with state 0. It creates the map and falls through case 1 into the break in
// case 2, then goes on to annotation processing. A resumed state of 1, 2 or 3 skips the map
// creation, and any other state saves a new frame and returns without processing.
switch (state) {
            case 0 : {
$annotation_data = new MapValueImpl<>(
        new BMapType(BTypes.typeAny));
            }
            case 1 : {
            }
            case 2 : {
                break;
            }
            case 3 : {
                break;
            }
            default: {
ballerina_config__init_Frame frame = new ballerina_config__init_Frame();
frame._0 =  null;
frame.state =  state;
                // Post-increment stores the frame at the current top and then raises resumeIndex,
                // so the next resume pops this frame.
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
// The cast relies on $annotation_data having been set in case 0 of this call or an earlier one.
MapValue annotations = (MapValue) $annotation_data;
// Six slots, one per finite member below: index i holds a type whose only value is the matching
// name, in the order STRING, INT, FLOAT, BOOLEAN, MAP, ARRAY.
BType[] memberTypes = new BType[(int) 6];
Set valueSet = new LinkedHashSet();
valueSet.add("STRING");
memberTypes[(int) 0] = new BFiniteType("$anonType$0", valueSet);
// Each member gets a new set, so every finite type is built from a set holding exactly one value.
valueSet = new LinkedHashSet();
valueSet.add("INT");
memberTypes[(int) 1] = new BFiniteType("$anonType$1", valueSet);
valueSet = new LinkedHashSet();
valueSet.add("FLOAT");
memberTypes[(int) 2] = new BFiniteType("$anonType$2", valueSet);
valueSet = new LinkedHashSet();
valueSet.add("BOOLEAN");
memberTypes[(int) 3] = new BFiniteType("$anonType$3", valueSet);
valueSet = new LinkedHashSet();
valueSet.add("MAP");
memberTypes[(int) 4] = new BFiniteType("$anonType$4", valueSet);
valueSet = new LinkedHashSet();
valueSet.add("ARRAY");
memberTypes[(int) 5] = new BFiniteType("$anonType$5", valueSet);

// On a fresh run the map passed here is the empty one created in case 0.
AnnotationUtils.processAnnotations(annotations, new BUnionType(
        memberTypes));
    }

    /**
     * Uses the same cancel check and frame resume as ballerina_config__init_ but does no work in
     * any case: state 0 falls through to the break in case 2 and returns, states 1 to 3 also
     * return, and any other state pushes a ballerina_config__start_Frame.
     */
    public static void ballerina_config__start_(Strand strand) {
strand.updateChannelDetails(new ChannelDetails[0]);
if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
int state = 0;
// resume from the frame saved when the strand yielded
if (strand.resumeIndex > 0) {
            ballerina_config__start_Frame frame = (ballerina_config__start_Frame)
                    strand.frames[--strand.resumeIndex];
            Object savedValue =  frame._0;
            state =  frame.state;
        }
switch (state) {
            case 0 : {
            }
            case 1 : {
            }
            case 2 : {
                break;
            }
            case 3 : {
                break;
            }
            default: {
ballerina_config__start_Frame frame = new ballerina_config__start_Frame();
frame._0 =  null;
frame.state =  state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }
    public static boolean serviceEPAvailable    = false;
}
