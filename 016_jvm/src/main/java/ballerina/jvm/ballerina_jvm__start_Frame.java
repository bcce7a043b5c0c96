package ballerina.jvm;

/**
 * The frame saved when the package start yields. It is pushed into Strand.frames and popped on
 * resume.
 */
public class ballerina_jvm__start_Frame{
    /**
     * The value of $temp$0 at the time of the yield.
     */
    public Object _0;

    /**
     * The switch state to resume from.
     */
    public int state;
}
