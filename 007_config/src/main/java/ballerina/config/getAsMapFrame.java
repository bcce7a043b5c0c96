/*
 * Public holder of an int state plus map, string, boolean, object and error slots. None has an
 * initializer, so each starts at 0, false or null until a caller assigns it.
 */
package ballerina.config;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class getAsMapFrame {
    public  int state;
    public  MapValue _0;
        public String _1;
        public boolean _syn0;
    public  Object _2;
    public  String _3;
    public  Object _4;
        public String _5;
    public  boolean _7;
    public  Object _8;
        public Object _10;
    public  ErrorValue _11;
        public String _13;
    public  Object _14;
        public MapValue _15;
    public  Object _16;
        public ErrorValue _17;
}
