/*
 * Describes a frame animation as repeat_count and a list of Frame entries, each naming a frame and
 * giving its duration. The list keeps the order it was set in, and nothing here sorts or validates
 * frames.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The frames of a zipped animation.
 */
public class ZipConfig implements Serializable {
    private int repeat_count;
    private List<Frame> frames;

    public int getRepeat_count() {
        return repeat_count;
    }

    public void setRepeat_count(int repeat_count) {
        this.repeat_count = repeat_count;
    }

    public List<Frame> getFrames() {
        return frames;
    }

    public void setFrames(List<Frame> frames) {
        this.frames = frames;
    }

    public static class Frame implements Serializable {
        private String name;
        /**
         * duration is an int with no unit stated here, and an unset value reads as 0.
         */
        private int duration;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

    }

}
