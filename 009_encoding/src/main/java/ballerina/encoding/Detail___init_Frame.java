package ballerina.encoding;

/**
 * Saved state of {@link Detail#__init_} for resuming a strand.
 */
public class Detail___init_Frame {
    
    public Object _0;
    public Object _1;
    /**
     * The switch case that Detail.__init_ resumes at.
     */
    public int state;
}
