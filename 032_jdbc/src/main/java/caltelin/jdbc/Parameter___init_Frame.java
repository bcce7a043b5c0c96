/*
 * Holds the locals and switch state that Parameter.__init_ saves on the strand's frame stack and
 * restores on resume.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.values.MapValue;

public class Parameter___init_Frame {
    public Object _0;
    public Object _1;
    public Object _2;
    public MapValue _3;
    public String _4;
    public Object _5;
    public Object _6;
    public String _7;
    public MapValue _8;
    public String _9;
    public Object _10;
    public int state;
}
