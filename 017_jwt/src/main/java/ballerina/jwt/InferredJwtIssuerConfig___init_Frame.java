/*
 * Saves the locals of InferredJwtIssuerConfig.__init_ across suspension: _1 to _9 follow their
 * declaration order, and state names the case to re-enter.
 */
package ballerina.jwt;

import org.ballerinalang.jvm.values.MapValue;

public class InferredJwtIssuerConfig___init_Frame {

    public Object _0;
    public long _1;
    public MapValue _2;
    public String _3;
    public java.lang.Object _4;
    public java.lang.Object _5;
    public String _6;
    public MapValue _7;
    public String _8;
    public java.lang.Object _9;
    public int state;
}
