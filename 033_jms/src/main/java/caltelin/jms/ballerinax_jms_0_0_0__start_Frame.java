/*
 * Pairs one object slot with an integer state, laid out like the other frame holders.
 */
package caltelin.jms;

public class ballerinax_jms_0_0_0__start_Frame {
    public Object _0 = null;
    public int state = 0;
}
