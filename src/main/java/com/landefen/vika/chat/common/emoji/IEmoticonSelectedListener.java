/*
 * Receives either a chosen emoji's text or a sticker's category and name.
 */
package com.landefen.vika.chat.common.emoji;

public interface IEmoticonSelectedListener {
    void onEmojiSelected(String key);

    void onStickerSelected(String categoryName, String stickerName);

}
