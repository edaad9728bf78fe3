/*
 * Adds a two-callback listener to the platform CoreInstaller; RemoteLoader's load still takes the
 * platform's four-callback listener.
 */
package app.game.download.runtime.api.core.loader;

/**
 * The core installer as the game runtime hands it out. Its own download listener is the short form
 * that hears only progress and completion.
 */
public interface CoreInstaller extends app.minigame.platform.game.load.runtime.core.CoreInstaller {

    interface CoreDownloadListener {
        void onComplete();

        void onProgress(long current, long total);
    }
}
