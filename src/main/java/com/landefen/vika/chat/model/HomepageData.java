/*
 * Carries everything one profile page shows about a user: identity, appearance, room presence,
 * counts, levels, yes/no style flags, and three lists. It has no logic of its own. Every getter
 * returns exactly what its setter stored, and every setter keeps the reference it is given without
 * copying. Object fields read null and primitive fields read 0 until set, so a page built from a
 * partly filled instance sees zeros and nulls rather than errors. The nested DetailData and
 * GiftWallBean types are also Serializable, which lets their values go through Java serialization
 * along with the outer object.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * A user's profile page.
 */
public class HomepageData implements Serializable {
    /**
     * The uid is a long here, but MeData keeps its uid as a String, so code that moves an id
     * between the two types has to convert it in one direction or the other.
     */
    private long uid;
    private String nickname;
    private String avatar;
    private String avatar_frame;
    private String avatar_frame_pro;
    private String background;
    private String remark_name;
    private String sign;
    /**
     * Age, height and weight are all Strings, not numbers. Any comparison or arithmetic on them
     * needs parsing first, and that parsing must cope with null and with text that is not numeric.
     */
    private String age;
    private String star_sign;
    private String height;
    private String weight;
    private String job;
    private String city;
    /**
     * Distance and last-online time are kept only as text. No number or timestamp is stored here,
     * so nothing in this type can sort or compute on them.
     */
    private String distance_text;
    private String last_online_at_text;
    /**
     * This field and the other in_room fields are Strings, unlike the int flags below. A test of
     * whether the user is in a room is therefore a text or null check, not a comparison with 0.
     */
    private String in_room;
    private String in_room_title;
    private String in_room_intro;
    private String in_room_guide;
    private String in_room_avatar;
    /**
     * Also a String, even though it sits beside int flags like is_fav. Code that treats it as a
     * flag has to compare text.
     */
    private String room_show_check_in;
    private String check_in_tips;
    private String pet_anime;
    private String broker_name;
    /**
     * Both downline counts are Strings. The flags that go with them, show_downline_count and
     * show_downline_count2, are ints, so a count and its flag are read in different ways.
     */
    private String downline_count;
    private String downline_count2;
    private String fav_count;
    private String follow_count;
    /**
     * Club name and level are Strings, while in_club_ward just below is an int, so the three club
     * fields do not share a type.
     */
    private String in_club_name;
    private String in_club_level;
    private int in_club_ward;
    /**
     * These ints read 0 whenever they were never set. A 0 from gender, state or any level cannot
     * be told apart from a missing value without other data.
     */
    private int gender;
    private int state;
    private int live_level;
    private int wealth_level;
    private int noble_level;
    /**
     * Held as int rather than boolean. Their meaning by value is not fixed in this type, and an
     * unset one reads 0.
     */
    private int is_fav;
    private int is_agent;
    private int can_join_broker;
    private int can_sign_broker;
    private int can_renew_broker;
    /**
     * Pairs by name with downline_count, and the field below pairs with downline_count2. The flags
     * are ints while the counts they go with are Strings.
     */
    private int show_downline_count;
    private int show_downline_count2;
    /**
     * The three lists are null until set. Their element types, apart from GiftWallBean and
     * IntimateData, are declared elsewhere.
     */
    private List<DynamicPicsBean> dynamic_pics;
    private List<GiftWallBean> gift_wall;
    /**
     * Each entry is an IntimateData, that is, a uid, avatar, nickname and comment.
     */
    private List<IntimateData> user_intimate_list;
    /**
     * This is the only field named in camelCase; every other field uses underscores. Anything that
     * matches keys to field names by name has to use detailData exactly.
     */
    private DetailData detailData;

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

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getStar_sign() {
        return star_sign;
    }

    public void setStar_sign(String star_sign) {
        this.star_sign = star_sign;
    }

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

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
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

    public String getLast_online_at_text() {
        return last_online_at_text;
    }

    public void setLast_online_at_text(String last_online_at_text) {
        this.last_online_at_text = last_online_at_text;
    }

    public String getIn_room() {
        return in_room;
    }

    public void setIn_room(String in_room) {
        this.in_room = in_room;
    }

    public String getIn_room_title() {
        return in_room_title;
    }

    public void setIn_room_title(String in_room_title) {
        this.in_room_title = in_room_title;
    }

    public String getIn_room_intro() {
        return in_room_intro;
    }

    public void setIn_room_intro(String in_room_intro) {
        this.in_room_intro = in_room_intro;
    }

    public String getIn_room_guide() {
        return in_room_guide;
    }

    public void setIn_room_guide(String in_room_guide) {
        this.in_room_guide = in_room_guide;
    }

    public String getIn_room_avatar() {
        return in_room_avatar;
    }

    public void setIn_room_avatar(String in_room_avatar) {
        this.in_room_avatar = in_room_avatar;
    }

    public String getRoom_show_check_in() {
        return room_show_check_in;
    }

    public void setRoom_show_check_in(String room_show_check_in) {
        this.room_show_check_in = room_show_check_in;
    }

    public String getCheck_in_tips() {
        return check_in_tips;
    }

    public void setCheck_in_tips(String check_in_tips) {
        this.check_in_tips = check_in_tips;
    }

    public String getPet_anime() {
        return pet_anime;
    }

    public void setPet_anime(String pet_anime) {
        this.pet_anime = pet_anime;
    }

    public String getBroker_name() {
        return broker_name;
    }

    public void setBroker_name(String broker_name) {
        this.broker_name = broker_name;
    }

    public String getDownline_count() {
        return downline_count;
    }

    public void setDownline_count(String downline_count) {
        this.downline_count = downline_count;
    }

    public String getDownline_count2() {
        return downline_count2;
    }

    public void setDownline_count2(String downline_count2) {
        this.downline_count2 = downline_count2;
    }

    public String getFav_count() {
        return fav_count;
    }

    public void setFav_count(String fav_count) {
        this.fav_count = fav_count;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    public String getIn_club_name() {
        return in_club_name;
    }

    public void setIn_club_name(String in_club_name) {
        this.in_club_name = in_club_name;
    }

    public String getIn_club_level() {
        return in_club_level;
    }

    public void setIn_club_level(String in_club_level) {
        this.in_club_level = in_club_level;
    }

    public int getIn_club_ward() {
        return in_club_ward;
    }

    public void setIn_club_ward(int in_club_ward) {
        this.in_club_ward = in_club_ward;
    }

    /**
     * Returns 0 when gender was never set.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public int getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(int is_fav) {
        this.is_fav = is_fav;
    }

    public int getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(int is_agent) {
        this.is_agent = is_agent;
    }

    public int getCan_join_broker() {
        return can_join_broker;
    }

    public void setCan_join_broker(int can_join_broker) {
        this.can_join_broker = can_join_broker;
    }

    public int getCan_sign_broker() {
        return can_sign_broker;
    }

    public void setCan_sign_broker(int can_sign_broker) {
        this.can_sign_broker = can_sign_broker;
    }

    public int getCan_renew_broker() {
        return can_renew_broker;
    }

    public void setCan_renew_broker(int can_renew_broker) {
        this.can_renew_broker = can_renew_broker;
    }

    public int getShow_downline_count() {
        return show_downline_count;
    }

    public void setShow_downline_count(int show_downline_count) {
        this.show_downline_count = show_downline_count;
    }

    public int getShow_downline_count2() {
        return show_downline_count2;
    }

    public void setShow_downline_count2(int show_downline_count2) {
        this.show_downline_count2 = show_downline_count2;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<DynamicPicsBean> getDynamic_pics() {
        return dynamic_pics;
    }

    public void setDynamic_pics(List<DynamicPicsBean> dynamic_pics) {
        this.dynamic_pics = dynamic_pics;
    }

    public List<GiftWallBean> getGift_wall() {
        return gift_wall;
    }

    /**
     * Keeps the given list by reference. Later changes to that list by the caller also change this
     * object's gift wall.
     */
    public void setGift_wall(List<GiftWallBean> gift_wall) {
        this.gift_wall = gift_wall;
    }

    public List<IntimateData> getUser_intimate_list() {
        return user_intimate_list;
    }

    public void setUser_intimate_list(List<IntimateData> user_intimate_list) {
        this.user_intimate_list = user_intimate_list;
    }

    /**
     * Null unless setDetailData was called. Callers reading the voice signature must check for
     * null first.
     */
    public DetailData getDetailData() {
        return detailData;
    }

    public void setDetailData(DetailData detailData) {
        this.detailData = detailData;
    }

    /**
     * The voice signature.
     */
    public static class DetailData implements Serializable {
        /**
         * Both the audio reference and its duration are Strings. The duration has to be parsed
         * before it can be used as a number, and may be null.
         */
        private String sign_audio;
        private String audio_duration;

        public String getSign_audio() {
            return sign_audio;
        }

        public void setSign_audio(String sign_audio) {
            this.sign_audio = sign_audio;
        }

        public String getAudio_duration() {
            return audio_duration;
        }

        public void setAudio_duration(String audio_duration) {
            this.audio_duration = audio_duration;
        }

    }

    /**
     * One entry of the gift_wall list. uid is a long, while gift_id and num are Strings, so a
     * count taken from num needs parsing, including when it is null.
     */
    public static class GiftWallBean implements Serializable {
        private long uid;
        private String gift_id;
        private String gift_name;
        private String gift_pic;
        private String num;

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public String getGift_id() {
            return gift_id;
        }

        public void setGift_id(String gift_id) {
            this.gift_id = gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getGift_pic() {
            return gift_pic;
        }

        public void setGift_pic(String gift_pic) {
            this.gift_pic = gift_pic;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

    }

}
