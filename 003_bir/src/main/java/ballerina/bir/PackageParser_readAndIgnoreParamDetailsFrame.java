/*
 * Keeps state and fields _0 to _37 as public slots with no methods. ObjectValue is the only
 * Ballerina value type used, and long is the most common field type.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ObjectValue;

public class PackageParser_readAndIgnoreParamDetailsFrame {

    public int state;
    public Object _0;
    public long _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public String _4;
    public long _5;
    /**
     * _5 to _9, _15 to _19 and _23 to _27 are three runs of five longs each, all starting at 0.
     */
    public long _6;
    public long _7;
    public long _8;
    public long _9;
    public boolean _10;
    public Object _11;
    public ObjectValue _12;
    public ObjectValue _13;
    public String _14;
    public long _15;
    public long _16;
    public long _17;
    public long _18;
    public long _19;
    public ObjectValue _20;
    public ObjectValue _21;
    public String _22;
    public long _23;
    public long _24;
    public long _25;
    public long _26;
    public long _27;
    public boolean _28;
    public Object _29;
    public ObjectValue _30;
    public ObjectValue _31;
    public String _32;
    public long _33;
    public long _34;
    public long _35;
    public long _36;
    public Object _37;
}
