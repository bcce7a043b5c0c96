/*
 * Saved locals of RefreshConfig.__init_: _1 to _9 hold its nine locals in the order the restore
 * block reads them, and state holds the branch to resume.
 */
package ballerina.oauth2;

import org.ballerinalang.jvm.values.MapValue;

public class RefreshConfig___init_Frame {
    public   Object _0;

    public  Object _1;

    public  Object _2;

    public  String _3;

    public  MapValue _4;

    public  String _5;

    public  MapValue _6;

    public  MapValue _7;

    public  String _8;

    public  Object _9;

    public   int state;

}
