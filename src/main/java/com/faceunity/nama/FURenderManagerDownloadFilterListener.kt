/*
 * Shows a filter download's progress in a modal percentage dialog, then records the saved file
 * path on the item and asks FURenderManager to apply the filter through the TXBeautyManager. Every
 * callback posts its work to the activity's UI thread, so the dialog field is only touched there.
 */
package com.faceunity.nama

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.faceunity.nama.download.DownloadListener
import com.faceunity.nama.model.ItemInfo
import com.faceunity.nama.view.ProgressDialog
import com.tencent.liteav.beauty.TXBeautyManager

internal class FURenderManagerDownloadFilterListener constructor(
    private val activity: Activity,
    private val itemInfo: ItemInfo,
    private val context: Context,
    private val beautyManager: TXBeautyManager
) : DownloadListener {
    /**
     * Created on the first progress callback, so it stays null if the download finishes without
     * reporting progress.
     */
    private var mProgressDialog: ProgressDialog? = null

    override fun onDownloadSuccess(filePath: String) {
        // Set before posting, so the UI-thread block sees the new path when it updates the filter.
        itemInfo.item_sticker_path = filePath
        activity.runOnUiThread {
            if (mProgressDialog != null && !activity.isFinishing) {
                mProgressDialog!!.dismiss()
                mProgressDialog = null
            }
            FURenderManager.updateFaceUnityFilter(context, itemInfo, beautyManager)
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
            if (mProgressDialog == null && !activity.isFinishing) {
                mProgressDialog = ProgressDialog()
                mProgressDialog!!.createLoadingDialog(activity)
                mProgressDialog!!.setCancelable(false)
                mProgressDialog!!.setCanceledOnTouchOutside(false)
                mProgressDialog!!.show()
            }
            // For a progress of 42 the dialog reads "42%".
            mProgressDialog?.setMsg("$progress%")
        }
    }
}
