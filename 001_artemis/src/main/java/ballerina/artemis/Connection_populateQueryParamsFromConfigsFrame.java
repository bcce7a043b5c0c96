/*
 * Public-field holder of locals and a state value for Connection's populateQueryParamsFromConfigs.
 * Most of its fields are maps, together with two ObjectValue slots, strings and booleans. It has
 * one TypedescValue slot, _13, which no other frame in this package has.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.TypedescValue;

public class Connection_populateQueryParamsFromConfigsFrame {
    public MapValue _0;
    public MapValue _1;
    public boolean _syn0;
    public MapValue _2;
    public MapValue _3;
    public ObjectValue _4;
    public MapValue _5;
    public MapValue _6;
    public Object _7;
    public ObjectValue _8;
    public MapValue _9;
    public MapValue _10;
    public Object _11;
    public String _12;
    /**
     * This is the only TypedescValue field among the frames in this package.
     */
    public TypedescValue _13;
    public Object _14;
    public Object _15;
    public boolean _16;
    public MapValue _17;
    public String _18;
    public Object _19;
    public MapValue _20;
    public String _21;
    public MapValue _22;
    public int state;
}
