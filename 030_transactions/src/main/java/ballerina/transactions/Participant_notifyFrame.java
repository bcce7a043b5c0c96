/*
 * Holds two Object slots and one String slot beside an int state, with no behaviour.
 */
package ballerina.transactions;

public class Participant_notifyFrame {
    public Object _0;
    public String _1;
    public Object _2;

    public int state;
}
