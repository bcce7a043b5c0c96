/*
 * Holds state and public fields _0 to _26 of Ballerina map and object values and Java String and
 * Object types, with no methods. It has no long or boolean field, so every slot except state
 * starts null.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class PackageParser_parseVariableDclFrame {

    public int state;
    public MapValue _0;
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
    public MapValue _16;
    public MapValue _17;
    public String _18;
    public Object _19;
    public String _20;
    public MapValue _21;
    public String _22;
    public String _23;
    public String _24;
    public Object _25;
    public MapValue _26;
}
