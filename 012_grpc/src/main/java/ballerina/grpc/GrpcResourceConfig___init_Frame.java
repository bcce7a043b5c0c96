/*
 * Saved temporaries _1 to _4 and the resume state of GrpcResourceConfig.__init_. That method
 * leaves _0 unused.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.values.MapValue;

public class GrpcResourceConfig___init_Frame {
    public Object _0;
    public boolean _1;
    public MapValue _2;
    public String _3;
    public Object _4;
    public int state;
}
