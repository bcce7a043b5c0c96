/*
 * Saves the resume state and one value slot of the module initializer between a yield and a
 * resume.
 */
package ballerina.runtime;

public class ballerina_runtime__init_Frame {
    public int state;
    public Object _0;
}
