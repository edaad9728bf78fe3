/*
 * Uploads a local zip file for the first entry of an upload-task list and reports the result to
 * `listener`: either the list of items it built, or null. After the null/empty check, a coroutine
 * on the main dispatcher builds `destFileList` on the IO dispatcher. For each built item it then
 * checks that the local file exists and starts `UploadManager.aliOssAsync` inside an IO `async`
 * block. The list is shared between these steps and has exactly one item when the loop runs.
 */
package com.landefen.utils

import com.landefen.utils.imagepicker.bean.ImageItem
import com.landefen.utils.model.UploadTaskData
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class UploadZipLambda(
    private val listener: (List<ImageItem>?) -> Unit,
    private val filepath: String
) : (List<UploadTaskData.DataBean>?) -> Unit {
    override fun invoke(list: List<UploadTaskData.DataBean>?) {
        try {
            //文件上传
            if (list == null || list.isEmpty()) {
                listener(null)
                return
            }

            val destFileList = arrayListOf<ImageItem>()
            GlobalScope.launch(Dispatchers.Main) {
                // Awaiting here makes sure `destFileList` holds its item before the loop reads it.
                // Without the await, the loop could start on an empty list and upload nothing.
                async(Dispatchers.IO) {
                    val path = list[0].path
                    destFileList.add(ImageItem(filepath, path, System.currentTimeMillis(), "zip"))
                }.await()

                // `destFileList` has one item, so the loop runs once with i = 0. That index pairs
                // the item with `list[0]`.
                for (i in destFileList.indices) {

                    val file = File(destFileList[i].path)
                    // If the local file is missing, the listener gets null and the coroutine stops
                    // without uploading.
                    if (!file.exists()) {
                        listener(null)
                        return@launch
                    }

                    // This `async` result is never awaited. The outcome reaches the listener only
                    // through the OSS callback below.
                    async(Dispatchers.IO) {
                        UploadManager.aliOssAsync(
                            list[i],
                            destFileList[i].path,
                            destFileList[i].fileType,
                            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                                override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                                    // On success the whole `destFileList` is reported, not a new
                                    // list.
                                    listener(destFileList)
                                }

                                override fun onFailure(
                                    request: PutObjectRequest?,
                                    clientExcepion: ClientException?,
                                    serviceException: ServiceException?
                                ) {
                                    listener(null)
                                }
                            }
                        )
                    }
                }
            }
        } catch (e: Throwable) {
            // Only errors raised before `launch` returns reach this handler. The coroutine body
            // runs later on the main dispatcher.
            listener(null)
        }
    }
}
