/*
 * Carries JarFile.__init_ locals mv0 through v6 in _1 to _7, and the switch state, from save to
 * resume.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.MapValue;

public class JarFile___init_Frame {

        public Object _0;
        public MapValue _1;
        public MapValue _2;
        public String _3;
        public MapValue _4;
        public MapValue _5;
        public String _6;
        public Object _7;
        public int state;
}
