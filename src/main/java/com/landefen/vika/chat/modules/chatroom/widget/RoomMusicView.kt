/*
 * Shows a lyrics panel and a music button for room background music, driven by EventBus map
 * messages. On construction it inflates the layout, widens the lyrics view and registers with
 * EventBus. It also records whether the room was a voice room and whether a video was playing.
 * Later messages are dropped if the room no longer matches that record. Each message type toggles
 * visibility, pauses or resumes the lyrics, reloads lyrics from a file, or seeks them to a play
 * time.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.landefen.utils.EventBusUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.config.AssetUrl
import com.landefen.vika.R
import com.landefen.vika.chat.modules.music.RoomMusicManager
import com.landefen.vika.chat.modules.music.dialog.RoomMusicDialog
import com.landefen.vika.chat.modules.music.lrc.LyricsReader
import com.landefen.vika.chat.modules.room.Helper.RoomRankPkHelper
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomMusicViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * 音乐播放时的歌词View
 */
class RoomMusicView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private lateinit var binding: RoomMusicViewBinding
    /**
     * Set once in initLayout from is_live != 1, and stays false if no room state exists.
     */
    private var isVoiceRoom = false
    private var isVoiceVideo = false

    private fun initLayout(context: Context) {
        // Registration comes before the room-info early return, so the view receives events even
        // without room state; the isRegistered check prevents registering twice.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val inflater = LayoutInflater.from(context)
        binding = RoomMusicViewBinding.inflate(inflater, this, true)
        val lp = binding.lyrics.layoutParams
        // Lyrics width is screen width minus 60 dp, e.g. a 1080 px screen at density 3 gives 1080
        // - 180 = 900 px.
        lp.width = OtherUtils.getScreenWidth(context) - OtherUtils.dpToPx(60)
        binding.lyrics.layoutParams = lp
        binding.apply {
            musicSpread.setOnClickListener(this@RoomMusicView)
            music.setOnClickListener(this@RoomMusicView)
        }

        val roomInfo = RoomManager.getRoomStateInfo() ?: return
        isVoiceRoom = roomInfo.is_live != 1
        isVoiceVideo = roomInfo.playVideoByUid != 0L
        // If lyrics are already loaded and music is playing when the view is built, a start event
        // is posted so this already registered view shows itself.
        if (RoomMusicManager.urlWords != null && RoomMusicManager.nowStatus == RoomMusicManager.MusicStatus.Start) {
            EventBusUtils.startMusicView()
        }
    }

    fun initLyricsView(filePath: String?) {
        initLoadLyricsView(filePath)
        // In PK mode a close event is posted first; the start event that may follow calls
        // setVisible, which keeps the view hidden in PK mode.
        if (RoomRankPkHelper.isPkMode()) EventBusUtils.closeMusicView()
        if (RoomMusicManager.nowStatus == RoomMusicManager.MusicStatus.Start) EventBusUtils.startMusicView()
    }

    /**
     * Clears the lyrics view and sets status 1 before loading; a null or empty path leaves it with
     * no reader.
     */
    private fun initLoadLyricsView(filePath: String?) {
        binding.lyrics.initLrcData()
        binding.lyrics.setLrcStatus(1)
        val lyricsReader = LyricsReader()
        if (TextUtils.isEmpty(filePath)) binding.lyrics.setLyricsReader(null)
        else {
            (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
                runCatching {
                    lyricsReader.loadLrc(File(filePath!!))
                    binding.lyrics.setLyricsReader(lyricsReader)
                    // start from the beginning once parsed, unless already playing
                    if (binding.lyrics.lrcStatus == 4) if (binding.lyrics.lrcPlayerStatus != 1) binding.lyrics.play(0)
                }
            }
        }
    }

    private fun updateMusicTime(time: Long) {
        binding.lyrics.play(time)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The anchor opens the music dialog, guarded against fast double clicks, while other
            // users switch the shown lyrics words.
            R.id.music, R.id.music_spread -> if (RoomManager.isAnchor()) {
                if (OtherUtils.isFastDoubleClick()) return
                (context as? AppCompatActivity)?.let {
                    val dialog = RoomMusicDialog()
                    dialog.show(it.supportFragmentManager, "RoomMusicDialog")
                }
            } else RoomMusicManager.changeMusicWord()
        }
    }

    /**
     * 背景音乐相关
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(map: Any?) {
        // Receives every event type posted on the default bus; only HashMaps with a String "type"
        // are acted on, and a return inside runCatching exits the whole handler.
        if (map == null) return
        runCatching {
            val roomInfo = RoomManager.getRoomStateInfo() ?: return
            // Drops events when the room type changed since creation: a voice-room view ignores
            // them once the room is live, and the reverse.
            if (isVoiceRoom && RoomManager.isLiveRoom()) return
            if (!isVoiceRoom && RoomManager.isVoiceRoom()) return
            if (isVoiceVideo && roomInfo.playVideoByUid == 0L) return
            if (map is HashMap<*, *>) when (map["type"] as? String) {
                "start_music_view" -> {
                    setVisible()
                    changeMusicStatus()
                }
                "open_music_view" -> setVisible()
                "pause_music_view" -> {
                    binding.lyrics.pause()
                    resetMusicStatus()
                    if (visibility != GONE) visibility = GONE
                }
                "close_music_view" -> if (visibility != GONE) visibility = GONE
                "destroy_music_view" -> {
                    resetMusicStatus()
                    initLoadLyricsView(null)
                    if (visibility != GONE) visibility = GONE
                }
                "resume_music_view" -> {
                    binding.lyrics.resume()
                    changeMusicStatus()
                    setVisible()
                }
                "stop_music_view" -> {
                    resetMusicStatus()
                    initLoadLyricsView(null)
                }
                "update_room_music_time" -> updateMusicTime(map["time"] as Long)
                "change_music_words" -> initLoadLyricsView(map["path"] as? String)
            }
        }
    }

    private fun setVisible() {
        // Shows the view unless PK mode is on, in which case it is hidden.
        val isPkMode = RoomRankPkHelper.isPkMode()//在PK模式不展示音乐模块
        if (visibility != VISIBLE && !isPkMode) visibility = VISIBLE
        else if (visibility != GONE && isPkMode) visibility = GONE
    }

    private fun resetMusicStatus() {
        if (!this::binding.isInitialized) return
        // Hides the animated icon, releasing its drawable, and shows the static music icon;
        // changeMusicStatus below does the reverse.
        if (binding.musicSpread.visibility != GONE) {
            binding.musicSpread.setImageDrawable(null)
            binding.musicSpread.visibility = GONE
        }
        if (binding.music.visibility != VISIBLE) binding.music.visibility = VISIBLE
    }

    private fun changeMusicStatus() {
        if (!this::binding.isInitialized) return
        if (binding.musicSpread.visibility != VISIBLE) {
            binding.musicSpread.visibility = VISIBLE
            // A local drawable is set first, then the animated webp from the asset URL replaces
            // it.
            binding.musicSpread.setImageResource(R.drawable.music_spread)
            ImageUtil.setWebp(binding.musicSpread, AssetUrl.musicSpread())
        }
        if (binding.music.visibility != GONE) binding.music.visibility = GONE
    }

    override fun onDetachedFromWindow() {
        // Unregisters before detaching so no further events touch a detached view, then clears the
        // lyrics without starting a load.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
        initLoadLyricsView(null)
    }

    /**
     * The init block sits after the property initializers, so isVoiceRoom and isVoiceVideo are not
     * reset to false after initLayout sets them.
     */
    init {
        initLayout(context)
    }
}
