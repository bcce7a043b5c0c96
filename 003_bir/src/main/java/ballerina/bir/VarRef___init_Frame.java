/*
 * Saved value (_1) and switch state of a suspended VarRef.__init_ call.
 */
package ballerina.bir;

public class VarRef___init_Frame {
public Object _0;
public Object _1;
public int state;
}
