/*
 * Saved arguments, locals and state of OutboundBasicAuthProvider.__init; _syn0 carries the cached
 * flag across a suspension.
 */
package ballerina.auth;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class OutboundBasicAuthProvider___initFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public MapValue _2;
    public ObjectValue _3;
    public String _4;
    public Object _5;
    public int state;
}
