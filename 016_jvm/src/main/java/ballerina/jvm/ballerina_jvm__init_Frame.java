/*
 * Saves the init routine's temporary value and resume state across suspensions.
 */
package ballerina.jvm;

public class ballerina_jvm__init_Frame{
    public Object _0;

    public int state;
}
