/*
 * Serializable holder for one voice recording together with the uid, nickname and avatar that go
 * with it, so the whole record can travel in an Intent extra or Bundle. Every field is set through
 * plain setters with no checks.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * A recorded voice message waiting to be sent.
 */
public class AliVoice implements Serializable {
    private long uid;
    private String toNickname;
    private String toAvatar;
    /**
     * The unit of duration is whatever the caller stores; nothing here converts it.
     */
    private long duration;
    private String path;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getToNickname() {
        return toNickname;
    }

    public void setToNickname(String toNickname) {
        this.toNickname = toNickname;
    }

    public String getToAvatar() {
        return toAvatar;
    }

    public void setToAvatar(String toAvatar) {
        this.toAvatar = toAvatar;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

}
