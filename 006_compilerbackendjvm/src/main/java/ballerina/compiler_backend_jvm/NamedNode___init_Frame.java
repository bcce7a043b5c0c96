/*
 * Holds the locals and the state number that NamedNode.__init_ saves and restores across a
 * suspension.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.MapValue;

public class NamedNode___init_Frame {
    public Object object0;
    public MapValue map;
    public MapValue map2;
    public String name;
    public Object object4;
    public int state;
}
