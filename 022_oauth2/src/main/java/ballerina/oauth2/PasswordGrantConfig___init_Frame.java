/*
 * Holds the saved locals of PasswordGrantConfig.__init_: _1 to _15 carry its fifteen locals with
 * matching types, and state carries the switch value to resume at.
 */
package ballerina.oauth2;

import org.ballerinalang.jvm.values.MapValue;

public class PasswordGrantConfig___init_Frame {
    public   Object _0;

    public  long _1;

    public  MapValue _2;

    public  String _3;

    public  boolean _4;

    public  MapValue _5;

    public  String _6;

    public  Object _7;

    public  Object _8;

    public  String _9;

    public  MapValue _10;

    public  String _11;

    public  MapValue _12;

    public  MapValue _13;

    public  String _14;

    public  Object _15;

    public   int state;

}
