/*
 * Builds the room announcement line from text stored through MMKVUtils, which is read once at
 * construction. It renders as plain "name: content" text in the main colour, and getMsg_type
 * reports "room" whatever the field holds.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.landefen.utils.MMKVUtils;
import com.landefen.vika.R;

public class RoomAnnEntity extends CommonChatEntity {

    public RoomAnnEntity() {
        setType("room_ann");
        setSenderName("系统公告");
        setContent(MMKVUtils.INSTANCE.getRoomAnn());
    }

    public SpannableStringBuilder getSpannableString(Context mContext) {
        String s = getSenderName() + ": " + getContent();
        SpannableString string = new SpannableString(s);
        return new SpannableStringBuilder(string);
    }
    @Override
    public String getMsg_type() {
        return "room";
    }

    public int getTextColor() {
        return R.color.mainColor;
    }

}
