/*
 * Holds the saved locals of a suspended call. The slots are maps, strings, booleans, an
 * ArrayValue, a function value (FPValue) and Object slots. The int state field records the point
 * at which the call resumes.
 */
package ballerina.auth;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;

public class getAuthTokenForBasicAuthFrame {
  public Object _0;
  public MapValue _1;
  public boolean _syn0;
  public String _2;
  public MapValue _4;
  public String _5;
  public String _6;
  public MapValue _8;
  public String _9;
  public boolean _10;
  public String _11;
  public String _12;
  public boolean _13;
  public String _15;
  public String _16;
  public boolean _18;
  public String _19;
  public String _21;
  public String _22;
  public String _23;
  public String _24;
  public String _25;
  public String _27;
  public String _28;
  public String _29;
  public ArrayValue _30;
  public FPValue _32;
  public Object _33;
  public String _35;
  public int state;
}
