/*
 * Holds state and fields _0 to _16 as public fields with no methods, including three ErrorValue
 * slots (_10, _11, _16) for Ballerina error values; each field starts null, 0 or false.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class PackageParser_parseInvokableTypeFrame {

    public int state;
    public MapValue _0;
    public Object _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public String _4;
    public Object _5;
    public boolean _6;
    public Object _7;
    public MapValue _8;
    public Object _9;
    public ErrorValue _10;
    public ErrorValue _11;
    public String _12;
    public Object _13;
    public MapValue _14;
    public Object _15;
    public ErrorValue _16;
}
