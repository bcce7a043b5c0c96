package ballerina.transactions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals for $annot_func$9; state marks where execution resumes.
 */
public class $annot_func$9Frame {
    public MapValue _0;
    public String _2;
    public Object _3;
    public boolean _4;
    public int state;
}
