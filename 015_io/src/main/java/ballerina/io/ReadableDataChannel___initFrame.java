/*
 * Holds the arguments, supplied flags and locals of ReadableDataChannel.__init across a yield,
 * with state recording where to continue.
 */
package ballerina.io;

import org.ballerinalang.jvm.values.ObjectValue;

public class ReadableDataChannel___initFrame {

    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public Object _2;

    public boolean _syn1;
    public Object _3;
    public String _4;

    public ObjectValue _5;
    public ObjectValue _6;
    public Object _7;

    public Object _8;
    public Object _9;
    public int state;
}
