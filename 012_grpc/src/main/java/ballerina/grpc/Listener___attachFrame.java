/*
 * Holds the arguments, locals and resume step of Listener.__attach while its strand is suspended,
 * with fields _1 to _8 in the method's own order.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___attachFrame {

    public Object _0;
    //locals
    public ObjectValue _1;
    public boolean _syn0;
    public Object _2;
    public boolean _syn1;
    public Object _3;
    public Object _4;
    public ObjectValue _5;
    public ObjectValue _6;
    public Object _7;
    public Object _8;
    //states
    public int state;

}
