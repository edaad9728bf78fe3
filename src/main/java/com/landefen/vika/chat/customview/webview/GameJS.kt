/*
 * Exposes native helpers to page script in a game WebView. These cover signing and decoding
 * payloads, opening the recharge dialog, closing a WebViewActivity, taking a mic seat, and reading
 * room and device values. Each method only forwards to an app-wide helper or singleton and keeps
 * no state of its own.
 */
package com.landefen.vika.chat.customview.webview

import android.webkit.JavascriptInterface

import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.encryption.EncryptionHelper
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.modules.chatroom.widget.dialog.RoomRechargeDialog
import com.landefen.vika.chat.modules.me.WebViewActivity
import com.landefen.vika.chat.modules.room.Helper.BaseRoomHelper
import com.landefen.vika.chat.modules.room.manager.RoomManager

class GameJS {
    @JavascriptInterface
    fun httpEncode(params: String): String {
        return EncryptionHelper.getApiCommon(params)
    }

    @JavascriptInterface
    fun httpDecode(nonce: String, sign: String): String {
        return EncryptionHelper.decodeApi(nonce, sign)
    }

    @JavascriptInterface
    fun mqttDecode(text: String): String {
        // The string is turned into UTF-8 bytes before decoding.
        return EncryptionHelper.decodeMqttApi(text.toByteArray())
    }


    @JavascriptInterface
    fun gameRecharge(txt: String? = null) {
        val topActivity = MyApplication.instance.mCurrentActivity
        // Nothing happens when there is no current activity or it is finishing.
        if (topActivity != null && !topActivity.isFinishing) {
            val dialog = RoomRechargeDialog()
            dialog.show(topActivity.supportFragmentManager, "RoomRechargeDialog")
        }
    }

    @JavascriptInterface
    fun gamePlus() {
        val topActivity = MyApplication.instance.mCurrentActivity
        if (topActivity != null && !topActivity.isFinishing) {
            val dialog = RoomRechargeDialog()
            dialog.show(topActivity.supportFragmentManager, "RoomRechargeDialog")
        }

    }

    @JavascriptInterface
    fun destroy() {
        val mCurrentActivity = MyApplication.instance.mCurrentActivity
        // Any other current activity is left open.
        if (mCurrentActivity is WebViewActivity) {
            mCurrentActivity.finish()
        }
    }

    @JavascriptInterface
    fun gameJoin(game_seat: String?) {
        BaseRoomHelper.requestOnMic(game_seat)
    }

    @JavascriptInterface
    fun handRight() {
        // With no room state this does nothing. The flag is set before the event is posted, so
        // listeners see it.
        RoomManager.getRoomStateInfo()?.let {
            it.showWebGameFloating = true
            EventBusUtils.showWebGameFloating()
        }
    }

    @JavascriptInterface
    fun currentRoomType(): Int {
        // Returns 1 when RoomManager reports a live room, otherwise 0.
        return if (RoomManager.isLiveRoom()) 1 else 0
    }

    @JavascriptInterface
    fun getMatch3Code(): String {
        return MMKVUtils.getMatch3Code()
    }

    @JavascriptInterface
    fun getSmId(): String {
        // A null id becomes an empty string, so script always receives a string.
        return AppHelper.getSmeiId() ?: ""
    }
}
