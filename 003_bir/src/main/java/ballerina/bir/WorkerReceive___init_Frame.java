/*
 * Holds WorkerReceive.__init_'s saved value in _1 and its resume state.
 */
package ballerina.bir;

public class WorkerReceive___init_Frame {
public Object _0;
public Object _1;
public int state;
}
