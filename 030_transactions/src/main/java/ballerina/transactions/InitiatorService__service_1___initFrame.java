/*
 * Smallest holder here: two public Object slots and an int state.
 */
package ballerina.transactions;

public class InitiatorService__service_1___initFrame {
    public Object _0;
    public Object _1;
    public int state;
}
