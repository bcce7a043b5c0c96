package ballerina.bir;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended type_narrower.getType call, restored when it resumes.
 */
public class getTypeFrame {
    public Object _0;
    public Object _1;
    public boolean _syn0;
    public boolean _2;
    public Object _3;
    public Object _5;
    public ErrorValue _6;
    public String _8;
    public Object _9;
    public MapValue _10;
    public Object _11;
    public ErrorValue _12;
    public int state;
}
