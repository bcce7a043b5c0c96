// Helper of the io native stand-ins: keeps the Java channel, reader or writer behind each io object.
package org.ballerinalang.stdlib.io.nativeimpl;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.WritableByteChannel;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * The native state of the ballerina/io objects, keyed by the object. Natives that open a file, a
 * socket or a message body hand their Java channel to {@link #readableByteChannel} or
 * {@link #writableByteChannel} and get the io object that wraps it.
 */
public final class NativeChannels {
    static final String EOF = "EoF when reading from the channel";
    private static final Map<ObjectValue, Object> STATE = Collections.synchronizedMap(new WeakHashMap<>());

    private NativeChannels() {
    }

    /** A new {@code io:ReadableByteChannel} reading from the channel. */
    public static ObjectValue readableByteChannel(Strand strand, ReadableByteChannel channel) {
        return wrap(strand, "ReadableByteChannel", channel);
    }

    /** A new {@code io:WritableByteChannel} writing to the channel. */
    public static ObjectValue writableByteChannel(Strand strand, WritableByteChannel channel) {
        return wrap(strand, "WritableByteChannel", channel);
    }

    private static ObjectValue wrap(Strand strand, String type, Object channel) {
        ObjectValue object = ValueCreator.getValueCreator("ballerina/io").createObjectValue(type, strand.scheduler,
                strand, null, new Object[0]);
        STATE.put(object, channel);
        return object;
    }

    /** The Java channel behind an io byte channel object, for natives of other modules; an IOError when it is closed. */
    public static <T> T javaChannel(ObjectValue object, Class<T> kind) {
        return get(object, kind);
    }

    static void put(ObjectValue object, Object state) {
        STATE.put(object, state);
    }

    /** The open state of the object; an IOError when it was closed or never opened. */
    static <T> T get(ObjectValue object, Class<T> kind) {
        Object state = object == null ? null : STATE.get(object);
        if (!kind.isInstance(state)) {
            throw error("Channel is closed or was never opened");
        }
        return kind.cast(state);
    }

    /** Closes and forgets the object's state: () or an IOError. */
    static Object close(ObjectValue object) {
        Object state = STATE.remove(object);
        if (!(state instanceof Closeable)) {
            return error("Channel is closed or was never opened");
        }
        try {
            ((Closeable) state).close();
            return null;
        } catch (IOException e) {
            return error(e);
        }
    }

    /** Reads exactly {@code n} bytes; an EoF IOError when the channel ends first. */
    static byte[] readFully(ReadableByteChannel channel, int n) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(n);
        while (buffer.hasRemaining()) {
            if (channel.read(buffer) < 0) {
                throw error(EOF);
            }
        }
        return buffer.array();
    }

    static void writeFully(WritableByteChannel channel, ByteBuffer buffer) throws IOException {
        while (buffer.hasRemaining()) {
            channel.write(buffer);
        }
    }

    @SuppressWarnings("unchecked")
    static ErrorValue error(String message) {
        MapValue<String, Object> detail = ValueCreator.getValueCreator("ballerina/io").createRecordValue("Detail");
        detail.put("message", message);
        return BallerinaErrors.createError("{ballerina/io}IOError", detail);
    }

    static ErrorValue error(Exception e) {
        if (e instanceof ErrorValue) {
            return (ErrorValue) e;
        }
        return error(e.getMessage() == null ? e.getClass().getSimpleName() : e.getMessage());
    }
}
