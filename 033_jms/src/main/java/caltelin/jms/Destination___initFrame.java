/*
 * Snapshot of the Destination.__init locals and state number, filled by its default branch and
 * read back when the strand resumes.
 */
package caltelin.jms;

import org.ballerinalang.jvm.values.ObjectValue;

public class Destination___initFrame {
    public Object _0;
    public String _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public String _3;
    public ObjectValue _4;
    public String _5;
    public String _6;
    public ObjectValue _7;
    public String _8;
    public Object _9;
    public int state;
}
