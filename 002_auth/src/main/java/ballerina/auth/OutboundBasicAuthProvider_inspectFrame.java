/*
 * Saved data map, cached flag and state of OutboundBasicAuthProvider.inspect.
 */
package ballerina.auth;

import org.ballerinalang.jvm.values.MapValue;

public class OutboundBasicAuthProvider_inspectFrame {
    public Object _0;
    public MapValue _1;
    public boolean _syn0;
    public Object _2;
    public int state;
}
