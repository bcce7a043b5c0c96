/*
 * Holds ExchangeConfiguration.__init_ locals while it is suspended: _1 to _16 mirror CONST_0 to
 * CONST_15, and state holds the resume position; __init_ does not use _0.
 */
package ballerina.rabbitmq;

import org.ballerinalang.jvm.values.MapValue;

public class ExchangeConfiguration___init_Frame {

    public Object _0;
    public Object _1;
    public Object _2;
    public String _3;
    public MapValue _4;
    public String _5;
    public boolean _6;
    public MapValue _7;
    public String _8;
    public boolean _9;
    public MapValue _10;
    public String _11;
    public Object _12;
    public Object _13;
    public MapValue _14;
    public String _15;
    public Object _16;
    public int state;
}
