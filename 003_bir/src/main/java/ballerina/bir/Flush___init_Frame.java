package ballerina.bir;

/**
 * Locals saved by Flush.__init_. _1 holds returnValue and _0 is left unset.
 */
public class Flush___init_Frame {
    // Saved local vars
    public Object _0;
    public Object _1;
    
    public int state;
}
