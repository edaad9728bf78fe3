// Stand-in for com.faceunity.core.callback.OperateCallback of the FaceUnity Nama SDK: the result
// of FURenderManager.registerFURender.
package com.faceunity.core.callback

interface OperateCallback {
    fun onSuccess(code: Int, msg: String)
    fun onFail(errCode: Int, errMsg: String)
}
