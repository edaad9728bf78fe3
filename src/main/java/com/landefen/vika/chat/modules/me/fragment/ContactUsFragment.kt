/*
 * Lets a user file a problem report with a text description, an optional contact, a chosen problem
 * type and either photos or one recorded video, and sends it as a signed POST. Setup in
 * onActivityCreated wires two adapters, then lazyLoad fetches the type list once the fragment is
 * both prepared and visible. The send button branches on videoFilePath: sendVideo uploads a cover
 * and the video in parallel and joins them in uploadVideo, while sendPhoto uploads images and
 * hands off to post. Both paths share isSending and the PopLoading dialog, and both open
 * ContactUsListActivity and finish the host on success.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.app.Activity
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
import androidx.recyclerview.widget.SimpleItemAnimator
import com.landefen.utils.FileUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.UploadManager
import com.landefen.utils.encryption.EncryptionHelper
import com.landefen.utils.ext.hideSoftIInput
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
import com.landefen.vika.chat.model.ContactUsData
import com.landefen.vika.chat.modules.me.CaptureVideoActivity
import com.landefen.vika.chat.modules.me.adapter.ContactUsImageAdapter
import com.landefen.vika.chat.modules.me.adapter.ContactUstTypeAdapter
import com.landefen.vika.chat.modules.workorder.activity.ContactUsListActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentContactUsBinding
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import java.io.File

/**
 * The add button is hidden once photos or a video are attached, so a report carries one kind of
 * attachment at a time. The image adapter gets this fragment as a constructor argument, and picked
 * photos come back through onImagePickComplete.
 */
class ContactUsFragment : BaseKtFragment(), View.OnClickListener,
    AndroidImagePicker.OnImagePickCompleteListener {

    /**
     * Holds the problem types from initTypeData. Its mSelected index picks the work_order_type
     * sent with a report.
     */
    private var typeAdapter: ContactUstTypeAdapter? = null
    /**
     * Holds the attached photos. The name of each item is what back and sendPhoto read.
     */
    private var imageImageAdapter: ContactUsImageAdapter? = null
    /**
     * Set only at the end of onActivityCreated, so lazyLoad does nothing until the views and
     * adapters exist.
     */
    private var isPrepared: Boolean = false
    /**
     * Set when an upload starts and cleared on each finish or failure path. onClick checks it to
     * refuse a second send while one is in flight.
     */
    private var isSending: Boolean = false
    /**
     * Server name of the uploaded cover frame. sendVideo clears it at the start of each attempt,
     * and uploadVideo waits until it is set.
     */
    private var videoCover: String? = null
    /**
     * Server name of the uploaded video. Together with videoCover it lets uploadVideo run only
     * once both parallel uploads have finished.
     */
    private var videoUploadPath:String? = null
    /**
     * Assigned in onCreateView. Any access before that throws, because the property is lateinit.
     */
    private lateinit var binding:FragmentContactUsBinding


    /**
     * Inflates without attaching to the container, because the fragment system adds the returned
     * root itself.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentContactUsBinding.inflate(inflater,container,false)
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both lists are 4-column grids. Turning off change animations and setting the change
        // duration to 0 stops the rows from cross-fading when an item is updated in place, such as
        // when a selection changes.
        binding.typeRecyclerview.layoutManager = GridLayoutManager(activity, 4)
        typeAdapter =
                activity?.let { ContactUstTypeAdapter(it) }
        binding.typeRecyclerview.adapter = typeAdapter
        val animator =
                binding.typeRecyclerview.itemAnimator as SimpleItemAnimator?
        if (animator != null) {
            animator.supportsChangeAnimations = false
            animator.changeDuration = 0
        }
        binding.typeRecyclerview.setHasFixedSize(true)
        binding.typeRecyclerview.addItemDecoration(
                ContactUsTypeItemDecoration()
        )
        binding.photoRecyclerview.layoutManager =
                GridLayoutManager(activity, 4)
        imageImageAdapter = activity?.let { ContactUsImageAdapter(it, this) }
        binding.photoRecyclerview.adapter = imageImageAdapter
        val animator2 =
                binding.photoRecyclerview.itemAnimator as SimpleItemAnimator?
        if (animator2 != null) {
            animator2.supportsChangeAnimations = false
            animator2.changeDuration = 0
        }
        binding.photoRecyclerview.setHasFixedSize(true)
        binding.photoRecyclerview.addItemDecoration(
                ContactUsPhotoItemDecoration()
        )
        binding.addItem.setOnClickListener(this)
        val videoFrameLayout = binding.videoLayout
        val params = videoFrameLayout.layoutParams
        // Makes the video preview a square that spans the screen minus 24dp. For example, if the
        // screen is 1080px wide and dpToPx(24) returns 72, the box is 1008 by 1008.
        params.width = OtherUtils.getScreenWidth(activity) - OtherUtils.dpToPx(24)
        params.height = OtherUtils.getScreenWidth(activity) - OtherUtils.dpToPx(24)
        videoFrameLayout.layoutParams = params
        // Tapping the video preview opens the delete menu. It does not play the video.
        videoFrameLayout.setOnClickListener(this)
        binding.content.addTextChangedListener(object : TextWatcher {
            // temp keeps the CharSequence passed to beforeTextChanged. afterTextChanged reads its
            // length to enforce the 1000 character limit.
            private var temp: CharSequence? = null
            private var selectionStart: Int = 0
            private var selectionEnd:Int = 0
            override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
                temp = s
            }

            override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable) {
                selectionStart =
                        binding.content.selectionStart
                selectionEnd = binding.content.selectionEnd
                // When the text goes over 1000 characters, a toast shows the limit. The range from
                // one character before the selection start to the selection end is then removed,
                // the text is set again and the cursor is put back.
                if (temp!!.length > 1000) {
                    toast(
                            activity,
                            resources.getString(R.string.toast_max_input)
                                .format(1000)
                    )
                    s.delete(selectionStart - 1, selectionEnd)
                    // The delete runs this watcher again, which has already set selectionStart to
                    // the cursor after the delete.
                    val tempSelection = selectionStart
                    binding.content.setText(s)
                    binding.content
                            .setSelection(tempSelection)
                }
            }
        })
        binding.send.setOnClickListener(this)
        // The flag must be set before lazyLoad. Otherwise lazyLoad would skip the type request on
        // first display.
        isPrepared = true
        lazyLoad()
    }

    /**
     * Keeps the add button and the photo grid in step with the adapter. With one or more photos,
     * the grid shows and the add button hides. With zero photos, the add button returns.
     */
    fun deleteItem() {
        if (imageImageAdapter != null) {
            val size =
                    imageImageAdapter!!.mDatas.size
            if (size != 0) {
                binding.addItem.setVisibility(View.GONE)
                binding.photoRecyclerview.setVisibility(View.VISIBLE)
            } else {
                binding.addItem.setVisibility(View.VISIBLE)
                binding.photoRecyclerview.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Runs the callback l directly when nothing has been entered. Otherwise it first asks the user
     * to confirm discarding the draft. Text, a video with a stored cover, or at least one photo
     * each count as entered content. For example, an empty text with two photos builds "a,b," and
     * therefore shows the dialog.
     */
    fun back(l: ()->Unit) {
        hideSoftIInput(binding.content)
        var contentNumber: Int =
                binding.content.getText().toString().length

        if (!TextUtils.isEmpty(videoFilePath) && !TextUtils.isEmpty(videoCover)) {
            // A video counts as one unit of content only when both its local path and its cover
            // name are non-empty.
            contentNumber = contentNumber.plus(1)
        }
        val photoBuffer = StringBuilder()

        //图片
        var size = 0
        if (imageImageAdapter != null && imageImageAdapter!!.mDatas != null) {
            size = imageImageAdapter!!.mDatas.size
        }
        if (size > 0) {
            for (imageItem in imageImageAdapter!!.mDatas) {
                photoBuffer.append(imageItem.name)
                photoBuffer.append(",")
            }
        }


        if (contentNumber > 0 || photoBuffer.isNotEmpty()) {
            PopConfirmView.getInstance()
                    .setText(resources.getString(R.string.sure_to_abandon_content))
                    .setYesClickListener {
                        l.invoke()
                    }
                    .show(activity)
        } else {
            l.invoke()
        }
    }



    /**
     * Can be called both from visibility changes and from onActivityCreated. Both conditions must
     * hold, so the type request runs only after setup and while the fragment is shown.
     */
    override fun lazyLoad() {
        if (isFragmentVisible && isPrepared) {
            initTypeData()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.add_item -> {
                addPhotosVideo()
            }
            R.id.send -> {
                // Ignores taps while the host activity is finishing, so no request starts against
                // a closing screen.
                if (activity != null && activity!!.isFinishing) {
                    return
                }
                if (isSending) {
                    toast(
                            activity,
                            resources.getString(R.string.toast_dynamic_sending)
                    )
                    return
                }
                // A non-empty video path takes priority. Otherwise the photo and text path is
                // used, and that path also handles a text-only report.
                if (videoFilePath != null && !videoFilePath.equals("")) {
                    sendVideo()
                } else {
                    sendPhoto()
                }
            }
            R.id.video_layout -> {
                deleteVideo()
            }
            else -> {
            }
        }
    }

    /**
     * The single menu entry clears videoFilePath, hides the preview, clears the poster and brings
     * back the add button. After this, send falls through to sendPhoto.
     */
    private fun deleteVideo() {
        PopMenuView.getInstance()
                .addMenu(resources.getString(R.string.delete_picture)) { view ->
                    videoFilePath = null
                    binding.addItem.setVisibility(View.VISIBLE)
                    binding.videoLayout.visibility = View.GONE
                    binding.itemVideo.posterImageView
                            .setImageDrawable(null)
                }
                .show(context)
    }

    private fun addPhotosVideo() {
        PopMenuView.getInstance()
                .addMenu(resources.getString(R.string.add_picture)) { view -> pickPhotos() }
                .addMenu(resources.getString(R.string.add_video)) { view -> pickVideo() }
                .show(activity)
    }

    /**
     * Passes this fragment as the completion listener, so the chosen images arrive in
     * onImagePickComplete.
     */
    private fun pickPhotos() {
        AppHelper.pickPhotos(
                activity,
                9, true, false,
                this
        )
    }

    /**
     * The recording always goes to the same file in the video cache directory. Any old copy is
     * deleted first, so a leftover file is not mistaken for the new one. The request code
     * VIDEO_RECORDER routes the result to onActivityResult. Any exception is only printed.
     */
    private fun pickVideo() {
        try {
            val file =
                    File(FileUtils.getVideoCacheDir(), "CameraRecord.mp4")
            if (file.exists()) {
                OtherUtils.deleteFile(file.absolutePath)
            }
            CaptureVideoActivity.start(
                    this,
                    file.absolutePath,
                    VIDEO_RECORDER,
                    "dynamic"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Appends the new items to what is already attached. The view switches to the grid only when
     * the list is non-empty. Going back to the add button is left to deleteItem.
     */
    override fun onImagePickComplete(items: MutableList<ImageItem>?, remotePhotos: MutableList<Photo>?) {
        items?.let {
            imageImageAdapter?.addAll(items)
        }
        imageImageAdapter?.mDatas?.let {
            if (it.size != 0) {
                binding.addItem.visibility = View.GONE
                binding.photoRecyclerview.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns early when types are already loaded, so repeated lazyLoad calls on each visibility
     * change do not add duplicates. Failures are swallowed by the empty error listener and the
     * catch block, which leaves the list empty.
     */
    private fun initTypeData() {
        //防止重复加载问题
        if (typeAdapter != null && typeAdapter!!.itemCount != 0) {
            return
        }
        val apiCustomerType = ApiUtils.getApiCustomerType()
        val loginRequest = JsonObjectRequest(apiCustomerType, null,
                { response ->
                    try {
                        val data =
                                MySingleton.decodeJson(
                                        activity,
                                        response
                                )
                        if (data != null) {
                            val contactUsData =
                                    Gson().fromJson<ContactUsData>(
                                            data.toString(),
                                            ContactUsData::class.java
                                    )
                            // Types are added only when the decoded problem list is non-empty.
                            if (contactUsData?.problem != null && contactUsData.problem!!.isNotEmpty()) {
                                typeAdapter?.addAll(contactUsData.problem)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }) { }

        // Uses 5000 as the first argument, a shorter value than the 30000 used by the two create
        // requests.
        loginRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(loginRequest)
    }

    /**
     * Starts two uploads at once: a JPEG cover taken from a video frame, and the video file
     * itself. Each success callback stores its server name and calls uploadVideo, which returns
     * until both names are present, so the second completion sends the report. A failure on either
     * upload clears isSending and hides the loading dialog.
     */
    private fun sendVideo() {
        // Both results are cleared so that names from an earlier attempt cannot satisfy the join
        // in uploadVideo.
        videoCover = null
        videoUploadPath = null
        if (videoFilePath == null) {
            toast(
                    requireContext(),
                    resources.getString(R.string.toast_please_select_video)
            )
            return
        }
        isSending = true
        PopLoading.getInstance()
                .setText(resources.getString(R.string.toast_dynamic_sending_video))
                .show(activity)
        val bitmap =
                ImageUtil.getVideoThumb(videoFilePath)
        val coverPath =
                FileUtils.getJpgCacheDir()
                        .toString() + File.separator + System.currentTimeMillis() + ".jpg"
        // If the thumbnail cannot be saved, no upload starts and the loading state is undone right
        // away.
        if (ImageUtil.saveImageToJpg(bitmap, coverPath) == null) {
            isSending = false
            PopLoading.getInstance().hide(requireActivity())
            toast(
                    requireContext(),
                    resources.getString(R.string.toast_select_video_fail)
            )
            return
        }
        UploadManager.startUploadFilePath(
                "dynamic_pic",
                coverPath
        ) { data: List<ImageItem>? ->
            if (data != null && data.isNotEmpty()) {
                val photo: ImageItem = data[0]
                videoCover = photo.name
                uploadVideo()
            } else {
                isSending = false
                PopLoading.getInstance().hide(requireActivity())
                toast(
                        requireContext(),
                        resources.getString(R.string.toast_upload_fail)
                )
            }
        }
        UploadManager.startUploadFilePath(
                "ticket_video",
                videoFilePath
        ) { data: List<ImageItem>? ->
            if (data != null && data.isNotEmpty()) {
                val photo: ImageItem = data[0]
                videoUploadPath = photo.name
                uploadVideo()
            } else {
                isSending = false
                PopLoading.getInstance().hide(requireActivity())
                toast(
                        requireContext(),
                        resources.getString(R.string.toast_upload_fail)
                )
            }
        }
    }

    /**
     * Copies the two shared fields into locals so the null check and the later uses see the same
     * values. Nothing is sent until both uploads have reported a name.
     */
    private fun uploadVideo() {
        val videoCover = videoCover
        val videoUploadPath = videoUploadPath
        if (videoUploadPath == null || videoCover == null) {
            return
        }
        val params: MutableMap<String, String?> = HashMap()
        // Builds a query string in a fixed order for signing. For example:
        // "&video_cover=c.jpg&video_url=v.mp4&video_length=12000&type=problem&work_order_type=3",
        // then "&contact_content=..." when a contact is given.
        val stringParams = StringBuilder("&video_cover=")
        if (!TextUtils.isEmpty(binding.content.text.toString())) {
            params["title"] = binding.content.text.toString()
        }
        var workOrderType  = ""
        // mSelected is used as an index into mDatas. If the type list never loaded, the adapter
        // holds no items, and the work order type is sent empty.
        typeAdapter?.let {
            val selected = it.mSelected
            workOrderType = it.mDatas.getOrNull(selected)?.id ?: ""
        }
        // Reads the video duration metadata, in milliseconds, from the local file. It is null when
        // the file has no duration entry.
        val videoLength = getVideoLength(videoFilePath)
        params["video_cover"] = videoCover
        params["video_url"] = videoUploadPath
        params["video_length"] = videoLength
        params["type"] = "problem"
        params["work_order_type"] = workOrderType
        stringParams.append(videoCover)
                .append("&video_url=")
                .append(videoUploadPath)
                .append("&video_length=")
                .append(videoLength)
                .append("&type=")
                .append("problem")
                .append("&work_order_type=")
                .append(workOrderType)
        if (!TextUtils.isEmpty(binding.phoneNumber.text.toString())) {
            params["contact_content"] = binding.phoneNumber.text.toString()
            stringParams
                    .append("&contact_content=")
                    .append(binding.phoneNumber.text.toString())
        }
        // preSign leaves out the title and goes into the request URL. The signed string adds
        // "&title=" plus the text, even when the text is empty.
        val preSign: String = stringParams.toString()
        val sign: String = stringParams.append("&title=")
                .append(binding.content.text.toString())
                .toString()
        // The first element of the result goes into the create URL together with preSign. The
        // second element is sent as the _sign field.
        val dates = EncryptionHelper.getPostApiCommon(sign)
        params["_sign"] = dates[1]
        val loginRequest = NormalPostRequest(
                ApiUtils.getApiCustomerCreate(dates[0], preSign), 
                { response ->
                    try {
                        val resultData =
                                MySingleton.decodeJson(
                                        activity,
                                        response
                                )
                        if (resultData != null) {
                            toast(
                                    activity,
                                    resources.getString(R.string.toast_upload_success)
                            )
                            val intent = Intent(
                                            activity,
                                            ContactUsListActivity::class.java
                                    )
                            startActivity(intent)
                            activity?.finishAfterTransition()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs after both a successful and a failed decode, so the send guard and the
                    // dialog are always released once a response arrives.
                    isSending = false
                    PopLoading.getInstance().hide(activity)
                }, 
                { isSending = false
                    PopLoading.getInstance().hide(activity) }, params
        )
        // The create request uses 30000 as its first argument, which is the longer timeout value.
        loginRequest.retryPolicy = DefaultRetryPolicy(30000, 3, 1f)
        MySingleton.requestQueue?.add(loginRequest)
    }

    /**
     * Checks for content before adding the contact, so a contact alone does not count as a report.
     * With photos, it uploads them first and builds the request from the server names returned.
     * Without photos, it adds the contact and posts the text at once.
     */
    private fun sendPhoto() {
        var toastWord: String =resources.getString(R.string.toast_dynamic_sending)
        var hasPhotos = false
        val params: MutableMap<String, String> = HashMap()
        val stringParams = StringBuilder()
        if (!TextUtils.isEmpty(binding.content.text.toString())) {
            params["title"] = binding.content.text.toString()
        }

        //图片
        var size = 0
        val photoBuffer = StringBuilder()
        if (imageImageAdapter != null && imageImageAdapter!!.mDatas != null) {
            size = imageImageAdapter!!.mDatas.size
        }
        if (size > 0) {
            // Joins photo names with a trailing comma. For example, two items give "a.jpg,b.jpg,".
            // The non-empty result marks hasPhotos.
            for (imageItem in imageImageAdapter!!.mDatas) {
                photoBuffer.append(imageItem.name)
                photoBuffer.append(",")
            }
            hasPhotos = true
        }
        if (hasPhotos) {
            val path = photoBuffer.toString()
            params["photos"] = path
            stringParams.append("&photos=").append(photoBuffer)
            toastWord = resources.getString(R.string.toast_dynamic_sending_photo)
        }
        if (params.isEmpty()) {
            toast(
                    activity,
                    resources.getString(R.string.toast_publish_no_text_or_picture)
            )
            return
        }
        PopLoading.getInstance().setText(toastWord).show(activity)
        isSending = true
        if (hasPhotos) {
            isSending = true
            if (imageImageAdapter != null && imageImageAdapter!!.mDatas != null) {
                // The callback builds params again from the returned list, because the map built
                // above holds the pre-upload names.
                UploadManager.startUploadImageList(
                        "ticket_pic", 
                        imageImageAdapter!!.mDatas
                ) { data: List<ImageItem>? ->
                                if (data != null && data.isNotEmpty()) {
                                    val params: MutableMap<String, String> = HashMap()
                                    val stringParams = StringBuilder()
                                    if (!TextUtils.isEmpty(
                                                    binding.content.text.toString()
                                            )
                                    ) {
                                        params["title"] = binding.content.text.toString()
                                    }

                                    //图片
                                    val photoBuffer = StringBuilder()
                                    for (photo in data) {
                                        photoBuffer.append(photo.name)
                                        photoBuffer.append(",")
                                    }
                                    if (photoBuffer.isNotEmpty()) {
                                        val path = photoBuffer.toString()
                                        params["photos"] = path
                                        stringParams.append("&photos=").append(photoBuffer)
                                    }
                                    // Title and photos are rechecked against the upload result
                                    // before the report is posted.
                                    if (params.isEmpty()) {
                                        toast(
                                                activity,
                                                resources.getString(R.string.toast_publish_no_text_or_picture)
                                        )
                                        isSending = false
                                        return@startUploadImageList
                                    }
                                    if (!TextUtils.isEmpty(binding.phoneNumber.text.toString())) {
                                        params["contact_content"] = binding.phoneNumber.text.toString()
                                        stringParams.append("&contact_content=").append(binding.phoneNumber.text.toString())
                                    }
                                    // The stringParams passed here holds only the photos and
                                    // contact. post appends title, type and work_order_type for
                                    // signing.
                                    post(
                                            params,
                                            stringParams,
                                            binding.content.text.toString()
                                    )
                                } else {
                                    PopLoading.getInstance().hide(activity)
                                    toast(
                                            activity,
                                            resources.getString(R.string.toast_upload_fail)
                                    )
                                    isSending = false
                                }
                            }
            }
        } else {
            if (!TextUtils.isEmpty(binding.phoneNumber.text.toString())) {
                params["contact_content"] = binding.phoneNumber.text.toString()
                stringParams.append("&contact_content=")
                        .append(binding.phoneNumber.text.toString())
            }
            post(
                    params, 
                    stringParams, 
                    binding.content.text.toString()
            )
        }
    }

    /**
     * Sends the create request for text and photo reports. The unsigned string, such as
     * "&photos=a,b,&contact_content=x", goes into the URL. The signed string adds
     * "&title=...&work_order_type=3&type=problem". This order differs from uploadVideo, where type
     * and work_order_type come before the title.
     */
    private fun post(
            params: MutableMap<String, String>,
            stringParams: StringBuilder?,
            content: String?
    ) {
        var workOrderType = ""
        // An out-of-range mSelected, or an empty type list, makes getOrNull return null, so the
        // type is sent as an empty string.
        typeAdapter?.let {
            val selected = typeAdapter!!.mSelected
            workOrderType = typeAdapter!!.mDatas.getOrNull(selected)?.id ?: ""
        }
        val postSign: String = stringParams.let {
            stringParams.toString()
        }
        val processSign = stringParams?.append("&title=")
                ?.append(content)
                ?.append("&work_order_type=")
                ?.append(workOrderType)
                ?.append("&type=")
                ?.append("problem")
                ?.toString() ?: ""
        val dates =
                EncryptionHelper.getPostApiCommon(processSign)
        // type and work_order_type are added to the body only after signing. They also appear in
        // the signed string, so the signed string and the body carry the same values.
        params["_sign"] = dates[1]
        params["work_order_type"] = workOrderType
        params["type"] = "problem"
        val loginRequest = NormalPostRequest(
                ApiUtils.getApiCustomerCreate(dates[0], postSign), 
                { response ->
                    try {
                        val data =
                                MySingleton.decodeJson(
                                        activity,
                                        response
                                )
                        if (data != null) {
                            toast(
                                    activity,
                                    resources.getString(R.string.toast_upload_success)
                            )
                            val intent = Intent(activity, ContactUsListActivity::class.java)
                            startActivity(intent)
                            activity?.finishAfterTransition()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Runs whether or not decoding succeeded, so a server-side rejection still
                    // releases the send guard and the dialog.
                    isSending = false
                    PopLoading.getInstance().hide(activity)
                }, 
                {
                    isSending = false
                    PopLoading.getInstance().hide(activity)
                },
                params
        )
        loginRequest.retryPolicy = DefaultRetryPolicy(30000, 3, 1f)
        MySingleton.requestQueue?.add(loginRequest)
    }

    /**
     * Local path of the recorded video, set in onActivityResult. A non-empty value is what makes
     * onClick choose the video path.
     */
    private var videoFilePath: String? = null

    /**
     * Handles only a successful VIDEO_RECORDER result that has extras. It prefers "local_path" and
     * falls back to "path". The video preview replaces the add button, and the player is set up
     * with the local file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == VIDEO_RECORDER && data != null) {
                if (data.extras != null) {
                    videoFilePath = data.extras!!.getString("local_path")
                    if (videoFilePath == null) {
                        videoFilePath = data.extras!!.getString("path")
                    }
                    binding.addItem.setVisibility(View.GONE)
                    binding.videoLayout.visibility = View.VISIBLE
                    val imageView =
                            binding.itemVideo.posterImageView
                    ImageUtil.loadLocalVideoPathImage(imageView, videoFilePath)
                    binding.itemVideo.setUp(
                            videoFilePath,
                            resources.getString(R.string.video)
                    )
                }
            }
        }
    }

    /**
     * The retriever reads the file at the given path directly. It returns the duration string that
     * uploadVideo sends as video_length.
     */
    private fun getVideoLength(url: String?): String? {
        val retr = MediaMetadataRetriever()
        retr.setDataSource(url)
        return retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
    }

    companion object {
        /**
         * Request code passed to CaptureVideoActivity.start and matched in onActivityResult.
         */
        const val VIDEO_RECORDER = 110
    }
}
