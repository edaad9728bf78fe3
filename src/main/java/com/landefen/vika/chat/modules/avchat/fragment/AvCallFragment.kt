/*
 * Shows the ringing screen inside AvChatViewActivity and handles its buttons. It first fills the
 * name, avatar and bean text from the topic_json argument, then overwrites them with the chat_to
 * profile that initInfo fetches, which it also stores in AvChatViewController. Taps become
 * AvChatViewController calls or activity.acceptChatStart, and a main-thread EventBus subscriber
 * lets the caller react to chat_start.
 */
package com.landefen.vika.chat.modules.avchat.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaiduLoc.LocateHelper
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.middleware.AvStatus
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.ChatToData
import com.landefen.vika.chat.modules.avchat.activity.AvChatViewActivity
import com.landefen.vika.chat.modules.avchat.manager.AvChatViewController
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentAvCallBinding
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 呼叫页: 主叫等待对方接听(可取消)，被叫选择接听或拒绝。接通后由通话页跳到语音页
 */
class AvCallFragment : BaseKtFragment(), View.OnClickListener {

    private lateinit var binding: FragmentAvCallBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAvCallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun lazyLoad() {
    }

    /**
     * This is null when the fragment is detached or hosted by another activity, so every use falls
     * back or returns early.
     */
    private val callActivity: AvChatViewActivity?
        get() = activity as? AvChatViewActivity

    //自己是主叫
    private val isCaller: Boolean
        get() = callActivity?.hostUid == MMKVUtils.uid

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // EventBus throws when the same subscriber registers twice, so this check guards against
        // onActivityCreated running again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.receive.setOnClickListener(this)
        binding.refuse.setOnClickListener(this)
        binding.fav.setOnClickListener(this)
        // The caller can only wait, so the accept button is hidden. Refuse stays visible on both
        // sides and acts as cancel for the caller.
        if (isCaller) {
            binding.receive.visibility = View.GONE
            binding.statusText.text = "等待对方接听…"
        } else {
            binding.receive.visibility = View.VISIBLE
            binding.statusText.text = "邀请你视频通话"
        }
        binding.id.text = "ID:${callActivity?.toUserUid ?: 0}"
        // 来电/呼叫时带来的对方信息，配对进入时没有
        arguments?.let { args ->
            if (args.containsKey("topic_json")) {
                showTopic(AvCallFragmentArgs.fromBundle(args).topicJson)
            }
        }
        initInfo()
    }

    /**
     * Any JSON parse error is swallowed and leaves the views as inflated. Missing keys give empty
     * strings, which setBeanText turns into hidden views.
     */
    private fun showTopic(topicJson: String) {
        runCatching {
            val json = JSONObject(topicJson)
            ImageUtil.loadImage(binding.avatar, json.optString("avatar"), false, true)
            binding.nickname.text = json.optString("nickname")
            setBeanText(json.optString("time_relate_text"))
        }
    }

    private fun setBeanText(text: String?) {
        if (TextUtils.isEmpty(text)) {
            binding.beanTitle.visibility = View.GONE
            binding.beanText.visibility = View.GONE
        } else {
            binding.beanTitle.visibility = View.VISIBLE
            binding.beanText.visibility = View.VISIBLE
            binding.beanText.text = text
        }
    }

    /**
     * 获取对方信息
     */
    private fun initInfo() {
        val toUid = callActivity?.toUserUid ?: return
        var url = "&name=chat_to&uid=$toUid"
        // Coordinates are sent only when at least one is above zero. For example, 0.0/0.0 sends
        // none, while 31.2/121.5 appends &x=31.2&y=121.5, with the latitude as x.
        if (LocateHelper.LATITUDE > 0.0 || LocateHelper.LONGITUDE > 0.0) {
            url += "&x=${LocateHelper.LATITUDE}&y=${LocateHelper.LONGITUDE}"
        }
        val request = JsonObjectRequest(ApiUtils.getApiUserPage(url), null, {
            try {
                // The reply arrives asynchronously, possibly after the fragment is gone, so views
                // are touched only while it is still added.
                if (!isAdded) return@JsonObjectRequest
                val data = MySingleton.decodeJson(activity, it) ?: return@JsonObjectRequest
                val toData = Gson().fromJson(data.toString(), ChatToData::class.java) ?: return@JsonObjectRequest
                AvChatViewController.get().avatar = toData.avatar
                AvChatViewController.get().nickname = toData.nickname
                ImageUtil.loadImage(binding.avatar, toData.avatar, false, true)
                ImageUtil.loadImage(binding.background, toData.chat_background, false)
                binding.nickname.text = toData.nickname
                binding.intro.text = toData.city ?: ""
                binding.introDistance.text = toData.distance_text ?: ""
                // The follow button shows only when is_fav is 0, and any other value hides it.
                binding.fav.visibility = if (toData.is_fav == 0) View.VISIBLE else View.GONE
                // The bean text comes from the controller, not from this reply, so it shows what
                // requestCalling or onNewMessageByChatTo stored.
                setBeanText(AvChatViewController.get().timeRelateText)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, {
        })
        // This fetch passes 3 where the controller's call requests pass 0. The error listener is
        // empty, so a final failure leaves the topic_json values in place.
        request.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        MySingleton.requestQueue?.add(request)
    }

    override fun onClick(v: View) {
        if (OtherUtils.isFastDoubleClick()) return
        val activity = callActivity ?: return
        when (v) {
            binding.receive -> {
                // 接听: 服务端确认后通话页进入通话
                if (AvChatViewController.get().nowAvStatus == AvStatus.COMING) {
                    // Moving to ACCEPT before the call makes a repeated tap fail the COMING check,
                    // so acceptChatStart runs once per incoming call.
                    AvChatViewController.get().nowAvStatus = AvStatus.ACCEPT
                    activity.acceptChatStart(activity.hostUid, "video", "1")
                }
            }
            binding.refuse -> {
                // The caller cancels through the server, and cancelCalling ends locally in either
                // callback. The callee sends a refusal and ends locally at once, without waiting
                // for a reply.
                if (isCaller) {
                    AvChatViewController.get().cancelCalling(activity.toUid)
                } else {
                    AvChatViewController.get().refuseCalling("video", activity.hostUid, "default")
                    AvChatViewController.get().refuseEnd("refuse")
                }
            }
            binding.fav -> {
                activity.fav {
                    binding.fav.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 对方接听(chat_start)后由主叫确认开始通话
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Any?) {
        runCatching {
            // The subscriber takes Any?, so it sees every posted event and keeps only a HashMap
            // whose type is chat_start, and only on the caller side. The callee accepts through
            // the receive button instead.
            if (message is HashMap<*, *> && message["type"] == "chat_start" && isCaller) {
                callActivity?.let { it.acceptChatStart(it.toUid, "video") }
            }
        }
    }

    override fun onDestroy() {
        // This pairs with the register in onActivityCreated, so the destroyed fragment gets no
        // more events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }
}
