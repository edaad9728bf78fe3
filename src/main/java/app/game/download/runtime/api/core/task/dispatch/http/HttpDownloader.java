/*
 * Adds no behaviour to FileDownloader; instances built on the same LocalController share its task
 * ids and cancel flags.
 */
package app.game.download.runtime.api.core.task.dispatch.http;

import android.content.Context;

import app.game.download.runtime.api.core.control.LocalController;
import app.game.download.runtime.api.core.task.dispatch.file.FileDownloader;

/**
 * Package downloads of engine 5. They are fetched and stored the same way as those of engine 1.
 */
public class HttpDownloader extends FileDownloader {

    public HttpDownloader(Context context, LocalController controller) {
        super(context, controller);
    }
}
