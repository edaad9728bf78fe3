package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The frames of a zipped animation.
 */
public class ZipConfig implements Serializable {
    private List<String> frames;
    private int fps;

    public List<String> getFrames() {
        return frames;
    }

    public void setFrames(List<String> frames) {
        this.frames = frames;
    }

    public int getFps() {
        return fps;
    }

    public void setFps(int fps) {
        this.fps = fps;
    }

}
