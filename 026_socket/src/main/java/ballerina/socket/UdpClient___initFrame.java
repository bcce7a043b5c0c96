/*
 * Holds every local of UdpClient.__init, plus its two given flags and its resume state, while that
 * method is suspended. __init fills all of the fields when it saves and reads them back in the
 * same mapping when it resumes.
 */
package ballerina.socket;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Frame for UdpClient.__init
 */
public class UdpClient___initFrame {
    public Object _0;
    public Object _1;
    /**
     * The saved addressGiven flag, restored together with the address argument in _1.
     */
    public boolean _syn0;
    public Object _4;
    /**
     * The saved configGiven flag, paired with the config argument in _4.
     */
    public boolean _syn1;
    public Object _2;
    public Object _3;
    public Object _5;
    public Object _6;
    public long _7;
    public ObjectValue _8;
    public String _9;
    public Object _10;
    public Object _11;
    public ObjectValue _12;
    public String _13;
    public long _14;
    public ObjectValue _15;
    public String _16;
    public MapValue _17;
    public MapValue _18;
    public Object _19;
    public Object _20;
    public Object _21;
    public Object _22;
    public boolean _23;
    public MapValue _24;
    public boolean _25;
    public Object _26;
    public MapValue _27;
    public MapValue _28;
    public Object _29;
    public MapValue _30;
    public MapValue _31;
    public Object _32;
    public ObjectValue _33;
    public Object _34;
    public MapValue _35;
    public Object _36;
    public boolean _37;
    public Object _38;
    public ErrorValue _39;
    public Object _40;
    public boolean _41;
    public Object _42;
    public MapValue _43;
    public Object _44;
    public ObjectValue _45;
    public String _46;
    public Object _47;
    /**
     * The value 11 means the save happened while initEndpoint was pending, so resuming re-enters
     * that call.
     */
    public int state;
}
