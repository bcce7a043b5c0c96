/*
 * Holds seven public numbered slots, a boolean _syn0 and an int state, none set until written.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.MapValue;

public class BalToJVMIndexMap_getVarRefNameFrame {
    public String _0;
    public MapValue _1;
    public boolean _syn0;
    public String _2;
    public MapValue _3;
    public MapValue _4;
    public String _5;
    public String _6;
    public int state;
}
