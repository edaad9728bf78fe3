/*
 * Shows a sticker download's progress in a modal percentage dialog, then stores the downloaded
 * path on the item and asks FURenderManager to update the sticker. Every callback runs its dialog
 * and toast work on the activity's UI thread.
 */
package com.faceunity.nama

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.faceunity.nama.download.DownloadListener
import com.faceunity.nama.model.ItemInfo
import com.faceunity.nama.view.ProgressDialog

internal class FURenderManagerDownloadStickerListener constructor(
    private val activity: Activity, private val itemInfo: ItemInfo, private val context: Context
) : DownloadListener {
    /**
     * Created on the first progress callback and cleared on success.
     */
    private var mProgressDialog: ProgressDialog? = null

    override fun onDownloadSuccess(filePath: String) {
        // Written before the UI-thread post, so updateSticker reads this path.
        itemInfo.item_sticker_path = filePath
        activity.runOnUiThread {
            if (mProgressDialog != null && !activity.isFinishing) {
                mProgressDialog!!.dismiss()
                mProgressDialog = null
            }
            FURenderManager.updateSticker(context, itemInfo)
        }
    }

    override fun onDownloadFail(errorMsg: String) {
        activity.runOnUiThread {
            if (mProgressDialog != null && !activity.isFinishing) {
                mProgressDialog!!.dismiss()
            }
            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDownloadProgress(progress: Int) {
        activity.runOnUiThread {
            // The isFinishing check keeps a dialog from being shown on a closing activity.
            if (mProgressDialog == null && !activity.isFinishing) {
                mProgressDialog = ProgressDialog()
                mProgressDialog!!.createLoadingDialog(activity)
                mProgressDialog!!.setCancelable(false)
                mProgressDialog!!.setCanceledOnTouchOutside(false)
                mProgressDialog!!.show()
            }
            mProgressDialog?.setMsg("$progress%")
        }
    }
}
