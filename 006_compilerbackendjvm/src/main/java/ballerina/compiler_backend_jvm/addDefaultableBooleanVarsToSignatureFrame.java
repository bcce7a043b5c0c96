/*
 * Holds public Object, boolean, MapValue, String, ArrayValue and long slots and an int state.
 * There are no methods, so all use is direct field access, and nothing relates one slot to
 * another. A fresh instance has null in each reference, 0 in each long and in state, and false in
 * each boolean.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * No constructor is declared, so the implicit public no-argument one leaves every slot at its
 * default.
 */
public class addDefaultableBooleanVarsToSignatureFrame {

    public Object value0;
    public Object value1;
    public boolean syntheticFlag0;
    public MapValue map2;
    public Object value3;
    /**
     * The numbering jumps from 3 to 5 here, and later skips 24 and 26 among others, so suffixes
     * cannot be used to count or index the fields.
     */
    public MapValue map5;
    public Object value6;
    public MapValue map7;
    public MapValue map8;
    public String text9;
    public Object value10;
    public MapValue map11;
    public String text12;
    public ArrayValue array13;
    public MapValue map14;
    public MapValue map15;
    public String text16;
    public String text17;
    public ArrayValue array18;
    public MapValue map19;
    public MapValue map20;
    public String text21;
    public String text22;
    public long number23;
    public ArrayValue array25;
    public long number27;
    public ArrayValue array28;
    public MapValue map30;
    public String text31;
    public long number32;
    public ArrayValue array34;
    public Object value36;
    public Object value37;
    public ArrayValue array38;
    public Object value40;
    public Object value41;
    public Object value42;
    public Object value44;
    public Object value45;
    public boolean flag46;
    public Object value47;
    public Object value50;
    public boolean flag51;
    public Object value52;
    public Object value53;
    public Object value55;
    public Object value57;
    public Object value58;
    public Object value60;
    public Object value61;
    public boolean flag62;
    public Object value63;
    public MapValue map64;
    public Object value65;
    public String text66;
    public Object value69;
    public Object value70;
    public Object value71;
    public Object value72;
    public ArrayValue array73;
    public long number74;
    public long number75;
    public long number76;
    public boolean flag78;
    public Object value79;
    public String text80;
    public String text81;
    public String text82;
    public long number83;
    public long number85;
    public long number86;
    public MapValue map88;
    public String text90;
    public Object value91;
    public String text92;
    public String text93;
    public MapValue map94;
    public String text95;
    public String text96;
    public String text97;
    public Object value98;
    public String text99;
    public String text100;
    public boolean flag101;
    public Object value102;
    public MapValue map103;
    public ArrayValue array104;
    public long number105;
    public long number106;
    public long number107;
    public ArrayValue array109;
    public MapValue map110;
    public String text111;

    /**
     * state is 0 on construction; only outside code that assigns it gives it any other value.
     */
    public int state;
}
