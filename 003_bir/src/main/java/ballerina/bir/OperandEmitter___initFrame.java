package ballerina.bir;

/**
 * Holds slot _1 and state for OperandEmitter's __init between calls.
 */
public class OperandEmitter___initFrame {
    public Object _0;
    public Object _1;
    public int state;
}
