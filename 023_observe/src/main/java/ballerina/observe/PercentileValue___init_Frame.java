/*
 * Saved initializer state: _1 carries a value, and state carries a resume case.
 */
package ballerina.observe;

public class PercentileValue___init_Frame {
    public Object _0;
    public Object _1;
    public int state;
}
