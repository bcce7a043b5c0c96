package ballerina.bir;

/**
 * Locals saved by FPCall.__init_. _1 holds returnValue; _0 is never written.
 */
public class FPCall___init_Frame {
    // Saved local vars
    public Object _0;
    public Object _1;
    
    public int state;
}
