/*
 * Plain data holder with twenty-three numbered public slots, one extra boolean _syn0 and an int
 * state; it carries no logic, so the code that writes it and the code that reads it back must use
 * the same slot for each value.
 */
package ballerina.io;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class WritableCSVChannel_writeFrame {

    public Object _0;

    public ArrayValue _1;

    public boolean _syn0;

    public Object _2;

    public Object _3;

    public Object _4;

    public ObjectValue _5;

    public String _6;

    public Object _7;

    public Object _8;

    public boolean _9;

    public Object _10;

    public Object _11;

    public Object _12;

    public Object _13;

    public boolean _14;

    public Object _15;

    public ObjectValue _16;

    public ObjectValue _17;

    public Object _18;

    public ObjectValue _19;

    public ArrayValue _20;

    public Object _21;

    public Object _22;

    public int state;
}
