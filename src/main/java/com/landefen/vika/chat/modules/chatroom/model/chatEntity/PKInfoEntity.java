/*
 * Carries a full PKInfo parsed from the message, adding it in the parseObject hook on top of
 * from_user and to_user, and tags the message type "pk_info".
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity;

import com.landefen.vika.chat.model.PKInfo;
import com.alibaba.fastjson.JSONObject;

public class PKInfoEntity extends PKCommonChatEntity {


    public PKInfoEntity(String str) {
        super(str);
        setType("pk_info");
    }


    @Override
    protected void parseObject(JSONObject jsonObject) {
        super.parseObject(jsonObject);
        setPkInfo(com.alibaba.fastjson.JSON.parseObject(jsonObject.toJSONString(), PKInfo.class));
    }

    /**
     * Assigned through parseObject during the super constructor, so it has no initialiser.
     */
    private PKInfo pkInfo;


    public PKInfo getPkInfo() {
        return pkInfo;
    }

    private void setPkInfo(PKInfo pkInfo) {
        this.pkInfo = pkInfo;
    }

}
