/*
 * Holds typed slots, three boolean flags and an int state as public mutable fields with no
 * methods. Each field starts at Java's default value, null, false or 0, until a caller assigns it.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class RemoteParticipant___initFrame {
    public Object slot0;
    public String slot1;
    public boolean flag0;
    public String slot2;
    public boolean flag1;
    public ArrayValue slot3;
    public boolean flag2;
    public String slot4;
    public ObjectValue slot5;
    public String slot6;
    public String slot7;
    public ObjectValue slot8;
    public String slot9;
    public ArrayValue slot10;
    public ObjectValue slot11;
    public String slot12;
    public Object slot13;
    /**
     * state is a primitive int, so it reads 0 until it is assigned.
     */
    public int state;
}
