/*
 * Holds TypeDef's init-routine locals while suspended. _1 to _15 mirror those locals in
 * declaration order, and state picks the switch case on resume.
 */
package ballerina.bir;

import org.ballerinalang.jvm.values.MapValue;

public class TypeDef___init_Frame {
	
	public Object _0;
	public MapValue _1;
	public MapValue _2;
	public String _3;
	public long _4;
	public MapValue _5;
	public String _6;
	public Object _7;
	public String _8;
	public MapValue _9;
	public String _10;
	public Object _11;
	public Object _12;
	public MapValue _13;
	public String _14;
	public Object _15;
	public int state;
}
