/*
 * Adapts the shared AvChatViewController singleton to the IAvChatViewController interface and
 * registers it under an ARouter path, so code that only knows the interface can start calls, read
 * and set call state and forward call messages. Every member calls AvChatViewController.get() at
 * the moment it runs and keeps no state of its own, so every caller sees the same status and
 * float-service flag.
 */
package com.landefen.vika.chat.modules.avchat.manager

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.landefen.utils.middleware.AvStatus
import com.landefen.utils.middleware.AvType
import com.landefen.utils.middleware.IAvChatViewController
import org.json.JSONObject

/**
 * Exposes AvChatViewController through IAvChatViewController; every call delegates to it.
 */
@Route(path = "/app/avChatViewController")
class AvChatViewControllerWrapper : IAvChatViewController {

    /**
     * Left empty because there is nothing to prepare: every other member reaches the controller
     * through get() when it is called.
     */
    override fun init(context: Context?) {
    }

    override fun startCall(context: Context?, toUid: Long) = AvChatViewController.get().startCall(context, toUid)

    override fun getCurrentAvStatus(): AvStatus = AvChatViewController.get().nowAvStatus

    override fun setCurrentAvStatus(avStatus: AvStatus) {
        AvChatViewController.get().nowAvStatus = avStatus
    }

    override fun setIsHasFloatService(hasFloatService: Boolean) {
        AvChatViewController.get().isHasFloatService = hasFloatService
    }

    override fun getHasFloatService(): Boolean = AvChatViewController.get().isHasFloatService

    override fun isAvBusy(): Boolean = AvChatViewController.get().isAvBusy()

    override fun isEstablish(): Boolean = AvChatViewController.get().isEstablish

    override fun refuseEnd(reason: String) = AvChatViewController.get().refuseEnd(reason)

    override fun refuseCalling(type: String?, toUid: Long, action: String?) =
        AvChatViewController.get().refuseCalling(type, toUid, action)

    /**
     * A null nickname or avatar becomes an empty string, so callers of these non-null getters get
     * "" rather than a crash.
     */
    override fun getNickNameStr(): String = AvChatViewController.get().nickname ?: ""

    override fun getAvatarStr(): String = AvChatViewController.get().avatar ?: ""

    override fun onNewMessageByChatStart(jsonObject: JSONObject) =
        AvChatViewController.get().onNewMessageByChatStart(jsonObject)

    override fun onNewMessageByChatTo(json: JSONObject) = AvChatViewController.get().onNewMessageByChatTo(json)

    override fun startAudioChatActivity(context: Context, hostUid: Long, toUid: Long, createdFrom: AvType) =
        AvChatViewController.get().startAudioChatActivity(context, hostUid, toUid, createdFrom)

    override fun startAudioChatActivityFromFloat(context: Context) =
        AvChatViewController.get().startAudioChatActivityFromFloat(context)
}
