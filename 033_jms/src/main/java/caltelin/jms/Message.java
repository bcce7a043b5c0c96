/*
 * Ballerina object value for a message. Each method hands the strand, this object and any
 * arguments to a static call in the native message package and returns that call's Object result
 * as is. call is the by-name entry point. It matches the method name and converts the boxed
 * argument array into typed parameters. When the strand comes back from a blocking extern call, it
 * returns the stored result instead of calling again. __init is a resumable step whose state can
 * be saved in a frame on the strand, and get and set reject every field name.
 */
package caltelin.jms;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.net.jms.nativeimpl.message.ClearBody;
import org.ballerinalang.net.jms.nativeimpl.message.ClearProperties;
import org.ballerinalang.net.jms.nativeimpl.message.GetBooleanProperty;
import org.ballerinalang.net.jms.nativeimpl.message.GetCorrelationID;
import org.ballerinalang.net.jms.nativeimpl.message.GetDeliveryMode;
import org.ballerinalang.net.jms.nativeimpl.message.GetExpiration;
import org.ballerinalang.net.jms.nativeimpl.message.GetFloatProperty;
import org.ballerinalang.net.jms.nativeimpl.message.GetIntProperty;
import org.ballerinalang.net.jms.nativeimpl.message.GetMapMessageContent;
import org.ballerinalang.net.jms.nativeimpl.message.GetMessageID;
import org.ballerinalang.net.jms.nativeimpl.message.GetPriority;
import org.ballerinalang.net.jms.nativeimpl.message.GetRedelivered;
import org.ballerinalang.net.jms.nativeimpl.message.GetReplyTo;
import org.ballerinalang.net.jms.nativeimpl.message.GetStringProperty;
import org.ballerinalang.net.jms.nativeimpl.message.GetTextMessageContent;
import org.ballerinalang.net.jms.nativeimpl.message.GetTimestamp;
import org.ballerinalang.net.jms.nativeimpl.message.GetType;
import org.ballerinalang.net.jms.nativeimpl.message.SetBooleanProperty;
import org.ballerinalang.net.jms.nativeimpl.message.SetCorrelationID;
import org.ballerinalang.net.jms.nativeimpl.message.SetDeliveryMode;
import org.ballerinalang.net.jms.nativeimpl.message.SetExpiration;
import org.ballerinalang.net.jms.nativeimpl.message.SetFloatProperty;
import org.ballerinalang.net.jms.nativeimpl.message.SetIntProperty;
import org.ballerinalang.net.jms.nativeimpl.message.SetPriority;
import org.ballerinalang.net.jms.nativeimpl.message.SetReplyTo;
import org.ballerinalang.net.jms.nativeimpl.message.SetStringProperty;
import org.ballerinalang.net.jms.nativeimpl.message.SetType;

public class Message extends AbstractObjectValue implements ObjectValue {

    /**
     * Takes nothing beyond the strand. The result is typed Object, so the caller must test what
     * comes back.
     */
    public Object getTextMessageContent(Strand strand) {
        return GetTextMessageContent.getTextMessageContent(strand, this);
    }

    /**
     * Map-content counterpart of the text reader, with the same pass-through of the native result.
     */
    public Object getMapMessageContent(Strand strand) {
        return GetMapMessageContent.getMapMessageContent(strand, this);
    }

    /**
     * Key and value are passed on as given, null included; keyIsSet and valueIsSet go no further.
     */
    public Object setStringProperty(Strand strand, String key, boolean keyIsSet, String value, boolean valueIsSet) {
        return SetStringProperty.setStringProperty(strand, this, key, value);
    }

    /**
     * The lookup uses the key alone; keyIsSet is not forwarded.
     */
    public Object getStringProperty(Strand strand, String key, boolean keyIsSet) {
        return GetStringProperty.getStringProperty(strand, this, key);
    }

    /**
     * The value travels as the long that call produces through TypeChecker.anyToInt and is handed
     * on without narrowing.
     */
    public Object setIntProperty(Strand strand, String key, boolean keyIsSet, long value, boolean valueIsSet) {
        return SetIntProperty.setIntProperty(strand, this, key, value);
    }

    /**
     * Int counterpart of getStringProperty: the key goes in and the native Object comes out.
     */
    public Object getIntProperty(Strand strand, String key, boolean keyIsSet) {
        return GetIntProperty.getIntProperty(strand, this, key);
    }

    /**
     * The boolean arrives unboxed from a Boolean cast in call, so a null there fails before this
     * method runs.
     */
    public Object setBooleanProperty(Strand strand, String key, boolean keyIsSet, boolean value, boolean valueIsSet) {
        return SetBooleanProperty.setBooleanProperty(strand, this, key, value);
    }

    /**
     * Reads a boolean property by key through the native call; the flag is not forwarded.
     */
    public Object getBooleanProperty(Strand strand, String key, boolean keyIsSet) {
        return GetBooleanProperty.getBooleanProperty(strand, this, key);
    }

    /**
     * The double comes from TypeChecker.anyToFloat in call and is passed on untouched with the
     * key.
     */
    public Object setFloatProperty(Strand strand, String key, boolean keyIsSet, double value, boolean valueIsSet) {
        return SetFloatProperty.setFloatProperty(strand, this, key, value);
    }

    /**
     * Float counterpart of the other property readers, returning the native Object.
     */
    public Object getFloatProperty(Strand strand, String key, boolean keyIsSet) {
        return GetFloatProperty.getFloatProperty(strand, this, key);
    }

    /**
     * Read-only in this class: there is no setMessageID, only this native read.
     */
    public Object getMessageID(Strand strand) {
        return GetMessageID.getMessageID(strand, this);
    }

    /**
     * Also read-only here, because no setTimestamp exists in this class.
     */
    public Object getTimestamp(Strand strand) {
        return GetTimestamp.getTimestamp(strand, this);
    }

    /**
     * mode is the long produced by anyToInt. This class applies no range check before handing it
     * to SetDeliveryMode.
     */
    public Object setDeliveryMode(Strand strand, long mode, boolean modeIsSet) {
        return SetDeliveryMode.setDeliveryMode(strand, this, mode);
    }

    /**
     * Reads back the mode that setDeliveryMode writes, through the native getter.
     */
    public Object getDeliveryMode(Strand strand) {
        return GetDeliveryMode.getDeliveryMode(strand, this);
    }

    /**
     * timeToLive is forwarded as the raw long, with no check in this class.
     */
    public Object setExpiration(Strand strand, long timeToLive, boolean timeToLiveIsSet) {
        return SetExpiration.setExpiration(strand, this, timeToLive);
    }

    /**
     * Reads back what setExpiration writes, as the native Object.
     */
    public Object getExpiration(Strand strand) {
        return GetExpiration.getExpiration(strand, this);
    }

    /**
     * The type string is passed as given; valueIsSet goes no further.
     */
    public Object setType(Strand strand, String value, boolean valueIsSet) {
        return SetType.setType(strand, this, value);
    }

    /**
     * Reads back the string setType writes, through the native getter.
     */
    public Object getType(Strand strand) {
        return GetType.getType(strand, this);
    }

    /**
     * Takes no key or value, unlike the per-key property setters; only the strand and this object
     * are passed.
     */
    public Object clearProperties(Strand strand) {
        return ClearProperties.clearProperties(strand, this);
    }

    /**
     * Like clearProperties, it needs no arguments beyond the strand.
     */
    public Object clearBody(Strand strand) {
        return ClearBody.clearBody(strand, this);
    }

    /**
     * The priority long from anyToInt is forwarded with no range check in this class.
     */
    public Object setPriority(Strand strand, long priority, boolean priorityIsSet) {
        return SetPriority.setPriority(strand, this, priority);
    }

    /**
     * Reads back what setPriority writes, through the native getter.
     */
    public Object getPriority(Strand strand) {
        return GetPriority.getPriority(strand, this);
    }

    /**
     * Read-only: this class has no setRedelivered.
     */
    public Object getRedelivered(Strand strand) {
        return GetRedelivered.getRedelivered(strand, this);
    }

    /**
     * The correlation id string is passed as given; valueIsSet goes no further.
     */
    public Object setCorrelationID(Strand strand, String value, boolean valueIsSet) {
        return SetCorrelationID.setCorrelationID(strand, this, value);
    }

    /**
     * Reads back what setCorrelationID writes.
     */
    public Object getCorrelationID(Strand strand) {
        return GetCorrelationID.getCorrelationID(strand, this);
    }

    /**
     * The reply destination comes back as an Object from the native call; setReplyTo is its
     * writer.
     */
    public Object getReplyTo(Strand strand) {
        return GetReplyTo.getReplyTo(strand, this);
    }

    /**
     * replyTo arrives through an ObjectValue cast in call, so any other kind of argument fails
     * with ClassCastException before this runs.
     */
    public Object setReplyTo(Strand strand, ObjectValue replyTo, boolean replyToIsSet) {
        return SetReplyTo.setReplyTo(strand, this, replyTo);
    }

    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        // A cancelled strand is stopped with a cancelled-future error before any frame is popped
        // or pushed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object savedValue = null;
        int state = 0;
        // A pending frame is popped with a pre-decrement. It must be a Message___initFrame or the
        // cast throws; only its _1 and its state are restored.
        if (strand.resumeIndex > 0) {
            Message___initFrame frame = (Message___initFrame) strand.frames[--strand.resumeIndex];
            savedValue = frame._1;
            state = frame.state;
        }
        Object result = null;
        // Example: state 0 runs the blocks for 0, 1 and 2 in turn and leaves at the break in case
        // 2. State 3 leaves at once. State 7 falls to default.
        switch (state) {
            case 0:
                {
                    Object temp = null;
                    int nextState = 0;
                }
            case 1:
                {
                    int nextState = 1;
                }
            case 2:
                {
                    int nextState = 2;
                    break;
                }
            case 3:
                break;
            default:
                {
                    // Save the frame so the strand can resume here
                    Message___initFrame frame = new Message___initFrame();
                    frame._1 = savedValue;
                    frame.state = state;
                    // With resumeIndex 2, the frame lands in frames[2] and resumeIndex becomes 3,
                    // so the next resume pops it.
                    strand.frames[strand.resumeIndex++] = frame;
                    return;
                }
        }
        int nextState = 3;
    }

    public Message(BObjectType type) {
        // Only the object type is passed up, since this class declares no fields to fill.
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Case-sensitive string switch on the exact method name; the order of the cases has no
        // effect on which branch runs.
        switch (name) {
        case "getDeliveryMode":
            // Every native-backed case opens with this check. When the strand is flagged as
            // blocked in an extern call, the flag is cleared and the value stored on the strand is
            // returned, without invoking the native method again.
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return getDeliveryMode(strand);
        case "getCorrelationID":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return getCorrelationID(strand);
        case "clearProperties":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return clearProperties(strand);
        case "getTextMessageContent":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return getTextMessageContent(strand);
        case "getMapMessageContent":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return getMapMessageContent(strand);
        case "__init":
            __init(strand);
            // __init is void, so null is returned, and unlike the other cases it makes no
            // blockedOnExtern check.
            return null;
        case "getMessageID":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return getMessageID(strand);
        case "setFloatProperty":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            // args holds value and flag pairs: key at 0, its flag at 1, value at 2, its flag at 3.
            // anyToFloat turns the boxed value into a double.
            return setFloatProperty(strand,
                (String) args[0],
                (Boolean) args[1],
                TypeChecker.anyToFloat(args[2]),
                (Boolean) args[3]);
        case "getBooleanProperty":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            // Two-slot layout: the key, then its is-set flag.
            return getBooleanProperty(strand,
                (String) args[0],
                (Boolean) args[1]);
        case "clearBody":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return clearBody(strand);
        case "getExpiration":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return getExpiration(strand);
        case "setDeliveryMode":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            // anyToInt converts the boxed mode to a long before the call.
            return setDeliveryMode(strand,
                TypeChecker.anyToInt(args[0]),
                (Boolean) args[1]);
        case "getIntProperty":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return getIntProperty(strand,
                (String) args[0],
                (Boolean) args[1]);
        case "setBooleanProperty":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            // Unlike the numeric setters, the value at args[2] is a plain Boolean cast, so a
            // non-Boolean argument throws ClassCastException and a null throws on unboxing.
            return setBooleanProperty(strand,
                (String) args[0],
                (Boolean) args[1],
                (Boolean) args[2],
                (Boolean) args[3]);
        case "setExpiration":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return setExpiration(strand,
                TypeChecker.anyToInt(args[0]),
                (Boolean) args[1]);
        case "setReplyTo":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            // args[0] must be an object value for the cast to succeed.
            return setReplyTo(strand,
                (ObjectValue) args[0],
                (Boolean) args[1]);
        case "getType":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return getType(strand);
        case "getTimestamp":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return getTimestamp(strand);
        case "getFloatProperty":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return getFloatProperty(strand,
                (String) args[0],
                (Boolean) args[1]);
        case "setCorrelationID":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return setCorrelationID(strand,
                (String) args[0],
                (Boolean) args[1]);
        case "setStringProperty":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            // All four slots are plain casts: strings at 0 and 2, Boolean flags at 1 and 3.
            return setStringProperty(strand,
                (String) args[0],
                (Boolean) args[1],
                (String) args[2],
                (Boolean) args[3]);
        case "setPriority":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return setPriority(strand,
                TypeChecker.anyToInt(args[0]),
                (Boolean) args[1]);
        case "getPriority":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return getPriority(strand);
        case "getStringProperty":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return getStringProperty(strand,
                (String) args[0],
                (Boolean) args[1]);
        case "setIntProperty":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            // Same four-slot layout as setFloatProperty, with anyToInt producing the long value.
            return setIntProperty(strand,
                (String) args[0],
                (Boolean) args[1],
                TypeChecker.anyToInt(args[2]),
                (Boolean) args[3]);
        case "setType":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return setType(strand,
                (String) args[0],
                (Boolean) args[1]);
        case "getRedelivered":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return getRedelivered(strand);
        case "getReplyTo":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return getReplyTo(strand);
        default:
            // An unknown name fails with a runtime exception that names it. For example, the name
            // getBody throws "No such field or method: getBody".
            throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    @Override
    public Object get(String fieldName) {
        // The hashCode switch has only a default, so every field name throws; the object exposes
        // no fields.
        switch (fieldName.hashCode()) {
        default:
            throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before the unconditional throw, so its check sees the name and
        // value first.
        checkFieldUpdate(fieldName, value);
        switch (fieldName.hashCode()) {
        default:
            throw new BLangRuntimeException("No such field or method: " + fieldName);
        }
    }
}
