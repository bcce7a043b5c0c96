/*
 * Holder of locals and a state value for Connection's isNotBlankString, with only boolean and
 * string fields.
 */
package ballerina.artemis;

public class Connection_isNotBlankStringFrame {
    public boolean _0;
    public String _1;
    public boolean _syn0;
    public String _2;
    public String _3;
    public String _4;
    public boolean _5;
    public int state;
}
