/*
 * Turns a tappable span inside a system message into an in-app action chosen by its action string.
 * updateDrawState styles the span, highlighting the homepage action with a fixed colour and
 * shadow. onClick maps each known action to starting a screen, showing a dialog on the current
 * activity or handing params to RoomHelper. Several branches need MyApplication's current activity
 * and quietly do nothing when it is null, and unknown actions do nothing at all.
 */
package com.landefen.vika.chat.modules.avchat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.landefen.utils.AppUtils
import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.PermissionUtils
import com.landefen.utils.model.SystemMsgData
import com.landefen.vika.R
import com.landefen.vika.chat.CheckUpdateVersionHelper
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomBlindBoxDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomGameUrlDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMixGiftDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomMonsterDialog
import com.landefen.vika.chat.modules.dynamic.activity.DynamicPublishActivity
import com.landefen.vika.chat.modules.homepage.HomepageActivity
import com.landefen.vika.chat.modules.me.AgentOrderActivity
import com.landefen.vika.chat.modules.me.AuthNameActivity
import com.landefen.vika.chat.modules.me.EditInformationActivity
import com.landefen.vika.chat.modules.me.RechargeActivity
import com.landefen.vika.chat.modules.me.WithdrawalActivity
import com.landefen.vika.chat.modules.me.WithdrawalRecordActivity

/**
 * action picks both the styling and the click behaviour. params carries the ids and values the
 * branches read and may be null, in which case the branches that depend on it open nothing.
 * textColor is a colour resource id passed to ContextCompat.getColor, not a packed colour value.
 */
class ClickSpan(//必填
    private val context: Context,
    private val action: String,
    private val title: String?,
    private val params: SystemMsgData.Custom.Params?,
    private val textColor: Int
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Only the homepage action gets the fixed colour plus a shadow of radius 2 shifted 2 down;
        // every other action uses textColor, and no span is underlined.
        if (action == "user/homepage") {
            ds.color = ContextCompat.getColor(context, R.color.colorFFEB3A)
            ds.setShadowLayer(
                2f, 0f, 2f,
                ContextCompat.getColor(context, R.color.mainColor)
            )
        } else {
            ds.color = ContextCompat.getColor(context, textColor)
        }
        ds.isUnderlineText = false
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(view: View) {
        // Actions are compared as exact strings; a value with no branch below falls through and
        // the click is ignored.
        when (action) {
            "dynamic/create" -> {
                // Like the other guarded branches, this returns without any feedback when no
                // current activity is tracked.
                if (MyApplication.instance.mCurrentActivity == null) {
                    return
                }
                PermissionUtils.requestPermissionPhoneExternalStorage {
                    val intent = Intent(context, DynamicPublishActivity::class.java)
                    context.startActivity(intent)
                }
            }

            "user/profile/edit" -> {
                context.startActivity(Intent(context, EditInformationActivity::class.java))
            }
            "user/auth/card" -> {
                context.startActivity(Intent(context, AuthNameActivity::class.java))
            }
            "user/homepage", "dynamic/view" -> {
                // Both actions open the homepage with params.id as the uid. id is a string, so a
                // non-numeric value such as "12a" makes toLong throw; the catch swallows it and
                // nothing opens. A null params or id also opens nothing.
                try {
                    params?.let {
                        val id = it.id
                        if (id != null) {
                            val intent = Intent(context, HomepageActivity::class.java)
                            intent.putExtra("uid", id.toLong())
                            context.startActivity(intent)
                        }
                    }
                } catch (ignore: Throwable) {
                }
            }
            "user/reborn" -> {
                if (MyApplication.instance.mCurrentActivity == null) {
                    return
                }
                // Only a non-empty type triggers the transfer. The flag is true exactly when type
                // is "income" and false for any other non-empty value; a null or empty type does
                // nothing.
                params?.type?.apply {
                    if (this.isNotEmpty()) {
                        RoomHelper.clickTransfer(
                            this@ClickSpan.params?.type == "income",
                            MyApplication.instance.mCurrentActivity
                        )
                    }
                }
            }
            "plus/bean" -> {
                if (MyApplication.instance.mCurrentActivity == null) {
                    return
                }
                // When to_uid is the signed-in user, recharge opens with no extras; otherwise
                // to_uid, bean, u and page 1 are passed on.
                if (params?.to_uid == MMKVUtils.uid) {
                    val intent = Intent(context, RechargeActivity::class.java)
                    context.startActivity(intent)
                } else {
                    val intent = Intent(context, RechargeActivity::class.java)
                    intent.putExtra("to_uid", params?.to_uid)
                    intent.putExtra("bean", params?.bean)
                    intent.putExtra("u", params?.u)
                    intent.putExtra("page", 1)
                    context.startActivity(intent)
                }
            }
            "pay" -> {
                val intent = Intent(context, RechargeActivity::class.java)
                intent.putExtra("from", "chat")
                context.startActivity(intent)
            }
            "update" -> {
                if (MyApplication.instance.mCurrentActivity == null) {
                    return
                }
                // The loading popup is shown before the manual update check starts; the null check
                // above is what the non-null assertion on the current activity relies on.
                PopLoading.getInstance().setText(context.getString(R.string.check_tips)).show(context)
                CheckUpdateVersionHelper.checkUpdateManual(MyApplication.instance.mCurrentActivity!!)
            }
            "kf" -> {}
            "broker/apply-join" -> {
                // Skipped entirely when params is null; a missing to_user passes a null uid.
                params?.apply {
                    RoomHelper.clickBrokerApplyJoin(intro, apply_time, timeout, to_user?.uid)
                }
            }
            "broker/apply-sign" -> {
                params?.apply {
                    RoomHelper.clickBrokerSignApply(intro, day, apply_time, timeout, to_user?.uid)
                }
            }
            "game/wish" -> { // 许愿
                EventBusUtils.clickWishGift()
            }
            "game/monster" -> { // 游戏入口-怪兽
                if (MyApplication.instance.mCurrentActivity == null) {
                    return
                }
                val dialog = RoomMonsterDialog()
                // The dialog is attached to the current activity's fragment manager with its own
                // class name as the tag; the two game dialogs below follow the same pattern.
                dialog.show(MyApplication.instance.mCurrentActivity!!.supportFragmentManager, "RoomMonsterDialog")
            }
            "game/wheel" -> { // 游戏入口-百人传奇
                if (MyApplication.instance.mCurrentActivity == null) {
                    return
                }
                val dialog = RoomBlindBoxDialog()
                dialog.show(MyApplication.instance.mCurrentActivity!!.supportFragmentManager, "RoomBlindBoxDialog")
            }
            "game/gift_up" -> { // 游戏入口-礼物加持
                if (MyApplication.instance.mCurrentActivity == null) {
                    return
                }
                val dialog = RoomMixGiftDialog()
                dialog.show(MyApplication.instance.mCurrentActivity!!.supportFragmentManager, "RoomMixGiftDialog")
            }
            "room/in" -> {
                params?.apply {
                    // Enters the room only when both params and its id are present.
                    id?.let {
                        RoomHelper.enterRoom(context, it)
                    }
                }
            }
            "withdraw" -> {
                context.startActivity(Intent(context, WithdrawalActivity::class.java))
            }
            "tx/order" -> {
                if (MyApplication.instance.mCurrentActivity == null) {
                    return
                }
                // Same uid test as plus/bean: the signed-in user's own to_uid opens agent orders,
                // and anything else opens the withdrawal record list.
                if (params?.to_uid == MMKVUtils.uid) {
                    val intent = Intent(context, AgentOrderActivity::class.java)
                    context.startActivity(intent)
                } else {
                    context.startActivity(Intent(context, WithdrawalRecordActivity::class.java))
                }
            }
            "music/pay" -> {
                if (MyApplication.instance.mCurrentActivity == null) {
                    return
                }
                RoomHelper.clickMusicName(MyApplication.instance.mCurrentActivity)
            }
            "url" -> {
                if (MyApplication.instance.mCurrentActivity == null) {
                    return
                }
                // The link goes through AppUtils.encodeUrl before the dialog receives it. Each
                // integer argument falls back to 0 when params or that field is null, so the
                // dialog sees an absent value and an explicit 0 alike.
                val url: String? = AppUtils.encodeUrl(params?.link)
                val dialog = RoomGameUrlDialog()
                val bundle = Bundle()
                bundle.putString("url", url)
                bundle.putString("id", params?.id)
                bundle.putStringArrayList("chat_topics", params?.chat_topics)
                bundle.putString("chat_background", params?.chat_background)
                bundle.putInt("chat_height", params?.chat_height ?: 0)
                bundle.putInt("full", params?.full ?: 0)
                bundle.putInt("height", params?.height ?: 0)
                bundle.putInt("loading_height", params?.loading_height ?: 0)
                bundle.putInt("width", params?.width ?: 0)
                bundle.putInt("close_button", params?.close_button ?: 0)
                bundle.putInt("margin_bottom", params?.margin_bottom ?: 0)
                dialog.arguments = bundle
                dialog.show(MyApplication.instance.mCurrentActivity!!.supportFragmentManager, "RoomGameUrlDialog")
            }
        }
    }


}
