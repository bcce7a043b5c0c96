package ballerina.bir;

/**
 * Holds slot1 and the resume state for Branch.__init_.
 */
public class Branch___init_Frame {
    public Object _0;
    public Object _1;
    public int state;
}
