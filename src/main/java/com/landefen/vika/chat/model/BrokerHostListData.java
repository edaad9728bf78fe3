/*
 * Carries a broker's host-list response: top-level counts, a daily sum and a status, plus a list
 * of BrokerHostListBean rows, each of which may hold its own list of BrokerFlowerBean entries. All
 * three classes are plain holders whose snake_case field names match the keys in their doc
 * comments, so a renamed field no longer matches its key. No method computes or validates
 * anything. Counts and sums are kept as Strings, so callers parse them before doing arithmetic.
 * Getters hand back the stored lists themselves, so a change a caller makes to a list shows up in
 * this object.
 */
package com.landefen.vika.chat.model;

import java.util.List;

public class BrokerHostListData {

    /**
     * broker_sign_host_count : 经纪人已获主播数
     * borker_sign_user_day_talk_count : 用户今日聊天主播数
     * status : 200
     */

    private String broker_sign_host_count;
    /**
     * Held as a String although the doc comment describes a count, so a value such as "3" arrives
     * as text and needs Integer.parseInt before any comparison with a number.
     */
    private String borker_sign_user_day_talk_count;
    /**
     * status is a String, so a check against the 200 in the doc comment must be a text comparison
     * such as "200".equals(getStatus()).
     */
    private String status;
    /**
     * Stays null until set, so a payload that leaves this key out and one that sends an empty list
     * reach callers differently; iterate only after a null check.
     */
    private List<BrokerHostListBean> broker_sign_host_list;
    /**
     * This field is not in the doc comment above. It sits at the top level beside the per-host
     * broker_fee_flower_sum in BrokerHostListBean, and like that field it is held as a String.
     */
    private String broker_fee_flower_day_sum;

    public String getBroker_fee_flower_day_sum() {
        return broker_fee_flower_day_sum;
    }

    public void setBroker_fee_flower_day_sum(String broker_fee_flower_day_sum) {
        this.broker_fee_flower_day_sum = broker_fee_flower_day_sum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<BrokerHostListBean> getBroker_sign_host_list() {
        return broker_sign_host_list;
    }

    public void setBroker_sign_host_list(List<BrokerHostListBean> broker_sign_host_list) {
        this.broker_sign_host_list = broker_sign_host_list;
    }

    public String getBroker_sign_host_count() {
        return broker_sign_host_count;
    }

    public void setBroker_sign_host_count(String broker_sign_host_count) {
        this.broker_sign_host_count = broker_sign_host_count;
    }

    public String getBorker_sign_user_day_talk_count() {
        return borker_sign_user_day_talk_count;
    }

    public void setBorker_sign_user_day_talk_count(String borker_sign_user_day_talk_count) {
        this.borker_sign_user_day_talk_count = borker_sign_user_day_talk_count;
    }

    /**
     * One host row in broker_sign_host_list. Flags such as in_club_ward, is_broker_admin,
     * is_broker_boss and is_broker_sign are ints that read 0 when unset, so an absent flag and a
     * flag of 0 look the same to callers.
     */
    public static class BrokerHostListBean {
        /**
         * nickname : 昵称
         * avatar : 头像
         * sign : 个人简介
         * gender : 性别 0-女 1-男
         * age : 年龄
         * avatar_frame : 头像框
         * avatar_frame_pro : 头像框PRO文件地址
         * in_club_level : 公会等级
         * in_club_name : 公会名称
         * in_club_ward : 是否为该公会的主播 1-是 0-否
         * in_room : 如果为1的时候,继续向下判断,使用该参数传递所在房间的ID
         * is_live : 直播状态 0-未直播 1-直播中
         * last_online_at_text : 当is_live为0的时候,则可以使用此参数,显示最近在线时间,如:三小时前
         * live_level : 直播等级
         * noble_level : 贵族等级 0-未开通
         * uid : 用户uid
         * wealth_level : 财富等级
         * live_point : 直播热度
         * broker_flower_list : 经纪人鲜花明细列表
         * broker_fee_flower_sum : 本次结算金额
         * broker_fee_flower_text : 文字 处理中
         */

        private String nickname;
        private String avatar;
        private String sign;
        /**
         * gender is an int that the doc comment codes as 0 or 1; nothing here rejects other
         * values.
         */
        private int gender;
        private String age;
        private String avatar_frame;
        private String avatar_frame_pro;
        private String in_club_level;
        private String in_club_name;
        private int in_club_ward;
        /**
         * in_room is kept as a String ID rather than a number, so compare it as text.
         */
        private String in_room;
        /**
         * is_live is a String even though the doc comment gives 0 and 1 as its values, so compare
         * it as text, for example "1".equals(getIs_live()), not with ==.
         */
        private String is_live;
        private String last_online_at_text;
        private int live_level;
        private int noble_level;
        /**
         * uid is a long here but a String in ClubPanelData.ClubPanelBean, so matching the two
         * needs a conversion such as Long.parseLong on the String side.
         */
        private long uid;
        private int wealth_level;
        private int live_point;
        /**
         * The per-host settlement sum is text, so totals across hosts need each value parsed
         * first; a null here means the key was absent.
         */
        private String broker_fee_flower_sum;
        private String broker_fee_flower_text;
        /**
         * Each host carries its own flower detail list, which is null until set and independent of
         * every other row's list.
         */
        private List<BrokerFlowerBean> broker_flower_list;
        /**
         * The fields from here down are not described in the doc comment. The text fields are
         * display strings, and the int flags default to 0.
         */
        private String broker_sign_end_at_txt;
        private int is_broker_admin;
        private String day_live_length_text;
        private int is_broker_boss;

        /**
         * broker_id and is_broker_sign are ints, so both read 0 when the payload omits them.
         */
        private int broker_id;
        private int is_broker_sign;

        public int getLive_point() {
            return live_point;
        }

        public void setLive_point(int live_point) {
            this.live_point = live_point;
        }

        public String getBroker_fee_flower_text() {
            return broker_fee_flower_text;
        }

        public void setBroker_fee_flower_text(String broker_fee_flower_text) {
            this.broker_fee_flower_text = broker_fee_flower_text;
        }

        public String getBroker_fee_flower_sum() {
            return broker_fee_flower_sum;
        }

        public void setBroker_fee_flower_sum(String broker_fee_flower_sum) {
            this.broker_fee_flower_sum = broker_fee_flower_sum;
        }

        public String getDay_live_length_text() {
            return day_live_length_text;
        }

        public void setDay_live_length_text(String day_live_length_text) {
            this.day_live_length_text = day_live_length_text;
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

        public String getIn_room() {
            return in_room;
        }

        public void setIn_room(String in_room) {
            this.in_room = in_room;
        }

        /**
         * Returns the raw String, which is null when unset; putting the literal first in equals
         * avoids a NullPointerException.
         */
        public String getIs_live() {
            return is_live;
        }

        public void setIs_live(String is_live) {
            this.is_live = is_live;
        }

        public String getLast_online_at_text() {
            return last_online_at_text;
        }

        public void setLast_online_at_text(String last_online_at_text) {
            this.last_online_at_text = last_online_at_text;
        }

        public int getLive_level() {
            return live_level;
        }

        public void setLive_level(int live_level) {
            this.live_level = live_level;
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

        public int getWealth_level() {
            return wealth_level;
        }

        public void setWealth_level(int wealth_level) {
            this.wealth_level = wealth_level;
        }

        /**
         * Returns the stored list without copying it, so edits made through the result change this
         * row.
         */
        public List<BrokerFlowerBean> getBroker_flower_list() {
            return broker_flower_list;
        }

        public void setBroker_flower_list(List<BrokerFlowerBean> broker_flower_list) {
            this.broker_flower_list = broker_flower_list;
        }

        public String getBroker_sign_end_at_txt() {
            return broker_sign_end_at_txt;
        }

        public void setBroker_sign_end_at_txt(String broker_sign_end_at_txt) {
            this.broker_sign_end_at_txt = broker_sign_end_at_txt;
        }

        public int getIs_broker_admin() {
            return is_broker_admin;
        }

        public void setIs_broker_admin(int is_broker_admin) {
            this.is_broker_admin = is_broker_admin;
        }

        public int getIs_broker_boss() {
            return is_broker_boss;
        }

        public void setIs_broker_boss(int is_broker_boss) {
            this.is_broker_boss = is_broker_boss;
        }

        public int getBroker_id() {
            return broker_id;
        }

        public void setBroker_id(int broker_id) {
            this.broker_id = broker_id;
        }

        public int getIs_broker_sign() {
            return is_broker_sign;
        }

        public void setIs_broker_sign(int is_broker_sign) {
            this.is_broker_sign = is_broker_sign;
        }
    }

    /**
     * One flower detail entry with three display Strings. Its fields are public, so they can be
     * read or written directly as well as through the getters and setters below.
     */
    public static class BrokerFlowerBean {
        /**
         * txt : 文字
         * price_txt : 金额
         * created_at_text : 时间
         */

        public String txt;
        public String price_txt;
        public String created_at_text;

        public String getTxt() {
            return txt;
        }

        public void setTxt(String txt) {
            this.txt = txt;
        }

        public String getPrice_txt() {
            return price_txt;
        }

        public void setPrice_txt(String price_txt) {
            this.price_txt = price_txt;
        }

        public String getCreated_at_text() {
            return created_at_text;
        }

        public void setCreated_at_text(String created_at_text) {
            this.created_at_text = created_at_text;
        }
    }
}
