/*
 * Holds one user's id, avatar and avatar-box pictures, noble and wealth levels and a text string.
 * Each field has a getter and setter that store or return it unchanged.
 */
package com.landefen.vika.chat.model;

public class RankExpFirstBean {
    /**
     * A long here, while PKInfo's UserBean keeps uid as a String, so matching users across the two
     * needs a conversion. Unset, it reads 0.
     */
    private long uid;
    private String avatar;
    private String avatar_box_in_pic;
    private String avatar_box_pic;
    private String noble_level;
    /**
     * An int here but a String in PayConfigData. noble_level stays a String in both.
     */
    private int wealth_level;
    private String text;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar_box_in_pic() {
        return avatar_box_in_pic;
    }

    public void setAvatar_box_in_pic(String avatar_box_in_pic) {
        this.avatar_box_in_pic = avatar_box_in_pic;
    }

    public String getAvatar_box_pic() {
        return avatar_box_pic;
    }

    public void setAvatar_box_pic(String avatar_box_pic) {
        this.avatar_box_pic = avatar_box_pic;
    }

    public String getNoble_level() {
        return noble_level;
    }

    public void setNoble_level(String noble_level) {
        this.noble_level = noble_level;
    }

    public int getWealth_level() {
        return wealth_level;
    }

    public void setWealth_level(int wealth_level) {
        this.wealth_level = wealth_level;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
