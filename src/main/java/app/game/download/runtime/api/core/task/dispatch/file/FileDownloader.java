/*
 * Streams a URL to disk. download takes a task id from LocalController and queues run on the
 * download executor. run writes into a .part file, polls the cancel flag and throttles after every
 * chunk, then renames the file into place. Every listener call is posted to the main looper, and
 * finish clears the task whatever the outcome. update changes the limit for running transfers,
 * dispatch cancels them all, and report inspects a game's install folder.
 */
package app.game.download.runtime.api.core.task.dispatch.file;

import android.content.Context;

import app.download.core.model.PackageRequest;
import app.game.download.common.info.DownloadInfo;
import app.game.download.runtime.api.core.control.LocalController;
import app.game.download.runtime.api.core.task.TaskDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Package downloads of engine 1. A download copies the request's URL to its file path on the
 * download executor; the listener hears of it on the main thread.
 */
public class FileDownloader implements TaskDownloader {
    public final Context context;
    public final LocalController controller;
    /** Bytes per second a download may take; 0 means no limit. */
    public volatile long speedLimit = 0L;

    public FileDownloader(Context context, LocalController controller) {
        this.context = context;
        this.controller = controller;
    }

    @Override
    public long download(PackageRequest request, Listener listener) {
        long taskId = controller.newTask();
        controller.execute(() -> run(taskId, request, listener));
        return taskId;
    }

    private void run(long taskId, PackageRequest request, Listener listener) {
        DownloadInfo info = new DownloadInfo();
        info.url = request.url;
        info.filePath = request.filePath;
        long start = System.currentTimeMillis();
        // onStart is posted before the connection opens, so it arrives even when connecting fails.
        controller.post(listener::onStart);
        File target = new File(request.filePath);
        // Data goes to the .part file first, so the target path only ever holds a complete
        // download.
        File part = new File(request.filePath + ".part");
        try {
            URLConnection connection = new URL(request.url).openConnection();
            // This is -1 when the server sends no length, and it is passed on unchanged as the
            // progress total.
            long total = connection.getContentLengthLong();
            target.getParentFile().mkdirs();
            long done = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    // The flag is checked after each chunk is read, so a cancel takes effect
                    // within one read of the stream.
                    if (controller.isCancelled(taskId)) {
                        throw new InterruptedIOException("Download cancelled");
                    }
                    out.write(buf, 0, n);
                    done += n;
                    // done changes on every loop, so the lambda needs this fixed copy.
                    long now = done;
                    controller.post(() -> listener.onProgress(total, now));
                    throttle(done, start);
                }
            }
            // The old file is removed first because renameTo may fail onto an existing file.
            if (target.exists()) {
                target.delete();
            }
            if (!part.renameTo(target)) {
                throw new IOException("Cannot move " + part + " to " + target);
            }
            info.totalBytes = done;
            info.costTime = System.currentTimeMillis() - start;
            controller.post(() -> listener.onFinished(request.filePath, info));
        } catch (Exception e) {
            part.delete();
            info.costTime = System.currentTimeMillis() - start;
            // The code is -2 for a cancel, an interrupted throttle or a socket timeout
            // (SocketTimeoutException is an InterruptedIOException), and -1 for everything else.
            int code = e instanceof InterruptedIOException ? -2 : -1;
            controller.post(() -> listener.onError(code, e, info));
        } finally {
            // Runs on success and on failure alike, so the id always leaves both the running and
            // the cancelled sets.
            controller.finish(taskId);
        }
    }

    private void throttle(long done, long start) throws InterruptedIOException {
        long limit = speedLimit;
        if (limit <= 0) {
            return;
        }
        // This is the time by which done bytes are allowed. At 100000 B/s, 500000 bytes are due
        // 5000 ms after start, so with 2000 ms elapsed the thread sleeps 3000 ms.
        long due = start + done * 1000 / limit - System.currentTimeMillis();
        if (due > 0) {
            try {
                Thread.sleep(due);
            } catch (InterruptedException e) {
                throw new InterruptedIOException("Download interrupted");
            }
        }
    }

    @Override
    public void update(int size, long speed) {
        // size is ignored; a value of zero or less lifts the limit.
        speedLimit = speed;
    }

    /**
     * Tells whether version extra of game mgId is installed: the callback gets whether its folder
     * holds files, the folder, and whether a folder is there but empty (a broken install to
     * remove).
     */
    @Override
    public void report(int size, long timestamp, String extra, ResultCallback callback) {
        // size picks the engine and timestamp the mgId; engine 1, game 42 and "1.0" give
        // sud/mgp/game/1/42/1.0.
        File dir = controller.gameDir(size, timestamp, extra);
        String[] files = dir.list();
        boolean installed = files != null && files.length > 0;
        callback.onResult(installed, dir.getAbsolutePath(), dir.isDirectory() && !installed);
    }

    /** "cancel" stops every running download of the runtime; other states are ignored. */
    @Override
    public void dispatch(int size, String status, Token token) {
        // Flags only the downloads running right now on this controller.
        if ("cancel".equals(status)) {
            controller.cancelAll();
        }
    }
}
