package ballerina.bir;

/**
 * Saved locals of BFutureType.__init_; _1 holds item.
 */
public class BFutureType___init_Frame{
    // locals that need to be kept in the frame
    public Object _0;
    public Object _1;

    // state to indicate where to jump to after resuming
    public int state;
}
