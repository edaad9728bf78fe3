// Stand-in for Tencent Cloud face verification SDK's com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError (not served by any registry): why sign-in failed.
package com.tencent.cloud.huiyansdkface.facelight.api.result;

public class WbFaceError {
    public final String code;
    public final String desc;

    public WbFaceError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
