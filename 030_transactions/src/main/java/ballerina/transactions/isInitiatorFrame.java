/*
 * Data-only holder that mixes MapValue, String and boolean slots with an int state. The numbering
 * skips _9, and the class has no methods.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.MapValue;

public class isInitiatorFrame {

    public boolean _0;
    public String _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public MapValue _3;
    public String _4;
    public boolean _5;
    public String _6;
    public String _7;
    public String _8;
    public MapValue _10;
    public String _11;
    public boolean _12;
    public boolean _13;
    public int state;
}
