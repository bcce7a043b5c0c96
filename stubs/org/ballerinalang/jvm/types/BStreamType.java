// Stand-in for the runtime's BStreamType, written for the typeof of a stream value.
package org.ballerinalang.jvm.types;

/**
 * A stream type with the type of its values.
 */
public class BStreamType extends BType {

    public BStreamType(BType constraint) {
        super("stream<" + constraint + ">", null);
    }
}
