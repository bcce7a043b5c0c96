/*
 * A runtime object holds a file's name, size, last-modified time map and directory flag, and its
 * getters read each value back through get. Each method first passes an empty channel list to the
 * strand and throws a cancellation error if the strand is cancelled. When the strand's resumeIndex
 * is above zero, it then pops a saved frame, and runs a small state switch in which state 0 does
 * the work. call maps method names onto these methods, and get and set map field names onto the
 * four fields, with set running checkFieldUpdate before any write. Until __init runs, the fields
 * hold Java defaults, so the getters return null, 0 or false.
 */
package ballerina.system;

import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Represents a file's basic information.
 *
 * @param name         name of the file.
 * @param size         file size.
 * @param modifiedTime modified time of the file.
 * @param dir          is it a directory or not.
 */
public class FileInfo extends AbstractObjectValue implements org.ballerinalang.jvm.values.ObjectValue {
    /**
     * These backing fields are only reached through get and set by the methods here, so every
     * write passes through checkFieldUpdate.
     */
    String name;
    long size;
    /**
     * In the type built by ___init this field has the time module's Time type, although here it is
     * a plain map.
     */
    org.ballerinalang.jvm.values.MapValue modifiedTime;
    boolean dir;

    /**
     * Returns the name read through get rather than from the field directly, cast to String; a
     * null name comes back as null.
     */
    public String getName(org.ballerinalang.jvm.Strand strand) {
        org.ballerinalang.jvm.values.ChannelDetails[] strandAlteredChnls = new org.ballerinalang.jvm.values.ChannelDetails[0];
        // The strand is handed an empty channel list, since this method uses no channels.
        strand.updateChannelDetails(strandAlteredChnls);
        // A cancelled strand stops here with an error, before any field is read.
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        String pendingResult = null;
        ObjectValue pendingSelf = null;
        String pendingField = null;
        int $x$ = 0;
        // On resume the top frame is popped and must be a FileInfo_getNameFrame, or the cast
        // throws ClassCastException; its state replaces the start state 0.
        if (strand.resumeIndex > 0) {
            FileInfo_getNameFrame frame = (FileInfo_getNameFrame) strand.frames[--strand.resumeIndex];
            pendingResult = frame._1;
            pendingSelf = frame._2;
            pendingField = frame._3;
            $x$ = frame.state;
        }
        // Function body
        String returnValue = null;
        switch ($x$) {
            case 0:
                // State 0 reads the field and falls through into the shared break.
                returnValue = (String) this.get("name");
            case 1:
            case 2:
            case 3:
                break;
            default: {
                // an unknown state is stored back on the strand for a later resume
                FileInfo_getNameFrame frame = new FileInfo_getNameFrame();
                frame._1 = pendingResult;
                frame._2 = pendingSelf;
                frame._3 = pendingField;
                frame.state = $x$;
                // The frame goes back into the slot just popped, so resumeIndex ends where it
                // started: entering at 1, the pop makes it 0 and this push makes it 1 again, with
                // the same state kept.
                strand.frames[strand.resumeIndex++] = frame;
                return returnValue;
            }
        }
        return (String) returnValue;
    }

    /**
     * Returns the size as a long, following the same cancel, resume and state steps as getName.
     */
    public long getSize(org.ballerinalang.jvm.Strand strand) {
        org.ballerinalang.jvm.values.ChannelDetails[] strandAlteredChnls = new org.ballerinalang.jvm.values.ChannelDetails[0];
        strand.updateChannelDetails(strandAlteredChnls);
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        long pendingResult = 0L;
        ObjectValue pendingSelf = null;
        String pendingField = null;
        int $x$ = 0;
        if (strand.resumeIndex > 0) {
            FileInfo_getSizeFrame frame = (FileInfo_getSizeFrame) strand.frames[--strand.resumeIndex];
            pendingResult = frame._1;
            pendingSelf = frame._2;
            pendingField = frame._3;
            $x$ = frame.state;
        }
        // Function body
        long returnValue = 0L;
        switch ($x$) {
            case 0:
                // get boxes the long field, and anyToInt turns it back into an integer, so a size
                // stored as 42L comes back as 42.
                returnValue = (long) org.ballerinalang.jvm.TypeChecker.anyToInt(this.get("size"));
            case 1:
            case 2:
            case 3:
                break;
            default: {
                // an unknown state is stored back on the strand for a later resume
                FileInfo_getSizeFrame frame = new FileInfo_getSizeFrame();
                frame._1 = pendingResult;
                frame._2 = pendingSelf;
                frame._3 = pendingField;
                frame.state = $x$;
                strand.frames[strand.resumeIndex++] = frame;
                return returnValue;
            }
        }
        return (long) returnValue;
    }

    /**
     * Returns the modified-time map through the same steps as getName.
     */
    public org.ballerinalang.jvm.values.MapValue getLastModifiedTime(org.ballerinalang.jvm.Strand strand) {
        org.ballerinalang.jvm.values.ChannelDetails[] strandAlteredChnls = new org.ballerinalang.jvm.values.ChannelDetails[0];
        strand.updateChannelDetails(strandAlteredChnls);
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        org.ballerinalang.jvm.values.MapValue pendingResult = null;
        ObjectValue pendingSelf = null;
        String pendingField = null;
        int $x$ = 0;
        if (strand.resumeIndex > 0) {
            FileInfo_getLastModifiedTimeFrame frame =
                    (FileInfo_getLastModifiedTimeFrame) strand.frames[--strand.resumeIndex];
            pendingResult = frame._1;
            pendingSelf = frame._2;
            pendingField = frame._3;
            $x$ = frame.state;
        }
        // Function body
        org.ballerinalang.jvm.values.MapValue returnValue = null;
        switch ($x$) {
            case 0:
                // get hands back the field itself, so the caller receives the same map that __init
                // or set stored.
                returnValue = (org.ballerinalang.jvm.values.MapValue) this.get("modifiedTime");
            case 1:
            case 2:
            case 3:
                break;
            default: {
                // an unknown state is stored back on the strand for a later resume
                FileInfo_getLastModifiedTimeFrame frame = new FileInfo_getLastModifiedTimeFrame();
                frame._1 = pendingResult;
                frame._2 = pendingSelf;
                frame._3 = pendingField;
                frame.state = $x$;
                strand.frames[strand.resumeIndex++] = frame;
                return returnValue;
            }
        }
        return (org.ballerinalang.jvm.values.MapValue) returnValue;
    }

    /**
     * Returns the directory flag through the same steps as getName.
     */
    public boolean isDir(org.ballerinalang.jvm.Strand strand) {
        org.ballerinalang.jvm.values.ChannelDetails[] strandAlteredChnls = new org.ballerinalang.jvm.values.ChannelDetails[0];
        strand.updateChannelDetails(strandAlteredChnls);
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        boolean pendingResult = false;
        ObjectValue pendingSelf = null;
        String pendingField = null;
        int $x$ = 0;
        if (strand.resumeIndex > 0) {
            FileInfo_isDirFrame frame = (FileInfo_isDirFrame) strand.frames[--strand.resumeIndex];
            pendingResult = frame._1;
            pendingSelf = frame._2;
            pendingField = frame._3;
            $x$ = frame.state;
        }
        // Function body
        boolean returnValue = false;
        switch ($x$) {
            case 0:
                // The Object from get is the autoboxed Boolean of dir, and the cast unboxes it.
                returnValue = (boolean) this.get("dir");
            case 1:
            case 2:
            case 3:
                break;
            default: {
                // an unknown state is stored back on the strand for a later resume
                FileInfo_isDirFrame frame = new FileInfo_isDirFrame();
                frame._1 = pendingResult;
                frame._2 = pendingSelf;
                frame._3 = pendingField;
                frame.state = $x$;
                strand.frames[strand.resumeIndex++] = frame;
                return returnValue;
            }
        }
        return (boolean) returnValue;
    }

    /**
     * Initializes `FileInfo` object.
     *
     * @param strand             current strand
     * @param name               name
     * @param isNameInitialized  flag passed with name
     * @param size               size
     * @param isSizeInitialized  flag passed with size
     * @param modifiedTime       modifiedTime
     * @param isModifiedTimeInit flag passed with modifiedTime
     * @param dir                dir
     * @param isDirInitialized   flag passed with dir
     */
    public void __init(org.ballerinalang.jvm.Strand strand,
                       String name, boolean isNameInitialized,
                       long size, boolean isSizeInitialized,
                       org.ballerinalang.jvm.values.MapValue modifiedTime, boolean isModifiedTimeInit,
                       boolean dir, boolean isDirInitialized) {
        // The same channel and cancellation checks as the getters run before any field is set.
        org.ballerinalang.jvm.values.ChannelDetails[] strandAlteredChnls = new org.ballerinalang.jvm.values.ChannelDetails[0];
        strand.updateChannelDetails(strandAlteredChnls);
        if (strand.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        // Function body
        int $x$ = 0;
        // These locals start at defaults; outside a resume they are only copied into the frame
        // when the call suspends.
        String S0 = null;
        ObjectValue S1 = null;
        String S2 = null;
        long N0 = 0L;
        ObjectValue S3 = null;
        String S4 = null;
        org.ballerinalang.jvm.values.MapValue M0 = null;
        ObjectValue S5 = null;
        String S6 = null;
        boolean B0 = false;
        ObjectValue S7 = null;
        String S8 = null;
        Object $ret$ = null;
        // A resumed call overwrites even the incoming arguments with the frame's saved values, so
        // it continues with the arguments of the suspended call.
        if (strand.resumeIndex > 0) {
            FileInfo___initFrame frame = (FileInfo___initFrame) strand.frames[--strand.resumeIndex];
            name = frame._1;
            isNameInitialized = frame._syn0;
            size = frame._2;
            isSizeInitialized = frame._syn1;
            modifiedTime = frame._3;
            isModifiedTimeInit = frame._syn2;
            dir = frame._4;
            isDirInitialized = frame._syn3;
            S0 = frame._5;
            S1 = frame._6;
            S2 = frame._7;
            N0 = frame._8;
            S3 = frame._9;
            S4 = frame._10;
            M0 = frame._11;
            S5 = frame._12;
            S6 = frame._13;
            B0 = frame._14;
            S7 = frame._15;
            S8 = frame._16;
            $ret$ = frame._17;
            $x$ = frame.state;
        }
        switch ($x$) {
            case 0:
                // All four writes go through set, so checkFieldUpdate runs for each in this order;
                // if it throws on dir, then name, size and modifiedTime have already been written.
                // The four flags are not read here and are only carried into a suspension frame.
                this.set("name", name);
                this.set("size", size);
                this.set("modifiedTime", modifiedTime);
                this.set("dir", dir);
            case 1:
            case 2:
            case 3:
                break;
            default: {
                // an unknown state is stored back on the strand for a later resume
                FileInfo___initFrame frame = new FileInfo___initFrame();
                // Every argument, flag and local is saved, mirroring the restore order above, so a
                // later resume can rebuild the whole call.
                frame._1 = name;
                frame._syn0 = isNameInitialized;
                frame._2 = size;
                frame._syn1 = isSizeInitialized;
                frame._3 = modifiedTime;
                frame._syn2 = isModifiedTimeInit;
                frame._4 = dir;
                frame._syn3 = isDirInitialized;
                frame._5 = S0;
                frame._6 = S1;
                frame._7 = S2;
                frame._8 = N0;
                frame._9 = S3;
                frame._10 = S4;
                frame._11 = M0;
                frame._12 = S5;
                frame._13 = S6;
                frame._14 = B0;
                frame._15 = S7;
                frame._16 = S8;
                frame._17 = $ret$;
                frame.state = $x$;
                strand.frames[strand.resumeIndex++] = frame;
                return;
            }
        }
        return;
    }

    /**
     * Stores only the object type; the fields keep Java defaults until __init is called.
     */
    public FileInfo(org.ballerinalang.jvm.types.BObjectType type) {
        super(type);
    }

    @Override
    public Object call(org.ballerinalang.jvm.Strand strand, String name, Object... args) {
        // __init needs at least eight arguments, in the order name, flag, size, flag,
        // modifiedTime, flag, dir, flag, and yields null; the getters ignore args.
        switch (name) {
            case "__init":
                // size goes through anyToInt, as in set, instead of a plain cast to long.
                this.__init(strand, (String) args[0], (boolean) args[1], (long) org.ballerinalang.jvm.TypeChecker
                        .anyToInt(args[2]), (boolean) args[3], (org.ballerinalang.jvm.values.MapValue) args[4], (boolean) args[5],
                        (boolean) args[6], (boolean) args[7]);
                return null;
            case "getName":
                return this.getName(strand);
            case "getSize":
                return this.getSize(strand);
            case "isDir":
                return this.isDir(strand);
            case "getLastModifiedTime":
                return this.getLastModifiedTime(strand);
            default:
                break;
        }
        // Any other name, including get and set, ends in a BLangRuntimeException naming it.
        throw new org.ballerinalang.jvm.util.exceptions.BLangRuntimeException("No such field or method: " + name);
    }

    @Override
    public Object get(String fieldName) {
        // The primitive fields come back boxed as Long and Boolean.
        switch (fieldName) {
            case "modifiedTime":
                return this.modifiedTime;
            case "dir":
                return this.dir;
            case "name":
                return this.name;
            case "size":
                return this.size;
            default:
                break;
        }
        // An unknown field name ends in a BLangRuntimeException naming it.
        throw new org.ballerinalang.jvm.util.exceptions.BLangRuntimeException("No such field or method: " + fieldName);
    }

    @Override
    public void set(String fieldName, Object value) {
        // checkFieldUpdate runs before the switch, so if it throws, no field changes; an unknown
        // name reaches the throw below only if that check returns.
        checkFieldUpdate(fieldName, value);
        switch (fieldName) {
            case "modifiedTime":
                modifiedTime = (org.ballerinalang.jvm.values.MapValue) value;
                return;
            case "dir":
                // A null value fails the unboxing with NullPointerException, and a value that is
                // not a Boolean fails with ClassCastException, rather than storing false.
                dir = (boolean) value;
                return;
            case "name":
                name = (String) value;
                return;
            case "size":
                // Conversion through anyToInt mirrors getSize, so a value written here reads back
                // as the same long.
                size = (long) org.ballerinalang.jvm.TypeChecker.anyToInt(value);
                return;
            default:
                break;
        }
        throw new org.ballerinalang.jvm.util.exceptions.BLangRuntimeException("No such field or method: " + fieldName);
    }
}
