/*
 * Mutable record of String and boolean slots plus an int state. It has no constructor logic or
 * methods of its own.
 */
package ballerina.transactions;

public class getParticipatedTransactionIdFrame {

    public String _0;
    public String _1;
    public boolean _syn0;
    public String _2;
    public boolean _syn1;
    public String _3;
    public String _4;
    public String _5;
    public String _6;
    public String _7;
    public int state;
}
