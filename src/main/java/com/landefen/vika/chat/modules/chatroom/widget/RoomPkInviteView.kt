/*
 * Shows an incoming skill PK invitation to the room anchor, with a countdown on the accept button,
 * in a normal or clean layout picked from the stored clean-mode flag in live rooms. handleInvitePk
 * parses the JSON invite, stores it on RoomManager.roomStateInfo and starts RoomHelper's
 * countdown, while updateInvitePkTime redraws the remaining seconds and hides the view when given
 * zero. Accepting sends a request and, on a decoded response, stops the countdown and calls
 * EventBusUtils.updateInvitePkTime(0L); refusing does the same without a request. The view
 * registers with EventBus on inflation and unregisters and stops the countdown on detach.
 */
package com.landefen.vika.chat.modules.chatroom.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.model.RoomStateInfo
import com.landefen.vika.chat.model.SkillPkApplyData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.RoomPkInviteViewBinding
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

class RoomPkInviteView : ConstraintLayout, View.OnClickListener {
    private lateinit var binding: RoomPkInviteViewBinding

    /**
     * Delegates to the two-argument constructor so initLayout runs exactly once.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        binding = RoomPkInviteViewBinding.inflate(LayoutInflater.from(context), this, true)

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.pkAccept.setOnClickListener(this)
        binding.pkInviteClose.setOnClickListener(this)
        binding.acceptClean.setOnClickListener(this)
        binding.refuseClean.setOnClickListener(this)

        // Picks the layout at inflation; later changes arrive through onMessageEvent.
        setRoomCleanStatus()
    }

    /**
     * Outside live rooms nothing is changed, so both layouts keep their inflated visibility.
     */
    private fun setRoomCleanStatus() {
        if (RoomManager.isLiveRoom()) {
            val roomCleanMode = MMKVUtils.getRoomCleanMode()
            if (roomCleanMode) {
                binding.normalStyle.visibility = View.GONE
                binding.cleanStyle.visibility = View.VISIBLE
            } else {
                binding.normalStyle.visibility = View.VISIBLE
                binding.cleanStyle.visibility = View.GONE
            }
        }
    }

    fun handleInvitePk(data: String?) {
        if (data == null) return

        val roomStateInfo: RoomStateInfo = RoomManager.roomStateInfo ?: return
        val pkApplyData: SkillPkApplyData =
            JSON.parseObject(data, SkillPkApplyData::class.java) ?: return

        //只有主播才需要接受pk邀请
        if (pkApplyData.user != null && RoomManager.isAnchor()) {
            // Any running animation is stopped before the invite animation is assigned, so a
            // repeated invite does not stack animations.
            visibility = VISIBLE
            OtherUtils.stopViewAnimation(this)
            // Stored so acceptPk and updateInvitePkTime can read the inviter later.
            roomStateInfo.skillPkApplyData = pkApplyData
            animation = AnimationUtils.loadAnimation(context, R.anim.pk_invite_ani)
            ImageUtil.loadImage(binding.pkAvatar, pkApplyData.user.avatar)
            ImageUtil.loadImage(binding.avatarClean, pkApplyData.user.avatar)
            binding.pkName.text = pkApplyData.user.nickname
            binding.nicknameClean.text = pkApplyData.user.nickname
            // The invite timeout, e.g. 15, is the format argument here and also seeds the
            // countdown below, so the label and timer start from the same value.
            binding.pkAccept.text =
                String.format(resources.getString(R.string.pk_invite_accept), pkApplyData.timeout)

            binding.acceptClean.text = String.format(
                resources.getString(R.string.pk_invite_accept),
                pkApplyData.timeout
            )

            //发起新的pk倒计时
            RoomHelper.startPkTimeCount(pkApplyData.timeout.toLong())
        }
    }

    override fun onClick(v: View) {
        // Drops rapid repeat taps so an accept request is not sent twice.
        if (OtherUtils.isFastDoubleClick()) return

        when (v.id) {
            R.id.pk_accept, R.id.accept_clean -> {
                acceptPk()
            }

            R.id.pk_invite_close, R.id.refuse_clean -> {
                //关闭倒计时,主播已经点击了去掉当前按钮的显示
                RoomHelper.stopPkTimeCount()
                EventBusUtils.updateInvitePkTime(0L)
            }
        }
    }

    /**
     * 主播接受对方的pk邀请
     */
    private fun acceptPk() {
        val roomStateInfo = RoomManager.roomStateInfo
        // Does nothing when no invite is stored, e.g. after updateInvitePkTime(0) cleared it.
        val skillPkApplyData: SkillPkApplyData = roomStateInfo?.skillPkApplyData ?: return

        val user = skillPkApplyData.user ?: return

        val stringBuffer = StringBuilder()
        // "XIANGXIN" adds beauty=3, "UNKNOW" adds beauty=0, any other style adds no beauty
        // parameter. With "UNKNOW" and uid 42 the query becomes
        // "&beauty=0&to_uid=42&origin=skill".
        if (TextUtils.equals(MyApplication.instance.mBeautyStyle, "XIANGXIN")) {
            stringBuffer.append("&beauty=3")
        } else if (TextUtils.equals(MyApplication.instance.mBeautyStyle, "UNKNOW")) {
            stringBuffer.append("&beauty=0")
        }
        stringBuffer.append("&to_uid")
            .append("=")
            .append(user.uid)
            .append("&origin=skill")

        val url: String = ApiUtils.pkAccept(stringBuffer.toString())
        val jsonObjectRequest = JsonObjectRequest(
            url, null,
            Response.Listener { jsonObject ->
                try {
                    val jsonObject1 = MySingleton.decodeJson(context, jsonObject)
                    // Only a non-null decoded response closes the invite; the error listener
                    // ignores failures, so the countdown keeps running.
                    if (jsonObject1 != null) {
                        //接受成功, 关闭邀请按钮
                        RoomHelper.stopPkTimeCount()
                        EventBusUtils.updateInvitePkTime(0L)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },  Response.ErrorListener {}
        )

        // 设置超时, 不重试
        jsonObjectRequest.retryPolicy =
            DefaultRetryPolicy(5000, 0, 1.0f)

        // If the request queue is null the request is not sent.
        MySingleton.getRequestQueue()?.add(jsonObjectRequest)
    }

    /**
     * 更新主播的邀请按钮时间显示, 时间为0时关闭按钮
     */
    fun updateInvitePkTime(time: Long) {
        val roomStateInfo = RoomManager.roomStateInfo ?: return
        // Any non-zero time refreshes both button labels; zero is the signal to close.
        if (time != 0L) {
            val pkApplyData = roomStateInfo.skillPkApplyData
            if (pkApplyData != null) {
                // When the view was hidden, the stored inviter's avatar and name are filled in
                // again before showing it.
                if (visibility != View.VISIBLE) {
                    ImageUtil.loadImage(
                        binding.pkAvatar, pkApplyData.user.avatar
                    )
                    binding.pkName.text = pkApplyData.user.nickname
                    visibility = View.VISIBLE
                }
            }
            binding.pkAccept.text =
                String.format(resources.getString(R.string.pk_invite_accept), time)
            binding.acceptClean.text =
                String.format(resources.getString(R.string.pk_invite_accept), time)
        } else {
            //关闭按钮的显示
            roomStateInfo.skillPkApplyData = null
            visibility = View.GONE
        }
    }

    /**
     * Runs on the main thread because it touches views; it receives every posted object and reacts
     * only to a HashMap whose "type" is "update_room_clean_status".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Any?) {
        event ?: return
        // runCatching swallows a ClassCastException when "type" is not a String.
        runCatching {
            if (event is HashMap<*, *>) {
                if ((event["type"] as String?).equals("update_room_clean_status")) {
                    setRoomCleanStatus()
                }
            }
        }
    }

    /**
     * Unregistering lets the bus drop its reference to a detached view.
     */
    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDetachedFromWindow()
        // Stops the countdown so it does not keep running after the view leaves the window.
        RoomHelper.stopPkTimeCount()
    }
}
