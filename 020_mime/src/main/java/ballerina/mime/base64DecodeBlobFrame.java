/*
 * Plain record of public fields with no methods, holding saved values, byte arrays, flags and an
 * integer state counter.
 */
package ballerina.mime;

import org.ballerinalang.jvm.values.ArrayValue;

public class base64DecodeBlobFrame {
    
    public Object input;
    public ArrayValue bytes;
    public boolean flag;
    public Object source;
    public ArrayValue result;
    public boolean otherFlag;
    public Object encoded;
    public Object temp;
    public String text;
    public int state;
    
}
