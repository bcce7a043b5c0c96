/*
 * Object value holding a single poolConfig map, with methods that callers reach by name through
 * call. __init stores a new PoolConfiguration in poolConfig and reads it back through get. It then
 * dispatches initGlobalPool through call on this same object, which hands the map and this object
 * to InitGlobalPool. getPoolConfiguration returns the stored map. Both __init and
 * getPoolConfiguration save and restore their locals in frames on the strand, so a yield inside
 * the initGlobalPool call lets __init resume at state 1.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.nativeimpl.clientendpoint.InitGlobalPool;

/**
 * Class representing ConnectionManager object.
 */
public class ConnectionManager extends AbstractObjectValue implements ObjectValue {
    /**
     * Package-private backing field for the only name that get and set accept. It stays null until
     * __init or set assigns it.
     */
    MapValue poolConfig;

    /**
     * returnResult comes from the second element of the argument array that call unpacks, but it
     * is not forwarded. Only the strand, this object and the map reach InitGlobalPool.
     */
    public void initGlobalPool(Strand strand, MapValue arg, boolean returnResult) {
        InitGlobalPool.initGlobalPool(strand, ConnectionManager.this, arg);
    }

    public MapValue getPoolConfiguration(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[0]);

        if (strand.cancel) throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();

        MapValue tmpVal$map = null;
        ObjectValue tmpVal$self = null;
        String tmpVal$field = null;
        int state = 0;

        // A positive resumeIndex pops this method's saved frame. The pre-decrement pairs with the
        // post-increment in the default branch.
        if (strand.resumeIndex > 0) {
            ConnectionManager_getPoolConfigurationFrame frame = (ConnectionManager_getPoolConfigurationFrame) strand.frames[
                    --strand.resumeIndex];
            tmpVal$map = frame._1;
            tmpVal$self = frame._2;
            tmpVal$field = frame._3;
            state = frame.state;
        }

        MapValue tmpVal$_res = null;

        switch (state) {
            case 0:
            // Reads through the object's own get rather than the field, so the value comes the
            // same way any outside caller would see it. The cast to MapValue also passes when the
            // field is still null.
            tmpVal$_res = (MapValue) ((ObjectValue) ConnectionManager.this).get("poolConfig");
            case 1:
            case 2:
            case 3:
                break;
            // Any state other than 0 to 3 pushes the restored temporaries back as a new frame and
            // returns tmpVal$_res, which is still null on this path.
            default:
                ConnectionManager_getPoolConfigurationFrame frame = new ConnectionManager_getPoolConfigurationFrame();
                frame._1 = tmpVal$map;
                frame._2 = tmpVal$self;
                frame._3 = tmpVal$field;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return tmpVal$_res;
        }

        return tmpVal$_res;
    }

    public void __init(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[0]);

        if (strand.cancel) throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();

        MapValue tmpVal$arg0$PoolConfiguration = null;
        ObjectValue tmpVal$self = null;
        String tmpVal$field = null;
        ObjectValue tmpVal$self$3 = null;
        MapValue tmpVal$arg0$Map = null;
        ObjectValue tmpVal$self$7 = null;
        String tmpVal$field$7 = null;
        Object result = null;
        Object tmpval0 = null;
        int state = 0;

        if (strand.resumeIndex > 0) {
            ConnectionManager___initFrame frame = (ConnectionManager___initFrame) strand.frames[--strand.resumeIndex];
            tmpVal$arg0$PoolConfiguration = frame._1;
            tmpVal$self = frame._2;
            tmpVal$field = frame._3;
            tmpVal$self$3 = frame._4;
            tmpVal$arg0$Map = frame._5;
            tmpVal$self$7 = frame._6;
            tmpVal$field$7 = frame._7;
            result = frame._8;
            tmpval0 = frame._9;
            state = frame.state;
        }

        switch (state) {
            case 0:
            // Initialize object fields to default values.
            tmpVal$arg0$PoolConfiguration = new PoolConfiguration(___init.$type$PoolConfiguration);
            tmpVal$self = ConnectionManager.this;
            tmpVal$field = "poolConfig";
            tmpVal$self.set(tmpVal$field, tmpVal$arg0$PoolConfiguration);
            tmpVal$self$3 = ConnectionManager.this;
            tmpVal$self$7 = ConnectionManager.this;
            tmpVal$field$7 = "poolConfig";
            // The map is read back with get rather than reused from tmpVal$arg0$PoolConfiguration,
            // so initGlobalPool receives whatever set actually left in the field.
            tmpVal$arg0$Map = (MapValue) tmpVal$self$7.get(tmpVal$field$7);
            result = null;
            case 1:
            state = 1;
            // If the call yields, the frame is saved below so the call is resumed from here.
            Object[] args = new Object[2];
            args[0] = tmpVal$arg0$Map;
            // This value becomes returnResult in initGlobalPool. It is autoboxed to Boolean, which
            // the (Boolean) cast of args[1] in call requires.
            args[1] = true;
            // On resume, state 1 repeats this call. Because blockedOnExtern is still set, the
            // initGlobalPool case in call clears the flag and returns without invoking
            // InitGlobalPool a second time.
            tmpVal$self$3.call(strand, "initGlobalPool", args);
            if (strand.yield) {
                break;
            }
            // A call that did not yield falls through to here and returns without saving a frame.
            // States 2 to 5 also return at once.
            case 2:
            case 3:
            case 4:
            case 5:
                return;
            default:
                break;
        }

        // Reached after a yield at state 1 or for any state above 5. All nine temporaries and the
        // state go into a new frame pushed on the strand.
        ConnectionManager___initFrame frame = new ConnectionManager___initFrame();
        frame._1 = tmpVal$arg0$PoolConfiguration;
        frame._2 = tmpVal$self;
        frame._3 = tmpVal$field;
        frame._4 = tmpVal$self$3;
        frame._5 = tmpVal$arg0$Map;
        frame._6 = tmpVal$self$7;
        frame._7 = tmpVal$field$7;
        frame._8 = result;
        frame._9 = tmpval0;
        frame.state = state;
        strand.frames[strand.resumeIndex++] = frame;
    }

    public ConnectionManager(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Dispatches by method name. An unknown name falls out of the switch to the exception, so
        // a misspelled name fails at run time instead of returning null.
        switch (name) {
            case "__init":
                __init(strand);
                return null;
            case "initGlobalPool":
                // A strand resuming from a blocked external call only has the flag cleared. The
                // pool setup is not run again.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                initGlobalPool(strand, (MapValue) args[0], (Boolean) args[1]);
                return null;
            case "getPoolConfiguration":
                return getPoolConfiguration(strand);
            default:
                break;
        }
        throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(name).toString());
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {
            case "poolConfig":
                return poolConfig;
            default:
                break;
        }
        throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(fieldName).toString());
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before the name is matched, so an unknown name also passes through
        // it before the exception below is thrown.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "poolConfig":
                // A value that is not a MapValue fails here with a ClassCastException, after
                // checkFieldUpdate has already accepted it.
                poolConfig = (MapValue) value;
                return;
            default:
                break;
        }
        throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(fieldName).toString());
    }
}
