/*
 * Public holder of String, ObjectValue, ArrayValue and Object slots numbered _0 to _13, plus three
 * _syn booleans and an int state, all starting null, false or 0.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class LocalParticipant___initFrame {
    public Object _0;
    public String _1;
    /**
     * As in InitiatorClientEP_registerFrame, _syn0, _syn1 and _syn2 come right after _1, _2 and _3
     * in declaration order.
     */
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public ArrayValue _3;
    public boolean _syn2;
    public String _4;
    public ObjectValue _5;
    public String _6;
    public ObjectValue _7;
    public ObjectValue _8;
    public String _9;
    public ArrayValue _10;
    public ObjectValue _11;
    public String _12;
    public Object _13;
    public int state;
}
