/*
 * Saved locals of RabbitMQServiceConfig.__init_, _1 to _6 in declaration order, plus the state to
 * resume at.
 */
package ballerina.rabbitmq;

import org.ballerinalang.jvm.values.MapValue;

public class RabbitMQServiceConfig___init_Frame {
    public Object _0;
    public Object _1;
    public Object _2;
    public String _3;
    public MapValue _4;
    public String _5;
    public Object _6;
    public int state;
}
