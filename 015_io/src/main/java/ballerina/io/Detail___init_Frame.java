/*
 * Detail.__init_ saves its one local in _1 and its switch position in state.
 */
package ballerina.io;

public class Detail___init_Frame {

    public Object _0;
    public Object _1;

    public int state;
}
