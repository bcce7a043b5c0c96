/*
 * Sets up ballerina/encoding: builds runtime type objects for the Detail record and the
 * EncodingError error type, and registers a value creator so records can be made by name. It also
 * provides the program entry point. main schedules the module's init function and then its start
 * function on one scheduler, and stops after printing the stack trace if either panics. Init first
 * runs the utils module's init and start, then builds the types in two phases and registers the
 * creator. It then creates the annotation map and processes annotations for both types.
 */
package ballerina.encoding;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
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

/**
 * Module initialisation and value creator of ballerina/encoding.
 */
public class ___init extends ValueCreator {
    
    
    /**
     * Both stay null until $createTypes runs during module init; createRecordValue passes
     * $type$Detail into each new Detail.
     */
    public static BType $type$Detail;
    public static BType $type$EncodingError;
    
    public static Object ENCODING_ERROR;
    public static final Object $lockENCODING_ERROR = new Object();
    
    /**
     * Created in state 0 of the module init and then read by processAnnotations for both types.
     */
    public static MapValue $annotation_data;
    public static final Object $lock$annotation_data = new Object();
    
    public static boolean serviceEPAvailable = (boolean) false;
    
    /**
     * Only the name "Detail" is recognised; any other name throws BLangRuntimeException, and a
     * null name makes the string switch throw NullPointerException.
     */
    public MapValue createRecordValue(String typeName) {
        switch (typeName) {
            case "Detail":
                return new Detail($type$Detail);
            default:
                break;
        }
        throw new BLangRuntimeException("No such field or method: " + typeName);
    }
    
    /**
     * The switch has only a default branch, so every object type name ends in
     * BLangRuntimeException.
     */
    public ObjectValue createObjectValue(String typeName, Scheduler scheduler, Strand strand, Map<String, Object> valueHolder, Object[] methodOrder) {
        switch (typeName.hashCode()) {
            default:
                throw new BLangRuntimeException("No such field or method: " + typeName);
        }
    }
    
    public static void main(String[] args) {
        LaunchUtils.startListeners(false);
        Scheduler schedulerA = new Scheduler(4, false);
        // The lambda casts element 0 of this one-element array to Strand, so the strand must sit
        // in that slot when the function runs.
        FutureValue __init_V = schedulerA.scheduleConsumer(new Object[1], new FPValue(___init::$lambda$ballerina_encoding__init_$, null), null);
        __init_V.strand.scheduler.start();
        // If init panics, main returns before scheduling start and without stopping the listeners.
        if (__init_V.panic != null) {
            __init_V.panic.printStackTrace();
            return;
        }
        FutureValue __start_V = schedulerA.scheduleConsumer(new Object[1], new FPValue(___init::$lambda$ballerina_encoding__start_$, null), null);
        // Only the start strand gets a frame stack here, with 100 slots for saved resumable
        // frames.
        __start_V.strand.frames = new Object[100];
        __start_V.strand.scheduler.start();
        if (__start_V.panic != null) {
            __start_V.panic.printStackTrace();
            return;
        }
        LaunchUtils.stopListeners(false);
    }
    
    /**
     * These adapters unpack the strand from the argument array so the init and start functions fit
     * the FPValue callback shape.
     */
    public static void $lambda$ballerina_encoding__init_$(Object[] strand) {
        ballerina_encoding__init_((Strand) strand[0]);
    }
    
    public static void $lambda$ballerina_encoding__start_$(Object[] strand) {
        ballerina_encoding__start_((Strand) strand[0]);
    }
    
    /**
     * Detail is created with no fields yet, so EncodingError can refer to it before it is filled
     * in. EncodingError's reason type is a finite type holding the single name
     * "{ballerina/encoding}EncodingError".
     */
    public static void $createTypeInstances() {
        $type$Detail = new BRecordType("Detail", new BPackage("ballerina", "encoding", ""), (int)(long)0x0L, false);
        BPackage packageForENCODING_ERROR$anonType$0 = new BPackage("ballerina", "encoding", "");
        Set<String> errorNamesForENCODING_ERROR$anonType$0 = new LinkedHashSet<>();
        errorNamesForENCODING_ERROR$anonType$0.add("{ballerina/encoding}EncodingError");
        $type$EncodingError = new BErrorType("EncodingError", packageForENCODING_ERROR$anonType$0, new BFiniteType("$anonType$0", errorNamesForENCODING_ERROR$anonType$0));
    }
    
    public static void $populate$type$Detail() {
        BRecordType typeDetail = ((BRecordType) $type$Detail);
        // A LinkedHashMap keeps the fields in insertion order, message then cause.
        Map<String, BField> fieldsDetail = new LinkedHashMap<>();
        {
            BField fieldDetailmessage = new BField(BTypes.typeString, "message", (int)(long)0x101L);
            fieldsDetail.put("message", fieldDetailmessage);
        }
        {
            BField fieldDetailcause = new BField(BTypes.typeError, "cause", (int)(long)0x2001L);
            fieldsDetail.put("cause", fieldDetailcause);
        }
        typeDetail.setFields(fieldsDetail);
        // Fields beyond message and cause may hold any anydata or error value, through this
        // two-member union rest type.
        BType memberTypesDetailRest[]=new BType[(int)(long)0x2L];
        memberTypesDetailRest[(int)(long)0x0L] = BTypes.typeAnydata;
        memberTypesDetailRest[(int)(long)0x1L] = BTypes.typeError;
        typeDetail.restFieldType = new BUnionType(memberTypesDetailRest);
    }
    
    public static void $populate$type$EncodingError() {
        ((BErrorType) $type$EncodingError).setDetailType($type$Detail);
    }
    
    /**
     * Instances must exist before populating, because $populate$type$EncodingError sets
     * $type$Detail as the detail type and $populate$type$Detail casts it to BRecordType.
     */
    public static void $createTypes() {
        $createTypeInstances();
        $populate$type$Detail();
        $populate$type$EncodingError();
    }
    
    public static void ballerina_encoding__init_(Strand strand) {
        // The utils module is initialized and started on this same strand before any encoding type
        // is created.
        ballerina.utils.___init.ballerina_utils__init_(strand);
        ballerina.utils.___init.ballerina_utils__start_(strand);
        $createTypes();
        // Registration comes after $createTypes, so createRecordValue never hands a null type to
        // Detail.
        ValueCreator.addValueCreator("ballerina/encoding", new ___init());
        strand.updateChannelDetails(new ChannelDetails[] {  });
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int _state = 0;
        if (strand.resumeIndex > 0) {
            // Resumption pops the saved frame and restores only its state.
            ballerina_encoding__init_Frame _frame = (ballerina_encoding__init_Frame) strand.frames[--strand.resumeIndex];
            _state = _frame.state;
        }
        Object _$__tmp_0 = null;
        Object _var$type$Detail = null;
        switch (_state) {
            case 0:
                // A fresh map of any-typed values is created only on a first run from state 0;
                // resuming at state 1 or later keeps the existing map.
                $annotation_data = new MapValueImpl(new BMapType(BTypes.typeAny));
                _var$type$Detail = null;
            case 1:
                _state = 1;
            case 2:
                _state = 2;
                break;
            case 3:
                break;
            default: {
                // unknown state: keep the frame so the strand can resume later
                ballerina_encoding__init_Frame _frame = new ballerina_encoding__init_Frame();
                _frame._0 = _$__tmp_0;
                _frame.state = _state;
                strand.frames[strand.resumeIndex++] = _frame;
                return;
            }
        }
        _state = 3;
        // Annotation processing runs only when the switch breaks out; the saving branch returns
        // before reaching it.
        AnnotationUtils.processAnnotations($annotation_data, $type$Detail);
        AnnotationUtils.processAnnotations($annotation_data, $type$EncodingError);
    }
    
    /**
     * Start follows the same resumable pattern as init but has no module work, so it only advances
     * its state to 3.
     */
    public static void ballerina_encoding__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[] {  });
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int _state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_encoding__start_Frame _frame = (ballerina_encoding__start_Frame) strand.frames[--strand.resumeIndex];
            _state = _frame.state;
        }
        Object _$__tmp_0 = null;
        Object _var$type$Detail = null;
        switch (_state) {
            case 0:
                _var$type$Detail = null;
            case 1:
                _state = 1;
            case 2:
                _state = 2;
                break;
            case 3:
                break;
            default: {
                // unknown state: keep the frame so the strand can resume later
                ballerina_encoding__start_Frame _frame = new ballerina_encoding__start_Frame();
                _frame._0 = _$__tmp_0;
                _frame.state = _state;
                strand.frames[strand.resumeIndex++] = _frame;
                return;
            }
        }
        _state = 3;
    }
}
