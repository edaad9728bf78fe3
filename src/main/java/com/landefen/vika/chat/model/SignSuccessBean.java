/*
 * Carries the result of a room check-in as four values with plain getters and setters: a message,
 * tips, a day text and a list of PrizeBean entries. getPrize hands out the stored list itself, not
 * a copy, so edits made through it change this object.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;
import java.util.List;

/**
 * The answer to a room check-in.
 */
public class SignSuccessBean implements Serializable {
    private String msg;
    private String tips;
    private String day_text;
    private List<PrizeBean> prize;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getDay_text() {
        return day_text;
    }

    public void setDay_text(String day_text) {
        this.day_text = day_text;
    }

    public List<PrizeBean> getPrize() {
        return prize;
    }

    public void setPrize(List<PrizeBean> prize) {
        this.prize = prize;
    }

}
