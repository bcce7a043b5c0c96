/*
 * Saved-state holder whose slots include three FutureValue handles (_3, _8 and _12) alongside
 * FPValue slots, plus a resume state.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;

/*****************************
 *   cleanupTransactions Frame
 ****************************/

public class cleanupTransactionsFrame {

    public Object _0; public FPValue _1; public FutureValue _3; public FPValue _4; public FPValue _6; public FutureValue _8; public FPValue _9; public Object _11; public FutureValue _12;
    public int state; 
}
