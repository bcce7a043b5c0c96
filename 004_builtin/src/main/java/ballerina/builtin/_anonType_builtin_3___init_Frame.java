package ballerina.builtin;

/**
 * Saved locals of _anonType_builtin_3.__init_: a state number and one value.
 */
public class _anonType_builtin_3___init_Frame {
    public Object _0;
    public Object _1;
    public int state;
}
