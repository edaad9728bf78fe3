/*
 * Turns an @-mention room message into an entity holding the mentioned uid, the sender's profile
 * and the message text. The class has no rendering override, so display comes from
 * CommonChatEntity.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity;

import com.alibaba.fastjson.JSONObject;

/**
 * Description: 用户 At 消息类
 */
public class RoomUserAtEntity extends CommonChatEntity {

    /**
     * Stays null when the payload has no "to_uid" or has an empty one.
     */
    private String to_uid;

    public RoomUserAtEntity(String room_id,String json) {
        super(json);
        this.room_id = room_id;
        setType("room_user_at");
        try {
            JSONObject userAt = JSONObject.parseObject(json);
            // An empty string counts as absent, so to_uid is either null or a non-empty string.
            if(userAt.getString("to_uid") != null && !userAt.getString("to_uid").isEmpty()){
                setTo_uid(userAt.getString("to_uid"));
            }
            if(userAt.getJSONObject("user")!=null) {
                if(userAt.getJSONObject("user").get("uid") !=null){
                    setUid(userAt.getJSONObject("user").getLong("uid"));
                }
                if(userAt.getJSONObject("user").get("nickname") != null){
                    setSenderName(userAt.getJSONObject("user").getString("nickname"));
                }
                if(userAt.getJSONObject("user").get("avatar") != null){
                    setAvatar(userAt.getJSONObject("user").getString("avatar"));
                }
                if(userAt.getJSONObject("user").get("wealth_level") != null){
                    setWealth_level(userAt.getJSONObject("user").getInteger("wealth_level"));
                }
                if(userAt.getJSONObject("user").get("gender") != null){
                    setGender(userAt.getJSONObject("user").getIntValue("gender"));
                }
                // Content is set only inside the "user" branch, so a message without "user" gets
                // no content here. A missing "content" key sets it to null.
                setContent(userAt.getString("content"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public String getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }
}
