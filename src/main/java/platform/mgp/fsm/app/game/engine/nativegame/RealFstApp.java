package platform.mgp.fsm.app.game.engine.nativegame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.nio.ByteBuffer;

import platform.mgp.fsm.app.game.state.GameHostContext;
import platform.mgp.player.PageHost;
import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.runtime.player.IdSupplierImpl;

/**
 * A game of engine 1, run by the native player in its own page inside the container. The game
 * loader starts it; destroying it takes the page out and marks it released.
 */
public class RealFstApp implements ISudFSTAPP {
    public static final String TAG = "SudMGP RealFstApp";

    /** Answers the game's custom command through the host. */
    public static class CustomCommandHandler implements IdSupplierImpl.Handler {
        public final GameHostContext stateHandler;

        public CustomCommandHandler(GameHostContext stateHandler) {
            this.stateHandler = stateHandler;
        }

        @Override
        public String call(String args) {
            return stateHandler.onCustomCommand(args);
        }
    }

    public final Activity context;
    public final String userId;
    public final FrameLayout container;
    public final GameHostContext stateHandler;
    public final PageHost.Listener gameListener = new PageHost.Listener() {
    };
    public PageHost game;
    public boolean released;

    public RealFstApp(Activity context, String userId, FrameLayout container, GameHostContext stateHandler) {
        this.context = context;
        this.userId = userId;
        this.container = container;
        this.stateHandler = stateHandler;
    }

    @Override
    public View getGameView() {
        return game == null ? null : game.rootView;
    }

    @Override
    public void startMG() {
    }

    @Override
    public void reloadMG() {
    }

    @Override
    public void playMG() {
    }

    @Override
    public void pauseMG() {
    }

    @Override
    public void stopMG() {
    }

    @Override
    public boolean destroyMG() {
        if (released) {
            return false;
        }
        released = true;
        if (game != null) {
            container.removeView(game.rootView);
        }
        return true;
    }

    @Override
    public void updateCode(String code, ISudListenerNotifyStateChange listener) {
    }

    @Override
    public void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
    }

    @Override
    public String getPlayerState(String userId, String state) {
        return null;
    }

    @Override
    public String getGameState(String state) {
        return null;
    }

    @Override
    public void pushAudio(ByteBuffer buffer, int length) {
    }
}
