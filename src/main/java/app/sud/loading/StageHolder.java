/*
 * Base for the loader's stage callbacks. onStageDone and setLoadingText are final pass-throughs to
 * onStageFinished and showStageText, so subclasses implement only the three abstract methods.
 */
package app.sud.loading;

import platform.mgp.fsm.app.game.loading.GameLoader;

/**
 * What the stages report to their game loader: a stage done or failed, and the text to show
 * meanwhile.
 */
public abstract class StageHolder {
    public final GameLoader gameLoader;

    public StageHolder(GameLoader gameLoader) {
        this.gameLoader = gameLoader;
    }

    public abstract void onStageFinished(GameState stage);

    public abstract void onStageError(GameState stage, int errorCode, String errorMessage);

    public abstract void showStageText(String stageText);

    public final void onStageDone(GameState stage) {
        onStageFinished(stage);
    }

    public final void setLoadingText(String text) {
        showStageText(text);
    }

    /**
     * PackageStage reads the loader's callback through this on every progress event.
     */
    public GameLoader getGameLoader() {
        return gameLoader;
    }
}
