/*
 * Holds String slots, one boolean flag and an int state as public fields, with no methods or
 * checks.
 */
package ballerina.transactions;

public class getParticipantIdFrame {

    public String _0;
    public String _1;
    public boolean _syn0;
    public String _2;
    public String _3;
    public String _4;
    public String _5;
    public String _6;
    public int state;
}
