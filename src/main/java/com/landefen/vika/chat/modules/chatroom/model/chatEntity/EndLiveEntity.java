/*
 * Builds the notice shown when a live stream ends. The base constructor reads msg_type, and then
 * fastjson fills in the ended user's uid, the room type, a fixed sender label, a content line
 * built from the nickname, and a list of LiveItem entries. It renders as plain "name: content"
 * text with no icons, in the main colour.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.landefen.vika.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class EndLiveEntity extends CommonChatEntity {

    ArrayList<LiveItem> live_list ;

    /**
     * room_id is assigned after super(msg) because the single-string base constructor does not
     * read it. All parsing runs in one try block, so an exception in the user part also skips
     * live_list; for example, a missing uid fails when the null is unboxed into a long.
     */
    public EndLiveEntity(String room_id, String msg) {
        super(msg);
        this.room_id = room_id;
        setType("room_end_live");
        try {
            JSONObject jsonObject = JSONObject.parseObject(msg);
            if (jsonObject.getJSONObject("user") != null) {
                String nickname = jsonObject.getJSONObject("user").getString("nickname");
                long uid = jsonObject.getJSONObject("user").getLong("uid");
                room_type = jsonObject.getJSONObject("user").getString("room_type");
                setUid(uid);
                setSenderName("房间公告");
                // The content is the nickname followed by a fixed phrase. If the nickname is
                // absent, Java string concatenation puts the text "null" in its place.
                setContent(nickname + "结束了直播");
            }
            // The array is turned back into JSON and parsed into LiveItem objects, then copied
            // into an ArrayList to match the field type. When the key is absent, live_list stays
            // null.
            if (jsonObject.getJSONArray("live_list") != null) {
                // LiveItem is a static nested class, so fastjson can create instances of it
                // without an enclosing EndLiveEntity.
                live_list = new ArrayList<>(JSON.parseArray(jsonObject.getJSONArray("live_list").toJSONString(), LiveItem.class));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the base rendering with plain text: no level or gender images and no name colour.
     */
    public SpannableStringBuilder getSpannableString(Context mContext) {
        String s = getSenderName() + ": " + getContent();
        SpannableString string = new SpannableString(s);
        return new SpannableStringBuilder(string);
    }

    public ArrayList<LiveItem> getLive_list() {
        return live_list;
    }

    public void setLive_list(ArrayList<LiveItem> live_list) {
        this.live_list = live_list;
    }

    public int getTextColor() {
        return R.color.mainColor;
    }

    /**
     * Read only from the "user" object and left null when that object is absent; it has no setter.
     */
    private String room_type;

    public String getRoom_type() {
        return room_type;
    }


    /**
     * fastjson fills these fields by matching JSON keys to the property names.
     */
    public static class LiveItem implements Serializable {

        int gender;
        int live_level;
        String nickname;
        int online_count;
        String room_cover;
        long uid;
        int wealth_level;

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getLive_level() {
            return live_level;
        }

        public void setLive_level(int live_level) {
            this.live_level = live_level;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getOnline_count() {
            return online_count;
        }

        public void setOnline_count(int online_count) {
            this.online_count = online_count;
        }

        public String getRoom_cover() {
            return room_cover;
        }

        public void setRoom_cover(String room_cover) {
            this.room_cover = room_cover;
        }

        public long getUid() {
            return uid;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public int getWealth_level() {
            return wealth_level;
        }

        public void setWealth_level(int wealth_level) {
            this.wealth_level = wealth_level;
        }
    }
}
