/*
 * Holds the sixteen locals of `BasicBlock.__init_` in `_1` to `_16`, in declaration order with the
 * long in `_5`, plus the switch state to resume at.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class BasicBlock___init_Frame{
    public Object _0;
    public MapValue _1;
    public MapValue _2;
    public String _3;
    public ArrayValue _4;
    public long _5;
    public MapValue _6;
    public String _7;
    public MapValue _8;
    public String _9;
    public MapValue _10;
    public String _11;
    public Object _12;
    public String _13;
    public MapValue _14;
    public String _15;
    public Object _16;
    public int state;
}
