/*
 * Holds the seventeen saved locals of VariableDcl.__init_ in _1 to _17, each typed to match, plus
 * the state to resume at.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

public class VariableDcl___init_Frame {
public Object _0;
public Object _1;
public String _2;
public MapValue _3;
public String _4;
public Object _5;
public Object _6;
public String _7;
public MapValue _8;
public String _9;
public MapValue _10;
public MapValue _11;
public String _12;
public Object _13;
public String _14;
public MapValue _15;
public String _16;
public Object _17;
public int state;
}
