/*
 * Runs one box's delayed reset as a coroutine the dialog keeps a handle to, and finishes the reset
 * only if that coroutine completes.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.facebook.drawee.view.SimpleDraweeView
import kotlinx.coroutines.async

/**
 * Ends a box's draw animation 500 ms after the draw: the pause runs as the box's job (job1..job3
 * for index 0..2, any other index counts as box 3), so a new draw on the same box (showWebp)
 * cancels it and keeps its animation. Once the pause ends, the animation is cleared and the still
 * box shows.
 */
internal suspend fun resetWebpSuspend(index: Int, dialog: RoomBlindBoxDialog, view: SimpleDraweeView, imageView: ImageView) {
    // Started in the dialog's lifecycleScope, so it is also cancelled when that lifecycle is
    // destroyed.
    val job = dialog.lifecycleScope.async {
        when (index) {
            0 -> resetWebpDelay1()
            1 -> resetWebpDelay2()
            else -> resetWebpDelay3()
        }
    }
    // Stored before awaiting, so a later draw can find and cancel this job while it is still
    // waiting.
    when (index) {
        0 -> dialog.job1 = job
        1 -> dialog.job2 = job
        else -> dialog.job3 = job
    }
    // A cancelled job makes await throw CancellationException, so the two lines below run only
    // when the pause finished.
    job.await()
    view.controller = null
    imageView.visibility = View.VISIBLE
}
