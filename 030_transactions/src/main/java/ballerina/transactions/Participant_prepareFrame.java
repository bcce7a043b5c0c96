/*
 * Holds an ArrayValue slot and a String slot beside an int state, with no behaviour.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ArrayValue;

public class Participant_prepareFrame {
    public ArrayValue _0;
    public String _1;

    public int state;
}
