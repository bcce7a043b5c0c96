/*
 * Holds a fixed set of public slots and an int state, with no methods of its own. The slots are
 * typed as Object, long, boolean, String and the Ballerina runtime value classes ArrayValue,
 * MapValue and ObjectValue. Code that uses an instance reads and writes these fields directly, so
 * the class checks nothing before a slot is used, and each slot keeps whatever was last stored in
 * it. A new instance has every reference slot null, every long and int 0 and every boolean false.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * No constructor is declared, so Java supplies a public no-argument one and a new instance holds
 * only default values; any other starting value must be assigned after construction.
 */
public class TerminatorGenerator_handleErrorRetInUnionFrame {

    /**
     * Object-typed slots accept any reference, including boxed primitives, so code that reads one
     * must cast to the type it expects, and a wrong cast throws ClassCastException at that read.
     */
    public Object value0;
    public long number1;
    /**
     * The three syntheticFlag fields are numbered on their own, apart from the sequence shared by
     * the value, number, array, map, text, object and flag fields, so syntheticFlag0 and number1
     * are not linked by their suffixes.
     */
    public boolean syntheticFlag0;
    public ArrayValue array2;
    public boolean syntheticFlag1;
    public MapValue map3;
    public boolean syntheticFlag2;
    public Object value4;
    public ArrayValue array5;
    public long number6;
    public long number7;
    public boolean flag8;
    public Object value9;
    public boolean flag10;
    public boolean flag11;
    public ArrayValue array12;
    public ArrayValue array13;
    public MapValue map14;
    public String text15;
    public Object value16;
    public Object value17;
    public ArrayValue array18;
    public Object value19;
    public Object value20;
    public Object value21;
    public Object value22;
    public Object value23;
    public Object value24;
    public Object value25;
    public boolean flag26;
    public Object value27;
    public Object value28;
    public Object value29;
    public Object value30;
    public boolean flag31;
    public Object value32;
    public Object value33;
    public Object value34;
    public Object value35;
    public Object value36;
    public Object value37;
    public Object value38;
    public Object value39;
    public Object value40;
    public Object value41;
    public boolean flag42;
    public Object value43;
    public MapValue map44;
    public Object value45;
    public String text46;
    public Object value47;
    public Object value48;
    public Object value49;
    public Object value50;
    public Object value51;
    public boolean flag52;
    public Object value53;
    public boolean flag54;
    public boolean flag55;
    public ObjectValue object56;
    public ObjectValue object57;
    public String text58;
    public long number59;
    public long number60;
    public Object value61;
    public ObjectValue object62;
    public ObjectValue object63;
    public String text64;
    public long number65;
    public long number66;
    public Object value67;
    public ObjectValue object68;
    public ObjectValue object69;
    public String text70;
    public ArrayValue array71;
    public Object value72;
    public ObjectValue object73;
    public ObjectValue object74;
    public String text75;
    public long number76;
    public String text77;
    public String text78;
    public String text79;
    public ArrayValue array80;
    public long number81;
    public Object value82;
    public String text83;
    public long number84;
    public Object value85;
    public String text86;
    public long number87;
    public Object value88;
    public String text89;
    public long number90;
    public String text91;
    public boolean flag92;
    public Object value93;
    public Object value94;

    /**
     * As an int, state starts at 0 on a new instance; no method here reads or changes it, so any
     * meaning it has comes from the code that assigns it.
     */
    public int state;
}
