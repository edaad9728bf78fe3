/*
 * Shows a makeup bundle download's progress in a modal percentage dialog. On success it stores the
 * bundle path on the item, closes the dialog and asks FURenderManager to update the system makeup,
 * all on the UI thread.
 */
package com.faceunity.nama

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.faceunity.nama.download.DownloadListener
import com.faceunity.nama.model.ItemInfo
import com.faceunity.nama.view.ProgressDialog

internal class FURenderManagerDownloadSystemMakeUpListener constructor(
    private val activity: Activity, private val itemInfo: ItemInfo, private val context: Context
) : DownloadListener {
    /**
     * Stays null until progress is first reported and is reset to null after success.
     */
    private var mProgressDialog: ProgressDialog? = null

    override fun onDownloadSuccess(filePath: String) {
        itemInfo.item_make_up_bundle_path = filePath
        activity.runOnUiThread {
            if (mProgressDialog != null && !activity.isFinishing) {
                mProgressDialog!!.dismiss()
                mProgressDialog = null
            }
            FURenderManager.updateSystemMakeUp(context, itemInfo)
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
            // Cancel is turned off in both ways, so the user cannot close the dialog while the
            // download runs.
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
