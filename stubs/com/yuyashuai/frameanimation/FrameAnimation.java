// Stand-in for FrameAnimation's com.yuyashuai.frameanimation.FrameAnimation (not served by any registry): the frame path, repeat mode and scale type types.
package com.yuyashuai.frameanimation;

public class FrameAnimation {
    public enum RepeatMode {
        INFINITE, ONCE
    }

    public enum ScaleType {
        FIT_CENTER
    }

    /** One frame image: a file path (type 0) or an asset path (type 1). */
    public static class PathData {
        public final String path;
        public final int type;

        public PathData(String path, int type) {
            this.path = path;
            this.type = type;
        }
    }
}
