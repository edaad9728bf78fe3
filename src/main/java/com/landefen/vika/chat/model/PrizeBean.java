/*
 * Stores five strings for one prize (name, pic, number, bean_need and bag_notice) without
 * converting any of them to numbers.
 */
package com.landefen.vika.chat.model;

import java.io.Serializable;

/**
 * A reward: gift, item or beans.
 */
public class PrizeBean implements Serializable {
    private String name;
    private String pic;
    /**
     * number and bean_need are strings, so an amount such as "10" must be parsed by the caller
     * before any arithmetic.
     */
    private String number;
    private String bean_need;
    /**
     * Null until set; the class never fills it itself.
     */
    private String bag_notice;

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

    public String getBean_need() {
        return bean_need;
    }

    public void setBean_need(String bean_need) {
        this.bean_need = bean_need;
    }

    public String getBag_notice() {
        return bag_notice;
    }

    public void setBag_notice(String bag_notice) {
        this.bag_notice = bag_notice;
    }

}
