package platform.mgp.fsm.app.game.state;

/**
 * The host side of a running game: it answers the game's custom commands.
 */
public interface GameHostContext {
    String onCustomCommand(String command);
}
