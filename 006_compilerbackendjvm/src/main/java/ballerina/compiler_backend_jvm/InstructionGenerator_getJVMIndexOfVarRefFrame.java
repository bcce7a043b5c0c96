package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Public storage for a suspended call: slots _0 through _6, a _syn0 flag and an int state, with _0
 * a long. It starts at defaults.
 */
public class InstructionGenerator_getJVMIndexOfVarRefFrame {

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
