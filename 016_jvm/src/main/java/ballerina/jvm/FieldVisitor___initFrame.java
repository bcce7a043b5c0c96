/*
 * Holds FieldVisitor.__init's temp and state between suspensions.
 */
package ballerina.jvm;

public class FieldVisitor___initFrame {
     public Object _0;
     public Object _1;
    public int state;
}
