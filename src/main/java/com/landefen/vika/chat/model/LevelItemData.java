/*
 * Holds one row of a level table as an int code and two text fields, number_text and rate_text. It
 * is the element type of LiveLevelData's list, and its accessors store values unchanged.
 */
package com.landefen.vika.chat.model;

public class LevelItemData {

    private int code;
    private String number_text;
    private String rate_text;

    public String getRate_text() {
        return rate_text;
    }

    public void setRate_text(String rate_text) {
        this.rate_text = rate_text;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getNumber_text() {
        return number_text;
    }

    public void setNumber_text(String number_text) {
        this.number_text = number_text;
    }
}
