/*
 * Animator listener whose onAnimationEnd does nothing, so an attached animation takes no action
 * when it ends.
 */
package com.landefen.vika.chat.modules.room.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

private class SlideAnimatorEndListener : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
    }
}
