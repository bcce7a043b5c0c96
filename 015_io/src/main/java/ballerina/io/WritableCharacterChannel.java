/*
 * Wraps a byte channel as a writable character channel object. Each public method passes this
 * object and its arguments to a native helper, and call is the name-based entry point that unboxes
 * the Object[] arguments and routes them to those methods. __init builds the object by calling
 * "init" through call. If the strand yields, __init saves its locals in a
 * WritableCharacterChannel___initFrame on strand.frames, and the next entry restores them and
 * repeats the call. get and set expose the fields bChannel and charset by name.
 */
package ballerina.io;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.XMLValue;
import org.ballerinalang.stdlib.io.nativeimpl.CloseWritableCharacterChannel;
import org.ballerinalang.stdlib.io.nativeimpl.CreateWritableCharacterChannel;
import org.ballerinalang.stdlib.io.nativeimpl.WriteCharacters;
import org.ballerinalang.stdlib.io.nativeimpl.WriteJson;
import org.ballerinalang.stdlib.io.nativeimpl.WriteXml;

public class WritableCharacterChannel extends AbstractObjectValue implements ObjectValue {

    /**
     * Only byteChannel and charset reach the native constructor; isDefault and isDefaultCharset
     * are accepted to fit the call signature and are not read.
     */
    public void init(Strand strand, ObjectValue byteChannel, boolean isDefault, String charset, boolean isDefaultCharset) {
        CreateWritableCharacterChannel.init(strand, this, byteChannel, charset);
        return;
    }

    /**
     * Returns whatever WriteCharacters yields; only content and startOffset are passed on, so the
     * two flag arguments have no effect here.
     */
    public Object write(Strand strand, String content, boolean isDefaultStartOffset, long startOffset, boolean isDefaultEndOffset) {
        return WriteCharacters.write(strand, this, content, startOffset);
    }

    public Object writeJson(Strand strand, Object content, boolean isDefaultIndent) {
        return WriteJson.writeJson(strand, this, content);
    }

    public Object writeXml(Strand strand, XMLValue content, boolean isDefaultIndent) {
        return WriteXml.writeXml(strand, this, content);
    }

    public Object close(Strand strand) {
        return CloseWritableCharacterChannel.close(strand, this);
    }

    /**
     * Resumable constructor. State 0 copies this, the byte channel and the charset into locals and
     * falls through into state 1, which makes the call. A yield breaks out to the frame-saving
     * code; otherwise the method returns.
     */
    public void __init(Strand strand, ObjectValue _bChannel, boolean _bChannelIndicator, String _charset, boolean _charsetIndicator) {
        WritableCharacterChannel___initFrame frame000 = null;
        
        strand.updateChannelDetails(new ChannelDetails[0]);
        
        // A cancelled strand throws here, before any frame is restored or any call is made.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        ObjectValue bChannel_001 = null;
        ObjectValue bChannel_002 = null;
        String charset_001 = null;
        Object temp_001 = null;
        Object temp_002 = null;
        // A positive resumeIndex means an earlier run suspended; the pre-decrement pops the frame
        // pushed below and restores every argument, local and the state to re-enter at.
        if (strand.resumeIndex > 0) {
            frame000 = (WritableCharacterChannel___initFrame) strand.frames[--strand.resumeIndex];
            _bChannel = frame000._1;
            _bChannelIndicator = frame000._syn0;
            _charset = frame000._2;
            _charsetIndicator = frame000._syn1;
            bChannel_001 = frame000._3;
            bChannel_002 = frame000._4;
            charset_001 = frame000._5;
            temp_001 = frame000._6;
            temp_002 = frame000._7;
            state = frame000.state;
        }
        
        while (true) {
            switch (state) {
                case 0: 
                    
                    bChannel_001 = this;
                    
                    bChannel_002 = _bChannel;
                    
                    charset_001 = _charset;
                    
                    temp_001 = null;
                    
                // Case 0 has no break, so a first run flows straight into this call with the
                // locals it has just set.
                case 1: 
                    {
                        // On resume the call is repeated; the native side then returns the stored result
                        state = 1;
                        ObjectValue obr$$ = bChannel_001;
                        Object[] oargs$$ = new Object[4];
                        oargs$$[0] = bChannel_002;
                        // Both indicator slots are passed as true, and init reads neither of them.
                        oargs$$[1] = true;
                        oargs$$[2] = charset_001;
                        oargs$$[3] = true;
                        obr$$.call(strand, "init", oargs$$);
                        if (strand.yield) {
                            // This break leaves only the switch and not the while loop, so control
                            // reaches the frame save below.
                            break;
                        }
                    }
                    return;
                
            }
            
            // State is 1 at this point, so a resumed run skips case 0 and goes straight to the
            // call; the post-increment leaves resumeIndex one past this frame.
            frame000 = new WritableCharacterChannel___initFrame();
            
            frame000._1 = _bChannel;
            frame000._syn0 = _bChannelIndicator;
            frame000._2 = _charset;
            frame000._syn1 = _charsetIndicator;
            frame000._3 = bChannel_001;
            frame000._4 = bChannel_002;
            frame000._5 = charset_001;
            frame000._6 = temp_001;
            frame000._7 = temp_002;
            frame000.state = state;
            strand.frames[strand.resumeIndex++] = frame000;
            
            return;
        }
    }

    String charset;

    ObjectValue bChannel;

    public WritableCharacterChannel(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Dispatches by method name; a name that matches no case falls out of the switch to the
        // exception below.
        switch (name) {

            case "init":
                // After a blocked native call the flag is cleared and init is not run again.
                // Because init returns nothing, this case returns null, while the value-returning
                // cases return strand.returnValue.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                init(strand, (ObjectValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;

            case "write":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return write(strand, (String) args[0], (Boolean) args[1], TypeChecker.anyToInt(args[2]), (Boolean) args[3]);

            case "writeJson":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return writeJson(strand, args[0], (Boolean) args[1]);

            case "writeXml":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return writeXml(strand, (XMLValue) args[0], (Boolean) args[1]);

            case "close":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return close(strand);

            // There is no blockedOnExtern check here; __init handles re-entry itself through its
            // saved frame.
            case "__init":
                __init(strand, (ObjectValue) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);
                return null;

        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String fieldName) {
        switch (fieldName) {

            case "bChannel":
                return bChannel;

            case "charset":
                return charset;

        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // The inherited checkFieldUpdate runs before the name is matched. A value of the wrong
        // Java type fails at the cast with ClassCastException.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {

            case "bChannel":
                bChannel = (ObjectValue) value;
                return;

            case "charset":
                charset = (String) value;
                return;

        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    
}
