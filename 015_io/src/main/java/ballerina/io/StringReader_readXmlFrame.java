/*
 * A data-only record of numbered public fields and an int state, with the same names and types as
 * StringReader_readJsonFrame. A change to one does not carry over to the other.
 */
package ballerina.io;

import org.ballerinalang.jvm.values.ObjectValue;

public class StringReader_readXmlFrame {

    public Object _0;
    public Object _1;
    public Object _2;

    public Object _3;
    public ObjectValue _4;
    public String _5;
    public Object _6;
    public Object _7;
    public boolean _8;

    public Object _9;
    public Object _10;
    public Object _11;
    public Object _12;
    public boolean _13;
    public Object _14;

    public ObjectValue _15;
    public ObjectValue _16;
    public Object _17;
    public Object _18;
    public ObjectValue _19;
    public Object _20;

    public Object _21;
    public int state;
}
