/*
 * Carries JavaClass.__init_ locals av0, l1, mv2, s3 and v4 in _1 to _5, plus the switch state,
 * between save and resume.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class JavaClass___init_Frame {

        public Object _0;
        public ArrayValue _1;
        public long _2;
        public MapValue _3;
        public String _4;
        public Object _5;
        public int state;
}
