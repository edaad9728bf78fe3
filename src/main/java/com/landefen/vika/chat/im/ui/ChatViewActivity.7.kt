package com.landefen.vika.chat.im.ui

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.Chronometer
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.landefen.utils.EventBusUtils
import com.landefen.utils.FileUtils
import com.landefen.utils.MediaUtil
import com.landefen.utils.UploadManager
import com.landefen.utils.ext.isConnectedNetwork
import com.landefen.utils.ext.toast
import com.landefen.utils.imagepicker.ImagePicker
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.im.adapters.ChatViewAdapter
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.ChatViewData
import com.landefen.vika.databinding.ActivityViewChatBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

class ChatViewActivity : BaseActivity() {
    companion object
    private var isBottom: Boolean = true
    private var chatData: ChatViewData? = null
    private var audioFirst: Boolean = true
    private var audioTime: Int = 0
    private var audioOverTime: Boolean = false
    lateinit var binding: ActivityViewChatBinding
    private var isThroughStop = false
    var uid: Long = 0L
    private var adapter: ChatViewAdapter? = null
    private var deferred: kotlinx.coroutines.Job? = null

    private fun scrollToBottomPosition() {
        val adapter = this.adapter
        if (adapter != null && isBottom) {
            lifecycleScope.launch {
                // The short delay lets the adapter finish laying out new items before scrolling;
                // without it itemCount - 1 may not be laid out yet.
                delay(100)
                binding.lrecyclerview.scrollToPosition(adapter.itemCount - 1)
                val linearLayoutManager = binding.lrecyclerview.layoutManager as LinearLayoutManager
                // Offset 0 pins the last item to the top edge of the list.
                linearLayoutManager.scrollToPositionWithOffset(adapter.itemCount - 1, 0)
            }
        }
    }

    private fun deleteAllMessage() {
        lifecycleScope.launch {
            val job1 = async(Dispatchers.IO) {
                deleteAllMessagesJob(this@ChatViewActivity)
            }
            // The adapter is cleared only after the IO deletion finishes, so a reload cannot show
            // rows that are still being deleted.
            job1.await()
            adapter?.clear()
            val job3 = async(Dispatchers.IO) {
                loadChatListJob(this@ChatViewActivity)
            }
            job3.await()
            EventBusUtils.updateChatListRemove(uid)
            // A negative state picks a different success message; a null chatData or state uses
            // the normal one.
            if (chatData != null && chatData!!.state != null && chatData!!.state!! < 0) {
                toast(resources.getString(R.string.clear_chatting_history_success_state))
            } else {
                toast(resources.getString(R.string.clear_chatting_history_success))
            }
        }
    }

     private fun startSendVoice() {
        audioOverTime = false
        audioTime = 0
        binding.audioChronometer.visibility = View.VISIBLE
        binding.audioChronometer.base = SystemClock.elapsedRealtime()
        binding.audioChronometer.onChronometerTickListener = Chronometer.OnChronometerTickListener {
            // The limit is checked before incrementing, so the first recording stops after about
            // 31 ticks and later ones after about 32; audioFirst is never reset to true here.
            if (audioTime > if (audioFirst) 29 else 30) {
                audioFirst = false
                binding.audioChronometer.stop()
                audioRecord.stopRecording()
                // Marks that the recorder and chronometer were already stopped, so endSendVoice
                // only hides the view instead of stopping them a second time.
                audioOverTime = true
                audioTime = 0
                this.toast(resources.getString(R.string.toast_voice_message_time))
            } else {
                audioTime++
            }
        }
        audioRecord.startRecording()
        binding.audioChronometer.start()
    }

    private fun endSendVoice() {
        if (audioOverTime) {
            binding.audioChronometer.visibility = View.GONE
        } else {
            binding.audioChronometer.stop()
            binding.audioChronometer.visibility = View.GONE
            audioRecord.stopRecording()
        }
        binding.audioChronometer.base = SystemClock.elapsedRealtime()
        // Recordings shorter than one timeInterval unit are discarded and their file deleted
        // rather than sent.
        if (audioRecord.timeInterval < 1) {
            Toast.makeText(
                this,
                resources.getString(R.string.chat_audio_too_short),
                Toast.LENGTH_SHORT
            ).show()
            val filePath = audioRecord.filePath
            FileUtils.deleteFileNoDirectory(filePath)
        } else {
            // Without a network the recorded file is kept on disk but not sent.
            if (isConnectedNetwork) {
                if (chatData != null) {
                    sendChatSound(
                        chatData!!,
                        audioRecord.timeInterval,
                        audioRecord.filePath
                    ) { sendCustomAudioMessage(it) }
                }
            } else Toast.makeText(
                this,
                R.string.network_is_not_available,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

     fun cancelSendVoice() {
        binding.audioChronometer.stop()
        binding.audioChronometer.visibility = View.GONE
        audioRecord.stopRecording()
        binding.audioChronometer.base = SystemClock.elapsedRealtime()
    }

     fun closeActivity() {
        if (uid != 0L) {
            lifecycleScope.launch {
                val obj = Ref.ObjectRef<String>()
                val job1 = async(Dispatchers.IO) {
                    closeActivityJob(obj, this@ChatViewActivity)
                }
                job1.await()
                val editText = binding.chatInput.editTextString
                // Nothing is saved when both the stored draft and the input are empty, or when the
                // input equals the stored draft.
                if (TextUtils.isEmpty(obj.element) && TextUtils.isEmpty(editText)) {

                } else if (editText != obj.element) {
                    val job2 = async(Dispatchers.IO) {
                        saveDraftJob(
                            this@ChatViewActivity,
                            editText
                        )
                    }
                    job2.await()
                    // Also fires with an empty text when a stored draft was cleared, so the chat
                    // list drops the draft.
                    EventBusUtils.updateChatListDraft(uid, editText)
                }
                // Reset after saving so a second call does not save the draft again.
                uid = 0L
            }
        }
    }

     fun selectPicture() {
        AppHelper.pickPhotos(this, 1 , true, false) { photoesList, nameList ->
            if (photoesList.size > 0){
                uploadPicture(photoesList[0].path)
            }
        }
    }


    private fun uploadPicture( photoPath: String) {
        UploadManager.startUploadToAliOss(
            "msg_pic",
            photoPath,
            "jpg"
        ) { files ->
            if (files == null || files.isEmpty()) {
                PopLoading.getInstance().hide(this)
                toast(resources.getString(R.string.toast_upload_fail))
                return@startUploadToAliOss
            }
            var path = files[0].path
            sendCustomPictureMessage(path)
        }
    }

    /**
     * The draft is saved in a coroutine that may still be running while the finish transition
     * plays.
     */
    override fun onBackPressed() {         closeActivity()
        finishAfterTransition()
    }

    override fun onResume() {
        super.onResume()
        // Read state is requested again only when returning from a stop, not after a plain pause.
        if (isThroughStop) {
            isThroughStop = false
            requestRead()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 102 is the camera capture; the photo path comes from the ImagePicker
        // singleton rather than the intent.
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            val currentPhotoPath = ImagePicker.getInstance().currentPhotoPath
            uploadPicture(currentPhotoPath)
        }
    }

    override fun onPause() {
        super.onPause()
        MediaUtil.getInstance().stop()
        // Leaving the screen cancels any recording still in progress.
        binding.chatInput.onPausecancelSendVoice()
    }

    override fun onStop() {
        super.onStop()
        isThroughStop = true
    }

    override fun onDestroy() {
        // Guarded because unregistering an object that is not registered is not allowed by
        // EventBus.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
