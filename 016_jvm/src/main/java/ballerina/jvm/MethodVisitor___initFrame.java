/*
 * Stores a suspended MethodVisitor.__init call's saved values and resume state.
 */
package ballerina.jvm;

public class MethodVisitor___initFrame {
    public Object _0;
    public Object _1;
    public int state;
}
