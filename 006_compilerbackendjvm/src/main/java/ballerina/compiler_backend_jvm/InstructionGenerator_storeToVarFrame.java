package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Public storage for one suspended call: slots _0 through _13, a _syn0 flag and an int state. Its
 * field types line up one for one with InstructionGenerator_loadVarFrame.
 */
public class InstructionGenerator_storeToVarFrame {

        public Object _0;
        public MapValue _1;
        public boolean _syn0;
        public ObjectValue _2;
        public ObjectValue _3;
        public String _4;
        public MapValue _5;
        public String _6;
        public ObjectValue _7;
        public String _8;
        public ObjectValue _9;
        public MapValue _10;
        public long _11;
        public Object _12;
        public Object _13;
        public int state;
}
