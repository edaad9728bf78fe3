/*
 * Lets the user write a reply of up to 1000 characters with either picked photos or one recorded
 * video attached, and sends it as a signed POST. Tapping send chooses a path from videoFilePath.
 * With a video, sendVideo uploads a JPEG thumbnail and the video in parallel, and uploadVideo
 * posts once both uploaded names are known. Otherwise sendPhoto uploads the adapter's images, or
 * skips uploading for text alone, and hands off to post. isSending is set before sending and
 * cleared when an upload fails or the request answers. A successful reply refreshes and dismisses
 * a parent ContactReplyDialog.
 */
package com.landefen.vika.chat.modules.workorder.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.FileUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.UploadManager
import com.landefen.utils.encryption.EncryptionHelper
import com.landefen.utils.ext.toast
import com.landefen.utils.imagepicker.AndroidImagePicker
import com.landefen.utils.imagepicker.bean.ImageItem
import com.landefen.utils.model.Photo
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.customview.PopMenuView
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.http.NormalPostRequest
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.modules.me.CaptureVideoActivity
import com.landefen.vika.chat.modules.me.adapter.ContactUsImageAdapter
import com.landefen.vika.chat.modules.workorder.widget.ContactReplyDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentContactReplyBinding
import com.android.volley.Response
import java.io.File

/**
 * Clicks on add_item, video_layout and send all arrive in onClick, and the photo picker reports
 * back through onImagePickComplete because this fragment is passed as its listener.
 */
class ContactReplyFragment : BaseKtFragment(), View.OnClickListener,
    AndroidImagePicker.OnImagePickCompleteListener {

    /**
     * The picked images in mDatas are both shown in the grid and uploaded by sendPhoto. This stays
     * null if the activity was null when it was built, and every use checks for that.
     */
    private var imageImageAdapter: ContactUsImageAdapter? = null

    /**
     * Path of the recorded video. While it is non-empty, send takes the video path and back()
     * counts the form as edited; deleteVideo clears it.
     */
    private var videoFilePath: String? = null
    private var isPrepared = false
    /**
     * Read from the "detail_id" argument. The value 0 means no id, so no id parameter is sent or
     * signed.
     */
    private var replyId: Long = 0L
    /**
     * The uploaded video name and (below) the uploaded cover name, filled in by the two upload
     * callbacks. uploadVideo posts only when both are non-null.
     */
    private var videoUploadPath: String? = null
    private var videoCover: String? = null

    /**
     * While true, tapping send only shows a toast, so a second request cannot start.
     */
    private var isSending: Boolean = false

    private lateinit var binding: FragmentContactReplyBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentContactReplyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The photos are shown in a grid four columns wide.
        binding.photoRecyclerview.layoutManager = GridLayoutManager(activity, 4)
        imageImageAdapter = activity?.let { ContactUsImageAdapter(it, this) }
        binding.photoRecyclerview.adapter = imageImageAdapter
        // The animator is cast as nullable so a grid without a SimpleItemAnimator is left alone.
        // Otherwise change animations are turned off, so updated items redraw without a
        // cross-fade.
        val itemAnimator = binding.photoRecyclerview.itemAnimator as SimpleItemAnimator?
        if (itemAnimator != null) {
            itemAnimator.supportsChangeAnimations = false
            itemAnimator.changeDuration = 0
        }
        binding.photoRecyclerview.setHasFixedSize(true)
        // This decoration overrides nothing, so it adds no spacing or drawing.
        binding.photoRecyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        binding.addItem.setOnClickListener(this)

        // Makes the video preview square, each side the screen width minus 24dp. For example, if
        // dpToPx(24) gives 72 on a 1080-pixel-wide screen, the preview is 1008 by 1008.
        val videoParams = binding.videoLayout.layoutParams
        videoParams.width =
            OtherUtils.getScreenWidth(activity) - OtherUtils.dpToPx(24)
        videoParams.height =
            OtherUtils.getScreenWidth(activity) - OtherUtils.dpToPx(24)
        binding.videoLayout.layoutParams = videoParams
        binding.videoLayout.setOnClickListener(this)

        binding.content.addTextChangedListener(object : TextWatcher {
            // The limit check reads the length of temp, while the trim itself works on s.
            private var temp: CharSequence? = null
            private var selectionStart: Int = 0
            private var selectionEnd: Int = 0

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                temp = s
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // When the text goes over 1000 characters, the excess characters just before the
            // cursor are deleted and the cursor is put where they began. This assumes the edit
            // inserted its characters at the cursor.
            override fun afterTextChanged(s: Editable) {

                selectionStart = binding.content.selectionStart
                selectionEnd = binding.content.selectionEnd
                // Limit the reply to 1000 characters
                if (temp!!.length > 1000) {
                    activity.toast(String.format(
                        resources.getString(R.string.toast_max_input),
                        1000
                    ))

                    // The excess characters are the last ones inserted before the cursor. The
                    // delete runs this watcher again, which resets selectionStart, so the new
                    // cursor is taken first.
                    val excess = s.length - 1000
                    // For example, pasting 5 characters at position 10 of a 1000-character text
                    // gives length 1005 with the cursor at 15. Then excess is 5, range 10..15 is
                    // deleted and the cursor goes back to 10.
                    val tempSelection = selectionStart - excess
                    s.delete(tempSelection, selectionEnd)
                    binding.content.text = s
                    binding.content.setSelection(tempSelection)
                }
            }
        })

        binding.send.setOnClickListener(this)

        arguments?.let {
            // A missing argument leaves replyId at 0.
            replyId = it.getLong("detail_id", 0L)
        }

        isPrepared = true
        lazyLoad()
    }

    /**
     * Shows the grid while the adapter still holds images and the add button once it is empty.
     * Nothing changes when the adapter is null.
     */
    fun deleteItem() {
        imageImageAdapter?.let {
            if (it.mDatas.size != 0) {
                binding.addItem.visibility = View.GONE
                binding.photoRecyclerview.visibility = View.VISIBLE
            } else {
                binding.addItem.visibility = View.VISIBLE
                binding.photoRecyclerview.visibility = View.GONE
            }
        }
    }

    /**
     * Runs cb at once if nothing has been entered. Otherwise cb runs only after the user confirms
     * throwing the content away. Text, a video path or any image counts as an edit.
     */
    fun back(cb: () -> Unit) {
        var isEdit = false

        if (binding.content.text.toString().isNotEmpty())
            isEdit = true

        if (!TextUtils.isEmpty(videoFilePath))
            isEdit = true

        val sb = StringBuilder()
        if (imageImageAdapter != null &&
            imageImageAdapter!!.mDatas != null
        ) {
            for (item in imageImageAdapter!!.mDatas!!) {
                sb.append(item.name).append(",")
            }
        }

        // Each image appends at least a comma, so any image makes sb non-empty; the joined string
        // is otherwise unused.
        if (sb.isNotEmpty())
            isEdit = true

        if (isEdit) {
            PopConfirmView.getInstance()
                .setText(resources.getString(R.string.sure_to_abandon_content))
                .setYesClickListener {
                    cb()
                }.show(activity)
        } else {
            cb()
        }
    }

    override fun lazyLoad() {
        isFragmentVisible()
    }

    /**
     * The add button is hidden once photos or a video are chosen, so only one kind can be
     * attached. Send prefers the video when a path is set.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.add_item -> addPhotosVideo()
            R.id.video_layout -> deleteVideo()
            R.id.send -> {
                if (isSending) {
                    activity.toast(resources.getString(R.string.toast_dynamic_sending))
                    return
                }

                if (!TextUtils.isEmpty(videoFilePath)) {
                    sendVideo()
                } else {
                    sendPhoto()
                }
            }
        }
    }

    /**
     * The single menu entry clears the video path, which sends later replies down the photo path,
     * and it shows the add button again.
     */
    private fun deleteVideo() {
        PopMenuView.getInstance()
            .addMenu(resources.getString(R.string.delete_picture)) {
                videoFilePath = null
                binding.addItem.visibility = View.VISIBLE
                binding.videoLayout.visibility = View.GONE
                binding.itemVideo.posterImageView.setImageDrawable(null)
            }.show(context)
    }

    private fun addPhotosVideo() {
        PopMenuView.getInstance()
            .addMenu(resources.getString(R.string.add_picture)) {
                pickPhotos()
            }
            .addMenu(resources.getString(R.string.add_video)) {
                pickVideo()
            }.show(activity)
    }

    /**
     * The picked images come back through onImagePickComplete.
     */
    private fun pickPhotos() {
        AppHelper.pickPhotos(activity, 9, true, false, this)
    }

    /**
     * Any earlier CameraRecord.mp4 is deleted before the recorder starts on that path. The result
     * returns to onActivityResult under VIDEO_RECORDER. If an exception occurs, it is printed and
     * no recorder opens.
     */
    private fun pickVideo() {
        try {
            val videoLocalPath = File(FileUtils.getVideoCacheDir(), "CameraRecord.mp4")
            if (videoLocalPath.exists()) {
                OtherUtils.deleteFile(videoLocalPath.absolutePath)
            }
            CaptureVideoActivity.start(
                this,
                videoLocalPath.absolutePath, VIDEO_RECORDER, "dynamic"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * New items are appended to the images already picked. If the adapter then holds any, the grid
     * replaces the add button. remote_photos is not used.
     */
    override fun onImagePickComplete(items: List<ImageItem>?, remote_photos: List<Photo>?) {
        if (items != null) {
            imageImageAdapter?.addAll(items)
        }
        if (imageImageAdapter != null && imageImageAdapter!!.mDatas.size != 0) {
            binding.addItem.visibility = View.GONE
            binding.photoRecyclerview.visibility = View.VISIBLE
        }
    }

    private fun sendVideo() {
        // Both names are cleared so results from an earlier attempt cannot satisfy uploadVideo's
        // check for this one.
        videoCover = null
        videoUploadPath = null

        if (videoFilePath == null) {
            requireContext().toast(resources.getString(R.string.toast_please_select_video))
            return
        }

        isSending = true

        PopLoading.getInstance().setText(resources.getString(R.string.toast_dynamic_sending_video))
            .show(activity)

        val bitmap = ImageUtil.getVideoThumb(videoFilePath)
        // The cover gets a unique name from the current time in milliseconds inside the JPEG cache
        // directory.
        val videoCoverPath = (FileUtils.getJpgCacheDir() + File.separator
                + System.currentTimeMillis() + ".jpg")
        val videoCoverFile = ImageUtil.saveImageToJpg(bitmap, videoCoverPath)
        // If the thumbnail cannot be saved, the lock and loading view are cleared before any
        // upload starts.
        if (videoCoverFile == null) {
            isSending = false
            PopLoading.getInstance().hide(requireActivity())
            requireContext().toast(resources.getString(R.string.toast_select_video_fail))
            return
        }
        // Cover and video upload in parallel; uploadVideo posts once both are done
        UploadManager.startUploadFilePath("dynamic_pic", videoCoverPath) { attachmentList ->
            if (attachmentList != null && attachmentList.isNotEmpty()) {
                videoCover = attachmentList[0].name
                this@ContactReplyFragment.uploadVideo()
            } else {
                // A failed upload leaves its name null, so the other upload's callback reaches
                // uploadVideo but cannot post.
                isSending = false
                PopLoading.getInstance().hide(requireActivity())
                requireContext().toast(resources.getString(R.string.toast_upload_fail))
            }
        }
        UploadManager.startUploadFilePath(
            "ticket_video", videoFilePath
        ) { attachmentList ->
            if (attachmentList != null && attachmentList.isNotEmpty()) {
                videoUploadPath = attachmentList[0].name
                this@ContactReplyFragment.uploadVideo()
            } else {
                isSending = false
                PopLoading.getInstance().hide(requireActivity())
                requireContext().toast(resources.getString(R.string.toast_upload_fail))
            }
        }
    }

    /**
     * Called by each of the two upload callbacks; only the call that finds both names set builds
     * and sends the request. The string up to the id becomes the URL part, and the title is
     * appended afterwards, so it is signed but not in the URL. For example, cover c.jpg, video
     * v.mp4, length 4000, id 7 and text "hi" give
     * "&video_cover=c.jpg&video_url=v.mp4&video_length=4000&id=7" in the URL and the signed string
     * ends with "&title=hi".
     */
    private fun uploadVideo() {
        if (videoUploadPath != null && videoCover != null) {
            val params = HashMap<String, String?>()
            val stringParams = StringBuilder("&video_cover=")
            if (binding.content.text.toString().isNotEmpty()) {
                params["title"] = binding.content.text.toString()
            }
            params["video_cover"] = videoCover
            stringParams.append(videoCover)
            params["video_url"] = videoUploadPath
            // The duration comes from the local file, not the uploaded one, and it may be null.
            val length = getVideoLength(videoFilePath)
            params["video_length"] = length
            stringParams.append("&video_url=")
                .append(videoUploadPath)
                .append("&video_length=")
                .append(length)
            if (replyId != 0L) {
                params["id"] = replyId.toString()
                stringParams.append("&id=")
                    .append(replyId)
            }
            val postString = stringParams.toString()
            // "&title=" is signed even when the text is empty, although params then has no title.
            stringParams.append("&title=")
                .append(binding.content.text.toString())

            // keys[0] goes into the request URI and keys[1] is sent as the _sign parameter.
            val keys = EncryptionHelper.getPostApiCommon(stringParams.toString())
            params["_sign"] = keys[1]

            val uri = ApiUtils.getApiCustomerReply(keys[0], postString)
            val request = NormalPostRequest(
                uri, Response.Listener {
                    try {
                        isSending = false
                        PopLoading.getInstance().hide(activity)

                        val result =
                            MySingleton.decodeJson(activity, it)
                        // If decodeJson returns null, the loading view is already hidden but no
                        // toast is shown and the dialog stays open.
                        result?.let {
                            activity.toast(resources.getString(R.string.toast_replay_success))

                            if (parentFragment is ContactReplyDialog) {
                                (parentFragment as ContactReplyDialog).onRefresh()
                                (parentFragment as ContactReplyDialog).dismiss()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener {
                    // On a network error the lock and loading view are cleared without a message,
                    // so the user can send again.
                    isSending = false

                    PopLoading.getInstance().hide(activity)
                },
                params
            )
            request.retryPolicy = DefaultRetryPolicy(30000, 3, 1f)
            MySingleton.getRequestQueue()?.add(request)
        }

    }

    /**
     * At first params can hold only the title. It gains local image names just so the empty check
     * sees images. hasPhotoOrText becomes true only when images exist. Text alone goes straight to
     * post, while images are uploaded first and their params rebuilt from the uploaded names.
     */
    private fun sendPhoto() {
        var hasPhotoOrText = false
        var showText = resources.getString(R.string.toast_dynamic_sending)

        val params = HashMap<String, String>()
        val stringParams = StringBuilder()
        if (binding.content.text.toString().isNotEmpty()) {
            params["title"] = binding.content.text.toString()
        }

        val sbImage = StringBuilder()
        if (imageImageAdapter != null && imageImageAdapter!!.mDatas != null) {
            for (item in imageImageAdapter!!.mDatas!!) {
                sbImage.append(item.name).append(",")
            }
        }
        if (sbImage.isNotEmpty()) {
            hasPhotoOrText = true
            val photos = sbImage.toString()
            params["photos"] = photos
            stringParams.append("&photos=")
                .append(photos)
            showText = resources.getString(R.string.toast_dynamic_sending_photo)
        }

        // For example, with empty text and no images, params is empty, so a toast is shown and
        // nothing is locked or sent.
        if (params.isEmpty()) {
            activity.toast(resources.getString(R.string.toast_publish_no_text_or_picture))
            return
        }

        PopLoading.getInstance().setText(showText).show(
            activity
        )
        isSending = true
        if (hasPhotoOrText) {
            isSending = true
            if (imageImageAdapter != null) {
                imageImageAdapter!!.mDatas?.let {
                    // The uploaded names replace the local ones. A new params map and string are
                    // built here, so the local photo names above are never sent.
                    UploadManager.startUploadImageList(
                        "ticket_pic",
                        it
                    ) { attachmentList ->
                        if (attachmentList != null && attachmentList.isNotEmpty()) {
                            val params = HashMap<String, String>()
                            val stringParams = StringBuilder()
                            if (binding.content.text.toString().isNotEmpty()) {
                                params["title"] = binding.content.text.toString()
                            }
                            val sbImage = StringBuilder()
                            for (item in attachmentList) {
                                sbImage.append(item.name).append(",")
                            }
                            if (sbImage.isNotEmpty()) {
                                val photos = sbImage.toString()
                                params["photos"] = photos
                                stringParams.append("&photos=")
                                    .append(photos)
                            }

                            if (params.isEmpty()) {
                                activity.toast(resources.getString(R.string.toast_publish_no_text_or_picture))
                                isSending = false
                                return@startUploadImageList
                            }
                            this@ContactReplyFragment.post(
                                params,
                                stringParams,
                                binding.content.text.toString()
                            )
                        } else {
                            // A failed or empty upload result hides the loading view, shows a
                            // toast and unlocks send.
                            PopLoading.getInstance().hide(activity)
                            activity.toast(resources.getString(R.string.toast_upload_fail))
                            isSending = false
                        }
                    }
                }
            }
        } else {
            post(params, stringParams, binding.content.text.toString())
        }
    }

    /**
     * Shared by the text-only and photo paths. It adds the id, takes the URL string before
     * appending the title and signs the full string. For example, photos "a.jpg,b.jpg,", id 7 and
     * text "hi" put "&photos=a.jpg,b.jpg,&id=7" in the URL and sign that plus "&title=hi". Text
     * alone with id 0 gives an empty URL string.
     */
    private fun post(
        params: MutableMap<String, String>,
        stringParams: StringBuilder,
        content: String
    ) {
        if (replyId != 0L) {
            params["id"] = replyId.toString()
            stringParams.append("&id=")
                .append(replyId)
        }
        val postString = stringParams.toString()
        stringParams.append("&title=")
            .append(content)

        val keys = EncryptionHelper.getPostApiCommon(stringParams.toString())
        params["_sign"] = keys[1]

        val uri = ApiUtils.getApiCustomerReply(keys[0], postString)
        val request = NormalPostRequest(
            uri, Response.Listener {
                try {
                    isSending = false
                    PopLoading.getInstance().hide(activity)

                    val result =
                        MySingleton.decodeJson(activity, it)
                    result?.let {
                        activity.toast(resources.getString(R.string.toast_replay_success))

                        // Only a parent ContactReplyDialog is refreshed and dismissed; any other
                        // parent is left as it is.
                        if (parentFragment is ContactReplyDialog) {
                            (parentFragment as ContactReplyDialog).onRefresh()
                            (parentFragment as ContactReplyDialog).dismiss()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            Response.ErrorListener {
                isSending = false

                PopLoading.getInstance().hide(activity)
            },
            params
        )
        request.retryPolicy = DefaultRetryPolicy(30000, 3, 1f)
        MySingleton.getRequestQueue()?.add(request)
    }

    /**
     * Only a successful result from the recorder is handled. The "local_path" extra is preferred
     * over "path". The add button is then swapped for the video preview, and the poster and player
     * are set up from that path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == VIDEO_RECORDER && resultCode == RESULT_OK) {
            if (data != null && data.extras != null) {
                videoFilePath = data.extras?.getString("local_path")
                if (videoFilePath == null) {
                    videoFilePath = data.extras?.getString("path")
                }

                binding.addItem.visibility = View.GONE
                binding.videoLayout.visibility = View.VISIBLE

                ImageUtil.loadLocalVideoPathImage(
                    binding.itemVideo.posterImageView,
                    videoFilePath
                )
                binding.itemVideo.setUp(videoFilePath, resources.getString(R.string.video))
            }
        }
    }

    /**
     * The duration is returned as metadata text, in milliseconds for METADATA_KEY_DURATION, or
     * null if it is absent. An exception from setDataSource is not caught here, but the retriever
     * is still released.
     */
    private fun getVideoLength(url: String?): String? {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(url)
            return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } finally {
            retriever.release()
        }
    }

    companion object {
        /**
         * Request code that onActivityResult matches to know the result came from the video
         * recorder.
         */
        const val VIDEO_RECORDER = 110
    }
}
