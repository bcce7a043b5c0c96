/*
 * Saved locals for Terminator init: _1 holds obj0, state its resume point.
 */
package ballerina.bir;

public class Terminator___init_Frame {

    public Object _0;

    public Object _1;

    public int state;

}
