package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of AnnotationAttachment.__init_: _1 to _5 follow its locals in declaration order.
 */
public class AnnotationAttachment___init_Frame{
    // locals that need to be kept in the frame
    public Object _0;
    public ArrayValue _1;
    public long _2;
    public MapValue _3;
    public String _4;
    public Object _5;

    // state to indicate where to jump to after resuming
    public int state;
}
