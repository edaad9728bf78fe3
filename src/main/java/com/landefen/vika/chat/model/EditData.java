/*
 * Holds the profile values a user can edit: nickname, avatar and background, birthday, height and
 * weight, job, sign, province and city, tags, and a nested voice-signature object. Values are
 * stored as given, without checks, and most are strings, including height and weight. Lists and
 * the nested object are kept by reference and start null.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The editable profile fields.
 */
public class EditData implements Serializable {
    private String nickname;
    private String avatar;
    private String background;
    /**
     * birthday is a long that reads 0 when unset, so an unset value cannot be told apart from a
     * stored 0; the class gives it no unit.
     */
    private long birthday;
    /**
     * height and weight are strings, so any numeric use needs parsing and must handle null or
     * empty text.
     */
    private String height;
    private String weight;
    private String job;
    private String sign;
    private String province;
    private String city;
    private List<Tag> tag_list;
    /**
     * detailData is null until set, so callers reach the audio fields only after a null check.
     */
    private DetailData detailData;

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

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<Tag> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<Tag> tag_list) {
        this.tag_list = tag_list;
    }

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
        private String sign_audio;
        /**
         * audio_duration is a string, not a number, so it must be parsed before any timing math;
         * the class gives it no unit.
         */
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

}
