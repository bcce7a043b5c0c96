package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended parseUrl: the URL built so far, the configuration and its pieces.
 */
public class parseUrlFrame {
    public String _0;
    public MapValue _1;
    public boolean _syn0;
    public String _2;
    public String _3;
    public MapValue _4;
    public String _5;
    public String _6;
    public String _7;
    public String _8;
    public String _9;
    public long _10;
    public MapValue _11;
    public String _12;
    public int state;
}
