/*
 * Uploads the one file at a given index using the token at that index. The OSS completion callback
 * passes the result to the listener: the whole destFileList on success, null on failure.
 */
package com.landefen.utils

import com.landefen.utils.imagepicker.bean.ImageItem
import com.landefen.utils.model.UploadTaskData
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

/**
 * The index must be valid in both tokenList and destFileList; otherwise the lookup throws before
 * any upload starts and the listener is not called.
 */
fun uploadFilePathAt(tokenList: List<UploadTaskData.DataBean>, index: Int,
                     destFileList: ArrayList<ImageItem>, listener: (List<ImageItem>?) -> Unit
) {
    UploadManager.aliOssAsync(tokenList[index],destFileList[index].path,destFileList[index].fileType,object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                listener.invoke(destFileList)
            }

            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                listener.invoke(null)
            }
        })
}
