/*
 * Saved init state and one result slot for a resumed strand.
 */
package ballerina.file;

public class ballerina_file__init_Frame {
    public Object _0;
    public int state;
}
