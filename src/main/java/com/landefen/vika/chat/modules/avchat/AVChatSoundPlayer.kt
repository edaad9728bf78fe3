/*
 * Plays the default ringtone in a loop on one MediaPlayer until stop is called. instance() returns
 * the single, lazily created player object.
 */
package com.landefen.vika.chat.modules.avchat

import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import com.landefen.vika.chat.init.AppHelper

/**
 * 通话铃声: 循环播放系统来电铃声，直到 stop
 */
class AVChatSoundPlayer private constructor() {

    enum class RingerTypeEnum {
        CONNECTING //来电/呼叫中
    }

    private var player: MediaPlayer? = null
    /**
     * This is applied only when play builds the next MediaPlayer, so setStreamType doesn't affect
     * a ringtone that is already sounding.
     */
    private var streamType = AudioManager.STREAM_RING

    fun setStreamType(streamType: Int) {
        this.streamType = streamType
    }

    fun play(type: RingerTypeEnum) {
        // Stopping first keeps at most one MediaPlayer alive. If there is no default ringtone, the
        // method returns with nothing playing.
        stop()
        val uri = when (type) {
            RingerTypeEnum.CONNECTING -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        } ?: return
        runCatching {
            player = MediaPlayer().apply {
                setAudioAttributes(AudioAttributes.Builder().setLegacyStreamType(streamType).build())
                setDataSource(AppHelper.mContext, uri)
                isLooping = true
                // prepareAsync returns at once, so playback starts later from this prepared
                // callback.
                setOnPreparedListener { it.start() }
                prepareAsync()
            }
        }.onFailure {
            stop()
        }
    }

    fun stop() {
        player?.let {
            // isPlaying can throw in some player states, so it is wrapped, and release still runs
            // either way.
            runCatching {
                if (it.isPlaying) it.stop()
            }
            it.release()
        }
        player = null
    }

    companion object {
        private val player by lazy { AVChatSoundPlayer() }

        fun instance(): AVChatSoundPlayer = player
    }
}
