package ballerina.system;

/**
 * FileInfo.isDir fills and drains this frame: _1 holds its pending result, _2 and _3 the object and
 * field name it reads, and state its resume point.
 */
public class FileInfo_isDirFrame {
    public boolean _1;
    public org.ballerinalang.jvm.values.ObjectValue _2;
    public String _3;
    public int state;
}
