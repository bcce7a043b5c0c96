package ballerina.internal;

import org.ballerinalang.jvm.values.MapValue;

/**
 * Saved locals of a suspended call; state selects the resume point.
 */
public class $annot_func$2Frame {

    public boolean flag;
    public Object value;
    public MapValue map;
    public String name;
    public int state;
}
