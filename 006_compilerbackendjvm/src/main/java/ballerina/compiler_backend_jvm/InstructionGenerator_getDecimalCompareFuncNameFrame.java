package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class InstructionGenerator_getDecimalCompareFuncNameFrame {

        public String _0;
        public long _1;
        public boolean _syn0;
        public long _2;
        public long _3;
        public boolean _4;
        public String _5;
        public long _6;
        public long _7;
        public boolean _8;
        public String _9;
        public long _10;
        public long _11;
        public boolean _12;
        public String _13;
        public long _14;
        public long _15;
        public boolean _16;
        public String _17;
        public ErrorValue _18;
        public ErrorValue _19;
        public String _20;
        public ArrayValue _21;
        public long _22;
        public Object _23;
        public long _24;
        public long _25;
        public String _26;
        public Object _27;
        public MapValue _28;
        public Object _29;
        public ErrorValue _30;
        /**
         * Resume position, defaulting to 0.
         */
        public int state;
}
