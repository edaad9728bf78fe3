/*
 * Fields are public and unchecked; the strings stay null and level_res stays 0 unless a caller
 * sets them.
 */
package com.landefen.vika.chat.modules.chatroom.model;

import java.io.Serializable;

/**
 * 弹幕: one scrolling line for DanmuControl, the sender's avatar, level badge resource, nickname
 * and text. Lists of it travel in a Bundle, hence Serializable.
 */
public class Danmu implements Serializable {
    public String avatar_url;
    public int level_res;
    public String nickname;
    public String content;
}
