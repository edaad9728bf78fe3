/*
 * Callback that reports a chosen gift by index, id and name.
 */
package com.landefen.vika.chat.modules.session.gift;

public interface GiftSelectedListener {

    void onGiftSelected(int index,String id,String name);
}
