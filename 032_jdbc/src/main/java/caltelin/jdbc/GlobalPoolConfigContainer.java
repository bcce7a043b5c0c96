/*
 * Holds one pool configuration map and sets it up in steps run on a Ballerina strand. __init
 * builds a PoolOptions value, stores it in the poolConfig field through set, and passes that
 * field's value to built_in_methods.freeze. It then sends the result to initGlobalPoolContainer by
 * name through call, which hands it to InitGlobalPoolContainer together with this object.
 * getGlobalPoolConfig reads the field back through get. When the strand yields during __init, the
 * method pushes a frame object holding its locals and step number onto the strand's frame stack,
 * and on the next entry it pops that frame and continues from the saved step.
 */
package caltelin.jdbc;

import ballerina.utils.built_in_methods;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.caltelin.jdbc.functions.InitGlobalPoolContainer;

/**
 * Runtime object whose methods are reached by name through call and whose single field is reached
 * by name through get and set.
 */
public class GlobalPoolConfigContainer  extends AbstractObjectValue
        implements
        ObjectValue {

    /**
     * Null until __init stores the options here through set, which runs checkFieldUpdate before
     * assigning.
     */
    MapValue poolConfig;

    /**
     * Passes config and this container on to InitGlobalPoolContainer.initGlobalPoolContainer on
     * the same strand; __init reaches it through call with the args (value returned by freeze,
     * true).
     */
    public void initGlobalPoolContainer(Strand $thisStrand,
                                        MapValue config,
                                        boolean isSet) {
        InitGlobalPoolContainer.initGlobalPoolContainer($thisStrand,
                this,
                config);
    }

    public MapValue getGlobalPoolConfig(Strand $thisStrand) {
        // The strand's channel details are refreshed and a cancelled strand is stopped with a
        // cancelled-future error before any local or frame is touched.
        $thisStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($thisStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue config = null;
        ObjectValue self = null;
        String key = null;
        int $returnState = 0;
        // Restore the saved locals when the strand resumes this function
        if ($thisStrand.resumeIndex > 0) {
            // The index is decremented before reading, so the frame restored is the one pushed
            // last.
            GlobalPoolConfigContainer_getGlobalPoolConfigFrame frame =
                    (GlobalPoolConfigContainer_getGlobalPoolConfigFrame) $thisStrand.frames[--$thisStrand.resumeIndex];
            config = frame.config;
            self = frame.self;
            key = frame.key;
            $returnState = frame.state;
        }
        MapValue result = null;
        // A fresh entry is state 0, which reads the field and falls through to the break; a
        // restored state of 1, 2 or 3 skips the read, so result stays null.
        switch ($returnState) {
            case 0:
                // Reading through get means the name must match the single case there; with no
                // break, control drops into the break of cases 1 and 2.
                result = (MapValue) this.get("poolConfig");
            case 1:
            case 2:
                break;
            case 3:
                break;
            // Any other restored state is saved again in a new frame and pushed back at the
            // current index, and result is returned unchanged.
            default: {
                GlobalPoolConfigContainer_getGlobalPoolConfigFrame frame =
                        new GlobalPoolConfigContainer_getGlobalPoolConfigFrame();
                frame.config = config;
                frame.self = self;
                frame.key = key;
                frame.state = $returnState;
                $thisStrand.frames[$thisStrand.resumeIndex++] = frame;
                return result;
            }
        }
        return result;
    }

    /**
     * Runs in three steps chosen by $returnState: 0 builds and stores the options, 1 passes them
     * to freeze, and 3 calls initGlobalPoolContainer, so a resumed strand restarts at the step it
     * yielded in.
     */
    public void __init(Strand $thisStrand) {
        $thisStrand.updateChannelDetails(new ChannelDetails[0]);
        if ($thisStrand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue options = null;
        ObjectValue self = null;
        String key = null;
        MapValue frozenValue = null;
        MapValue frozen = null;
        Object configToFreeze = null;
        MapValue poolConfig = null;
        ObjectValue owner = null;
        String fieldName = null;
        Object freezeResult = null;
        ObjectValue target = null;
        MapValue argConfig = null;
        Object placeholder = null;
        Object placeholder1 = null;
        int $returnState = 0;
        // Restore the saved locals when the strand resumes this function
        if ($thisStrand.resumeIndex > 0) {
            GlobalPoolConfigContainer___initFrame frame =
                    (GlobalPoolConfigContainer___initFrame) $thisStrand.frames[--$thisStrand.resumeIndex];
            options = frame.options;
            self = frame.self;
            key = frame.key;
            frozenValue = frame.frozenValue;
            frozen = frame.frozen;
            configToFreeze = frame.configToFreeze;
            poolConfig = frame.poolConfig;
            owner = frame.owner;
            fieldName = frame.fieldName;
            freezeResult = frame.freezeResult;
            target = frame.target;
            argConfig = frame.argConfig;
            placeholder = frame.placeholder;
            placeholder1 = frame.placeholder1;
            $returnState = frame.state;
        }
        switch ($returnState) {
            case 0:
                // The options are stored through set and then read back through get, so the value
                // passed to freeze is exactly what the object now holds.
                options = new PoolOptions(
                        ___init.$type$PoolOptions
                );
                self = this;
                key = "poolConfig";
                self.set(key, options);
                owner = this;
                fieldName = "poolConfig";
                poolConfig = (MapValue) owner.get(fieldName);
                configToFreeze = poolConfig;
            case 1:
                // The step is recorded before freeze runs, so a yield inside freeze is saved as
                // state 1 and resumes here.
                $returnState = 1;
                // If the strand was blocked on an external call, the flag is cleared and the
                // answer already in returnValue is used instead of calling freeze a second time.
                if ($thisStrand.blockedOnExtern) {
                    $thisStrand.blockedOnExtern = false;
                    freezeResult = $thisStrand.returnValue;
                } else {
                    freezeResult = built_in_methods.freeze(
                            $thisStrand, configToFreeze, true
                    );
                }
                // A yield leaves the switch so the locals are saved below with state 1.
                if ($thisStrand.yield) {
                    break;
                }
                // The freeze result is cast to MapValue and becomes the config argument for the
                // next step.
                frozen = (MapValue) freezeResult;
                frozenValue = frozen;
                target = this;
                argConfig = frozenValue;
                placeholder = null;
            case 2:
            case 3: {
                // args[0] is the map from the freeze step, and args[1] fills the isSet parameter
                // of initGlobalPoolContainer through the dispatcher.
                $returnState = 3;
                Object[] args = new Object[2];
                args[0] = argConfig;
                args[1] = true;
                // Goes through call, which clears a pending blockedOnExtern flag and returns
                // without running the method again when resuming.
                target.call($thisStrand, "initGlobalPoolContainer", args);
                // A yield here leaves the switch with state 3 to be saved; otherwise control falls
                // through to the return.
                if ($thisStrand.yield) {
                    break;
                }
            }
            case 4:
            case 5:
            case 6:
            case 7:
                // Normal completion returns without pushing a frame.
                return;
            default:
                break;
        }
        // Save the locals so the strand can resume here after yielding
        GlobalPoolConfigContainer___initFrame frame = new GlobalPoolConfigContainer___initFrame();
        frame.options = options;
        frame.self = self;
        frame.key = key;
        frame.frozenValue = frozenValue;
        frame.frozen = frozen;
        frame.configToFreeze = configToFreeze;
        frame.poolConfig = poolConfig;
        frame.owner = owner;
        frame.fieldName = fieldName;
        frame.freezeResult = freezeResult;
        frame.target = target;
        frame.argConfig = argConfig;
        frame.placeholder = placeholder;
        frame.placeholder1 = placeholder1;
        // The frame goes into the slot at resumeIndex, which is then incremented, matching the
        // pre-decrement used on restore.
        frame.state = $returnState;
        $thisStrand.frames[$thisStrand.resumeIndex++] = frame;
    }

    /**
     * The type is handed to AbstractObjectValue; poolConfig stays null until __init runs.
     */
    public GlobalPoolConfigContainer(BObjectType type) {
        super(type);
    }

    /**
     * Positional args are cast to the target method's Java types, so a short array or a wrong type
     * fails with an index or cast exception; unknown names throw BLangRuntimeException.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                __init(strand);
                return null;
            case "getGlobalPoolConfig":
                return getGlobalPoolConfig(strand);
            case "initGlobalPoolContainer":
                // On resume after an external block, the flag is cleared and null returned rather
                // than running initGlobalPoolContainer again.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                // The Boolean cast is unboxed here, so args[1] must be a non-null Boolean.
                initGlobalPoolContainer(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    /**
     * Only the name "poolConfig" is known; any other name throws BLangRuntimeException.
     */
    @Override
    public Object get(String field) {
        switch (field) {
            case "poolConfig":
                return poolConfig;
            default:
                throw new BLangRuntimeException("No such field or method: " + field);
        }
    }

    /**
     * checkFieldUpdate is called before the name is matched; a value for poolConfig that is not a
     * MapValue fails the cast.
     */
    @Override
    public void set(String field, Object value) {
        checkFieldUpdate(field, value);
        switch (field) {
            case "poolConfig":
                poolConfig = (MapValue) value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + field);
        }
    }
}
