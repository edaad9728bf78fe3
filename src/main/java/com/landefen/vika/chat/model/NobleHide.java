/*
 * Stores three strings (status, value and prize) with no parsing or checks; each stays null until
 * its setter runs.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * The answer to hiding or showing the user's noble level.
 */
public class NobleHide implements Serializable {
    /**
     * status is a string, not a boolean, so callers compare its text rather than test a flag.
     */
    private String status;
    private String value;
    private String prize;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

}
