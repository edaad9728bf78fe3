/*
 * Adapts one room chat history message to the CommonChatEntity view, storing a type string and a
 * nested Data object that holds msg_type, raw_content, content, created_at and a User profile.
 * Almost every overridden getter forwards to data or data.getUser(), so both must be set before
 * those getters or getSpannableString are called, or they throw NullPointerException.
 * getSpannableString chooses which text to show by comparing the sender uid with
 * MMKVUtils.INSTANCE.getUid(), then turns that text into a span through MoonUtil. getType,
 * setType, getRoom_id and getTextColor work without data.
 */
package com.landefen.vika.chat.model;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.landefen.utils.MMKVUtils;
import com.landefen.vika.R;
import com.landefen.vika.chat.common.emoji.MoonUtil;
import com.landefen.vika.chat.init.AppHelper;
import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity;

import java.io.Serializable;
import java.util.List;

public class RoomMsgHistory extends CommonChatEntity implements Serializable {
    private String type;
    private Data data;


    /**
     * Data and User are inner, non-static classes, so each instance holds a reference to its
     * enclosing object, and Java serialization writes that enclosing object along with it.
     */
    class Data implements Serializable{

        /**
         * Profile of the message sender; getRole returns its role list by reference, so changes a
         * caller makes to that list reach this object.
         */
        class User implements Serializable{
            private String avatar;

            public int getExp_stage() {
                return exp_stage;
            }

            public void setExp_stage(int exp_stage) {
                this.exp_stage = exp_stage;
            }

            private int exp_stage;

            public int getIncome_stage() {
                return income_stage;
            }

            public void setIncome_stage(int income_stage) {
                this.income_stage = income_stage;
            }

            private int income_stage;

            public int getIn_club_ward() {
                return in_club_ward;
            }

            public void setIn_club_ward(int in_club_ward) {
                this.in_club_ward = in_club_ward;
            }

            private int in_club_ward;

            public int getIs_stealth() {
                return is_stealth;
            }

            public void setIs_stealth(int is_stealth) {
                this.is_stealth = is_stealth;
            }

            private int is_stealth;

            private int noble_level;

            public int getNoble_level() {
                return noble_level;
            }

            public void setNoble_level(int noble_level) {
                this.noble_level = noble_level;
            }

            public String getIn_club_name() {
                return in_club_name;
            }

            public void setIn_club_name(String in_club_name) {
                this.in_club_name = in_club_name;
            }

            private String in_club_name;

            private String in_club_level;

            public String getIn_club_level() {
                return in_club_level;
            }

            public void setIn_club_level(String in_club_level) {
                this.in_club_level = in_club_level;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public long getUid() {
                return uid;
            }

            public int getWealth_level() {
                return wealth_level;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setUid(long uid) {
                this.uid = uid;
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

            private String nickname;
            private int live_level;
            private long uid;
            private int wealth_level;
            private int gender;
            /**
             * Null unless set; getRole and the outer getRole pass that null through unchanged.
             */
            private List<String> role;

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public List<String> getRole() {
                return role;
            }

            public void setRole(List<String> role) {
                this.role = role;
            }
        }


        String msg_type;

        public String getRaw_content() {
            return raw_content;
        }

        public void setRaw_content(String raw_content) {
            this.raw_content = raw_content;
        }

        /**
         * Within this class, raw_content is read only by getSpannableString, and only for messages
         * whose uid matches the current user.
         */
        String raw_content;
        String content;
        /**
         * Stored as given; no unit or conversion is applied here.
         */
        long created_at;
        User user;

        public String getContent() {
            return content;
        }

        public long getCreated_at() {
            return created_at;
        }

        public User getUser() {
            return user;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public String getMsg_type() {
            return msg_type;
        }

        public void setMsg_type(String msg_type) {
            this.msg_type = msg_type;
        }
    }

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }


    /**
     * type is kept in this class's own field, not in data, so it can be set before or without
     * data.
     */
    @Override
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Needs both data and its user set; a null user throws here and in every user-backed getter
     * below.
     */
    @Override
    public String getSenderName() {
        return data.getUser().getNickname();
    }

    @Override
    public String getContent() {
        return data.getContent();
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public long getUid() {
        return data.getUser().getUid();
    }

    @Override
    public int getWealth_level() {
        return data.getUser().getWealth_level();
    }

    @Override
    public int getLive_level() {
        return data.getUser().getLive_level();
    }

    @Override
    public int getGender() {
        return data.getUser().getGender();
    }

    @Override
    public String getAvatar() {
        return data.getUser().getAvatar();
    }

    @Override
    public List<String> getRole() {
        return data.getUser().getRole();
    }

    @Override
    public String getIn_club_name() {
        return data.getUser().getIn_club_name();
    }

    @Override
    public String getIn_club_level() {
        return data.getUser().getIn_club_level();
    }

    @Override
    public int getIn_club_ward() {
        return data.getUser().getIn_club_ward();
    }

    @Override
    public int getNoble_level() {
        return data.getUser().getNoble_level();
    }

    @Override
    public int getIs_stealth() {
        return data.getUser().getIs_stealth();
    }

    @Override
    public int getExpStage() {
        return data.getUser().getExp_stage();
    }

    @Override
    public int getIncomeStage() {
        return data.getUser().getIncome_stage();
    }

    @Override
    public String getMsg_type() {
        return data.getMsg_type();
    }

    // 自己发送的消息优先显示 raw_content
    @Override
    public SpannableStringBuilder getSpannableString(Context context) {
        // Selection example: current uid 100, message uid 100, raw_content null and content
        // "hello" gives "hello". With raw_content set, raw_content wins even when it is an empty
        // string, since only null falls back. A message from uid 200 shows content whatever
        // raw_content holds.
        String result = "";
        if (getUid() == MMKVUtils.INSTANCE.getUid()) {
            if (getData().getRaw_content()!=null) {
                result = getData().getRaw_content();
            } else {
                result = getContent();
            }
        } else {
            result = getContent();
        }
        // The span is built from AppHelper.INSTANCE.getMContext() with the fixed arguments 1 and
        // 0.35f; when content is null and chosen, that null text is what reaches MoonUtil.
        SpannableString span = MoonUtil.identifyFaceExpression(AppHelper.INSTANCE.getMContext(), result, 1, 0.35f);
        // A new SpannableStringBuilder copies the span's text on each call, so callers may append
        // to the result without altering the span.
        return new SpannableStringBuilder(span);
    }

    /**
     * Returns an empty string for every message rather than null, so callers always get a non-null
     * room id from this type.
     */
    @Override
    public String getRoom_id() {
        return "";
    }

    /**
     * Returns the resource id R.color.white, not a color value; callers must resolve it through
     * the Android resources before painting.
     */
    @Override
    public int getTextColor() {
        return R.color.white;
    }

}
