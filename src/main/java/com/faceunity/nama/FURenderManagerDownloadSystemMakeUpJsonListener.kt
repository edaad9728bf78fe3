/*
 * Stores the downloaded makeup JSON path on the item, then passes the item to
 * FURenderManager.downloadSystemMakeUp on the UI thread. A failure shows a toast, and progress
 * shows nothing.
 */
package com.faceunity.nama

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.faceunity.nama.download.DownloadListener
import com.faceunity.nama.model.ItemInfo

internal class FURenderManagerDownloadSystemMakeUpJsonListener constructor(
    private val activity: Activity, private val itemInfo: ItemInfo, private val context: Context
) : DownloadListener {
    override fun onDownloadSuccess(filePath: String) {
        itemInfo.item_make_up_json_path = filePath
        activity.runOnUiThread {
            FURenderManager.downloadSystemMakeUp(context, itemInfo)
        }
    }

    override fun onDownloadFail(errorMsg: String) {
        activity.runOnUiThread {
            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDownloadProgress(progress: Int) {}
}
