/*
 * Keeps register's type descriptor, sync flag and state across a suspension.
 */
package caltelin.jms;

import org.ballerinalang.jvm.values.TypedescValue;

public class ConsumerTemplate_registerFrame {
    public Object _0;
    public TypedescValue _1;
    public boolean _syn0;
    public Object _2;
    public int state;
}
