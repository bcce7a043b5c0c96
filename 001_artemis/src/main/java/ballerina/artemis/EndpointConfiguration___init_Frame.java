/*
 * Carries the pending local of __init_ in _1, plus its resume state.
 */
package ballerina.artemis;

public class EndpointConfiguration___init_Frame
{
public  Object  _0;
public  Object  _1;
public int state;
}
