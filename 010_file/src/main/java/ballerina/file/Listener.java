/*
 * Wraps a file listener object whose methods are reached by name through call, with the endpoint
 * work delegated to InitEndpoint, Register and Start. __init stores the config map in the config
 * field, then invokes initEndpoint through call and throws the result if it is an error. __start
 * calls start and __attach calls register the same way, while __stop does no work and returns
 * null. Each lifecycle method is a resumable state machine: it pops its own frame class from
 * strand.frames when resumeIndex is above zero. When the strand yields mid-call, it pushes a frame
 * holding its locals and current state so the next run re-enters the same case.
 */
package ballerina.file;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.file.service.endpoint.InitEndpoint;
import org.ballerinalang.stdlib.file.service.endpoint.Register;
import org.ballerinalang.stdlib.file.service.endpoint.Start;

public class Listener extends AbstractObjectValue implements ObjectValue {
    /**
     * Listener configuration map; written by __init through set and read by name through get.
     */
    MapValue config;


    public Listener(BObjectType type) {
        super(type);
    }

    /**
     * Calls methods within the object.
     * @param funcName Name of the method which needs to be invoked.
     * @param args     Arguments needed for the object.
     * @return         Result of the method.
     */
    @Override
    public Object call(Strand strand, java.lang.String funcName, Object[] args) {
        // The three extern-backed names check blockedOnExtern first, the lifecycle names go
        // straight to their state machines, and any other name throws. Arguments are cast by
        // position, so register and __attach need [ObjectValue, Boolean, annotation data,
        // Boolean]; a null in a boolean slot fails on unboxing.
        switch (funcName) {
            
            case "initEndpoint":
                // resumed after an extern call: hand back its result
                if (strand.blockedOnExtern) {
                    // Clearing the flag before returning means the next call with this name runs
                    // the extern method again instead of replaying the stored value.
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return initEndpoint(strand);
            case "register":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return register(strand, ((ObjectValue) args[0]), ((boolean) args[1]), args[2], ((boolean) args[3]));
            case "start":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return start(strand);
            case "__init":
                // __init has no result, so dispatch returns null after it completes or parks.
                __init(strand,((MapValue) args[0]), ((boolean) args[1]));
                return null;
            
            case "__start":
                // __start, __stop and __attach do not check blockedOnExtern themselves; the nested
                // call to start or register through this method does.
                return __start(strand);
            case "__stop":
                return __stop(strand);
            case "__attach":
                return __attach(strand,((ObjectValue) args[0]), ((boolean) args[1]), args[2], ((boolean) args[3]));
            default:
                throw new BLangRuntimeException("No such field or method: " + funcName);
        }
    }
    
    /**
     * Gets fields of the object.
     * @param fieldName Name of the field which needs to be accessed.
     * @return          Value of the field.
     */
    public Object get(java.lang.String fieldName) {
        // Only config is readable by name; any other name throws, including method names.
        switch (fieldName) {
			case "config":
				return this.config;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }
    
    /**
     * Sets fields of the object.
     * @param fieldName Name of the field which needs to be set.
     * @param value     Value to be set.
     */
    @Override
    public void set(java.lang.String fieldName, Object value) {
        // The base class check runs before the name is matched, so it sees every write, including
        // ones this switch then rejects.
        super.checkFieldUpdate(fieldName, value);
        switch (fieldName) {
			case "config":
				// A non-map value that passes the base check throws ClassCastException here; null
				// passes the cast and clears the field.
				this.config = (MapValue) value;
				return;
            default:
                throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    public void __init(Strand strand, MapValue config, boolean $$restart_run) {
        ErrorValue initErr = null;
        Listener___initFrame ___init_frames = null;
        // Channel details are reset to an empty array on every entry, whether the call is fresh or
        // resumed.
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand != null &&  strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue $$param$_config = null;
        ObjectValue $$p_self = null;
        java.lang.String $$p_fld = null;
        java.lang.Object $$$doInterceptInit = null;
        ObjectValue $$p$_self = null;
        java.lang.Object $res_self$2 = null;
        boolean inited = false;
        int status = 0;
        if ((strand != null)) {
            if ((strand.resumeIndex > 0)) {
                // Resuming pops the top frame, so methods sharing this strand must push and pop
                // frames in matching nested order; the popped state decides which case runs first.
                ___init_frames = ((Listener___initFrame) strand.frames[--strand.resumeIndex]);
                config = ((Listener___initFrame) ___init_frames)._1;
                $$restart_run = ((Listener___initFrame) ___init_frames)._syn0;
                $$param$_config = ((Listener___initFrame) ___init_frames)._2;
                $$p_self = ((Listener___initFrame) ___init_frames)._3;
                $$p_fld = ((Listener___initFrame) ___init_frames)._4;
                $$$doInterceptInit = ((Listener___initFrame) ___init_frames)._5;
                $$p$_self = ((Listener___initFrame) ___init_frames)._6;
                $res_self$2 = ((Listener___initFrame) ___init_frames)._7;
                inited = ((Listener___initFrame) ___init_frames)._8;
                initErr = ((Listener___initFrame) ___init_frames)._10;
                status = ___init_frames.state;
            }
        }
        // Cases advance status one step at a time; breaking out of OUTER is the only route to the
        // parking code below, while returns and throws leave directly.
        OUTER:
        while (true) {
            switch (status) {
                case 0: 
                    $$param$_config = config;
                    $$p_self = ((ObjectValue) this);
                    $$p_fld = "config";
                    // Going through set rather than assigning the field applies the base update
                    // check to the initial config as well.
                    $$p_self.set($$p_fld, $$param$_config);
                    $$p$_self = this;
                    status = 1;
                    break;
                case 1: 
                    // initEndpoint is reached through call rather than directly, so a resumed
                    // strand with blockedOnExtern set gets the stored extern result instead of a
                    // second InitEndpoint call.
                    $res_self$2 = ((ObjectValue) $$p$_self).call(strand, "initEndpoint", new Object[]{  });
                    // On yield, status is still 1, so the parked frame re-enters this same call on
                    // resume.
                    if (strand.yield) {
                        break OUTER;
                    }
                    $$$doInterceptInit = $res_self$2;
                    // inited is true when the endpoint result is an error value, not when setup
                    // succeeded; a nil result, for example, leaves it false and state 3 returns
                    // normally.
                    inited = TypeChecker.checkIsType($$$doInterceptInit, BTypes.typeError);
                    // Skips state 2, which only forwards to 3 and is reached only from a restored
                    // frame.
                    status = 3;
                    break;
                case 2: 
                    status = 3;
                    break;
                case 3: 
                    if (inited) {
                        initErr = ((ErrorValue) $$$doInterceptInit);
                        throw initErr;
                    }
                    return;
                case 4: 
                case 5: 
                    // States 4 and 5 throw the error restored into initErr from the frame's _10
                    // field; states 6 to 9 end without action.
                    throw initErr;
                case 6: 
                case 7: 
                case 8: 
                case 9: 
                    return;
                default: 
                    // Any other state ends up parked here with its current status.
                    break OUTER;
            }
        }
        // suspended or unknown state: park the frame for a later resume
        Listener___initFrame frame = new Listener___initFrame();
        frame._1 = config;
        frame._syn0 = $$restart_run;
        frame._2 = $$param$_config;
        frame._3 = $$p_self;
        frame._4 = $$p_fld;
        frame._5 = $$$doInterceptInit;
        frame._6 = $$p$_self;
        frame._7 = $res_self$2;
        frame._8 = inited;
        frame._10 = initErr;
        frame.state = status;
        // Pushing increments resumeIndex, matching the decrement in the restore step above.
        strand.frames[strand.resumeIndex++] = frame;
    }


    

    public Object initEndpoint(Strand strand){
        // Passes this listener to InitEndpoint.initEndpoint and returns its result unchanged;
        // __init then checks that result against the error type.
        return InitEndpoint.initEndpoint(strand, (ObjectValue) this);
    } 

    public Object register(Strand strand, ObjectValue service, boolean is__AttachWithNoAttachmentParamUsed, Object annotationData, boolean is__AnnotationDataParamUsed){
        // Forwards only this listener, the service and annotationData; the two usage flags are not
        // passed on.
        return Register.register(strand,(ObjectValue) this, service, annotationData);
    } 

    public Object start(Strand strand){
        // Delegates to Start.start with this listener and returns its result unchanged to __start.
        return Start.start(strand,(ObjectValue) this);
    } 

    
    /**
     * Start hook: calls start through call so the blockedOnExtern replay applies, and returns its
     * result.
     */
    public Object __start(Strand strand) {
        Listener___startFrame ___start_frames = null;
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand != null &&  strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue $$p$_self = null;
        java.lang.Object $0$async$2 = null;
        java.lang.Object $$process$_start$_result = null;
        int status = 0;
        if ((strand != null)) {
            if ((strand.resumeIndex > 0)) {
                ___start_frames = ((Listener___startFrame) strand.frames[--strand.resumeIndex]);
                $$p$_self = ((Listener___startFrame) ___start_frames)._1;
                $0$async$2 = ((Listener___startFrame) ___start_frames)._2;
                status = ___start_frames.state;
            }
        }
        OUTER:
        while (true) {
            switch (status) {
                case 0: 
                    $$p$_self = this;
                    status = 1;
                    break;
                case 1: 
                    $0$async$2 = $$p$_self.call(strand, "start",new Object[] {});
                    // On yield the frame keeps status 1; the result local has not been set yet, so
                    // the parked call returns null.
                    if (strand.yield) {
                        break OUTER;
                    }
                    $$process$_start$_result = ((java.lang.Object) $0$async$2);
                    return $$process$_start$_result;
                case 2: 
                case 3: 
                case 4: 
                case 5: 
                    // The result local is not kept in the frame, so a resume landing in states 2
                    // to 5 returns null.
                    return $$process$_start$_result;
                default: 
                    break OUTER;
            }
        }
        // suspended or unknown state: park the frame for a later resume
        Listener___startFrame frame = new Listener___startFrame();
        frame._1 = $$p$_self;
        frame._2 = $0$async$2;
        frame.state = status;
        strand.frames[strand.resumeIndex++] = frame;
        return $$process$_start$_result;
    }

    /**
     * Stop hook with no work: the result is only ever assigned null, so every path, including the
     * parking one, returns null.
     */
    public Object __stop(Strand strand) {
        Listener___stopFrame ___stop_frames = null;
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand != null &&  strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object frameValue = null;
        java.lang.Object $$return_result = null;
        int status = 0;
        if ((strand != null)) {
            if ((strand.resumeIndex > 0)) {
                ___stop_frames = ((Listener___stopFrame) strand.frames[--strand.resumeIndex]);
                frameValue = ((Listener___stopFrame) ___stop_frames)._1;
                status = ___stop_frames.state;
            }
        }
        // From state 0 the loop makes two passes, 0 to 1 and then 1 to 3.
        while (((true) && (status != 3))) {
            switch (status) {
                case 0: 
                    $$return_result = null;
                    status = 1;
                    break;
                case 1: 
                case 2: 
                    status = 3;
                    break;
                default: 
                    // unknown state: park the frame for a later resume
                    Listener___stopFrame frame = new Listener___stopFrame();
                    frame._1 = frameValue;
                    frame.state = status;
                    strand.frames[strand.resumeIndex++] = frame;
                    return $$return_result;
            }
        }
        return $$return_result;
    }

    /**
     * Attach hook: after defaulting annotationData, it calls register through call with both usage
     * flags passed as true and returns register's result.
     */
    public Object __attach(Strand strand, ObjectValue service, boolean is__AttachWithNoAttachmentParamUsed, Object annotationData, boolean is__AnnotationDataParamUsed) {
        Listener___attachFrame ___attach_frames = null;
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand != null &&  strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        java.lang.Object $$param$2annotationData = null;
        java.lang.Object $default$annotationData = null;
        ObjectValue $$p$_self = null;
        ObjectValue $$p$_service = null;
        java.lang.Object $$param$_annotationData = null;
        java.lang.Object $0$async$3 = null;
        java.lang.Object $$process$_attach$_result = null;
        int status = 0;
        if ((strand != null)) {
            if ((strand.resumeIndex > 0)) {
                ___attach_frames = ((Listener___attachFrame) strand.frames[--strand.resumeIndex]);
                service = ((Listener___attachFrame) ___attach_frames)._1;
                is__AttachWithNoAttachmentParamUsed = ((Listener___attachFrame) ___attach_frames)._syn0;
                annotationData = ((Listener___attachFrame) ___attach_frames)._2;
                is__AnnotationDataParamUsed = ((Listener___attachFrame) ___attach_frames)._syn1;
                $$param$2annotationData = ((Listener___attachFrame) ___attach_frames)._3;
                $default$annotationData = ((Listener___attachFrame) ___attach_frames)._4;
                $$p$_self = ((Listener___attachFrame) ___attach_frames)._5;
                $$p$_service = ((Listener___attachFrame) ___attach_frames)._6;
                $$param$_annotationData = ((Listener___attachFrame) ___attach_frames)._7;
                $0$async$3 = ((Listener___attachFrame) ___attach_frames)._8;
                status = ___attach_frames.state;
            }
        }
        // annotationData defaults to nil when the caller did not pass it
        if (!is__AnnotationDataParamUsed) {
            // The default runs after the frame restore, so it also overrides annotationData
            // restored from a frame whose _syn1 was false.
            $default$annotationData = null;
            $$param$2annotationData = $default$annotationData;
            annotationData = $$param$2annotationData;
        }
        OUTER:
        while (true) {
            switch (status) {
                case 0: 
                    $$p$_self = this;
                    // State 0 copies self, service and annotation data into locals that the frame
                    // preserves, so a resume at state 1 reuses them.
                    $$p$_service = service;
                    $$param$_annotationData = annotationData;
                    status = 1;
                    break;
                case 1: 
                    $0$async$3 = $$p$_self.call(strand, "register",new Object[] { $$p$_service, true, $$param$_annotationData, true });
                    // A yield parks with status 1 and returns null, because the attach result is
                    // set only after this check.
                    if (strand.yield) {
                        break OUTER;
                    }
                    $$process$_attach$_result = $0$async$3;
                    return $$process$_attach$_result;
                case 2: 
                case 3: 
                case 4: 
                case 5: 
                    return $$process$_attach$_result;
                default: 
                    break OUTER;
            }
        }
        // suspended or unknown state: park the frame for a later resume
        Listener___attachFrame frame = new Listener___attachFrame();
        frame._1 = service;
        frame._syn0 = is__AttachWithNoAttachmentParamUsed;
        frame._2 = annotationData;
        frame._syn1 = is__AnnotationDataParamUsed;
        frame._3 = $$param$2annotationData;
        frame._4 = $default$annotationData;
        frame._5 = $$p$_self;
        frame._6 = $$p$_service;
        frame._7 = $$param$_annotationData;
        frame._8 = $0$async$3;
        frame.state = status;
        strand.frames[strand.resumeIndex++] = frame;
        return $$process$_attach$_result;
    }


}
