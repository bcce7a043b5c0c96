/*
 * Holds the receiver, return placeholder and resume step of Listener.__start, pushed on a yield
 * and popped on re-entry.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___startFrame {

    public Object _0;
    //locals
    public ObjectValue _1;
    public Object _2;
    //states
    public int state;

}
