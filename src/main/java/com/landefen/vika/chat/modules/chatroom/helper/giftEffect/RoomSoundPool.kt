/*
 * Plays url-keyed sounds through one shared SoundPool, created on first use with up to 13
 * simultaneous streams, and keeps per url the loaded sample id and last stream id so later calls
 * replay without reloading. A first call registers a load-complete listener, then loads a raw
 * resource or a file downloaded through the BaseActivity download view model, and the listener
 * records the ids and starts playback. stopAll releases the pool and clears every map, and the
 * next startSound builds a new pool.
 */
package com.landefen.vika.chat.modules.chatroom.helper.giftEffect

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewModelScope
import com.landefen.utils.FileUtils
import com.landefen.utils.download.DownloadStatus
import com.landefen.vika.chat.base.BaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object RoomSoundPool {
    private var soundPool: SoundPool? = null
    /**
     * Url to sample id, set only when a load completes with status 0.
     */
    private val soundIdMusic: HashMap<String, Int> = HashMap()
    /**
     * Url to the stream id of the latest play that returned nonzero; stopping a sound does not
     * remove its entry.
     */
    private val streamMusic: HashMap<String, Int> = HashMap()
    /**
     * Network urls loaded with loop -1: set to -1 after download, then replaced by the sample id
     * once loading completes.
     */
    private val urlMusic: HashMap<String, Int> = HashMap()

    /**
     * @param url      地址
     * @param loop     重复次数，-1=一直循环
     * @param resId    如果来自本地 需要给本地地址id,否则是网络音乐
     * @param volume   左右声道的音量
     * @param l        加载完成监听
     */
    @JvmOverloads
    fun startSound(context: Context?, url: String, loop: Int, resId: Int = 0, volume: Float = 0.6f, l: (() -> Unit)? = null) {
        if (soundPool == null) {
            soundPool = SoundPool(13, AudioManager.STREAM_MUSIC, 0)
        }
        // Replay needs both a sample id and an earlier stream id; a url whose first play returned
        // 0 falls through and loads again.
        if (soundIdMusic.containsKey(url) && soundIdMusic[url] != null) {
            if (streamMusic.containsKey(url) && streamMusic[url] != null) {
                val soundId = soundIdMusic[url]
                var i = 0
                if (soundId != null) {
                    if (soundPool != null) i = soundPool!!.play(soundId, volume, volume, soundId, loop, 1f);
                    if (i != 0) {
                        streamMusic[url] = i
                    }
                }
                return
            }
        }
        // Setting the listener replaces the one from any earlier call, and it uses this call's
        // url, loop, volume and l.
        soundPool?.setOnLoadCompleteListener { _, sampleId, status ->
            runCatching {
                if (status == 0) {
                    soundIdMusic[url] = sampleId

                    l?.invoke()

                    val i = if (soundPool != null) soundPool!!.play(sampleId, volume, volume, sampleId, loop, 1f) else 0

                    if (i != 0) {
                        streamMusic[url] = i
                        if (urlMusic.containsKey(url)) {
                            urlMusic[url] = sampleId
                        }

                    }
                }
            }
        }

        // A nonzero resId loads a local resource, skipped if the activity is finishing; otherwise
        // only a BaseActivity context downloads, and any other context loads nothing.
        if (resId != 0) {
            if (context is AppCompatActivity) {
                if (!context.isFinishing)
                    soundPool?.load(context, resId, 1);
            } else {
                context?.let { soundPool?.load(it, resId, 1) };
            }
        } else {
            if (context is BaseActivity) {
                context.downLoadFileViewModel.downLoadFile(url, url, FileUtils.getAudioCacheDir(), false) {
                    when(it) {
                        is DownloadStatus.Done -> {
                            soundPool?.load(it.file.absolutePath, 1);
                            if (loop == -1) {
                                urlMusic[url] = -1;
                            }
                        }
                        is DownloadStatus.Error -> {
                            //下载错误 延迟后重试
                            context.downLoadFileViewModel.viewModelScope.launch {
                                delay(100L)
                                // Same arguments again, so each further download error schedules
                                // another retry 100 ms later.
                                startSound(context, url, loop, resId, volume, l);
                            }
                        }
                        else -> {

                        }
                    }
                }
            }
        }
    }

    fun stopSound(url: String) {
        var i: Int? = null
        // The map value is stored in i so stop gets only a present, nonzero stream id.
        if (streamMusic.containsKey(url) && streamMusic[url].also { i = it } != null && i != 0) {
            soundPool?.stop(i!!)
        }
    }

    fun stopUrlLoopMusic() {
        //停止循环播放的网络音乐
        for (key in urlMusic.keys) {
            if (!TextUtils.isEmpty(key)) {
                val removeUrl = urlMusic[key]
                // Stops urls whose value is no longer -1, meaning their sample finished loading;
                // urls still at -1 are dropped by the clear below without a stop call.
                if (removeUrl == null || removeUrl != -1) {
                    stopSound(key)
                }
            }
        }
        urlMusic.clear()
    }

    fun stopAll() {
        runCatching {
            soundPool?.release()
            soundIdMusic.clear()
            streamMusic.clear()
            urlMusic.clear()
            soundPool = null
        }
    }
}
