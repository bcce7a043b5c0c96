/*
 * Object value with no fields whose header methods each delegate to a static method of the
 * same-named class in the grpc headers package. Each call passes the strand and this object along
 * with the key and any value. Callers reach the methods by name through call, which casts the
 * Object[] arguments and returns the delegate's result. For a strand resuming from a blocked
 * external call, call instead clears blockedOnExtern and returns either strand.returnValue or
 * null. __init does no work beyond the frame restore and save steps shared with the other objects.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.grpc.nativeimpl.headers.AddEntry;
import org.ballerinalang.net.grpc.nativeimpl.headers.Exists;
import org.ballerinalang.net.grpc.nativeimpl.headers.Get;
import org.ballerinalang.net.grpc.nativeimpl.headers.GetAll;
import org.ballerinalang.net.grpc.nativeimpl.headers.Remove;
import org.ballerinalang.net.grpc.nativeimpl.headers.RemoveAll;
import org.ballerinalang.net.grpc.nativeimpl.headers.SetEntry;

/**
 * Class representing the Headers object.
 */
public class Headers extends AbstractObjectValue implements ObjectValue {
    /**
     * returnResult is not forwarded, and the boolean result comes straight from Exists.exists.
     */
    public boolean exists(Strand strand, String headerName, boolean returnResult) {
        return Exists.exists(strand, this, headerName);
    }

    public Object get(Strand strand, String headerName, boolean returnResult) {
        return Get.get(strand, this, headerName);
    }

    public ArrayValue getAll(Strand strand, String headerName, boolean returnResult) {
        return GetAll.getAll(strand, this, headerName);
    }

    /**
     * Parameters follow the positions that call unpacks: key, a flag, value, then a second flag.
     * Both flags are dropped, and only key and value reach SetEntry.
     */
    public void setEntry(Strand strand, String key, boolean returnResult, String value, boolean returnResult1) {
        SetEntry.setEntry(strand, this, key, value);
    }

    /**
     * Same argument layout as setEntry, but the work goes to AddEntry instead.
     */
    public void addEntry(Strand strand, String key, boolean returnResult, String value, boolean returnResult1) {
        AddEntry.addEntry(strand, this, key, value);
    }

    public void remove(Strand strand, String key, boolean returnResult) {
        Remove.remove(strand, this, key);
    }

    /**
     * Takes nothing but the strand, so call ignores args for removeAll.
     */
    public void removeAll(Strand strand) {
        RemoveAll.removeAll(strand, this);
    }

    public void __init(Strand strand) {

        strand.updateChannelDetails(new ChannelDetails[0]);

        if (strand.cancel) throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        Object result = null;

        int state = 0;

        if (strand.resumeIndex > 0) {
            Headers___initFrame frame = (Headers___initFrame) strand.frames[--strand.resumeIndex];
            result = frame._1;
            state = frame.state;
        }

        // States 0 to 3 all break with no work, since the object has no fields to default. A
        // higher state pushes the restored result back in a new frame.
        switch (state) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                Headers___initFrame frame = new Headers___initFrame();
                frame._1 = result;
                frame.state = state;
                strand.frames[strand.resumeIndex++] = frame;
                return;
        }

    }

    public Headers(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "__init":
                __init(strand);
                return null;
            case "exists":
                // On resume after a blocked external call, the flag is cleared and the value left
                // in strand.returnValue is returned instead of calling Exists again. get and
                // getAll use the same pattern.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return exists(strand, (String) args[0], (Boolean) args[1]);
            case "addEntry":
                // Void methods return null both on resume and after a normal call. This holds for
                // addEntry, remove, removeAll and setEntry.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                addEntry(strand, (String) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            case "getAll":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return getAll(strand, (String) args[0], (Boolean) args[1]);
            case "remove":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                remove(strand, (String) args[0], (Boolean) args[1]);
                return null;
            case "get":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return get(strand, (String) args[0], (Boolean) args[1]);
            case "removeAll":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                removeAll(strand);
                return null;
            case "setEntry":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                setEntry(strand, (String) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;
            default:
                break;
        }
        throw new BLangRuntimeException(new StringBuilder("No such field or method: ").append(name).toString());
    }

    // The object has no fields, so every field access fails.
    @Override
    public Object get(String fieldName) {
        switch (fieldName.hashCode()) {
            default:
                throw new BLangRuntimeException(
                        new StringBuilder("No such field or method: ").append(fieldName).toString());
        }
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate still runs before the unconditional exception, so any failure it raises
        // surfaces first.
        checkFieldUpdate(fieldName, value);
        switch (fieldName.hashCode()) {
            default:
                throw new BLangRuntimeException(
                        new StringBuilder("No such field or method: ").append(fieldName).toString());
        }
    }
}
