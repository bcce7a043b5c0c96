/*
 * Holds public Object, long, boolean, String and ObjectValue slots and an int state. There are no
 * methods or initializers, so every reference starts null, every long and int starts 0, and the
 * lone syntheticFlag0 starts false.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ObjectValue;

public class TerminatorGenerator_loadTrueValueAsArgFrame {

    public Object value0;
    public long number1;
    public boolean syntheticFlag0;
    public ObjectValue object2;
    public ObjectValue object3;
    public String text4;
    public long number5;
    public Object value6;
    public ObjectValue object7;
    public ObjectValue object8;
    public String text9;
    public long number10;
    public long number11;
    public Object value12;
    public ObjectValue object13;
    public ObjectValue object14;
    public String text15;
    public long number16;
    public Object value17;
    public ObjectValue object18;
    public ObjectValue object19;
    public String text20;
    public Object value21;
    public String text22;
    public Object value23;
    public ObjectValue object24;
    public ObjectValue object25;
    public String text26;
    public long number27;
    public Object value28;
    public Object value29;

    /**
     * The class never touches state; it is 0 on a fresh instance and changes only when outside
     * code assigns it.
     */
    public int state;
}
