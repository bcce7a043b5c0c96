/*
 * Holds state and public fields _0 to _38, mostly ObjectValue, String, long and Object slots, plus
 * two boolean flags (_20 and _30). It has no methods, so all use is direct field access starting
 * from Java default values.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ObjectValue;

public class PackageParser_skipAnnotationFrame {
    

    public int state;
    public Object _0;
    public Object _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public String _4;
    public long _5;
    public Object _6;
    public ObjectValue _7;
    public ObjectValue _8;
    public String _9;
    public long _10;
    public long _11;
    public ObjectValue _12;
    public ObjectValue _13;
    public String _14;
    public long _15;
    public long _16;
    /**
     * _15 to _19 are five adjacent longs and _31 to _33 are three more, each 0 until written.
     */
    public long _17;
    public long _18;
    public long _19;
    public boolean _20;
    public Object _21;
    public ObjectValue _22;
    public ObjectValue _23;
    public String _24;
    public long _25;
    public Object _26;
    public ObjectValue _27;
    public ObjectValue _28;
    public String _29;
    public boolean _30;
    public long _31;
    public long _32;
    public long _33;
    public ObjectValue _34;
    public ObjectValue _35;
    public String _36;
    public Object _37;
    public Object _38;
}
