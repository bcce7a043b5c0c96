/*
 * Holds public Object, MapValue, ObjectValue, String and long slots and an int state, all at Java
 * defaults until assigned, with no methods of its own.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class TerminatorGenerator_storeToVarFrame {

    public Object value0;
    public MapValue map1;
    public boolean syntheticFlag0;
    public ObjectValue object2;
    public ObjectValue object3;
    public String text4;
    public MapValue map5;
    public String text6;
    public ObjectValue object7;
    public String text8;
    public ObjectValue object9;
    public MapValue map10;
    public long number11;
    public Object value12;
    public Object value13;

    public int state;
}
