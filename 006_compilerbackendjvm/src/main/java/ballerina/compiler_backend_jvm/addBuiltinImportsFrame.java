/*
 * Holds public Object, MapValue, boolean, String, ArrayValue and long slots and an int state, with
 * no methods. A new instance has null references, zero longs and false booleans. Callers fill and
 * read the slots directly, and nothing checks their contents.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class addBuiltinImportsFrame {

    public Object value0;
    public MapValue map1;
    public boolean syntheticFlag0;
    public MapValue map2;
    public boolean syntheticFlag1;
    public MapValue map3;
    /**
     * The suffixes skip 4 here, and later 18, 34 and 47, so a field's suffix is not its position
     * among the fields.
     */
    public String text5;
    public MapValue map6;
    public String text7;
    public String text8;
    public String text9;
    public MapValue map10;
    public String text11;
    public String text12;
    public String text13;
    public MapValue map14;
    public String text15;
    public String text16;
    public MapValue map17;
    public String text19;
    public MapValue map20;
    public String text21;
    public String text22;
    public String text23;
    public MapValue map24;
    public String text25;
    public String text26;
    public String text27;
    public MapValue map28;
    public String text29;
    public String text30;
    public MapValue map31;
    public MapValue map32;
    public boolean flag33;
    public MapValue map35;
    public MapValue map36;
    public boolean flag37;
    public MapValue map38;
    public ArrayValue array39;
    public MapValue map40;
    public String text41;
    public Object value42;
    public ArrayValue array43;
    public MapValue map44;
    public String text45;
    public long number46;
    public MapValue map48;
    public ArrayValue array49;
    public MapValue map50;
    public String text51;
    public Object value52;
    public ArrayValue array53;
    public MapValue map54;
    public String text55;
    public long number56;

    /**
     * state is an int with no initializer, so it is 0 until assigned elsewhere.
     */
    public int state;
}
