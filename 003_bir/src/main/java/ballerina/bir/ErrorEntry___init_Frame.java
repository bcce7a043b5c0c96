package ballerina.bir;

/**
 * Locals saved by ErrorEntry.__init_. Only _1 (returnValue) and state are written; _0 stays unset.
 */
public class ErrorEntry___init_Frame {
    // Saved local vars
    public Object _0;
    public Object _1;
    
    public int state;
}
