package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Pure storage with no methods: a frame only works if the code that pushes it onto strand.frames
 * and the code that pops it use the same layout.
 */
public class InstructionGenerator_generateXMLLoadInsFrame {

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
        public boolean _16;
        public Object _17;
        public MapValue _18;
        public MapValue _19;
        public MapValue _20;
        public String _21;
        public String _22;
        public String _23;
        public ObjectValue _24;
        public ObjectValue _25;
        public String _26;
        public long _27;
        public String _28;
        public String _29;
        public String _30;
        public ArrayValue _31;
        public long _32;
        public Object _33;
        public String _34;
        public long _35;
        public Object _36;
        public String _37;
        public long _38;
        public String _39;
        public boolean _40;
        public Object _41;
        public ObjectValue _42;
        public ObjectValue _43;
        public String _44;
        public long _45;
        public Object _46;
        public ObjectValue _47;
        public ObjectValue _48;
        public String _49;
        public long _50;
        public String _51;
        public String _52;
        public String _53;
        public ArrayValue _54;
        public long _55;
        public Object _56;
        public String _57;
        public long _58;
        public String _59;
        public boolean _60;
        public Object _61;
        public Object _62;
        public Object _63;
        public MapValue _64;
        public MapValue _65;
        public MapValue _66;
        public String _67;
        public String _68;
        public String _69;
        public ObjectValue _70;
        public MapValue _71;
        public MapValue _72;
        public MapValue _73;
        public String _74;
        public String _75;
        public Object _76;
        public Object _77;
        /**
         * Resume position, 0 unless set before the frame is pushed.
         */
        public int state;
}
