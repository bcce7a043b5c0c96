/*
 * Holds seventy-four numbered slots, two boolean flags and an int state as public fields with no
 * methods. Reference slots default to null and boolean slots to false until a caller assigns them.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class RemoteParticipant_notifyMeFrame {
    public Object slot0;
    public String slot1;
    /**
     * flag0 and flag1 are primitive booleans, so an unassigned flag reads as false.
     */
    public boolean flag0;
    public String slot2;
    public boolean flag1;
    public ObjectValue slot3;
    public Object slot4;
    public String slot5;
    public String slot6;
    public String slot7;
    public String slot8;
    public String slot9;
    public String slot10;
    public String slot11;
    public Object slot12;
    public String slot13;
    public ObjectValue slot14;
    public Object slot15;
    public ObjectValue slot16;
    public String slot17;
    public ObjectValue slot18;
    public String slot19;
    public String slot20;
    public Object slot21;
    /**
     * slot22 is a primitive boolean, as are slot40 and slot55, so these cannot carry null.
     */
    public boolean slot22;
    public Object slot23;
    public Object slot24;
    public String slot25;
    public String slot26;
    public ObjectValue slot27;
    public String slot28;
    public String slot29;
    public String slot30;
    public String slot31;
    /**
     * The ErrorValue slots are slot32, slot35, slot67, slot68 and slot73, and each accepts only an
     * ErrorValue or null.
     */
    public ErrorValue slot32;
    public Object slot33;
    public Object slot34;
    public ErrorValue slot35;
    public Object slot36;
    public String slot37;
    public Object slot38;
    public String slot39;
    public boolean slot40;
    public Object slot41;
    public String slot42;
    public String slot43;
    public ObjectValue slot44;
    public String slot45;
    public String slot46;
    public String slot47;
    public String slot48;
    public Object slot49;
    public Object slot50;
    public String slot51;
    public String slot52;
    public Object slot53;
    public String slot54;
    public boolean slot55;
    public Object slot56;
    public String slot57;
    public String slot58;
    public ObjectValue slot59;
    public String slot60;
    public String slot61;
    public String slot62;
    public String slot63;
    public Object slot64;
    public Object slot65;
    public String slot66;
    public ErrorValue slot67;
    public ErrorValue slot68;
    public String slot69;
    public Object slot70;
    /**
     * slot71 is the only MapValue slot in this class.
     */
    public MapValue slot71;
    public Object slot72;
    public ErrorValue slot73;
    /**
     * state is a primitive int and reads 0 until it is set.
     */
    public int state;
}
