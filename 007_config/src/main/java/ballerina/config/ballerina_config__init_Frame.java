/*
 * ballerina_config__init_ stores its switch state here, with _0 set to null, on the strand's frame
 * stack.
 */
package ballerina.config;

public class ballerina_config__init_Frame {
    public int state;
    public  Object _0;
}
