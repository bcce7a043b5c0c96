package ballerina.crypto;

/**
 * Saved locals of a suspended call, restored when it resumes.
 */
public class PublicKey___init_Frame {
    public Object _1;
    public int state;
}
