package ballerina.artemis;

/**
 * Saved local and switch state of a suspended module start.
 */
public class ballerina_artemis__start_Frame {
    public Object _0;
    public int state;
}
