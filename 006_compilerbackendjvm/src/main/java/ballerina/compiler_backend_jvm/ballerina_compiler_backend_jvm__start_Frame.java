package ballerina.compiler_backend_jvm;

/**
 * Holds the saved locals of the module's start function; state is the case to resume at.
 */
public class ballerina_compiler_backend_jvm__start_Frame {
    public Object _0;
    public int state;
}
