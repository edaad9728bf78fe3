/*
 * Tags a PK message as "pk_refuse"; all parsing is inherited.
 */
package com.landefen.vika.chat.modules.chatroom.model.chatEntity;

public class PKRefuseEntity extends PKCommonChatEntity {


    public PKRefuseEntity(String str) {
        super(str);
        setType("pk_refuse");
    }


}
