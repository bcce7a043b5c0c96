/*
 * Holds one saved snapshot of a suspendable method's locals: numbered public slots of mixed value
 * types plus an int state, the same shape that Package.__init_ saves and restores.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class PackageParser___initFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public boolean _2;
    public boolean _syn1;
    public boolean _3;
    public ObjectValue _4;
    public String _5;
    public ObjectValue _6;
    public ObjectValue _7;
    public String _8;
    public boolean _9;
    public ObjectValue _10;
    public String _11;
    public MapValue _12;
    public ObjectValue _13;
    public String _14;
    public Object _15;
    public int state;
}
