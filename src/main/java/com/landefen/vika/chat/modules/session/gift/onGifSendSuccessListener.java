/*
 * Single-method callback interface that delivers a CommonChatEntity to its implementer.
 */
package com.landefen.vika.chat.modules.session.gift;

import com.landefen.vika.chat.modules.chatroom.model.chatEntity.CommonChatEntity;

public interface onGifSendSuccessListener {
    public void onSendGift(CommonChatEntity commonChatEntity);
}
