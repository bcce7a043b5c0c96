/*
 * Holds PrepareResponse.__init_'s locals and dispatch state so that a suspended initialisation can
 * resume with them restored.
 */
package ballerina.transactions;

public class PrepareResponse___init_Frame {
        public java.lang.Object receiver;
        public java.lang.String text;
        public org.ballerinalang.jvm.values.MapValue map;
        public java.lang.String text1;
        public java.lang.Object object;
        public int state;
}
