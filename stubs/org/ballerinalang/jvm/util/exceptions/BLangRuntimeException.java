// Stand-in for the runtime's BLangRuntimeException, written from its callers in this repository.
package org.ballerinalang.jvm.util.exceptions;

public class BLangRuntimeException extends RuntimeException {

    public BLangRuntimeException(String message) {
        super(message);
    }
}
