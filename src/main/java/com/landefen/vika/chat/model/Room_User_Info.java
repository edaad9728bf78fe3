/*
 * Carries one user's profile and permission data for a room: display fields, levels, seat state,
 * club and rank entries, and a group of boolean permission flags. Every member is a plain
 * getter/setter pair with no checks or derived values. Primitive fields default to 0 or false when
 * never set, so an absent permission reads as not granted and an absent level as zero, while
 * String and object fields default to null. A nested ClubDataBean groups three text values on its
 * own.
 */
package com.landefen.vika.chat.model;

public class Room_User_Info {

    private String avatar;
    private String avatar_box_pic;
    private String avatar_box_in_pic;
    /**
     * Gender is kept as an int code, so an unset value reads as 0 rather than null.
     */
    private int gender;
    private boolean is_fav;
    private String nickname;
    private String card_intro_text;
    private int age;
    private String sign;
    /**
     * Like the other can_* flags, this is a primitive boolean, so a value that is never set is
     * false.
     */
    private boolean can_kick;   //可以踢麦
    private boolean can_shut_up;    //可以禁言
    private int wealth_level;
    private int live_level;
    /**
     * Stored as an int code rather than a boolean, so test for the specific value instead of
     * treating any non-zero as one meaning; an unset value is 0.
     */
    private int is_admin;   //0未管理，1客服
    /**
     * An int code whose values are not defined in this class; an unset value reads as 0.
     */
    private int shut_up_state;
    private boolean can_lock;
    private boolean can_stop_live;
    private int room_in_talk;   //1在麦，0不在麦上
    private String remark_name;
    private String in_room;
    private boolean can_invite_talk;//用户卡--是否显示「用户上麦」
    private boolean can_close_seat;//用户卡--是否显示「抱下麦」
    private boolean can_mute_seat;//用户卡--是否显示「禁言」
    private int state;    //（默认是0，1表示是直播中用户
    /**
     * Club level, noble level and several show and join flags below are kept as text, so
     * comparisons must be string comparisons and a missing value is null rather than 0.
     */
    private String in_club_level;
    private String in_club_name;
    private String noble_level;
    private String room_show_check_in;
    private String is_join_club;
    private String report_js;
    private String room_show_club;
    private String check_in_tips;
    /**
     * Both ranking entries share the RankExpFirstBean type but are independent references; either
     * may be null when absent.
     */
    private RankExpFirstBean rank_exp_first; //实力榜第一名
    private RankExpFirstBean rank_club_first; //公会榜第一名

    /**
     * Unlike most on/off fields here, this one is a String, so a check must compare text, e.g.
     * "1".equals(talk_video), which also copes with a null value.
     */
    private String talk_video;   //0没有视频权限，1有视频权限

    public String getTalk_video() {
        return talk_video;
    }

    public void setTalk_video(String talk_video) {
        this.talk_video = talk_video;
    }

    public RankExpFirstBean getRank_club_first() {
        return rank_club_first;
    }

    public void setRank_club_first(RankExpFirstBean rank_club_first) {
        this.rank_club_first = rank_club_first;
    }

    public String getAvatar_box_pic() {
        return avatar_box_pic;
    }

    public void setAvatar_box_pic(String avatar_box_pic) {
        this.avatar_box_pic = avatar_box_pic;
    }

    public String getAvatar_box_in_pic() {
        return avatar_box_in_pic;
    }

    public void setAvatar_box_in_pic(String avatar_box_in_pic) {
        this.avatar_box_in_pic = avatar_box_in_pic;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isCan_kick() {
        return can_kick;
    }

    public void setCan_kick(boolean can_kick) {
        this.can_kick = can_kick;
    }

    public boolean isCan_shut_up() {
        return can_shut_up;
    }

    public void setCan_shut_up(boolean can_shut_up) {
        this.can_shut_up = can_shut_up;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * The boolean getter is named is_fav() rather than isIs_fav(), so any code that looks it up by
     * name must use this exact spelling.
     */
    public boolean is_fav() {
        return is_fav;
    }

    public void setIs_fav(boolean is_fav) {
        this.is_fav = is_fav;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCard_intro_text() {
        return card_intro_text;
    }

    public void setCard_intro_text(String card_intro_text) {
        this.card_intro_text = card_intro_text;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

    public int getLive_level() {
        return live_level;
    }

    public void setLive_level(int live_level) {
        this.live_level = live_level;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    public int getShut_up_state() {
        return shut_up_state;
    }

    public void setShut_up_state(int shut_up_state) {
        this.shut_up_state = shut_up_state;
    }

    public boolean isCan_lock() {
        return can_lock;
    }

    public void setCan_lock(boolean can_lock) {
        this.can_lock = can_lock;
    }

    public boolean isCan_stop_live() {
        return can_stop_live;
    }

    public void setCan_stop_live(boolean can_stop_live) {
        this.can_stop_live = can_stop_live;
    }

    public int getRoom_in_talk() {
        return room_in_talk;
    }

    public void setRoom_in_talk(int room_in_talk) {
        this.room_in_talk = room_in_talk;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getIn_room() {
        return in_room;
    }

    public void setIn_room(String in_room) {
        this.in_room = in_room;
    }

    public boolean isCan_invite_talk() {
        return can_invite_talk;
    }

    public void setCan_invite_talk(boolean can_invite_talk) {
        this.can_invite_talk = can_invite_talk;
    }

    public boolean isCan_close_seat() {
        return can_close_seat;
    }

    public void setCan_close_seat(boolean can_close_seat) {
        this.can_close_seat = can_close_seat;
    }

    public boolean isCan_mute_seat() {
        return can_mute_seat;
    }

    public void setCan_mute_seat(boolean can_mute_seat) {
        this.can_mute_seat = can_mute_seat;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public String getNoble_level() {
        return noble_level;
    }

    public void setNoble_level(String noble_level) {
        this.noble_level = noble_level;
    }

    public String getRoom_show_check_in() {
        return room_show_check_in;
    }

    public void setRoom_show_check_in(String room_show_check_in) {
        this.room_show_check_in = room_show_check_in;
    }

    public String getIs_join_club() {
        return is_join_club;
    }

    public void setIs_join_club(String is_join_club) {
        this.is_join_club = is_join_club;
    }

    public String getReport_js() {
        return report_js;
    }

    public void setReport_js(String report_js) {
        this.report_js = report_js;
    }

    public String getRoom_show_club() {
        return room_show_club;
    }

    public void setRoom_show_club(String room_show_club) {
        this.room_show_club = room_show_club;
    }

    public String getCheck_in_tips() {
        return check_in_tips;
    }

    public void setCheck_in_tips(String check_in_tips) {
        this.check_in_tips = check_in_tips;
    }

    public RankExpFirstBean getRank_exp_first() {
        return rank_exp_first;
    }

    public void setRank_exp_first(RankExpFirstBean rank_exp_first) {
        this.rank_exp_first = rank_exp_first;
    }

    /**
     * Static nested holder for three text values (name, number and state); it can be built without
     * any Room_User_Info instance.
     */
    public static class ClubDataBean {

        private String name;
        private String number;
        private String state;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
