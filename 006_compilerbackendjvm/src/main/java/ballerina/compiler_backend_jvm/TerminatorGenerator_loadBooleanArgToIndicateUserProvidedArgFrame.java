/*
 * Holds public String, boolean, Object, long and ObjectValue slots and an int state with no
 * methods, so users set and read the fields directly; each slot starts null, false or 0.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ObjectValue;

public class TerminatorGenerator_loadBooleanArgToIndicateUserProvidedArgFrame {

    public Object value0;
    public String text1;
    public boolean syntheticFlag0;
    public String text2;
    public boolean syntheticFlag1;
    public boolean flag3;
    public boolean syntheticFlag2;
    public String text4;
    public String text5;
    public boolean flag6;
    public Object value7;
    public boolean flag8;
    public ObjectValue object9;
    public ObjectValue object10;
    public String text11;
    public long number12;
    public Object value13;
    public ObjectValue object14;
    public ObjectValue object15;
    public String text16;
    public long number17;
    public Object value18;
    public Object value19;

    /**
     * state is 0 until some caller assigns it, because the class declares no initializer.
     */
    public int state;
}
