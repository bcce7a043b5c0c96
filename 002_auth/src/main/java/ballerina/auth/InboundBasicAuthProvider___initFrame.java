/*
 * Holds the locals, the state number and a boolean flag that an InboundBasicAuthProvider init
 * routine saves on suspension and restores when its strand resumes it.
 */
package ballerina.auth;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class InboundBasicAuthProvider___initFrame {
    public Object _0;
    public Object _1;
    public boolean _syn0;
    public boolean _2;
    public Object _3;
    public MapValue _4;
    public Object _5;
    public ObjectValue _6;
    public String _7;
    public MapValue _8;
    public String _9;
    public String _10;
    public ObjectValue _11;
    public String _12;
    public Object _13;
    public int state;
}
