/*
 * Detail.__init_ saves its value in _1 and its switch state here.
 */
package ballerina.mime;

public class Detail___init_Frame {
    public Object _0;
    public Object _1;
    public int state;
}
