/*
 * Holds the saved locals and resume state of a suspended IEEEremainder call.
 */
package ballerina.math;

public class IEEEremainderFrame {
    public double _0;
    public double _1;
    public boolean _syn0;
    public double _2;
    public boolean _syn1;
    public double _3;
    public double _4;
    public int state;
}
