/*
 * Holds an int state, seven string slots and one boolean slot, all as public fields.
 */
package ballerina.config;

public class lookupEnvVarFrame {
    public int state;
    public  String _0;
        public String _1;
        public boolean _syn0;
    public  String _2;
    public  String _3;
    public  String _4;
        public String _5;
    public  String _7;
}
