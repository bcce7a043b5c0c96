/*
 * Holds the state and sixteen locals of DiagnosticPos.__init_ while it is suspended; each field _1
 * to _16 has the type of the local it saves, in declaration order.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

public class DiagnosticPos___init_Frame {
    // Saved local vars
    public Object _0;
    public long _1;
    public MapValue _2;
    public String _3;
    public long _4;
    public MapValue _5;
    public String _6;
    public long _7;
    public MapValue _8;
    public String _9;
    public long _10;
    public MapValue _11;
    public String _12;
    public String _13;
    public MapValue _14;
    public String _15;
    public Object _16;
    
    public int state;
}
