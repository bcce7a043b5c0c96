package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class InstructionGenerator_generateXMLStoreInsFrame {

        public Object _0;
        public MapValue _1;
        public boolean _syn0;
        public ObjectValue _2;
        public MapValue _3;
        public MapValue _4;
        public MapValue _5;
        public String _6;
        public String _7;
        public Object _8;
        public ObjectValue _9;
        public MapValue _10;
        public MapValue _11;
        public MapValue _12;
        public String _13;
        public String _14;
        public Object _15;
        public ObjectValue _16;
        public ObjectValue _17;
        public String _18;
        public long _19;
        public String _20;
        public String _21;
        public String _22;
        public ArrayValue _23;
        public long _24;
        public Object _25;
        public String _26;
        public long _27;
        public String _28;
        public boolean _29;
        public Object _30;
        public Object _31;
        /**
         * Selects the resume point; it is 0 if never written.
         */
        public int state;
}
