/*
 * Parked state of Listener.__stop: _1 holds frameValue, state the case.
 */
package ballerina.file;

public class Listener___stopFrame {
    public java.lang.Object _0;

    public java.lang.Object _1;

    public int state;

}
