/*
 * A Coil target that turns a loaded Drawable into a Bitmap for the optional callback. Errors and
 * start events do nothing.
 */
package com.faceunity.nama

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import coil.target.Target

class FURenderManagerLoadImageDrawableTarget constructor(
    private val callback: ((Bitmap) -> Unit)?
) : Target {
    override fun onSuccess(result: Drawable) {
        callback?.invoke(result.toBitmap())
    }

    override fun onError(error: Drawable?) {

    }

    override fun onStart(placeholder: Drawable?) {

    }
}
