/*
 * A public slot holder shaped like the other frame classes here. It has numbered fields typed
 * Object, ObjectValue, MapValue, String and boolean, two _syn flags, and an int state field, which
 * in those classes keeps the resume point.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class Session___initFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public Object _3;
    public Object _4;
    public boolean _5;
    public ObjectValue _6;
    public String _7;
    public MapValue _8;
    public MapValue _9;
    public boolean _10;
    public Object _11;
    public MapValue _12;
    public Object _13;
    public ObjectValue _14;
    public ObjectValue _15;
    public MapValue _16;
    public Object _17;
    public Object _18;
    public int state;
}
