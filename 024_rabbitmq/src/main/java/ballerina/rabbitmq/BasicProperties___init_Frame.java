/*
 * Frame that BasicProperties.__init_ pushes onto the strand's frame stack and pops back off.
 */
package ballerina.rabbitmq;

public class BasicProperties___init_Frame {

    public Object _0;
    public Object _1;
    public int state;
}
