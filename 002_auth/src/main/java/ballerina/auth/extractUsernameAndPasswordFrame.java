/*
 * Holds the saved locals of a suspended call. The slots mix Object, String, ArrayValue,
 * ErrorValue, long and boolean values.
 */
package ballerina.auth;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;

public class extractUsernameAndPasswordFrame {
  public Object _0;
  public String _1;
  public boolean _syn0;
  public String _2;
  public ArrayValue _3;
  public Object _4;
  public String _5;
  public boolean _7;
  public Object _8;
  public ArrayValue _9;
  public Object _11;
  public boolean _13;
  public Object _14;
  public ErrorValue _15;
  public Object _17;
  public ErrorValue _18;
  public ArrayValue _19;
  public ArrayValue _21;
  public String _22;
  public String _23;
  public Object _25;
  public ArrayValue _26;
  public long _27;
  public long _28;
  public boolean _29;
  public String _30;
  public long _33;
  public Object _34;
  public ArrayValue _35;
  public long _36;
  public String _37;
  public long _38;
  public Object _39;
  public ArrayValue _40;
  public long _41;
  public String _42;
  public long _43;
  /**
   * Records the point at which the call resumes. In the ___init frames, the same field selects the
   * switch case after the frame is popped from the strand.
   */
  public int state;
}
