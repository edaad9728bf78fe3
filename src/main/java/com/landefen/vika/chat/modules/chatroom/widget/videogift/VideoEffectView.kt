/*
 * Plays a video file as an animated effect on a GL texture view, sizes the view to the video's
 * shape and reports playback progress to one callback per playback. A play request stores the
 * callback, loads the file into the shared media player and reads its size from metadata. Playback
 * starts once both a data source and the renderer's surface exist, whichever arrives second.
 * Completion, error, size mismatch and stop each clear the callback before calling it, so a
 * playback sees at most one of these end states. Every such exit goes through the reset routine,
 * which returns the player to an idle state for the next file.
 */
package com.landefen.vika.chat.modules.chatroom.widget.videogift

import android.app.Activity
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import com.landefen.utils.OtherUtils
import com.landefen.vika.R

class VideoEffectView : SimpleGLTextureView {
    companion object {
        const val CENTER_INSIDE = 0
        const val CENTER_CROP = 1
        const val FIX_XY = 2

        /**
         * Aspect ratio used before any video metadata has been read.
         */
        private const val VIEW_ASPECT_RATIO = 1.3333334f
    }

    enum class PlayState {
        PREPARING,
        PLAYING,
        PLAY_COMPLETION,
        PLAY_ERROR_UNKNOWN,
        PLAY_ERROR_OVER_SIZED,
        STOP_PLAY,
    }

    private val renderer = VideoEffectRenderer()
    private val mediaPlayer = MediaPlayer()
    private var surface: Surface? = null
    /**
     * Set only after metadata is read and cleared by every reset. The prepared and surface
     * callbacks check it so they don't start a player that was reset meanwhile.
     */
    private var dataSourceAlreadySet = false
    /**
     * Width over height using half the encoded frame width, as computed when the data source is
     * set.
     */
    private var videoAspectRatio = VIEW_ASPECT_RATIO

    private var videoWidth = 0
    private var videoHeight = 0

    /**
     * Set only when suspend() paused a playing video, so resume() restarts only what it paused.
     */
    private var canResumeMediaPlayer = false
    private var scaleType: Int = CENTER_INSIDE
    private var mute = false
    private var looping = false

    /**
     * No-op callback swapped in after an end state, so later player events reach no stale
     * callback.
     */
    private val defaultPlayStateChangedListener: (PlayState) -> Unit = {}
    private var playStateChangedListener: (PlayState) -> Unit = defaultPlayStateChangedListener

    private var mStatusBarHeight: Int = 0
    interface onCompleteListener {
        fun onPlaying()
        fun onComplete()
        fun onError()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributes: AttributeSet?) : super(
        context,
        attributes
    ) {
        if (attributes != null) {
            val a = context.obtainStyledAttributes(attributes, R.styleable.VideoEffectView)
            // Index 0 of the styleable array is read as the scale type, defaulting to
            // CENTER_INSIDE.
            setScaleType(a.getInt(0, CENTER_INSIDE))
            a.recycle()
        }
        mediaPlayer.setAudioAttributes(AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build())
        setMute(mute)

        // When looping, the finished video restarts in place. Otherwise the player is reset and
        // the callback is cleared before PLAY_COMPLETION is sent.
        mediaPlayer.setOnCompletionListener {
            if (looping) {
                mediaPlayer.start()
            } else {
                resetMediaPlayer()
                val playStateChanged = this.playStateChangedListener
                this.playStateChangedListener = defaultPlayStateChangedListener
                playStateChanged(PlayState.PLAY_COMPLETION)
            }
        }

        mediaPlayer.setOnErrorListener { _, _, _ ->
            resetMediaPlayer()
            val playStateChanged = this.playStateChangedListener
            this.playStateChangedListener = defaultPlayStateChangedListener
            playStateChanged(PlayState.PLAY_ERROR_UNKNOWN)
            // Returning true marks the error handled, so the media player does not also call the
            // completion listener.
            true
        }

        mediaPlayer.setOnInfoListener { mp, what, extra ->
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                // This can fire more than once per playback, and it leaves the callback in place.
                playStateChangedListener(PlayState.PLAYING)
            }
            false
        }

        mediaPlayer.setOnPreparedListener {
            // If a reset happened during async preparation, the prepared player is reset instead
            // of started.
            if (dataSourceAlreadySet) {
                it.setSurface(surface)
                it.start()
            } else {
                resetMediaPlayer()
            }
        }

        mediaPlayer.setOnVideoSizeChangedListener { mp, width, height ->
            if (mp.isPlaying && (videoWidth != width / 2 || videoHeight != height)) {
                resetMediaPlayer()
                val playStateChanged = this.playStateChangedListener
                this.playStateChangedListener = defaultPlayStateChangedListener
                playStateChanged(PlayState.PLAY_ERROR_OVER_SIZED)
            }
        }

        renderer.setOnSurfacePreparedListener {
            if (isAttachedToWindow) {
                surface = it
                // A play request made before the surface existed only loaded the source, so it
                // starts here.
                if (dataSourceAlreadySet) {
                    startPlay()
                }
            } else { // unexpected situation
                resetMediaPlayer()
            }
        }
        setRenderer(renderer)
        isOpaque = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetMediaPlayer()
        // Dropping the surface makes the next play request wait for the renderer's surface
        // callback.
        surface = null
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)

        val needBlackLayout = OtherUtils.needBlackLayout(context!!)
        var needCheckStatusBarHeight = false
        if (!needBlackLayout) {
            if (context is Activity) {
                if (OtherUtils.hasNotchScreen((context as Activity)!!)) {
                    needCheckStatusBarHeight = true
                } else if (width > 0){
                    // This uses integer division. For example, 2340/1080 gives 2 and passes, while
                    // 2000/1080 gives 1 and does not.
                    if (height / width >= 1.97f) {
                        needCheckStatusBarHeight = true
                    }
                }
            } else {
                needCheckStatusBarHeight = true
            }
        }
        if (needCheckStatusBarHeight) {
            if (mStatusBarHeight == 0) {
                mStatusBarHeight = OtherUtils.getStatusBarHeight(context!!)
            }
            // The status bar height is read once, cached, and then subtracted from the available
            // height.
            height -= mStatusBarHeight
        }

        val viewAspectRatio = (width.toDouble() / height)
        if (scaleType == CENTER_INSIDE) {
            // This shrinks one side to fit. For example, a 1080x1920 view (ratio 0.5625) with a
            // video ratio of 0.667 keeps width 1080 and sets height to 1620.
            if (viewAspectRatio > videoAspectRatio) {
                width = (height * videoAspectRatio).toInt()
            } else if (viewAspectRatio < videoAspectRatio) {
                height = (width / videoAspectRatio).toInt()
            }
        } else if (scaleType == CENTER_CROP) {
            // Once the video size is known, cropping is left to the renderer and the view keeps
            // the incoming specs.
            if (videoWidth > 0 && videoHeight > 0) {
                renderer.updateRadio(videoWidth, videoHeight, width, height)
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                return
            } else {
                // This grows one side to cover. For example, a 1080x1920 view with the default
                // ratio 1.333 gets width 2560.
                if (viewAspectRatio > videoAspectRatio) {
                    height = (width / videoAspectRatio).toInt()
                } else if (viewAspectRatio < videoAspectRatio) {
                    width = (height * videoAspectRatio).toInt()
                }
            }
        }
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, widthMode),
            MeasureSpec.makeMeasureSpec(height, heightMode)
        )
    }

    /**
     * Pause failures are ignored so the GL view still suspends.
     */
    override fun suspend() {
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
                canResumeMediaPlayer = true
            }
        } catch (ignored: Throwable) {
        }
        super.suspend()
    }

    override fun resume() {
        super.resume()
        try {
            if (canResumeMediaPlayer) {
                mediaPlayer.start()
            }
        } catch (ignored: Throwable) {
        }
        canResumeMediaPlayer = false
    }

    fun setScaleType(scaleType: Int) {
        this.scaleType = scaleType
    }

    /**
     * An oversized video is reported as completion. PREPARING and STOP_PLAY are not forwarded.
     */
    fun play(path: String, listener : onCompleteListener) {
        playVideoEffect(path, false) {
            when (it) {
                PlayState.PLAY_COMPLETION, PlayState.PLAY_ERROR_OVER_SIZED -> {
                    listener.onComplete()
                }
                PlayState.PLAYING -> listener.onPlaying()
                PlayState.PLAY_ERROR_UNKNOWN -> listener.onError()
                else -> {

                }
            }
        }

    }

    fun playVideoEffect(
        path: String,
        looping: Boolean,
        playStateChangedListener: (PlayState) -> Unit
    ) {
        // This stops first, so the previous callback receives STOP_PLAY before the new one is
        // stored.
        stop()
        this.playStateChangedListener = playStateChangedListener
        this.looping = looping
        try {
            mediaPlayer.setDataSource(path)
            val mediaMetadataRetriever = MediaMetadataRetriever()
            try {
                mediaMetadataRetriever.setDataSource(path)
                onDataSourceSet(mediaMetadataRetriever)
            } finally {
                mediaMetadataRetriever.release()
            }
        } catch (t: Throwable) {
            resetMediaPlayer()
            playStateChangedListener(PlayState.PLAY_ERROR_UNKNOWN)
            return
        }
        if (surface != null) {
            startPlay()
        }
    }

    fun stop() {
        resetMediaPlayer()
        val playStateChanged = this.playStateChangedListener
        this.playStateChangedListener = defaultPlayStateChangedListener
        playStateChanged(PlayState.STOP_PLAY)
    }

    fun setMute(mute: Boolean, percent: Int = 100) {
        this.mute = mute
        val volume = if (mute) {
            0f
        } else {
            // Full volume is scaled down. For example, percent 100 gives 0.2 and 50 gives 0.1.
            percent.toFloat()*0.2f*0.01f
        }
        mediaPlayer.setVolume(volume, volume)

    }

    private fun onDataSourceSet(mediaMetadataRetriever: MediaMetadataRetriever) {
        val videoWidth = Integer.parseInt(
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!
        )
        val videoHeight = Integer.parseInt(
            mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!
        )
        if (videoWidth > 0 && videoHeight > 0) {
            videoAspectRatio = (videoWidth.toFloat() / 2) / videoHeight
        }
        this.videoWidth = videoWidth / 2
        this.videoHeight = videoHeight
        dataSourceAlreadySet = true
        // Relayout makes onMeasure apply the new aspect ratio and video size.
        requestLayout()
    }

    private fun startPlay() {
        playStateChangedListener(PlayState.PREPARING)
        // Preparation is asynchronous. The prepared listener attaches the surface and starts
        // playback.
        mediaPlayer.prepareAsync()
    }

    /**
     * Each step swallows its own exception, so this can run in any player state. The final reset()
     * leaves the player ready for a new data source.
     */
    private fun resetMediaPlayer() {
        dataSourceAlreadySet = false
        canResumeMediaPlayer = false
        looping = false
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
        } catch (ignored: Throwable) {
        }
        try {
            mediaPlayer.setSurface(null)
        } catch (ignored: Throwable) {
        }
        try {
            mediaPlayer.reset()
        } catch (ignored: Throwable) {
        }
    }
}
