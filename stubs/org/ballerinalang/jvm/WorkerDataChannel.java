// Stand-in for the runtime's WorkerDataChannel, written from the code the compiler backend (006) generates.
package org.ballerinalang.jvm;

import java.util.LinkedList;

import org.ballerinalang.jvm.values.ErrorValue;

/**
 * A channel from one worker to another: values sent wait in order until the receiver takes them.
 * A sender that ends with an error before sending gives the receiver that error; one that panics
 * makes the receiver panic too. A receiver that fails makes the sender's flush and synchronous
 * send give its error.
 */
public class WorkerDataChannel {
    private final LinkedList<Object> values = new LinkedList<>();
    private long sent;
    private long taken;
    private ErrorValue senderError;
    private Throwable senderPanic;
    private ErrorValue receiverError;

    /** Sends without waiting for the receiver. */
    public synchronized void sendData(Object data, Strand strand) {
        values.add(data);
        sent++;
        notifyAll();
    }

    /** Sends and waits until the receiver has taken the value: gives nil, or the receiver's error. */
    public synchronized Object syncSendData(Object data, Strand strand) {
        sendData(data, strand);
        return waitUntilTaken(sent);
    }

    /** The next value sent, waiting for it; the sender's error when it ended with one instead. */
    public synchronized Object tryTakeData(Strand strand) {
        while (values.isEmpty() && senderError == null && senderPanic == null) {
            await();
        }
        if (!values.isEmpty()) {
            taken++;
            notifyAll();
            return values.removeFirst();
        }
        if (senderPanic instanceof RuntimeException) {
            throw (RuntimeException) senderPanic;
        } else if (senderPanic instanceof Error) {
            throw (Error) senderPanic;
        } else if (senderPanic != null) {
            throw BallerinaErrors.createError("{ballerina}WorkerPanic", String.valueOf(senderPanic));
        }
        return senderError;
    }

    /** Waits until the receiver has taken every value sent: gives nil, or the receiver's error. */
    public synchronized Object flush() {
        return waitUntilTaken(sent);
    }

    synchronized void setSenderError(ErrorValue error, Throwable panic) {
        senderError = error;
        senderPanic = panic;
        notifyAll();
    }

    synchronized void setReceiverError(ErrorValue error) {
        receiverError = error;
        notifyAll();
    }

    private Object waitUntilTaken(long count) {
        while (taken < count && receiverError == null) {
            await();
        }
        return taken < count ? receiverError : null;
    }

    private void await() {
        try {
            wait();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw BallerinaErrors.createCancelledFutureError();
        }
    }
}
