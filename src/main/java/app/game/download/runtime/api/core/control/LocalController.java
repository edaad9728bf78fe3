/*
 * Coordinates download tasks across threads. newTask issues an id and marks it running; cancel and
 * cancelAll flag running ids, the transfer loop polls isCancelled, and finish drops the id from
 * both sets once a task ends. execute hands work to the shared download executor, and post returns
 * results to the main looper. It also derives the install folders under the app's files directory
 * and unpacks archives into them.
 */
package app.game.download.runtime.api.core.control;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.download.core.executor.DownloadExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Shared by the downloaders and the core loader: it hands out task ids, keeps which tasks were
 * cancelled, runs the work on the download executor and posts results to the main thread.
 */
public class LocalController {
    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * incrementAndGet runs before the first id is used, so ids start at 1 and 0 is never issued;
     * RemoteLoader returns 0 when nothing was started.
     */
    private final AtomicLong lastTaskId = new AtomicLong();
    /**
     * These are concurrent sets because ids are added on the caller's thread and removed on
     * executor threads.
     */
    private final Set<Long> running = ConcurrentHashMap.newKeySet();
    private final Set<Long> cancelled = ConcurrentHashMap.newKeySet();

    public LocalController(Context context) {
        this.context = context;
    }

    public long newTask() {
        long id = lastTaskId.incrementAndGet();
        running.add(id);
        return id;
    }

    public void finish(long taskId) {
        running.remove(taskId);
        // Clearing cancelled as well keeps a flag from outliving its task.
        cancelled.remove(taskId);
    }

    public void cancel(long taskId) {
        // A finished or unknown id is ignored, so no stale flag is left behind.
        if (running.contains(taskId)) {
            cancelled.add(taskId);
        }
    }

    public void cancelAll() {
        // Flags only the tasks running now; tasks started later begin unflagged.
        cancelled.addAll(running);
    }

    public boolean isCancelled(long taskId) {
        return cancelled.contains(taskId);
    }

    public void execute(Runnable work) {
        DownloadExecutor.executor.execute(work);
    }

    public void post(Runnable result) {
        mainHandler.post(result);
    }

    /** Root of the runtime's files: sud/ under the app's files directory. */
    public File sudDir() {
        return new File(context.getFilesDir(), "sud");
    }

    /** Where the runtime core of an engine is installed. */
    public File coreDir(int engine) {
        return new File(sudDir(), "core/" + engine);
    }

    /** Where one version of a game package is installed. */
    public File gameDir(int engine, long mgId, String version) {
        // For example, engine 1, mgId 42 and version "1.0" give sud/mgp/game/1/42/1.0.
        return new File(sudDir(), "mgp/game/" + engine + "/" + mgId + "/" + version);
    }

    /** Unpacks a zip file into dir. Entries that would land outside dir are refused. */
    public static void unzip(File zip, File dir) throws IOException {
        // The trailing separator keeps a sibling folder such as dir2 from passing the prefix check
        // for dir.
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buf = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                // Canonical paths resolve "..", so an entry like ../x throws here and stops the
                // unpack; files written before it stay on disk.
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Bad zip entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // An archive may list a file before its directory entry, so parents are made for
                // every file; an existing file at the same path is overwritten.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        os.write(buf, 0, n);
                    }
                }
            }
        }
    }
}
