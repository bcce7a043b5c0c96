/*
 * Holds every local of mime_errors.prepareDecodingErrorWithDetail while that method is suspended.
 * Its state field names the switch case to re-enter, 1 for the clone or 5 for the freeze, and the
 * method pops the frame on its next call.
 */
package ballerina.mime;

import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;

public class prepareDecodingErrorWithDetailFrame {
    
    public ErrorValue error;
    public String message;
    public boolean flag;
    public String reason;
    public Object reasonObj;
    public String reasonLiteral;
    public Object toFreeze;
    public MapValue clonedMap;
    public Object detailObj;
    public MapValue detail;
    public String messageKey;
    public Object messageValue;
    public String messageText;
    public Object clonedResult;
    public Object frozenResult;
    public int state;
    
}
