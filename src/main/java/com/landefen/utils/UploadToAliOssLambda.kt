/*
 * Uploads the first entry of an upload-task list to OSS and reports the result to `listener`. The
 * listener gets either a one-item list or null. A null or empty list reports null at once.
 * Otherwise the first entry, `path` and `fileType` go to `UploadManager.aliOssAsync`, and its
 * completion callback decides the outcome. Upload failure, or any throwable raised while the
 * upload is being started, ends in `listener(null)`.
 */
package com.landefen.utils

import com.landefen.utils.imagepicker.bean.ImageItem
import com.landefen.utils.model.UploadTaskData
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

internal class UploadToAliOssLambda(
    private val listener: (List<ImageItem>?) -> Unit,
    private val path: String,
    private val fileType: String
) : (List<UploadTaskData.DataBean>?) -> Unit {
    override fun invoke(list: List<UploadTaskData.DataBean>?) {
        try {

            //文件上传
            if (list == null || list.isEmpty()) {
                listener(null)
                return
            }
            // Only `list[0]` is uploaded; any later entries are ignored.
            UploadManager.aliOssAsync(list[0], path, fileType, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                    // The reported item takes its path from the task entry, not from the `path`
                    // argument. Its timestamp is taken when the upload succeeds.
                    val aliFileList: List<ImageItem> =
                        listOf(ImageItem(list[0].path, "", System.currentTimeMillis(), fileType))
                    listener(aliFileList)
                }

                override fun onFailure(
                    request: PutObjectRequest,
                    clientExcepion: ClientException?,
                    serviceException: ServiceException?
                ) {
                    listener(null)
                }

            })

        } catch (e: Throwable) {
            // Covers errors thrown while checking the list or starting the upload.
            listener(null)
        }
    }
}
