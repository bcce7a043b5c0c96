/*
 * Carries public map, object and string slots plus an int state, all at their Java defaults until
 * set; it has no methods.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class FuncBodyParser_parseEEFrame {
    public MapValue _0;
    public MapValue _1;
    public java.lang.String _2;
    public ObjectValue _3;
    public MapValue _4;
    public java.lang.String _5;
    public ObjectValue _6;
    public MapValue _7;
    public int state;
}
