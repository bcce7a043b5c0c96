/*
 * A plain public holder for six long and two object slots plus an int state, with no methods, so
 * unset fields read as 0 or null.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ObjectValue;

public class ChannelReader_readInt64Frame {
    
    public long _6;
    public long _7;
    public long _2;
    public long _3;
    public long _4;
    public long _0;
    public ObjectValue _5;
    public ObjectValue _1;
    public int state;
}
