// Stand-in for com.faceunity.core.faceunity.FURenderManager of the FaceUnity Nama SDK: log levels
// and licence registration. The stand-in has no way to check a FaceUnity licence, so
// registerFURender never reports success: the SDK stays unregistered, whatever key is passed.
package com.faceunity.core.faceunity

import android.content.Context
import com.faceunity.core.callback.OperateCallback
import com.faceunity.core.utils.FULogger

object FURenderManager {
    const val AUTH_FAILED = 10001

    var kitLogLevel = FULogger.LogLevel.OFF
        private set
    var coreLogLevel = FULogger.LogLevel.OFF
        private set

    fun setKitDebug(level: FULogger.LogLevel) {
        kitLogLevel = level
    }

    fun setCoreDebug(level: FULogger.LogLevel) {
        coreLogLevel = level
    }

    fun registerFURender(context: Context, auth: ByteArray, callback: OperateCallback) {
        callback.onFail(AUTH_FAILED, "licence not accepted: no FaceUnity core on this build")
    }
}
