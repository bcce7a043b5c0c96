package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class InstructionGenerator_generateTypeofInsFrame {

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
        public MapValue _14;
        public MapValue _15;
        public String _16;
        public String _17;
        public String _18;
        public Object _19;
        public ObjectValue _20;
        public ObjectValue _21;
        public String _22;
        public long _23;
        public String _24;
        public String _25;
        public String _26;
        public ArrayValue _27;
        public long _28;
        public Object _29;
        public String _30;
        public long _31;
        public Object _32;
        public String _33;
        public long _34;
        public String _35;
        public boolean _36;
        public Object _37;
        public ObjectValue _38;
        public MapValue _39;
        public MapValue _40;
        public MapValue _41;
        public String _42;
        public String _43;
        public Object _44;
        public Object _45;
        /**
         * The int that selects where execution resumes, by analogy with
         * JarFile___init_Frame.state. It is 0 unless written.
         */
        public int state;
}
