/*
 * Screen where the user records, plays back, publishes or deletes a voice signature, and which can
 * only be entered through the companion's startActivity gate. A press-and-hold on the record image
 * drives RecorderUtil together with a 30-second countdown view. On release, clips under 5 seconds
 * are discarded; longer ones reveal the listen, again and send buttons. Playback uses either the
 * server path passed in as audio_path, which is downloaded to the audio cache first, or the fresh
 * local recording. Sending uploads the local file, then AudioSignSendCallback saves its name and
 * length and closes the screen with RESULT_OK; audioPath and audioRecord are the shared state that
 * decide which file listen, send and delete act on.
 */
package com.landefen.vika.chat.modules.me

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.landefen.utils.EventBusUtils
import com.landefen.utils.FileUtils
import com.landefen.utils.ImageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.MediaUtil
import com.landefen.utils.OtherUtils
import com.landefen.utils.PermissionUtils
import com.landefen.utils.RecorderUtil
import com.landefen.utils.UploadManager
import com.landefen.utils.download.DownloadStatus
import com.landefen.utils.imagepicker.bean.ImageItem
import com.landefen.utils.ext.toast
import com.landefen.utils.middleware.AvStatus
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.ActivityAudioSignBinding
import com.android.volley.toolbox.JsonObjectRequest

/**
 * description: 语音签名界面
 */
class AudioSignActivity : BaseActivity(), View.OnClickListener {
    companion object {
        /**
         * Checks run in order, and the first one that fails shows a toast and returns without
         * starting anything. A request of 0, the default, does a plain start. Any other value uses
         * startActivityForResult, so the caller receives RESULT_OK after a successful send.
         */
        fun startActivity(context: Activity, intent: Intent, request: Int = 0) {
            if (AvChatViewController.get().nowAvStatus != AvStatus.EMPTY) {
                AppHelper.mContext.toast(AppHelper.mContext.resources.getString(R.string.toast_after_call))
                return
            }
            if (RoomManager.isAnchor()) {
                AppHelper.mContext.toast(AppHelper.mContext.resources.getString(R.string.toast_after_end_live))
                return
            }
            // If the room state, its talk list or its seat list is null, no seat check is made and
            // the screen opens. Because forEach is inline, the return inside it leaves
            // startActivity itself, so a single matching seat cancels the whole launch.
            RoomManager.getRoomStateInfo()?.talkUserList?.let {
                it.seat_list?.forEach {
                    if (it.uid == MMKVUtils.getUid()) {
                        AppHelper.mContext.toast(AppHelper.mContext.resources.getString(R.string.toast_after_down_mic))
                        return
                    }
                }
            }
            if (request != 0) {
                context.startActivityForResult(intent, request)
            } else {
                context.startActivity(intent)
            }
        }
    }

    /**
     * Lateinit, so onDestroy checks isInitialized before touching any views.
     */
    lateinit var binding: ActivityAudioSignBinding

    /**
     * Server path of an existing signature, taken from the "audio_path" extra. While it is
     * non-empty, listen downloads and plays that file instead of the local recording. It is set
     * back to null on re-record and after a delete.
     */
    private var audioPath: String? = null
    /**
     * Created on first use. It holds the current recording file, the elapsed time checked against
     * the 30-second limit, and the interval used both for the 5-second minimum and as the duration
     * sent to the server.
     */
    private val audioRecord by lazy { RecorderUtil() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioSignBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Pushes the title bar below the status bar by that bar's height.
            topMargin = OtherUtils.getStatusBarHeight(this@AudioSignActivity)

            // Assigning the params back makes the view lay itself out again with the new margin.
            binding.itemTitle.layoutParams = this
        }

        binding.itemBack.setOnClickListener(this)
        binding.refreshSign.setOnClickListener(this)
        binding.audioRecordSend.setOnClickListener(this)
        binding.audioRecordAgain.setOnClickListener(this)
        binding.audioRecordDelete.setOnClickListener(this)
        binding.audioListen.setOnClickListener(this)

        if (intent != null) {
            audioPath = intent.getStringExtra("audio_path")
            // The duration arrives as a string; a missing extra shows "0s".
            val duration = intent.getStringExtra("audio_duration") ?: "0"
            binding.audioCountDownTime.text = "${duration}s"
        }

        binding.audioListen.setImageDrawable(resources.getDrawable(R.drawable.yyqm_yybf))
        // Loads the text the user reads aloud; the refresh button calls this again.
        initSign() //初始化语音签名文案

        // An existing signature shows listen, again and delete and hides the record control. Send
        // stays hidden until a new recording of 5 seconds or more is made.
        if (!TextUtils.isEmpty(audioPath)) {
            binding.audioCountDownText.text = resources.getString(R.string.click_to_listen)
            binding.audioRecordAgain.visibility = View.VISIBLE
            binding.audioRecordDelete.visibility = View.VISIBLE
            binding.audioListen.visibility = View.VISIBLE
            binding.audioCountDownImage.visibility = View.GONE
            binding.audioCountDownTips.visibility = View.GONE
        }

        binding.audioCountDownBg.background =  ImageUtils.createBackground(null,"cdFF3758",1f,100)
        binding.audioCountDownInBg.background = ImageUtils.createBackground("cdFF3758",null,0f,100)

        // On each progress tick, recording stops with a max-time toast once the recorder reports
        // 30 seconds or the bar reaches 100. The label is then refreshed from the recorder's time,
        // not from the countdown.
        binding.audioCountDown.setCountdownProgressListener(0) { total, progressFloat ->
            if (audioRecord.getTime() >= 30 || progressFloat == 100) {
                audioRecord.stopRecording()
                toast(resources.getString(R.string.toast_record_max_time))
            }
            binding.audioCountDownTime.text = "${audioRecord.getTime()}s"
        }

        // Every touch event goes through the audio permission request. Its callback handles only
        // DOWN and UP, so MOVE and CANCEL do nothing.
        binding.audioCountDownImage.setOnTouchListener { v, event ->
            PermissionUtils.requestPermissionAudio {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        //开始录音
                        binding.audioCountDownInBg.background = ImageUtils.createBackground("cdCD2440", null, 0f, 100)
                        binding.audioCountDownBg.visibility = View.INVISIBLE
                        binding.audioCountDown.visibility = View.VISIBLE
                        // Progress is reset and the 30-second total set before start, so each
                        // press counts from zero.
                        binding.audioCountDown.setProgress(0)
                        binding.audioCountDown.setTimeMillis(30 * 1000L)
                        audioRecord.startRecording()
                        binding.audioCountDown.start()
                        binding.audioCountDownText.text = resources.getString(R.string.recording)
                    }
                    MotionEvent.ACTION_UP -> {
                        //结束录音，时长小于5s则提示录音过短并重新录音
                        binding.audioCountDownInBg.background = ImageUtils.createBackground("cdFF3758",null,0f,100)
                        binding.audioCountDown.stop()
                        binding.audioCountDown.resetProgress()
                        binding.audioCountDownBg.visibility = View.VISIBLE
                        binding.audioCountDown.visibility = View.GONE
                        // At 30 seconds the countdown listener has already stopped the recorder,
                        // so it is stopped here only below the limit. For example, a release at 12
                        // s stops it here, while holding to 30 s does not.
                        if (audioRecord.getTime() < 30) {
                            audioRecord.stopRecording()
                        }
                        // An interval under 5, for example 3, resets the screen to the long-press
                        // state and deletes the file. An interval of 5 or more shows listen, again
                        // and send; delete is not shown by this branch.
                        if (audioRecord.getTimeInterval() < 5) {
                            binding.audioCountDownTime.text = "0s"
                            binding.audioCountDownImage.visibility = View.VISIBLE
                            binding.audioCountDownTips.visibility = View.VISIBLE
                            binding.audioListen.visibility = View.GONE
                            binding.audioCountDownText.text = resources.getString(R.string.long_press_record)
                            Toast.makeText(
                                this,
                                resources.getString(R.string.chat_audio_too_short),
                                Toast.LENGTH_SHORT
                            ).show()
                            audioRecord.filePath?.let { FileUtils.deleteFileNoDirectory(it) }//删除录音无用文件
                        } else {
                            binding.audioCountDownText.text = resources.getString(R.string.click_to_listen)
                            binding.audioCountDownTips.visibility = View.GONE
                            binding.audioCountDownImage.visibility = View.GONE
                            binding.audioListen.visibility = View.VISIBLE
                            binding.audioRecordAgain.visibility = View.VISIBLE
                            binding.audioRecordSend.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // Returning true consumes the touch, so this view keeps receiving the rest of the
            // gesture.
            true
        }
    }

    override fun onClick(view: View) {
        // Rapid repeat taps are dropped before any branch runs.
        if (OtherUtils.isFastDoubleClick()) return
        when (view.id) {
            R.id.audio_listen -> playAudio()
            R.id.item_back -> finish()
            R.id.refresh_sign -> initSign()
            R.id.audio_record_send -> {
                // Send, again and delete each show a confirm dialog, and their action runs only in
                // onYesClick. Playback is stopped first so the play icon resets.
                val customDialog: RoomCustomDialog = RoomCustomDialog()
                val args = Bundle()
                args.putString("title", resources.getString(R.string.release_voice))
                args.putString("content", resources.getString(R.string.is_release_voice))
                customDialog.arguments = args
                customDialog.show(supportFragmentManager, "RoomCustomDialog")
                customDialog.setOnYesClickListener(object : OnYesClickListener {
                    override fun onYesClick() {
                        stopAudio()
                        sendAudio()
                    }
                })
            }
            R.id.audio_record_again -> {
                val customDialog: RoomCustomDialog = RoomCustomDialog()
                val args = Bundle()
                args.putString("title", resources.getString(R.string.record_voice_signature_again))
                args.putString("content", resources.getString(R.string.is_record_voice_signature_again))
                customDialog.arguments = args
                customDialog.show(supportFragmentManager, "RoomCustomDialog")
                customDialog.setOnYesClickListener(object : OnYesClickListener {
                    override fun onYesClick() {
                        stopAudio()
                        // With audioPath cleared, listen plays the local recording from now on,
                        // and the server copy is no longer fetched.
                        audioPath = null
                        binding.audioCountDownText.text = resources.getString(R.string.long_press_record)
                        binding.audioRecordAgain.visibility = View.GONE
                        binding.audioRecordSend.visibility = View.GONE
                        binding.audioRecordDelete.visibility = View.GONE
                        binding.audioCountDownImage.visibility = View.VISIBLE
                        binding.audioCountDownTips.visibility = View.VISIBLE
                        binding.audioListen.visibility = View.GONE
                        binding.audioCountDownTime.text = "0s" //初始化录音时间
                        // Only the local file is removed; the saved server signature stays until a
                        // new one is sent or deleted.
                        audioRecord.filePath?.let { FileUtils.deleteFileNoDirectory(it) }//删除录音无用文件
                    }
                })
            }
            R.id.audio_record_delete -> {
                val customDialog: RoomCustomDialog = RoomCustomDialog()
                val args = Bundle()
                args.putString("title", resources.getString(R.string.delete_voice_signature))
                args.putString("content", resources.getString(R.string.is_delete_voice_signature))
                customDialog.arguments = args
                customDialog.show(supportFragmentManager, "RoomCustomDialog")
                customDialog.setOnYesClickListener(object : OnYesClickListener {
                    override fun onYesClick() {
                        stopAudio()
                        deleteAudio()
                    }
                })
            }
        }
    }

    /**
     * @description 请求语音签名文案
     */
    private fun initSign() {
        // With a null body this Volley request is a GET. Errors are ignored, so the sign text
        // keeps its previous value.
        val stringRequest = JsonObjectRequest(
            ApiUtils.getApiUserInfo("sign_audio_text"),
            null,
            { response ->
                try {
                    // A null result from decodeJson skips the update. A missing key throws from
                    // getString and is caught below.
                    MySingleton.decodeJson(this, response)?.let { responseObj ->
                        binding.signText.text = responseObj.getString("sign_audio_text")
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            },
            { _ ->
            }
        )
        // Uses the same timeout and retry values as every other request in this screen.
        stringRequest.retryPolicy = DefaultRetryPolicy(
            5000, 3,
            1f
        )
        // If the queue is null, the request is simply not sent.
        MySingleton.getRequestQueue()?.add(stringRequest)
    }

    /**
     * @description 删除语音
     */
    private fun deleteAudio() {
        // The loading popup is hidden again in both the success and error callbacks.
        PopLoading.getInstance().setText(resources.getString(R.string.deleting)).show(this)
        val stringRequest = JsonObjectRequest(
            ApiUtils.getApiUserDelSignAudio(),
            null,
            { response ->
                try {
                    // Hidden before decoding, so it closes even if decoding throws.
                    PopLoading.getInstance().hide(this)
                    MySingleton.decodeJson(this, response)?.let { responseObj ->
                        //删除本地保存的语音签名数据
                        EventBusUtils.removeAudioSign()
                        audioPath = null
                        binding.audioCountDownText.text = resources.getString(R.string.long_press_record)
                        binding.audioRecordAgain.visibility = View.GONE
                        binding.audioRecordSend.visibility = View.GONE
                        binding.audioRecordDelete.visibility = View.GONE
                        binding.audioCountDownImage.visibility = View.VISIBLE
                        binding.audioCountDownTips.visibility = View.VISIBLE
                        binding.audioListen.visibility = View.GONE
                        binding.audioCountDownTime.text = "0s" //初始化录音时间
                        // The screen returns to the empty long-press state, matching the re-record
                        // branch.
                        audioRecord.filePath?.let { FileUtils.deleteFileNoDirectory(it) }//删除录音无用文件
                        toast(resources.getString(R.string.toast_delete_success))
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            },
            { _ ->
                PopLoading.getInstance().hide(this)
            }
        )
        stringRequest.retryPolicy = DefaultRetryPolicy(
            5000, 3,
            1f
        )
        MySingleton.getRequestQueue()?.add(stringRequest)
    }

    /**
     * @description 保存修改语音签名信息
     */
    private fun sendAudio() {
        PopLoading.getInstance().setText(resources.getString(R.string.toast_dynamic_sending))
            .show(this)
        // Uploads audioRecord's file, not audioPath, which is why send only appears after a fresh
        // recording. The result arrives in AudioSignSendCallback.
        UploadManager.startUploadToAliOss(
            "sign_audio",
            audioRecord.getFilePath(),
            "mp3",
            AudioSignSendCallback(this)
        )
    }

    /**
     * 播放语音
     */
    private fun playAudio() {
        // The listen button toggles: a tap while audio is playing stops it.
        if (MediaUtil.getInstance().isPlaying()) {
            stopAudio()
        } else {
            if (!TextUtils.isEmpty(audioPath)) {
                audioPath ?: return
                // At least four slash-separated parts are required. For example, "a/b/c.mp3"
                // splits into 3 and plays nothing. The last part becomes the cache file name.
                val arr = audioPath!!.split("/")
                if (arr.size < 4) {
                    return
                }
                val fileName = arr[arr.size - 1] //取出文件名
                // Rebuilds a full URL from the part of the path after the host name.
                val url = OtherUtils.getFullImgFileNameUrl(OtherUtils.getUrlAfterHostName(audioPath!!))
                // Only a Done status starts playback; every other status is ignored.
                getDownLoadFileViewModel().downLoadFile(url, fileName, FileUtils.getAudioCacheDir()){status->
                    when(status){
                        is DownloadStatus.Done ->{
                            val file = status.file
                            val path = file.absolutePath
                            playLocalVoice(path)
                        }
                        else -> {}
                    }
                }
            } else {
                // Without a server path the local recording plays, if one exists.
                audioRecord.getFilePath()?.let { playLocalVoice(it) }
            }
        }
    }

    private fun playLocalVoice(path: String) {
        // runCatching absorbs failures from play or from the animation setup, leaving the icon as
        // it was.
        runCatching {
            MediaUtil.getInstance().play(path)
            //播放语音
            binding.audioListen.setImageDrawable(null)
            OtherUtils.setLoactionAssetWeb(
                binding.audioListen,
                "speak_ani.webp",
            )
            // Registered after play starts; on completion it swaps the animation back to the
            // static play icon.
            MediaUtil.getInstance().setEventListener {
                //播放完成  重置播放button
                binding.audioListen.setImageDrawable(null)
                binding.audioListen.setImageDrawable(resources.getDrawable(R.drawable.yyqm_yybf))
            }

        }
    }

    /**
     * 停止播放语音
     */
    private fun stopAudio() {
        // Does nothing when idle, so callers may use it without checking first.
        if (MediaUtil.getInstance().isPlaying()) {
            MediaUtil.getInstance().stop()
            binding.audioListen.setImageDrawable(null)
            binding.audioListen.setImageDrawable(resources.getDrawable(R.drawable.yyqm_yybf))
        }
    }

    /**
     * Answer of the signature upload: the uploaded file name and the recorded length are saved as
     * the user's voice signature, then the screen closes with RESULT_OK so the caller reloads it.
     */
    private class AudioSignSendCallback(private val activity: AudioSignActivity) : (List<ImageItem>?) -> Unit {
        /**
         * Runs as the upload finishes and keeps a reference to the activity to update its UI.
         */
        override fun invoke(files: List<ImageItem>?) {
            // A null or empty list is treated as a failed upload: the loader is hidden, a toast
            // shows, and no save request is sent.
            if (files.isNullOrEmpty()) {
                PopLoading.getInstance().hide(activity)
                activity.toast(activity.resources.getString(R.string.toast_upload_fail))
                return
            }
            // Only the first file's name is saved. The duration is the recorder's interval; for
            // example, 12 gives audio_duration=12.
            val params = "&key=sign_audio&value=${files[0].name}&audio_duration=${activity.audioRecord.getTimeInterval()}"
            val request = JsonObjectRequest(ApiUtils.getApiUserSet(params), null, { response ->
                PopLoading.getInstance().hide(activity)
                try {
                    MySingleton.decodeJson(activity, response)?.let {
                        activity.toast(activity.resources.getString(R.string.toast_set_success))
                        // RESULT_OK and finish happen only when decodeJson returns non-null;
                        // otherwise the screen stays open with the loader hidden.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }, { _ ->
                PopLoading.getInstance().hide(activity)
            })
            // Same retry settings as the other requests here.
            request.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
            MySingleton.getRequestQueue()?.add(request)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers a destroy that happens before onCreate has inflated the binding.
        if (this::binding.isInitialized) {
            stopAudio()
        }
    }
}
