/*
 * Holds the locals of WritableTextRecordChannel.__init while it is suspended: _1 to _14 and _syn0
 * to _syn3 mirror its arguments, flags and copies, and state marks where it resumes.
 */
package ballerina.io;

import org.ballerinalang.jvm.values.ObjectValue;

public class WritableTextRecordChannel___initFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public String _4;
    public boolean _syn2;
    public String _6;
    public boolean _syn3;
    public String _3;
    public String _5;
    public String _7;
    public ObjectValue _8;
    public ObjectValue _9;
    public String _10;
    public String _11;
    public String _12;
    public Object _13;
    public Object _14;
    public int state;
}
