/*
 * Public typed slots (boolean, long, int, Object, ArrayValue) plus an int state, laid out like the
 * ___init_Frame records; numbering skips _6, _12, _14 and _25, so match slots by name.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;

public class arrayEqFrame {
public boolean _0;
public ArrayValue _1;
public boolean _syn0;
public ArrayValue _2;
public boolean _syn1;
public long _3;
public Object _4;
public ArrayValue _5;
public long _7;
public Object _8;
public ArrayValue _9;
public long _10;
public boolean _11;
public long _13;
public long _15;
public long _16;
public boolean _17;
public ArrayValue _18;
public long _19;
public int _20;
public ArrayValue _21;
public long _22;
public int _23;
public boolean _24;
public long _26;
public long _27;
public int state;
}
