/*
 * Runs the video-call screen. It starts the call timer, shows the two streams in a large and a
 * small live view, and passes button actions to the host AvChatViewActivity and to
 * AvChatViewManager. Call state shared with other code lives in AvChatViewController: this code
 * reads the mic and remote-preview flags from it and writes the partner's avatar and nickname into
 * it. The overlay controls hide after 15 seconds without a touch and come back on any touch-down.
 * Video invites and start-video notices arrive as sticky EventBus HashMap events, and beauty
 * settings are uploaded or downloaded through Volley requests.
 */
package com.landefen.vika.chat.modules.avchat.fragment

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.landefen.middleware.OnClickConfirmListener
import com.landefen.utils.BaiduLoc.LocateHelper
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.encryption.EncryptionHelper
import com.landefen.utils.ext.toast
import com.landefen.utils.http.DomainHelper
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.customview.ViewLive
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.http.NormalPostRequest
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.model.ChatToData
import com.landefen.vika.chat.modules.avchat.activity.AvChatViewActivity
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewManager
import com.landefen.vika.chat.modules.avchat.model.AvViewModel
import com.landefen.vika.chat.modules.avchat.widgets.AvChatUserCardDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentAvVideoBinding
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.faceunity.nama.FURenderManager
import com.faceunity.nama.FaceUnityDialog
import com.faceunity.nama.XXBeautyApiManager
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.HashMap

/**
 * Expects to be hosted by AvChatViewActivity. Most handlers cast activity or context to it without
 * checking, so any other host throws ClassCastException; only onClick checks the host first.
 */
class AvVideoFragment : BaseKtFragment(), View.OnClickListener, View.OnTouchListener {

    private lateinit var binding: FragmentAvVideoBinding
    /**
     * Only baseTime is read, as the chronometer's elapsed-realtime base, so the display counts
     * from that point rather than from when this fragment opened.
     */
    private val args: AvAudioFragmentArgs by navArgs()
    /**
     * Scoped to the activity, so its viewModelScope outlives this fragment. It stays null until
     * onActivityCreated, and while it is null neither the auto-hide job nor the button-reset job
     * is started.
     */
    private var viewModel: AvViewModel? = null
    /**
     * Set in onStop and cleared in onResume, so the preview is resumed only on a return from a
     * real stop.
     */
    private var isStop = false
    /**
     * The pending auto-hide job, replaced each time the 15-second timer is re-armed.
     */
    private var deferred: Job? = null
    private var resetJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAvVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun lazyLoad() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Started first, so the timer ticks before any stream or network setup.
        startChronometer()
        // EventBus throws when the same subscriber registers twice, hence the check. Because the
        // subscription is sticky, a pending event can be delivered during this call, before the
        // setup below has run.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        activity?.let {
            viewModel = ViewModelProvider(it).get(AvViewModel::class.java)
        }
        // The big view gets the partner's uid before the preview starts. The swap in onClick later
        // exchanges uids between the two views.
        binding.viewLiveBig.uid = (activity as AvChatViewActivity).toUserUid
        AvChatViewManager.startPreview(binding.viewLiveBig, binding.viewLiveSmall)

        // If the partner's video is already previewing, the request prompt is hidden. Otherwise
        // the prompt is shown and pushing the local stream begins.
        if (AvChatViewController.get().isToUserPreview) {
            binding.requestVideoLayout.visibility = View.GONE
        } else {
            binding.requestVideoLayout.visibility = View.VISIBLE
            AvChatViewManager.startPush()
        }

        binding.micBtn.setOnClickListener(this)
        binding.beautyBtn.setOnClickListener(this)
        binding.chatEndBtn.setOnClickListener(this)
        binding.giftBtn.setOnClickListener(this)
        binding.viewLiveSmall.setOnClickListener(this)
        binding.viewLiveBig.setOnClickListener(this)
        binding.fav.setOnClickListener(this)
        binding.avMini.setOnClickListener(this)
        binding.avatarRight.setOnClickListener(this)
        binding.viewRoot.setOnTouchListener(this)
        binding.sendVideo.setOnClickListener(this)

        // Draws the mic icon for the current state, then arms the first 15-second auto-hide.
        clickMic()
        hideAllView()

        initInfo()
    }

    private fun hideAllView() {
        // viewModelScope runs on the main thread by default, which lets the delayed call change
        // views. For example, a timer armed at 0 s hides the overlay at 15 s unless a touch
        // cancels it first.
        deferred = viewModel?.viewModelScope?.async {
            delay(15000)
            setViewStatus(View.GONE)
        }
    }

    private fun showAllView() {
        setViewStatus(View.VISIBLE)
    }

    private fun setViewStatus(visivble: Int) {
        // Showing cancels and re-arms the hide timer before the early return below. Each
        // touch-down therefore moves the hide to 15 seconds after that touch, even when the
        // controls are already visible.
        if (visivble == View.VISIBLE) {
            deferred?.cancel()
            hideAllView()
        }

        // giftBtn stands for the whole group: if it already has the requested visibility, every
        // other view is assumed to match and nothing changes.
        if (binding.giftBtn.visibility == visivble) return

        binding.avMini.visibility = visivble

        binding.avatarLeftBg.visibility = visivble
        binding.avatarLeft.visibility = visivble
        binding.nicknameLeft.visibility = visivble

        binding.avatarRightBg.visibility = visivble
        binding.avatarRight.visibility = visivble
        binding.nicknameRight.visibility = visivble

        // fav and tips use their tag as a flag. Tag 0 lets them follow the overlay; tag 8 or an
        // unset null tag leaves them untouched, for example after the partner has been favourited.
        if (binding.fav.tag == 0) {
            binding.fav.visibility = visivble
        }
        binding.chronometer.visibility = visivble
        binding.beanText.visibility = visivble

        binding.micBtn.visibility = visivble
        binding.chatEndBtn.visibility = visivble
        binding.beautyBtn.visibility = visivble
        binding.giftBtn.visibility = visivble

        if (binding.tips.tag == 0) {
            binding.tips.visibility = visivble
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startChronometer() {
        // Formats the elapsed time as zero-padded hours, minutes and seconds. For example,
        // 3,725,000 ms gives h=1, m=125,000/60,000=2 and s=5,000/1000=5, so the text is 01:02:05.
        // Hours above 99 simply print more digits.
        binding.chronometer.onChronometerTickListener =
            Chronometer.OnChronometerTickListener { chronometer ->
                val time = SystemClock.elapsedRealtime() - chronometer.base
                val h = time / 3600000L
                val m = (time - h * 3600000L) / 60000L
                val s = (time - h * 3600000L - m * 60000L) / 1000
                val hh = if (h < 10) "0$h" else h.toString() + ""
                val mm = if (m < 10) "0$m" else m.toString() + ""
                val ss = if (s < 10) "0$s" else s.toString() + ""
                binding.chronometer.text = "$hh:$mm:$ss"
            }
        binding.chronometer.base = args.baseTime
        binding.chronometer.start()
    }


    override fun onClick(v: View) {
        // Returns unless the host is AvChatViewActivity, so the casts in the branches below do not
        // throw.
        if (activity !is AvChatViewActivity) return
        when (v.id) {
            R.id.gift_btn -> {
                (activity as AvChatViewActivity).showGiftDialog("", "")
            }
            R.id.beauty_btn -> {
                // Repeated fast taps are ignored, so only one beauty panel opens.
                if (!OtherUtils.isFastDoubleClick()) {
                    showBeautyPanel()
                }
            }
            R.id.mic_btn -> {
                // Requests the opposite of the current mic state. The icon is then redrawn from
                // micEnable as it stands right after that call.
                AvChatViewManager.apiEnableMic(!AvChatViewController.get().micEnable)
                clickMic()
            }
            R.id.chat_end_btn -> {
                (activity as AvChatViewActivity).apiChatEnd("video", "\u70b9\u51fb\u6302\u65ad\u6309\u94ae")
            }
            // Shows a confirm dialog, and the invite is sent only on yes. restSendVideo runs from
            // the callback passed to inviteVideo.
            R.id.send_video -> {
                RoomCustomDialog().run {
                    val bundle = Bundle()
                    bundle.putString("title", "\u8bf7\u6c42\u89c6\u9891")
                    bundle.putString("content", "\u5bf9\u65b9\u540c\u610f\u540e\uff0c\u4f60\u53ef\u4ee5\u770b\u5230Ta\u7684\u89c6\u9891")
                    arguments = bundle
                    show((this@AvVideoFragment.context as AvChatViewActivity).supportFragmentManager, "RoomCustomDialog")
                    setOnYesClickListener(object : OnYesClickListener {
                        override fun onYesClick() {
                            (this@AvVideoFragment.context as AvChatViewActivity).inviteVideo {
                                restSendVideo()
                            }
                        }
                    })
                }
            }
            R.id.av_mini -> {
                (activity as AvChatViewActivity).onBackPressed()
            }
            // Once favouriting completes, the button is hidden and tagged 8, so setViewStatus
            // never shows it again.
            R.id.fav -> {
                (activity as AvChatViewActivity).fav {
                    binding.fav.visibility = View.GONE
                    binding.fav.tag = 8
                }
            }
            R.id.avatar_right -> {
                AvChatUserCardDialog().run {
                    val bundle = Bundle()
                    bundle.putLong("uid", (this@AvVideoFragment.activity as AvChatViewActivity).toUserUid)
                    arguments = bundle
                    show((this@AvVideoFragment.context as AvChatViewActivity).supportFragmentManager, "AvChatUserCardDialog")
                }
            }
            R.id.view_live_big, R.id.view_live_small -> {
                // Swapping is allowed only while the partner's video is previewing. The uids are
                // exchanged; the big view takes the small view's isBigView flag and the small view
                // takes its negation, so the two flags always end up opposite.
                if (AvChatViewController.get().isToUserPreview) {
                    val bigUid = binding.viewLiveBig.uid
                    val smallUid = binding.viewLiveSmall.uid

                    val bigView = binding.viewLiveSmall.isBigView

                    binding.viewLiveBig.uid = smallUid
                    binding.viewLiveSmall.uid = bigUid

                    binding.viewLiveBig.isBigView = bigView
                    binding.viewLiveSmall.isBigView = !bigView
                }

            }
            else -> {

            }
        }
    }

    /**
     * 麦克风开关按钮
     */
    private fun clickMic() {
        val drawable: Drawable
        // The icon is picked from micEnable. setBounds is needed because setCompoundDrawables,
        // unlike its WithIntrinsicBounds variant, draws nothing when the drawable has no bounds.
        if (AvChatViewController.get().micEnable) {
            drawable = resources.getDrawable(R.drawable.icon_shipin_maikefeng)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.micBtn.setCompoundDrawables(null, drawable, null, null)
        } else {
            drawable = resources.getDrawable(R.drawable.icon_shipin_maikefeng_guan)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.micBtn.setCompoundDrawables(null, drawable, null, null)
        }
        // The label is the same in both states; only the icon changes.
        binding.micBtn.text = "\u9ea6\u514b\u98ce"
    }

    /**
     * 显示美颜面板
     */
    private fun showBeautyPanel() {
        if (activity != null) {
            // Only the XIANGXIN beauty style opens the panel; any other style shows a toast
            // instead. The dialog receives the asset host as an argument.
            if (MyApplication.getInstance().mBeautyStyle == "XIANGXIN") {
                val dialog = FaceUnityDialog(RoomManager.getBeautyManager())
                val bundle = Bundle()
                bundle.putString("host", DomainHelper.getAssetHost())
                dialog.arguments = bundle
                activity?.supportFragmentManager?.let {
                    dialog.show(it, "FaceUnityDialog")
                }
                // Set after show, and it routes the panel's upload and download actions to the two
                // methods below.
                dialog.setBeautyChangeListener(object : XXBeautyApiManager.XXBeautyChangeListener() {
                    override fun onClick(location: View) {
                        super.onClick(location)
                        // Runs the base handling, then shows a fixed toast.
                        toast("\u901a\u8bdd\u65f6\uff0c\u7981\u6b62\u5207\u6362\uff01")
                    }

                    override fun onUploadConfig(paramMap: Map<String, String>) {
                        super.onUploadConfig(paramMap)
                        uploadBeautyConfig(paramMap)
                    }

                    override fun onDownConfig() {
                        super.onDownConfig()
                        downloadBeautyConfig()
                    }
                })
            } else {
                toast("\u8bf7\u4e0b\u8f7d\u66f4\u65b0\u6700\u65b0\u5305\uff01")
            }
        }
    }

    private fun uploadBeautyConfig(paramMap: Map<String, String>) {
        // Serialises the panel's parameters to JSON and saves them as a user setting. Any style
        // other than XIANGXIN returns before a request is built.
        val config = Gson().toJson(paramMap)
        if (!TextUtils.equals(MyApplication.getInstance().mBeautyStyle, "XIANGXIN")) {
            return
        }
        val params = HashMap<String, String>()
        var apiStr = ""
        var keyStr = ""
        if (TextUtils.equals(MyApplication.getInstance().mBeautyStyle, "XIANGXIN")) {
            params["value"] = config
            apiStr = "&key=android_beauty_param_faceunity&value=$config"
            keyStr = "&key=android_beauty_param_faceunity"
        }
        // getPostApiCommon turns the query string into two values. Index 0 goes into the request
        // URL together with the key, and index 1 is sent as _sign, or as an empty string when it
        // is null.
        val postParam = EncryptionHelper.getPostApiCommon(apiStr)
        params["_sign"] = postParam[1] ?: ""
        val apiUserSettingCreate = ApiUtils.getApiUserSettingCreate(postParam[0], keyStr)
        val request = NormalPostRequest(apiUserSettingCreate, Response.Listener {
            try {
                // A toast appears only when decodeJson returns a body; any exception is caught and
                // printed.
                if (MySingleton.decodeJson(activity, it) != null) {
                    toast("\u4e0a\u4f20\u6210\u529f\uff01")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, Response.ErrorListener {
            MySingleton.showVolleyError(activity, it)
        }, params)
        // A 5-second timeout with zero retries, so a failed upload is reported once through
        // showVolleyError.
        request.retryPolicy = DefaultRetryPolicy(5000, 0, 1.0f)
        MySingleton.requestQueue?.add(request)
    }

    /**
     * Fetches the setting saved under the same key the upload uses.
     */
    private fun downloadBeautyConfig() {
        var apiStr = ""
        var key = ""
        if (MyApplication.getInstance().mBeautyStyle == "XIANGXIN") {
            key = "android_beauty_param_faceunity"
            apiStr = ApiUtils.getApiUserInfo(key)
        }
        val request = JsonObjectRequest(apiStr, null, Response.Listener {
            try {
                val body = MySingleton.decodeJson(activity, it) ?: return@Listener
                // getString throws if the key is missing. That exception, like one from
                // requireActivity after detachment, is caught and only printed.
                if (TextUtils.isEmpty(body.getString(key))) {
                    toast("\u60a8\u672a\u4fdd\u5b58\u8fc7\u914d\u7f6e\uff01")
                } else {
                    if (MyApplication.getInstance().mBeautyStyle == "XIANGXIN") {
                        // A non-empty value is handed to the render manager, which applies it to
                        // the room's beauty manager.
                        FURenderManager.downloadBeauty(requireActivity(), body, RoomManager.getBeautyManager())
                    }
                    toast("\u4e0b\u8f7d\u914d\u7f6e\u6210\u529f\uff01")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, Response.ErrorListener {
            MySingleton.showVolleyError(activity, it)
        })
        request.retryPolicy = DefaultRetryPolicy(5000, 0, 1.0f)
        MySingleton.requestQueue?.add(request)
    }

    /**
     * 重置请求视频按钮
     */
    internal fun restSendVideo() {
        // Disables the request button and changes its label for 10 seconds; the delayed job then
        // restores the label and enables the button again.
        binding.sendVideo.text = "\u6b63\u5728\u8bf7\u6c42"
        binding.sendVideo.isEnabled = false
        // Kept apart from the auto-hide job so that touching the screen cannot cancel the reset
        resetJob = viewModel?.viewModelScope?.async {
            delay(10000)
            binding.sendVideo.text = "\u8bf7\u6c42\u89c6\u9891"
            binding.sendVideo.isEnabled = true
        }
    }

    /**
     * 接收视频邀请
     */
    private fun chatInviteVideo(event: JSONObject) {
        // Reads data.uid and ignores invites from anyone but the current partner. A missing data
        // or uid key ends the method silently.
        if (event.has("data")) {
            val data = event.getJSONObject("data")
            if (data.has("uid")) {
                val uid = data.getLong("uid")
                if (uid != (activity as AvChatViewActivity).toUserUid) return
                ConfirmDialog().run {
                    val bundle = Bundle()
                    bundle.putString("uid", uid.toString() + "")
                    bundle.putString(
                        "title",
                        if (event.has("nickname")) event.optString("nickname") + "\u8bf7\u6c42\u89c6\u9891" else "\u8bf7\u6c42\u89c6\u9891"
                    )
                    bundle.putString("tips", "\uff08\u540c\u610f\u540e\u5bf9\u65b9\u4ec5\u80fd\u770b\u5230\u4f60,\u5411Ta\u8bf7\u6c42\u89c6\u9891\u624d\u80fd\u770b\u5230\u5bf9\u65b9\uff09")
                    bundle.putString("confirm", "\u540c\u610f")
                    bundle.putString("cancel", "\u62d2\u7edd")
                    bundle.putBoolean("time", true)
                    arguments = bundle
                    show((this@AvVideoFragment.context as AvChatViewActivity).supportFragmentManager, "ConfirmDialog")
                    setOnClickConfirmListener(object : OnClickConfirmListener {
                        // On agreement, the activity starts video and pushing the local stream
                        // begins.
                        override fun onclick() {
                            (this@AvVideoFragment.activity as AvChatViewActivity).startVideo()
                            AvChatViewManager.startPush()
                        }
                    })
                }
            }
        }
    }

    /**
     * 对方开启视频
     */
    private fun chatStartVideo(event: JSONObject) {
        // Sets isToUserPreview only for the current partner and changes no view here. That flag is
        // what enables the big/small swap in onClick.
        if (event.has("data")) {
            val data = event.getJSONObject("data")
            if (data.has("uid")) {
                val uid = data.getLong("uid")
                if (uid == (activity as AvChatViewActivity).toUserUid) {
                    AvChatViewController.get().isToUserPreview = true
                }
            }
        }
    }

    private fun stopAllStream(viewLive: ViewLive) {
        // Releases the given live view; called for both views on destroy.
        viewLive.setFree()
    }

    override fun onResume() {
        super.onResume()
        // After a stop, the preview resumes on whichever view holds the local uid, because a swap
        // may have moved it to either view. The first resume after creation does nothing, since
        // isStop starts false.
        if (isStop) {
            if (binding.viewLiveBig.uid == MMKVUtils.getUid()) {
                AvChatViewManager.onResumePreview(binding.viewLiveBig)
            } else {
                AvChatViewManager.onResumePreview(binding.viewLiveSmall)
            }
        }
        isStop = false
    }

    override fun onStop() {
        super.onStop()
        isStop = true
    }

    /**
     * 获取对方信息
     */
    private fun initInfo() {
        var apiUserPageStr = "&name=chat_to&uid=" + (activity as AvChatViewActivity).toUserUid
        // Coordinates are appended only when the latitude or longitude is greater than zero.
        if (LocateHelper.LATITUDE > 0.0 || LocateHelper.LONGITUDE > 0.0) {
            apiUserPageStr += "&x=" + LocateHelper.LATITUDE + "&y=" + LocateHelper.LONGITUDE
        }
        val apiUserPage = ApiUtils.getApiUserPage(apiUserPageStr)
        val request = JsonObjectRequest(apiUserPage, null, Response.Listener {
            try {
                val body = MySingleton.decodeJson(activity, it) ?: return@Listener
                // A null decode or null parse result ends the callback without touching any view.
                val modelBody = Gson().fromJson(body.toString(), ChatToData::class.java) ?: return@Listener

                ImageUtil.loadImage(binding.avatarLeft, MMKVUtils.getUserAvatar(), isCircle = true)
                if (!TextUtils.isEmpty(modelBody.chat_to_tips)) {
                    binding.tips.visibility = View.VISIBLE
                    binding.tips.text = modelBody.chat_to_tips
                    // Tag 0 is set only when tips text arrived, so the overlay toggles tips only
                    // in that case.
                    binding.tips.tag = 0
                }
                ImageUtil.loadImage(binding.cover, modelBody.chat_background, false)
                binding.nicknameLeft.text = MMKVUtils.getUserNickname()

                //来电显示
                AvChatViewController.get().avatar = modelBody.avatar
                AvChatViewController.get().nickname = modelBody.nickname

                //收藏对方
                if (modelBody.is_fav == 0) {
                    // The tag mirrors the visibility value (0 shown, 8 hidden), so setViewStatus
                    // can tell whether the button may come back.
                    binding.fav.visibility = View.VISIBLE
                    binding.fav.tag = 0
                } else {
                    binding.fav.visibility = View.GONE
                    binding.fav.tag = 8
                }

                ImageUtil.loadImage(binding.avatarRight, modelBody.avatar, isCircle = true)
                binding.nicknameRight.text = modelBody.nickname

                // The bean text comes from the controller, not from this response.
                binding.beanText.text = AvChatViewController.get().timeRelateText
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, Response.ErrorListener { })
        // A 5-second timeout with up to 3 retries.
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(request)
    }

    /**
     * 接收通话视图事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        // Sticky events posted before registration are delivered on register, on the main thread.
        // runCatching absorbs any exception from the handlers.
        if (event == null) return
        runCatching {
            // Only HashMap events are handled, dispatched by their type entry. video_available is
            // accepted but ignored, and any other type does nothing.
            if (event is HashMap<*, *>) {
                when (event["type"]) {
                    "video_available" -> {
                    }
                    "chat_invite_video" -> {
                        (event["jsonObject"] as? JSONObject)?.let {
                            chatInviteVideo(it)
                        }
                    }
                    "chat_start_video" -> {
                        (event["jsonObject"] as? JSONObject)?.let {
                            chatStartVideo(it)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregistering first stops further events from reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        // binding is lateinit and is set only in onCreateView, so it is checked before the views
        // are released.
        if (::binding.isInitialized) {
            stopAllStream(binding.viewLiveBig)
            stopAllStream(binding.viewLiveSmall)
        }
        // This cancels only the pending auto-hide and button-reset jobs; the activity-shared
        // ViewModel scope stays active for later use.
        deferred?.cancel()
        resetJob?.cancel()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Every touch-down shows the overlay. Returning false leaves the touch unconsumed, so it
        // still reaches the views below.
        if (v == null) return false
        if (event == null) return false
        if (event.action == MotionEvent.ACTION_DOWN) {
            showAllView()
        }
        return false
    }

}
