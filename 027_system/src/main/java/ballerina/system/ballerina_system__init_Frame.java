/*
 * Saved state of a suspended ballerina_system__init_; only state is read back.
 */
package ballerina.system;

public class ballerina_system__init_Frame {
    public Object _0;
    public int state;
}
