/*
 * Holds a room alert. The base constructor reads msg_type, then fastjson takes the alert text from
 * msg.content into msgContent, which stays null when either level is missing. Rendering is
 * inherited from CommonChatEntity.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity;

import com.alibaba.fastjson.JSON;

public class RoomAlertEntity extends CommonChatEntity {


    private String msgContent;

    public RoomAlertEntity(String room_id, String msg) {
        super(msg);
        this.room_id=room_id;
        setType("alert");
        try {
            com.alibaba.fastjson.JSONObject jsonObject= JSON.parseObject(msg);
            if (jsonObject!=null){
                com.alibaba.fastjson.JSONObject msgObject=jsonObject.getJSONObject("msg");
                if (msgObject!=null){
                    msgContent=msgObject.getString("content");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
