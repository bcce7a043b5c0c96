/*
 * Holds two Object slots, one ObjectValue and an int resume state.
 */
package ballerina.artemis;

import org.ballerinalang.jvm.values.ObjectValue;

public class Listener___stopFrame
{
public  Object  _0;
public  ObjectValue  _1;
public  Object  _2;
public int state;
}
