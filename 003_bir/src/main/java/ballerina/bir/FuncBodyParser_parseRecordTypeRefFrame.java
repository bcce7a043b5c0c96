/*
 * Plain holder of public fields with no behavior: an int state plus numbered slots typed as
 * Object, ObjectValue, MapValue, String and boolean, all left at Java defaults until assigned.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Frame class for parseRecordTypeRef function.
 *
 */
public class FuncBodyParser_parseRecordTypeRefFrame {

    public int state;
    public Object _0;
    /**
     * The three booleans _1, _5 and _6 start false.
     */
    public boolean _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public String _4;
    public boolean _5;
    public boolean _6;
    public MapValue<Object, Object> _7;
    public MapValue<Object, Object> _8;
    public String _9;
    public ObjectValue _10;
    public ObjectValue _11;
    public String _12;
    public MapValue<Object, Object> _13;
    public String _14;
    public MapValue<Object, Object> _15;
    public String _16;
    public ObjectValue _17;
    public ObjectValue _18;
    public String _19;
    public String _20;
    public MapValue<Object, Object> _21;
    public Object _22;
}
