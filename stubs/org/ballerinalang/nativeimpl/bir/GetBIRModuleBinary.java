// Stand-in for the native behind ballerina.bir.bir_context.getBIRModuleBinary, written from its caller in this repository.
package org.ballerinalang.nativeimpl.bir;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class GetBIRModuleBinary {

    /** The system property naming the directory of BIR modules (the working directory when unset). */
    public static final String MODULE_DIR = "bir.module.dir";

    /**
     * The bytes of {@code <dir>/<org>/<name>/<version>/<name>.bir}; a missing or unreadable file
     * panics with an error naming the module.
     */
    public static ArrayValue getBIRModuleBinary(Strand strand, ObjectValue context, MapValue moduleId) {
        String org = (String) moduleId.get("org");
        String name = (String) moduleId.get("name");
        String version = (String) moduleId.get("modVersion");
        Path file = Paths.get(System.getProperty(MODULE_DIR, "")).resolve(org).resolve(name).resolve(version)
                .resolve(name + ".bir");
        String module = org + "/" + name + (version.isEmpty() ? "" : ":" + version);
        try {
            return new ArrayValue(Files.readAllBytes(file));
        } catch (NoSuchFileException e) {
            throw BallerinaErrors.createError("{ballerina/bir}ModuleNotFound",
                    "BIR of module " + module + " not found: " + file.toAbsolutePath());
        } catch (IOException e) {
            throw BallerinaErrors.createError("{ballerina/bir}ModuleNotRead",
                    "BIR of module " + module + " not read: " + e.getMessage());
        }
    }
}
