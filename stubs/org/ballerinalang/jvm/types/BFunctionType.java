// Stand-in for the runtime's BFunctionType, written from its callers in this repository.
package org.ballerinalang.jvm.types;

/**
 * The type of a function: its parameter types and return type.
 */
public class BFunctionType extends BType {
    public final BType[] paramTypes;
    public final BType retType;

    public BFunctionType(BType[] paramTypes, BType retType) {
        super("function", null);
        this.paramTypes = paramTypes;
        this.retType = retType;
    }
}
