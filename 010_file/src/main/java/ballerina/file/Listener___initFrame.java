/*
 * Parked locals of Listener.__init: _1 config, _syn0 the restart flag, _2 to _7 the working
 * locals, _8 the error flag inited, _10 the error to throw, and state the case to resume at.
 */
package ballerina.file;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___initFrame {
    public java.lang.Object _0;

    public MapValue _1;

    public boolean _syn0;

    public MapValue _2;

    public ObjectValue _3;

    public java.lang.String _4;

    public java.lang.Object _5;

    public ObjectValue _6;

    public java.lang.Object _7;

    public boolean _8;

    public java.lang.Object _9;

    public ErrorValue _10;

    public java.lang.Object _11;

    public java.lang.Object _12;

    public int state;

}
