/*
 * Declares the audio/video chat controller that AvChatViewControllerFacade resolves through
 * ARouter, covering starting calls, AvStatus reads and writes, busy checks, refusals and incoming
 * chat messages.
 */
package com.landefen.utils.middleware

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import org.json.JSONObject

interface IAvChatViewController : IProvider {
    fun startCall(context: Context?, toUid: Long)
    fun getCurrentAvStatus(): AvStatus
    fun setCurrentAvStatus(avStatus: AvStatus)
    fun setIsHasFloatService(hasFloatService: Boolean)
    fun getHasFloatService(): Boolean
    fun isAvBusy(): Boolean
    fun isEstablish(): Boolean
    /**
     * The default empty reason is inherited by every override, including the facade's.
     */
    fun refuseEnd(reason: String = "")
    fun refuseCalling(type: String?, toUid: Long, action: String?)
    fun getNickNameStr(): String
    fun getAvatarStr(): String
    fun onNewMessageByChatStart(jsonObject: JSONObject)
    fun onNewMessageByChatTo(json: JSONObject)
    fun startAudioChatActivity(
        context: Context, hostUid: Long,
        toUid: Long, createdFrom: AvType
    )

    fun startAudioChatActivityFromFloat(context: Context)
}
