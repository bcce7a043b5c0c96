/*
 * Holds the largest set of public slots of these classes and an int state, with no methods. The
 * slot types are Object, boolean, long, String and the Ballerina runtime values ArrayValue,
 * MapValue and ObjectValue. Callers write and read the fields directly in any order, and the class
 * checks none of them, so a slot keeps whatever was last stored or its default. The defaults are
 * null, 0 and false.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * With no declared constructor, Java provides a public no-argument one and performs no
 * initialization beyond default values.
 */
public class addObjectAttachedFunctionsFrame {

    public Object value0;
    public ObjectValue object1;
    /**
     * There are four syntheticFlag fields, numbered 0 to 3 on their own and interleaved with the
     * first few slots; their suffixes do not match those of the fields beside them.
     */
    public boolean syntheticFlag0;
    public ArrayValue array2;
    public boolean syntheticFlag1;
    public MapValue map3;
    public boolean syntheticFlag2;
    public ObjectValue object4;
    public boolean syntheticFlag3;
    public ObjectValue object5;
    public Object value6;
    public Object value7;
    public ArrayValue array8;
    /**
     * Long slots hold 64-bit values starting at 0, so an unassigned slot reads the same as one
     * explicitly set to 0.
     */
    public long number9;
    public Object value10;
    public ObjectValue object11;
    public long number12;
    public Object value13;
    public ObjectValue object14;
    public long number15;
    public String text16;
    public Object value17;
    public long number18;
    /**
     * The suffixes skip 19, 21 and 25 around here, and more numbers later, so a suffix says
     * nothing about how many fields come before it.
     */
    public ArrayValue array20;
    /**
     * Each Object slot accepts any reference type, so the reader must cast to the type it expects,
     * and a wrong guess fails with ClassCastException.
     */
    public Object value22;
    public Object value23;
    public ArrayValue array24;
    public Object value26;
    public Object value27;
    public Object value28;
    public Object value30;
    public Object value31;
    public boolean flag32;
    public Object value33;
    public Object value36;
    public boolean flag37;
    public Object value38;
    public Object value39;
    public Object value41;
    public Object value43;
    public Object value44;
    public Object value46;
    public Object value47;
    public boolean flag48;
    public Object value49;
    public MapValue map50;
    public Object value51;
    public String text52;
    public Object value55;
    public Object value56;
    public Object value57;
    public boolean flag58;
    public Object value59;
    public ObjectValue object60;
    public MapValue map61;
    public Object value62;
    public MapValue map63;
    public Object value64;
    public MapValue map65;
    public String text67;
    public Object value68;
    public String text69;
    public String text70;
    public MapValue map71;
    public String text72;
    public String text73;
    public MapValue map74;
    public MapValue map75;
    public String text76;
    public String text77;
    public String text78;
    public MapValue map79;
    public MapValue map80;
    public Object value81;
    public String text82;
    public String text83;
    public String text84;
    public String text85;
    public Object value86;
    public String text87;
    public long number88;
    public ObjectValue object89;
    public MapValue map90;
    public ObjectValue object92;
    public long number93;
    public long number94;
    public Object value95;
    public String text96;
    public MapValue map97;
    public MapValue map98;
    public Object value99;
    public String text100;
    public String text101;
    public String text102;
    public boolean flag103;
    public ObjectValue object104;
    public long number105;
    public Object value106;
    public ObjectValue object107;
    public long number108;
    public Object value109;
    public ObjectValue object110;
    public long number111;
    public long number112;
    public Object value113;
    public ObjectValue object114;
    public long number115;
    public String text116;
    public String text117;
    public String text118;
    public ArrayValue array119;
    public long number120;
    public Object value121;
    public String text122;
    public long number123;
    public String text124;
    public boolean flag125;
    public Object value126;
    public ObjectValue object127;
    public long number128;
    public Object value129;
    public ObjectValue object130;
    public Object value131;
    public long number132;
    public Object value133;
    public ObjectValue object134;
    public long number135;
    public Object value136;
    public ObjectValue object137;
    public long number138;
    public long number139;
    public Object value140;
    public ObjectValue object141;
    public long number142;
    public Object value143;
    public long number144;
    public long number145;
    public ObjectValue object147;
    public long number148;
    public String text149;
    public String text150;
    public String text151;
    public ArrayValue array152;
    public long number153;
    public Object value154;
    public String text155;
    public long number156;
    public String text157;
    public boolean flag158;
    public Object value159;

    /**
     * state is an int with no initializer; it reads 0 until some caller sets it, and no method
     * here uses it.
     */
    public int state;
}
