package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of BErrorType.__init_; _1 to _7 follow its locals in declaration order.
 */
public class BErrorType___init_Frame{
    // locals that need to be kept in the frame
    public Object _0;
    public MapValue _1;
    public MapValue _2;
    public String _3;
    public MapValue _4;
    public MapValue _5;
    public String _6;
    public Object _7;

    // state to indicate where to jump to after resuming
    public int state;
}
