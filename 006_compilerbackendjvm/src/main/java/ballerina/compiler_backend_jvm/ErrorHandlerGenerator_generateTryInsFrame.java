/*
 * Holds public slots _0 to _22 and an int state, with no behaviour of its own. The slots are
 * mostly ObjectValue, with some String and Object. Two booleans, _syn0 and _syn1, sit after _1 and
 * _2.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ObjectValue;

public class ErrorHandlerGenerator_generateTryInsFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public ObjectValue _3;
    public ObjectValue _4;
    public ObjectValue _5;
    public ObjectValue _6;
    public Object _7;
    public ObjectValue _8;
    public ObjectValue _9;
    public ObjectValue _10;
    public String _11;
    public ObjectValue _12;
    public ObjectValue _13;
    public ObjectValue _14;
    public String _15;
    public Object _16;
    public ObjectValue _17;
    public ObjectValue _18;
    public String _19;
    public ObjectValue _20;
    public Object _21;
    public Object _22;
    public int state;
}
