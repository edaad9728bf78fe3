/*
 * Turns a clicked link's action string from a system message into an in-app screen, dialog or
 * helper call. The router annotation registers the class under a path, and clickSpan matches the
 * action against fixed strings. Each branch reads optional fields from params, then does one of
 * three things: starts an Activity through the given context, shows a dialog fragment on
 * MyApplication's current activity, or hands off to RoomHelper, EventBusUtils or
 * CheckUpdateVersionHelper. Branches guarded by the current activity do nothing when it is null,
 * and an unmatched action also does nothing.
 */
package com.landefen.vika.chat.modules.avchat

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.landefen.middleware.IClickSpan
import com.landefen.middleware.utils.ApiUtils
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
 *Description 点击链接内部页面
 */
@Route(path = "/app/clickSpanHandle")
class ClickSpanHandle : IClickSpan {
    /**
     * Empty body, so nothing has to be set up before clickSpan is called.
     */
    override fun init(context: Context) {}
    /**
     * The params argument may be null. Branches either skip the action when a needed field is
     * missing or fall back to defaults such as 0.
     */
    override fun clickSpan(context: Context, action: String, params: SystemMsgData.Custom.Params?) {
        when (action) {
            "user/homepage", "dynamic/view" -> { //用户主页
                // The id is a String that is parsed with toLong. A non-numeric id such as "abc"
                // throws, the catch swallows the error, and no homepage opens.
                try {
                    params?.id?.let {
                        val intent = Intent(context, HomepageActivity::class.java)
                        // The homepage receives the user id as a Long extra under "uid".
                        intent.putExtra("uid", it.toLong())
                        context.startActivity(intent)
                    }
                } catch (e: Throwable) {
                }
            }
            "withdraw" -> { //提现
                context.startActivity(Intent(context, WithdrawalActivity::class.java))
            }
            "pay" -> { //充值
                val intent = Intent(context, RechargeActivity::class.java)
                // The "from" extra is set to "chat" so the recharge screen can tell where it was
                // launched from.
                intent.putExtra("from", "chat")
                context.startActivity(intent)
            }
            "tx/order" -> { //本人为代理订单，否则为提现记录
                // The current activity is only a guard here; the Activity is started through
                // context, not act.
                MyApplication.instance.mCurrentActivity?.let { act ->
                    val isSelf = params != null && params.to_uid == MMKVUtils.getUid()
                    if (isSelf) {
                        context.startActivity(Intent(context, AgentOrderActivity::class.java))
                    } else {
                        context.startActivity(Intent(context, WithdrawalRecordActivity::class.java))
                    }
                }
            }
            "kf" -> { //在线客服
            }
            "user/reborn" -> { //复活转赠
                // The type "income" passes true and any other non-empty type passes false. A null
                // or empty type does nothing.
                MyApplication.instance.mCurrentActivity?.let {
                    val type = params?.type
                    if (!type.isNullOrEmpty()) {
                        RoomHelper.clickTransfer(type == "income", it)
                    }
                }
            }
            "dynamic/create" -> { //动态发布
                MyApplication.instance.mCurrentActivity?.let { act ->
                    PermissionUtils.requestPermissionPhoneExternalStorage {
                        context.startActivity(
                                Intent(
                                        context,
                                        DynamicPublishActivity::class.java
                                )
                        )
                    }
                }
            }
            "game/wheel" -> { //打开转盘
                MyApplication.instance.mCurrentActivity?.let { act ->
                    RoomBlindBoxDialog().show(act.supportFragmentManager, "RoomBlindBoxDialog")
                }
            }
            "game/monster" -> { //打开怪兽
                MyApplication.instance.mCurrentActivity?.let { act ->
                    RoomMonsterDialog().show(act.supportFragmentManager, "RoomMonsterDialog")
                }
            }
            "game/wish" -> { //愿望--打开礼物面板
                // No current-activity check is made here. The wish action is only posted through
                // EventBusUtils.
                EventBusUtils.clickWishGift()
            }
            "music/pay" -> { //点歌
                MyApplication.instance.mCurrentActivity?.let { act ->
                    RoomHelper.clickMusicName(act)
                }
            }
            "game/gift_up" -> { //合成礼物
                MyApplication.instance.mCurrentActivity?.let { act ->
                    RoomMixGiftDialog().show(act.supportFragmentManager, "RoomMixGiftDialog")
                }
            }
            "url" -> { //网页弹窗
                MyApplication.instance.mCurrentActivity?.let { act ->
                    val url = ApiUtils.encodeUrl(params?.link)
                    val gameUrlFragment = RoomGameUrlDialog()
                    val bundle = Bundle()
                    bundle.putString("url", url)
                    // Missing numeric params default to 0, while id, chat_topics and
                    // chat_background may be passed as null.
                    bundle.putInt("full", params?.full ?: 0)
                    bundle.putString("id", params?.id)
                    bundle.putStringArrayList("chat_topics", params?.chat_topics)
                    bundle.putString("chat_background", params?.chat_background)
                    bundle.putInt("chat_height", params?.chat_height ?: 0)
                    bundle.putInt("height", params?.height ?: 0)
                    bundle.putInt("loading_height", params?.loading_height ?: 0)
                    bundle.putInt("width", params?.width ?: 0)
                    bundle.putInt("close_button", params?.close_button ?: 0)
                    bundle.putInt("margin_bottom", params?.margin_bottom ?: 0)
                    gameUrlFragment.arguments = bundle
                    // The fixed tag is the class name, so each show uses the same fragment tag.
                    gameUrlFragment.show(act.supportFragmentManager, "RoomGameUrlDialog")
                }
            }
            "update" -> {  //版本更新
                MyApplication.instance.mCurrentActivity?.let { act ->
                    PopLoading.getInstance()
                            .setText(context.getString(R.string.check_tips))
                            .show(context)
                    CheckUpdateVersionHelper.checkUpdateManual(act)
                }
            }
            "room/in" -> { //进房
                // The room id is passed on as given; a null id skips entering the room.
                params?.id?.let { RoomHelper.enterRoom(context, it) }
            }
            "user/profile/edit" -> { //编辑信息页面
                context.startActivity(Intent(context, EditInformationActivity::class.java))
            }
            "user/auth/card" -> { //认证
                context.startActivity(Intent(context, AuthNameActivity::class.java))
            }
            "plus/bean" -> { //金豆充值
                MyApplication.instance.mCurrentActivity?.let { act ->
                    if (params?.to_uid != null && params.to_uid == MMKVUtils.getUid()) {
                        context.startActivity(Intent(context, RechargeActivity::class.java))
                    } else {
                        context.startActivity(Intent(context, RechargeActivity::class.java)
                                .also {
                                    // to_uid and bean come straight from params and may be null
                                    // here.
                                    it.putExtra("to_uid", params?.to_uid)
                                    it.putExtra("bean", params?.bean)
                                    it.putExtra("page", 1)
                                }
                        )
                    }
                }
            }
        }
    }
}
