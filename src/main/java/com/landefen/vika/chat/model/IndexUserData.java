/*
 * Describes one entry of an index list: title, cover, note and say texts, nickname and avatar,
 * live level, online count, tip strings, a pk flag, an area picture and a list of
 * IndexVoiceData.ListTalkUserBean entries, each stored and returned as set. Equality is by uid
 * alone, so an entry compares equal to another with the same uid even if its title or count
 * changed.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class IndexUserData {

    private String room_title;//房间标题,
    private String game_icon;
    private String nickname;
    private String avatar;
    private String room_cover;//直播封面图,
    private String list_note;//房间公告,
    private String list_say;//房间热词,
    private int live_level;
    /**
     * The online count is a String, so ordering entries by it needs parsing first.
     */
    private String online_count;
    private long uid;// 房间uid
    private List<String> list_tips;
    /**
     * Reuses the bean type nested in IndexVoiceData, so changing that type's fields changes what
     * this list carries.
     */
    private List<IndexVoiceData.ListTalkUserBean> list_talk_user;
    /**
     * Text, not a boolean, so checks must compare the string.
     */
    private String is_pk;
    private String area_pic;


    public String getRoom_title() {
        return room_title;
    }

    public void setRoom_title(String room_title) {
        this.room_title = room_title;
    }


    /**
     * Compares only uid: two objects with uid 1001 are equal even if their titles differ. Because
     * instanceof is used, a subclass instance can match, and null returns false. Two objects whose
     * uid was never set both hold 0 and compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof IndexUserData) {
            return uid == ((IndexUserData) obj).getUid();
        }
        return false;
    }

    public String getGame_icon() {
        return game_icon;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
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

    public String getRoom_cover() {
        return room_cover;
    }

    public void setRoom_cover(String room_cover) {
        this.room_cover = room_cover;
    }

    public String getList_note() {
        return list_note;
    }

    public void setList_note(String list_note) {
        this.list_note = list_note;
    }

    public String getList_say() {
        return list_say;
    }

    public void setList_say(String list_say) {
        this.list_say = list_say;
    }

    public int getLive_level() {
        return live_level;
    }

    public void setLive_level(int live_level) {
        this.live_level = live_level;
    }

    public String getOnline_count() {
        return online_count;
    }

    public void setOnline_count(String online_count) {
        this.online_count = online_count;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public List<String> getList_tips() {
        return list_tips;
    }

    public void setList_tips(List<String> list_tips) {
        this.list_tips = list_tips;
    }

    public List<IndexVoiceData.ListTalkUserBean> getList_talk_user() {
        return list_talk_user;
    }

    public void setList_talk_user(List<IndexVoiceData.ListTalkUserBean> list_talk_user) {
        this.list_talk_user = list_talk_user;
    }

    public String getIs_pk() {
        return is_pk;
    }

    public void setIs_pk(String is_pk) {
        this.is_pk = is_pk;
    }

    public String getArea_pic() {
        return area_pic;
    }

    public void setArea_pic(String area_pic) {
        this.area_pic = area_pic;
    }
}
