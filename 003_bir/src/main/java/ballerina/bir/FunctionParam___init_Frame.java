/*
 * Saved slot and resume state for a suspended FunctionParam.__init_ call.
 */
package ballerina.bir;

public class FunctionParam___init_Frame {
    public Object _0;
    public java.lang.Object _1;
	public int state;
}
