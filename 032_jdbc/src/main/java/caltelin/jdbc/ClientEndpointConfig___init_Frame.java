/*
 * Saved state of ClientEndpointConfig.__init_: fields _1 to _13 hold its temporaries in order, and
 * state holds the switch position to resume at.
 */
package caltelin.jdbc;

import org.ballerinalang.jvm.values.MapValue;

public class ClientEndpointConfig___init_Frame {

    public Object _0;
    public String _1;
    public MapValue _2;
    public String _3;
    public String _4;
    public MapValue _5;
    public String _6;
    public String _7;
    public MapValue _8;
    public String _9;
    public MapValue _10;
    public MapValue _11;
    public String _12;
    public Object _13;

    public int state;
}
