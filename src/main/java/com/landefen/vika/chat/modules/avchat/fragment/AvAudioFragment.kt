/*
 * Runs the audio-only call screen. Once the view exists, it wires the buttons to actions on the
 * hosting AvChatViewActivity, publishes the audio stream, starts a call timer and loads the peer's
 * profile over Volley. Peer signals arrive on EventBus as HashMaps keyed by "type". They are
 * routed to handlers that show a video-invite dialog, move to the video destination or play motion
 * animations. The timer's base time goes with the move to video as a navigation argument. Many
 * paths cast activity to AvChatViewActivity without a check, so the fragment depends on being
 * hosted there.
 */
package com.landefen.vika.chat.modules.avchat.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.landefen.middleware.OnClickConfirmListener
import com.landefen.utils.BaiduLoc.LocateHelper
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.ChatToData
import com.landefen.vika.chat.modules.avchat.activity.AvChatViewActivity
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewManager
import com.landefen.vika.chat.modules.avchat.model.AvViewModel
import com.landefen.vika.chat.modules.avchat.widgets.AvChatUserCardDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.ConfirmDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMotionDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentAvAudioBinding
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class AvAudioFragment : BaseKtFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAvAudioBinding
    /**
     * Scoped to the activity, so it is shared with the activity's other fragments; it stays null
     * if activity was null at setup, and then no cooldown job can be started.
     */
    private var viewModel: AvViewModel? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAvAudioBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun lazyLoad() {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onActivityCreated from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        activity?.let {
            viewModel = ViewModelProvider(it).get(AvViewModel::class.java)
        }
        binding.micBtn.setOnClickListener(this)
        binding.chatEndBtn.setOnClickListener(this)
        binding.motionBtn.setOnClickListener(this)
        binding.giftBtn.setOnClickListener(this)
        binding.fav.setOnClickListener(this)
        binding.sendVideo.setOnClickListener(this)
        binding.avMini.setOnClickListener(this)
        binding.avatarRight.setOnClickListener(this)
        // All of this setup runs here rather than in onCreateView, after binding and the activity
        // both exist.
        AvChatViewManager.publishAudioStream()
        startChronometer()
        initInfo()
    }

    /**
     * Holds the elapsedRealtime at which the timer started; it is passed to the video screen
     * through AvAudioFragmentArgs.
     */
    private var baseTime: Long = 0
    private fun startChronometer() {
        // Replaces the chronometer's default text with zero-padded HH:MM:SS, e.g. 3,725,000 ms
        // gives hh=1, mm=(3725000-3600000)/60000=2, ss=(125000-120000)/1000=5, shown as
        // "01:02:05"; hours have no upper wrap.
        binding.chronometer.setOnChronometerTickListener { cArg ->
            val time: Long = SystemClock.elapsedRealtime() - cArg.base
            val hh: Long = time / 1000 / 60 / 60
            val mm: Long = (time - hh * 1000 * 60 * 60) / 1000 / 60
            val ss: Long = (time - hh * 1000 * 60 * 60 - mm * 1000 * 60) / 1000
            "${if (hh < 10) "0" else ""}$hh:${if (mm < 10) "0" else ""}$mm:${if (ss < 10) "0$ss" else "$ss"}".also {
                binding.chronometer.text = it
            }
        }
        // The base is set just before start so the first tick counts from zero.
        baseTime = SystemClock.elapsedRealtime()
        binding.chronometer.base = baseTime
        binding.chronometer.start()
    }

    override fun onClick(v: View) {
        // Drops rapid repeated taps before any dialog or API call is made.
        if (OtherUtils.isFastDoubleClick()) {
            return
        }
        // Every branch below casts activity, so clicks are ignored under any other host.
        if (activity !is AvChatViewActivity) {
            return
        }
        when (v.id) {
            R.id.av_mini -> {
                (activity as AvChatViewActivity).onBackPressed()
            }
            R.id.mic_btn -> {
                // Requests the inverse of the controller's current mic flag, then clickMic rereads
                // that flag to choose the icon, so the icon shows whatever value the controller
                // holds right after the call.
                AvChatViewManager.apiEnableMic(!AvChatViewController.get().micEnable)
                clickMic()
            }
            R.id.chat_end_btn -> {
                (activity as AvChatViewActivity).apiChatEnd("video", "点击挂断按钮")
            }
            // The motion picker gets the peer's uid under "to_uid".
            R.id.motion_btn -> {
                val motionDialog = RoomMotionDialog()
                val bundle = Bundle()
                bundle.putLong("to_uid", (activity as AvChatViewActivity).toUserUid)
                motionDialog.arguments = bundle
                motionDialog.show(
                    (context as AvChatViewActivity).supportFragmentManager,
                    "RoomMotionDialog"
                )
            }
            R.id.gift_btn -> {
                (activity as AvChatViewActivity).showGiftDialog("", "")
            }
            // The button hides only when the activity's fav call invokes its callback.
            R.id.fav -> {
                (activity as AvChatViewActivity).fav {
                    binding.fav.visibility = View.GONE
                }
            }

            // Asks for confirmation first; on yes, the activity sends the invite, and its callback
            // starts the ten-second request cooldown.
            R.id.send_video -> {
                val dialog = RoomCustomDialog()
                val bundle = Bundle()
                bundle.putString("title", "请求视频")
                bundle.putString("content", "对方同意后，你可以看到Ta的视频")

                dialog.arguments = bundle
                dialog.show(
                    (context as AvChatViewActivity).supportFragmentManager,
                    "RoomCustomDialog"
                )
                dialog.setOnYesClickListener(object : OnYesClickListener {
                    override fun onYesClick() {
                        (context as AvChatViewActivity).inviteVideo {
                            restSendVideo()
                        }
                    }

                })
            }
            // Opens the peer's user card, keyed by their uid.
            R.id.avatar_right -> {
                val dialog = AvChatUserCardDialog()
                val bundle = Bundle()
                bundle.putLong("uid", (activity as AvChatViewActivity).toUserUid)
                dialog.arguments = bundle
                dialog.show(
                    (context as AvChatViewActivity).supportFragmentManager,
                    "AvChatUserCardDialog"
                )

            }
        }
    }

    /**
     * Kept so that onDestroy can cancel a pending cooldown.
     */
    private var deferred: Job? = null
    /**
     * Disables the request button for 10,000 ms and then restores its label. viewModelScope runs
     * on the main dispatcher, so the coroutine may touch views.
     */
    fun restSendVideo() {
        binding.sendVideo.text = "正在请求"
        binding.sendVideo.isEnabled = false
        deferred = viewModel?.viewModelScope?.async {
            delay(1000 * 10)
            binding.sendVideo.text = "请求视频"
            binding.sendVideo.isEnabled = true
        }
    }

    /**
     * Runs when the peer asks for video. runCatching swallows JSON errors and cast failures. The
     * dialog shows only if the uid matches the current peer and the fragment is still added. The
     * nickname is read from the top-level object, not from "data".
     */
    private fun chatInviteVideo(it: JSONObject) {
        runCatching {//对方请求视频
            if (it.has("data") && it.getJSONObject("data").has("uid")) {
                val uid = it.getJSONObject("data").getLong("uid")
                if (uid == (activity as AvChatViewActivity).toUserUid && isAdded) {
                    val confirmDialog =
                        ConfirmDialog()
                    val bundle = Bundle()
                    bundle.putString("uid", uid.toString())
                    bundle.putString(
                        "title",
                        if (it.has("nickname")) it.optString("nickname") + "请求视频" else "请求视频"
                    )
                    bundle.putString("tips", "（同意后对方仅能看到你,向Ta请求视频才能看到对方）")
                    bundle.putString("confirm", "同意")
                    bundle.putString("cancel", "拒绝")
                    bundle.putBoolean("time", true)
                    confirmDialog.arguments = bundle
                    confirmDialog.show(
                        (context as AvChatViewActivity).supportFragmentManager,
                        "ConfirmDialog"
                    )
                    // On accept, local video starts first. Navigation happens only while the audio
                    // destination is current, because navigate throws if the action is not valid
                    // from the current destination.
                    confirmDialog.setOnClickConfirmListener(object : OnClickConfirmListener {
                        override fun onclick() {
                            (activity as AvChatViewActivity).startVideo()
                            val navController =
                                NavHostFragment.findNavController(this@AvAudioFragment)
                            if (navController.currentDestination?.id == R.id.av_audio_fragment) {
                                // Carries baseTime forward so the video screen can continue the
                                // same call duration.
                                val navOptions = AvAudioFragmentArgs.Builder(baseTime).build().toBundle()
                                navController.navigate(R.id.action_audio_to_video, navOptions)
                            }
                        }

                    })
                }
            }
        }

    }

    /**
     * Runs when the peer has started video. It has no runCatching of its own; onMessageEvent's
     * wrapper absorbs its JSON or cast failures.
     */
    private fun chatStartVideo(it: JSONObject) {//视频开始
        if (it.has("data") && it.getJSONObject("data").has("uid")) {
            val uid = it.getJSONObject("data").getLong("uid")
            if (uid == (activity as AvChatViewActivity).toUserUid) {//对方请求
                // Set before navigating, so the shared controller already shows the peer in
                // preview when the video screen starts.
                AvChatViewController.get().isToUserPreview = true
                val navController = NavHostFragment.findNavController(this)
                if (navController.currentDestination?.id == R.id.av_audio_fragment) {
                    val navOptions = AvAudioFragmentArgs.Builder(baseTime).build().toBundle()
                    navController.navigate(R.id.action_audio_to_video, navOptions)
                }
            }
        }
    }

    /**
     * Shows a motion animation on the left when created_by is the logged-in user and on the right
     * when it is the peer; any other creator is ignored, and each view hides itself when its
     * animation calls back.
     */
    private fun chatMotion(it: JSONObject) {
        if (it.has("data") && it.getJSONObject("data").has("created_by")) {
            val created_by = it.getJSONObject("data").getLong("created_by")
            if (created_by == MMKVUtils.getUid()) {
                binding.motionLeft.visibility = View.VISIBLE
                binding.motionLeft.setMotion(
                    "motion",
                    (activity as AvChatViewActivity).hostUid.toString(),
                    it.getJSONObject("data").toString()
                ) {
                    binding.motionLeft.visibility = View.GONE
                }
            } else if (it.getJSONObject("data").getLong("created_by") == (activity as AvChatViewActivity).toUserUid) {//对方
                binding.motionRight.visibility = View.VISIBLE
                binding.motionRight.setMotion(
                    "motion",
                    (activity as AvChatViewActivity).hostUid.toString(),
                    it.getJSONObject("data").toString()
                ) {
                    binding.motionRight.visibility = View.GONE
                }
            }
        }
    }

    /**
     * setCompoundDrawables draws with the drawable's own bounds, so setBounds must come first or
     * the icon would not appear at its intrinsic size.
     */
    private fun clickMic() {
        val micEnable = AvChatViewController.get().micEnable
        if (micEnable) {
            val drawable: Drawable = resources.getDrawable(R.drawable.icon_shipin_maikefeng)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.micBtn.setCompoundDrawables(null, drawable, null, null)
        } else {
            val drawable: Drawable = resources.getDrawable(R.drawable.icon_shipin_maikefeng_guan)
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            binding.micBtn.setCompoundDrawables(null, drawable, null, null)
        }
        binding.micBtn.text = "麦克风"
    }

    /**
     * Builds the query for the peer's profile. Coordinates are appended when either value is
     * positive, e.g. latitude -33 with longitude 151 is sent, but 0,0 or two negatives are left
     * out.
     */
    private fun initInfo() {
        var url =
            "&name=chat_to&uid=${(activity as AvChatViewActivity).toUserUid}"
        if (LocateHelper.LATITUDE > 0.0 || LocateHelper.LONGITUDE > 0.0) {
            url += "&x=${LocateHelper.LATITUDE}&y=${LocateHelper.LONGITUDE}"
        }
        val apiUserPage = ApiUtils.getApiUserPage(url)
        // With a null body, Volley's JsonObjectRequest sends a GET; the error listener is empty,
        // so failures leave the screen without profile data.
        val request = JsonObjectRequest(apiUserPage, null, {
            try {
                // Nothing is shown if decodeJson or Gson yields null, and the catch keeps parse or
                // view errors from crashing the response callback.
                MySingleton.decodeJson(activity, it)?.let { data ->
                    Gson().fromJson(data.toString(), ChatToData::class.java)?.let { toData ->
                        ImageUtil.loadImage(binding.avatarLeft, MMKVUtils.getUserAvatar(), false,true)
                        binding.nicknameLeft.text = MMKVUtils.getUserNickname()
                        ImageUtil.loadImage(
                            binding.background,
                            toData.chat_background,
                            false
                        )
                        // This only ever makes the button visible; it is shown when is_fav is 0.
                        if (toData.is_fav == 0) {
                            binding.fav.visibility = View.VISIBLE
                        }
                        // The peer's avatar and nickname are also stored in the shared controller
                        // singleton.
                        AvChatViewController.get().avatar = toData.avatar
                        AvChatViewController.get().nickname = toData.nickname
                        ImageUtil.loadImage(binding.avatarRight, toData.avatar, false,true)
                        binding.nicknameRight.text = toData.nickname
                        binding.beanText.text =
                            AvChatViewController.get().timeRelateText
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {

        })
        // Timeout 5000, 3 retries and multiplier 1.0 are passed to the app's own
        // DefaultRetryPolicy.
        request.retryPolicy =
            DefaultRetryPolicy(
                5000,
                3,
                1.0f
            )
        // If requestQueue is null, the request is silently never sent.
        MySingleton.requestQueue?.add(request)
    }


    /**
     * Receives every posted object on the main thread. Only a HashMap whose "type" matches and
     * which holds a JSONObject under "jsonObject" is handled, and runCatching absorbs anything the
     * handlers throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Any?) {
        message ?: return
        runCatching {
            if (message is HashMap<*, *>) {
                when (message["type"]) {
                    "chat_invite_video" -> {
                        (message["jsonObject"] as? JSONObject)?.let {
                            chatInviteVideo(it)
                        }
                    }
                    "chat_start_video" -> {
                        (message["jsonObject"] as? JSONObject)?.let {
                            chatStartVideo(it)
                        }
                    }
                    "motion" -> {
                        (message["jsonObject"] as? JSONObject)?.let {
                            chatMotion(it)
                        }
                    }
                }

            }
        }
    }

    /**
     * Unregistering here stops events from reaching a destroyed fragment. Cancelling the cooldown
     * stops it from touching this fragment's views after they are gone.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
        deferred?.cancel()
    }
}
