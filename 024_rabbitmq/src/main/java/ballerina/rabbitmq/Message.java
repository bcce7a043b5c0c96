/*
 * Exposes a received RabbitMQ message as a Ballerina object. Each operation other than __init
 * hands its work to a native helper: basicAck and basicNack acknowledge or reject the message, and
 * the get methods read its delivery tag, its properties, or its body as text, int, float, JSON,
 * XML or bytes. The runtime invokes these by name through call, which returns a stored strand
 * result when resuming after a native helper blocked. The object declares no fields, so get and
 * set reject every name.
 */
package ballerina.rabbitmq;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.types.BUnionType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.message.BasicAck;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.message.BasicNack;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.message.GetByteArrayContent;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.message.GetDeliveryTag;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.message.GetFloatContent;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.message.GetIntContent;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.message.GetJSONContent;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.message.GetProperties;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.message.GetTextContent;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.message.GetXMLContent;

public class Message extends AbstractObjectValue implements ObjectValue {
    
    /**
     * When no multiple value is passed it defaults to false, cast to the boolean-or-nil type the
     * helper takes; a value that was passed, nil included, goes through unchanged.
     */
    public Object basicAck(Strand strand , Object multiple, boolean multiple$isDefault) {
        if (!multiple$isDefault) {
            multiple = (TypeChecker.checkCast((Boolean) false, new BUnionType(new BType[] {BTypes.typeBoolean, BTypes.typeNull})));
        }
        return BasicAck.basicAck(strand, this, multiple);
    }
    
    /**
     * The defaults are multiple false and requeue true, so a call with neither argument hands
     * false and true to BasicNack.
     */
    public Object basicNack(Strand strand , Object multiple, boolean multiple$isDefault, Object requeue, boolean requeue$isDefault) {
        if (!multiple$isDefault) {
            multiple = (TypeChecker.checkCast((Boolean) false, new BUnionType(new BType[] {BTypes.typeBoolean, BTypes.typeNull})));
        }
        if (!requeue$isDefault) {
            requeue = (TypeChecker.checkCast((Boolean) true, new BUnionType(new BType[] {BTypes.typeBoolean, BTypes.typeNull})));
        }
        return BasicNack.basicNack(strand, this, multiple, requeue);
    }
    
    /**
     * Returns a primitive long, which call boxes into an Object.
     */
    public long getDeliveryTag(Strand strand) {
        return GetDeliveryTag.getDeliveryTag(strand, this);
    }
    
    public Object getProperties(Strand strand) {
        return GetProperties.getProperties(strand, this);
    }
    
    public Object getTextContent(Strand strand) {
        return GetTextContent.getTextContent(strand, this);
    }
    
    public Object getIntContent(Strand strand) {
        return GetIntContent.getIntContent(strand, this);
    }
    
    public Object getFloatContent(Strand strand) {
        return GetFloatContent.getFloatContent(strand, this);
    }
    
    public Object getJSONContent(Strand strand) {
        return GetJSONContent.getJSONContent(strand, this);
    }
    
    public Object getXMLContent(Strand strand) {
        return GetXMLContent.getXMLContent(strand, this);
    }
    
    /**
     * Unlike the other content getters this one is typed as ArrayValue rather than Object.
     */
    public ArrayValue getByteArrayContent(Strand strand) {
        return GetByteArrayContent.getByteArrayContent(strand, this);
    }
    
    /**
     * Holds no setup work: labels 0 to 3, including the initial 0, simply return. Only a restored
     * label outside that range reaches the default branch, which pushes the frame back with its
     * label so the state stays on the strand.
     */
    public void __init(Strand strand) {
        strand.updateChannelDetails(new ChannelDetails[0]);
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object pending = null;
        int label = 0;
        if (strand.resumeIndex > 0) {
            Message___initFrame frame = (Message___initFrame) strand.frames[-- strand.resumeIndex];
            pending = frame._1;
            label = frame.state;
        }
        switch (label) {
        case 0:
        case 1:
        case 2:
        case 3:
            break;
        default: {
            // Unknown state: keep it on the strand for a later resume
            Message___initFrame frame = new Message___initFrame();
            frame._1 = pending;
            frame.state = label;
            strand.frames[strand.resumeIndex ++] = frame;
            return;
        }
        }
    }
    
    
    public Message(BObjectType type) {
        super(type);
    }
    /**
     * Routes by name to the methods above, passing args positionally with each flag after its
     * value, so basicNack expects {multiple, flag, requeue, flag}. Every method except __init
     * first checks blockedOnExtern and, if it is set, clears it and returns strand.returnValue in
     * place of a second native call. Unknown names throw.
     */
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
        case "getIntContent":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return this.getIntContent(strand);
        case "basicAck":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return this.basicAck(strand, args[0], (boolean) args[1]);
        case "basicNack":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return this.basicNack(strand, args[0], (boolean) args[1], args[2], (boolean) args[3]);
        case "getDeliveryTag":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return this.getDeliveryTag(strand);
        case "__init":
            // __init has no result, so call returns null after it.
            this.__init(strand);
            return null;
        case "getProperties":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return this.getProperties(strand);
        case "getJSONContent":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return this.getJSONContent(strand);
        case "getByteArrayContent":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return this.getByteArrayContent(strand);
        case "getTextContent":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return this.getTextContent(strand);
        case "getFloatContent":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return this.getFloatContent(strand);
        case "getXMLContent":
            if (strand.blockedOnExtern) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            return this.getXMLContent(strand);
        default:
            break;
        }
        throw new BLangRuntimeException((String) ("No such field or method: " + (name)));
    }
    public Object get(String name) {
        // The switch has no cases, so every name reaches the exception.
        switch ((name).hashCode()) {
        }
        throw new BLangRuntimeException((String) ("No such field or method: " + (name)));
    }
    public void set(String name, Object value) {
        // checkFieldUpdate runs before the unconditional throw, so any error it raises comes
        // first.
        checkFieldUpdate(name, value);
        switch ((name).hashCode()) {
        }
        throw new BLangRuntimeException((String) ("No such field or method: " + (name)));
    }
}
