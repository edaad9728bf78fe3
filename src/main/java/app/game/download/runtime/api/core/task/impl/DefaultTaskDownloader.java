/*
 * Routes each TaskDownloader call by its size code to one of two downloaders built in the
 * constructor: code 1 goes to FileDownloader, code 5 to HttpDownloader, and any other code makes
 * no call. download returns the chosen downloader's task id, or zero when no branch matches.
 */
package app.game.download.runtime.api.core.task.impl;

import android.content.Context;
import app.download.core.model.PackageRequest;
import app.game.download.runtime.api.core.control.LocalController;
import app.game.download.runtime.api.core.task.TaskDownloader;
import app.game.download.runtime.api.core.task.dispatch.file.FileDownloader;
import app.game.download.runtime.api.core.task.dispatch.http.HttpDownloader;

public class DefaultTaskDownloader implements TaskDownloader {

    public final FileDownloader fileDownloader;
    public final HttpDownloader httpDownloader;


    public DefaultTaskDownloader(Context context, LocalController localController) {
        this.fileDownloader = new FileDownloader(context, localController);
        this.httpDownloader = new HttpDownloader(context, localController);
    }

    @Override
    public long download(PackageRequest request, Listener listener) {
        // Stays zero when size is neither 1 nor 5; for example size 3 reaches no branch and 0 is
        // returned.
        long id = 0;
        int size = request.size;
        if (1 == size) {
            id = fileDownloader.download(request, listener);
        } else if (5 == size) {
            id = httpDownloader.download(request, listener);
        }
        return id;
    }


    @Override
    public void update(int size, long speed) {
        if (1 == size) {
            // The size that chose the branch is also forwarded unchanged, so each downloader only
            // ever sees 1 or 5 respectively.
            fileDownloader.update(size, speed);
        } else if (5 == size) {
            httpDownloader.update(size, speed);
        }
    }

    @Override
    public void report(int size, long timestamp, String extra, ResultCallback callback) {
        // With an unmatched size the callback is never invoked, so a caller waiting on it gets no
        // result.
        if (1 == size) {
            fileDownloader.report(size, timestamp, extra, callback);
        } else if (5 == size) {
            httpDownloader.report(size, timestamp, extra, callback);
        }
    }

    @Override
    public void dispatch(int size, String status, Token token) {
        if (1 == size) {
            fileDownloader.dispatch(size, status, token);
        } else if (5 == size) {
            httpDownloader.dispatch(size, status, token);
        }
    }
}
