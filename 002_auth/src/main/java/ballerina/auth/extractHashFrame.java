/*
 * Holds saved locals of a suspended call: String, long and boolean slots plus an int state.
 */
package ballerina.auth;

public class extractHashFrame {
  public String _0;
  public String _1;
  public boolean _syn0;
  public String _2;
  public String _3;
  public String _4;
  public long _5;
  public long _6;
  public long _7;
  public String _8;
  public String _9;
  public long _10;
  public int state;
}
