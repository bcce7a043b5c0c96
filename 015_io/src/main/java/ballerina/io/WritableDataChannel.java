/*
 * Wraps a byte channel as a writable data channel for typed values. Each write method passes this
 * object and one value to its own native helper, and call routes method names to them with
 * unboxed, converted arguments. __init fills in a default byte order of "BE" when none is given,
 * then calls "init" through call. If the strand yields, __init saves its locals in a
 * WritableDataChannel___initFrame on strand.frames and restores them on the next entry to repeat
 * the call. The object exposes no fields, so get and set reject every name.
 */
package ballerina.io;

import java.util.LinkedHashSet;
import java.util.Set;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.types.BFiniteType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.io.nativeimpl.CloseWritableDataChannel;
import org.ballerinalang.stdlib.io.nativeimpl.CreateWritableDataChannel;
import org.ballerinalang.stdlib.io.nativeimpl.WriteBool;
import org.ballerinalang.stdlib.io.nativeimpl.WriteFloat32;
import org.ballerinalang.stdlib.io.nativeimpl.WriteFloat64;
import org.ballerinalang.stdlib.io.nativeimpl.WriteInt16;
import org.ballerinalang.stdlib.io.nativeimpl.WriteInt32;
import org.ballerinalang.stdlib.io.nativeimpl.WriteInt64;
import org.ballerinalang.stdlib.io.nativeimpl.WriteString;
import org.ballerinalang.stdlib.io.nativeimpl.WriteVarInt;

public class WritableDataChannel extends AbstractObjectValue implements ObjectValue {

    /**
     * Only byteChannel and order reach the native constructor; the two flags are not read.
     */
    public void init(Strand strand, ObjectValue byteChannel, boolean isDefault, Object order, boolean isDefaultOrder) {
        CreateWritableDataChannel.init(strand, this, byteChannel, order);
        return;
    }

    /**
     * This method and the other fixed-width writes do not forward isDefaultOrder, so none of them
     * takes a per-call byte order; each passes only the value.
     */
    public Object writeInt16(Strand strand, long data, boolean isDefaultOrder) {
        return WriteInt16.writeInt16(strand, this, data);
    }

    public Object writeInt32(Strand strand, long data, boolean isDefaultOrder) {
        return WriteInt32.writeInt32(strand, this, data);
    }

    public Object writeInt64(Strand strand, long data, boolean isDefaultOrder) {
        return WriteInt64.writeInt64(strand, this, data);
    }

    public Object writeFloat32(Strand strand, double data, boolean isDefaultOrder) {
        return WriteFloat32.writeFloat32(strand, this, data);
    }

    public Object writeFloat64(Strand strand, double data, boolean isDefaultOrder) {
        return WriteFloat64.writeFloat64(strand, this, data);
    }

    public Object writeBool(Strand strand, boolean data, boolean isDefaultOrder) {
        return WriteBool.writeBool(strand, this, data);
    }

    /**
     * Passes data and encodingStr as given; neither isDefault flag is read.
     */
    public Object writeString(Strand strand, String data, boolean isDefaultData, String encodingStr, boolean isDefaultEncoding) {
        return WriteString.writeString(strand, this, data, encodingStr);
    }

    public Object writeVarInt(Strand strand, long data, boolean isDefaultEncoding) {
        return WriteVarInt.writeVarInt(strand, this, data);
    }

    public Object close(Strand strand) {
        return CloseWritableDataChannel.close(strand, this);
    }

    /**
     * Resumable constructor with the same shape as WritableCharacterChannel.__init, plus a default
     * step for the byte order that runs before the state switch.
     */
    public void __init(Strand strand, ObjectValue _bChannel, boolean _bChannelIndicator, Object _order, boolean _orderIndicator) {
        WritableDataChannel___initFrame frame000 = null;
        
        strand.updateChannelDetails(new ChannelDetails[0]);
        
        // A cancelled strand throws here, before any frame is restored or any default is computed.
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        int state = 0;
        Object defaultOrder = null;
        String defaultOrderName = null;
        ObjectValue bChannel_001 = null;
        ObjectValue bChannel_002 = null;
        Object order_001 = null;
        Object temp_001 = null;
        Object temp_002 = null;
        // Pops the frame pushed at the last yield and restores the arguments, the default-order
        // values, the locals and the state.
        if (strand.resumeIndex > 0) {
            frame000 = (WritableDataChannel___initFrame) strand.frames[--strand.resumeIndex];
            _bChannel = frame000._1;
            _bChannelIndicator = frame000._syn0;
            _order = frame000._2;
            _orderIndicator = frame000._syn1;
            defaultOrder = frame000._3;
            defaultOrderName = frame000._4;
            bChannel_001 = frame000._5;
            bChannel_002 = frame000._6;
            order_001 = frame000._7;
            temp_001 = frame000._8;
            temp_002 = frame000._9;
            state = frame000.state;
        }
        
        // A false _orderIndicator means the caller gave no order. This step runs on every entry,
        // including a resume, and the restored indicator leads it to the same result.
        if (!_orderIndicator) {
            // This is a default arg
            defaultOrderName = "BE";
            // The LinkedHashSet keeps "BE" then "LE" in insertion order for the finite type named
            // ByteOrder. checkCast then tests "BE" against that type before the value becomes
            // _order. For example, a call with no order ends up passing "BE" to init.
            Set typeSet$$ = new LinkedHashSet<>();
            typeSet$$.add("BE");
            typeSet$$.add("LE");
            defaultOrder =
                    TypeChecker.checkCast(defaultOrderName, new BFiniteType("ByteOrder", typeSet$$));
            _order = defaultOrder;
        }
        
        while (true) {
            switch (state) {
                case 0: 
                    
                    bChannel_001 = this;
                    
                    bChannel_002 = _bChannel;
                    
                    order_001 = _order;
                    
                    temp_001 = null;
                    
                // Case 0 has no break, so a first run flows straight into the call.
                case 1: 
                    {
                        // On resume the call is repeated; the native side then returns the stored result
                        state = 1;
                        ObjectValue obr$$ = bChannel_001;
                        Object[] oargs$$ = new Object[4];
                        oargs$$[0] = bChannel_002;
                        // Both indicator slots go to init as true, and init reads neither, so the
                        // order chosen above is the value that counts.
                        oargs$$[1] = true;
                        oargs$$[2] = order_001;
                        oargs$$[3] = true;
                        obr$$.call(strand, "init", oargs$$);
                        if (strand.yield) {
                            // Leaves only the switch, so control falls to the frame save below.
                            break;
                        }
                    }
                    return;
                
            }
            
            // State is 1 here, so the resumed run skips case 0. defaultOrder and defaultOrderName
            // are saved as well.
            frame000 = new WritableDataChannel___initFrame();
            
            frame000._1 = _bChannel;
            frame000._syn0 = _bChannelIndicator;
            frame000._2 = _order;
            frame000._syn1 = _orderIndicator;
            frame000._3 = defaultOrder;
            frame000._4 = defaultOrderName;
            frame000._5 = bChannel_001;
            frame000._6 = bChannel_002;
            frame000._7 = order_001;
            frame000._8 = temp_001;
            frame000._9 = temp_002;
            frame000.state = state;
            strand.frames[strand.resumeIndex++] = frame000;
            
            return;
        }
    }

    public WritableDataChannel(BObjectType type) {
        super(type);
    }

    @Override
    public Object call(Strand strand, String name, Object[] args) {
        // Dispatches by method name; unmatched names reach the exception below.
        switch (name) {

            case "init":
                // After a blocked native call the flag is cleared and init is not rerun; init
                // returns nothing, so this case returns null rather than strand.returnValue.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                init(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
                return null;

            case "writeString":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return writeString(strand, (String) args[0], (Boolean) args[1], (String) args[2], (Boolean) args[3]);

            case "writeInt16":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                // The same anyToInt conversion to long serves writeInt16, writeInt32, writeInt64
                // and writeVarInt; only the helper that is called differs between them.
                return writeInt16(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1]);

            case "writeInt32":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return writeInt32(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1]);

            case "writeInt64":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return writeInt64(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1]);

            case "writeVarInt":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return writeVarInt(strand, TypeChecker.anyToInt(args[0]), (Boolean) args[1]);

            case "writeFloat32":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                // anyToFloat gives a double for both float sizes.
                return writeFloat32(strand, TypeChecker.anyToFloat(args[0]), (Boolean) args[1]);

            case "writeFloat64":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return writeFloat64(strand, TypeChecker.anyToFloat(args[0]), (Boolean) args[1]);

            case "writeBool":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                // The Boolean cast is unboxed to boolean, so a null first argument throws
                // NullPointerException.
                return writeBool(strand, (Boolean) args[0], (Boolean) args[1]);

            case "close":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return close(strand);

            // There is no blockedOnExtern check here; __init restores its own frame on re-entry.
            case "__init":
                __init(strand, (ObjectValue) args[0], (Boolean) args[1], args[2], (Boolean) args[3]);
                return null;

        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String fieldName) {
        // The switch has no cases, so every field name reaches the exception.
        switch (fieldName) {

        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate still runs before the empty switch, so any exception it raises comes
        // before the no-such-field one.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {

        }
        throw new BLangRuntimeException("No such field or method: " + fieldName);
    }

    
}
