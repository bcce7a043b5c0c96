/*
 * Exposes operating-system and file operations as static entry points that each take the running
 * Strand, forward the call to a matching native implementation class and return its result
 * unchanged. Optional boolean arguments arrive with a companion presence flag, and where that flag
 * is false the value is reset to false before forwarding. The remaining static methods build
 * annotation maps as resumable state machines: each pushes its local state onto the strand's frame
 * stack when a nested call yields and pops it back on the next entry. The two lambda adapters let
 * those map builders be wrapped as function values called with an argument array.
 */
package ballerina.system;

import org.ballerinalang.jvm.Strand;
import org.ballerinalang.stdlib.system.nativeimpl.Copy;
import org.ballerinalang.stdlib.system.nativeimpl.CreateDir;
import org.ballerinalang.stdlib.system.nativeimpl.CreateFile;
import org.ballerinalang.stdlib.system.nativeimpl.Exists;
import org.ballerinalang.stdlib.system.nativeimpl.GetCurrentDirectory;
import org.ballerinalang.stdlib.system.nativeimpl.GetEnv;
import org.ballerinalang.stdlib.system.nativeimpl.GetFileInfo;
import org.ballerinalang.stdlib.system.nativeimpl.GetUserHome;
import org.ballerinalang.stdlib.system.nativeimpl.GetUsername;
import org.ballerinalang.stdlib.system.nativeimpl.ReadDir;
import org.ballerinalang.stdlib.system.nativeimpl.Remove;
import org.ballerinalang.stdlib.system.nativeimpl.Rename;
import org.ballerinalang.stdlib.system.nativeimpl.TempDir;
import org.ballerinalang.stdlib.system.nativeimpl.Uuid;

public class system {
    /**
     * Each wrapper passes the Strand it receives straight through, so the native code runs on the
     * caller's strand, and the native result is returned as is.
     */
    public static String getEnv(Strand strand, String variableName, boolean has_variableName) {
        return GetEnv.getEnv(strand, variableName);
    }
    public static String getCurrentDirectory(Strand strand) {
        return GetCurrentDirectory.getCurrentDirectory(strand);
    }
    public static String getUsername(Strand strand) {
        return GetUsername.getUsername(strand);
    }
    public static String getUserHome(Strand strand) {
        return GetUserHome.getUserHome(strand);
    }
    public static String uuid(Strand strand) {
        return Uuid.uuid(strand);
    }
    public static boolean exists(Strand strand, String path, boolean has_path) {
        return Exists.exists(strand, path);
    }
    public static java.lang.Object createDir(Strand strand, String path, boolean has_path, boolean recursive, boolean has_recursive) {
        // An omitted recursive argument arrives with has_recursive false, and the value is then
        // forced to false, so a call like createDir(strand, p, true, true, false) still hands
        // CreateDir recursive=false.
        if (!has_recursive) {
            recursive = false;
        }
        return CreateDir.createDir(strand, path, recursive);
    }
    public static java.lang.Object remove(Strand strand, String path, boolean has_path, boolean recursive, boolean has_recursive) {
        // Same defaulting as createDir: when has_recursive is false, Remove always receives
        // recursive=false whatever value was passed.
        if (!has_recursive) {
            recursive = false;
        }
        return Remove.remove(strand, path, recursive);
    }
    public static java.lang.Object rename(Strand strand, String oldPath, boolean has_oldPath, String newPath, boolean has_newPath) {
        return Rename.rename(strand, oldPath, newPath);
    }
    public static String tempDir(Strand strand) {
        return TempDir.tempDir(strand);
    }
    public static java.lang.Object createFile(Strand strand, String path, boolean has_path) {
        return CreateFile.createFile(strand, path);
    }
    public static java.lang.Object getFileInfo(Strand strand, String path, boolean has_path) {
        return GetFileInfo.getFileInfo(strand, path);
    }
    public static java.lang.Object readDir(Strand strand, String path, boolean has_path) {
        return ReadDir.readDir(strand, path);
    }
    public static java.lang.Object copy(Strand strand, String source, boolean has_source, String destination, boolean has_destination, boolean replaceExisting, boolean has_replaceExisting) {
        // When replaceExisting was omitted, Copy gets false, so the default request does not ask
        // to replace an existing destination.
        if (!has_replaceExisting) {
            replaceExisting = false;
        }
        return Copy.copy(strand, source, destination, replaceExisting);
    }
    /**
     * Builds a map with values typed any that holds the single entry ballerina/builtin:untainted
     * mapped to true.
     */
    public static org.ballerinalang.jvm.values.MapValue $annot_func$0(Strand $strand$) {
        // Records an empty channel-detail list on the strand before any other work.
        $strand$.updateChannelDetails(new org.ballerinalang.jvm.values.ChannelDetails[] {  });
        // A strand already marked cancelled stops here with a cancelled-future error instead of
        // building the map.
        if ($strand$.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        org.ballerinalang.jvm.values.MapValue $result = null;
        java.lang.String $annot_key = null;
        java.lang.Object $annot_value = null;
        boolean $annot_has$value = false;
        int state = 0;
        // Resume from the frame saved when the strand was suspended.
        if ($strand$.resumeIndex > 0) {
             // Frames form a stack: resumeIndex counts saved frames, so the top one sits at
             // resumeIndex-1, and the pre-decrement both reads it and pops it.
             $annot_func$0Frame frame = ( $annot_func$0Frame)  $strand$.frames[--$strand$.resumeIndex];
            org.ballerinalang.jvm.values.MapValue savedResult = frame._0;
            $annot_key = frame._2;
            $annot_value = frame._3;
            $annot_has$value = frame._4;
            state = frame.state;
        }
        // State 0 is the normal entry and falls through into the return; the higher states only
        // return what $result holds, since no step in this method can yield.
        switch (state) {
        case 0:
        $result = new org.ballerinalang.jvm.values.MapValueImpl(new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny));
        org.ballerinalang.jvm.MapUtils.handleMapStore($result, "ballerina/builtin:untainted", true);
        case 1: 
        case 2: 
        case 3: 
        return $result;
        }
        $annot_func$0Frame frame = new  $annot_func$0Frame();
        frame._0 = $result;
        frame._2 = $annot_key;
        frame._3 = $annot_value;
        frame._4 = $annot_has$value;
        frame.state = state;
         $strand$.frames[ $strand$.resumeIndex++] = frame;
        return $result;
    }
    /**
     * Builds an outer map whose single key $param$.name holds the map produced by $annot_func$0,
     * giving {"$param$.name": {"ballerina/builtin:untainted": true}}.
     */
    public static org.ballerinalang.jvm.values.MapValue $annot_func$1(Strand $strand$) {
        $strand$.updateChannelDetails(new org.ballerinalang.jvm.values.ChannelDetails[] {  });
        if ($strand$.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        org.ballerinalang.jvm.values.MapValue $result = null;
        java.lang.String $annot_key = null;
        org.ballerinalang.jvm.values.FPValue<java.lang.Object, org.ballerinalang.jvm.values.MapValue> $annot_func = null;
        org.ballerinalang.jvm.values.MapValue $annot_value = null;
        int state = 0;
        // Resume from the frame saved when the strand was suspended.
        if ($strand$.resumeIndex > 0) {
             // If the nested call yielded, it pushed its own frame first and this method pushed on
             // top of it, so on resume this frame is popped first and the re-invoked callee then
             // pops its own.
             $annot_func$1Frame frame = ( $annot_func$1Frame)  $strand$.frames[--$strand$.resumeIndex];
            $result = frame._0;
            $annot_key = frame._2;
            $annot_func = frame._3;
            $annot_value = frame._4;
            state = frame.state;
        }
        switch (state) {
        case 0:
        $result = new org.ballerinalang.jvm.values.MapValueImpl(new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny));
        $annot_key = "$param$.name";
        // Wraps $annot_func$0 as a zero-parameter function value that returns a map with values
        // typed any; it is invoked through the Object[] adapter.
        $annot_func = new org.ballerinalang.jvm.values.FPValue<java.lang.Object, org.ballerinalang.jvm.values.MapValue>(system::$annot_func$0$lambda$, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0], new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
        case 1: 
        // state is set to 1 before the call so that, if the callee yields, the saved frame makes
        // the next entry jump straight back to this call.
        state = 1;
        $annot_value = ($annot_func.apply(new java.lang.Object[]{ $strand$ }));
        // On a yield the store is skipped and the break leads to the frame save below; the value
        // is stored only after a call that completes without yielding.
        if ($strand$.yield) {
            break;
        } 
        org.ballerinalang.jvm.MapUtils.handleMapStore($result, $annot_key, $annot_value);
        case 2: 
        case 3: 
        case 4: 
        case 5: 
        return $result;
        }
        // Reached only through the break after a yield: the locals and state 1 are saved at
        // resumeIndex, which then grows by one, and the partly built $result is returned to the
        // scheduler.
        $annot_func$1Frame frame = new  $annot_func$1Frame();
        frame._0 = $result;
        frame._2 = $annot_key;
        frame._3 = $annot_func;
        frame._4 = $annot_value;
        frame.state = state;
         $strand$.frames[ $strand$.resumeIndex++] = frame;
        return $result;
    }
    /**
     * Builds the same single-entry untainted map as $annot_func$0, as a separate entry point that
     * $annot_func$3 wraps.
     */
    public static org.ballerinalang.jvm.values.MapValue $annot_func$2(Strand $strand$) {
        $strand$.updateChannelDetails(new org.ballerinalang.jvm.values.ChannelDetails[] {  });
        if ($strand$.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        org.ballerinalang.jvm.values.MapValue $result = null;
        java.lang.String $annot_key = null;
        java.lang.Object $annot_value = null;
        boolean $annot_has$value = false;
        int state = 0;
        // Resume from the frame saved when the strand was suspended.
        if ($strand$.resumeIndex > 0) {
             $annot_func$2Frame frame = ( $annot_func$2Frame)  $strand$.frames[--$strand$.resumeIndex];
            org.ballerinalang.jvm.values.MapValue savedResult = frame._0;
            $annot_key = frame._2;
            $annot_value = frame._3;
            $annot_has$value = frame._4;
            state = frame.state;
        }
        switch (state) {
        case 0:
        $result = new org.ballerinalang.jvm.values.MapValueImpl(new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny));
        org.ballerinalang.jvm.MapUtils.handleMapStore($result, "ballerina/builtin:untainted", true);
        case 1: 
        case 2: 
        case 3: 
        return $result;
        }
        $annot_func$2Frame frame = new  $annot_func$2Frame();
        frame._0 = $result;
        frame._2 = $annot_key;
        frame._3 = $annot_value;
        frame._4 = $annot_has$value;
        frame.state = state;
         $strand$.frames[ $strand$.resumeIndex++] = frame;
        return $result;
    }
    /**
     * Same shape as $annot_func$1, but keyed $param$.path and wrapping $annot_func$2, which yields
     * {"$param$.path": {"ballerina/builtin:untainted": true}}.
     */
    public static org.ballerinalang.jvm.values.MapValue $annot_func$3(Strand $strand$) {
        $strand$.updateChannelDetails(new org.ballerinalang.jvm.values.ChannelDetails[] {  });
        if ($strand$.cancel) {
            throw org.ballerinalang.jvm.BallerinaErrors.createCancelledFutureError();
        }
        org.ballerinalang.jvm.values.MapValue $result = null;
        java.lang.String $annot_key = null;
        org.ballerinalang.jvm.values.FPValue<java.lang.Object, org.ballerinalang.jvm.values.MapValue> $annot_func = null;
        org.ballerinalang.jvm.values.MapValue $annot_value = null;
        int state = 0;
        // Resume from the frame saved when the strand was suspended.
        if ($strand$.resumeIndex > 0) {
             // Pops this method's saved frame, which the yield path below pushed on top of any
             // frame the nested call saved.
             $annot_func$3Frame frame = ( $annot_func$3Frame)  $strand$.frames[--$strand$.resumeIndex];
            $result = frame._0;
            $annot_key = frame._2;
            $annot_func = frame._3;
            $annot_value = frame._4;
            state = frame.state;
        }
        switch (state) {
        case 0:
        $result = new org.ballerinalang.jvm.values.MapValueImpl(new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny));
        $annot_key = "$param$.path";
        $annot_func = new org.ballerinalang.jvm.values.FPValue<java.lang.Object, org.ballerinalang.jvm.values.MapValue>(system::$annot_func$2$lambda$, new org.ballerinalang.jvm.types.BFunctionType(new org.ballerinalang.jvm.types.BType[0], new org.ballerinalang.jvm.types.BMapType(org.ballerinalang.jvm.types.BTypes.typeAny)));
        case 1: 
        state = 1;
        // Same yield protocol as in $annot_func$1: a yield leaves $annot_value unstored and saves
        // state 1 so that the call is repeated on resume.
        $annot_value = ($annot_func.apply(new java.lang.Object[]{ $strand$ }));
        if ($strand$.yield) {
            break;
        } 
        org.ballerinalang.jvm.MapUtils.handleMapStore($result, $annot_key, $annot_value);
        case 2: 
        case 3: 
        case 4: 
        case 5: 
        return $result;
        }
        $annot_func$3Frame frame = new  $annot_func$3Frame();
        frame._0 = $result;
        frame._2 = $annot_key;
        frame._3 = $annot_func;
        frame._4 = $annot_value;
        frame.state = state;
         $strand$.frames[ $strand$.resumeIndex++] = frame;
        return $result;
    }
    /**
     * Adapter for function-value calls: args[0] must be the Strand, any other type fails with
     * ClassCastException, and further elements are ignored.
     */
    public static java.lang.Object $annot_func$0$lambda$(java.lang.Object[] args) {
        return $annot_func$0(((Strand) args[0]));
    }

    /**
     * Same adapter for $annot_func$2, used by the function value built in $annot_func$3.
     */
    public static java.lang.Object $annot_func$2$lambda$(java.lang.Object[] args) {
        return $annot_func$2(((Strand) args[0]));
    }

}
