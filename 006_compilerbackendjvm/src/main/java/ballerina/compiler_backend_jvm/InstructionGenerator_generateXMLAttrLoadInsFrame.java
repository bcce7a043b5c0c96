package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class InstructionGenerator_generateXMLAttrLoadInsFrame {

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
        public ObjectValue _23;
        public String _24;
        public long _25;
        public String _26;
        public String _27;
        public String _28;
        public ArrayValue _29;
        public long _30;
        public Object _31;
        public String _32;
        public long _33;
        public Object _34;
        public String _35;
        public long _36;
        public String _37;
        public boolean _38;
        public Object _39;
        public Object _40;
        public Object _41;
        public MapValue _42;
        public MapValue _43;
        public MapValue _44;
        public String _45;
        public String _46;
        public String _47;
        public ObjectValue _48;
        public MapValue _49;
        public MapValue _50;
        public MapValue _51;
        public String _52;
        public String _53;
        public Object _54;
        public Object _55;
        /**
         * Defaults to 0 on a new frame, the same first-run value used by the __init_ methods'
         * switch.
         */
        public int state;
}
