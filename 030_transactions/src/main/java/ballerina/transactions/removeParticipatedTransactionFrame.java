/*
 * Matches removeInitiatedTransactionFrame field for field, but is a distinct type. Code that
 * restores one of them by casting must find exactly this class, or the cast throws
 * ClassCastException.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class removeParticipatedTransactionFrame {

    public Object _0;
    public String _1;
    public boolean _syn0;
    public boolean _2;
    public MapValue _3;
    public String _4;
    public boolean _6;
    public boolean _7;
    public ErrorValue _8;
    public String _10;
    public String _11;
    public String _12;
    public String _13;
    public String _14;
    public Object _15;
    public MapValue _16;
    public Object _17;
    public ErrorValue _18;
    public int state;
}
