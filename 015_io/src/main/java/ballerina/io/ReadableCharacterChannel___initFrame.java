/*
 * ReadableCharacterChannel.__init saves its parameters, their set flags, its locals and its state
 * in these public fields, then restores them on resume.
 */
package ballerina.io;

import org.ballerinalang.jvm.values.ObjectValue;

public class ReadableCharacterChannel___initFrame {

    public boolean _syn0;
    public boolean _syn1;
    public String _2;
    public String _5;
    public Object _0;
    public Object _6;
    public Object _7;
    public ObjectValue _1;
    public ObjectValue _3;
    public ObjectValue _4;

    /**
     * This holds $async$state, so a popped frame resumes at the case saved here.
     */
    public int state;
}
