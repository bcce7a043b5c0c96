/*
 * Parked locals of Listener.__attach: _1 service, _2 annotationData, _syn0 and _syn1 the two usage
 * flags, _3 to _8 the working locals, state the case.
 */
package ballerina.file;

import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___attachFrame {
    public java.lang.Object _0;

    public ObjectValue _1;

    public boolean _syn0;

    public java.lang.Object _2;

    public boolean _syn1;

    public java.lang.Object _3;

    public java.lang.Object _4;

    public ObjectValue _5;

    public ObjectValue _6;

    public java.lang.Object _7;

    public java.lang.Object _8;

    public int state;

}
