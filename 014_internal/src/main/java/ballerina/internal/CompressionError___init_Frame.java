/*
 * Holds the value and resume state that CompressionError.__init_ saves and restores.
 */
package ballerina.internal;

public class CompressionError___init_Frame {

    public Object result;
    public Object value;
    public int state;
}
