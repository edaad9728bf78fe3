/*
 * Holds one user shown on an intimate seat: uid, avatar, nickname and comment, filled and read
 * only through plain setters and getters.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * A user on the intimate seats of a user card.
 */
public class IntimateData implements Serializable {
    /**
     * Stored as a long, matching HomepageData's uid type; it reads 0 when never set.
     */
    private long uid;
    private String avatar;
    private String nickname;
    private String comment;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

}
