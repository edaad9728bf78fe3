/*
 * Models a room's seat layout: a stream id, a count, one master seat and a list of ordinary seats,
 * each seat pointing at an optional User. SeatData and MasterSeatDataBean hold much the same
 * per-seat fields, and the master seat reuses SeatData.User, so a single User type serves both.
 * Two helpers derive display decisions: isWardMic marks a seat from its role text, and
 * canShowMicFrame allows a frame only when the user has no ward level and no frame images. User
 * and TalkUser define equality by one id field each, and every type here implements Serializable.
 */
package com.landefen.vika.chat.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TalkUserList implements Serializable {


    private String stream_id;
    private int want_talk_count;        //想上麦的人数
    private MasterSeatDataBean master_seat_data;
    /**
     * Starts as an empty ArrayList, so a fresh instance can be iterated at once; setSeat_list can
     * still replace it with null.
     */
    private List<SeatData> seat_list = new ArrayList<>();


    public String getStream_id() {
        return stream_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public List<SeatData> getSeat_list() {
        return seat_list;
    }

    public void setSeat_list(List<SeatData> seat_list) {
        // Stores the given list reference itself, so later changes the caller makes to that list
        // show through here.
        this.seat_list = seat_list;
    }

    public int getWant_talk_count() {
        return want_talk_count;
    }

    public void setWant_talk_count(int want_talk_count) {
        this.want_talk_count = want_talk_count;
    }

    public MasterSeatDataBean getMaster_seat_data() {
        return master_seat_data;
    }

    public void setMaster_seat_data(MasterSeatDataBean master_seat_data) {
        this.master_seat_data = master_seat_data;
    }


   /**
    * Has the same seat fields as SeatData plus online, but lacks seat_name and seat_role, so
    * isWardMic has no counterpart here.
    */
   public static class MasterSeatDataBean implements Serializable {

        private int seat;
        private long uid;
        /**
         * Reuses SeatData.User, so code that draws a seat occupant can take the same type from
         * either the master seat or a listed seat.
         */
        private SeatData.User user;
        private int mute;
        private int close;
        private int video;
        private String stream_id;
        private int game;
        private int online;

        public int getGame() {
            return game;
        }

        public void setGame(int game) {
            this.game = game;
        }

        public String getStream_id() {
            return stream_id;
        }

        public void setStream_id(String stream_id) {
            this.stream_id = stream_id;
        }

       public int getSeat() {
           return seat;
       }

       public void setSeat(int seat) {
           this.seat = seat;
       }

       public long getUid() {
           return uid;
       }

       public void setUid(long uid) {
           this.uid = uid;
       }

       public SeatData.User getUser() {
           return user;
       }

       public void setUser(SeatData.User user) {
           this.user = user;
       }

       public int getMute() {
           return mute;
       }

       public void setMute(int mute) {
           this.mute = mute;
       }

       public int getClose() {
           return close;
       }

       public void setClose(int close) {
           this.close = close;
       }

       public int getVideo() {
           return video;
       }

       public void setVideo(int video) {
           this.video = video;
       }

       public int getOnline() {
           return online;
       }

       public void setOnline(int online) {
           this.online = online;
       }
   }


    /**
     * One listed seat. Its int state codes (mute, close, video, game) default to 0 when unset, and
     * user may be null.
     */
    public static class SeatData implements Serializable {

        private int game;
        private int seat;
        private long uid;
        private int mute;
        private int close;
        private String stream_id;
        private int video;
        private User user;
        private String seat_name;
        private String seat_role;

        public int getGame() {
            return game;
        }

        public void setGame(int game) {
            this.game = game;
        }

        public int getSeat() {
            return seat;
        }

        public void setSeat(int seat) {
            this.seat = seat;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public int getMute() {
            return mute;
        }

        public void setMute(int mute) {
            this.mute = mute;
        }

        public int getClose() {
            return close;
        }

        public void setClose(int close) {
            this.close = close;
        }

        public String getStream_id() {
            return stream_id;
        }

        public void setStream_id(String stream_id) {
            this.stream_id = stream_id;
        }

        public int getVideo() {
            return video;
        }

        public void setVideo(int video) {
            this.video = video;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public String getSeat_name() {
            return seat_name;
        }

        public void setSeat_name(String seat_name) {
            this.seat_name = seat_name;
        }

        public String getSeat_role() {
            return seat_role;
        }

        public void setSeat_role(String seat_role) {
            this.seat_role = seat_role;
        }

        //true，则为病娇守护需在麦位中需要标注
        public boolean isWardMic() {
            // StringUtils.isEmpty is true for null and "", so a seat_role of null or "" gives
            // false, while any other text, even a single space, gives true.
            return !StringUtils.isEmpty(seat_role);
        }


        /**
         * Static nested type, so it can be built and serialized without a SeatData instance;
         * MasterSeatDataBean uses it as well.
         */
        public static class User implements Serializable {

            private long uid;
            private String avatar;
            private String nickname;
            private int noble_level;
            private int wealth_level;
            private String avatar_frame;
            private String avatar_frame_pro;
            private String seat_score;
            private int ward_level;    //守护等级（病娇）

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

            public String getSeat_score() {
                return seat_score;
            }

            public void setSeat_score(String seat_score) {
                this.seat_score = seat_score;
            }

            public int getNoble_level() {
                return noble_level;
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

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getWealth_level() {
                return wealth_level;
            }

            public void setWealth_level(int wealth_level) {
                this.wealth_level = wealth_level;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            /**
             * All three conditions must hold. For example, ward_level 0 with both frames null
             * gives true, while ward_level 3, or any non-empty avatar_frame, gives false.
             * TextUtils.isEmpty treats null and "" alike.
             */
            public boolean canShowMicFrame() {
                //允许条件是没有守护等级，没有聊天气泡,没有麦圈
                return this.ward_level <= 0
                        && TextUtils.isEmpty(this.avatar_frame)
                        && TextUtils.isEmpty(this.avatar_frame_pro);
            }

            @Override
            public boolean equals(Object o) {
                // Compares uid only: two User objects with the same uid but different nickname or
                // avatar are equal, so List.contains, indexOf and remove match on uid. Anything
                // that is not a User, including null, is unequal.
                if (o instanceof User) {
                    User user = (User) o;
                    return this.uid == user.getUid();
                }
                return false;
            }
        }
    }


    /**
     * Declared without static, so each instance holds a reference to an enclosing TalkUserList and
     * must be created through one; serializing a TalkUser also writes that outer object.
     */
    public class TalkUser implements Serializable {

        private long id;
        private long uid;
        private int age;
        private String nickname;
        private int wealth_level; //是豪迈等级
        private String avatar;
        private int gender;
        private int live_level; //是温情等级
        private String sign;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getWealth_level() {
            return wealth_level;
        }

        public void setWealth_level(int wealth_level) {
            this.wealth_level = wealth_level;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        @Override
        public boolean equals(Object o) {
            // Equality uses id, not uid: two entries with the same uid but different ids are
            // unequal, and two with equal ids match even if their uids differ.
            if (o instanceof TalkUser) {
                TalkUser talkUser = (TalkUser) o;
                return this.id == talkUser.getId();
            } else {
                return false;
            }
        }
    }
}
