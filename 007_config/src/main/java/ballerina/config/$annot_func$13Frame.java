/*
 * Holds what $annot_func$13 saves on a yield: state, map _0, key _2, function _3 and result _4.
 */
package ballerina.config;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class $annot_func$13Frame {
    public  int state;
    public  MapValue       _0;
    public  String         _2;
    public  FPValue        _3;
    public  MapValue       _4;
}
