/*
 * Turns a server error payload into a reaction on the given activity. Any non-empty err_msg is
 * first shown as a toast. A non-empty err_code is then matched to one action: an update check,
 * logout, closing the screen, a recharge or permission dialog, a confirm popup, or opening a
 * settings, verification or withdrawal screen. The class is registered under an ARouter path and
 * used through the INetworkError interface. isBaseError hands the raw JSON back to its caller only
 * when err_code is empty; in every other case it returns null.
 */
package com.landefen.vika.chat.net

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ext.log
import com.landefen.utils.ext.toast
import com.landefen.utils.middleware.INetworkError
import com.landefen.utils.model.BaseErrorData
import com.landefen.vika.R
import com.landefen.vika.chat.CheckUpdateVersionHelper
import com.landefen.vika.chat.UserHelper
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.model.WithdrawMethodListData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomRechargeDialog
import com.landefen.vika.chat.modules.login.LoginActivity
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.modules.me.AuthFaceActivity
import com.landefen.vika.chat.modules.me.AuthNameActivity
import com.landefen.vika.chat.modules.me.BankActivity
import com.landefen.vika.chat.modules.me.DiamondActivity
import com.landefen.vika.chat.modules.me.PhoneBandActivity
import com.landefen.vika.chat.modules.me.UsdtActivity
import com.landefen.vika.chat.modules.me.WithdrawalWayActivity
import com.landefen.vika.chat.modules.me.widget.UpLoadAuthDialog
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.utils.UserUtils
import com.google.gson.Gson

/**
 * The ARouter path lets callers look this handler up by path instead of by class.
 */
@Route(path = "/app/networkErrorHandle")
class NetworkErrorHandle: INetworkError {
    /**
     * Left empty because the handler keeps no state, so isBaseError needs no setup first.
     */
    override fun init(context: Context) {
    }


    /**
     * Returns jsonString only when err_code is empty, and null otherwise. For example, err_code
     * "logout" with err_msg "expired" shows a toast, logs the user out and returns null, while an
     * empty err_code returns the JSON unchanged.
     */
    override fun isBaseError(activity: AppCompatActivity, jsonString: String, result: BaseErrorData): String? {
        // No toast or dialog is shown on a window that is closing, and the caller gets null.
        if (activity.isFinishing) return null
        // The toast is shown before the err_code dispatch. So it also appears for unknown codes
        // and for an empty err_code.
        result.err_msg?.run {
            if (!TextUtils.isEmpty(result.err_msg)){
                activity.toast(this)
            }
        }

        if (!TextUtils.isEmpty(result.err_code)) {
            "error_code:${result.err_code}".log()
            // A code with no branch here gets only the toast and log line, and the method still
            // returns null.
            when (result.err_code) {
                "update" ->
                    CheckUpdateVersionHelper.checkUpdateByNet(activity)
                //更新
                "logout" -> UserUtils.logout(activity)
                   "no_login" -> {
                       //未登录
                       UserHelper.deleteUid(MMKVUtils.getUid())
                       // The uid removed from UserHelper is read from MMKV before logout is
                       // called.
                       UserUtils.logout(activity,true)
                   }
                "back" ->
                    activity.finish()
                //关闭界面
                "no_bean" ->{
                    // A new dialog instance is built for each error, under the fragment tag
                    // "RoomRechargeDialog".
                    val dialog = RoomRechargeDialog()
                    dialog.show(activity.supportFragmentManager,"RoomRechargeDialog")
                }
                "need_ward_1", "need_ward_2", "need_ward_3", "need_ward_4", "need_club" ->
                    MySingleton.showPermissionDialog(activity, result.err_code ?: "",
                        result.err_msg ?: "")
                "no_phone" ->  {
                    // A shared popup is set up through chained setters. The title and button text
                    // come from resources, and pressing yes opens phone binding.
                    PopConfirmView.getInstance()
                        .setText(result.err_msg)
                        .setTitle(activity.resources?.getString(R.string.bind_phone))
                        .setYesText(activity.resources?.getString(R.string.go_bind))
                        .setYesClickListener {
                            activity.startActivity(
                                Intent(
                                    activity,
                                    PhoneBandActivity::class.java
                                )
                            )
                        }
                        .show(activity)
                }
                //绑定手机号
                "auth_face" ->  {
                    PopConfirmView.getInstance()
                        .setText(result.err_msg)
                        .setTitle(activity.resources?.getString(R.string.face_comparison))
                        .setYesText(activity.resources?.getString(R.string.go_compare))
                        .setYesClickListener {
                            // The verification screen opens only if RoomHelper.enableCamera()
                            // returns true. Otherwise the tap does nothing here.
                            if (RoomHelper.enableCamera()) {
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        AuthFaceActivity::class.java
                                    )
                                )
                            }
                        }
                        .show(activity)
                }
                //人脸识别
                "no_auth" ->  {
                    PopConfirmView.getInstance()
                        .setText(result.err_msg)
                        .setTitle(activity.resources?.getString(R.string.user_auth))
                        .setYesText(activity.resources?.getString(R.string.go_auth))
                        .setYesClickListener {
                            if (RoomHelper.enableCamera()) {
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        AuthNameActivity::class.java
                                    )
                                )
                            }
                        }
                        .show(activity)
                }
                //身份证实名认证
                "no_tx_channel" ->
                    activity.startActivity(Intent(activity, WithdrawalWayActivity::class.java))
                //无提币账户
                "no_tx_channel_2" ->{
                    // err_msg_detail carries JSON for an AccountChannelData. If it is null or
                    // empty, nothing is opened. If the JSON is malformed, Gson throws, and this
                    // method does not catch it.
                    result.err_msg_detail?.run {
                        if (this.isNullOrEmpty())  return@run
                        val channelData =  Gson().fromJson(this, WithdrawMethodListData.AccountChannelData ::class.java)
                        activity.startActivity(Intent(activity, UsdtActivity::class.java).apply {
                            this.putExtra("reg_tips",channelData.reg_tips)
                            this.putExtra("reg_link",channelData.reg_link)
                        })
                    }
                }
                "no_tx_channel_3" -> {
                    // Same parsing as no_tx_channel_2, but only reg_tips is passed on, to
                    // BankActivity.
                    result.err_msg_detail?.run {
                        if (this.isNullOrEmpty())  return@run
                        val channelData =  Gson().fromJson(this, WithdrawMethodListData.AccountChannelData ::class.java)
                        activity.startActivity(Intent(activity, BankActivity::class.java).apply {
                            this.putExtra("reg_tips",channelData.reg_tips)
                        })
                    }
                }
                "no_tx_info" ->
                   PopConfirmView.getInstance()
                    .setText(result.err_msg)
                    .setTitle(activity.resources?.getString(R.string.cash_withdrawal_method))
                    .setYesText(activity.resources?.getString(R.string.go_bind))
                    .setYesClickListener {
                        // This case is also gated on the camera check before the withdrawal method
                        // screen opens.
                        if (RoomHelper.enableCamera()) {
                            activity.startActivity(
                                Intent(
                                    activity,
                                    WithdrawalWayActivity::class.java
                                )
                            )
                        }
                    }.show(activity)
                //无提币账户
                "user_block" -> {
                    // Only the room helper's request to leave the mic is made. No screen or dialog
                    // is opened.
                    BaseRoomHelper.requestDownMic()
                }
                //想直播被禁言了
                "uid_or_token_err" ->
                    if (activity is MainActivity) {
                        activity.startActivity(Intent(activity, LoginActivity::class.java))
                    } else {
                        activity.startActivity(Intent(activity, MainActivity::class.java))
                    }
                //uid或者token不对，跳主页，主页刷新登录
                "no_diamond" ->
                    //钻石不足
                    activity.startActivity(Intent(activity, DiamondActivity::class.java))
                "no_auth_card" ->
                    //提交身份证
                    MyApplication.instance.mCurrentActivity?.let {
                        // The dialog is shown on the application's current activity, not the one
                        // passed in. If there is no current activity, nothing is shown.
                        UpLoadAuthDialog()
                            .show(it.supportFragmentManager, "UpLoadAuthDialog")
                    }
            }

        } else {
            // Only an empty err_code reaches here, and the caller gets the original JSON back.
            return jsonString

        }
        return null
    }
}
