package platform.mgp.fsm.app.game.config;

/**
 * Build switches of the game runtime.
 */
public class GameFlags {
    /** Debug builds show the FPS counter and the JS console. */
    public static boolean debug = false;
}
