/*
 * Holds one snapshot of a PK match in three nested levels. The top object carries the match type,
 * stage, two durations, bonus chest data, winner uid and a list of user entries. Each user entry
 * carries that user's name, avatar, room code, heart and heat values, star count, topics and a
 * list of room users. Each room user carries its own levels, score and avatar data. Every member
 * is plain storage: setters keep what they are given with no checks, and getters return it
 * unchanged.
 */
package com.landefen.utils.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes it and makes instances serialized earlier fail to deserialize. The same
 * applies to both nested classes.
 */
public class PkInfoData implements Serializable {
    /**
     * pk_type is meant to be compared against these by value with equals, because a string read
     * from elsewhere need not be the same instance; setPk_type accepts any string, including null.
     */
    public static final String PK_TYPE_FRIEND = "friend";
    public static final String PK_TYPE_SKILL = "skill";
    public static final String PK_TYPE_SEASON = "season";

    /**
     * Codes for pk_stage. Because an int field starts at 0, a new object whose stage was never set
     * reads as UNKNOWN.
     */
    public static final int UNKNOWN = 0;
    public static final int PK = 1;//PK阶段
    public static final int PUNISH = 2;//惩罚阶段

    private int pk_bonus_state;//PK 礼物宝箱状态
    private String pk_bonus_pic;//PK 礼物宝箱图片URL链接
    private String pk_bonus_text;//PK 礼物宝箱文字提示
    private String pk_type;//friend:好友PK/skill:技能PK/season
    /**
     * setPk_stage does no range check, so setPk_stage(5) is stored as 5 and a switch over the
     * stage sees it unless the data never holds such a value.
     */
    private int pk_stage;//0/1/2;PK阶段:1,PK阶段,2:惩罚阶段
    private String pk_id;//PK ID  String
    /**
     * Both durations are longs that default to 0; their unit is not fixed in this class.
     */
    private long pk_time;//PK阶段时长 Long
    private long pk_punish_time;//惩罚阶段时长 Long
    /**
     * The winner uid is a String, while PkRoomUserListBean.uid is a long. Comparing them needs a
     * conversion first, for example Long.parseLong("1001") gives 1001.
     */
    private String pk_win_uid;//获胜UID  String
    /**
     * Null until set. getPk_user_list returns this same reference, so adding to or clearing the
     * returned list changes this object.
     */
    private List<PkUserListBean> pk_user_list;

    public int getPk_bonus_state() {
        return pk_bonus_state;
    }

    public void setPk_bonus_state(int pk_bonus_state) {
        this.pk_bonus_state = pk_bonus_state;
    }

    public String getPk_bonus_pic() {
        return pk_bonus_pic;
    }

    public void setPk_bonus_pic(String pk_bonus_pic) {
        this.pk_bonus_pic = pk_bonus_pic;
    }

    public String getPk_bonus_text() {
        return pk_bonus_text;
    }

    public void setPk_bonus_text(String pk_bonus_text) {
        this.pk_bonus_text = pk_bonus_text;
    }

    public String getPk_type() {
        return pk_type;
    }

    public void setPk_type(String pk_type) {
        this.pk_type = pk_type;
    }

    public int getPk_stage() {
        return pk_stage;
    }

    public void setPk_stage(int pk_stage) {
        this.pk_stage = pk_stage;
    }

    public String getPk_id() {
        return pk_id;
    }

    public void setPk_id(String pk_id) {
        this.pk_id = pk_id;
    }

    public long getPk_time() {
        return pk_time;
    }

    public void setPk_time(long pk_time) {
        this.pk_time = pk_time;
    }

    public long getPk_punish_time() {
        return pk_punish_time;
    }

    public void setPk_punish_time(long pk_punish_time) {
        this.pk_punish_time = pk_punish_time;
    }

    public String getPk_win_uid() {
        return pk_win_uid;
    }

    public void setPk_win_uid(String pk_win_uid) {
        this.pk_win_uid = pk_win_uid;
    }

    public List<PkUserListBean> getPk_user_list() {
        return pk_user_list;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes the caller makes to that list
     * show up here.
     */
    public void setPk_user_list(List<PkUserListBean> pk_user_list) {
        this.pk_user_list = pk_user_list;
    }

    /**
     * One user in the match, together with the room users listed under it. Its uid is a String,
     * unlike the nested room user's uid.
     */
    public static class PkUserListBean implements Serializable {
        private String pk_event_pic;//pkEvent事件图片URL
        private String pk_punish_sticker;//PK惩罚表情URL
        /**
         * Numeric-looking values here are held as strings, so any arithmetic needs parsing first.
         * Integer.parseInt("120") gives 120, while a null or non-numeric value throws
         * NumberFormatException.
         */
        private String pk_heart;//PK 房间方心心值 String
        private String pk_view_score;//PK 加热值 String
        private String pk_add_heart;//PK时处于 上升状态中的心心值 String
        private String uid;//用户UID String
        private String nickname;//用户nickname String
        private String avatar;//用户头像URL String
        private String live_code;//房间号 String
        private String ball_percent;//加热球切换 信号 String
        private String ball_pic;//加热球切换图片url String

        /**
         * Defaults to 0 when never set.
         */
        private int pk_star;//PK星级
        /**
         * Null until set, and handed out by reference like the outer user list.
         */
        private List<PkRoomUserListBean> pk_room_user_list;//List PK房间信息
        /**
         * Each topic is a separate string; the list is null until set.
         */
        private List<String> pk_topic;//PK话题 String

        public String getPk_event_pic() {
            return pk_event_pic;
        }

        public void setPk_event_pic(String pk_event_pic) {
            this.pk_event_pic = pk_event_pic;
        }

        public String getPk_punish_sticker() {
            return pk_punish_sticker;
        }

        public void setPk_punish_sticker(String pk_punish_sticker) {
            this.pk_punish_sticker = pk_punish_sticker;
        }

        public int getPk_star() {
            return pk_star;
        }

        public void setPk_star(int pk_star) {
            this.pk_star = pk_star;
        }

        public String getBall_percent() {
            return ball_percent;
        }

        public void setBall_percent(String ball_percent) {
            this.ball_percent = ball_percent;
        }

        public String getBall_pic() {
            return ball_pic;
        }

        public void setBall_pic(String ball_pic) {
            this.ball_pic = ball_pic;
        }

        public String getLive_code() {
            return live_code;
        }

        public void setLive_code(String live_code) {
            this.live_code = live_code;
        }

        public String getPk_add_heart() {
            return pk_add_heart;
        }

        public void setPk_add_heart(String pk_add_heart) {
            this.pk_add_heart = pk_add_heart;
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

        public String getPk_heart() {
            return pk_heart;
        }

        public void setPk_heart(String pk_heart) {
            this.pk_heart = pk_heart;
        }

        public String getPk_view_score() {
            return pk_view_score;
        }

        public void setPk_view_score(String pk_view_score) {
            this.pk_view_score = pk_view_score;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public List<String> getPk_topic() {
            return pk_topic;
        }

        public void setPk_topic(List<String> pk_topic) {
            this.pk_topic = pk_topic;
        }

        public List<PkRoomUserListBean> getPk_room_user_list() {
            return pk_room_user_list;
        }

        public void setPk_room_user_list(List<PkRoomUserListBean> pk_room_user_list) {
            this.pk_room_user_list = pk_room_user_list;
        }

        /**
         * Nested inside PkUserListBean, so code outside refers to it as
         * PkInfoData.PkUserListBean.PkRoomUserListBean.
         */
        public static class PkRoomUserListBean implements Serializable {
            private String nickname;//粉丝昵称 String
            /**
             * The three levels are ints with no range check and all default to 0.
             */
            private int wealth_level;//财富等级
            private int noble_level;//贵族等级
            private int ward_level;//守护等级
            /**
             * Because this is a primitive long, an unset uid reads as 0 rather than null, so 0
             * cannot tell a missing uid apart from a real one.
             */
            private long uid;
            /**
             * Kept as a string like the heart values above, so it must be parsed before it is
             * compared numerically.
             */
            private String score;//String 系数
            private String avatar_frame;//String
            private String avatar_frame_pro;//String
            private String avatar;//头像

            public int getWard_level() {
                return ward_level;
            }

            public void setWard_level(int ward_level) {
                this.ward_level = ward_level;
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

            public void setNoble_level(int noble_level) {
                this.noble_level = noble_level;
            }

            public long getUid() {
                return uid;
            }

            public void setUid(long uid) {
                this.uid = uid;
            }

            public int getNoble_level() {
                return noble_level;
            }


            public int getWealth_level() {
                return wealth_level;
            }

            public void setWealth_level(int wealth_level) {
                this.wealth_level = wealth_level;
            }

            public String getScore() {
                return score;
            }

            /**
             * Stores the value as given, including null or an empty string.
             */
            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
