/*
 * Carries one response about an inviter relationship: a status string, the upline user's uid,
 * nickname, avatar and lock int, downline counters, partner fields such as code, level, income and
 * rate tips, a nested PartnerShareInfoBean with link, image, title and intro, and an untyped
 * partner_ad list. Each accessor only reads or writes its field, with no validation or derived
 * values, so the object is filled by setters and then read. Reference fields remain null and int
 * fields 0 for anything never set. It defines no equals or hashCode, so instances compare by
 * identity.
 */
package com.landefen.vika.chat.model;

import java.util.List;

/**
 * 邀请人信息
 */
public class InviterData {

    /**
     * status is kept as raw text and nothing here interprets it, so any success check has to be
     * made by whoever reads it.
     */
    private String status;
    private String partner_bean;
    private long upline_uid;
    private String upline_nickname;
    private String upline_avatar;
    /**
     * upline_lock is an int with no range check; it reads 0 when never set.
     */
    private int upline_lock;
    /**
     * Counts, percentages and amounts such as downline_count, next_partner_level_percent and
     * partner_income are Strings, so they hold whatever text was set and need parsing before
     * numeric use.
     */
    private String downline_count;
    private String next_partner_level_percent;
    private String partner_code;
    private String partner_day_flower;
    private String partner_income;
    private String partner_intro;
    private int partner_level;
    private String partner_flower;
    private String partner_rate_tips;
    private PartnerShareInfoBean partner_share_info;
    /**
     * Declared as List<?>, so elements can be read only as Object; setPartner_ad accepts a list of
     * any element type and stores it by reference.
     */
    private List<?> partner_ad;

    /**
     * Nothing in this class ties downline_count2 or either show_downline_count int to
     * downline_count; all of them are set and read independently, and the ints read 0 when unset.
     */
    private String downline_count2;
    private int show_downline_count;
    private int show_downline_count2;

    public String getDownline_count2() {
        return downline_count2;
    }

    public void setDownline_count2(String downline_count2) {
        this.downline_count2 = downline_count2;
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

    public String getPartner_bean() {
        return partner_bean;
    }

    public void setPartner_bean(String partner_bean) {
        this.partner_bean = partner_bean;
    }

    public String getUpline_avatar() {
        return upline_avatar;
    }

    public void setUpline_avatar(String upline_avatar) {
        this.upline_avatar = upline_avatar;
    }

    public int getUpline_lock() {
        return upline_lock;
    }

    public void setUpline_lock(int upline_lock) {
        this.upline_lock = upline_lock;
    }

    public String getUpline_nickname() {
        return upline_nickname;
    }

    public void setUpline_nickname(String upline_nickname) {
        this.upline_nickname = upline_nickname;
    }

    public long getUpline_uid() {
        return upline_uid;
    }

    public void setUpline_uid(long upline_uid) {
        this.upline_uid = upline_uid;
    }

    public String getDownline_count() {
        return downline_count;
    }

    public void setDownline_count(String downline_count) {
        this.downline_count = downline_count;
    }

    public String getNext_partner_level_percent() {
        return next_partner_level_percent;
    }

    public void setNext_partner_level_percent(String next_partner_level_percent) {
        this.next_partner_level_percent = next_partner_level_percent;
    }

    public String getPartner_code() {
        return partner_code;
    }

    public void setPartner_code(String partner_code) {
        this.partner_code = partner_code;
    }

    public String getPartner_day_flower() {
        return partner_day_flower;
    }

    public void setPartner_day_flower(String partner_day_flower) {
        this.partner_day_flower = partner_day_flower;
    }

    public String getPartner_income() {
        return partner_income;
    }

    public void setPartner_income(String partner_income) {
        this.partner_income = partner_income;
    }

    public String getPartner_intro() {
        return partner_intro;
    }

    public void setPartner_intro(String partner_intro) {
        this.partner_intro = partner_intro;
    }

    public int getPartner_level() {
        return partner_level;
    }

    public void setPartner_level(int partner_level) {
        this.partner_level = partner_level;
    }

    public String getPartner_flower() {
        return partner_flower;
    }

    public void setPartner_flower(String partner_flower) {
        this.partner_flower = partner_flower;
    }

    public String getPartner_rate_tips() {
        return partner_rate_tips;
    }

    public void setPartner_rate_tips(String partner_rate_tips) {
        this.partner_rate_tips = partner_rate_tips;
    }

    public PartnerShareInfoBean getPartner_share_info() {
        return partner_share_info;
    }

    public void setPartner_share_info(PartnerShareInfoBean partner_share_info) {
        this.partner_share_info = partner_share_info;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<?> getPartner_ad() {
        return partner_ad;
    }

    public void setPartner_ad(List<?> partner_ad) {
        this.partner_ad = partner_ad;
    }

    /**
     * Nested holder for share content. The outer object keeps it by reference, so
     * getPartner_share_info returns null until a bean is set, and edits to the returned bean are
     * seen through the outer object.
     */
    public static class PartnerShareInfoBean {

        private String link;
        private String image;
        private String title;
        private String intro;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }
}
