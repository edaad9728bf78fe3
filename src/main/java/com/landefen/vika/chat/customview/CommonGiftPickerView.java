/*
 * Declares a LinearLayout with gift-sending, wish and avatar-frame entry points whose bodies are
 * all empty, so each call returns with no effect and never calls the supplied
 * onGifSendSuccessListener. The three constructors only pass their arguments to LinearLayout.
 */
package com.landefen.vika.chat.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.landefen.vika.chat.model.BagItemList;
import com.landefen.vika.chat.modules.session.gift.onGifSendSuccessListener;

public class CommonGiftPickerView extends LinearLayout {

    public CommonGiftPickerView(Context context) {
        super(context);

    }

    public CommonGiftPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonGiftPickerView(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void openWish(String wishId, int index, onGifSendSuccessListener listener) {

    }


    public void sendStarGift(int number, String gift_id, onGifSendSuccessListener listener) {
    }


    public void sendBoxGift(int number, String gift_id, onGifSendSuccessListener listener) {

    }

    public void sendStoreGift(int number, String gift_id, onGifSendSuccessListener listener) {

    }

    public void sendEggGift(int number, String gift_id, onGifSendSuccessListener listener) {

    }

    /**
     * Like the other send methods, it ignores the count, the self flag, the id and the bag item it
     * receives.
     */
    public void sendBagGift(final int number, boolean isMySelf, String id, BagItemList.BagItem giftItem, onGifSendSuccessListener listener) {


    }


    public void sendAllMicGift(int number, String gift_id, BagItemList.BagItem giftItem, onGifSendSuccessListener listener) {

    }

    public void selectChatGift(int number, String gift_id, String url) {

    }

    /**
     * Returns a constant false, whatever was passed to selectChatGift or the send methods.
     */
    public boolean isAllMicSelected() {
        return false;
    }

    public void sendAirdropGift(int number, String gift_id, onGifSendSuccessListener listener) {

    }


    public void hideGiftPickerView() {

    }

    public void sendAvatarGift(String day, String frameId, boolean isSelf, onGifSendSuccessListener listener) {

    }
}
