package ballerina.socket;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Frame for the socket module init function.
 */
public class ballerina_socket__init_Frame {
    /**
     * These fields hold the socket module init function's locals between a yield and its resume.
     */
    public Object _0;
    public Object _2;
    public FPValue _3;
    public MapValue _4;
    public MapValue _5;
    public String _6;
    public int state;
}
