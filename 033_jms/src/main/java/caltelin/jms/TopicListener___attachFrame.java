/*
 * Holds ten values (three objects, two flags and five untyped values) plus an int state that
 * begins at 0.
 */
package caltelin.jms;

import org.ballerinalang.jvm.values.ObjectValue;

public class TopicListener___attachFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public Object _3;
    public Object _4;
    public ObjectValue _5;
    public ObjectValue _6;
    public Object _7;
    public int state;
}
