/*
 * Frame with slot _1 and state for NewXMLText's initializer.
 */
package ballerina.bir;

public class NewXMLText___init_Frame {
    public Object _0;
    public Object _1;
    public int state;
}
