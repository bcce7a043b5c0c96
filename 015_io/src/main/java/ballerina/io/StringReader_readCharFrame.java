/*
 * A data-only record of numbered public fields and an int state, with no methods. Unlike the
 * sibling frames, it has two long slots, _1 and _21, alongside its Object, ObjectValue, String and
 * boolean slots.
 */
package ballerina.io;

import org.ballerinalang.jvm.values.ObjectValue;

public class StringReader_readCharFrame {

    public Object _0;
    public long _1;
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
    public Object _19;
    public ObjectValue _20;
    public long _21;

    public Object _22;
    public Object _23;
    public int state;
}
