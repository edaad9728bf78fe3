/*
 * Listens to a Fresco image load for a gift result. When the final image is set, it starts any
 * animation and runs playResultAnimation in a coroutine tied to lifecycleDialog's lifecycle. On
 * failure, it resets the dialog and recomputes.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.graphics.drawable.Animatable
import androidx.lifecycle.lifecycleScope
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class GiftWebpControllerListener(private val lifecycleDialog: RoomMixGiftDialog, private val dialog: RoomMixGiftDialog, private val data: GiftUpResultData):BaseControllerListener<ImageInfo>() {
    override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
        animatable?.start()
        // SingleWebpExceptionHandler swallows any exception thrown inside playResultAnimation, so
        // that exception goes no further.
        lifecycleDialog.lifecycleScope.launch(SingleWebpExceptionHandler(CoroutineExceptionHandler)) {
            playResultAnimation(animatable, lifecycleDialog, dialog, data)
        }
    }


    override fun onFailure(id: String, throwable: Throwable) {
        // Skips the reset when lifecycleDialog no longer has a context, which is the case once it
        // is detached.
        if(lifecycleDialog.context != null){
            dialog.restStatus()
            dialog.initCompute()
        }
    }
}
