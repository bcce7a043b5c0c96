/*
 * Saves `BTupleType.__init_`'s one `Object` local in `_1`, with its state.
 */
package ballerina.bir;

public class BTupleType___init_Frame{
    public Object _0;
    public Object _1;
    public int state;
}
