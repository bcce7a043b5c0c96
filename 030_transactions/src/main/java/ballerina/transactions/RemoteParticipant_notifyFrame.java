/*
 * Holds one hundred twenty-three numbered slots, two boolean flags and an int state as public
 * fields, with no methods and no declared constructor. The slots are typed as plain Object,
 * String, boolean, ArrayValue, ObjectValue, MapValue or ErrorValue, so each field accepts only its
 * declared type or, for references, null. Every field can be read and written from any package.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * The implicit default constructor leaves reference slots null, boolean slots false and state 0
 * until a caller fills them.
 */
public class RemoteParticipant_notifyFrame {
    public Object slot0;
    public String slot1;
    public boolean flag0;
    public Object slot2;
    public boolean flag1;
    /**
     * Despite the slot prefix, slot3 is a primitive boolean, as are slot19, slot24, slot35,
     * slot50, slot61, slot83, slot88, slot99 and slot116. None of these can hold null, so an
     * unassigned one reads as false, the same as a stored false.
     */
    public boolean slot3;
    public Object slot4;
    public ArrayValue slot5;
    public ArrayValue slot6;
    public ObjectValue slot7;
    public String slot8;
    public Object slot9;
    public Object slot10;
    public ArrayValue slot11;
    public Object slot12;
    public Object slot13;
    public Object slot14;
    public Object slot15;
    public Object slot16;
    public Object slot17;
    public Object slot18;
    public boolean slot19;
    public Object slot20;
    public Object slot21;
    public Object slot22;
    public Object slot23;
    public boolean slot24;
    public Object slot25;
    public Object slot26;
    public Object slot27;
    public Object slot28;
    public Object slot29;
    public Object slot30;
    public Object slot31;
    public Object slot32;
    public Object slot33;
    public Object slot34;
    public boolean slot35;
    /**
     * slot36 is the first of several MapValue slots (slot36, slot37, slot40, slot48, slot53,
     * slot100, slot101, slot104, slot112), and each accepts only a MapValue or null.
     */
    public MapValue slot36;
    public MapValue slot37;
    public Object slot38;
    public String slot39;
    public MapValue slot40;
    public Object slot41;
    public Object slot42;
    public Object slot43;
    public Object slot44;
    public String slot45;
    public Object slot46;
    public String slot47;
    public MapValue slot48;
    public String slot49;
    public boolean slot50;
    public ObjectValue slot51;
    public String slot52;
    public MapValue slot53;
    public String slot54;
    public String slot55;
    public Object slot56;
    public Object slot57;
    public Object slot58;
    public String slot59;
    public String slot60;
    public boolean slot61;
    public Object slot62;
    public Object slot63;
    public String slot64;
    public Object slot65;
    public Object slot66;
    public String slot67;
    public Object slot68;
    public ArrayValue slot69;
    public ArrayValue slot70;
    public ObjectValue slot71;
    public String slot72;
    public Object slot73;
    public Object slot74;
    public ArrayValue slot75;
    public Object slot76;
    public Object slot77;
    public Object slot78;
    public Object slot79;
    public Object slot80;
    public Object slot81;
    public Object slot82;
    public boolean slot83;
    public Object slot84;
    public Object slot85;
    public Object slot86;
    public Object slot87;
    public boolean slot88;
    public Object slot89;
    public Object slot90;
    public Object slot91;
    public Object slot92;
    public Object slot93;
    public Object slot94;
    public Object slot95;
    public Object slot96;
    public Object slot97;
    public Object slot98;
    public boolean slot99;
    public MapValue slot100;
    public MapValue slot101;
    public Object slot102;
    public String slot103;
    public MapValue slot104;
    public Object slot105;
    public Object slot106;
    public Object slot107;
    public Object slot108;
    public Object slot109;
    public ObjectValue slot110;
    public String slot111;
    public MapValue slot112;
    public String slot113;
    public String slot114;
    public Object slot115;
    public boolean slot116;
    public Object slot117;
    public Object slot118;
    /**
     * slot119 is the only ErrorValue slot here, so an error value stored in any other field has to
     * go through an Object slot.
     */
    public ErrorValue slot119;
    public Object slot120;
    public Object slot121;
    public Object slot122;
    /**
     * state is a primitive int that defaults to 0 when unassigned.
     */
    public int state;
}
