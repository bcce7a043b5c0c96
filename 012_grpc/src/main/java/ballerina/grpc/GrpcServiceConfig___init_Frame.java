/*
 * Saved temporaries of GrpcServiceConfig.__init_. Fields _1 to _10 match its locals in order,
 * state holds the case to resume at, and _0 is unused there.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.values.MapValue;

public class GrpcServiceConfig___init_Frame {
    public Object _0;
    public String _1;
    public MapValue _2;
    public String _3;
    public boolean _4;
    public MapValue _5;
    public String _6;
    public boolean _7;
    public MapValue _8;
    public String _9;
    public Object _10;
    public int state;
}
