// Stand-in for Tencent LiteAV's com.tencent.liteav.device.TXDeviceManager (the media engine can't run here; see README): keeps the camera side and volume type.
package com.tencent.liteav.device;

public class TXDeviceManager {
    public enum TXSystemVolumeType {
        TXSystemVolumeTypeAuto, TXSystemVolumeTypeMedia, TXSystemVolumeTypeVOIP
    }

    private TXSystemVolumeType systemVolumeType = TXSystemVolumeType.TXSystemVolumeTypeAuto;
    private boolean frontCamera = true;

    public void setSystemVolumeType(TXSystemVolumeType type) {
        systemVolumeType = type;
    }

    /** Returns 0 (done). */
    public int switchCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        return 0;
    }
}
