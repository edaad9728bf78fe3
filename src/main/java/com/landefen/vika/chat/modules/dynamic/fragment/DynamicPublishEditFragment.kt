/*
 * Lets the user add text to a set of already picked photos or one video and publishes it as a
 * dynamic post. The selection comes from a map in a view model shared with the host activity, and
 * the adapter re-reads it whenever the fragment is shown. To publish, it first uploads the media
 * through UploadManager, then sends one create request whose parameters go both into a query
 * string and into a POST map. A photo post needs one upload; a video post needs two uploads, the
 * cover and the file, and waits until both names are known. The isSending flag blocks a second
 * publish until the request ends or an upload fails.
 */
package com.landefen.vika.chat.modules.dynamic.fragment

import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.recyclerview.widget.RecyclerView
import com.landefen.utils.BaiduLoc.LocateHelper
import com.landefen.utils.CommonUtil.addEditTextWatcher
import com.landefen.utils.FileUtils
import com.landefen.utils.UploadManager
import com.landefen.utils.ext.hideSoftIInput
import com.landefen.utils.ext.showSoftIInput
import com.landefen.utils.ext.toast
import com.landefen.utils.imagepicker.bean.ImageItem
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseFragment
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.http.NormalPostRequest
import com.landefen.vika.chat.modules.dynamic.activity.DynamicPublishActivity
import com.landefen.vika.chat.modules.dynamic.adapter.DynamicPublishEditAdapter
import com.landefen.vika.chat.modules.dynamic.bean.DynamicItem
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.DynamicPublishModel
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.FragmentDynamicPublishEditBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class DynamicPublishEditFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentDynamicPublishEditBinding
    /**
     * Cast to DynamicPublishActivity, so this fragment works only inside that activity, and it
     * shares the same selection with the activity's other fragments.
     */
    private val viewModelPublish: DynamicPublishModel by lazy { (requireActivity() as DynamicPublishActivity).viewModelPublish }
    private val adapter by lazy { DynamicPublishEditAdapter(requireActivity()) }
    private val viewModel: RepositoryViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDynamicPublishEditBinding.inflate(inflater, container, false)
        binding.back.setOnClickListener(this)
        binding.sendDynamic.setOnClickListener(this)

        binding.recyclerview.adapter = adapter
        binding.recyclerview.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        // The 500 ms delay lets the view be laid out before the keyboard is requested.
        binding.editText.postDelayed({binding.editText.showSoftIInput()}, 500)
        binding.editText.addEditTextWatcher(1000)

        // The adapter is filled right away because onHiddenChanged only refills it on later hide
        // and show changes, not on first creation.
        addData()

        return binding.root
    }

    private fun addData() {
        // Clearing first keeps repeated calls from showing the same items twice.
        adapter.clear()

        // Only the map values are shown, in the map's iteration order.
        viewModelPublish.selectItem.value?.map { it.value }?.let { adapter.addData(it) }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                (requireActivity() as DynamicPublishActivity).run {
                    setFragmentPosition(0)
                    // The typed text is kept on the activity, which outlives this fragment's
                    // views, so it is not lost when the user goes back.
                    lastEditContent = binding.editText.text.toString()
                }
            }

            R.id.send_dynamic-> {
                val map = viewModelPublish.selectItem.value
                if (map == null) {
                    return
                } else if (activity?.isFinishing == true) {
                    return
                }

                // The first entry decides the post type: a videoDuration of 0 means photos,
                // anything else means video. This assumes the map has at least one entry.
                if (map.iterator().next().value.videoDuration == 0L) {
                    sendPhoto()
                } else {
                    sendVideo()
                }
            }
        }
    }

    /**
     * Set true only once an upload has really started. It is set false again on each upload
     * failure and after the server answers, whether it succeeds or fails.
     */
    private var isSending = false
    private fun sendPhoto() {
        if (isSending) {
            requireContext().toast(resources.getString(R.string.toast_dynamic_sending))
            return
        }

        PopLoading.getInstance().setText(resources.getString(R.string.toast_dynamic_sending_photo)).show(activity)

        val map = viewModelPublish.selectItem.value
        if (map != null) {
            // Each selected item becomes an ImageItem with its path, name and time, so the whole
            // list can be uploaded in one call.
            val imageInfoList = map.map {
                ImageItem(it.value.path, it.value.name, it.value.time, null)
            }

            isSending = true
            // The callback receives the uploaded entries, and an empty or null list counts as
            // failure. Only after a successful upload is the create request built.
            UploadManager.startUploadImageList("dynamic_pic", imageInfoList) { list ->
                if (!list.isNullOrEmpty()) {
                    val requestParamsMap = ArrayMap<String, String>()
                    // Each value goes into two places: the query string passed to
                    // ApiUtils.getApiDynamicCreate and requestParamsMap sent as the POST body.
                    val requestParams = StringBuilder().apply {
                        append("&key=dynamic_pic")

                        if (binding.editText.text.toString().isNotEmpty()) {
                            append("&content=${binding.editText.text}")
                            requestParamsMap["content"] = binding.editText.text.toString()
                        }

                        // Names are joined with a trailing comma, so for example two uploads named
                        // a.jpg and b.jpg give "a.jpg,b.jpg,".
                        val photosSB = StringBuilder()
                        for (photo in list) {
                            photosSB.append(photo.name).append(",")
                        }

                        append("&photos=${photosSB}")
                        requestParamsMap["photos"] = photosSB.toString()

                        val path = list[0].path
                        if (!TextUtils.isEmpty(path)) {
                            // With inJustDecodeBounds only the size is read and no pixels are
                            // decoded. The first returned entry's width and height stand for the
                            // whole post.
                            BitmapFactory.Options().run {
                                inJustDecodeBounds = true
                                BitmapFactory.decodeFile(path, this)
                                requestParamsMap["width"] = outWidth.toString()
                                requestParamsMap["height"] = outHeight.toString()
                                append("&width=").append(outWidth.toString())
                                append("&height=").append(outHeight.toString())
                            }
                        }


                        // Location is sent only when at least one coordinate is positive; for
                        // example 30.5 and 114.3 add "&x=30.5&y=114.3". If both are zero or below,
                        // nothing is sent. Latitude goes in x and longitude in y.
                        if (LocateHelper.LATITUDE > 0 || LocateHelper.LONGITUDE > 0) {
                            requestParamsMap["x"] = LocateHelper.LATITUDE.toString()
                            requestParamsMap["y"] = LocateHelper.LONGITUDE.toString()
                            append("&x=").append(LocateHelper.LATITUDE)
                            append("&y=").append(LocateHelper.LONGITUDE)
                        }
                    }

                    post(requestParamsMap, requestParams.toString())
                } else {
                    isSending = false
                    PopLoading.getInstance().hide(requireActivity())
                    requireContext().toast(resources.getString(R.string.toast_upload_fail))
                }
            }
        }
    }

    /**
     * Both fields are filled by the two upload callbacks in sendVideo, and uploadVideo checks that
     * both are set before it sends anything.
     */
    private var videoCover: String? = null
    private var videoFileName: String? = null
    private fun sendVideo() {
        if (isSending) {
            requireContext().toast(resources.getString(R.string.toast_dynamic_sending))
            return
        }

        // Cleared so that names left from an earlier attempt cannot satisfy uploadVideo's check
        // before the new uploads finish.
        videoCover = null
        videoFileName = null
        PopLoading.getInstance().setText(resources.getString(R.string.toast_dynamic_sending_video)).show(activity)
        val map = viewModelPublish.selectItem.value ?: return

        // A video post uses only the first selected item.
        val item = map.iterator().next().value
        val path = item.path
        // This local shadows the field of the same name, which is why the callbacks below set the
        // field with this@DynamicPublishEditFragment.
        val videoCover = ImageUtil.getVideoThumb(path)
        // The millisecond timestamp gives each cover a new file name in the JPG cache directory.
        val videoCoverPath = FileUtils.getJpgCacheDir() + File.separator + System.currentTimeMillis() + ".jpg"
        ImageUtil.saveImageToJpg(videoCover, videoCoverPath).let {
            // A null result means the cover could not be saved. The attempt stops before isSending
            // is set or any upload begins.
            if (it == null) {
                isSending = false
                PopLoading.getInstance().hide(requireActivity())
                requireContext().toast(resources.getString(R.string.toast_select_video_fail))
                return
            }
        }

        isSending = true
        // The cover and video uploads start together and may finish in either order. Each success
        // callback calls uploadVideo, and only the call made after the second one finishes sends
        // the request.
        UploadManager.startUploadFilePath("ticket_video_cover", videoCoverPath) { list ->
            if (!list.isNullOrEmpty()) {
                this@DynamicPublishEditFragment.videoCover = list[0].name
                uploadVideo(item)
            } else {
                isSending = false
                PopLoading.getInstance().hide(requireActivity())
                requireContext().toast(resources.getString(R.string.toast_upload_fail))
            }
        }

        UploadManager.startUploadFilePath("dynamic_video", path) { list ->
            if (!list.isNullOrEmpty()) {
                this@DynamicPublishEditFragment.videoFileName = list[0].name
                uploadVideo(item)
            } else {
                isSending = false
                PopLoading.getInstance().hide(requireActivity())
                requireContext().toast(resources.getString(R.string.toast_upload_fail))
            }
        }
    }
    /**
     * Sends the create request only when both uploaded names are present. The earlier of the two
     * calls does nothing.
     */
    private fun uploadVideo(item: DynamicItem) {
        if (videoCover != null && videoFileName != null) {
            val requestParamsMap = HashMap<String, String>()
            val requestParams = StringBuilder().apply {
                if (binding.editText.text.toString().isNotEmpty()) {
                    requestParamsMap["content"] = binding.editText.text.toString()
                    append("&content=").append(binding.editText.text.toString())
                }

                requestParamsMap["video_cover"] = videoCover!!
                requestParamsMap["video_url"] = videoFileName!!
                requestParamsMap["video_length"] = item.videoDuration.toString()
                requestParamsMap["width"] = item.videoWidth.toString()
                requestParamsMap["height"] = item.videoHeight.toString()

                append("&video_cover=").append(videoCover)
                append("&video_url=").append(videoFileName)
                append("&video_length=").append(item.videoDuration)
                // Width and height from the item are used only when they are not zero.
                if (item.videoWidth != 0L) append("&width=").append(item.videoWidth)
                if (item.videoHeight != 0L) append("&height=").append(item.videoHeight)

                // If either size is zero, both are read from the local file with
                // MediaMetadataRetriever and written over the map entries. A failure there is
                // caught and the request still goes out without them.
                if (item.videoWidth == 0L || item.videoHeight == 0L) {
                    val mmr = MediaMetadataRetriever()
                    try {
                        val headers: MutableMap<String, String> =
                            HashMap()
                        headers["User-Agent"] =
                            "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1"
                        // setDataSource is given the item path together with a User-Agent header.
                        mmr.setDataSource(item.path, headers)
                        val width =
                            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                        val height =
                            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)

                        requestParamsMap["width"] = width
                        requestParamsMap["height"] = height
                        append("&width=").append(width)
                        append("&height=").append(height)

                    } catch (ex: Exception) {
                        ex.stackTrace
                    }
                    //释放视频句柄
                    mmr.release()
                }
            }

            if (requestParamsMap.isEmpty()) {
                requireContext().toast(resources.getString(R.string.toast_publish_no_text_or_video))
                return
            }

            // The same location rule as in sendPhoto: it is sent only when a coordinate is
            // positive.
            if (LocateHelper.LATITUDE > 0 || LocateHelper.LONGITUDE > 0) {
                requestParamsMap["x"] = LocateHelper.LATITUDE.toString()
                requestParamsMap["y"] = LocateHelper.LONGITUDE.toString()
                requestParams.append("&x=").append(LocateHelper.LATITUDE)
                requestParams.append("&y=").append(LocateHelper.LONGITUDE)
            }

            val url = ApiUtils.getApiDynamicCreate(requestParams.toString())
            // On a response, publishing has succeeded only if MySingleton.decodeJson returns
            // non-null; then a toast is shown and the activity closes. The flag and the loading
            // popup are reset in every case.
            val jsonRequest: NormalPostRequest = NormalPostRequest(url, {
                try {
                    if (MySingleton.decodeJson(requireActivity(), it) != null) {
                        requireContext().toast(resources.getString(R.string.toast_publish_success))
                        requireActivity().finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                isSending = false
                PopLoading.getInstance().hide(activity)
            }, {
                isSending = false
                PopLoading.getInstance().hide(activity)
                requireContext().toast(resources.getString(R.string.toast_upload_fail))
            }, requestParamsMap)

            // The same retry settings as in post: 30 * 1000 as the first argument, 3 and 1.0f.
            jsonRequest.setRetryPolicy(
                DefaultRetryPolicy(30 * 1000, 3, 1.0f))
            // The request goes onto the shared queue held by MySingleton, which must already be
            // created, or the !! throws.
            MySingleton.requestQueue!!.add(jsonRequest)
        }
    }

    /**
     * Sends the photo post. map is the POST body and param the query string, both built in
     * sendPhoto. Success and failure handling match uploadVideo.
     */
    private fun post(map: Map<String, String>, param: String) {
        val url = ApiUtils.getApiDynamicCreate(param)
        val jsonRequest: NormalPostRequest = NormalPostRequest(url, {
            try {
                if (MySingleton.decodeJson(requireActivity(), it) != null) {
                    requireContext().toast(resources.getString(R.string.toast_publish_success))
                    requireActivity().finish()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            isSending = false
            PopLoading.getInstance().hide(activity)
        }, {
            isSending = false
            PopLoading.getInstance().hide(requireActivity())
            requireContext().toast(resources.getString(R.string.toast_upload_fail))
        }, map)

        jsonRequest.setRetryPolicy(DefaultRetryPolicy(30 * 1000, 3, 1.0f))
        MySingleton.requestQueue!!.add(jsonRequest)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // The keyboard is hidden when the fragment is hidden. When it is shown again, the list is
        // rebuilt because the selection may have changed in another fragment meanwhile.
        if (hidden) {
            binding.editText.hideSoftIInput()
        } else {
            addData()
        }
    }
}
