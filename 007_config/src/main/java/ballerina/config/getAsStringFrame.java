/*
 * Public holder of an int state plus string, boolean, object, map and error slots. No field has an
 * initializer, so each starts at 0, false or null until assigned.
 */
package ballerina.config;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class getAsStringFrame {
    public  int state;
    public  String _0;
        public String _1;
        public boolean _syn0;
    public  String _2;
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
        public String _27;
    public  boolean _28;
}
