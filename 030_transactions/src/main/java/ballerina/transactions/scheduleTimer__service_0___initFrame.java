/*
 * Resume frame for scheduleTimer__service_0.__init, which uses only _1 and state and leaves _0
 * untouched.
 */
package ballerina.transactions;

public class scheduleTimer__service_0___initFrame {

    public Object _0;
    public Object _1;
    public int state;
}
