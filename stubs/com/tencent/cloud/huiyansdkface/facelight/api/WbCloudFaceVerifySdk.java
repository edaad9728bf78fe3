// Stand-in for Tencent Cloud face verification SDK's com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk (not served by any registry): there is no verification service, so sign-in fails and no face check passes unless a test sets the outcome.
package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk INSTANCE = new WbCloudFaceVerifySdk();

    private static boolean loginSucceeds;
    private static boolean verified;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static WbCloudFaceVerifySdk getInstance() {
        return INSTANCE;
    }

    /** For tests only: whether sign-in succeeds and whether the face check then passes (both false unless set). */
    public static void setOutcome(boolean loginSucceeds, boolean verified) {
        WbCloudFaceVerifySdk.loginSucceeds = loginSucceeds;
        WbCloudFaceVerifySdk.verified = verified;
    }

    /** Signs in with the InputData under "inputData" in data; the listener hears the outcome on the main thread. */
    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        boolean hasInput = data != null && data.getSerializable("inputData") instanceof InputData;
        handler.post(() -> {
            if (hasInput && loginSucceeds) listener.onLoginSuccess();
            else listener.onLoginFailed(new WbFaceError(hasInput ? "no_service" : "no_input", "face verification service not available"));
        });
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        // Posts the result at once, with no camera screen, unlike the SDK, which runs a face
        // capture first; it passes only when setOutcome made both sign-in and check succeed,
        // whether or not initSdk was called.
        handler.post(() -> listener.onFinish(new WbFaceVerifyResult(loginSucceeds && verified)));
    }

    public static class InputData implements Serializable {
        public final String faceId;
        public final String agreementNo;
        public final String openApiAppId;
        public final String openApiAppVersion;
        public final String openApiNonce;
        public final String openApiUserId;
        public final String openApiSign;
        public final FaceVerifyStatus.Mode verifyMode;
        public final String keyLicence;

        public InputData(String faceId, String agreementNo, String openApiAppId, String openApiAppVersion, String openApiNonce,
                         String openApiUserId, String openApiSign, FaceVerifyStatus.Mode verifyMode, String keyLicence) {
            this.faceId = faceId;
            this.agreementNo = agreementNo;
            this.openApiAppId = openApiAppId;
            this.openApiAppVersion = openApiAppVersion;
            this.openApiNonce = openApiNonce;
            this.openApiUserId = openApiUserId;
            this.openApiSign = openApiSign;
            this.verifyMode = verifyMode;
            this.keyLicence = keyLicence;
        }
    }
}
