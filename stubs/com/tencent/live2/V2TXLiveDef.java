// Stand-in for Tencent LiteAV's com.tencent.live2.V2TXLiveDef (the media engine can't run here; see README): the types the app uses.
package com.tencent.live2;

public class V2TXLiveDef {
    public enum V2TXLiveMode {
        TXLiveMode_RTC
    }

    public enum V2TXLivePixelFormat {
        V2TXLivePixelFormatTexture2D
    }

    public enum V2TXLiveBufferType {
        V2TXLiveBufferTypeTexture
    }

    public enum V2TXLiveMirrorType {
        V2TXLiveMirrorTypeEnable, V2TXLiveMirrorTypeDisable
    }

    public enum V2TXLiveVideoResolution {
        V2TXLiveVideoResolution640x360, V2TXLiveVideoResolution960x540, V2TXLiveVideoResolution1280x720
    }

    /**
     * Empty here, while the SDK's enum holds the push connection states, so no value of it can
     * exist.
     */
    public enum V2TXLivePushStatus {
    }

    public static class V2TXLiveVideoEncoderParam {
        public V2TXLiveVideoResolution videoResolution;
        public int videoFps;
        public int videoBitrate;
        public int minVideoBitrate;

        public V2TXLiveVideoEncoderParam(V2TXLiveVideoResolution resolution) {
            videoResolution = resolution;
        }
    }

    public static class V2TXLiveTexture {
        public int textureId;
    }

    public static class V2TXLiveVideoFrame {
        public int width;
        public int height;
        public V2TXLiveTexture texture = new V2TXLiveTexture();
    }

    public static class V2TXLivePusherStatistics {
    }
}
