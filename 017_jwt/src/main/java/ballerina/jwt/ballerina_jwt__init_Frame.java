/*
 * A plain holder of six typed slots and a state int, with no methods. All fields start at their
 * defaults.
 */
package ballerina.jwt;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class ballerina_jwt__init_Frame {
    public Object _0;
    public Object _2;
    public FPValue _3;
    public MapValue _4;
    public MapValue _5;
    public String _6;
    public int state;
}
