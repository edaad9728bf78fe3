/*
 * Describes one skill-linked gift entry as seven text fields and supports two transfer routes:
 * Android Parcelable and Java Serializable. The Parcel constructor and writeToParcel are a matched
 * pair that read and write the fields in the same fixed order. CREATOR is the hook the platform
 * uses to rebuild instances from a Parcel.
 */
package com.landefen.vika.chat.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SkillListData implements Parcelable, Serializable {

    private String content;
    private String gift_id;
    private String skill_id;
    private String gift_pic;
    /**
     * Held as text like every field here; parse it before any arithmetic.
     */
    private String gift_bean_need;
    private String gift_name;
    private String count;

    public SkillListData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding or moving a field in one
     * method without the other shifts every later value into the wrong field.
     */
    protected SkillListData(Parcel in) {
        content = in.readString();
        gift_id = in.readString();
        skill_id = in.readString();
        gift_pic = in.readString();
        gift_bean_need = in.readString();
        gift_name = in.readString();
        count = in.readString();
    }

    /**
     * Must stay a public static field named CREATOR for the platform to find it; newArray returns
     * an array of the requested size filled with nulls.
     */
    public static final Creator<SkillListData> CREATOR = new Creator<SkillListData>() {
        @Override
        public SkillListData createFromParcel(Parcel in) {
            return new SkillListData(in);
        }

        @Override
        public SkillListData[] newArray(int size) {
            return new SkillListData[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getSkill_id() {
        return skill_id;
    }

    public void setSkill_id(String skill_id) {
        this.skill_id = skill_id;
    }

    public String getGift_pic() {
        return gift_pic;
    }

    public void setGift_pic(String gift_pic) {
        this.gift_pic = gift_pic;
    }

    public String getGift_bean_need() {
        return gift_bean_need;
    }

    public void setGift_bean_need(String gift_bean_need) {
        this.gift_bean_need = gift_bean_need;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString gives it back, so unset fields survive a round
        // trip as null.
        dest.writeString(content);
        dest.writeString(gift_id);
        dest.writeString(skill_id);
        dest.writeString(gift_pic);
        dest.writeString(gift_bean_need);
        dest.writeString(gift_name);
        dest.writeString(count);
    }
}
