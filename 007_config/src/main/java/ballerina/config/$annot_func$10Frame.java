/*
 * Resume state and map, string, object and flag of a suspended call.
 */
package ballerina.config;

import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$10Frame {
    public  int state;
    public  MapValue       _0;
    public  String         _2;
    public  Object         _3;
    public  boolean        _4;
}
