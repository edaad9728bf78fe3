package platform.mgp.fsm.app.game.proxy;

import android.app.Activity;
import android.widget.FrameLayout;

import platform.mgp.fsm.app.game.loading.GameLoader;
import platform.mgp.fsm.app.game.state.DynamicConfigState;
import platform.mgp.fsm.app.game.state.GameHostContext;
import tech.sud.logger.LogUtils;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.logger.SudLogger;

/**
 * What the host keeps of one game while it loads and runs: where it shows, for whom, its info and
 * configuration, and the engine's game once the loader has made it.
 */
public class ProxyFstApp {
    public static final String TAG = "SudMGP ProxyFstApp";

    /** A game loader host that hands out its proxy. */
    public interface ProxyFstAppHost extends GameLoader.Host {
        ProxyFstApp getProxy();
    }

    public static class SdkConfig {
        public String authorizationSecret;
    }

    public final Activity context;
    public final String userId;
    public final FrameLayout gameContainer;
    public final GameHostContext stateHandler = new DynamicConfigState();
    public final SdkConfig sdkConfig = new SdkConfig();
    public GameInfo gameInfo;
    public ISudFSTAPP fstApp;
    public boolean destroyed;
    public boolean gameStarted;

    public ProxyFstApp(Activity context, String userId, FrameLayout gameContainer) {
        this.context = context;
        this.userId = userId;
        this.gameContainer = gameContainer;
    }

    /** Marks the game as started. */
    public void afterStartGame() {
        LogUtils.file("ProxySudFSTAPPImpl", "afterStartGame");
        SudLogger.d(TAG, "afterStartGame");
        gameStarted = true;
    }
}
