/*
 * Holds saved locals of a suspended call: mostly String slots, two boolean flags and an int state.
 */
package ballerina.auth;

public class getConfigAuthValueFrame {
  public String _0;
  public String _1;
  public boolean _syn0;
  public String _2;
  public boolean _syn1;
  public String _3;
  public String _4;
  public String _5;
  public String _6;
  public String _7;
  public String _8;
  public int state;
}
