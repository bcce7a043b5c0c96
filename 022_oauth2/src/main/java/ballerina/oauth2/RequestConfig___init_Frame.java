/*
 * Holds the one saved local of RequestConfig.__init_ in _1, along with its resume state.
 */
package ballerina.oauth2;

public class RequestConfig___init_Frame {
    public   Object _0;

    public  Object _1;

    public   int state;

}
