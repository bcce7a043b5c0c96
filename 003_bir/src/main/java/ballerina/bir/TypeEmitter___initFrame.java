/*
 * Suspension record with two untyped slots and a state value for resuming an init frame.
 */
package ballerina.bir;

public class TypeEmitter___initFrame {
	
	public Object _0;
	public Object _1;
	public int state;
}
