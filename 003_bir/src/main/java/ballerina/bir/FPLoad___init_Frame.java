package ballerina.bir;

/**
 * Locals saved by FPLoad.__init_. _1 holds returnValue, and _0 stays unset.
 */
public class FPLoad___init_Frame {
    // Saved local vars
    public Object _0;
    public Object _1;
    
    public int state;
}
