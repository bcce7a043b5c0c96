package ballerina.compiler_backend_jvm;

/**
 * Long, boolean, Object and String slots plus an int state, shaped like a suspension frame.
 */
public class NodeSorter_getHashFrame {
    public long longValue0;
    public Object object1;
    public boolean syn0;
    public Object object2;
    public String string3;
    public long longValue4;
    public int state;
}
