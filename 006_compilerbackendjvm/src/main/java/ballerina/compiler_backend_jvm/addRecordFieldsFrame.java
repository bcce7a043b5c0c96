/*
 * Holds public Object, ObjectValue, boolean, ArrayValue, long, String and MapValue slots and an
 * int state, with no methods. Callers read and write the fields directly, and nothing here
 * validates them or ties them together. A new instance has null in each reference, 0 in each long
 * and false in each boolean.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Only the Java-supplied public no-argument constructor exists, so every slot holds its default
 * until it is assigned.
 */
public class addRecordFieldsFrame {

    public Object value0;
    public ObjectValue object1;
    /**
     * The two syntheticFlag fields are counted separately from the other fields, so their suffixes
     * do not line up with those of their neighbours.
     */
    public boolean syntheticFlag0;
    public ArrayValue array2;
    public boolean syntheticFlag1;
    public ObjectValue object3;
    public long number4;
    public String text5;
    public Object value6;
    public ObjectValue object7;
    public long number8;
    public Object value9;
    public ObjectValue object10;
    public long number11;
    public String text12;
    public String text13;
    public String text14;
    public boolean flag15;
    public Object value16;
    public ArrayValue array17;
    /**
     * Suffix 18 is skipped before this field, as are 22 and 26 later, so suffixes do not count the
     * fields.
     */
    public Object value19;
    public Object value20;
    public ArrayValue array21;
    public Object value23;
    public Object value24;
    public Object value25;
    public Object value27;
    public Object value28;
    public boolean flag29;
    public Object value30;
    public Object value33;
    public boolean flag34;
    public Object value35;
    public Object value36;
    public Object value38;
    public Object value40;
    public Object value41;
    public Object value43;
    public Object value44;
    public boolean flag45;
    public Object value46;
    public MapValue map47;
    public Object value48;
    public String text49;
    public Object value52;
    public Object value53;
    public Object value54;
    public MapValue map55;
    public Object value56;
    public ObjectValue object58;
    public long number59;
    public Object value60;
    public ObjectValue object61;
    public Object value62;
    public String text63;
    public MapValue map64;
    public MapValue map65;
    public String text66;
    public String text67;
    public Object value68;
    public ObjectValue object69;
    public MapValue map70;
    public Object value71;
    public ObjectValue object72;
    public long number73;
    public String text74;
    public String text75;
    public String text76;
    public ArrayValue array77;
    public long number78;
    public Object value79;
    public String text80;
    public long number81;
    public Object value82;
    public String text83;
    public long number84;
    public Object value85;
    public String text86;
    public long number87;
    public String text88;
    public boolean flag89;
    public Object value90;
    public ObjectValue object91;
    public long number92;
    public Object value93;
    public ObjectValue object94;
    public long number95;
    public String text96;
    public String text97;
    public String text98;
    public ArrayValue array99;
    public long number100;
    public Object value101;
    public String text102;
    public long number103;
    public String text104;
    public boolean flag105;
    public Object value106;

    /**
     * state starts at 0; the class has no code that reads or changes it.
     */
    public int state;
}
