/*
 * Holds the eight locals of ArtemisServiceConfig.__init_ and its resume state, each field typed to
 * match the local it saves.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;

public class ArtemisServiceConfig___init_Frame {
    public Object _0;
    public boolean _1;
    public MapValue _2;
    public String _3;
    public Object _4;
    public Object _5;
    public MapValue _6;
    public String _7;
    public Object _8;
    public int state;
}
