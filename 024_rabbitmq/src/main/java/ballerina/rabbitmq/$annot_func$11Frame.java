/*
 * Public-field holder of a map, string, object, boolean and state int, with no methods.
 */
package ballerina.rabbitmq;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$11Frame {

    public MapValue _0;
    public String _2;
    public Object _3;
    public boolean _4;
    public int state;
}
