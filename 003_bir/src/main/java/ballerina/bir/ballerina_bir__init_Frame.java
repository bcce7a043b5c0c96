/*
 * Public typed slots, including FPValue and MapValue fields, plus an int state, in the same layout
 * as the other frame records.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class ballerina_bir__init_Frame {
public Object _0;
public Object _2;
public FPValue _3;
public MapValue _4;
public MapValue _5;
public String _6;
public Object _7;
public FPValue _8;
public MapValue _9;
public MapValue _10;
public String _11;
public int state;
}
