/*
 * Holds ConstantLoad.__init_'s one saved local and its resume state between save and restore.
 */
package ballerina.bir;

public class ConstantLoad___init_Frame {
    
    public Object _1;
    public Object _0;
    public int state;
}
