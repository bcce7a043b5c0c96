/*
 * Holds a fixed set of public, mutable fields and no methods, so all reading and writing is done
 * directly by the code that uses it. A new instance starts with state at 0, every reference field
 * null and the single boolean false, as Java defaults give.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Frame class for parseNewTableInstruction function.
 *
 */
public class FuncBodyParser_parseNewTableInstructionFrame {

    /**
     * The only int field; nothing here checks or limits its range, so its allowed values are set
     * by whatever reads and writes it.
     */
    public int state;
    public MapValue<Object, Object> _0;
    public MapValue<Object, Object> _1;
    /**
     * The one boolean slot here, false until assigned.
     */
    public boolean _syn0;
    public Object _2;
    public ObjectValue _3;
    public ObjectValue _4;
    public String _5;
    public Object _6;
    public MapValue<Object, Object> _7;
    public ObjectValue _8;
    public MapValue<Object, Object> _9;
    public MapValue<Object, Object> _10;
    public ObjectValue _11;
    public MapValue<Object, Object> _12;
    public MapValue<Object, Object> _13;
    public ObjectValue _14;
    public MapValue<Object, Object> _15;
    public MapValue<Object, Object> _16;
    public ObjectValue _17;
    public MapValue<Object, Object> _18;
    public MapValue<Object, Object> _19;
    public ObjectValue _20;
    public MapValue<Object, Object> _21;
    public MapValue<Object, Object> _22;
    public MapValue<Object, Object> _23;
    public String _24;
    public MapValue<Object, Object> _25;
    public String _26;
    public Object _27;
    public String _28;
    public String _29;
    public MapValue<Object, Object> _30;
    public String _31;
    public MapValue<Object, Object> _32;
    public String _33;
    public MapValue<Object, Object> _34;
    public String _35;
    public MapValue<Object, Object> _36;
    public String _37;
    public MapValue<Object, Object> _38;
    public String _39;
    public Object _40;
    public MapValue<Object, Object> _41;
}
