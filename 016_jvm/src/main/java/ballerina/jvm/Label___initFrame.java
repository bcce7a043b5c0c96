/*
 * Holds Label.__init locals and resume state across suspensions.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.values.ObjectValue;

public class Label___initFrame {
     public Object _0;
     public ObjectValue _1;
     public Object _2;
     public Object _3;
    public int state;
}
