package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class InstructionGenerator_generateXMLAttrStoreInsFrame {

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
        public Object _21;
        public ObjectValue _22;
        public MapValue _23;
        public MapValue _24;
        public MapValue _25;
        public String _26;
        public String _27;
        public Object _28;
        public ObjectValue _29;
        public ObjectValue _30;
        public String _31;
        public long _32;
        public String _33;
        public String _34;
        public String _35;
        public ArrayValue _36;
        public long _37;
        public Object _38;
        public String _39;
        public long _40;
        public Object _41;
        public String _42;
        public long _43;
        public String _44;
        public boolean _45;
        public Object _46;
        public Object _47;
        /**
         * Resume position for the saved call. It stays 0 if never assigned.
         */
        public int state;
}
