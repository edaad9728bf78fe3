package tech.sud.mgp.core;

import android.view.View;

import java.nio.ByteBuffer;

/**
 * Stand-in for the Sud game SDK's ISudFSTAPP (tech.sud.mgp.core): the handle of one running game.
 */
public interface ISudFSTAPP {
    View getGameView();

    void startMG();

    void reloadMG();

    void playMG();

    void pauseMG();

    void stopMG();

    boolean destroyMG();

    void updateCode(String code, ISudListenerNotifyStateChange listener);

    void notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener);

    String getPlayerState(String userId, String state);

    String getGameState(String state);

    void pushAudio(ByteBuffer buffer, int length);
}
