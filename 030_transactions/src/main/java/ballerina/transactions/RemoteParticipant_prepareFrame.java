/*
 * Holds sixty-three numbered slots, one boolean flag and an int state as public fields with no
 * methods. References start as null, booleans as false and numeric fields as 0 until a caller
 * assigns them.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class RemoteParticipant_prepareFrame {
    public ArrayValue slot0;
    public String slot1;
    public boolean flag0;
    public ArrayValue slot2;
    public ArrayValue slot3;
    public ObjectValue slot4;
    public String slot5;
    public Object slot6;
    public Object slot7;
    public ArrayValue slot8;
    public Object slot9;
    public Object slot10;
    public Object slot11;
    public Object slot12;
    public Object slot13;
    public Object slot14;
    public Object slot15;
    /**
     * slot16, slot21, slot32 and slot46 are primitive booleans, so an unset one reads as false
     * rather than null.
     */
    public boolean slot16;
    public Object slot17;
    public Object slot18;
    public Object slot19;
    public Object slot20;
    public boolean slot21;
    public Object slot22;
    public Object slot23;
    public Object slot24;
    public Object slot25;
    public Object slot26;
    public Object slot27;
    public Object slot28;
    public Object slot29;
    public Object slot30;
    public Object slot31;
    public boolean slot32;
    public MapValue slot33;
    public MapValue slot34;
    public Object slot35;
    public String slot36;
    public MapValue slot37;
    public Object slot38;
    public Object slot39;
    public Object slot40;
    public Object slot41;
    public String slot42;
    public MapValue slot43;
    public String slot44;
    public String slot45;
    public boolean slot46;
    public ArrayValue slot47;
    /**
     * slot48, slot54, slot56, slot58, slot60 and slot62 are primitive longs. Each holds 0 until
     * assigned and can store any 64-bit value without boxing.
     */
    public long slot48;
    public ObjectValue slot49;
    public String slot50;
    public MapValue slot51;
    public String slot52;
    public Object slot53;
    public long slot54;
    public ObjectValue slot55;
    public long slot56;
    public ArrayValue slot57;
    public long slot58;
    public Object slot59;
    public long slot60;
    public ObjectValue slot61;
    public long slot62;
    /**
     * state is a primitive int and defaults to 0.
     */
    public int state;
}
