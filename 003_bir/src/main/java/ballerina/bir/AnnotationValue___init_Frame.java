package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of AnnotationValue.__init_; _1 to _4 follow its locals in order.
 */
public class AnnotationValue___init_Frame{
    // locals that need to be kept in the frame
    public Object _0;
    public MapValue _1;
    public MapValue _2;
    public String _3;
    public Object _4;

    // state to indicate where to jump to after resuming
    public int state;
}
