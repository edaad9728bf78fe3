/*
 * Turns a start-live notice into a system line. The constructor takes the uid and nickname from
 * "user", sets a fixed Chinese sender label, and stores the nickname followed by a fixed suffix as
 * content. getSpannableString renders "sender:content" in plain text.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import com.landefen.vika.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Description: 开始直播的系统提示
 */
public class RoomStartLiveEntity extends CommonChatEntity {

    public RoomStartLiveEntity(String room_id,String json) {
        super(json);
        this.room_id = room_id;
        setType("start_live");
        try {
            JSONObject startLive = JSON.parseObject(json);
            if(startLive.getJSONObject("user")!=null) {
                String startName = startLive.getJSONObject("user").getString("nickname");
                // The uid is unboxed before the sender and content are set, so a missing uid
                // throws and leaves both unset.
                setUid(startLive.getJSONObject("user").getLong("uid"));
                setSenderName("系统消息");
                // A missing nickname makes the concatenation start with "null".
                setContent(startName + "开播了");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public SpannableStringBuilder getSpannableString(Context context) {
        // An ASCII colon joins sender and content. For nickname "Ann" the line is the fixed label,
        // ":", "Ann" and the suffix.
        String senderInfoStr = getSenderName() + ":" + getContent();
        SpannableString spannableString = new SpannableString(senderInfoStr);
        return new SpannableStringBuilder(spannableString);
    }

    @Override
    public int getTextColor() {
        return R.color.mainColor;
    }
}
