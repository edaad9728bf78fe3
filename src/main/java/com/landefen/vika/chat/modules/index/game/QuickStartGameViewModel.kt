/*
 * Owns at most one ISudFSTAPP. switchGame tears down the previous game before building a new
 * SudFstGame in a fresh FrameLayout, and destroyGame is the one path that stops the game and posts
 * null. Hosts register through updateActivity or updateView so a missing code can be requested
 * from them. onResume and onPause forward to playMG and pauseMG, and onDestroy also drops both
 * host references.
 */
package com.landefen.vika.chat.modules.index.game

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import app.sud.game.SudFstGame
import com.landefen.vika.chat.modules.chatroom.widget.RoomSudGameView
import tech.sud.mgp.core.ISudFSTAPP

/**
 * Runs one Sud game at a time for the game screen (IndexGameActivity) or the voice room's game
 * view (RoomSudGameView): switchGame replaces the running game and posts its view, null once it
 * is gone. A game without a start code first asks its host for a fresh one.
 */
class QuickStartGameViewModel {

    /** 游戏配置: the parts of the game's own UI the host hides. */
    class GameConfigModel {
        val ui = GameUi()

        class GameUi {
            val game_bg = GameUiItem()
            val game_table_image = GameUiItem()
        }

        class GameUiItem {
            var hide = false
        }
    }

    /**
     * Holds the running game's view after switchGame and null after destroyGame; it is set with
     * setValue, so these calls belong on the main thread.
     */
    val gameViewLiveData = MutableLiveData<View?>()

    var langCode = "en-US"

    private val gameConfigModel = GameConfigModel()
    private var gameApp: ISudFSTAPP? = null
    private var hostActivity: IndexGameActivity? = null
    private var hostView: RoomSudGameView? = null

    fun getGameConfigModel() = gameConfigModel

    fun updateActivity(activity: IndexGameActivity) {
        hostActivity = activity
    }

    fun updateView(view: RoomSudGameView) {
        hostView = view
    }

    fun switchGame(activity: Activity, code: String?, roomId: String?, gameId: Long, appId: String?, appKey: String?) {
        destroyGame()
        if (code.isNullOrEmpty()) {
            // 无code时向宿主重新获取
            val retry: (String?) -> Unit = { newCode ->
                if (!newCode.isNullOrEmpty()) switchGame(activity, newCode, roomId, gameId, appId, appKey)
            }
            // hostView is asked only when hostActivity is null. The retry calls switchGame again
            // only with a non-empty code, so an empty answer ends the cycle.
            hostActivity?.initErrorCode(gameId, retry) ?: hostView?.initErrorCode(gameId, retry)
            return
        }
        val container = FrameLayout(activity)
        val app = SudFstGame(activity, appId, container) { "" }
        gameApp = app
        // The code is handed over before startMG and playMG.
        app.updateCode(code, null)
        app.startMG()
        app.playMG()
        // The game's own view is published when it has one; otherwise the empty container is
        // published.
        gameViewLiveData.value = app.gameView ?: container
    }

    fun onResume() {
        gameApp?.playMG()
    }

    fun onPause() {
        gameApp?.pauseMG()
    }

    fun onDestroy() {
        destroyGame()
        hostActivity = null
        hostView = null
    }

    private fun destroyGame() {
        // gameApp is cleared before stopMG and destroyMG, so a second call returns at once;
        // switchGame and onDestroy can both call it without stopping a game twice.
        val app = gameApp ?: return
        gameApp = null
        app.stopMG()
        app.destroyMG()
        gameViewLiveData.value = null
    }
}
