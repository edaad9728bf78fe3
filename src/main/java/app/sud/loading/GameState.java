/*
 * PackageStage reports LoadPackage to StageHolder and to the loading callback with these keys.
 */
package app.sud.loading;

/**
 * The loading stages, in the order they run.
 */
public enum GameState {
    GetMGInfo,
    LoadCore,
    LoadPackage
}
