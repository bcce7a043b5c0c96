/*
 * Holds TypeCast's init-routine local in _1 and its switch state while the strand is suspended.
 */
package ballerina.bir;

public class TypeCast___init_Frame {
	
	public Object _0;
	public Object _1;
	public int state;
}
