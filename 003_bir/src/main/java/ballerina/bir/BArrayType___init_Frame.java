package ballerina.bir;

/**
 * Saved locals of BArrayType.__init_; _1 holds item.
 */
public class BArrayType___init_Frame{
    // locals that need to be kept in the frame
    public Object _0;
    public Object _1;

    // state to indicate where to jump to after resuming
    public int state;
}
