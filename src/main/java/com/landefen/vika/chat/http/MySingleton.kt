/*
 * Keeps one lazily created Volley request queue backed by an OkHttp stack, and passes server JSON
 * responses through error handling and decryption. decodeJson, decodeRealJson and decodeLoginJson
 * first give the raw object to showErrorCode. If it reports no error, an object carrying "_random"
 * and "_sign" is decrypted through EncryptionHelper; decodeJson and decodeLoginJson then check the
 * decrypted payload for errors as well. showErrorCode reacts to a non-"ok" status that has an
 * err_code by toasting err_msg and running an action for that code: finishing a screen, logging
 * out, or opening auth, withdrawal, recharge or permission screens, mostly on MyApplication's
 * current activity. showPermissionDialog opens an UpMicPermissionDialog whose confirm button leads
 * either to the club action or to a RoomProtectDialog.
 */
package com.landefen.vika.chat.http

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.landefen.utils.GlobalContext
import com.landefen.utils.MMKVUtils
import com.landefen.utils.encryption.EncryptionHelper
import com.landefen.utils.ext.log
import com.landefen.utils.ext.toast
import com.landefen.utils.middleware.AppHelperFacade
import com.landefen.utils.middleware.IMySingleton
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.R
import com.landefen.vika.chat.CheckUpdateVersionHelper
import com.landefen.vika.chat.UserHelper
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.model.WithdrawMethodListData
import com.landefen.vika.chat.modules.chatroom.helper.RoomHelper
import com.landefen.vika.chat.modules.chatroom.widget.UpMicPermissionDialog
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomProtectDialog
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
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.UserUtils
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject

/**
 * A Kotlin object, so every caller in the process shares this one instance and its queue.
 */
object MySingleton : IMySingleton {
    /**
     * Stays null until requestQueue is first read; cancelAll reads this field directly, so it does
     * nothing before then.
     */
    private var mRequestQueue: RequestQueue? = null

    /**
     * Renaming the generated getter keeps its JVM signature from clashing with the explicit
     * getRequestQueue() below.
     */
    @get:JvmName("requestQueueValue")
    val requestQueue: RequestQueue?
        get() {
            // The queue is built on first access from AppHelper.mContext, so that context has to
            // be set before any request is queued.
            if (mRequestQueue == null) {
                mRequestQueue = Volley.newRequestQueue(
                    AppHelper.mContext,
                    OkHttp3Stack(AppHelper.mContext, OkHttpClient())
                )
            }
            return mRequestQueue
        }

    fun getRequestQueue(): RequestQueue? = requestQueue

    /**
     * A null request is ignored rather than passed to Volley.
     */
    override fun <T> addToRequestQueue(req: Request<T>?) {
        req?.let { requestQueue?.add(it) }
    }

    /**
     * Goes through the field, not the getter, so cancelling never creates a queue; Volley cancels
     * the queued requests whose tag matches.
     */
    fun cancelAll(tag: Any?) {
        mRequestQueue?.cancelAll(tag)
    }


    /**
     * Only prints the stack trace; nothing is shown to the user.
     */
    override fun showVolleyError(context: Context?, error: VolleyError?) {
        error?.printStackTrace()
        error?.networkResponse?.also {
        }
    }

    /**
     * The getter always assigns a queue before returning it, so the non-null assertion holds.
     */
    override fun getSingletonRequestQueue(): RequestQueue {
        return requestQueue!!
    }

    /**
     * Passes no dialog, so a "back" error finishes an AppCompatActivity context instead of
     * dismissing a dialog.
     */
    override fun decodeJson(context: Context?, jsonObject: JSONObject?): JSONObject? {
        return decodeJson(context, jsonObject, null)
    }

    // Encrypted responses carry "_random" and "_sign"; anything else is returned unchanged.
    fun decodeJson(context: Context?, jsonObject: JSONObject?, dialog: Dialog? = null): JSONObject? {
        // Returns null when the outer object is an error, the decrypted text is empty, the
        // decrypted payload is an error, or JSON parsing throws.
        try {
            // The plain object is checked before decryption, so error replies that are sent
            // unencrypted are still handled.
            if (!showErrorCode(context, jsonObject, dialog)) {
                if (jsonObject != null && jsonObject.has("_sign") && jsonObject.has("_random")) {
                    val json =
                        EncryptionHelper.decodeApi(jsonObject.getString("_random"), jsonObject.getString("_sign"))
                    log(json)
                    // An empty decryption result falls through to the final return null.
                    if (!TextUtils.isEmpty(json)) {
                        val decodeJsonObject = JSONObject(json!!)
                        // The decrypted payload can carry its own status and err_code, so it goes
                        // through the same error handling a second time.
                        return if (!showErrorCode(context, decodeJsonObject, dialog)) {
                            decodeJsonObject
                        } else {
                            null
                        }
                    }
                } else {
                    // Objects without both "_sign" and "_random" are taken as already plain and
                    // returned as they are.
                    log(jsonObject.toString())
                    return jsonObject
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Unlike decodeJson, it takes no dialog and does not check the decrypted payload for errors,
     * so callers read any err fields in it themselves.
     */
    override fun decodeRealJson(context: Context?, jsonObject: JSONObject?): JSONObject? {
        try {
            if (!showErrorCode(context, jsonObject)) {
                if (jsonObject != null && jsonObject.has("_sign") && jsonObject.has("_random")) {
                    val json =
                        EncryptionHelper.decodeApi(jsonObject.getString("_random"), jsonObject.getString("_sign"))
                    log(json)
                    if (!TextUtils.isEmpty(json)) {
                        return JSONObject(json!!)
                    }
                } else {
                    log(jsonObject.toString())
                    return jsonObject
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // After an error or a failed decode, the raw object is handed back whenever it is
        // non-null, so callers can inspect err_code themselves.
        return if (jsonObject?.has("err_code") != null || jsonObject?.has("err_msg") != null) {
            jsonObject
        } else null
    }

    /**
     * Decrypts with decodeChangeUserApi and the given publicKey instead of decodeApi; the
     * parameter is copied into a local var so the decrypted object can replace it.
     */
    fun decodeLoginJson(publicKey: String?, context: Context?, jsonObject: JSONObject): JSONObject? {
        var jsonObject = jsonObject
        try {
            if (!showErrorCode(context, jsonObject)) {
                // An object without both encryption fields is returned unchanged once it has
                // passed the error check.
                if (jsonObject.has("_sign") && jsonObject.has("_random")) {
                    val json = EncryptionHelper.decodeChangeUserApi(
                        publicKey,
                        jsonObject.getString("_random"), jsonObject.getString("_sign")
                    )
                    if (!TextUtils.isEmpty(json)) {
                        jsonObject = JSONObject(json!!)
                        // The decrypted login payload is checked again; if it reports an error,
                        // null is returned.
                        if (showErrorCode(context, jsonObject)) {
                            return null
                        }
                    } else {
                        // An empty decryption result is treated as a failure.
                        return null
                    }
                }
                return jsonObject
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    override fun showErrorCode(context: Context?, jsonObject: JSONObject?): Boolean {
        return showErrorCode(context, jsonObject, null)
    }

    /**
     * Returns true when the object was handled as an error. It returns false for null, for a
     * missing status, for status "ok", for a non-ok status without err_code, and when an exception
     * is caught. Example: {"status":"fail","err_code":"logout","err_msg":"x"} toasts "x", logs out
     * and returns true.
     */
    override fun showErrorCode(context: Context?, jsonObject: JSONObject?, dialog: Dialog?): Boolean {
        if (jsonObject == null) return false
        try {
            // An object with no "status" key at all is treated as a success.
            if (jsonObject.has("status") && jsonObject.getString("status") != "ok") {
                if (jsonObject.has("err_code")) {
                    val errorCode = jsonObject.getString("err_code")
                    val errorMsg = if (jsonObject.has("err_msg")) jsonObject.getString("err_msg") else ""
                    // The toast is shown before any code-specific action, and it is an empty
                    // string when err_msg is absent.
                    toast(errorMsg)
                    // getString never returns null, so this block always runs; a code that matches
                    // no branch below only toasts and returns true.
                    errorCode?.also {
                        when (it) {
                            "back" -> {
                                // A dialog that was passed in takes priority over finishing the
                                // activity.
                                if (dialog != null) {
                                    dialog.dismiss()
                                } else if (context is AppCompatActivity) {
                                    context.finish()
                                }
                            }

                            "user_block" -> {
                                // Leaving the mic is requested only when the error comes from a
                                // room screen.
                                if (context is BaseRoomActivity) {
                                    BaseRoomHelper.requestDownMic()
                                }
                            }

                            "logout" -> {
                                UserUtils.logout(context)
                            }

                            "no_login" -> {
                                // The stored uid is deleted before logout, which here is called
                                // with true, unlike the plain "logout" branch.
                                UserHelper.deleteUid(MMKVUtils.uid)
                                UserUtils.logout(context, true)
                            }

                            "uid_or_token_err" -> {
                                // On MainActivity this opens the login screen; from any other
                                // activity it goes back to MainActivity.
                                if (context is MainActivity) {
                                    context.startActivity(Intent(context, LoginActivity::class.java))
                                } else if (context is Activity) {
                                    context.startActivity(Intent(context, MainActivity::class.java))
                                }
                            }

                            "update" -> {
                                if (context is Activity) {
                                    CheckUpdateVersionHelper.checkUpdateByNet(context)
                                }
                            }

                            "no_auth" -> {
                                // These popups show on the current activity, not on the passed
                                // context; the context only supplies the title and button strings,
                                // which are null when it is null.
                                val instance = MyApplication.instance().mCurrentActivity
                                PopConfirmView.getInstance().setText(errorMsg)
                                    .setTitle(context?.resources?.getString(R.string.user_auth))
                                    .setYesClickListener {
                                        // Navigation happens only when RoomHelper.enableCamera()
                                        // returns true and a current activity exists.
                                        if (RoomHelper.enableCamera() && instance != null) {
                                            instance.startActivity(
                                                Intent(
                                                    instance,
                                                    AuthNameActivity::class.java
                                                )
                                            )
                                        }
                                    }
                                    .setYesText(context?.resources?.getString(R.string.go_auth))
                                    .show(instance)
                            }

                            "no_tx_info" -> {
                                val instance = MyApplication.instance().mCurrentActivity
                                PopConfirmView.getInstance().setText(errorMsg)
                                    .setTitle(context?.resources?.getString(R.string.cash_withdrawal_method))
                                    .setYesClickListener {
                                        if (RoomHelper.enableCamera() && instance != null) {
                                            instance.startActivity(
                                                Intent(
                                                    instance,
                                                    WithdrawalWayActivity::class.java
                                                )
                                            )
                                        }
                                    }
                                    .setYesText(context?.resources?.getString(R.string.go_bind))
                                    .show(instance)
                            }

                            "no_phone" -> {
                                val instance = MyApplication.instance().mCurrentActivity
                                PopConfirmView.getInstance().setText(errorMsg)
                                    .setTitle(context?.resources?.getString(R.string.bind_phone))
                                    .setYesClickListener {
                                        // Unlike the other auth popups, this branch does not check
                                        // RoomHelper.enableCamera().
                                        if (instance != null) {
                                            instance.startActivity(
                                                Intent(
                                                    instance,
                                                    PhoneBandActivity::class.java
                                                )
                                            )
                                        }
                                    }
                                    .setYesText(context?.resources?.getString(R.string.go_bind))
                                    .show(instance)
                            }

                            "auth_face" -> {
                                val instance = MyApplication.instance().mCurrentActivity
                                PopConfirmView.getInstance().setText(errorMsg)
                                    .setTitle(context?.resources?.getString(R.string.face_comparison))
                                    .setYesClickListener {
                                        if (RoomHelper.enableCamera() && instance != null) {
                                            instance.startActivity(
                                                Intent(
                                                    instance,
                                                    AuthFaceActivity::class.java
                                                )
                                            )
                                        }
                                    }
                                    .setYesText(context?.resources?.getString(R.string.go_compare))
                                    .show(instance)
                            }

                            "no_auth_card" -> {
                                val instance = MyApplication.instance.mCurrentActivity
                                instance?.also {
                                    UpLoadAuthDialog().show(it.supportFragmentManager, "UpLoadAuthDialog")
                                }
                            }

                            "no_bean" -> {
                                val instance = MyApplication.instance.mCurrentActivity
                                // The tag lookup stops a second RoomRechargeDialog from opening
                                // while one is already showing.
                                if (instance != null&&instance.supportFragmentManager.findFragmentByTag("RoomRechargeDialog")==null) {
                                    RoomRechargeDialog().show(
                                        instance.supportFragmentManager,
                                        "RoomRechargeDialog"
                                    )

                                }
                            }

                            "no_tx_channel" -> {
                                val instance = MyApplication.instance().mCurrentActivity
                                // The intent is built even with a null activity, but it is started
                                // only when one exists.
                                val intent = Intent(instance, WithdrawalWayActivity::class.java)
                                instance?.also {
                                    it.startActivity(intent)
                                }
                            }

                            "no_tx_channel_2" -> {
                                val instance = MyApplication.instance().mCurrentActivity
                                // err_msg_detail holds a JSON string; if it is missing or empty,
                                // the method returns true without navigating.
                                val errMsgDetail = if (jsonObject.has("err_msg_detail")){
                                    jsonObject.getString("err_msg_detail")
                                }else null
                                if (errMsgDetail.isNullOrEmpty())return true
                                // Gson maps the detail into AccountChannelData; UsdtActivity gets
                                // both reg_tips and reg_link as extras.
                                val data = Gson().fromJson(
                                    errMsgDetail,
                                    WithdrawMethodListData.AccountChannelData::class.java
                                )
                                val intent = Intent(instance, UsdtActivity::class.java)
                                intent.putExtra("reg_tips", data.reg_tips)
                                intent.putExtra("reg_link", data.reg_link)
                                instance?.also {
                                    it.startActivity(intent)
                                }
                            }

                            "no_tx_channel_3" -> {
                                val instance = MyApplication.instance().mCurrentActivity
                                val errMsgDetail = if (jsonObject.has("err_msg_detail")){
                                    jsonObject.getString("err_msg_detail")
                                }else null
                                if (errMsgDetail.isNullOrEmpty())return true
                                val data = Gson().fromJson(
                                    errMsgDetail,
                                    WithdrawMethodListData.AccountChannelData::class.java
                                )
                                // BankActivity gets only reg_tips, not reg_link.
                                val intent = Intent(instance, BankActivity::class.java)
                                intent.putExtra("reg_tips", data.reg_tips)
                                instance?.also {
                                    it.startActivity(intent)
                                }
                            }

                            "no_diamond" -> {
                                val instance = MyApplication.instance().mCurrentActivity
                                // The intent is built from the passed context but started from the
                                // current activity.
                                val intent = Intent(context, DiamondActivity::class.java)
                                instance?.startActivity(intent)
                            }

                            "need_ward_1", "need_ward_2", "need_ward_3", "need_ward_4" ->showPermissionDialog(AppHelperFacade.getCurrentActivity(),errorCode,errorMsg)

                            "need_club"-> showPermissionDialog(AppHelperFacade.getCurrentActivity(),errorCode,errorMsg)
                        }
                        // Every matched or unmatched err_code ends here with true.
                        return true
                    }
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * need_ward_1 to need_ward_4 map to 1 to 4; any other code, such as need_club, maps to -1.
     */
    fun showPermissionDialog(context: Context?, errorCode: String, errorMsg: String){
        val wardContent = when(errorCode){
            "need_ward_1" -> {
                1
            }
            "need_ward_2" -> {
                2
            }
            "need_ward_3" -> {
                3
            }
            "need_ward_4" -> {
                4
            }
            else -> -1
        }
        val sendDialog = UpMicPermissionDialog()
        val bundle = Bundle()
        bundle.putString("content",errorMsg)
        // The confirm label comes from the global context, so the passed context can be null here.
        bundle.putString("confirm", GlobalContext.mContext.getString(R.string.Open))
        sendDialog.arguments = bundle
        sendDialog.setOnYesClickListener(object : OnYesClickListener {
            override fun onYesClick() {
                // need_club goes to the club action; every other code opens RoomProtectDialog
                // using the mapped level.
                if (errorCode == "need_club"){
                    RoomHelper.clickClub(context)
                }else {
                    val protectDialog = RoomProtectDialog()
                    val bundle =  Bundle()
                    // The uid is the current room id read as a Long, or 0 when there is no room
                    // state or the id is not numeric.
                    bundle.putLong("uid", RoomManager.roomStateInfo?.id?.toLongOrNull() ?: 0)
                    // The same level is passed under both "first" and "in_club_ward"; for example,
                    // need_ward_3 gives 3 for both.
                    bundle.putInt("first",wardContent)
                    bundle.putInt("in_club_ward",wardContent)
                    protectDialog.arguments = bundle
                    // The protect dialog uses the permission dialog's own activity; if that dialog
                    // is no longer attached, it returns without showing anything.
                    protectDialog.show(sendDialog.activity?.supportFragmentManager ?: return,"RoomProtectDialog")
                }
            }
        })
        // showNow commits at once, and it needs AppHelperFacade.getCurrentActivity() to be
        // non-null at this moment.
        sendDialog.showNow(AppHelperFacade.getCurrentActivity()!!.supportFragmentManager, "UpMicPermissionDialog")
    }

    /**
     * No setup is needed, because the queue is created lazily.
     */
    override fun init(context: Context?) {}
}
