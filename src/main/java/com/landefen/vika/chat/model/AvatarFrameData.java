/*
 * Wraps a single list of DressUpStoreData items. The getter returns the stored list itself, which
 * stays null until setAvatar_frame_list is called.
 */
package com.landefen.vika.chat.model;

import com.landefen.utils.model.DressUpStoreData;

import java.util.List;

public class AvatarFrameData {

    private List<DressUpStoreData> avatar_frame_list;

    public List<DressUpStoreData> getAvatar_frame_list() {
        return avatar_frame_list;
    }

    public void setAvatar_frame_list(List<DressUpStoreData> avatar_frame_list) {
        this.avatar_frame_list = avatar_frame_list;
    }
}
