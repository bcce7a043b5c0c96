/*
 * Parked locals of ListenerConfig's initializer: _1 path, _2 interval, _3 afterInit, _4 message,
 * _5 isPanic, _6 detail, _7 errorValueString, _8 cause, plus state.
 */
package ballerina.file;

import org.ballerinalang.jvm.values.MapValue;

public class ListenerConfig___init_Frame {
    public java.lang.Object _0;

    public java.lang.Object _1;

    public java.lang.Object _2;

    public MapValue _3;

    public java.lang.String _4;

    public boolean _5;

    public MapValue _6;

    public java.lang.String _7;

    public java.lang.Object _8;

    public int state;

}
