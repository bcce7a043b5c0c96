/*
 * Builds the four record types of the module, registers an instance of this class as the value
 * creator under the name "ballerina/runtime", and runs the init and start phases. Type creation
 * has two phases. $createTypeInstances allocates every BRecordType first, and the populate methods
 * then fill in the fields. This lets InvocationContext's fields point at the Principal and
 * AuthenticationContext types before those two are populated. createRecordValue builds records
 * from these static types, so $createTypes must run before any record is made. main schedules
 * init, runs the scheduler and stops if it panicked, then repeats the same steps for start.
 */
package ballerina.runtime;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.types.BArrayType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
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
 * Module initializer for module ballerina/runtime.
 */
public class ___init extends ValueCreator {

    /**
     * These fields stay null until $createTypeInstances runs, and createRecordValue reads them.
     */
    public static BType $type$CallStackElement;
    public static BType $type$InvocationContext;
    public static BType $type$AuthenticationContext;
    public static BType $type$Principal;
 /**
  * Maps a record name to its class and static type. For example, "Principal" returns new
  * Principal($type$Principal). Any name not listed falls out of the switch to the
  * BLangRuntimeException below.
  */
 public  MapValue createRecordValue(String typeName) {
        switch (typeName) {
            case "AuthenticationContext":
                return new AuthenticationContext($type$AuthenticationContext);
            case "InvocationContext":
                return new InvocationContext($type$InvocationContext);
            case "Principal":
                return new Principal($type$Principal);
            case "CallStackElement":
                return new CallStackElement($type$CallStackElement);
            default :
            break;
        }
        throw new BLangRuntimeException("No such field or method: " +typeName);
    }
 /**
  * The switch has only a default branch, so every call ends in the BLangRuntimeException.
  */
 public  ObjectValue createObjectValue(String typeName, Scheduler scheduler, Strand strand, Map fields, Object[] args) {
        switch (typeName) {
            default :
            break;
        }
        throw new BLangRuntimeException("No such field or method: " +typeName);
    }
    /**
     * Set to a new map of any in state 0 of ballerina_runtime__init_, then passed to
     * processAnnotations for each record type.
     */
    public static MapValue $annotation_data;
    public static final Object $lock$annotation_data = new Object();
    public static boolean serviceEPAvailable = false;
    public static void main( String[] args){
        LaunchUtils.startListeners(false);
        Scheduler scheduler = new Scheduler(4, false);
        // The lambda reads slot 0 of the one-slot args array as its Strand, so the scheduler has
        // to fill that slot before it invokes the function.
        FutureValue initVal = scheduler.scheduleConsumer(new Object[1], new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_runtime__init_$, null), null);
        initVal.strand.scheduler.start();
        // A panic from init prints its stack trace and returns, so the start phase and
        // stopListeners are both skipped.
        if (initVal.panic != null) {
            initVal.panic.printStackTrace();
            return;
        }
        FutureValue startVal = scheduler.scheduleConsumer(new Object[1], new FPValue((Consumer<Object[]>) ___init::$lambda$ballerina_runtime__start_$, null), null);
        // The start strand gets a 100-slot frames array before the scheduler runs, giving room for
        // pushes through frames[resumeIndex++].
        startVal.strand.frames = new Object[100];
        startVal.strand.scheduler.start();
        if (startVal.panic != null) {
            startVal.panic.printStackTrace();
            return;
        }
        // Reached only when neither phase panicked.
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapts the Consumer<Object[]> shape to the typed function: slot 0 carries the Strand.
     */
    public static void $lambda$ballerina_runtime__init_$(Object[] args) {
        ballerina_runtime__init_((Strand) args[0]);
    }

    public static void $lambda$ballerina_runtime__start_$(Object[] args) {
        ballerina_runtime__start_((Strand) args[0]);
    }

    public static void $createTypeInstances(){
        // Each type is created without fields, so the populate methods can refer to any of the
        // four regardless of the order they run in.
        $type$CallStackElement = new BRecordType("CallStackElement", new BPackage("ballerina", "runtime", ""), 1, true);
        $type$InvocationContext = new BRecordType("InvocationContext", new BPackage("ballerina", "runtime", ""), 1, true);
        $type$AuthenticationContext = new BRecordType("AuthenticationContext", new BPackage("ballerina", "runtime", ""), 1, true);
        $type$Principal = new BRecordType("Principal", new BPackage("ballerina", "runtime", ""), 1, true);
    }
    public static void $populate$type$CallStackElement(){
        BRecordType type = ((BRecordType)$type$CallStackElement);
        // LinkedHashMap keeps insertion order, so the fields are described as callableName,
        // moduleName, fileName, lineNumber.
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("callableName", new BField(BTypes.typeString, "callableName", 257));
        fields.put("moduleName", new BField(BTypes.typeString, "moduleName", 257));
        fields.put("fileName", new BField(BTypes.typeString, "fileName", 257));
        fields.put("lineNumber", new BField(BTypes.typeInt, "lineNumber", 257));
        type.setFields(fields);
        type.restFieldType = null;
    }
    public static void $populate$type$InvocationContext(){
        BRecordType type = ((BRecordType)$type$InvocationContext);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("id", new BField(BTypes.typeString, "id", 257));
        // These two fields take the record types themselves as their types, so this method needs
        // $createTypeInstances to have run first. They use a different flag value from the 257 on
        // the other fields.
        fields.put("principal", new BField($type$Principal, "principal", 8193));
        fields.put("authenticationContext", new BField($type$AuthenticationContext, "authenticationContext", 8193));
        // attributes, like Principal's claims, is a map whose values have type any.
        fields.put("attributes", new BField(new BMapType(BTypes.typeAny), "attributes", 257));
        type.setFields(fields);
        type.restFieldType = null;
    }
    public static void $populate$type$AuthenticationContext(){
        BRecordType type = ((BRecordType)$type$AuthenticationContext);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("scheme", new BField(BTypes.typeString, "scheme", 257));
        fields.put("authToken", new BField(BTypes.typeString, "authToken", 257));
        type.setFields(fields);
        type.restFieldType = null;
    }
    public static void $populate$type$Principal(){
        BRecordType type = ((BRecordType)$type$Principal);
        Map<String, BField> fields = new LinkedHashMap<>();
        fields.put("userId", new BField(BTypes.typeString, "userId", 257));
        fields.put("username", new BField(BTypes.typeString, "username", 257));
        fields.put("claims", new BField(new BMapType(BTypes.typeAny), "claims", 257));
        // -1: open-ended array size
        fields.put("scopes", new BField(new BArrayType(BTypes.typeString, -1), "scopes", 257));
        type.setFields(fields);
        type.restFieldType = null;
    }

    /**
     * The order is required: a populate method called before $createTypeInstances would cast a
     * null field and call setFields on null, which throws NullPointerException.
     */
    public static void $createTypes(){
        $createTypeInstances();
        $populate$type$CallStackElement();
        $populate$type$InvocationContext();
        $populate$type$AuthenticationContext();
        $populate$type$Principal();
    }

    /**
     * Runs ballerina/utils init and then start on this same strand before any type of this module
     * exists.
     */
    public static void ballerina_runtime__init_(Strand strand){
        ballerina.utils.___init.ballerina_utils__init_(strand);
        ballerina.utils.___init.ballerina_utils__start_(strand);
        // Types are built before addValueCreator registers this creator, so records made through
        // the registered creator get populated types.
        $createTypes();
        addValueCreator("ballerina/runtime", new ___init());
            Object resumeVal = null;
            int resumeState = 0;
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            // On a resume only the state is read back from the frame; resumeVal stays null.
            if (strand.resumeIndex > 0) {
                ballerina_runtime__init_Frame frame = (ballerina_runtime__init_Frame)strand.frames[--strand.resumeIndex];
                resumeState = frame.state;
            }

        
            
            
            switch (resumeState) {
                case 0:
                    // Each pass through state 0 replaces any earlier annotation map with a new
                    // empty one.
                    $annotation_data = new MapValueImpl(new BMapType(BTypes.typeAny));
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                default:
                    ballerina_runtime__init_Frame frame = new ballerina_runtime__init_Frame();
                    frame._0 = resumeVal;
                    frame.state = resumeState;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
            }
            // These calls follow the switch, so they run for states 0 to 3 but not after the
            // default branch has returned.
            AnnotationUtils.processAnnotations($annotation_data, $type$CallStackElement);
            AnnotationUtils.processAnnotations($annotation_data, $type$InvocationContext);
            AnnotationUtils.processAnnotations($annotation_data, $type$AuthenticationContext);
            AnnotationUtils.processAnnotations($annotation_data, $type$Principal);
        
    }
    /**
     * The start phase keeps the same cancellation check and resume dispatch as init, but does no
     * work in any state.
     */
    public static void ballerina_runtime__start_(Strand strand){
        Object resumeVal = null;
            int resumeState = 0;
            strand.updateChannelDetails(new ChannelDetails[0]);
            if (strand.cancel) {
                throw BallerinaErrors.createCancelledFutureError();
            }
            if (strand.resumeIndex > 0) {
                ballerina_runtime__start_Frame frame = (ballerina_runtime__start_Frame)strand.frames[--strand.resumeIndex];
                resumeState = frame.state;
            }

        
            
            
            switch (resumeState) {
                case 0:
                    
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                default:
                    ballerina_runtime__start_Frame frame = new ballerina_runtime__start_Frame();
                    frame._0 = resumeVal;
                    frame.state = resumeState;
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
            }
        
    }
}
