/*
 * Smallest frame record: one Object slot and an int state.
 */
package ballerina.bir;

public class ballerina_bir__start_Frame {
public Object _0;
public int state;
}
