/*
 * Holds public boolean, Object, MapValue, String and ObjectValue slots and an int state, with no
 * methods. Each slot keeps the Java default until a caller assigns it.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class TerminatorGenerator_visitArgFrame {

    /**
     * This is the first field and, unlike the slot in the same place in most of these classes, it
     * is a boolean, so it starts false rather than null.
     */
    public boolean flag0;
    public Object value1;
    public boolean syntheticFlag0;
    public MapValue map2;
    public Object value3;
    public MapValue map4;
    public String text5;
    public MapValue map6;
    public MapValue map7;
    public MapValue map8;
    public String text9;
    public String text10;
    public String text11;
    public String text12;
    public boolean flag13;
    public ObjectValue object14;
    public ObjectValue object15;
    public String text16;
    public Object value17;
    public Object value18;
    public MapValue map19;
    public String text20;
    public Object value21;
    public boolean flag22;
    public MapValue map23;
    public MapValue map24;
    public MapValue map25;
    public String text26;
    public MapValue map27;
    public ObjectValue object28;
    public MapValue map29;
    public Object value30;
    public boolean flag31;

    /**
     * state starts at 0 and is never touched by this class.
     */
    public int state;
}
