package ballerina.system;

/**
 * FileInfo.getLastModifiedTime fills and drains this frame: _1 holds its pending result, _2 and _3 the object and
 * field name it reads, and state its resume point.
 */
public class FileInfo_getLastModifiedTimeFrame {
    public org.ballerinalang.jvm.values.MapValue _1;
    public org.ballerinalang.jvm.values.ObjectValue _2;
    public String _3;
    public int state;
}
