package ballerina.http;

/**
 * Saved resume point of Detail.__init_.
 */
public class Detail___init_Frame {
    public Object _0;
    public int state;
}
