/*
 * Holds the seven locals and the step of Local.__init_, which pushes it only from its default
 * branch.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.values.MapValue;

public class Local___init_Frame {

    public Object _0;
    //locals
    public String _1;
    public MapValue _2;
    public String _3;
    public long _4;
    public MapValue _5;
    public String _6;
    public Object _7;
    //states
    public int state;
}
