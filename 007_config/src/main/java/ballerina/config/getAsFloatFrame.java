/*
 * Mutable holder of an int state and public slots of double, string, boolean, object, map, error
 * and TypedescValue types. No field has an initializer, so each starts at Java's default: 0, 0.0,
 * false or null.
 */
package ballerina.config;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.TypedescValue;

public class getAsFloatFrame {
    public  int state;
    /**
     * _0 and _2 are the only double slots, and both start at 0.0.
     */
    public  double _0;
        public String _1;
        public boolean _syn0;
    public  double _2;
        public boolean _syn1;
        public String _4;
        public boolean _5;
    public  Object _6;
        public String _7;
        public Object _8;
    public  String _9;
        public boolean _11;
    public  Object _12;
        public Object _14;
    public  ErrorValue _15;
        public String _17;
    public  Object _18;
        public MapValue _19;
    public  Object _20;
        public ErrorValue _21;
    public  String _22;
    public  String _23;
        public String _25;
    public  String _26;
        public boolean _27;
    public  Object _29;
        public TypedescValue _31;
    public  Object _32;
    public  Object _33;
        public String _34;
    public  Object _35;
        public boolean _36;
    public  Object _37;
        public Object _39;
    public  ErrorValue _40;
        public Object _41;
}
