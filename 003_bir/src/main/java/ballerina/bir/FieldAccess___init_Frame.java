/*
 * Saves FieldAccess.__init_ locals in _1 to _4, plus its switch state.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

public class FieldAccess___init_Frame {
    // Saved local vars
    public Object _0;
    public boolean _1;
    public MapValue _2;
    public String _3;
    public Object _4;
    
    public int state;
}
