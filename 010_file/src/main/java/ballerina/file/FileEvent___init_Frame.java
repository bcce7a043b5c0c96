/*
 * Parked state of FileEvent's initializer: _1 keeps the name local, state the case.
 */
package ballerina.file;

public class FileEvent___init_Frame {
    public java.lang.Object _0;

    public java.lang.Object _1;

    public int state;

}
