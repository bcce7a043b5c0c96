/*
 * Saved credential map, provider, field name, token and state of
 * OutboundBasicAuthProvider.generateToken, filled when the strand yields.
 */
package ballerina.auth;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class OutboundBasicAuthProvider_generateTokenFrame {
    public Object _0;
    public MapValue _1;
    public ObjectValue _2;
    public String _3;
    public Object _4;
    public int state;
}
