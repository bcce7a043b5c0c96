/*
 * Holds the int state and numbered public fields _0 to _33, which mix Ballerina map and object
 * values with Java String, Object and boolean slots. With no methods, code using an instance sets
 * and reads each field directly, and a fresh one starts with state 0, references null and booleans
 * false.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class PackageParser_parseFunctionParamFrame {

    public int state;
    public MapValue _0;
    /**
     * _1 is typed Object, so it may hold any reference and must be checked or cast before use.
     */
    public Object _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public String _4;
    public Object _5;
    public Object _6;
    public ObjectValue _7;
    public ObjectValue _8;
    public String _9;
    public Object _10;
    public String _11;
    public ObjectValue _12;
    public ObjectValue _13;
    public String _14;
    public String _15;
    public boolean _16;
    public ObjectValue _17;
    public ObjectValue _18;
    public String _19;
    public boolean _20;
    public MapValue _21;
    public MapValue _22;
    public String _23;
    public Object _24;
    public String _25;
    public MapValue _26;
    public String _27;
    public String _28;
    public String _29;
    public Object _30;
    public String _31;
    public boolean _32;
    public MapValue _33;

}
