/*
 * Shows the room's game entry, either a text label or the chosen game's icon, from the shared
 * RoomManager.roomStateInfo. init, also reached through updateGame, hides the whole view when
 * games are off. Otherwise it branches on an event type string to refresh the entry and to open,
 * show or clear the web game view. That view belongs to the current LiveRoomFragment or
 * VoiceRoomFragment, found through RoomManager.getNowFragment. Tapping the label opens a game
 * selection dialog; tapping the icon either raises the floating game or, for the anchor with no
 * game URL, opens that dialog.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.model.RoomGameData
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomGameSelectDialog
import com.landefen.vika.chat.modules.room.fragments.LiveRoomFragment
import com.landefen.vika.chat.modules.room.fragments.VoiceRoomFragment
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomPlayGameViewBinding

class RoomPlayGameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var binding: RoomPlayGameViewBinding

    init {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        // Inflating with attachToRoot true puts the layout's children straight into this
        // ConstraintLayout, so the binding is ready before the listeners below are set.
        binding = RoomPlayGameViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.apply {
            name.setOnClickListener(this@RoomPlayGameView)
            image.setOnClickListener(this@RoomPlayGameView)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.name -> {
                // Only the label is animated here; clickGameImage animates the icon itself, and
                // only in the cases where it acts.
                OtherUtils.clickAnimation(binding.name)
                clickGame()
            }

            R.id.image -> clickGameImage()
        }
    }

    /**
     * A null dateType or "game_close" runs a full refresh, "game_start" refreshes only the game
     * view for non-owners, and "game_data" only redraws the entry; any other value just sets the
     * view's visibility.
     */
    fun init(dateType: String? = null) {
        val info = RoomManager.roomStateInfo ?: return
        if (!info.isShow_game) {
            visibility = GONE
        } else {
            visibility = VISIBLE
            // The anchor check compares the room state id with the logged-in uid as text, so id
            // "1001" and uid 1001 count as the anchor.
            val isAnchor = TextUtils.equals(info.id, MMKVUtils.getUid().toString())
            val data = info.game_data
            if (data != null) {
                when (dateType) {
                    null, "game_close" -> {
                        // When game_url is null or empty this clears isShowWebGame on the shared
                        // room state; the entry itself follows the room's own show_web_game.
                        closeGame(info.game_url)
                        updateGameData(data, isAnchor, info.isShow_web_game)
                        updateGameStatus(info.game_url)
                    }

                    // the owner started the game itself, only other users need the refresh
                    "game_start" -> {
                        if (!isAnchor) {
                            closeGame(info.game_url)
                            updateGameStatus(info.game_url)
                        }
                    }

                    "game_data" -> {
                        updateGameData(data, isAnchor, info.isShow_web_game)
                    }
                }
            } else {
                // With no game data the icon is hidden, and an already initialised web game view
                // is also closed, cleared and reported hidden.
                binding.image.visibility = GONE
                if (isGameInit()) {
                    closeGame()
                    getGameView()?.clear()
                    EventBusUtils.updateWebGameView(false)
                }
            }

        }
    }

    private fun closeGame(url: String? = null) {
        // Only a null or empty URL changes the shared state; a non-empty URL leaves isShowWebGame
        // as it was.
        if (url.isNullOrEmpty()) {
            RoomManager.roomStateInfo?.isShowWebGame = false
        }
    }


    private fun clickGameImage() {
        val info = RoomManager.roomStateInfo ?: return
        // While a game URL is set, any user's tap raises the floating game; without one, only the
        // anchor gets the selection dialog and other users' taps do nothing.
        if (!info.game_url.isNullOrEmpty()) {
            OtherUtils.clickAnimation(binding.image)
            EventBusUtils.clickWebGameFloating()
        } else if (RoomManager.isAnchor()) {
            OtherUtils.clickAnimation(binding.image)
            clickGame()
        }
    }

    private fun updateGameData(data: RoomGameData, isAnchor: Boolean, isShowWebGame: Boolean) {
        // Example: the anchor with the flag on and data.id 0 sees only the text label, a
        // non-anchor with id 0 sees nothing, and id 5 with an icon URL shows the loaded icon.
        if (isShowWebGame) {
            if (isAnchor && data.id == 0L) {
                binding.image.visibility = GONE
                binding.name.visibility = VISIBLE
                binding.name.text = "游戏"
            } else {
                binding.name.visibility = GONE
                if (data.id != 0L && !data.icon.isNullOrEmpty()) {
                    binding.image.visibility = VISIBLE
                    ImageUtil.loadImage(binding.image, data.icon, false)
                } else {
                    binding.image.visibility = GONE
                }
            }
        } else {
            binding.name.visibility = GONE
            binding.image.visibility = GONE
        }
    }


    fun clear() {
        updateGameStatus()
    }


    private fun updateGameStatus(url: String? = null) {
        // A null or empty URL tears down the game view only if it was initialised, so clearing
        // twice is harmless.
        if (url.isNullOrEmpty()) {
            if (isGameInit()) {
                getGameView()?.clear()
                EventBusUtils.updateWebGameView(false)
            }
        } else {
            val info = RoomManager.roomStateInfo ?: return
            // In a live room the floating flag wins: the view gets updateStatus(true) and the
            // event reports it hidden; if neither flag is set nothing changes. Other rooms always
            // init and show the view.
            if (RoomManager.isLiveRoom()) {
                if (info.isShowWebGameFloating) {
                    getGameView()?.updateStatus(true)
                    EventBusUtils.updateWebGameView(false)
                } else if (info.isShowWebGame) {
                    getGameView()?.init()
                    EventBusUtils.updateWebGameView(true)
                }
            } else {
                getGameView()?.init()
                EventBusUtils.updateWebGameView(true)
            }
        }
    }


    /**
     * This does nothing when the current fragment is neither a live nor a voice room, because
     * getGameView then returns null.
     */
    fun updateStatus(isHide: Boolean) {
        getGameView()?.updateStatus(isHide)
    }

    private fun isGameInit(): Boolean {
        var isInit = false
        // The result is whatever the callback set before getNowFragment returns, and false if no
        // live or voice fragment matched.
        RoomManager.getNowFragment {
            when (it) {
                is LiveRoomFragment -> {
                    isInit = it.isRoomWebGameViewInit()
                }

                is VoiceRoomFragment -> {
                    isInit = it.isRoomWebGameViewInit()
                }
            }
        }
        return isInit
    }

    private fun getGameView(): RoomWebGameView? {
        var roomWebGameView: RoomWebGameView? = null
        // This returns null for any other fragment type, so callers use safe calls.
        RoomManager.getNowFragment {
            when (it) {
                is LiveRoomFragment -> {
                    roomWebGameView = it.getRoomWebGameView()
                }

                is VoiceRoomFragment -> {
                    roomWebGameView = it.getRoomWebGameView()
                }

                else -> {}
            }
        }
        return roomWebGameView
    }


    private fun clickGame() {
        val fragmentActivity = context
        // The dialog opens only when the view's context is itself an AppCompatActivity; with a
        // wrapped context the tap shows nothing.
        if (fragmentActivity is AppCompatActivity) {
            RoomGameSelectDialog().show(
                fragmentActivity.supportFragmentManager, "RoomGameSelectDialog"
            )
        }
    }

    fun updateGame(dateType: String?) {
        init(dateType)
    }

}
