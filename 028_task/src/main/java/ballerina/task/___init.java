/*
 * Builds the runtime type descriptors for the task module's records, objects and error types,
 * registers a factory that creates those records and objects by name, and provides the module's
 * init and start entry points. main runs init and then start on one scheduler, and it stops at the
 * first phase that panics. Init first initialises and starts the utils module. It then builds and
 * fills every type descriptor, registers this class as the module's value creator, creates the
 * annotation map and processes annotations for each type. The descriptors live in static fields,
 * so $createTypes must run before the factory methods or annotation processing read them.
 */
package ballerina.task;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.ballerinalang.jvm.AnnotationUtils;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.launch.LaunchUtils;
import org.ballerinalang.jvm.types.AttachedFunction;
import org.ballerinalang.jvm.types.BErrorType;
import org.ballerinalang.jvm.types.BField;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BFunctionType;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BPackage;
import org.ballerinalang.jvm.types.BRecordType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * An instance of this class is registered under "ballerina/task" during init, and the runtime then
 * uses it to build this module's records and objects from their type names.
 */
public class ___init extends org.ballerinalang.jvm.values.ValueCreator {
    /**
     * Every type field below stays null until $createTypeInstances assigns it, and each one is
     * completed only by its matching populate method.
     */
    public static BType $type$TimerConfiguration=null;
    public static BType $type$AppointmentConfiguration=null;
    public static BType $type$AppointmentData=null;
    public static BType $type$Listener=null;
    public static BType $type$Scheduler=null;
    public static BType $type$Detail=null;
    public static BType $type$SchedulerError=null;
    public static BType $type$ListenerError=null;
    public static Object SCHEDULER_ERROR_REASON=null;
    public static final Object $lockSCHEDULER_ERROR_REASON = new Object();
    public static Object LISTENER_ERROR_REASON=null;
    public static final Object $lockLISTENER_ERROR_REASON = new Object();
    /**
     * Assigned a fresh map of any-typed values in state 0 of ballerina_task__init_, then filled by
     * the annotation processing that follows.
     */
    public static MapValue $annotation_data=null;
    public static final Object $lock$annotation_data = new Object();
    public static boolean serviceEPAvailable = false;


    /**
     * Picks the record class by exact type name and hands it the matching static descriptor, so
     * "Detail" yields a Detail built on $type$Detail. Any other name, including an object type
     * such as "Listener", throws a BLangRuntimeException. The descriptor passed is only meaningful
     * after $createTypes has run.
     */
    public MapValue createRecordValue(String typeName) {
        switch (typeName) {
            case "AppointmentConfiguration":
                return new AppointmentConfiguration($type$AppointmentConfiguration);
            case "TimerConfiguration":
                return new TimerConfiguration($type$TimerConfiguration);
            case "AppointmentData":
                return new AppointmentData($type$AppointmentData);
            case "Detail":
                return new Detail($type$Detail);
        }
        throw new BLangRuntimeException("No such field or method: " + typeName);
    }

    /**
     * Builds the object first and then runs its Ballerina __init with viewArgs on a new strand
     * made from the caller's scheduler, parent strand and state fields. An ErrorValue returned by
     * __init is thrown, so callers never receive an object whose initialisation failed. Unknown
     * names, including record names, throw a BLangRuntimeException.
     */
    public ObjectValue createObjectValue(String typeName, org.ballerinalang.jvm.Scheduler viewScheduler, Strand viewExternStrand, Map<String, Object> viewStateFields, Object[] viewArgs) {
        switch (typeName) {
            case "Listener":
                Listener ___ballerina_task_Listener  = new Listener((BObjectType) $type$Listener);
                // __init receives viewArgs unchanged, so their count and types must match the
                // initializer declared in $populate$type$Listener, which is one TimerConfiguration
                // or AppointmentConfiguration.
                Object ___ballerina_task_Listener_initReturn  = ___ballerina_task_Listener.call(new Strand(viewScheduler, viewExternStrand, viewStateFields), "__init", viewArgs);
                if (___ballerina_task_Listener_initReturn  instanceof ErrorValue) {
                     throw (ErrorValue) ___ballerina_task_Listener_initReturn ;
                }
                return ___ballerina_task_Listener ;
            case "Scheduler":
                Scheduler ___ballerina_task_Scheduler  = new Scheduler((BObjectType) $type$Scheduler);
                Object ___ballerina_task_Scheduler_initReturn  = ___ballerina_task_Scheduler .call(new Strand(viewScheduler, viewExternStrand, viewStateFields), "__init", viewArgs);
                if (___ballerina_task_Scheduler_initReturn  instanceof ErrorValue) {
                     throw (ErrorValue) ___ballerina_task_Scheduler_initReturn ;
                }
                return ___ballerina_task_Scheduler ;
        }
        throw new BLangRuntimeException("No such field or method: " + typeName);
    }
    /**
     * Runs the two phases in order on one scheduler. Start is scheduled only if init finished
     * without a panic, and listeners are stopped only when both phases complete without a panic.
     */
    public static void main(String[] args) {
        LaunchUtils.startListeners(false);
        org.ballerinalang.jvm.Scheduler  viewScheduler = new org.ballerinalang.jvm.Scheduler(4, false);
        FutureValue future;
        FutureValue startFuture;
        FPValue __init;
        FPValue __start;
        // Init is wrapped as a function value so the scheduler can run it on its own strand. The
        // lambda reads that strand from slot 0 of the one-element argument array passed below.
        __init = new FPValue(___init::$lambda$ballerina_task__init_$, null);
        future = viewScheduler.scheduleConsumer(new Object[1], __init, null);
        future.strand.scheduler.start();
        // A panic during init prints its stack trace and returns at once, which skips the start
        // phase and also the stopListeners call.
        if (future.panic != null) {
            future.panic.printStackTrace();
            return;
        }
        __start = new FPValue(___init::$lambda$ballerina_task__start_$, null);
        startFuture = viewScheduler.scheduleConsumer(new Object[1], __start, null);
        // Start's strand is given 100 frame slots, and ballerina_task__start_ writes into these
        // when it saves a frame for a later resume.
        startFuture.strand.frames = new Object[100];
        startFuture.strand.scheduler.start();
        if (startFuture.panic != null) {
            startFuture.panic.printStackTrace();
            return;
        }
        LaunchUtils.stopListeners(false);
    }

    /**
     * Adapter with the consumer signature FPValue expects. It casts element 0 to the Strand and
     * calls the real init.
     */
    public static void $lambda$ballerina_task__init_$(Object[] lambdaArgs) {
        ballerina_task__init_((Strand) lambdaArgs[0]);
    }

    /**
     * Same adapter shape as above, but for the start phase.
     */
    public static void $lambda$ballerina_task__start_$(Object[] lambdaArgs) {
        ballerina_task__start_((Strand) lambdaArgs[0]);
    }

    /**
     * Creates every descriptor empty before any is filled, so the populate methods can refer to
     * one another freely. For example, AppointmentConfiguration's field union needs
     * $type$AppointmentData, and Listener needs both configuration types.
     */
    public static void $createTypeInstances(){
        $type$TimerConfiguration=new BRecordType("TimerConfiguration",new BPackage("ballerina","task",""),1,true);
        $type$AppointmentConfiguration=new BRecordType("AppointmentConfiguration",new BPackage("ballerina","task",""),1,true);
        $type$AppointmentData=new BRecordType("AppointmentData",new BPackage("ballerina","task",""),1,true);
        $type$Listener=new BObjectType("Listener",new BPackage("ballerina","task",""),1);
        $type$Scheduler=new BObjectType("Scheduler",new BPackage("ballerina","task",""),1);
        $type$Detail=new BRecordType("Detail",new BPackage("ballerina","task",""),1,false);
        // Each error type's reason is a finite type holding a single string, so a value of this
        // type can carry only that one reason.
        $type$SchedulerError=new BErrorType("SchedulerError",new BPackage("ballerina","task",""),new BFiniteType("$anonType$0", new LinkedHashSet(){{
                add("{ballerina/task}SchedulerError");
            }}));
        $type$ListenerError=new BErrorType("ListenerError",new BPackage("ballerina","task",""),new BFiniteType("$anonType$1", new LinkedHashSet(){{
                add("{ballerina/task}ListenerError");
            }}));
    }

    /**
     * TimerConfiguration has three int fields: interval, initialDelay and noOfRecurrences.
     * interval carries different field flags from the other two.
     */
    public static void $populate$type$TimerConfiguration(){
        BRecordType ___ballerina_task_timerConfigurationType=(BRecordType)$type$TimerConfiguration;
        ___ballerina_task_timerConfigurationType.setFields( new LinkedHashMap<String,BField>(){{
                put("interval",new BField(BTypes.typeInt,"interval",257));
                put("initialDelay",new BField(BTypes.typeInt,"initialDelay",8193));
                put("noOfRecurrences",new BField(BTypes.typeInt,"noOfRecurrences",8193));
            }});
        // With no rest field type, the record accepts only the three fields listed.
        ___ballerina_task_timerConfigurationType.restFieldType=null;
    }

    public static void $populate$type$AppointmentConfiguration(){
        BRecordType ___ballerina_task_appointmentConfigurationType=(BRecordType)$type$AppointmentConfiguration;
        ___ballerina_task_appointmentConfigurationType.setFields( new LinkedHashMap<String,BField>(){{
                // appointmentDetails accepts either a plain string or an AppointmentData record,
                // which is why AppointmentData had to exist before this union was built.
                put("appointmentDetails",new BField(new BUnionType(new BType[]{BTypes.typeString,$type$AppointmentData}),"appointmentDetails",257));
                put("noOfRecurrences",new BField(BTypes.typeInt,"noOfRecurrences",8193));
            }});
        ___ballerina_task_appointmentConfigurationType.restFieldType=null;
    }

    /**
     * AppointmentData holds seven schedule parts, from seconds through year, and each one is a
     * string that shares the same field flags.
     */
    public static void $populate$type$AppointmentData(){
        BRecordType ___ballerina_task_appointmentDataType=(BRecordType)$type$AppointmentData;
        ___ballerina_task_appointmentDataType.setFields( new LinkedHashMap<String,BField>(){{
                put("seconds",new BField(BTypes.typeString,"seconds",8193));
                put("minutes",new BField(BTypes.typeString,"minutes",8193));
                put("hours",new BField(BTypes.typeString,"hours",8193));
                put("daysOfMonth",new BField(BTypes.typeString,"daysOfMonth",8193));
                put("months",new BField(BTypes.typeString,"months",8193));
                put("daysOfWeek",new BField(BTypes.typeString,"daysOfWeek",8193));
                put("year",new BField(BTypes.typeString,"year",8193));
            }});
        ___ballerina_task_appointmentDataType.restFieldType=null;
    }

    /**
     * Listener stores a single configuration of either type. Its initializer takes that same union
     * and returns nil. The __attach, __start and __stop functions return error or nil, and every
     * other attached function returns ListenerError or nil.
     */
    public static void $populate$type$Listener(){
        BObjectType ___ballerina_task_listenerType=(BObjectType)$type$Listener;
        ___ballerina_task_listenerType.setFields( new LinkedHashMap<String,BField>(){{
                put("listenerConfiguration",new BField(new BUnionType(new BType[]{$type$TimerConfiguration,$type$AppointmentConfiguration}),"listenerConfiguration",1024));
            }});
        // The initializer declared here is what createObjectValue invokes by the name "__init".
        ___ballerina_task_listenerType.setInitializer(new AttachedFunction("__init", (BObjectType)$type$Listener,new BFunctionType(new BType[]{new BUnionType(new BType[]{$type$TimerConfiguration,$type$AppointmentConfiguration})},BTypes.typeNull),9));
        ___ballerina_task_listenerType.setAttachedFunctions( new AttachedFunction[]{
                new AttachedFunction("__attach", (BObjectType)$type$Listener,new BFunctionType(new BType[]{BTypes.typeAnyService,new BUnionType(new BType[]{BTypes.typeString,BTypes.typeNull})},new BUnionType(new BType[]{BTypes.typeError,BTypes.typeNull})),9),
                        new AttachedFunction("__start", (BObjectType)$type$Listener,new BFunctionType(new BType[]{},new BUnionType(new BType[]{BTypes.typeError,BTypes.typeNull})),9),
                        new AttachedFunction("__stop", (BObjectType)$type$Listener,new BFunctionType(new BType[]{},new BUnionType(new BType[]{BTypes.typeError,BTypes.typeNull})),9),
                        new AttachedFunction("init", (BObjectType)$type$Listener,new BFunctionType(new BType[]{},new BUnionType(new BType[]{$type$ListenerError,BTypes.typeNull})),10),
                        new AttachedFunction("register", (BObjectType)$type$Listener,new BFunctionType(new BType[]{BTypes.typeAnyService,new BMapType(BTypes.typeAny)},new BUnionType(new BType[]{$type$ListenerError,BTypes.typeNull})),10),
                        new AttachedFunction("start", (BObjectType)$type$Listener,new BFunctionType(new BType[]{},new BUnionType(new BType[]{$type$ListenerError,BTypes.typeNull})),10),
                        new AttachedFunction("stop", (BObjectType)$type$Listener,new BFunctionType(new BType[]{},new BUnionType(new BType[]{$type$ListenerError,BTypes.typeNull})),10),
                        new AttachedFunction("detachService", (BObjectType)$type$Listener,new BFunctionType(new BType[]{BTypes.typeAnyService},new BUnionType(new BType[]{$type$ListenerError,BTypes.typeNull})),10),
                        new AttachedFunction("pause", (BObjectType)$type$Listener,new BFunctionType(new BType[]{},new BUnionType(new BType[]{$type$ListenerError,BTypes.typeNull})),11),
                        new AttachedFunction("resume", (BObjectType)$type$Listener,new BFunctionType(new BType[]{},new BUnionType(new BType[]{$type$ListenerError,BTypes.typeNull})),11)});
    }

    /**
     * Scheduler holds a Listener in taskListener, so $type$Listener must already be created. Every
     * one of its six attached functions returns SchedulerError or nil.
     */
    public static void $populate$type$Scheduler(){
        BObjectType ___ballerina_task_schedulerType=(BObjectType)$type$Scheduler;
        ___ballerina_task_schedulerType.setFields( new LinkedHashMap<String,BField>(){{
                put("taskListener",new BField($type$Listener,"taskListener",1024));
            }});
        ___ballerina_task_schedulerType.setInitializer(new AttachedFunction("__init", (BObjectType)$type$Scheduler,new BFunctionType(new BType[]{new BUnionType(new BType[]{$type$TimerConfiguration,$type$AppointmentConfiguration})},BTypes.typeNull),9));
        ___ballerina_task_schedulerType.setAttachedFunctions( new AttachedFunction[]{
                new AttachedFunction("attach", (BObjectType)$type$Scheduler,new BFunctionType(new BType[]{BTypes.typeAnyService,BTypes.typeAny},new BUnionType(new BType[]{$type$SchedulerError,BTypes.typeNull})),9),
                        new AttachedFunction("detach", (BObjectType)$type$Scheduler,new BFunctionType(new BType[]{BTypes.typeAnyService},new BUnionType(new BType[]{$type$SchedulerError,BTypes.typeNull})),9),
                        new AttachedFunction("start", (BObjectType)$type$Scheduler,new BFunctionType(new BType[]{},new BUnionType(new BType[]{$type$SchedulerError,BTypes.typeNull})),9),
                        new AttachedFunction("stop", (BObjectType)$type$Scheduler,new BFunctionType(new BType[]{},new BUnionType(new BType[]{$type$SchedulerError,BTypes.typeNull})),9),
                        new AttachedFunction("pause", (BObjectType)$type$Scheduler,new BFunctionType(new BType[]{},new BUnionType(new BType[]{$type$SchedulerError,BTypes.typeNull})),9),
                        new AttachedFunction("resume", (BObjectType)$type$Scheduler,new BFunctionType(new BType[]{},new BUnionType(new BType[]{$type$SchedulerError,BTypes.typeNull})),9)});
    }

    /**
     * Detail requires a string message and has an error-typed cause field with optional-field
     * flags.
     */
    public static void $populate$type$Detail(){
        BRecordType ___ballerina_task_detailType=(BRecordType)$type$Detail;
        ___ballerina_task_detailType.setFields( new LinkedHashMap<String,BField>(){{
                put("message",new BField(BTypes.typeString,"message",257));
                put("cause",new BField(BTypes.typeError,"cause",8193));
            }});
        // The rest field type lets a Detail carry extra entries of any anydata or error value
        // beyond message and cause.
        ___ballerina_task_detailType.restFieldType=new BUnionType(new BType[]{BTypes.typeAnydata,BTypes.typeError});
    }

    /**
     * SchedulerError and ListenerError share Detail as their detail type, so both take the same
     * message and cause fields.
     */
    public static void $populate$type$SchedulerError(){
        BErrorType ___ballerina_task_schedulerErrorType=(BErrorType)$type$SchedulerError;
        ___ballerina_task_schedulerErrorType.setDetailType($type$Detail);
    }

    public static void $populate$type$ListenerError(){
        BErrorType ___ballerina_task_listenerErrorType=(BErrorType)$type$ListenerError;
        ___ballerina_task_listenerErrorType.setDetailType($type$Detail);
    }

    /**
     * Creating the instances must come first, because every populate step reads the static fields
     * and would otherwise find null. All populate steps then finish before init registers the
     * value creator.
     */
    public static void $createTypes(){
        $createTypeInstances();
        $populate$type$TimerConfiguration();
        $populate$type$AppointmentConfiguration();
        $populate$type$AppointmentData();
        $populate$type$Listener();
        $populate$type$Scheduler();
        $populate$type$Detail();
        $populate$type$SchedulerError();
        $populate$type$ListenerError();
    }

    /**
     * The module's init phase runs on the strand the scheduler supplies, and its order matters.
     * Dependencies come first, then the types, then factory registration, and annotations come
     * last because processing them reads the finished descriptors.
     */
    public static void ballerina_task__init_(Strand strand) {
        // The utils module is both initialised and started on this same strand before any task
        // type is built.
        ballerina.utils.___init.ballerina_utils__init_(strand);
        ballerina.utils.___init.ballerina_utils__start_(strand);
        $createTypes();
        // From this point the runtime can create task records and objects through
        // createRecordValue and createObjectValue.
        ValueCreator.addValueCreator("ballerina/task", new ___init());
        // This function waits on no worker channels, so the strand's channel details are set to an
        // empty list.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            // A strand that was cancelled before running fails immediately with a cancelled-future
            // error, and no annotation work is done.
            throw BallerinaErrors.createCancelledFutureError();
        }
        // resume from a saved frame when the strand was yielded before
        int state = 0;
        // A positive resumeIndex means a frame was saved earlier. The index is decremented to pop
        // that frame, and its state selects where execution continues.
        if (strand.resumeIndex > 0) {
            ballerina_task__init_Frame frame = (ballerina_task__init_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        switch (state) {
            case 0:
                // Only state 0 creates the annotation map. States 1 to 3 fall through without
                // recreating it, so a resumed run keeps the existing map.
                $annotation_data=new MapValueImpl(new BMapType(BTypes.typeAny));
            case 1:
            case 2:
            case 3:
                break;
            // Any state above 3 saves a new frame with the same state, advances resumeIndex and
            // returns without processing annotations.
            default: {
                ballerina_task__init_Frame frame = new ballerina_task__init_Frame();
                frame._0 = null;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
        // Annotations are processed for each descriptor in creation order, then for the union of
        // the two error types, all into the same shared map.
        AnnotationUtils.processAnnotations((MapValue) $annotation_data,$type$TimerConfiguration);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data,$type$AppointmentConfiguration);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data,$type$AppointmentData);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data,$type$Listener);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data,$type$Scheduler);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data,$type$Detail);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data,$type$SchedulerError);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data,$type$ListenerError);
        AnnotationUtils.processAnnotations((MapValue) $annotation_data,new BUnionType(new BType[]{$type$SchedulerError,$type$ListenerError}));
    }
    /**
     * The start phase does no module work of its own. It checks for cancellation, pops a saved
     * frame if there is one, and returns in states 0 to 3.
     */
    public static void ballerina_task__start_(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        if (strand.resumeIndex > 0) {
            ballerina_task__start_Frame frame = (ballerina_task__start_Frame) strand.frames[--strand.resumeIndex];
            state = frame.state;
        }
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            // For a state above 3, a frame holding that state is pushed into the strand's frame
            // array, which main sized to 100 slots, and the function returns.
            default: {
                ballerina_task__start_Frame frame = new ballerina_task__start_Frame();
                frame._0 = null;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
    }
}
