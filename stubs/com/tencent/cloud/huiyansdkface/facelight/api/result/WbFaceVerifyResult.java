// Stand-in for Tencent Cloud face verification SDK's com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult (not served by any registry): the outcome of a face check.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceVerifyResult {
    private final boolean success;

    public WbFaceVerifyResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
