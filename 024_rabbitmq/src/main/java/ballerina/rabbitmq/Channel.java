/*
 * Channel object whose public methods pass this channel to native operations. Each optional
 * argument comes with a Specified flag, and some methods replace an absent argument with null (or
 * with an empty string for the routing key) before forwarding it. __init accepts either an
 * existing Connection or a configuration map. With a map it builds and initialises a new
 * Connection, stores the result in the connection field, reads it back and calls createChannel. A
 * yield during either call saves every local and the step reached into Channel___initFrame, so the
 * next call continues from that step. call dispatches by method name, and get and set expose only
 * the connection field.
 */
package ballerina.rabbitmq;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.channel.AbortChannel;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.channel.BasicPublish;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.channel.Close;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.channel.CreateChannel;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.channel.ExchangeDeclare;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.channel.ExchangeDelete;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.channel.GetConnection;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.channel.QueueBind;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.channel.QueueDeclare;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.channel.QueueDelete;
import org.ballerinalang.messaging.rabbitmq.nativeimpl.channel.QueuePurge;

public class Channel extends AbstractObjectValue implements ObjectValue {

    /**
     * Holds either the Connection passed to __init or one that __init built from a config map; it
     * is reached by name through get and set.
     */
    Object connection;

    public Channel(BObjectType type) {
        super(type);
    }

    /**
     * When the flag says no configuration was passed, any value that arrived in queueConfiguration
     * is dropped and null is forwarded instead.
     */
    public Object queueDeclare(Strand strand, Object queueConfiguration, boolean queueConfigurationSpecified) {
        if (!queueConfigurationSpecified) {
            queueConfiguration = null;
        }
        return QueueDeclare.queueDeclare(strand, this, queueConfiguration);
    }

    /**
     * configSpecified is not consulted; config is forwarded as given whatever the flag says.
     */
    public Object exchangeDeclare(Strand strand, MapValue config, boolean configSpecified) {
        return ExchangeDeclare.exchangeDeclare(strand, this, config);
    }

    /**
     * All three names are forwarded unchanged, and none of the Specified flags is checked.
     */
    public Object queueBind(Strand strand, String queueName, boolean queueNameSpecified, String exchangeName, boolean exchangeNameSpecified,
                            String routingKey, boolean routingKeySpecified) {
        return QueueBind.queueBind(strand, this, queueName, exchangeName, routingKey);
    }

    /**
     * An absent routing key becomes the empty string, while absent properties become null; message
     * and exchangeName are forwarded as given.
     */
    public Object basicPublish(Strand strand, Object message, boolean messageSpecified, String exchangeName, boolean exchangeNameSpecified,
                               String routingKey, boolean routingKeySpecified, Object properties, boolean propertiesSpecified) {
        if (!routingKeySpecified) {
            routingKey = "";
        }
        if (!propertiesSpecified) {
            properties = null;
        }
        return BasicPublish.basicPublish(strand, this, message, exchangeName, routingKey, properties);
    }

    /**
     * ifUnused and ifEmpty are boxed as Object so each can independently become null when absent,
     * while queueName is forwarded unchanged.
     */
    public Object queueDelete(Strand strand, String queueName, boolean queueNameSpecified, Object ifUnused, boolean ifUnusedSpecified, Object ifEmpty, boolean ifEmptySpecified) {
        if (!ifUnusedSpecified) {
            ifUnused = null;
        }
        if (!ifEmptySpecified) {
            ifEmpty = null;
        }
        return QueueDelete.queueDelete(strand, this, queueName, ifUnused, ifEmpty);
    }

    /**
     * The name is forwarded unchanged and its flag is not checked.
     */
    public Object exchangeDelete(Strand strand, String exchangeName, boolean exchangeNameSpecified) {
        return ExchangeDelete.exchangeDelete(strand, this, exchangeName);
    }

    /**
     * Only the queue name and this channel reach the native purge; the flag is not consulted.
     */
    public Object queuePurge(Strand strand, String queueName, boolean queueNameSpecified) {
        return QueuePurge.queuePurge(strand, this, queueName);
    }

    /**
     * Reply code and reply text are nulled independently, so a caller can pass either one without
     * the other.
     */
    public Object close(Strand strand, Object replyCode, boolean replyCodeSpecified, Object replyText, boolean replyTextSpecified) {
        if (!replyCodeSpecified) {
            replyCode = null;
        }
        if (!replyTextSpecified) {
            replyText = null;
        }
        return Close.close(strand, this, replyCode, replyText);
    }

    /**
     * Follows the same per-argument rule as close: each absent reply field becomes null on its own
     * before the native abort is called.
     */
    public Object abortChannel(Strand strand, Object replyCode, boolean replyCodeSpecified, Object replyText, boolean replyTextSpecified) {
        if (!replyCodeSpecified) {
            replyCode = null;
        }
        if (!replyTextSpecified) {
            replyText = null;
        }
        return AbortChannel.abortChannel(strand, this, replyCode, replyText);
    }

    /**
     * Delegates to the native GetConnection with this channel; this method itself does not read
     * the connection field.
     */
    public Object getConnection(Strand strand) {
        return GetConnection.getConnection(strand, this);
    }

    /**
     * __init reaches this method through call("createChannel"), passing the stored connection as
     * config; configSpecified is ignored.
     */
    public void createChannel(Strand strand, Object config, boolean configSpecified) {
        CreateChannel.createChannel(strand, this, config);
    }

    /**
     * Resumable initializer in which the state number marks the step to run next. Step 0 checks
     * whether config is a Connection. Step 1 either adopts it or builds a new Connection and calls
     * its __init at state 5. The connection is then stored and read back, and createChannel is
     * called at state 9. A yield from either call breaks to suspend, which saves all locals and
     * the state.
     */
    public void __init(Strand $strand, Object config, boolean configSpecified) {
        // Channel details are reset before the cancel check, and a cancelled strand throws before
        // any saved state is restored.
        $strand.updateChannelDetails(new ChannelDetails[0]);
        if ($strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        // Each local here has a matching field in Channel___initFrame, so a yield can save all of
        // them and a resume can restore all of them.
        Object connectionRef = null;
        int isConnection = 0;
        Object configCopy = null;
        Object castConnection = null;
        ObjectValue existingConnection = null;
        Object configValue = null;
        Object createdConnection = null;
        ObjectValue newConnectionRef = null;
        ObjectValue newConnection = null;
        ObjectValue connectionObject = null;
        MapValue connectionConfig = null;
        Object configArg = null;
        Object unusedArg = null;
        ObjectValue initialisedConnection = null;
        Object connectionField = null;
        ObjectValue self = null;
        String fieldName = null;
        ObjectValue channelSelf = null;
        Object storedConnection = null;
        ObjectValue selfRef = null;
        String connectionFieldName = null;
        Object channelArg = null;
        Object unusedValue = null;
        int state = 0;
        // Resume from the frame saved by an earlier yield
        if ($strand.resumeIndex > 0) {
            // Frames form a stack: resumeIndex is decremented before reading, which matches the
            // post-increment used when a frame is saved.
            Channel___initFrame frame = (Channel___initFrame) $strand.frames[--$strand.resumeIndex];
            config = frame._1;
            configSpecified = frame._syn0;
            connectionRef = frame._2;
            // The frame stores the branch result as a boolean, and it is turned back into 1 or 0
            // here.
            isConnection = frame._3 ? 1 : 0;
            configCopy = frame._4;
            castConnection = frame._5;
            existingConnection = frame._6;
            configValue = frame._7;
            createdConnection = frame._8;
            newConnectionRef = frame._9;
            newConnection = frame._10;
            connectionObject = frame._11;
            connectionConfig = frame._12;
            configArg = frame._13;
            unusedArg = frame._14;
            initialisedConnection = frame._15;
            connectionField = frame._16;
            self = frame._17;
            fieldName = frame._18;
            channelSelf = frame._19;
            storedConnection = frame._20;
            selfRef = frame._21;
            connectionFieldName = frame._22;
            channelArg = frame._23;
            unusedValue = frame._24;
            state = frame.state;
        }

        // The labeled blocks are exits. Break suspend saves a frame, break finish returns without
        // one, and break createChannelStep skips the field store and goes straight to
        // createChannel.
        suspend:
        {
            finish:
            {
                createChannelStep:
                {
                    // Cases fall through on purpose. A fresh call runs 0, then 1, then 5. On
                    // resume, execution enters at the saved state. Example: a yield inside
                    // Connection.__init saves state 5, so the next call enters at case 5 and calls
                    // that __init again with the restored connectionObject.
                    switch (state) {
                        case 0:
                            configCopy = config;
                            // The type test picks the branch, and its result is kept as the int 1
                            // or 0 so it fits the frame's boolean field.
                            isConnection = TypeChecker.checkIsType(configCopy, ___init.$type$Connection) ? 1 : 0;
                        case 1:
                            // Use the given connection as is, otherwise build one from the configuration
                            if (isConnection > 0) {
                                // A cast does not copy, so the channel shares the caller's
                                // Connection object.
                                configValue = config;
                                existingConnection = (ObjectValue) configValue;
                                castConnection = existingConnection;
                                connectionRef = castConnection;
                                // Leaving the switch here goes on to store connectionRef in the
                                // connection field.
                                break;
                            }

                            newConnection = new Connection((BObjectType) ___init.$type$Connection);
                            newConnectionRef = newConnection;
                            connectionObject = newConnectionRef;
                            configArg = config;
                            // If config is neither a Connection nor a MapValue, this cast throws
                            // ClassCastException.
                            connectionConfig = (MapValue) configArg;
                            unusedArg = null;
                        case 4:
                        case 5:
                            // State is set to 5 before the call, so a yield resumes at the call
                            // instead of constructing a second Connection.
                            state = 5;
                            Object[] initArgs = new Object[2];
                            initArgs[0] = connectionConfig;
                            // Arguments go as value/flag pairs, the same layout that Channel.call
                            // reads for its own __init.
                            initArgs[1] = true;
                            connectionObject.call($strand, "__init", initArgs);
                            // On yield the frame keeps newConnectionRef and connectionObject, so
                            // the partly initialised Connection is reused on resume.
                            if ($strand.yield) {
                                break suspend;
                            }

                            initialisedConnection = newConnectionRef;
                            createdConnection = initialisedConnection;
                            connectionRef = createdConnection;
                        // Cases 6 and 7, like 2 and 3, go directly to the field store with the
                        // restored connectionRef.
                        case 6:
                        case 7:
                            break;
                        case 2:
                        case 3:
                            break;
                        // A resume at 8 or 9 skips the field store and repeats the createChannel
                        // call with the restored storedConnection.
                        case 8:
                        case 9:
                            break createChannelStep;
                        // State 10 returns without any call, states 11 to 13 return at once, and
                        // any other value saves the frame again unchanged.
                        case 10:
                            break finish;
                        case 11:
                        case 12:
                        case 13:
                            return;
                        default:
                            break suspend;
                    }
                    connectionField = connectionRef;
                    self = this;
                    fieldName = "connection";
                    // set runs checkFieldUpdate first and then assigns the field.
                    self.set(fieldName, connectionField);
                    channelSelf = this;
                    selfRef = this;
                    connectionFieldName = "connection";
                    // Reading the value back through get means createChannel receives exactly the
                    // value that set stored.
                    storedConnection = selfRef.get(connectionFieldName);
                    channelArg = null;
                }
                // State 9 is recorded before the call, so a yield resumes at case 9 and repeats
                // only the createChannel step.
                state = 9;
                Object[] createArgs = new Object[2];
                createArgs[0] = storedConnection;
                createArgs[1] = true;
                channelSelf.call($strand, "createChannel", createArgs);
                if ($strand.yield) {
                    break suspend;
                }
            }
            // Normal completion returns without pushing a frame onto the strand.
            return;
        }
        // Save the current state so the call can be resumed later
        Channel___initFrame frame = new Channel___initFrame();
        frame._1 = config;
        frame._syn0 = configSpecified;
        frame._2 = connectionRef;
        frame._3 = isConnection != 0;
        frame._4 = configCopy;
        frame._5 = castConnection;
        frame._6 = existingConnection;
        frame._7 = configValue;
        frame._8 = createdConnection;
        frame._9 = newConnectionRef;
        frame._10 = newConnection;
        frame._11 = connectionObject;
        frame._12 = connectionConfig;
        frame._13 = configArg;
        frame._14 = unusedArg;
        frame._15 = initialisedConnection;
        frame._16 = connectionField;
        frame._17 = self;
        frame._18 = fieldName;
        frame._19 = channelSelf;
        frame._20 = storedConnection;
        frame._21 = selfRef;
        frame._22 = connectionFieldName;
        frame._23 = channelArg;
        frame._24 = unusedValue;
        frame.state = state;
        // The post-increment puts this frame on top of the stack, so the next resume pops it
        // first.
        $strand.frames[$strand.resumeIndex++] = frame;
    }

    @Override
    public Object call(Strand strand, String s, Object... objects) {
        switch (s) {
            case "queueBind":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                } else {
                    // Arguments arrive as value/flag pairs in declaration order: queueBind reads
                    // its names at indexes 0, 2 and 4 and its flags at 1, 3 and 5.
                    return queueBind(strand, (String) objects[0], (boolean) objects[1], (String) objects[2], (boolean) objects[3], (String) objects[4], (boolean) objects[5]);
                }
            case "__init":
                // __init is called without the blockedOnExtern check, because it resumes through
                // its own saved frame and returns null.
                __init(strand, objects[0], (boolean) objects[1]);
                return null;
            case "queueDelete":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                } else {
                    return queueDelete(strand, (String) objects[0], (boolean) objects[1], objects[2], (boolean) objects[3], objects[4], (boolean) objects[5]);
                }
            case "createChannel":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                } else {
                    createChannel(strand, objects[0], (boolean) objects[1]);
                    return null;
                }
            case "getConnection":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                } else {
                    return getConnection(strand);
                }
            case "exchangeDelete":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                } else {
                    return exchangeDelete(strand, (String) objects[0], (boolean) objects[1]);
                }
            case "close":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                } else {
                    return close(strand, objects[0], (boolean) objects[1], objects[2], (boolean) objects[3]);
                }
            case "queueDeclare":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                } else {
                    return queueDeclare(strand, objects[0], (boolean) objects[1]);
                }
            case "basicPublish":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                } else {
                    // basicPublish takes the most arguments: four value/flag pairs, at indexes 0
                    // through 7.
                    return basicPublish(strand, objects[0], (boolean) objects[1], (String) objects[2], (boolean) objects[3], (String) objects[4], (boolean) objects[5], objects[6], (boolean) objects[7]);
                }
            case "queuePurge":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                } else {
                    return queuePurge(strand, (String) objects[0], (boolean) objects[1]);
                }
            case "exchangeDeclare":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                } else {
                    return exchangeDeclare(strand, (MapValue) objects[0], (boolean) objects[1]);
                }
            case "abortChannel":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                } else {
                    return abortChannel(strand, objects[0], (boolean) objects[1], objects[2], (boolean) objects[3]);
                }
        }
        // Names are matched case-sensitively, and any name not listed above throws a runtime
        // exception.
        throw new BLangRuntimeException("No such field or method: " + s);
    }

    @Override
    public Object get(String s) {
        switch (s) {
            case "connection":
                return this.connection;
        }
        throw new BLangRuntimeException("No such field or method: " + s);
    }

    @Override
    public void set(String s, Object o) {
        // checkFieldUpdate runs before the name is matched, so it also sees names that are then
        // rejected below.
        checkFieldUpdate(s, o);
        switch (s) {
            case "connection":
                this.connection = o;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + s);
    }
}
