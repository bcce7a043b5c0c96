/*
 * Holds FileError's initializer locals while parked: _1 message, _2 detail, _3 errorValueString,
 * _4 cause, and state to re-enter.
 */
package ballerina.file;

import org.ballerinalang.jvm.values.MapValue;

public class FileError___init_Frame {
    public java.lang.Object _0;

    public java.lang.String _1;

    public MapValue _2;

    public java.lang.String _3;

    public java.lang.Object _4;

    public int state;

}
