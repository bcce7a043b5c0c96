/*
 * Holds seven public numbered slots (long, MapValue, ObjectValue, String), one boolean _syn0 and
 * an int state.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ErrorHandlerGenerator_getJVMIndexOfVarRefFrame {
    public long _0;
    public MapValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public ObjectValue _3;
    public String _4;
    public MapValue _5;
    public long _6;
    public int state;
}
