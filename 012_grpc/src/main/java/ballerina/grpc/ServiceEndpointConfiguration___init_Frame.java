/*
 * Holds ServiceEndpointConfiguration.__init_'s twenty-six locals in _1 to _26, with longs at _20
 * and _23. The state field records where the switch resumes.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.values.MapValue;

public class ServiceEndpointConfiguration___init_Frame {

    public Object _0;
    public String _1;
    public MapValue _2;
    public String _3;
    public Object _4;
    public Object _5;
    public String _6;
    public MapValue _7;
    public String _8;
    public Object _9;
    public Object _10;
    public MapValue _11;
    public String _12;
    public String _13;
    public MapValue _14;
    public String _15;
    public Object _16;
    public Object _17;
    public MapValue _18;
    public String _19;
    public long _20;
    public MapValue _21;
    public String _22;
    public long _23;
    public MapValue _24;
    public String _25;
    public Object _26;
    /**
     * After a restore, this value selects the case of __init_'s switch. Values outside 0 to 3 lead
     * to the saving branch.
     */
    public int state;
}
