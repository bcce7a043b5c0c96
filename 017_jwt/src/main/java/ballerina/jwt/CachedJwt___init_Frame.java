package ballerina.jwt;

/**
 * Saved locals of CachedJwt.__init_. _1 holds the single local, and state marks the resume point.
 */
public class CachedJwt___init_Frame {

    public Object _0;
    public java.lang.Object _1;
    public int state;
}
