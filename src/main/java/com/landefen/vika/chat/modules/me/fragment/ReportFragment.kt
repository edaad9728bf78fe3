/*
 * Builds a report form: the user enters a target user id, picks a report type from a grid the
 * server supplies, adds optional text and contact details, and attaches either picked photos or
 * one recorded video, then submits it as a report work order. When send is clicked, onClick routes
 * to sendVideo if a recorded video path is held, otherwise to sendPhoto. sendVideo starts two
 * uploads, and uploadVideo waits until both have returned. sendPhoto uploads the photos first and
 * then calls post. Both submit paths build a form map plus a query string that EncryptionHelper
 * signs, and isSending blocks a second send until a response arrives.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Rect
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
import com.landefen.vika.chat.model.RoomHistoryData
import com.landefen.vika.chat.modules.me.CaptureVideoActivity
import com.landefen.vika.chat.modules.me.adapter.ContactUsImageAdapter
import com.landefen.vika.chat.modules.me.adapter.ContactUstTypeAdapter
import com.landefen.vika.chat.modules.workorder.activity.ContactUsListActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentReportBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import java.io.File

/**
 * Handles clicks for its own views and receives image picker results directly, so picked photos go
 * straight into the photo adapter.
 */
class ReportFragment : BaseKtFragment(), View.OnClickListener, AndroidImagePicker.OnImagePickCompleteListener {

    private lateinit var binding: FragmentReportBinding
    private var typeAdapter: ContactUstTypeAdapter? = null
    private var imageImageAdapter: ContactUsImageAdapter? = null
    /**
     * Local path of the recorded video, set in onActivityResult and cleared by deleteVideo. When
     * it is non-empty, send takes the video path, and back treats the form as having content.
     */
    private var videoFilePath: String? = null
    /**
     * Server name returned by the video upload. It is reset at the start of sendVideo and,
     * together with videoCover, gates uploadVideo.
     */
    private var videoUploadPath: String? = null
    /**
     * Server name returned by the cover image upload. It is reset at the start of sendVideo and is
     * only non-null after that upload succeeded.
     */
    private var videoCover: String? = null
    /**
     * Set only at the end of onActivityCreated, so lazyLoad never runs initTypeData before the
     * binding and adapters exist.
     */
    private var isPrepared = false
    /**
     * Taken from the "to_type" argument and sent as to_type. An empty string is sent when the
     * argument is absent.
     */
    private var toType: String? = null
    /**
     * True from the moment a submission starts until its response, error or failure callback
     * clears it. While it is set, onClick refuses another send.
     */
    private var isSending = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Report types are laid out in four columns.
        binding.typeRecyclerview.layoutManager = GridLayoutManager(activity, 4)
        typeAdapter = if (activity != null) ContactUstTypeAdapter(activity as Context) else null
        binding.typeRecyclerview.adapter = typeAdapter
        (binding.typeRecyclerview.itemAnimator as SimpleItemAnimator?)?.run {
            supportsChangeAnimations = false
            changeDuration = 0
        }
        binding.typeRecyclerview.setHasFixedSize(true)
        // Offsets are raw pixels, not dp: 8 on each side and 16 below each type cell.
        binding.typeRecyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.left = 8
                outRect.right = 8
                outRect.top = 0
                outRect.bottom = 16
            }
        })

        binding.photoRecyclerview.layoutManager = GridLayoutManager(activity, 4)
        // The photo adapter receives this fragment as its second argument, alongside the context.
        imageImageAdapter = if (activity != null) ContactUsImageAdapter(activity as Context, this) else null
        binding.photoRecyclerview.adapter = imageImageAdapter
        (binding.photoRecyclerview.itemAnimator as SimpleItemAnimator?)?.run {
            supportsChangeAnimations = false
            changeDuration = 0
        }
        binding.photoRecyclerview.setHasFixedSize(true)
        binding.photoRecyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.right = 8
            }
        })

        binding.addItem.setOnClickListener(this)
        // Makes the video preview square at screen width minus 24dp; for example, a 1080px screen
        // with dpToPx(24) = 72 gives a 1008 by 1008 box.
        val w = OtherUtils.getScreenWidth(activity) - OtherUtils.dpToPx(24)
        val lp = binding.videoLayout.layoutParams
        lp.height = w
        lp.width = w
        binding.videoLayout.layoutParams = lp
        // Tapping the video preview opens the delete menu from deleteVideo.
        binding.videoLayout.setOnClickListener(this)

        binding.content.addTextChangedListener(object : TextWatcher {
            private var temp: CharSequence? = null
            private var selectionStart: Int = 0
            private var selectionEnd: Int = 0

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                temp = s
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                selectionStart = binding.content.selectionStart
                selectionEnd = binding.content.selectionEnd
                // temp holds the text from beforeTextChanged, the same Editable object, so by now
                // it has the new length. Once it passes 1000, the characters over the limit just
                // before the cursor are removed and the text is set again; setText resets the caret,
                // so the shifted position is restored afterwards.
                if (temp!!.length > 1000) {
                    // The limit of 1000 is both the check value and the number formatted into the
                    // toast text.
                    activity.toast(resources.getString(R.string.toast_max_input).format(1000))
                    // Removes the excess range that ends at the cursor; if the cursor sits before
                    // fewer characters than the excess, the text is cut at the limit instead.
                    val excess = s.length - 1000
                    val tempSelection = if (selectionStart >= excess) selectionStart - excess else selectionStart
                    val cutStart = if (selectionStart >= excess) tempSelection else 1000
                    s.delete(cutStart, cutStart + excess)
                    binding.content.setText(s)
                    binding.content.setSelection(tempSelection.coerceAtMost(binding.content.text.length))
                }
            }
        })

        // Arguments can prefill the target. A non-zero to_uid fills the id field, moves the cursor
        // to its end and runs search at once; 0, the default when the key is missing, leaves the
        // field empty.
        arguments?.let {
            toType = it.getString("to_type")
            val id = it.getLong("to_uid", 0)
            if (id != 0L) {
                binding.editId.setText(id.toString())
                binding.editId.setSelection(id.toString().length)
                search()
            }
        }

        binding.send.setOnClickListener(this)
        binding.search.setOnClickListener(this)

        // The ready flag must be set before lazyLoad, because lazyLoad returns early while it is
        // false; even then, nothing loads unless the fragment is visible.
        isPrepared = true
        lazyLoad()
    }

    /**
     * Switches between the add button and the photo grid based on how many photos the adapter
     * holds: any photo shows the grid, none shows the add button. It does nothing when the adapter
     * or its list is null.
     */
    fun deleteItem() {
        val count = imageImageAdapter?.mDatas?.size ?: return
        if (count != 0) {
            binding.addItem.visibility = View.GONE
            binding.photoRecyclerview.visibility = View.VISIBLE
        } else {
            binding.addItem.visibility = View.VISIBLE
            binding.photoRecyclerview.visibility = View.GONE
        }
    }

    /**
     * Asks for confirmation before leaving when the form has text, a recorded video or any picked
     * photo, and runs the callback only if the user confirms. An empty form runs the callback
     * immediately.
     */
    fun back(callback: () -> Unit) {
        binding.content.hideSoftIInput()
        var show = binding.content.text.toString().length > 0
        if (!TextUtils.isEmpty(videoFilePath)) {
            show = true
        }
        // The builder is only used as an emptiness test: each photo adds at least a comma, so a
        // single item is enough to make it non-empty.
        val builder = StringBuilder()
        imageImageAdapter?.mDatas?.forEach {
            builder.append(it.name)
            builder.append(",")
        }
        if (builder.isNotEmpty() || show) {
            PopConfirmView.getInstance()
                .setText(resources.getString(R.string.sure_to_abandon_content))
                .setYesClickListener { callback.invoke() }
                .show(activity)
        } else {
            callback.invoke()
        }
    }

    override fun lazyLoad() {
        // Both conditions must hold; otherwise the type request is skipped until a later call.
        if (!isFragmentVisible() || !isPrepared) {
            return
        }
        initTypeData()
    }

    /**
     * Send is refused with a toast while a submission is running or when the target id is empty.
     * Otherwise a held video path selects the video flow and everything else goes to the photo
     * flow.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.add_item -> addPhotosVideo()
            R.id.search -> search()
            R.id.send -> {
                if (isSending) {
                    activity.toast(resources.getString(R.string.toast_dynamic_sending))
                    return
                }
                if (TextUtils.isEmpty(binding.editId.text.toString())) {
                    activity.toast(resources.getString(R.string.hint_id_nickname))
                    return
                }
                if (!TextUtils.isEmpty(videoFilePath)) {
                    sendVideo()
                } else {
                    sendPhoto()
                }
            }
            R.id.video_layout -> deleteVideo()
        }
    }

    /**
     * Deleting only clears the local path and the preview; the uploaded names are reset the next
     * time sendVideo runs.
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

    /**
     * Offers a choice between picking photos and recording a video, both started from the add
     * button.
     */
    private fun addPhotosVideo() {
        PopMenuView.getInstance()
            .addMenu(resources.getString(R.string.add_picture)) { pickPhotos() }
            .addMenu(resources.getString(R.string.add_video)) { pickVideo() }
            .show(activity)
    }

    private fun pickPhotos() {
        // Passing this as the listener makes the picked images arrive in onImagePickComplete.
        AppHelper.pickPhotos(activity, 9, true, false, this)
    }

    /**
     * Any earlier recording at the fixed cache path is deleted first so the capture starts without
     * a leftover file. The result comes back through onActivityResult under VIDEO_RECORDER, and
     * any exception is printed without opening the recorder.
     */
    private fun pickVideo() {
        try {
            val file = File(FileUtils.getVideoCacheDir(), "CameraRecord.mp4")
            if (file.exists()) {
                OtherUtils.deleteFile(file.absolutePath)
            }
            CaptureVideoActivity.start(this, file.absolutePath, VIDEO_RECORDER, "dynamic")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * New items are appended to those already held, and remotePhotos is ignored. The grid is shown
     * once any photo exists, but this method never hides it again.
     */
    override fun onImagePickComplete(items: MutableList<ImageItem>?, remotePhotos: MutableList<Photo>?) {
        items?.let {
            imageImageAdapter?.addAll(it)
        }
        if ((imageImageAdapter?.mDatas?.size ?: 0) != 0) {
            binding.addItem.visibility = View.GONE
            binding.photoRecyclerview.visibility = View.VISIBLE
        }
    }

    /**
     * Looks up the entered id through the user info API, with the selected fields joined by "|"
     * and a uid filter; id 123 gives "nickname|avatar|uid&uid=123". A response with a non-empty
     * nickname shows avatar, nickname and id; otherwise those views are hidden.
     */
    private fun search() {
        if (TextUtils.isEmpty(binding.editId.text.toString())) {
            activity.toast(resources.getString(R.string.hint_id_nickname))
            return
        }
        val select = "nickname|avatar|uid"
        val filter = "uid=" + binding.editId.text
        val request = JsonObjectRequest(ApiUtils.getApiUserInfo("$select&$filter"), null, Response.Listener { response ->
            try {
                val json = MySingleton.decodeJson(activity, response)
                // When the decoded JSON is null, the profile views keep whatever state they had,
                // and request errors are ignored by the empty error listener.
                if (json != null) {
                    val back = JSON.parseObject(json.toString(), RoomHistoryData.RoomHistoryBean::class.java)
                    if (back != null && !TextUtils.isEmpty(back.nickname)) {
                        binding.avatar.visibility = View.VISIBLE
                        binding.nickname.visibility = View.VISIBLE
                        binding.id.visibility = View.VISIBLE
                        ImageUtil.loadImage(binding.avatar, back.avatar, false, true, 0f)
                        binding.nickname.text = back.nickname
                        // The app_id string is used as a format pattern, with the returned uid
                        // filled in.
                        binding.id.text = resources.getString(R.string.app_id).format(back.uid)
                    } else {
                        binding.avatar.visibility = View.GONE
                        binding.nickname.visibility = View.GONE
                        binding.id.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, Response.ErrorListener {
        })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.getRequestQueue()?.add(request)
    }

    /**
     * Fetches report types only once: if the adapter already has items, repeated lazyLoad calls
     * return here instead of adding duplicates.
     */
    private fun initTypeData() {
        if ((typeAdapter?.itemCount ?: 0) != 0) {
            return
        }
        val request = JsonObjectRequest(ApiUtils.getApiCustomerType(), null, Response.Listener { response ->
            try {
                val json = MySingleton.decodeJson(activity, response)
                // The response is parsed with Gson into ContactUsData, and only its report list is
                // used; a null or empty list leaves the grid empty.
                val back = json?.let { Gson().fromJson(it.toString(), ContactUsData::class.java) }
                if (back?.report != null && back.report.isNotEmpty()) {
                    typeAdapter?.addAll(back.report)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, Response.ErrorListener {
        })
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.getRequestQueue()?.add(request)
    }

    /**
     * Resets both upload names, shows a loading popup, saves a JPEG thumbnail of the video under a
     * millisecond-timestamp file name, and then starts the cover and video uploads. Each success
     * callback calls uploadVideo, which submits only once both names are set, so whichever upload
     * finishes second sends the ticket.
     */
    private fun sendVideo() {
        videoCover = null
        videoUploadPath = null
        if (videoFilePath == null) {
            // Reached only when the video path is null; the popup and the isSending flag are not
            // touched on this path.
            requireContext().toast(resources.getString(R.string.toast_please_select_video))
            return
        }
        isSending = true
        PopLoading.getInstance()
            .setText(resources.getString(R.string.toast_dynamic_sending_video))
            .show(activity)

        val coverPath = ImageUtil.getVideoThumb(videoFilePath)
        val path = FileUtils.getJpgCacheDir() + File.separator + System.currentTimeMillis() + ".jpg"
        path?.let {
            ImageUtil.saveImageToJpg(coverPath, path)
        } ?: run {
            isSending = false
            PopLoading.getInstance().hide(requireActivity())
            requireContext().toast(resources.getString(R.string.toast_select_video_fail))
            return
        }

        // The cover image goes to the "dynamic_pic" bucket, and only the first returned item's
        // name is kept.
        UploadManager.startUploadFilePath("dynamic_pic", path) { images ->
            if (images != null && images.isNotEmpty()) {
                images[0].let {
                    videoCover = it.name
                    uploadVideo()
                }
            } else {
                isSending = false
                PopLoading.getInstance().hide(requireActivity())
                requireContext().toast(resources.getString(R.string.toast_upload_fail))
            }
        }

        // The video goes to the "ticket_video" bucket. If either upload returns nothing, the flag
        // is cleared, the popup is hidden and a failure toast is shown.
        UploadManager.startUploadFilePath("ticket_video", videoFilePath) { images ->
            if (images != null && images.isNotEmpty()) {
                images[0].let {
                    videoUploadPath = it.name
                    uploadVideo()
                }
            } else {
                isSending = false
                PopLoading.getInstance().hide(requireActivity())
                requireContext().toast(resources.getString(R.string.toast_upload_fail))
            }
        }
    }

    private fun uploadVideo() {
        // Both the cover and the video have to be uploaded before the ticket is created
        if (videoCover == null || videoUploadPath == null) {
            return
        }
        // The map becomes the POST body, while the builder becomes the string that is signed; the
        // two carry the same fields, and the map adds _sign.
        val map = HashMap<String, String?>()
        val builder = StringBuilder("&video_cover=")
        if (!TextUtils.isEmpty(binding.content.text.toString())) {
            map["title"] = binding.content.text.toString()
        }
        var ticketType = ""
        typeAdapter?.let {
            // The selection index is used only when it is below the list size; when no types were
            // loaded (size 0), work_order_type is sent as an empty string.
            if (it.mDatas.size > it.mSelected) {
                ticketType = it.mDatas[it.mSelected].id
            }
        }
        // Duration read from the local file, in milliseconds as a string, or null if the metadata
        // is missing.
        val length = getVideoLength(videoFilePath)
        map.put("video_cover", videoCover)
        map.put("video_url", videoUploadPath)
        map.put("video_length", length)
        map.put("type", "report")
        map.put("to_uid", binding.editId.text.toString())
        map.put("to_type", toType ?: "")
        map.put("work_order_type", ticketType)
        builder.append(videoCover)
        builder.append("&video_url=")
        builder.append(videoUploadPath)
        builder.append("&video_length=")
        builder.append(length)
        builder.append("&type=")
        builder.append("report")
        builder.append("&to_uid=")
        builder.append(binding.editId.text.toString())
        builder.append("&to_type=")
        builder.append(toType ?: "")
        builder.append("&work_order_type=")
        builder.append(ticketType)
        if (!TextUtils.isEmpty(binding.phoneNumber.text.toString())) {
            map["contact_content"] = binding.phoneNumber.text.toString()
            builder.append("&contact_content=")
            builder.append(binding.phoneNumber.text.toString())
        }
        // The snapshot is taken before the title is appended. The string given to
        // getApiCustomerCreate therefore lacks the title, while the signed string ends with
        // "&title=" and the text, for example "...&work_order_type=7&title=hello".
        val stringParams = builder.toString()
        builder.append("&title=").append(binding.content.text.toString())
        // The helper returns an array: element 0 goes into the URL builder and element 1 is sent
        // as the _sign field.
        val post = EncryptionHelper.getPostApiCommon(builder.toString())
        map.put("_sign", post[1])
        // On a response the flag is cleared and the popup hidden first. A decoded non-null JSON
        // then shows success, opens the ticket list and finishes the host activity; a null result
        // leaves the user on the form. The error listener also clears the flag.
        val request = NormalPostRequest(ApiUtils.getApiCustomerCreate(post[0], stringParams), Response.Listener { response ->
            try {
                isSending = false
                PopLoading.getInstance().hide(activity)
                val json = MySingleton.decodeJson(activity, response)
                if (json != null) {
                    activity.toast(resources.getString(R.string.toast_upload_success))
                    startActivity(Intent(activity, ContactUsListActivity::class.java))
                    activity?.finishAfterTransition()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, Response.ErrorListener {
            isSending = false
            PopLoading.getInstance().hide(activity)
        }, map)
        request.retryPolicy = DefaultRetryPolicy(30000, 3, 1f)
        MySingleton.getRequestQueue()?.add(request)
    }

    /**
     * Refuses to send when there is neither text nor a photo, which is the case when the map is
     * still empty. With photos, it uploads them and builds the request from the names the server
     * returns; without photos, it sends the text right away.
     */
    private fun sendPhoto() {
        var tips = resources.getString(R.string.toast_dynamic_sending)
        val map = HashMap<String, String>()
        var hasPhoto = false
        val builder = StringBuilder()
        if (!TextUtils.isEmpty(binding.content.text.toString())) {
            map["title"] = binding.content.text.toString()
        }
        val string = StringBuilder()
        // Local item names are gathered here only to detect whether photos exist; the request
        // later uses the names returned by the upload.
        imageImageAdapter?.mDatas?.forEach {
            string.append(it.name)
            string.append(",")
        }
        if (string.isNotEmpty()) {
            map["photos"] = string.toString()
            builder.append("&photos=")
            builder.append(string)
            hasPhoto = true
            tips = resources.getString(R.string.toast_dynamic_sending_photo)
        }
        if (map.isEmpty()) {
            activity.toast(resources.getString(R.string.toast_publish_no_text_or_picture))
            return
        }
        PopLoading.getInstance().setText(tips).show(activity)
        isSending = true
        if (hasPhoto) {
            isSending = true
            imageImageAdapter?.mDatas?.let {
                // Uploads all held images to the "ticket_pic" bucket. The callback rebuilds the
                // fields from the returned items, so names x.jpg and y.jpg give photos
                // "x.jpg,y.jpg," with a trailing comma.
                UploadManager.startUploadImageList("ticket_pic", it) { images ->
                    if (images != null && images.isNotEmpty()) {
                        val params = HashMap<String, String>()
                        val stringParams = StringBuilder()
                        if (!TextUtils.isEmpty(binding.content.text.toString())) {
                            params["title"] = binding.content.text.toString()
                        }
                        val str = StringBuilder()
                        images.forEach { item ->
                            str.append(item.name)
                            str.append(",")
                        }
                        if (str.isNotEmpty()) {
                            params["photos"] = str.toString()
                            stringParams.append("&photos=")
                            stringParams.append(str)
                        }
                        // Returning from the lambda skips the request but leaves the loading popup
                        // shown.
                        if (params.isEmpty()) {
                            activity.toast(resources.getString(R.string.toast_publish_no_text_or_picture))
                            isSending = false
                            return@startUploadImageList
                        }
                        if (!TextUtils.isEmpty(binding.phoneNumber.text.toString())) {
                            params["contact_content"] = binding.phoneNumber.text.toString()
                            stringParams.append("&contact_content=")
                            stringParams.append(binding.phoneNumber.text.toString())
                        }
                        post(params, stringParams, binding.content.text.toString())
                    } else {
                        // An empty or null upload result hides the popup, shows a failure toast
                        // and unlocks send.
                        PopLoading.getInstance().hide(activity)
                        activity.toast(resources.getString(R.string.toast_upload_fail))
                        isSending = false
                    }
                }
            }
        } else {
            // Text-only path: the contact field is added to both the map and the query string,
            // then the request is sent immediately.
            if (!TextUtils.isEmpty(binding.phoneNumber.text.toString())) {
                map["contact_content"] = binding.phoneNumber.text.toString()
                builder.append("&contact_content=")
                builder.append(binding.phoneNumber.text.toString())
            }
            post(map, builder, binding.content.text.toString())
        }
    }

    /**
     * Shared submit step for the photo flow, and it modifies the caller's map and builder.
     * sParamsTmp holds only the photo and contact fields and goes into the URL, while the signed
     * string also carries the title, type, work order type and target fields.
     */
    private fun post(params: MutableMap<String, String>, stringParams: StringBuilder, content: String) {
        var ticketType = ""
        typeAdapter?.let {
            if (it.mDatas.size > it.mSelected) {
                ticketType = it.mDatas[it.mSelected].id
            }
        }
        val sParamsTmp = stringParams.toString()
        stringParams.append("&title=").append(content)
        stringParams.append("&work_order_type=").append(ticketType)
        stringParams.append("&type=").append("report")
        stringParams.append("&to_uid=").append(binding.editId.text.toString())
        stringParams.append("&to_type=").append(toType ?: "")
        val post = EncryptionHelper.getPostApiCommon(stringParams.toString())
        params.put("_sign", post[1])
        params.put("work_order_type", ticketType)
        params.put("type", "report")
        params.put("to_uid", binding.editId.text.toString())
        params.put("to_type", toType ?: "")
        // Same response handling as the video submit: the flag and popup are cleared on both
        // success and error, and only a non-null decoded body leads to the list screen.
        val request = NormalPostRequest(ApiUtils.getApiCustomerCreate(post[0], sParamsTmp), Response.Listener { response ->
            try {
                isSending = false
                PopLoading.getInstance().hide(activity)
                val json = MySingleton.decodeJson(activity, response)
                if (json != null) {
                    activity.toast(resources.getString(R.string.toast_upload_success))
                    startActivity(Intent(activity, ContactUsListActivity::class.java))
                    activity?.finishAfterTransition()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, Response.ErrorListener {
            isSending = false
            PopLoading.getInstance().hide(activity)
        }, params)
        request.retryPolicy = DefaultRetryPolicy(30000, 3, 1f)
        MySingleton.getRequestQueue()?.add(request)
    }

    /**
     * Accepts only a successful VIDEO_RECORDER result carrying extras. The "local_path" extra is
     * preferred and "path" is used as a fallback; the add button is then replaced by the preview,
     * and the player is set up with the localized video title.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == VIDEO_RECORDER) {
            data?.let {
                if (data.extras != null) {
                    videoFilePath = data.extras?.getString("local_path")
                    if (videoFilePath == null) {
                        videoFilePath = data.extras?.getString("path")
                    }
                    binding.addItem.visibility = View.GONE
                    binding.videoLayout.visibility = View.VISIBLE
                    ImageUtil.loadLocalVideoPathImage(binding.itemVideo.posterImageView, videoFilePath)
                    binding.itemVideo.setUp(videoFilePath, resources.getString(R.string.video))
                }
            }
        }
    }

    /**
     * Reads the duration metadata from the local file path; the result is a millisecond count as
     * text, or null.
     */
    private fun getVideoLength(url: String?): String? {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(url)
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
    }

    companion object {
        /**
         * Request code that links the recorder launched in pickVideo to its handling in
         * onActivityResult.
         */
        const val VIDEO_RECORDER = 112
    }
}
