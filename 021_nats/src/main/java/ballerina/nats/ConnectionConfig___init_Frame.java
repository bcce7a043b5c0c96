/*
 * Carries ConnectionConfig.__init_'s sixteen temporaries across a suspension in fields _1 to _16,
 * in declaration order, with state marking the switch case to resume at.
 */
package ballerina.nats;

import org.ballerinalang.jvm.values.MapValue;

public class ConnectionConfig___init_Frame {
    public Object _0;
    public String _1;
    public MapValue<String, Object> _2;
    public String _3;
    public String _4;
    public MapValue<String, Object> _5;
    public String _6;
    public long _7;
    public MapValue<String, Object> _8;
    public String _9;
    public long _10;
    public MapValue<String, Object> _11;
    public String _12;
    public long _13;
    public MapValue<String, Object> _14;
    public String _15;
    public Object _16;
    public int state;
}
