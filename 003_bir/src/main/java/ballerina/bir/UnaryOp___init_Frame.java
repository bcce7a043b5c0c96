package ballerina.bir;

/**
 * Holds slot1 and the resume state for UnaryOp.__init_.
 */
public class UnaryOp___init_Frame {
    public Object _0;
    public Object _1;
    public int state;
}
