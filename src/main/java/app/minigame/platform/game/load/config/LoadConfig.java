package app.minigame.platform.game.load.config;

/**
 * Loading switches.
 */
public class LoadConfig {
    /** A game whose install check asks for removal is loaded again instead of being used. */
    public static boolean REINSTALL_ENABLED = true;
}
