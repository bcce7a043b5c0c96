/*
 * Holds one ObjectValue slot and an int state as public mutable fields.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.values.ObjectValue;

public class getGlobalPoolConfigContainerFrame {
    public ObjectValue _0;
    public int state;
}
