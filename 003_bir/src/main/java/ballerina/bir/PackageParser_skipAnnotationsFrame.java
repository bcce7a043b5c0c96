/*
 * Keeps state and fields _0 to _16 as public slots of ObjectValue, String, long, boolean and
 * Object types, with no behaviour of its own.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ObjectValue;

public class PackageParser_skipAnnotationsFrame {

    public int state;
    public Object _0;
    public long _1;
    public ObjectValue _2;
    public ObjectValue _3;
    public String _4;
    public long _5;
    public long _6;
    public long _7;
    public long _8;
    public long _9;
    public boolean _10;
    public ObjectValue _11;
    public Object _12;
    public long _13;
    public long _14;
    public long _15;
    public Object _16;
}
