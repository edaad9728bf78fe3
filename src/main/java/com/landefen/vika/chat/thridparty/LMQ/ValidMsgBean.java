/*
 * Serializable value holder for an int hide and two string sets, show_uid and hide_uid, each with
 * a plain getter and setter.
 */
package com.landefen.vika.chat.thridparty.LMQ;

import java.io.Serializable;
import java.util.HashSet;

public class ValidMsgBean implements Serializable {

    private int hide = 0;
    /**
     * Both sets start empty rather than null, and the getters hand back the live sets, so callers
     * that add or remove entries change this bean directly.
     */
    private HashSet<String> show_uid = new HashSet<String>();
    private HashSet<String> hide_uid = new HashSet<String>();


    public int getHide() {
        return hide;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

    public HashSet<String> getShow_uid() {
        return show_uid;
    }

    public void setShow_uid(HashSet<String> show_uid) {
        this.show_uid = show_uid;
    }

    public HashSet<String> getHide_uid() {
        return hide_uid;
    }

    public void setHide_uid(HashSet<String> hide_uid) {
        this.hide_uid = hide_uid;
    }
}
