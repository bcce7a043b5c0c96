/*
 * Carries ConstPool.__init_'s locals across a suspension. Its default branch copies each local
 * numbered N into field _N and pushes the frame. A later call with resumeIndex above 0 pops it and
 * copies those fields back.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class ConstPool___init_Frame {
    
    public ArrayValue _1;
    public ArrayValue _5;
    public ArrayValue _9;
    public ArrayValue _13;
    public ArrayValue _17;
    public ArrayValue _21;
    public long _18;
    public long _22;
    public long _2;
    public long _6;
    public long _10;
    public long _14;
    public MapValue _3;
    public MapValue _7;
    public MapValue _11;
    public MapValue _15;
    public MapValue _19;
    public MapValue _23;
    public Object _25;
    public Object _0;
    public String _20;
    public String _24;
    public String _4;
    public String _8;
    public String _12;
    public String _16;
    /**
     * Only a state outside 0 to 3 is ever saved here, because only the default branch builds a
     * frame.
     */
    public int state;
}
