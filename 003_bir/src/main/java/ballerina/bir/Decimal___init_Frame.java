package ballerina.bir;

/**
 * Locals saved by Decimal.__init_. Only _1 (returnValue) and state are written there; _0 is left
 * unset.
 */
public class Decimal___init_Frame {
    // Saved local vars
    public Object _0;
    public Object _1;
    
    public int state;
}
