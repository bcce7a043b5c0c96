/*
 * Holds the arguments, locals and resume state of Path.__init while its strand is suspended.
 */
package ballerina.internal;

import org.ballerinalang.jvm.values.ObjectValue;

public class Path___initFrame {

    public Object extra;
    public Object pending;
    public Object first;
    public java.lang.String path;
    public boolean flag;
    public String pathArg;
    public ObjectValue self;
    public int state;
}
