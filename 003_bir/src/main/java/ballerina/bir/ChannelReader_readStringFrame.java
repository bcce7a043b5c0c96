/*
 * Stores numbered public slots of array, boolean, error, string, object and long type plus an int
 * state, in the same layout as ConstPool___init_Frame. The class has no constructor logic or
 * methods. Every slot therefore keeps Java's default value until written, and the order of
 * declarations carries no meaning.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class ChannelReader_readStringFrame {
    
    public ArrayValue _18;
    public ArrayValue _20;
    public ArrayValue _28;
    public ArrayValue _7;
    public ArrayValue _8;
    public ArrayValue _27;
    public ArrayValue _38;
    public ArrayValue _30;
    public ArrayValue _35;
    public ArrayValue _17;
    public ArrayValue _29;
    public boolean _21;
    public boolean _15;
    public boolean _6;
    public ErrorValue _24;
    public ErrorValue _23;
    public ErrorValue _26;
    public String _12;
    public String _39;
    public String _40;
    public String _41;
    public String _0;
    public Object _9;
    public Object _22;
    public Object _16;
    public Object _19;
    public Object _25;
    public Object _32;
    public Object _14;
    public Object _37;
    public long _3;
    public long _13;
    public long _31;
    public long _33;
    public long _34;
    public long _36;
    public long _1;
    public long _5;
    public long _4;
    public ObjectValue _10;
    public ObjectValue _11;
    public ObjectValue _2;
    /**
     * Resume point, 0 when never assigned.
     */
    public int state;
}
