/*
 * Parked locals of Listener.__start: _1 self reference, _2 start result.
 */
package ballerina.file;

import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___startFrame {
    public java.lang.Object _0;

    public ObjectValue _1;

    public java.lang.Object _2;

    public int state;

}
