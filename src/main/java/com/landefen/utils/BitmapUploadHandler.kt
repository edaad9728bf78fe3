/*
 * Turns a list of upload tokens into a bitmap upload job, launched in a coroutine on the main
 * thread, which reports back through the listener. If the token list is null or empty, or
 * launching throws, the listener gets null instead.
 */
package com.landefen.utils

import android.graphics.Bitmap
import com.landefen.utils.imagepicker.bean.ImageItem
import com.landefen.utils.model.UploadTaskData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class BitmapUploadHandler(private val listener: (List<ImageItem>?) -> Unit,
                                  private val bitmap: Bitmap
) : (List<UploadTaskData.DataBean>?) -> Unit {
    override fun invoke(tokenList: List<UploadTaskData.DataBean>?) {
        with(listener) {
            try {
                if (tokenList.isNullOrEmpty()) {
                    invoke(null)
                } else {
                    val destFileList = arrayListOf<ImageItem>()
                    // The job runs in GlobalScope, so no caller's lifecycle cancels it.
                    GlobalScope.launch(Dispatchers.Main) {
                        startUploadBitmapFileJob(destFileList, listener, tokenList, bitmap)
                    }
                }
            } catch (ex: Throwable) {
                invoke(null)
            }
        }
    }
}
