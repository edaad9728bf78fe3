/*
 * Implements the ISudFSTAPP game interface with inert methods. The constructor keeps none of its
 * arguments. The lifecycle calls from startMG through stopMG, and the code, state and audio calls,
 * return without effect. The queries return null or false.
 */
package app.sud.game;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.nio.ByteBuffer;

import platform.mgp.fsm.app.game.state.GameHostContext;
import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.core.ISudListenerNotifyStateChange;
import tech.sud.mgp.logger.SudLogger;

public class SudFstGame implements ISudFSTAPP {
    public static final String TAG = "SudMGP do";

    public SudFstGame(Activity activity, String appId, FrameLayout bodyFL, GameHostContext gameData) {
    }

    @Override
    public View getGameView() {
        // Logs at debug level under TAG and returns null, so no game view is supplied to attach to
        // a layout.
        SudLogger.d(TAG, "Unity runtime");
        return null;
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
        // Returns false whatever state the game is in.
        return false;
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
    public void pushAudio(ByteBuffer byteBuffer, int length) {

    }
}
