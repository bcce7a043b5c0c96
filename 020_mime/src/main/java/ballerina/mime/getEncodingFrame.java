/*
 * Plain record of public fields with no methods, holding content type, entity, header map,
 * encoding strings, a flag and a state counter.
 */
package ballerina.mime;

import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class getEncodingFrame {
    
    public String contentType;
    public ObjectValue entity;
    public boolean flag;
    public MapValue headers;
    public ObjectValue mimeEntity;
    public String encoding;
    public String encodingValue;
    public int state;
    
}
