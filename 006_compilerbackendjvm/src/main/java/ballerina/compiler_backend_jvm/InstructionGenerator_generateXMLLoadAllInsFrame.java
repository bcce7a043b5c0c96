package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class InstructionGenerator_generateXMLLoadAllInsFrame {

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
        public ObjectValue _10;
        public String _11;
        public long _12;
        public String _13;
        public String _14;
        public String _15;
        public ArrayValue _16;
        public long _17;
        public Object _18;
        public String _19;
        public long _20;
        public String _21;
        public boolean _22;
        public Object _23;
        public ObjectValue _24;
        public MapValue _25;
        public MapValue _26;
        public MapValue _27;
        public String _28;
        public String _29;
        public Object _30;
        public Object _31;
        /**
         * Int resume position, 0 by default.
         */
        public int state;
}
