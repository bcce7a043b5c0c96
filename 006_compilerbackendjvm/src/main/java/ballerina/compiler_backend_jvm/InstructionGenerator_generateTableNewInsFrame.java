package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Code that saves into this frame and code that restores from it must agree slot by slot. Many
 * slots share a type, so the compiler cannot catch a swapped index.
 */
public class InstructionGenerator_generateTableNewInsFrame {

        public Object _0;
        public MapValue _1;
        public boolean _syn0;
        public ObjectValue _2;
        public ObjectValue _3;
        public String _4;
        public long _5;
        public String _6;
        public Object _7;
        public ObjectValue _8;
        public ObjectValue _9;
        public String _10;
        public long _11;
        public Object _12;
        public ObjectValue _13;
        public ObjectValue _14;
        public String _15;
        public Object _16;
        public MapValue _17;
        public String _18;
        public Object _19;
        public ObjectValue _20;
        public MapValue _21;
        public MapValue _22;
        public MapValue _23;
        public String _24;
        public String _25;
        public Object _26;
        public ObjectValue _27;
        public MapValue _28;
        public MapValue _29;
        public MapValue _30;
        public String _31;
        public String _32;
        public Object _33;
        public ObjectValue _34;
        public MapValue _35;
        public MapValue _36;
        public MapValue _37;
        public String _38;
        public String _39;
        public Object _40;
        public ObjectValue _41;
        public ObjectValue _42;
        public String _43;
        public long _44;
        public String _45;
        public String _46;
        public String _47;
        public ArrayValue _48;
        public long _49;
        public Object _50;
        public String _51;
        public long _52;
        public Object _53;
        public String _54;
        public long _55;
        public Object _56;
        public String _57;
        public long _58;
        public Object _59;
        public String _60;
        public long _61;
        public String _62;
        public boolean _63;
        public Object _64;
        public ObjectValue _65;
        public MapValue _66;
        public MapValue _67;
        public MapValue _68;
        public String _69;
        public String _70;
        public Object _71;
        public Object _72;
        /**
         * Defaults to 0, the value JarFile.__init_ and JavaClass.__init_ treat as a first run.
         */
        public int state;
}
