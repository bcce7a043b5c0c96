/*
 * Resume frame for ballerina_filepath__init_. The state field holds the switch case to re-enter,
 * and each numbered field keeps the local saved under that number (_2 env, _3 value, _6 sep, _7
 * hasSep, _11 altSep, _12 hasAltSep, _17 index, _18 reserved). Numbers absent here have no
 * matching local, and _19 to _61 alternate between long and String to mirror slot19 to slot61.
 */
package ballerina.filepath;

public class ballerina_filepath__init_Frame {
    public int state;
    public Object _0;
    public String _2;
    public String _3;
    public String _4;
    public String _6;
    public boolean _7;
    public String _11;
    public boolean _12;
    public long _17;
    public String _18;
    public long _19;
    public String _20;
    public long _21;
    public String _22;
    public long _23;
    public String _24;
    public long _25;
    public String _26;
    public long _27;
    public String _28;
    public long _29;
    public String _30;
    public long _31;
    public String _32;
    public long _33;
    public String _34;
    public long _35;
    public String _36;
    public long _37;
    public String _38;
    public long _39;
    public String _40;
    public long _41;
    public String _42;
    public long _43;
    public String _44;
    public long _45;
    public String _46;
    public long _47;
    public String _48;
    public long _49;
    public String _50;
    public long _51;
    public String _52;
    public long _53;
    public String _54;
    public long _55;
    public String _56;
    public long _57;
    public String _58;
    public long _59;
    public String _60;
    public long _61;
}
