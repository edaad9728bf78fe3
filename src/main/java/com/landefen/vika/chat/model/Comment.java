/*
 * Describes one comment: its id, text, display time, like data, author and an optional target
 * user. The same CommentUser type fills both created_by_user and to_user, so a reply and a plain
 * comment differ only in whether to_user is set. Primitive fields read 0 and object fields null
 * until set, and the likes list is returned by reference.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on a post, maybe a reply to_user.
 */
public class Comment implements Serializable {
    private int id;
    private String content;
    private String created_at_text;
    /**
     * like_at and like_count are independent values; nothing here updates one when the other
     * changes, and each reads 0 when unset.
     */
    private long like_at;
    private int like_count;
    private List<Likes_info> likes;
    private CommentUser created_by_user;
    private CommentUser to_user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at_text() {
        return created_at_text;
    }

    public void setCreated_at_text(String created_at_text) {
        this.created_at_text = created_at_text;
    }

    public long getLike_at() {
        return like_at;
    }

    public void setLike_at(long like_at) {
        this.like_at = like_at;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public List<Likes_info> getLikes() {
        return likes;
    }

    public void setLikes(List<Likes_info> likes) {
        this.likes = likes;
    }

    public CommentUser getCreated_by_user() {
        return created_by_user;
    }

    public void setCreated_by_user(CommentUser created_by_user) {
        this.created_by_user = created_by_user;
    }

    public CommentUser getTo_user() {
        return to_user;
    }

    public void setTo_user(CommentUser to_user) {
        this.to_user = to_user;
    }

    /**
     * uid is a long here, while EndWantTalk keeps its uid as a String, so comparing users across
     * these models needs a conversion.
     */
    public static class CommentUser implements Serializable {
        private long uid;
        private String nickname;
        private String avatar;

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

    }

}
