/*
 * Holds the locals of a suspended Counter.__init so that the invocation can resume where it
 * yielded. Counter.__init writes every field except _0 when it yields and reads them back on
 * resume; state selects the resume step, and the _syn fields keep the argument-given flags.
 */
package ballerina.observe;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Counter___initFrame {
    public Object _0;
    public String _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public Object _5;
    public boolean _syn2;
    public Object _3;
    public String _4;
    public Object _6;
    public Object _7;
    public String _8;
    public ObjectValue _9;
    public String _10;
    public boolean _11;
    public Object _12;
    public String _13;
    public Object _14;
    public ObjectValue _15;
    public String _16;
    public String _17;
    public ObjectValue _18;
    public String _19;
    public boolean _20;
    public Object _21;
    public MapValue _22;
    public Object _23;
    public ObjectValue _24;
    public String _25;
    public MapValue _26;
    public ObjectValue _27;
    public String _28;
    public ObjectValue _29;
    public Object _30;
    public Object _31;
    public int state;
}
