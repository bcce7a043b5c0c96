// Helper of the file listener native stand-ins: watches a listener's folder with the JDK's
// WatchService and hands each event to the attached service.
package org.ballerinalang.stdlib.file.service.endpoint;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.stream.Stream;

import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.Scheduler;
import org.ballerinalang.jvm.Strand;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.FutureValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;
import org.ballerinalang.jvm.values.ValueCreator;

/**
 * A created, modified or deleted entry of the folder ({@code config.path}, and each folder under it
 * when {@code config.recursive}) is passed to the service's {@code onCreate}, {@code onModify} or
 * {@code onDelete} resource as a FileEvent: {@code name} is the entry's path, {@code operation} the
 * event kind ({@code ENTRY_CREATE}, {@code ENTRY_MODIFY}, {@code ENTRY_DELETE}). Events are handed
 * on one at a time, in order; a service without the resource does not get that kind.
 */
class DirectoryWatcher {

    /** A service attached to a listener, and the scheduler its resources run on. */
    record Attached(ObjectValue service, Scheduler scheduler) {
    }

    static final Map<ObjectValue, Attached> SERVICES = Collections.synchronizedMap(new WeakHashMap<>());

    private final WatchService watcher;
    private final boolean recursive;
    private final ObjectValue listener;

    private DirectoryWatcher(ObjectValue listener, boolean recursive) throws IOException {
        this.watcher = FileSystems.getDefault().newWatchService();
        this.recursive = recursive;
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    static MapValue<String, Object> config(ObjectValue listener) {
        return (MapValue<String, Object>) listener.get("config");
    }

    /** The folder to watch, or null when the configuration names none. */
    static Path folder(ObjectValue listener) {
        Object path = config(listener).get("path");
        return path == null ? null : Paths.get((String) path);
    }

    /** Starts watching on a thread of its own. */
    static void start(ObjectValue listener) throws IOException {
        DirectoryWatcher watch = new DirectoryWatcher(listener, Boolean.TRUE.equals(config(listener).get("recursive")));
        watch.register(folder(listener));
        Thread thread = new Thread(watch::run, "file-listener");
        thread.setDaemon(true);
        thread.start();
    }

    private void register(Path folder) throws IOException {
        if (!recursive) {
            folder.register(watcher, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY,
                    StandardWatchEventKinds.ENTRY_DELETE);
            return;
        }
        try (Stream<Path> walk = Files.walk(folder)) {
            for (Path p : (Iterable<Path>) walk.filter(Files::isDirectory)::iterator) {
                p.register(watcher, StandardWatchEventKinds.ENTRY_CREATE, StandardWatchEventKinds.ENTRY_MODIFY,
                        StandardWatchEventKinds.ENTRY_DELETE);
            }
        }
    }

    private void run() {
        while (true) {
            WatchKey key;
            try {
                key = watcher.take();
            } catch (InterruptedException e) {
                return;
            }
            for (WatchEvent<?> event : key.pollEvents()) {
                if (event.kind() == StandardWatchEventKinds.OVERFLOW) {
                    continue;
                }
                Path entry = ((Path) key.watchable()).resolve((Path) event.context());
                if (recursive && event.kind() == StandardWatchEventKinds.ENTRY_CREATE && Files.isDirectory(entry)) {
                    try {
                        register(entry);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                dispatch(entry, event.kind().name());
            }
            key.reset();
        }
    }

    private void dispatch(Path entry, String kind) {
        Attached attached = SERVICES.get(listener);
        String resource = kind.equals("ENTRY_CREATE") ? "onCreate" : kind.equals("ENTRY_MODIFY") ? "onModify" : "onDelete";
        if (attached == null || Arrays.stream(attached.service().getType().getAttachedFunctions())
                .noneMatch(f -> f.getName().equals(resource))) {
            return;
        }
        @SuppressWarnings("unchecked")
        MapValue<String, Object> fileEvent = ValueCreator.getValueCreator("ballerina/file").createRecordValue("FileEvent");
        fileEvent.put("name", entry.toString());
        fileEvent.put("operation", kind);
        FutureValue done = attached.scheduler().scheduleConsumer(new Object[] {null, fileEvent, true},
                new FPValue<Object[], Object>((FPValue.ArgsFunction) p -> attached.service().call((Strand) p[0],
                        resource, p[1], p[2]), null), null);
        try {
            done.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        if (done.panic != null) {
            done.panic.printStackTrace();
        }
    }

    /** An error of the module: reason {ballerina/file}FileError, detail a FileError record. */
    @SuppressWarnings("unchecked")
    static ErrorValue error(String message) {
        MapValue<String, Object> detail = ValueCreator.getValueCreator("ballerina/file").createRecordValue("FileError");
        detail.put("message", message);
        return BallerinaErrors.createError("{ballerina/file}FileError", detail);
    }
}
