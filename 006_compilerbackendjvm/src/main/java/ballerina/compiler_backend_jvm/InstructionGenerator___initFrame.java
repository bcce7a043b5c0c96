/*
 * Same field layout as ErrorHandlerGenerator___initFrame: slots _0 to _13 of matching types,
 * booleans _syn0 to _syn2 in matching places, and an int state.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.ObjectValue;

public class InstructionGenerator___initFrame {
    public Object _0;
    public ObjectValue _1;
    public boolean _syn0;
    public ObjectValue _2;
    public boolean _syn1;
    public String _3;
    public boolean _syn2;
    public ObjectValue _4;
    public ObjectValue _5;
    public String _6;
    public ObjectValue _7;
    public ObjectValue _8;
    public String _9;
    public String _10;
    public ObjectValue _11;
    public String _12;
    public Object _13;
    public int state;
}
