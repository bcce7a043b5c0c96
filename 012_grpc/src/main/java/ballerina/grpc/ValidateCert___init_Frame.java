package ballerina.grpc;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Locals saved by ValidateCert.__init_. Field _n restores the local read from frame._n.
 */
public class ValidateCert___init_Frame {

    public Object _0;
    public boolean _1;
    public MapValue _2;
    public String _3;
    public long _4;
    public MapValue _5;
    public String _6;
    public long _7;
    public MapValue _8;
    public String _9;
    public Object _10;
    public int state;
}
