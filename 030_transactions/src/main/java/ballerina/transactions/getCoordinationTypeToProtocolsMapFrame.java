/*
 * Resume storage with a MapValue first slot, ArrayValue slots _1 and _12, and alternating long and
 * String slots from _3 to _9.
 */
package ballerina.transactions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;

public class getCoordinationTypeToProtocolsMapFrame {

    public MapValue _0; public ArrayValue _1; public long _3; public String _4; public long _5; public String _6; public long _7; public String _8; public long _9; public MapValue _10; public ArrayValue _12; public MapValue _13; public String _14;
    public int state; 
}
