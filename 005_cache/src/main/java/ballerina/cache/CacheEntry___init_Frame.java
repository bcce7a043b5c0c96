package ballerina.cache;

/**
 * Saved locals of CacheEntry.__init_: one value and the state it resumes at.
 */
public class CacheEntry___init_Frame {
    public Object _1;
    public int state;
}
