/*
 * Holds RemoteProtocol.__init_'s locals and dispatch state between a suspension and the restore
 * that reads them back.
 */
package ballerina.transactions;

public class RemoteProtocol___init_Frame {
        public java.lang.Object owner;
        public java.lang.String text;
        public org.ballerinalang.jvm.values.MapValue map;
        public java.lang.String text1;
        public java.lang.String text2;
        public org.ballerinalang.jvm.values.MapValue map1;
        public java.lang.String text3;
        public java.lang.Object object;
        /**
         * state is a primitive int, so an unassigned frame reports 0.
         */
        public int state;
}
