/*
 * Carries everything the user's own "me" page shows: profile fields, bean and flower balances,
 * counts, several tip and rule texts, levels, stages, many int flags, and nested advert lists of
 * ListAdBean. It has no logic. Each setter stores its argument as given, and each getter returns
 * it, with null for unset objects and 0 for unset ints. Many fields also appear in HomepageData
 * but with different types. uid is a String here and a long there, and age is an int here and a
 * String there, so code that copies values between the two types must convert them rather than
 * assign directly.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The "me" page: the user's profile, balances and what the page shows.
 */
public class MeData implements Serializable {
    /**
     * A String here, unlike the long uid in HomepageData, IntimateData and Likes_info. Comparing
     * it with those ids needs a conversion.
     */
    private String uid;
    private String nickname;
    private String avatar;
    private String avatar_frame;
    private String avatar_frame_pro;
    private String background;
    private String sign;
    private String city;
    /**
     * Height and weight are Strings, while age just below is an int.
     */
    private String height;
    private String weight;
    /**
     * An int here, but a String in HomepageData. An unset age reads 0.
     */
    private int age;
    private int gender;
    /**
     * The bean and flower balances are Strings. They need parsing before any sum or comparison,
     * and that parsing must handle null.
     */
    private String bean;
    private String flower;
    private String fav_count;
    private String follow_count;
    /**
     * The counts are Strings, and the flags that go with them, show_downline_count and
     * show_downline_count2, are ints further down.
     */
    private String downline_count;
    private String downline_count2;
    /**
     * A String, not an int flag, even though it sits among the counts.
     */
    private String downline_make_panel;
    /**
     * A String id, in line with uid in this class.
     */
    private String staff_uid;
    /**
     * A String, even though other show-style values in this class are ints.
     */
    private String view_diamond;
    private String income_name;
    /**
     * These tip and rule texts are held as given; nothing here formats or checks them.
     */
    private String agent_tx_tips;
    private String auth_tips;
    private String bank_tips;
    private String bean_rule;
    private String flower_rule;
    private String rate_tips;
    private String task_tips;
    /**
     * An int that reads 0 when unset.
     */
    private int broker_id;
    private int live_level;
    private int wealth_level;
    private int noble_level;
    /**
     * Stages and levels are ints. Their ranges are not checked here, and each reads 0 when unset.
     */
    private int exp_stage;
    private int income_stage;
    /**
     * Every is_ and has_ field is an int, not a boolean, and reads 0 when never set. What a
     * nonzero value means is not fixed in this type.
     */
    private int is_agent;
    private int is_auth;
    private int is_ticket;
    private int has_phone;
    private int has_email;
    private int has_password;
    private int has_smei_id;
    /**
     * The show_ flags are ints, and each reads 0 when unset.
     */
    private int show_tx;
    private int show_rate_panel;
    private int show_plus_diamond;
    private int show_downline;
    /**
     * Pairs with downline_count, and the flag below pairs with downline_count2.
     */
    private int show_downline_count;
    private int show_downline_count2;
    /**
     * A list of lists, like partner_ad in InviteBannerData. Both levels can be null or empty and
     * must be checked separately.
     */
    private List<List<ListAdBean>> my_ad;

    /**
     * Returns the String uid. Callers needing a number must parse it.
     */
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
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

    /**
     * Returns 0 both when age was set to 0 and when it was never set.
     */
    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    /**
     * Returns the balance as stored text, or null if it was never set.
     */
    public String getBean() {
        return bean;
    }

    public void setBean(String bean) {
        this.bean = bean;
    }

    public String getFlower() {
        return flower;
    }

    public void setFlower(String flower) {
        this.flower = flower;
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

    public String getDownline_make_panel() {
        return downline_make_panel;
    }

    public void setDownline_make_panel(String downline_make_panel) {
        this.downline_make_panel = downline_make_panel;
    }

    public String getStaff_uid() {
        return staff_uid;
    }

    public void setStaff_uid(String staff_uid) {
        this.staff_uid = staff_uid;
    }

    public String getView_diamond() {
        return view_diamond;
    }

    public void setView_diamond(String view_diamond) {
        this.view_diamond = view_diamond;
    }

    public String getIncome_name() {
        return income_name;
    }

    public void setIncome_name(String income_name) {
        this.income_name = income_name;
    }

    public String getAgent_tx_tips() {
        return agent_tx_tips;
    }

    public void setAgent_tx_tips(String agent_tx_tips) {
        this.agent_tx_tips = agent_tx_tips;
    }

    public String getAuth_tips() {
        return auth_tips;
    }

    public void setAuth_tips(String auth_tips) {
        this.auth_tips = auth_tips;
    }

    public String getBank_tips() {
        return bank_tips;
    }

    public void setBank_tips(String bank_tips) {
        this.bank_tips = bank_tips;
    }

    public String getBean_rule() {
        return bean_rule;
    }

    public void setBean_rule(String bean_rule) {
        this.bean_rule = bean_rule;
    }

    public String getFlower_rule() {
        return flower_rule;
    }

    public void setFlower_rule(String flower_rule) {
        this.flower_rule = flower_rule;
    }

    public String getRate_tips() {
        return rate_tips;
    }

    public void setRate_tips(String rate_tips) {
        this.rate_tips = rate_tips;
    }

    public String getTask_tips() {
        return task_tips;
    }

    public void setTask_tips(String task_tips) {
        this.task_tips = task_tips;
    }

    public int getBroker_id() {
        return broker_id;
    }

    public void setBroker_id(int broker_id) {
        this.broker_id = broker_id;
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

    public int getExp_stage() {
        return exp_stage;
    }

    public void setExp_stage(int exp_stage) {
        this.exp_stage = exp_stage;
    }

    public int getIncome_stage() {
        return income_stage;
    }

    public void setIncome_stage(int income_stage) {
        this.income_stage = income_stage;
    }

    public int getIs_agent() {
        return is_agent;
    }

    public void setIs_agent(int is_agent) {
        this.is_agent = is_agent;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }

    public int getIs_ticket() {
        return is_ticket;
    }

    public void setIs_ticket(int is_ticket) {
        this.is_ticket = is_ticket;
    }

    public int getHas_phone() {
        return has_phone;
    }

    public void setHas_phone(int has_phone) {
        this.has_phone = has_phone;
    }

    public int getHas_email() {
        return has_email;
    }

    public void setHas_email(int has_email) {
        this.has_email = has_email;
    }

    public int getHas_password() {
        return has_password;
    }

    public void setHas_password(int has_password) {
        this.has_password = has_password;
    }

    public int getHas_smei_id() {
        return has_smei_id;
    }

    public void setHas_smei_id(int has_smei_id) {
        this.has_smei_id = has_smei_id;
    }

    public int getShow_tx() {
        return show_tx;
    }

    public void setShow_tx(int show_tx) {
        this.show_tx = show_tx;
    }

    public int getShow_rate_panel() {
        return show_rate_panel;
    }

    public void setShow_rate_panel(int show_rate_panel) {
        this.show_rate_panel = show_rate_panel;
    }

    public int getShow_plus_diamond() {
        return show_plus_diamond;
    }

    public void setShow_plus_diamond(int show_plus_diamond) {
        this.show_plus_diamond = show_plus_diamond;
    }

    public int getShow_downline() {
        return show_downline;
    }

    public void setShow_downline(int show_downline) {
        this.show_downline = show_downline;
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
     * Returns the stored outer list itself, so changes the caller makes to it or to its inner
     * lists show up in this object.
     */
    public List<List<ListAdBean>> getMy_ad() {
        return my_ad;
    }

    /**
     * Keeps the given list by reference without copying it.
     */
    public void setMy_ad(List<List<ListAdBean>> my_ad) {
        this.my_ad = my_ad;
    }

}
