/*
 * Holds a large set of public slots and an int state, with no methods. The slot types are Object,
 * long, boolean, String, ArrayValue, MapValue and ObjectValue. All access is direct field
 * assignment and reading, so no invariant ties one slot to another, and the class imposes no order
 * of calls. A new instance has null in every reference, 0 in every long and in state, and false in
 * every boolean.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Java provides the only constructor, a public no-argument one, so populating the slots is left
 * entirely to the caller.
 */
public class TerminatorGenerator_submitToSchedulerFrame {

    /**
     * Many slots are typed only as Object, so a reader must cast each one to its expected type,
     * and a mismatch raises ClassCastException at the point of the cast.
     */
    public Object value0;
    public Object value1;
    /**
     * syntheticFlag0 and syntheticFlag1 have their own numbering, separate from the suffixes of
     * the neighbouring value and number fields.
     */
    public boolean syntheticFlag0;
    public long number2;
    public boolean syntheticFlag1;
    public Object value3;
    public Object value4;
    public Object value5;
    public Object value6;
    public Object value7;
    public Object value8;
    public boolean flag9;
    public Object value10;
    public Object value11;
    public Object value12;
    public Object value13;
    public boolean flag14;
    public Object value15;
    public MapValue map16;
    public MapValue map17;
    public Object value18;
    public Object value19;
    public Object value20;
    public MapValue map21;
    public String text22;
    public Object value23;
    public boolean flag24;
    public boolean flag25;
    public boolean flag26;
    public Object value27;
    public boolean flag28;
    public Object value29;
    public MapValue map30;
    public Object value31;
    public String text32;
    public ObjectValue object33;
    public ObjectValue object34;
    public String text35;
    public long number36;
    public long number37;
    public Object value38;
    public boolean flag39;
    public ObjectValue object40;
    public ObjectValue object41;
    public String text42;
    public long number43;
    public String text44;
    public String text45;
    public String text46;
    public ArrayValue array47;
    public long number48;
    public Object value49;
    public String text50;
    public long number51;
    public Object value52;
    public String text53;
    public long number54;
    public Object value55;
    public String text56;
    public long number57;
    public Object value58;
    public String text59;
    public long number60;
    public String text61;
    public boolean flag62;
    public Object value63;
    public ObjectValue object64;
    public ObjectValue object65;
    public String text66;
    public long number67;
    public String text68;
    public String text69;
    public String text70;
    public ArrayValue array71;
    public long number72;
    public Object value73;
    public String text74;
    public long number75;
    public Object value76;
    public String text77;
    public long number78;
    public Object value79;
    public String text80;
    public long number81;
    public Object value82;
    public String text83;
    public long number84;
    public String text85;
    public boolean flag86;
    public Object value87;
    public boolean flag88;
    public Object value89;
    public Object value90;
    public Object value91;
    public MapValue map92;
    public MapValue map93;
    public Object value94;
    public String text95;
    public ObjectValue object96;
    public Object value97;
    public MapValue map98;
    public Object value99;
    public Object value100;

    /**
     * As an int field with no initializer, state is 0 on a new instance; nothing in the class
     * reads or writes it.
     */
    public int state;
}
