/*
 * Holds one process-wide runtime that owns a task downloader and a remote loader, both built
 * around a single LocalController. init must run before getInstance, which otherwise throws
 * IllegalStateException.
 */
package app.download.runtime.api.core;

import android.content.Context;
import app.game.download.runtime.api.core.control.LocalController;
import app.game.download.runtime.api.core.loader.CoreInstaller;
import app.game.download.runtime.api.core.loader.remote.RemoteLoader;
import app.game.download.runtime.api.core.task.TaskDownloader;
import app.game.download.runtime.api.core.task.impl.DefaultTaskDownloader;

// 运行时环境
public class GameRuntime {

    public static GameRuntime instance;

    public final DefaultTaskDownloader downloader;

    public final RemoteLoader loader;

    public GameRuntime(Context context) {
        // Both components receive this one controller object rather than separate ones.
        LocalController controller = new LocalController(context);
        this.downloader = new DefaultTaskDownloader(context, controller);
        this.loader = new RemoteLoader(context, controller);
    }

    /**
     * Creates the instance only on the first call; later calls keep the objects built from the
     * first context even when given another context.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new GameRuntime(context);
        }
    }

    public static GameRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SudGameRuntime hasn't been initialized");
        }
        return instance;
    }

    public CoreInstaller getLoader() {
        return loader;
    }

    public TaskDownloader getDownloader() {
        return downloader;
    }
}
