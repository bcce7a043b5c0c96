/*
 * Public-field holder with no methods for a state and nine locals, _0 to _8, typed MapValue,
 * String or ObjectValue.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class FuncBodyParser_parseBBRefFrame {
    // Saved local vars
    public MapValue _0;
    public MapValue _1;
    public String _2;
    public MapValue _3;
    public String _4;
    public ObjectValue _5;
    public ObjectValue _6;
    public String _7;
    public String _8;
    
    public int state;
}
