/*
 * Holds an int state and one untyped Object slot as public mutable fields, with no behavior of its
 * own.
 */
package ballerina.cache;

public class ballerina_cache__start_Frame {
    public int state;
    public Object _0;
}
