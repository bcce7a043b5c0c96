/*
 * Holds public Object, ArrayValue, boolean, long, String and ObjectValue slots and an int state.
 * Every field is public and non-final, and the class has no methods, so callers assign and read
 * slots in whatever order they need. Nothing here enforces a value range or non-null content, and
 * unassigned slots keep their defaults: null, 0 or false.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class TerminatorGenerator_notifyChannelsFrame {

    public Object value0;
    public ArrayValue array1;
    public boolean syntheticFlag0;
    /**
     * The long slots are 64-bit and start at 0, so a slot that was never assigned cannot be told
     * apart from one that was set to 0.
     */
    public long number2;
    public boolean syntheticFlag1;
    public Object value3;
    public ArrayValue array4;
    public long number5;
    public long number6;
    public boolean flag7;
    public Object value8;
    public ObjectValue object9;
    public ObjectValue object10;
    public String text11;
    public long number12;
    public long number13;
    public Object value14;
    public ObjectValue object15;
    public ObjectValue object16;
    public String text17;
    public ArrayValue array18;
    public Object value19;
    public ObjectValue object20;
    public ObjectValue object21;
    public String text22;
    public long number23;
    public long number24;
    public Object value25;
    public ObjectValue object26;
    public ObjectValue object27;
    public String text28;
    public long number29;
    public String text30;
    public String text31;
    public String text32;
    public ArrayValue array33;
    public long number34;
    public Object value35;
    public String text36;
    public long number37;
    public Object value38;
    public String text39;
    public long number40;
    public String text41;
    public boolean flag42;
    public Object value43;
    public Object value44;

    /**
     * state is an int that starts at 0; the class itself neither reads nor updates it.
     */
    public int state;
}
