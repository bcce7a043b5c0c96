/*
 * Plain data holder of String and boolean slots, one long at _9, and an int state. It has no
 * methods, so every read and write is left to the code that uses it.
 */
package ballerina.transactions;

public class getParticipantProtocolAtFrame {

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
    public String _8;
    public long _9;
    public String _10;
    public String _11;
    public String _12;
    public String _13;
    public String _14;
    public String _15;
    public int state;
}
