/*
 * Path is an object value for a file-system path, with one field, root. Its file operations do no
 * work themselves; each one hands the strand and this object to a static helper in the stdlib
 * internal file package. Dynamic calls reach those methods through call(name, args), which maps a
 * name to a method and casts the arguments by position. When a strand comes back from an extern
 * call, call returns the stored result instead of running the helper again. __init is resumable,
 * and it saves its locals in a Path___initFrame when the strand yields.
 */
package ballerina.internal;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ChannelDetails;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.stdlib.internal.file.CopyTo;
import org.ballerinalang.stdlib.internal.file.CreateDirectory;
import org.ballerinalang.stdlib.internal.file.CreateFile;
import org.ballerinalang.stdlib.internal.file.Delete;
import org.ballerinalang.stdlib.internal.file.GetExtension;
import org.ballerinalang.stdlib.internal.file.GetModifiedTime;
import org.ballerinalang.stdlib.internal.file.GetName;
import org.ballerinalang.stdlib.internal.file.GetParentDirectory;
import org.ballerinalang.stdlib.internal.file.GetPathValue;
import org.ballerinalang.stdlib.internal.file.Init;
import org.ballerinalang.stdlib.internal.file.IsDirectory;
import org.ballerinalang.stdlib.internal.file.List;
import org.ballerinalang.stdlib.internal.file.MoveTo;
import org.ballerinalang.stdlib.internal.file.PathExists;
import org.ballerinalang.stdlib.internal.file.Resolve;
import org.ballerinalang.stdlib.internal.file.ToAbsolutePath;

public class Path extends AbstractObjectValue implements ObjectValue {

    /**
     * This is the only field that get and set can reach.
     */
    String root;

    public void init(Strand __strand, String root, boolean rootProvided) {
        Init.init(__strand, this, root);
    }

    /**
     * This method and each one after it, through resolve, hands the strand and this object to a
     * static helper of the same name, which returns the result.
     */
    public ObjectValue toAbsolutePath(Strand __strand) {
        return ToAbsolutePath.toAbsolutePath(__strand, this);
    }

    public String getPathValue(Strand __strand) {
        return GetPathValue.getPathValue(__strand, this);
    }

    public String getName(Strand __strand) {
        return GetName.getName(__strand, this);
    }

    public String getExtension(Strand __strand) {
        return GetExtension.getExtension(__strand, this);
    }

    public boolean exists(Strand __strand) {
        return PathExists.exists(__strand, this);
    }

    public Object list(Strand __strand) {
        return List.list(__strand, this);
    }

    public boolean isDirectory(Strand __strand) {
        return IsDirectory.isDirectory(__strand, this);
    }

    public Object delete(Strand __strand) {
        return Delete.delete(__strand, this);
    }

    public Object createDirectory(Strand __strand) {
        return CreateDirectory.createDirectory(__strand, this);
    }

    public Object createFile(Strand __strand) {
        return CreateFile.createFile(__strand, this);
    }

    public Object getModifiedTime(Strand __strand) {
        return GetModifiedTime.getModifiedTime(__strand, this);
    }

    public Object copyTo(Strand __strand, ObjectValue path, boolean pathProvided) {
        return CopyTo.copyTo(__strand, this, path);
    }

    public Object moveTo(Strand __strand, ObjectValue path, boolean pathProvided) {
        return MoveTo.moveTo(__strand, this, path);
    }

    public Object getParentDirectory(Strand __strand) {
        return GetParentDirectory.getParentDirectory(__strand, this);
    }

    /**
     * The subPath array goes to Resolve.resolve as given, and the returned ObjectValue is passed
     * straight back.
     */
    public ObjectValue resolve(Strand __strand, ArrayValue subPath, boolean subPathProvided) {
        return Resolve.resolve(__strand, this, subPath);
    }

    /**
     * State 0 captures this and root, and state 1 calls init through call. If that call yields,
     * the locals are saved so that a later re-entry with the same strand continues at state 1.
     */
    public void __init(Strand __strand, String root, boolean __initialize) {
        __strand.updateChannelDetails(new ChannelDetails[0]);
        if (__strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        ObjectValue self = null;
        String path = null;
        Object first = null;
        Object fp = null;
        int __resume = 0;
        // A positive resumeIndex means this is a resumption: the top frame is popped and the
        // arguments, locals and state come back from it.
        if (__strand.resumeIndex > 0) {
            Path___initFrame frame = (Path___initFrame) __strand.frames[--__strand.resumeIndex];
            root = frame.path;
            __initialize = frame.flag;
            self = frame.self;
            path = frame.pathArg;
            first = frame.pending;
            fp = frame.extra;
            __resume = frame.state;
        }
        Object value$0 = null;
        // The cases fall through on purpose: a fresh run goes from 0 straight into 1, while a
        // resumed run enters at its saved state.
        switch (__resume) {
            case 0:
                self = this;
                path = root;
                first = null;
            case 1:
                {
                    // The state is set to 1 before the call, so a frame saved on yield makes the
                    // resumed run issue init again.
                    __resume = 1;
                    // Going through call instead of calling init directly means a resumed init
                    // hits the blockedOnExtern check in call and returns without running Init.init
                    // twice.
                    self.call(__strand, "init", new Object[]{ path, true });
                    // On yield, break leaves the switch and reaches the frame-saving code below
                    // instead of returning.
                    if (__strand.yield) {
                        break;
                    }
                }
            case 2:
            case 3:
            case 4:
            case 5:
                // A finished init falls into this case and returns without pushing a frame, as do
                // resumed states 2 to 5.
                return;
            default:
                break;
        }
        // Yielded or unknown state: save the frame so the strand can resume here
        Path___initFrame frame = new Path___initFrame();
        frame.path = root;
        frame.flag = __initialize;
        frame.self = self;
        frame.pathArg = path;
        frame.pending = first;
        frame.extra = fp;
        frame.state = __resume;
        // The post-increment pushes into the slot that the pre-decrement above pops from, so
        // pushes and pops stay paired.
        __strand.frames[__strand.resumeIndex++] = frame;
    }

    /**
     * Only the type is passed up, and no field is set here, so root starts as null.
     */
    public Path(BObjectType type) {
        super(type);
    }

    /**
     * Arguments are cast by position. For example, call(s, "copyTo", {p, true}) runs copyTo(s, p,
     * true), and an unknown name throws.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "toAbsolutePath":
                // The strand is back from an extern call, so its stored returnValue is the answer;
                // clearing the flag lets the next call run normally.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return toAbsolutePath(strand);
            case "__init":
                // There is no blockedOnExtern check here, because __init handles resumption with
                // its own frames. Unboxing the Boolean throws NullPointerException if args[1] is
                // null.
                __init(strand, (java.lang.String) args[0], (java.lang.Boolean) args[1]);
                return null;
            case "copyTo":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return copyTo(strand, (ObjectValue) args[0], (java.lang.Boolean) args[1]);
            case "delete":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return delete(strand);
            case "exists":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return exists(strand);
            case "moveTo":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return moveTo(strand, (ObjectValue) args[0], (java.lang.Boolean) args[1]);
            case "getExtension":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return getExtension(strand);
            case "getPathValue":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return getPathValue(strand);
            case "getParentDirectory":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return getParentDirectory(strand);
            case "getName":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return getName(strand);
            case "init":
                // init returns nothing, so a resumed call returns null instead of
                // strand.returnValue.
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return null;
                }
                init(strand, (java.lang.String) args[0], (java.lang.Boolean) args[1]);
                return null;
            case "list":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return list(strand);
            case "isDirectory":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return isDirectory(strand);
            case "getModifiedTime":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return getModifiedTime(strand);
            case "resolve":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return resolve(strand, (ArrayValue) args[0], (java.lang.Boolean) args[1]);
            case "createFile":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return createFile(strand);
            case "createDirectory":
                if (strand.blockedOnExtern) {
                    strand.blockedOnExtern = false;
                    return strand.returnValue;
                }
                return createDirectory(strand);
            default:
                throw new BLangRuntimeException("No such field or method: " + name);
        }
    }

    /**
     * Only root can be read; any other name throws, method names included.
     */
    public Object get(String name0) {
        switch (name0) {
            case "root":
                return root;
            default:
                throw new BLangRuntimeException("No such field or method: " + name0);
        }
    }

    public void set(String name1, Object __value) {
        // checkFieldUpdate runs before the name is matched, so it also sees names that the switch
        // then rejects.
        checkFieldUpdate(name1, __value);
        switch (name1) {
            case "root":
                // A value that is not a String makes this cast throw ClassCastException after
                // checkFieldUpdate has run.
                root = (String) __value;
                return;
            default:
                throw new BLangRuntimeException("No such field or method: " + name1);
        }
    }
}
