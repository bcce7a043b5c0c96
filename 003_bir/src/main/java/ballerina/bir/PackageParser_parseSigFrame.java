/*
 * Holds state, a _syn0 flag and fields _0 to _17 as public slots with no methods. MapValue is the
 * only Ballerina value type used, next to Java String, long, boolean and Object fields.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

public class PackageParser_parseSigFrame {

    public int state;
    public boolean _syn0;
    public MapValue _0;
    public String _1;
    public Object _2;
    public Object _3;
    public String _4;
    public String _5;
    public String _6;
    public long _7;
    public String _8;
    public long _9;
    public long _10;
    public long _11;
    public boolean _12;
    public Object _13;
    public String _14;
    public MapValue _15;
    public String _16;
    public Object _17;
}
