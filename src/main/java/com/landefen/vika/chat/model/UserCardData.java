/*
 * Holds one user's card: profile text, level numbers, room and online information, a set of
 * boolean permission flags, broker fields, club fields and a list of IntimateData entries. All
 * members are private fields with plain accessors that store or return the value without checks,
 * so an unset int or long reads 0, a boolean reads false and a String or List reads null. Fields
 * are declared in several places, some after the accessors that use them, which Java allows for
 * instance fields read inside methods. Boolean accessors mix the is and get prefixes, so callers
 * must use the exact name each one has.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class UserCardData {

    /**
     * uid is a long here, while ToUserClubPanelBean keeps its uid as a String.
     */
    private long uid;
    private String check_in_tips;
    private String room_show_check_in;
    private String nickname;
    private String avatar;
    private int gender;
    /**
     * Age is stored as text, as in the list beans, so any numeric comparison needs a parse that
     * handles null or non-numeric input.
     */
    private String age;
    private String sign;
    private String city;
    private String job;
    private String star_sign;
    /**
     * height, like weight further down, is a String, so any units or formatting in it pass through
     * unchanged.
     */
    private String height;
    private int noble_level;
    //王冠等级
    private int live_level;
    //财富等级
    private int wealth_level;
    private String last_online_at_text;
    private String weight;
    /**
     * A long here, while ToWardListBean and ViewListBean keep in_room as a String; code that moves
     * a value between them must convert it.
     */
    private long in_room; //0 不在  房间id
    private String distance_text;
    /**
     * Each of the can_ flags from here down reads false until its setter runs, so a card whose
     * flags were never filled grants none of these permissions.
     */
    private boolean can_invite_talk;
    private boolean can_lock;
    private boolean can_kick;
    private boolean can_mute_seat;
    private boolean can_shut_up;
    private boolean can_close_seat;

    /**
     * can_join_broker and the broker fields after it are independent values; nothing here keeps
     * them consistent with each other.
     */
    private boolean can_join_broker;
    /**
     * 经纪人信息
     */
    private String broker_name;
    /**
     * 经纪人可签约
     */
    private boolean can_sign_broker;
    /**
     * 经纪人可续约
     */
    private boolean can_renew_broker;
    private String remark_name;
    // 是否是家族代理 0 不是  ： 1 是
    private int is_agent ;
    //是否是管理员 0 不是  ： 1 是
    private int is_admin ;
    //是否时尚榜单展示 1 展示  0不
    private int state ;
    //是否公屏禁言 1 是  0 不是
    private int shut_up_state ;
    //是否收藏
    private boolean is_fav ;
    //赠送分成比例
    private String downline_make_percent;
    //昨日主播 直播  时长
    private String day_live_length_text;
    // 个人资料 状态 //0正常 1封号  2审核  3 未注册
    private String status;
    // 头像框
    private String avatar_frame;
    //主播直播点
    private int broker_live_point ;
    //主播直播点 isshow 10维度以内也显示 1 显示 0 不显示
    private int show_live_point;
    //加入房间 展示   0 不展示  1展示
    private int show_join_room;
    //加入房间介绍
    private String join_room_intro;
    //加入房间 座驾进场
    private String avatar_frame_pro;

    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public boolean isCan_join_broker() {
        return can_join_broker;
    }

    public void setCan_join_broker(boolean can_join_broker) {
        this.can_join_broker = can_join_broker;
    }

    public boolean isCan_sign_broker() {
        return can_sign_broker;
    }

    public void setCan_sign_broker(boolean can_sign_broker) {
        this.can_sign_broker = can_sign_broker;
    }

    public boolean isCan_renew_broker() {
        return can_renew_broker;
    }

    public void setCan_renew_broker(boolean can_renew_broker) {
        this.can_renew_broker = can_renew_broker;
    }

    /**
     * Declared among the accessors; null until setUser_intimate_list runs, and the getter returns
     * the stored reference itself, so edits made through it change this card's list.
     */
    private List<IntimateData> user_intimate_list;

    public List<IntimateData> getUser_intimate_list() {
        return user_intimate_list;
    }

    public void setUser_intimate_list(List<IntimateData> user_intimate_list) {
        this.user_intimate_list = user_intimate_list;
    }

    public boolean isCan_invite_game() {
        return can_invite_game;
    }

    public void setCan_invite_game(boolean can_invite_game) {
        this.can_invite_game = can_invite_game;
    }

    /**
     * Declared after its accessors, which is legal because instance fields are visible throughout
     * the class body.
     */
    private boolean can_invite_game;

    public int getShow_live_point() {
        return show_live_point;
    }

    public void setShow_live_point(int show_live_point) {
        this.show_live_point = show_live_point;
    }

    public int getBroker_live_point() {
        return broker_live_point;
    }

    public void setBroker_live_point(int broker_live_point) {
        this.broker_live_point = broker_live_point;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * background is declared below this accessor; the getter returns null until setBackground
     * runs.
     */
    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    /**
     * 房间背景
     **/
    private String background;

    public String getDay_live_length_text() {
        return day_live_length_text;
    }

    public void setDay_live_length_text(String day_live_length_text) {
        this.day_live_length_text = day_live_length_text;
    }

    public String getDownline_make_percent() {
        return downline_make_percent;
    }

    public void setDownline_make_percent(String downline_make_percent) {
        this.downline_make_percent = downline_make_percent;
    }

    public boolean isCan_bind_broker() {
        return can_bind_broker;
    }

    public void setCan_bind_broker(boolean can_bind_broker) {
        this.can_bind_broker = can_bind_broker;
    }

    /**
     * Another permission flag declared after its accessors; like the other can_ fields, it reads
     * false until set.
     */
    private boolean can_bind_broker;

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

    public String getJoin_room_intro() {
        return join_room_intro;
    }

    public void setJoin_room_intro(String join_room_intro) {
        this.join_room_intro = join_room_intro;
    }

    public int getShow_join_room() {
        return show_join_room;
    }

    public void setShow_join_room(int show_join_room) {
        this.show_join_room = show_join_room;
    }

    /**
     * in_club_ward is an int while in_club_level and in_club_name are Strings, and all three are
     * declared after their accessors.
     */
    public int getIn_club_ward() {
        return in_club_ward;
    }

    public void setIn_club_ward(int in_club_ward) {
        this.in_club_ward = in_club_ward;
    }

    //骑士团称号 1骑士  2尊贵骑士  3传奇  4王者
    private int in_club_ward;

    public int getNoble_level() {
        return noble_level;
    }

    public void setNoble_level(int noble_level) {
        this.noble_level = noble_level;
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

    //骑士团等级
    private String in_club_level;
    //骑士团名字
    private String in_club_name;

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public long getIn_room() {
        return in_room;
    }

    public void setIn_room(long in_room) {
        this.in_room = in_room;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getStar_sign() {
        return star_sign;
    }

    public void setStar_sign(String star_sign) {
        this.star_sign = star_sign;
    }

    public String getLast_online_at_text() {
        return last_online_at_text;
    }

    public void setLast_online_at_text(String last_online_at_text) {
        this.last_online_at_text = last_online_at_text;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistance_text() {
        return distance_text;
    }

    public void setDistance_text(String distance_text) {
        this.distance_text = distance_text;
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

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * This boolean getter uses the get prefix, as getCan_invite_talk, getCan_kick,
     * getCan_mute_seat, getCan_shut_up and getIs_fav do, while the other flags use is; renaming
     * one changes every call site.
     */
    public boolean getCan_close_seat() {
        return can_close_seat;
    }

    public void setCan_close_seat(boolean can_close_seat) {
        this.can_close_seat = can_close_seat;
    }

    public boolean getCan_invite_talk() {
        return can_invite_talk;
    }

    public void setCan_invite_talk(boolean can_invite_talk) {
        this.can_invite_talk = can_invite_talk;
    }

    public boolean isCan_lock() {
        return can_lock;
    }

    public void setCan_lock(boolean can_lock) {
        this.can_lock = can_lock;
    }

    public boolean getCan_kick() {
        return can_kick;
    }

    public void setCan_kick(boolean can_kick) {
        this.can_kick = can_kick;
    }

    public boolean getCan_mute_seat() {
        return can_mute_seat;
    }

    public void setCan_mute_seat(boolean can_mute_seat) {
        this.can_mute_seat = can_mute_seat;
    }

    public boolean getCan_shut_up() {
        return can_shut_up;
    }

    public void setCan_shut_up(boolean can_shut_up) {
        this.can_shut_up = can_shut_up;
    }

    public String getCheck_in_tips() {
        return check_in_tips;
    }

    public void setCheck_in_tips(String check_in_tips) {
        this.check_in_tips = check_in_tips;
    }

    public int getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(int is_admin) {
        this.is_admin = is_admin;
    }

    /**
     * Returns the primitive boolean, so an unset favourite flag reads false rather than null.
     */
    public boolean getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(boolean is_fav) {
        this.is_fav = is_fav;
    }

    /**
     * live_level and wealth_level are separate ints; nothing here ties one to the other or bounds
     * either.
     */
    public int getLive_level() {
        return live_level;
    }

    public void setLive_level(int live_level) {
        this.live_level = live_level;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getRoom_show_check_in() {
        return room_show_check_in;
    }

    public void setRoom_show_check_in(String room_show_check_in) {
        this.room_show_check_in = room_show_check_in;
    }

    public int getShut_up_state() {
        return shut_up_state;
    }

    public void setShut_up_state(int shut_up_state) {
        this.shut_up_state = shut_up_state;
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

    /**
     * Returns the raw status text; nothing here maps it to the states described at its field.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(int is_agent) {
        this.is_agent = is_agent;
    }
}
