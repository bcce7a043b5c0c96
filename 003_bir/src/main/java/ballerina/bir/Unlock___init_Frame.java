/*
 * Saved state of a suspended Unlock.__init_: value in _1, plus switch state.
 */
package ballerina.bir;

public class Unlock___init_Frame {
public Object _0;
public Object _1;
public int state;
}
