package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class InstructionGenerator_generateTypeTestInsFrame {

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
        public Object _12;
        public MapValue _13;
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
        public Object _28;
        public String _29;
        public long _30;
        public String _31;
        public boolean _32;
        public Object _33;
        public ObjectValue _34;
        public MapValue _35;
        public MapValue _36;
        public MapValue _37;
        public String _38;
        public String _39;
        public Object _40;
        public Object _41;
        /**
         * Resume position. Whoever pushes the frame must set it, or the 0 default applies.
         */
        public int state;
}
