// Stand-in for Tencent Cloud face verification SDK's com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener (not served by any registry).
package com.tencent.cloud.huiyansdkface.facelight.api.listeners;

import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;

public interface WbCloudFaceVerifyResultListener {
    void onFinish(WbFaceVerifyResult result);
}
