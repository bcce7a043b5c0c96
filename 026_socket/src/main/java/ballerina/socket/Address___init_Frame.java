/*
 * Saved locals and resume state for the Address record initialiser.
 */
package ballerina.socket;

public class Address___init_Frame {

    public Object _0;
    public Object _1;

    public int state;
}
