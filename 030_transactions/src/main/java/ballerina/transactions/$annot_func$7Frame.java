package ballerina.transactions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals for $annot_func$7; state marks where execution resumes.
 */
public class $annot_func$7Frame {
    public MapValue _0;
    public String _2;
    public Object _3;
    public boolean _4;
    public int state;
}
