/*
 * Holds one hundred twenty numbered slots, one boolean flag and an int state as public fields with
 * no methods and no declared constructor. Most slots are String, Object or ObjectValue. References
 * start as null and booleans as false until a caller assigns them, and any package can read or
 * write each field.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class RemoteParticipant_prepareMeFrame {
    public Object slot0;
    public String slot1;
    public boolean flag0;
    public ObjectValue slot2;
    public String slot3;
    public ObjectValue slot4;
    /**
     * slot5 and slot6 are adjacent primitive booleans. Other boolean slots include slot20, slot38,
     * slot53, slot68 and slot83, and none of them can hold null.
     */
    public boolean slot5;
    public boolean slot6;
    public Object slot7;
    public String slot8;
    public String slot9;
    public ObjectValue slot10;
    public String slot11;
    public String slot12;
    public Object slot13;
    public Object slot14;
    public ObjectValue slot15;
    public String slot16;
    public ObjectValue slot17;
    public String slot18;
    public Object slot19;
    public boolean slot20;
    public Object slot21;
    public Object slot22;
    public String slot23;
    public String slot24;
    public ObjectValue slot25;
    public String slot26;
    public String slot27;
    public String slot28;
    public String slot29;
    /**
     * The ErrorValue slots are slot30, slot33, slot107, slot108 and slot119, and each accepts only
     * an ErrorValue or null.
     */
    public ErrorValue slot30;
    public Object slot31;
    public Object slot32;
    public ErrorValue slot33;
    public Object slot34;
    public String slot35;
    public Object slot36;
    public String slot37;
    public boolean slot38;
    public Object slot39;
    public String slot40;
    public String slot41;
    public ObjectValue slot42;
    public String slot43;
    public String slot44;
    public String slot45;
    public String slot46;
    public Object slot47;
    public Object slot48;
    public String slot49;
    public String slot50;
    public Object slot51;
    public String slot52;
    public boolean slot53;
    public Object slot54;
    public String slot55;
    public String slot56;
    public ObjectValue slot57;
    public String slot58;
    public String slot59;
    public String slot60;
    public String slot61;
    public Object slot62;
    public Object slot63;
    public String slot64;
    public String slot65;
    public Object slot66;
    public String slot67;
    public boolean slot68;
    public Object slot69;
    public String slot70;
    public String slot71;
    public ObjectValue slot72;
    public String slot73;
    public String slot74;
    public String slot75;
    public String slot76;
    public Object slot77;
    public Object slot78;
    public String slot79;
    public String slot80;
    public Object slot81;
    public String slot82;
    public boolean slot83;
    public Object slot84;
    public String slot85;
    public String slot86;
    public ObjectValue slot87;
    public String slot88;
    public String slot89;
    public String slot90;
    public String slot91;
    public Object slot92;
    public Object slot93;
    public String slot94;
    public Object slot95;
    public String slot96;
    public String slot97;
    public ObjectValue slot98;
    public String slot99;
    public String slot100;
    public String slot101;
    public String slot102;
    public String slot103;
    public Object slot104;
    public String slot105;
    public Object slot106;
    public ErrorValue slot107;
    public ErrorValue slot108;
    public String slot109;
    public String slot110;
    public ObjectValue slot111;
    public String slot112;
    public String slot113;
    public String slot114;
    public String slot115;
    public Object slot116;
    /**
     * slot117 is the only MapValue slot here, so map values kept elsewhere in this class must sit
     * in Object slots.
     */
    public MapValue slot117;
    public Object slot118;
    public ErrorValue slot119;
    /**
     * state is a primitive int, so a frame that never had it set reports 0.
     */
    public int state;
}
