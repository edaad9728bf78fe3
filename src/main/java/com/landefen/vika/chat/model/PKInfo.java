/*
 * Holds the state of a PK between two sides, info1 and info2. Each side bundles a UserBean, a long
 * score, a list of avatar users and a list of topic strings. The outer object also keeps timing
 * ints, a room id, user-id strings, a stage string and punishment picture and text. Every member
 * is a plain stored value except getPkStageEnum(). That getter reads stage on each call,
 * overwrites the cached pkStageEnum field and returns it, so the result always follows the latest
 * setStage() value. Because its setter is private, the cached field changes only through that
 * getter.
 */
package com.landefen.vika.chat.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class PKInfo implements Serializable {

    /**
     * pk_time and punish_time are ints whose unit this class does not fix. Nothing here relates
     * them to stage.
     */
    private int pk_time;
    private int punish_time;
    private String roomid;
    /**
     * first_uid and win_uid are Strings, the same type as UserBean.uid, so matching a side's user
     * against them needs equals, not ==.
     */
    private String first_uid;
    private int pk_type;
    /**
     * Only the exact strings "1" and "2" are recognised by getPkStageEnum(). Values such as "01",
     * " 1" or null all map to UNKNOWN.
     */
    private String stage; // 1-PK  2-惩罚期
    private String win_uid;
    private InfoBean info1;
    private InfoBean info2;
    private String bonus_pic;//惩罚图片
    private String bonus_text;//惩罚文案
    private String intro;
    /**
     * Cached result of the last getPkStageEnum() call. It starts as UNKNOWN and setStage() does
     * not update it. Since the enum is serialized by name, a written instance carries whatever
     * value was cached at that moment.
     */
    private PKStageEnum pkStageEnum = PKStageEnum.UNKNOWN;

    public int getPk_time() {
        return pk_time;
    }

    public void setPk_time(int pk_time) {
        this.pk_time = pk_time;
    }

    public int getPunish_time() {
        return punish_time;
    }

    public void setPunish_time(int punish_time) {
        this.punish_time = punish_time;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getWin_uid() {
        return win_uid;
    }

    public void setWin_uid(String win_uid) {
        this.win_uid = win_uid;
    }


    public InfoBean getInfo1() {
        return info1;
    }

    public void setInfo1(InfoBean info1) {
        this.info1 = info1;
    }

    public InfoBean getInfo2() {
        return info2;
    }

    public void setInfo2(InfoBean info2) {
        this.info2 = info2;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getBonus_pic() {
        return bonus_pic;
    }

    public void setBonus_pic(String bonus_pic) {
        this.bonus_pic = bonus_pic;
    }

    public String getBonus_text() {
        return bonus_text;
    }

    public void setBonus_text(String bonus_text) {
        this.bonus_text = bonus_text;
    }

    public String getFirst_uid() {
        return first_uid;
    }

    public void setFirst_uid(String first_uid) {
        this.first_uid = first_uid;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getPk_type() {
        return pk_type;
    }

    public void setPk_type(int pk_type) {
        this.pk_type = pk_type;
    }


    public static class InfoBean implements Serializable {

        private UserBean user;
        /**
         * A long, while UserBean keeps its own score as a String. They are separate fields, and
         * converting between them is up to the caller.
         */
        private long score;
        /**
         * avatars reuses UserBean, so each entry has the full set of user fields with no
         * indication of which ones are filled.
         */
        private List<UserBean> avatars;
        private List<String> topic;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public long getScore() {
            return score;
        }

        public void setScore(long score) {
            this.score = score;
        }

        public List<UserBean> getAvatars() {
            return avatars;
        }

        public void setAvatars(List<UserBean> avatars) {
            this.avatars = avatars;
        }

        public List<String> getTopic() {
            return topic;
        }

        public void setTopic(List<String> topic) {
            this.topic = topic;
        }

        /**
         * Most values are Strings, including live_level, noble_level, pk_level_star and score,
         * while pk_level and wealth_level are ints. Code comparing levels must know which form
         * each one takes.
         */
        public static class UserBean implements Serializable {

            private String uid;
            private String nickname;
            private String avatar;
            private String live_code;
            private String live_level;
            private int pk_level;
            private String pk_combo_text;
            private String pk_level_star;
            private String pk_level_name;
            private int wealth_level;
            private String room_server;
            private String avatar_box_pic;
            private String avatar_box_in_pic;
            private String noble_level;
            private String score;

            public String getNoble_level() {
                return noble_level;
            }

            public void setNoble_level(String noble_level) {
                this.noble_level = noble_level;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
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

            public String getPk_combo_text() {
                return pk_combo_text;
            }

            public void setPk_combo_text(String pk_combo_text) {
                this.pk_combo_text = pk_combo_text;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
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

            public String getLive_code() {
                return live_code;
            }

            public void setLive_code(String live_code) {
                this.live_code = live_code;
            }

            public String getLive_level() {
                return live_level;
            }

            public void setLive_level(String live_level) {
                this.live_level = live_level;
            }

            public int getPk_level() {
                return pk_level;
            }

            public void setPk_level(int pk_level) {
                this.pk_level = pk_level;
            }

            public String getPk_level_star() {
                return pk_level_star;
            }

            public void setPk_level_star(String pk_level_star) {
                this.pk_level_star = pk_level_star;
            }

            public String getPk_level_name() {
                return pk_level_name;
            }

            public void setPk_level_name(String pk_level_name) {
                this.pk_level_name = pk_level_name;
            }

            public int getWealth_level() {
                return wealth_level;
            }

            public void setWealth_level(int wealth_level) {
                this.wealth_level = wealth_level;
            }

            public String getRoom_server() {
                return room_server;
            }

            public void setRoom_server(String room_server) {
                this.room_server = room_server;
            }
        }
    }

    /**
     * Private, so the cached stage can change only inside getPkStageEnum(), which keeps it in line
     * with stage.
     */
    private void setPkStageEnum(PKStageEnum pkStageEnum) {
        this.pkStageEnum = pkStageEnum;
    }

    /**
     * Recomputes on every call instead of trusting the cache. TextUtils.equals compares
     * null-safely, so a null stage falls through to UNKNOWN without throwing. Example:
     * setStage("2") and then this call sets and returns PUNISH; a later setStage("3") makes the
     * next call return UNKNOWN.
     */
    public PKStageEnum getPkStageEnum() {
        if (TextUtils.equals("1",getStage())){
            setPkStageEnum(PKStageEnum.PK);
        }else if (TextUtils.equals("2",getStage())){
            setPkStageEnum(PKStageEnum.PUNISH);
        }else {
            setPkStageEnum(PKStageEnum.UNKNOWN);
        }
        return pkStageEnum;
    }

    /**
     * Each constant carries a key string equal to a stage value. getPkStageEnum() compares string
     * literals rather than keys, so editing a key here does not change how stage is mapped.
     */
    public enum PKStageEnum {
        UNKNOWN("0"),//未知
        PK("1"),
        PUNISH("2");

        private PKStageEnum(String key){
            this.key = key;
        }
        String key;

        public String getKey() {
            return key;
        }
    }

}
