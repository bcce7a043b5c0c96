/*
 * Holds receiveFrom's locals and state while its strand is suspended. receiveFrom writes twenty
 * locals into fixed slots plus state, then reads the same slots back on resume; slots it never
 * touches keep their defaults.
 */
package caltelin.jms;

import org.ballerinalang.jvm.values.ObjectValue;

public class TopicSubscriberCaller_receiveFromFrame {
    public Object _0 = null;
    /**
     * The destination, with _syn0 as its set-flag.
     */
    public ObjectValue _1 = null;
    public boolean _syn0 = false;
    /**
     * The timeout, with _syn1 as its set-flag.
     */
    public long _2 = 0;
    public boolean _syn1 = false;
    public long _3 = 0;
    public Object _4 = null;
    public Object _5 = null;
    public ObjectValue _6 = null;
    public String _7 = null;
    /**
     * Result of checking the first listener read against the TopicListener type.
     */
    public boolean _8 = false;
    public Object _9 = null;
    public ObjectValue _10 = null;
    public ObjectValue _11 = null;
    public ObjectValue _12 = null;
    public Object _13 = null;
    public String _14 = null;
    public ObjectValue _15 = null;
    public Object _16 = null;
    public ObjectValue _17 = null;
    public Object _18 = null;
    public ObjectValue _19 = null;
    public String _20 = null;
    public ObjectValue _21 = null;
    public Object _22 = null;
    public String _23 = null;
    public ObjectValue _24 = null;
    public Object _25 = null;
    public Object _26 = null;
    public String _27 = null;
    public String _28 = null;
    public ObjectValue _29 = null;
    public String _30 = null;
    public String _31 = null;
    public Object _32 = null;
    public Object _33 = null;
    public String _34 = null;
    public Object _35 = null;
    public Object _36 = null;
    public ObjectValue _37 = null;
    /**
     * The timeout value actually passed to receive.
     */
    public long _38 = 0;
    public Object _39 = null;
    public Object _40 = null;
    public Object _41 = null;
    public Object _42 = null;
    public Object _43 = null;
    public ObjectValue _44 = null;
    public String _45 = null;
    public Object _46 = null;
    public Object _47 = null;
    public boolean _48 = false;
    public Object _49 = null;
    public Object _50 = null;
    public Object _51 = null;
    public Object _52 = null;
    public boolean _53 = false;
    public Object _54 = null;
    public ObjectValue _55 = null;
    public ObjectValue _56 = null;
    public Object _57 = null;
    public ObjectValue _58 = null;
    public Object _59 = null;
    public Object _60 = null;
    public Object _61 = null;
    /**
     * Step number where receiveFrom resumes; its switch maps each value to a step.
     */
    public int state = 0;
}
