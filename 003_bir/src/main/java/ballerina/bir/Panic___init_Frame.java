package ballerina.bir;

/**
 * Holds slot1 and the resume state for Panic.__init_.
 */
public class Panic___init_Frame {
    public Object _0;
    public Object _1;
    public int state;
}
