/*
 * Holds the saved arguments, indicator flags, locals and resume state of
 * WritableCharacterChannel.__init while its strand is suspended.
 */
package ballerina.io;

import org.ballerinalang.jvm.values.ObjectValue;

public class WritableCharacterChannel___initFrame {

    public Object _0;

    public ObjectValue _1;

    public boolean _syn0;

    public String _2;

    public boolean _syn1;

    public ObjectValue _3;

    public ObjectValue _4;

    public String _5;

    public Object _6;

    public Object _7;

    public int state;
}
