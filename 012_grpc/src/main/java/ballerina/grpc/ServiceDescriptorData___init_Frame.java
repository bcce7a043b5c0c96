/*
 * Holds ServiceDescriptorData.__init_'s seven locals in _1 to _7, plus the state its switch
 * resumes from.
 */
package ballerina.grpc;

import org.ballerinalang.jvm.values.MapValue;

public class ServiceDescriptorData___init_Frame {

    public Object _0;
    public String _1;
    public MapValue _2;
    public String _3;
    public MapValue _4;
    public MapValue _5;
    public String _6;
    public Object _7;
    public int state;
}
