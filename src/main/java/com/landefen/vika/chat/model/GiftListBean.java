/*
 * Describes one gift: its id, name, intro, price texts, picture, rate and luck texts, end text,
 * allowed send numbers, tips, and flags for combo and self-sending. It implements Serializable,
 * and equality compares ids alone through TextUtils.equals. isCombo is the only accessor that
 * derives a value instead of returning a field as stored.
 */
package com.landefen.vika.chat.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes its fields. The String and int fields already qualify,
 * while the two lists qualify only if the List objects passed to the setters are themselves
 * serializable.
 */
public class GiftListBean implements Serializable {

    private String type;
    private String id;
    private String name;
    private String intro;
    private String bean_need;
    private String bean_need_tips;
    private String pic;
    private String rate;
    private String luck;
    private String end_at_text;
    private int combo;
    private int to_myself;// 是否可以给自己送
    private int chatNumber;
    private int paint;
    /**
     * A list of boxed Integers. Reading an element into an int unboxes it, which throws if that
     * element is null.
     */
    private List<Integer> send_number;
    private List<String> tips;

    public String getBean_need_tips() {
        return bean_need_tips;
    }

    public void setBean_need_tips(String bean_need_tips) {
        this.bean_need_tips = bean_need_tips;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTo_myself() {
        return to_myself;
    }

    public void setTo_myself(int to_myself) {
        this.to_myself = to_myself;
    }

    public int getChatNumber() {
        return chatNumber;
    }

    public void setChatNumber(int chatNumber) {
        this.chatNumber = chatNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getBean_need() {
        return bean_need;
    }

    public void setBean_need(String bean_need) {
        this.bean_need = bean_need;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Returns true only when combo is exactly 1; values such as 0, 2 or -1 all give false. There
     * is no getter for the raw int, so callers see only this boolean.
     */
    public boolean isCombo() {
        return combo == 1;
    }

    public void setCombo(int combo) {
        this.combo = combo;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getLuck() {
        return luck;
    }

    public void setLuck(String luck) {
        this.luck = luck;
    }

    public int getPaint() {
        return paint;
    }

    public void setPaint(int paint) {
        this.paint = paint;
    }

    public String getEnd_at_text() {
        return end_at_text;
    }

    public void setEnd_at_text(String end_at_text) {
        this.end_at_text = end_at_text;
    }

    public List<Integer> getSend_number() {
        return send_number;
    }

    public void setSend_number(List<Integer> send_number) {
        this.send_number = send_number;
    }

    public List<String> getTips() {
        return tips;
    }

    public void setTips(List<String> tips) {
        this.tips = tips;
    }

    /**
     * Two beans are equal when their id Strings match, so ids "7" and "7" are equal whatever the
     * names or prices. TextUtils.equals treats two null ids as equal, so beans built without an id
     * match each other. Because instanceof is used, a subclass instance can equal a GiftListBean.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GiftListBean) {
            return TextUtils.equals(id, ((GiftListBean) obj).getId());
        }
        return false;

    }
}
