/*
 * Holds RegistrationRequest.__init_'s locals and dispatch state between a suspension and the
 * restore that reads them back.
 */
package ballerina.transactions;

public class RegistrationRequest___init_Frame {
        public java.lang.Object owner;
        public java.lang.String text;
        public org.ballerinalang.jvm.values.MapValue map;
        public java.lang.String text1;
        public java.lang.String text2;
        public org.ballerinalang.jvm.values.MapValue map1;
        public java.lang.String text3;
        public org.ballerinalang.jvm.values.ArrayValue array;
        /**
         * number is a primitive long, so a frame that never had it assigned holds 0 rather than
         * null.
         */
        public long number;
        public org.ballerinalang.jvm.values.MapValue map2;
        public java.lang.String text4;
        public java.lang.Object object;
        public int state;
}
