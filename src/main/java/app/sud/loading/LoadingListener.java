/*
 * Supplies a GameLoader loading callback whose handlers all do nothing except onLoadingFinished,
 * which writes a completion line to the file log and the debug log. The constructor ignores its
 * context, and the progress and view accessors return fixed values, so an instance holds no state
 * beyond its public fields.
 */
package app.sud.loading;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import platform.mgp.fsm.app.game.loading.GameLoader;
import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.logger.SudLogger;

public class LoadingListener implements GameLoader.LoadingCallback {
    public final static String TAG = "SudMGP break";
    public Callback progressListener;
    public Bundle extras = new Bundle();
    public String loadingText = "";
    public interface Callback {
    }
    public LoadingListener(Context context) {
    }

    public void setProgress(int progress) {

    }

    public int getProgress() {
        // Always 0, whatever setProgress was given.
        return 0;
    }

    public View getLoadingView() {
        // Always null, so callers receive no loading view from this class.
        return null;
    }

    public void reset() {

    }
    @Override
    public void onReady() {

    }

    @Override
    public void onStageStart(GameState stage) {

    }

    @Override
    public void onProgress(GameState stage, long progress, long total) {

    }

    @Override
    public void onStageDone(GameState stage) {

    }

    @Override
    public void showTip(String tip) {

    }

    @Override
    public void onError(GameState stage, int errorCode, Throwable error) {

    }

    @Override
    public void setLoadingPics(String portraitPic, String landscapePic) {

    }

    @Override
    public void onGameInfo(GameInfo gameInfo) {

    }

    @Override
    public void onLoadingFinished() {
        // Logged under its own file-log tag as well as the debug tag.
        LogUtils.file("SudGameLoadingViewModel", "loading complete");
        SudLogger.d(TAG, "loading complete");

    }
}
