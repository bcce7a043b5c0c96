/*
 * Holds the eleven locals of `BRecordType.__init_`, `_1` to `_11` in declaration order, plus the
 * switch state to resume at.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class BRecordType___init_Frame{
    public Object _0;
    public MapValue _1;
    public MapValue _2;
    public String _3;
    public MapValue _4;
    public MapValue _5;
    public String _6;
    public ArrayValue _7;
    public long _8;
    public MapValue _9;
    public String _10;
    public Object _11;
    public int state;
}
