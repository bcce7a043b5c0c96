/*
 * Saves the locals of JwtValidatorConfig.__init_ across a yield: _1 to _12 follow their
 * declaration order, from clockSkew to extra, and state is the case to resume at.
 */
package ballerina.jwt;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class JwtValidatorConfig___init_Frame {

    public Object _0;
    public long _1;
    public MapValue _2;
    public String _3;
    public ObjectValue _4;
    public ObjectValue _5;
    public ObjectValue _6;
    public long _7;
    public java.lang.Object _8;
    public ObjectValue _9;
    public MapValue _10;
    public String _11;
    public java.lang.Object _12;
    public int state;
}
