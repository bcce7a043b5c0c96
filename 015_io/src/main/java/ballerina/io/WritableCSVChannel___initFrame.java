package ballerina.io;

import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Locals of WritableCSVChannel.__init kept across a suspension, and state picks the resume point.
 */
public class WritableCSVChannel___initFrame {

    public ObjectValue _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public Object _3;
    public String _4;
    public Object _5;
    public String _6;
    public boolean _7;
    public String _8;
    public boolean _9;
    public ObjectValue _10;
    public ObjectValue _11;
    public ObjectValue _12;
    public String _13;
    public String _14;
    public String _15;
    public Object _16;

    public int state;
}
