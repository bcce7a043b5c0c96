/*
 * Resume storage made almost entirely of String slots, with one long _9, booleans _syn0 and _syn1
 * after _1 and _2, and a state.
 */
package ballerina.transactions;

/*****************************
 *   getCoordinatorProtocolAt Frame
 ****************************/

public class getCoordinatorProtocolAtFrame {

    public String _0; public String _1; public boolean _syn0; public String _2; public boolean _syn1; public String _3; public String _4; public String _5; public String _6; public String _7; public String _8; public long _9; public String _10; public String _11; public String _12; public String _13; public String _14; public String _15;
    public int state; 
}
