/*
 * Holds the locals and the state number that LabelGenerator.__init pushes onto a strand's frame
 * stack on suspension.
 */
package ballerina.compiler_backend_jvm;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class LabelGenerator___initFrame {
    public Object object0;
    public MapValue mapValue;
    public ObjectValue objectValue;
    public String name;
    public Object object;
    public int state;
}
