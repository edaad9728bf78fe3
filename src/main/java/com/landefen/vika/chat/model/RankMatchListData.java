/*
 * Describes one ranking page: title, tips, intro and click_link strings for the header, plus a
 * list of ListBean rows. Each row carries a user's identity, levels, flags, club data, media, a
 * button and the prizes for that place. Every member is a plain field with a getter and setter,
 * and nothing is sorted, counted or checked here, so the rank order is whatever order the list
 * arrived in. The rule about the user's own entry being last is not checked in this code; readers
 * rely on the list's order.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * A ranking of the room activity; the last entry of list is the user's own.
 */
public class RankMatchListData implements Serializable {
    /**
     * Header texts for the page; each is null until set.
     */
    private String title;
    private String tips;
    private String intro;
    private String click_link;
    /**
     * Per the class comment the user's own row is the last, at index size() - 1; with 3 rows that
     * is index 2. An empty or null list has no such row.
     */
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getClick_link() {
        return click_link;
    }

    public void setClick_link(String click_link) {
        this.click_link = click_link;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * A primitive long, so a row without a uid reads as 0.
         */
        private long uid;
        /**
         * The place is a string, not an int, so any text passes through and a numeric order must
         * be parsed by the caller.
         */
        private String rank;
        private String nickname;
        private String avatar;
        /**
         * avatar_frame and avatar_frame_pro are two separate strings, and this class sets no rule
         * for which one applies when both are set.
         */
        private String avatar_frame;
        private String avatar_frame_pro;
        /**
         * gender and the three level fields are ints that read 0 when unset, with no range checked
         * here.
         */
        private int gender;
        private int live_level;
        private int wealth_level;
        private int noble_level;
        /**
         * in_room, is_live and is_fav are flag-like values kept as strings, so they are compared
         * as text, unlike the int levels above.
         */
        private String in_room;
        private String is_live;
        private String is_fav;
        /**
         * in_club_level is a string while in_club_ward is an int, so the two club values need
         * different handling.
         */
        private String in_club_level;
        private String in_club_name;
        private int in_club_ward;
        private String text;
        /**
         * audio and header are plain strings that this class neither loads nor checks.
         */
        private String audio;
        private String header;
        private String intro;
        private String status;
        /**
         * button_text and button_click travel in the same row; both are stored as given, and
         * neither is parsed here.
         */
        private String button_text;
        private String button_click;
        /**
         * prize holds a single string while prize_list holds PrizeListBean entries. They are
         * independent fields, and either may be null.
         */
        private String prize;
        private List<PrizeListBean> prize_list;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getRank() {
            return rank;
        }

        public void setRank(String rank) {
            this.rank = rank;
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

        public String getAvatar_frame() {
            return avatar_frame;
        }

        public void setAvatar_frame(String avatar_frame) {
            this.avatar_frame = avatar_frame;
        }

        public String getAvatar_frame_pro() {
            return avatar_frame_pro;
        }

        public void setAvatar_frame_pro(String avatar_frame_pro) {
            this.avatar_frame_pro = avatar_frame_pro;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getLive_level() {
            return live_level;
        }

        public void setLive_level(int live_level) {
            this.live_level = live_level;
        }

        public int getWealth_level() {
            return wealth_level;
        }

        public void setWealth_level(int wealth_level) {
            this.wealth_level = wealth_level;
        }

        public int getNoble_level() {
            return noble_level;
        }

        public void setNoble_level(int noble_level) {
            this.noble_level = noble_level;
        }

        public String getIn_room() {
            return in_room;
        }

        public void setIn_room(String in_room) {
            this.in_room = in_room;
        }

        public String getIs_live() {
            return is_live;
        }

        public void setIs_live(String is_live) {
            this.is_live = is_live;
        }

        public String getIs_fav() {
            return is_fav;
        }

        public void setIs_fav(String is_fav) {
            this.is_fav = is_fav;
        }

        public String getIn_club_level() {
            return in_club_level;
        }

        public void setIn_club_level(String in_club_level) {
            this.in_club_level = in_club_level;
        }

        public String getIn_club_name() {
            return in_club_name;
        }

        public void setIn_club_name(String in_club_name) {
            this.in_club_name = in_club_name;
        }

        public int getIn_club_ward() {
            return in_club_ward;
        }

        public void setIn_club_ward(int in_club_ward) {
            this.in_club_ward = in_club_ward;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getButton_text() {
            return button_text;
        }

        public void setButton_text(String button_text) {
            this.button_text = button_text;
        }

        public String getButton_click() {
            return button_click;
        }

        public void setButton_click(String button_click) {
            this.button_click = button_click;
        }

        public String getPrize() {
            return prize;
        }

        public void setPrize(String prize) {
            this.prize = prize;
        }

        /**
         * Returns the stored list itself, not a copy; it is null until setPrize_list runs.
         */
        public List<PrizeListBean> getPrize_list() {
            return prize_list;
        }

        public void setPrize_list(List<PrizeListBean> prize_list) {
            this.prize_list = prize_list;
        }

    }

}
