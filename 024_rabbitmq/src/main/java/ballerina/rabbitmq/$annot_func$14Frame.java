/*
 * Public-field holder grouping a string and function pointer with two maps and a state counter.
 */
package ballerina.rabbitmq;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$14Frame {

    public MapValue _0;
    public String _2;
    public FPValue _3;
    public MapValue _4;
    public int state;
}
