/*
 * Wraps a list of owned-frame entries. Each entry pairs a DressUpStoreData describing the frame
 * with an is_default flag and a preformatted end_at_text string, and the accessors only store and
 * return references.
 */
package com.landefen.vika.chat.model;

import com.landefen.utils.model.DressUpStoreData;
import java.io.Serializable;
import java.util.List;

/**
 * The avatar frames the user owns.
 */
public class MyAvatarFrameData implements Serializable {
    private List<MyAvatarFrameListBean> avatar_frame_list;

    public List<MyAvatarFrameListBean> getAvatar_frame_list() {
        return avatar_frame_list;
    }

    public void setAvatar_frame_list(List<MyAvatarFrameListBean> avatar_frame_list) {
        this.avatar_frame_list = avatar_frame_list;
    }

    public static class MyAvatarFrameListBean implements Serializable {
        /**
         * An int with no constants or checks here, so any value passes through; an unset flag
         * reads as 0.
         */
        private int is_default;
        private String end_at_text;
        /**
         * The frame's own fields live in DressUpStoreData; this entry adds only the two fields
         * above it.
         */
        private DressUpStoreData avatar_frame;

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
        }

        public String getEnd_at_text() {
            return end_at_text;
        }

        public void setEnd_at_text(String end_at_text) {
            this.end_at_text = end_at_text;
        }

        public DressUpStoreData getAvatar_frame() {
            return avatar_frame;
        }

        public void setAvatar_frame(DressUpStoreData avatar_frame) {
            this.avatar_frame = avatar_frame;
        }

    }

}
