package ballerina.rabbitmq;

/**
 * Frame for Detail.__init_: _1 carries CONST_0 and state holds the resume position.
 */
public class Detail___init_Frame {

    public Object _0;
    public Object _1;
    public int state;
}
