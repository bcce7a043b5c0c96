// Stand-in for the runtime's ErrorValue, written from its callers in this repository.
package org.ballerinalang.jvm.values;

import org.ballerinalang.jvm.types.BType;

/**
 * An error value: a reason and a detail. Thrown, it is a panic.
 */
public class ErrorValue extends RuntimeException {
    private final BType type;
    private final String reason;
    private final Object details;

    public ErrorValue(BType type, String reason, Object details) {
        super(reason + (details == null ? "" : " " + details));
        this.type = type;
        this.reason = reason;
        this.details = details;
    }

    public BType getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public Object getDetails() {
        return details;
    }

    @Override
    public String toString() {
        return getMessage();
    }
}
