/*
 * Holds ClassWriter.__init locals and its resume state while the strand is suspended.
 */
package ballerina.jvm;

import org.ballerinalang.jvm.values.ObjectValue;

public class ClassWriter___initFrame {
     public Object _0;
     public long _1;
     public boolean _syn0;
     public ObjectValue _2;
     public long _3;
     public Object _4;
     public Object _5;
    public int state;
}
