package ballerina.compiler_backend_jvm;

/**
 * Two untyped slots and an int state, in the same shape as the suspension frames.
 */
public class NodeSorter___initFrame {
    public Object object0;
    public Object object1;
    public int state;
}
