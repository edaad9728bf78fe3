/*
 * Plays the reveal of a gift mix result inside the dialog as one suspending sequence. After a 1.5
 * s wait it shows the bean amount, pops up one or two prize views, and plays an optional sound. It
 * then restores the material selection, sets the click state and shows the result text. One second
 * later it stops the running animatable and resets the dialog for a new computation. Only the
 * context of hostDialog is read; every view change goes through dialog.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.graphics.drawable.Animatable
import android.view.View
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.format3number
import com.landefen.vika.chat.modules.chatroom.helper.giftEffect.RoomSoundPool
import kotlinx.coroutines.delay

internal suspend fun playResultAnimation(
    animatable: Animatable?,
    hostDialog: RoomMixGiftDialog,
    dialog: RoomMixGiftDialog,
    mixResultData: GiftUpResultData
) {
    delay(1500L)
    dialog.binding.flower.text = mixResultData.bean.format3number()
    // Prize views appear only when the prize list is non-empty; otherwise the code goes straight
    // to restoring the dialog.
    if (mixResultData.prize != null && !mixResultData.prize.isNullOrEmpty()) {
        dialog.binding.gift1.visibility = View.VISIBLE
        dialog.binding.giftName1.visibility = View.VISIBLE
        // A second prize view is shown only for two or more prizes; entries past the second are
        // never displayed.
        if (mixResultData.prize!!.size > 1) {
            dialog.binding.gift2.visibility = View.VISIBLE
            dialog.binding.giftName2.visibility = View.VISIBLE
        }
        // Sound plays only when an audio value is present and the setting read from MMKVUtils is
        // on.
        if (!mixResultData.up_audio.isNullOrEmpty() && MMKVUtils.settingTipsSwitch) {
            RoomSoundPool.startSound(
                dialog.requireActivity(),
                mixResultData.up_audio,
                0
            )
        }
        // These zero-duration calls shrink the view to 10% and shift it 140dp down, and the 300 ms
        // calls below grow it back and shift it up by the same 140dp.
        dialog.binding.gift1.animate().scaleX(0.1f).scaleY(0.1f)
            .translationYBy(OtherUtils.dpToPx(140).toFloat())
            .setDuration(0L).start()
        dialog.binding.giftName1.animate().scaleX(0.1f).scaleY(0.1f).setDuration(0L).start()

        dialog.binding.gift1.animate().scaleX(1f).scaleY(1f)
            .translationYBy(-OtherUtils.dpToPx(140).toFloat()).setDuration(300L).start()
        dialog.binding.giftName1.animate().scaleX(1f).scaleY(1f).setDuration(300L).start()
        if (mixResultData.prize!!.size > 1) {
            dialog.binding.gift2.animate().scaleX(0.1f).scaleY(0.1f)
                .translationYBy(OtherUtils.dpToPx(140).toFloat()).setDuration(0L).start()
            dialog.binding.giftName2.animate().scaleX(0.1f).scaleY(0.1f).setDuration(0L).start()

            dialog.binding.gift2.animate().scaleX(1f).scaleY(1f)
                .translationYBy(-OtherUtils.dpToPx(140).toFloat()).setDuration(300L).start()
            dialog.binding.giftName2.animate().scaleX(1f).scaleY(1f).setDuration(300L).start()

        }
    }
    dialog.adapterMaterial.saveLastSelect()
    // Passes true when is_up is anything other than 1.
    dialog.restClick(mixResultData.is_up != 1)
    dialog.binding.mixTotal.text = mixResultData.text
    dialog.binding.mixTotal.setTextColor(-0x1)
    delay(1000L)
    // stop the animation once the result has been shown
    if (animatable != null && animatable.isRunning) {
        animatable.stop()
        if (hostDialog.context == null) {
            // 界面已销毁
        } else {
            // restStatus runs before initCompute, so the new computation starts from a reset
            // dialog.
            dialog.restStatus()
            dialog.initCompute()
        }
    }
}
