/*
 * Holds the saved temporaries of ClientEndpointConfig.__init_ while its strand is suspended.
 * Fields _1 to _27 mirror that method's locals in declaration order, and state holds the switch
 * case to resume at. That method never writes or reads _0.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.values.MapValue;

public class ClientEndpointConfig___init_Frame {
    public Object _0;
    public long _1;
    public MapValue _2;
    public String _3;
    public String _4;
    public MapValue _5;
    public String _6;
    public String _7;
    public MapValue _8;
    public String _9;
    public Object _10;
    public Object _11;
    public MapValue _12;
    public String _13;
    public Object _14;
    public Object _15;
    public MapValue _16;
    public String _17;
    public Object _18;
    public Object _19;
    public MapValue _20;
    public String _21;
    public Object _22;
    public Object _23;
    public String _24;
    public MapValue _25;
    public String _26;
    public Object _27;
    public int state;
}
