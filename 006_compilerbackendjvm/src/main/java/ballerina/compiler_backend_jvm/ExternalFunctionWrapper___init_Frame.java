package ballerina.compiler_backend_jvm;

/**
 * __init_ stores completedExternal in _1 and its switch case in state.
 */
public class ExternalFunctionWrapper___init_Frame {
    public Object _0;
    public Object _1;
    public int state;
}
