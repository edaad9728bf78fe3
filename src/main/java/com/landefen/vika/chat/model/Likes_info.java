/*
 * Holds one user who liked a dynamic: uid, nickname, avatar and an int is_fav value.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * A user who liked a dynamic.
 */
public class Likes_info implements Serializable {
    private long uid;
    private String nickname;
    private String avatar;
    /**
     * An int flag, not a boolean. It reads 0 if it was never set.
     */
    private int is_fav;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(int is_fav) {
        this.is_fav = is_fav;
    }

}
