/*
 * Holds two untyped Object slots and an int state, nothing else.
 */
package ballerina.transactions;

public class Participant2pcService__service_2___initFrame {
    public Object _0;
    public Object _1;

    public int state;
}
