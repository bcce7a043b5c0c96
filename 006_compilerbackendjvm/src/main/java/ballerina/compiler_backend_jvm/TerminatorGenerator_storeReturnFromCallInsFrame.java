/*
 * Holds public Object, MapValue, boolean, String and ObjectValue slots and an int state with no
 * methods. Most of the slots are typed only as Object or MapValue, so readers must cast or check
 * before use; all start null, false or 0.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class TerminatorGenerator_storeReturnFromCallInsFrame {

    public Object value0;
    public MapValue map1;
    public boolean syntheticFlag0;
    public Object value2;
    public Object value3;
    public Object value4;
    public Object value5;
    public MapValue map6;
    public String text7;
    public Object value8;
    public Object value9;
    public boolean flag10;
    public Object value11;
    public Object value12;
    public Object value13;
    public Object value14;
    public boolean flag15;
    public Object value16;
    public MapValue map17;
    public MapValue map18;
    public Object value19;
    public Object value20;
    public MapValue map21;
    public MapValue map22;
    public String text23;
    public Object value24;
    public boolean flag25;
    public Object value26;
    public ObjectValue object27;
    public MapValue map28;
    public Object value29;
    public Object value30;
    public Object value31;

    /**
     * state begins at 0 and is changed only by code outside this class.
     */
    public int state;
}
