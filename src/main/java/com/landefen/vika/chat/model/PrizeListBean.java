/*
 * Keeps a prize's name, pic and number as strings: the same first three fields as PrizeBean,
 * without its bean_need or bag_notice.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * A reward of an activity.
 */
public class PrizeListBean implements Serializable {
    private String name;
    private String pic;
    private String number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

}
