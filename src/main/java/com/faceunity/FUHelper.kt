/*
 * Hooks beauty rendering into the live pusher by registering an observer with TrtcV2Manager, so
 * FURenderHelp runs inside the pusher's GL callbacks whenever the app's beauty style equals
 * "XIANGXIN". When the GL context is created, the renderer is set up and a lose sticker is
 * re-applied if the room is in PK. On each frame, the processed texture replaces the output
 * texture, and the renderer is released when the GL context is destroyed. Every callback reads the
 * beauty style when it runs, not once when the observer is registered.
 */
package com.faceunity

import android.content.Context
import android.graphics.Bitmap
import android.opengl.EGL14
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import com.landefen.utils.EventBusUtils
import com.landefen.utils.MMKVUtils
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.modules.chatroom.widget.RoomStickerGiftView
import com.landefen.vika.chat.modules.room.Helper.RoomPkHelper
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.modules.room.manager.TrtcV2Manager
import com.faceunity.nama.FURenderHelp
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePusherObserver

object FUHelper {

    private val TAG = "FUHelper"

    /**
     * Frees the sticker gift view, swaps in the sticker at path, and then sets the lose-sticker
     * status that the GL-created callback and BeautyAdapter's click handler read later.
     */
    fun showLoseSticker(path:String){
        RoomStickerGiftView.release();
        FURenderHelp.changeSticker(path)
        FURenderHelp.updateLoseStickerStatus()
    }

    /**
     * The default context is AppHelper.mContext. When the context is null, no observer is
     * registered. Otherwise the anonymous observer captures the context and passes it to
     * FURenderHelp when a GL context is created.
     */
    fun initBuild(context: Context? = AppHelper.mContext) {
        if (context == null) return

        TrtcV2Manager.startObserver(object : V2TXLivePusherObserver() {
            override fun onError(code: Int, msg: String?, extraInfo: Bundle?) {
                super.onError(code, msg, extraInfo)
                Log.i(TAG, "onError  code: $code,msg:$msg")

            }

            override fun onWarning(code: Int, msg: String?, extraInfo: Bundle?) {
                super.onWarning(code, msg, extraInfo)
                Log.i(TAG, "onWarning  code: $code,msg:$msg")
            }

            override fun onCaptureFirstVideoFrame() {
                super.onCaptureFirstVideoFrame()
                Log.i(TAG, "onCaptureFirstVideoFrame: ")
            }

            // Forwards the local microphone level to the seat volume event, keyed by the current
            // user's uid. It does not call super.
            override fun onMicrophoneVolumeUpdate(volume: Int) {
                EventBusUtils.updateSeatVolume(volume, MMKVUtils.getUid())
            }

            //  ===================== 美颜初始化 =============================
            override fun onGLContextCreated() {
                Log.i(TAG, "tex onGLContextCreated: " + EGL14.eglGetCurrentContext())
                if (TextUtils.equals(MyApplication.getInstance().mBeautyStyle, "XIANGXIN")) {
                    FURenderHelp.onGLContextCreated(context, RoomManager.beautyManager)
                    // FURenderHelp is set up again for each new GL context, so a lose sticker that
                    // was already active is shown again: currentPkSticker is cleared, then
                    // RoomPkHelper.showLoseSticker runs with the room's pk_data. Nothing happens
                    // when there is no room state, no pk_data or no lose-sticker status.
                    RoomManager.getRoomStateInfo()?.let {
                        if (it.pk_data != null) {
                            //如果是PK中,判断贴纸是否是惩罚贴纸
                            if (FURenderHelp.getLoseStickerStatus()) {
                                it.currentPkSticker = null
                                //重新更换惩罚贴纸
                                RoomPkHelper.showLoseSticker(it.pk_data)
                            }
                        }
                    }
                }
            }

            // Runs for each captured frame in the GL context set up by onGLContextCreated. With
            // the beauty style on, camera facing is forced to front and dest gets the texture id
            // returned by FURenderHelp. Otherwise the source texture passes through unchanged. It
            // always returns 0.
            override fun onProcessVideoFrame(src: V2TXLiveDef.V2TXLiveVideoFrame, dest: V2TXLiveDef.V2TXLiveVideoFrame): Int {
                if (TextUtils.equals(MyApplication.getInstance().mBeautyStyle, "XIANGXIN")) {
                    FURenderHelp.setCameraFacing(FURenderHelp.CameraFacingEnum.CAMERA_FRONT)
                    dest.texture.textureId = FURenderHelp.onDrawFrameSingleInput(src.texture.textureId, src.width, src.height)

                } else {
                    dest.texture.textureId = src.texture.textureId
                }
                return 0
            }

            // Releases FURenderHelp only if the style still matches at destroy time, which pairs
            // with the setup in onGLContextCreated.
            override fun onGLContextDestroyed() {
                Log.i(TAG, "onGLContextDestroyed")
                if (TextUtils.equals(MyApplication.getInstance().mBeautyStyle, "XIANGXIN")) {
                    FURenderHelp.release()
                }
            }

            override fun onSnapshotComplete(image: Bitmap?) {
                super.onSnapshotComplete(image)
            }

            override fun onPushStatusUpdate(status: V2TXLiveDef.V2TXLivePushStatus?, msg: String?, extraInfo: Bundle?) {
                super.onPushStatusUpdate(status, msg, extraInfo)
            }

            override fun onSetMixTranscodingConfig(code: Int, msg: String?) {
                super.onSetMixTranscodingConfig(code, msg)
            }

            override fun onStatisticsUpdate(statistics: V2TXLiveDef.V2TXLivePusherStatistics?) {
                super.onStatisticsUpdate(statistics)
            }

        })
    }

    /**
     * Passes on FURenderHelp's tracking value unchanged.
     */
    fun isTracking(): Int {
        return FURenderHelp.isTracking()
    }
}
