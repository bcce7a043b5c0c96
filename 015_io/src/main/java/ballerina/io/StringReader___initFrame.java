/*
 * A plain mutable holder of public fields with no behavior: String, boolean, ArrayValue,
 * ErrorValue, ObjectValue and Object slots, plus an int state. It has the same shape as the other
 * frame classes here, which keep a method's locals and state so the method can continue after its
 * strand yields. Whatever fills it must read each numbered field back into the same local.
 */
package ballerina.io;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class StringReader___initFrame {

    public Object _0;
    public String _1;
    public boolean _syn0;
    public String _2;

    public boolean _syn1;
    public String _3;
    public ArrayValue _4;
    public String _5;
    public String _6;
    public ArrayValue _7;
    public ObjectValue _8;
    public ObjectValue _9;
    public Object _10;
    public ArrayValue _11;
    public Object _12;
    public boolean _13;

    public Object _14;
    public ObjectValue _15;
    public ObjectValue _16;
    public Object _17;
    public ObjectValue _18;
    public boolean _19;
    public Object _20;
    public ErrorValue _21;
    public ErrorValue _22;

    public Object _23;
    public ErrorValue _24;
    public ObjectValue _25;
    public Object _26;
    public ObjectValue _27;
    public ObjectValue _28;
    public ObjectValue _29;

    public ObjectValue _30;
    public String _31;
    public Object _32;
    public ObjectValue _33;
    public ObjectValue _34;
    public String _35;
    public Object _36;
    /**
     * As in the other frame classes, state holds the point to resume from.
     */
    public int state;
}
