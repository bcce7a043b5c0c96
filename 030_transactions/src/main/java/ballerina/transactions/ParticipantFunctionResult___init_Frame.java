/*
 * Saves ParticipantFunctionResult.__init_'s local temp0 in _1 and its switch position in state.
 */
package ballerina.transactions;

public class ParticipantFunctionResult___init_Frame {
    public Object _0;
    public Object _1;

    public int state;
}
