/*
 * Saved locals of _anonType_1.__init_: fields _1 to _7 mirror num1 to obj7, and state records
 * where to resume.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.MapValue;

public class _anonType_1___init_Frame {
    public Object _0;
    public long _1;
    public MapValue _2;
    public String _3;
    public long _4;
    public MapValue _5;
    public String _6;
    public Object _7;
    public int state;
}
