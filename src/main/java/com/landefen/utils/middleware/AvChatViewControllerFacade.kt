/*
 * Forwards each audio/video chat call to the IAvChatViewController that ARouter returns for the
 * avChatViewController route, resolved once when the object is first used. The object keeps no
 * state of its own; status reads and writes such as getCurrentAvStatus and setCurrentAvStatus go
 * straight to that implementation.
 */
package com.landefen.utils.middleware

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import org.json.JSONObject

object AvChatViewControllerFacade : IAvChatViewController {
    private val delegate: IAvChatViewController =
        ARouter.getInstance().build("/app/avChatViewController").navigation() as IAvChatViewController

    override fun init(context: Context?) = delegate.init(context)

    override fun startCall(context: Context?, toUid: Long) = delegate.startCall(context, toUid)

    override fun getCurrentAvStatus() = delegate.getCurrentAvStatus()

    override fun setCurrentAvStatus(avStatus: AvStatus) = delegate.setCurrentAvStatus(avStatus)

    override fun setIsHasFloatService(hasFloatService: Boolean) = delegate.setIsHasFloatService(hasFloatService)

    override fun getHasFloatService() = delegate.getHasFloatService()

    override fun isAvBusy() = delegate.isAvBusy()

    override fun isEstablish() = delegate.isEstablish()

    /**
     * Callers may omit reason: the default empty string declared in IAvChatViewController still
     * applies through this override.
     */
    override fun refuseEnd(reason: String) = delegate.refuseEnd(reason)

    override fun refuseCalling(type: String?, toUid: Long, action: String?) =
        delegate.refuseCalling(type, toUid, action)

    override fun getNickNameStr() = delegate.getNickNameStr()

    override fun getAvatarStr() = delegate.getAvatarStr()

    /**
     * Both message callbacks hand the JSONObject over without reading it.
     */
    override fun onNewMessageByChatStart(jsonObject: JSONObject) = delegate.onNewMessageByChatStart(jsonObject)

    override fun onNewMessageByChatTo(json: JSONObject) = delegate.onNewMessageByChatTo(json)

    override fun startAudioChatActivity(context: Context, hostUid: Long, toUid: Long, createdFrom: AvType) =
        delegate.startAudioChatActivity(context, hostUid, toUid, createdFrom)


    override fun startAudioChatActivityFromFloat(context: Context) = delegate.startAudioChatActivityFromFloat(context)
}
