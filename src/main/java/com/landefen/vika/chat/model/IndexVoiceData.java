/*
 * Holds one room's data as plain fields: profile-like values (nickname, avatar, sign, gender, age,
 * levels, uid), room text and flags, a list of tip strings, and a list of ListTalkUserBean entries
 * that each carry only an avatar and a uid. Each accessor reads or writes its field directly, with
 * no checks, so reference fields stay null and numeric ones 0 until set. Identity rests on uid
 * alone, so two instances with the same uid count as one entry in a HashSet or HashMap even when
 * their titles or lists differ.
 */
package com.landefen.vika.chat.model;

import java.util.List;

/**
 * 房间信息
 */
public class IndexVoiceData {

    private String game_icon;
    private String nickname;
    private String avatar;
    private String sign;
    private int gender;
    private String room_title;
    private String age;
    private int live_level;
    /**
     * online_count and age are held as String, not numbers, so any arithmetic or sorting on them
     * needs parsing first.
     */
    private String online_count;
    private long uid;
    private int wealth_level;
    /**
     * The list is stored and returned by reference with no copy, so changing the list returned by
     * getList_talk_user changes this object; it stays null until setList_talk_user runs.
     */
    private List<ListTalkUserBean> list_talk_user;
    private String room_notice;
    private String is_pk;
    private String room_game_icon;
    private List<String> list_tips;
    private String list_note;
    /**
     * room_lock is a plain int with no range check; an instance whose setRoom_lock was never
     * called reports 0.
     */
    private int room_lock;

    public String getGame_icon() {
        return game_icon;
    }

    public void setGame_icon(String game_icon) {
        this.game_icon = game_icon;
    }

    public int getRoom_lock() {
        return room_lock;
    }

    public void setRoom_lock(int room_lock) {
        this.room_lock = room_lock;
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getRoom_title() {
        return room_title;
    }

    public void setRoom_title(String room_title) {
        this.room_title = room_title;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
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

    public int getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

    public List<ListTalkUserBean> getList_talk_user() {
        return list_talk_user;
    }

    public void setList_talk_user(List<ListTalkUserBean> list_talk_user) {
        this.list_talk_user = list_talk_user;
    }

    public String getRoom_notice() {
        return room_notice;
    }

    public void setRoom_notice(String room_notice) {
        this.room_notice = room_notice;
    }

    public String getIs_pk() {
        return is_pk;
    }

    public void setIs_pk(String is_pk) {
        this.is_pk = is_pk;
    }

    public String getRoom_game_icon() {
        return room_game_icon;
    }

    public void setRoom_game_icon(String room_game_icon) {
        this.room_game_icon = room_game_icon;
    }

    public List<String> getList_tips() {
        return list_tips;
    }

    public void setList_tips(List<String> list_tips) {
        this.list_tips = list_tips;
    }

    public String getList_note() {
        return list_note;
    }

    public void setList_note(String list_note) {
        this.list_note = list_note;
    }

    /**
     * Element type of list_talk_user. It overrides neither equals nor hashCode, so two beans with
     * the same uid still compare unequal by Object identity, unlike the outer class.
     */
    public static class ListTalkUserBean {

        private String avatar;
        private long uid;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }
    }
    @Override
    public boolean equals(Object o) {
        // A null argument or any other type fails instanceof and yields false; the cast then lets
        // the primitive uids be compared with ==. Because uid defaults to 0, two instances that
        // were never given a uid count as equal.
        if (o instanceof IndexVoiceData) {
            IndexVoiceData user = (IndexVoiceData) o;
            // hashCode is also derived from uid alone, so equal objects land in the same hash
            // bucket.
            return this.uid == (user.getUid());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit uid into 32 bits by XOR-ing its high half into its low half, the same
        // mix Long.hashCode uses; for uid 4294967297 (2^32 + 1) this gives (2^32 + 1) ^ 1 = 2^32,
        // which casts to int 0.
        return (int) (uid ^ (uid >>> 32));
    }
}
