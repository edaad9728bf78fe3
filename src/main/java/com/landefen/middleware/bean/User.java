/*
 * A serializable user record holding profile, room, level, location and list fields, each read and
 * written through plain getters and setters with no checks. Java serialization walks every
 * non-transient field, including the nested lists of User, so every object reachable from a User
 * must be serializable as well. Most list fields start as empty ArrayLists, while tips and
 * job_list start as null. Equality depends on uid alone, so two records with the same uid compare
 * equal whatever their other fields hold.
 */
package com.landefen.middleware.bean;

import android.provider.MediaStore;

import com.landefen.middleware.AppNotice;
import com.landefen.utils.model.Photo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class User implements Serializable {
    public AppNotice getApp_notice() {
        return app_notice;
    }

    public void setApp_notice(AppNotice app_notice) {
        this.app_notice = app_notice;
    }

    public String getIs_join_club() {
        return is_join_club;
    }

    public void setIs_join_club(String is_join_club) {
        this.is_join_club = is_join_club;
    }

    public String getIs_live() {
        return is_live;
    }

    public void setIs_live(String is_live) {
        this.is_live = is_live;
    }

    /**
     * Returns null until setTips is called, because tips has no initial value, unlike fav_list or
     * photo_list.
     */
    public List<String> getTips() {
        return tips;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    /**
     * The list holds full User objects, so serializing a User also serializes each user in it,
     * along with those users' own lists.
     */
    public ArrayList<User> getInviter_user2() {
        return inviter_user2;
    }

    public void setInviter_user2(ArrayList<User> inviter_user2) {
        this.inviter_user2 = inviter_user2;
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

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    /**
     * The only field that equals compares. As a long it defaults to 0, so two Users that never had
     * a uid set compare equal.
     */
    private long uid;
    private String nickname;
    private int gender;
    private String avatar;
    private String status;
    private int age;
    private String sign;
    /**
     * Both getRoomid/setRoomid and getRoomId/setRoomId read and write this field; room_id is a
     * separate field with its own getRoom_id/setRoom_id pair, and the two are never copied into
     * each other.
     */
    private String roomid;

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    private int noble_level; //	int	王爵等级

    public int getNoble_level() {
        return noble_level;
    }

    public void setNoble_level(int noble_level) {
        this.noble_level = noble_level;
    }

    private String token;

    private int live_level; //	直播主播积分等级
    private int wealth_level; //	土豪等级
    private String room_id;//	String	我的直播间ID
    private String in_room;
    private String province;
    private String city;
    private String job; //String    职业
    private String is_live;
    private String phone;
    private String room_notice;
    private String room_notice_content;
    private String room_cover; //	String	当前房间内封面
    private String room_enter_cover;//	String	进房封面
    /**
     * An int kept apart from the String field status; setting one never changes the other.
     */
    private int state;
    private String last_online_at_text;
    private String distance_text;
    private String created_at_text;
    /**
     * Starts as an empty list, so getFav_list returns non-null until setFav_list is handed null.
     */
    private ArrayList<User> fav_list = new ArrayList<>();
    private String background;
    private String button_text;
    private String button_click;
    /**
     * No initializer, so this stays null until setTips is called.
     */
    private List<String> tips  ;

    public ArrayList<User> getSkill_pk_list() {
        return skill_pk_list;
    }

    public void setSkill_pk_list(ArrayList<User> skill_pk_list) {
        this.skill_pk_list = skill_pk_list;
    }

    private String is_join_club;


    private AppNotice app_notice;

    private ArrayList<User> inviter_user2 = new ArrayList<>();

    public ArrayList<User> getFav_list() {
        return fav_list;
    }

    public void setFav_list(ArrayList<User> fav_list) {
        this.fav_list = fav_list;
    }

    public String getCreated_at_text() {
        return created_at_text;
    }

    public void setCreated_at_text(String created_at_text) {
        this.created_at_text = created_at_text;
    }

    public String getLast_online_at_text() {
        return last_online_at_text;
    }

    public void setLast_online_at_text(String last_online_at_text) {
        this.last_online_at_text = last_online_at_text;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Declared after its accessors, but field initializers run before any method is called, so
     * getSkill_pk_list still returns this empty list on a fresh User.
     */
    private ArrayList<User> skill_pk_list = new ArrayList<>();
    public String getDistance_text() {
        return distance_text;
    }

    public void setDistance_text(String distance_text) {
        this.distance_text = distance_text;
    }

    public String getRoom_enter_cover() {
        return room_enter_cover;
    }

    public void setRoom_enter_cover(String room_enter_cover) {
        this.room_enter_cover = room_enter_cover;
    }

    public String getRoom_cover() {
        return room_cover;
    }

    public void setRoom_cover(String room_cover) {
        this.room_cover = room_cover;
    }

    public String getRoom_notice_content() {
        return room_notice_content;
    }

    public void setRoom_notice_content(String room_notice_content) {
        this.room_notice_content = room_notice_content;

    }

    public String getRoom_notice() {
        return room_notice;
    }

    public void setRoom_notice(String room_notice) {
        this.room_notice = room_notice;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


    private ArrayList<Photo> photo_list = new ArrayList<>();    //相片列表

    private ArrayList<MediaStore.Video> video_list = new ArrayList<>();    //视频列表
    /**
     * Starts as a new Auth, so getAuth is non-null unless setAuth(null) is called.
     */
    private Auth auth = new Auth();  //认证信息


    /**
     * Unlike the other lists this one has no initializer, so getJob_list returns null until it is
     * set.
     */
    private ArrayList<Job> job_list;

    private String share_link;
    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }


    private int is_fav;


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

    /**
     * Returns the list itself rather than a copy, so a caller that adds or removes photos changes
     * this User's list directly.
     */
    public ArrayList<Photo> getPhoto_list() {
        return photo_list;
    }

    /**
     * Stores the caller's list reference as it is; later changes the caller makes to that list
     * show up here too.
     */
    public void setPhoto_list(ArrayList<Photo> photo_list) {
        this.photo_list = photo_list;
    }

    public ArrayList<MediaStore.Video> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(ArrayList<MediaStore.Video> video_list) {
        this.video_list = video_list;
    }

    public void setIs_fav(int is_fav) {
        this.is_fav = is_fav;
    }

    public int getIs_fav() {
        return is_fav;
    }


    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }


    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public ArrayList<Job> getJob_list() {
        return job_list;
    }

    public void setJob_list(ArrayList<Job> job_list) {
        this.job_list = job_list;
    }


    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public Auth getAuth() {
        return auth;
    }

    public void setAuth(Auth auth) {
        this.auth = auth;
    }


    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Reads the same roomid field as getRoomid; the two differ only in the case of the name.
     */
    public String getRoomId() {
        return roomid;
    }

    public void setRoomId(String roomid) {
        this.roomid = roomid;
    }

    public String getIn_room() {
        return in_room;
    }

    public void setIn_room(String in_room) {
        this.in_room = in_room;
    }


    //判断用户是否一样
    @Override
    public boolean equals(Object o) {
        // Null and non-User objects give false because instanceof fails on them. For example, two
        // Users with uid 42 and different nicknames are equal, while uid 42 and uid 43 are not.
        return (o instanceof User) && this.uid == ((User) o).getUid();
    }
}
