/*
 * Holds a suspended FileInfo.__init call. _1 to _4 keep name, size, modifiedTime and dir, each
 * _syn field keeps the flag passed after its value, _5 to _17 keep the locals and $ret$, and state
 * keeps the switch position.
 */
package ballerina.system;

public class FileInfo___initFrame {
    public Object _0;
    public String _1;
    public boolean _syn0;
    public long _2;
    public boolean _syn1;
    public org.ballerinalang.jvm.values.MapValue _3;
    public boolean _syn2;
    public boolean _4;
    public boolean _syn3;
    public String _5;
    public org.ballerinalang.jvm.values.ObjectValue _6;
    public String _7;
    public long _8;
    public org.ballerinalang.jvm.values.ObjectValue _9;
    public String _10;
    public org.ballerinalang.jvm.values.MapValue _11;
    public org.ballerinalang.jvm.values.ObjectValue _12;
    public String _13;
    public boolean _14;
    public org.ballerinalang.jvm.values.ObjectValue _15;
    public String _16;
    public Object _17;
    public int state;
}
