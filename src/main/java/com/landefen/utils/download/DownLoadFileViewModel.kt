package com.landefen.utils.download

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.landefen.utils.FileUtils
import com.landefen.utils.GlobalContext
import com.landefen.utils.R
import com.landefen.utils.UrlHelper
import com.landefen.utils.ext.md5
import com.landefen.utils.ext.toast
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

class DownLoadFileViewModel @JvmOverloads constructor(
    application: Application,
    val okHttpClient: OkHttpClient
) : AndroidViewModel(application) {
    /**
     * Downloads the asset at [url] into [filePath], naming the file by the md5 of [fileName],
     * and reports progress, completion or failure through [listener].
     */
    fun downLoadFile(
        url: String?,
        fileName: String?,
        filePath: String = FileUtils.getDownloadFileCacheDir(),
        needToast: Boolean = true,
        listener: ((DownloadStatus) -> Unit)?,
    ) {
        // This throws on the caller's thread before any coroutine starts, so the listener never
        // sees this error.
        if (fileName == null) {
            throw IOException()
        }
        val file = File(filePath, fileName.md5())
        viewModelScope.launch {
            flow {
                // A null url is thrown inside the flow, so catch turns it into an Error status for
                // the listener.
                if (url == null) {
                    throw IOException()
                }

                val request: Request = Request.Builder().url(UrlHelper.getAssetUrl(url)).get().build()

                // A fresh client is derived for each call so the interceptor can capture this
                // call's file and listener.
                val response: Response = okHttpClient.newBuilder()
                    .addInterceptor(object : Interceptor {
                        @Throws(IOException::class)
                        override fun intercept(chain: Interceptor.Chain): Response {
                            val response = chain.proceed(chain.request())
                            // An existing file of the same size is treated as already downloaded
                            if (file.exists()) {
                                // A length of -1 (unknown) never matches a file length, so such a
                                // response always replaces the existing file.
                                if (response.body?.contentLength() == file.length()) {
                                    viewModelScope.launch(Dispatchers.Main) {
                                        listener?.invoke(DownloadStatus.Progress(100))
                                    }
                                    // The body is passed through unwrapped, so no further progress
                                    // is reported for this response.
                                    return response.newBuilder().build()
                                } else {
                                    file.delete()
                                }
                            }

                            return response.newBuilder()
                                .body(object : ResponseBody() {
                                    var bufferedSource: BufferedSource? = null

                                    override fun contentLength(): Long {
                                        return response.body?.contentLength() ?: 0
                                    }
                                    override fun contentType(): MediaType? {
                                        return response.body?.contentType()
                                    }

                                    override fun source(): BufferedSource {
                                        // The wrapped source is created once and reused, so
                                        // repeated source() calls share one byte count instead of
                                        // restarting at zero.
                                        if (bufferedSource == null) {
                                            bufferedSource = response.body?.source()?.let {
                                                object : ForwardingSource(it) {
                                                    var totalBytesRead = 0L
                                                    @Throws(IOException::class)
                                                    override fun read(sink: okio.Buffer, byteCount: Long): Long {
                                                        val bytesRead = super.read(sink, byteCount)
                                                        // The -1 returned at end of stream is not added, so
                                                        // the running total equals the bytes actually read.
                                                        totalBytesRead += if (bytesRead != -1L) bytesRead else 0L
                                                        // Progress is reported only when a length is known;
                                                        // contentLength() falls back to 0 when the body has
                                                        // none, so the division below is never by zero.
                                                        if (bytesRead != -1L && contentLength() != 0L) {
                                                            // Worked example: 2,500 of 10,000 bytes read gives
                                                            // 2500 * 100 / 10000 = 25.
                                                            val progress: Int = (totalBytesRead * 100 / contentLength()).toInt()
                                                            Log.e("zhaoxiaoyu", "--zhaoxiaoyu--progress:$progress")
                                                            // The read happens on the IO dispatcher, so the
                                                            // listener is posted to the main thread like the
                                                            // other statuses.
                                                            viewModelScope.launch(Dispatchers.Main) {
                                                                listener?.invoke(DownloadStatus.Progress(progress))
                                                            }
                                                        }
                                                        return bytesRead
                                                    }
                                                }.buffer()
                                            }
                                        }
                                        return bufferedSource!!
                                    }
                                })
                                .build()
                        }
                    })
                    .build().newCall(request).execute()

                val body = response.body
                if (body == null) {
                    emit(DownloadStatus.Error(Throwable(response.toString())))
                    return@flow
                }
                body.use {
                    if (response.isSuccessful) {
                        val total: Long = it.contentLength()
                        // The file may still exist here, because the interceptor deleted it only
                        // on a size mismatch; equal size skips rewriting it.
                        if (total == file.length()) {
                            emit(DownloadStatus.Done(file))
                        } else {
                            FileOutputStream(file).use {
                                    fos ->
                                val stream = body.byteStream()
                                val data = ByteArray(1024 * 8)
                                var count: Int
                                var progress: Long = 0
                                var curPro = 0L
                                count = stream.read(data)
                                while (count >= 0) {
                                    fos.write(data, 0, count)
                                    progress += count.toLong()
                                    count = stream.read(data)

                                    // total must be nonzero here; an empty body matches an empty
                                    // file in the check above and never reaches this loop.
                                    val tempPro: Long = progress * 100 / total
                                    // curPro is moved only in steps larger than 5 percent and is
                                    // not read anywhere else.
                                    if (tempPro - curPro > 5) {
                                        curPro = tempPro
                                    }
                                }
                            }
                            emit(DownloadStatus.Done(file))
                        }
                    } else {
                        emit(DownloadStatus.Error(Throwable(response.toString())))
                    }
                }
            }.flowOn(Dispatchers.IO)
                .catch {
                    // Any exception upstream, including IO errors while writing the file, becomes
                    // an Error that is sent on to the collector.
                    emit(DownloadStatus.Error(it))
                }
                .collect {
                    if (it is DownloadStatus.Error) {
                        //下载错误，删除文件
                        if (file.exists()) {
                            file.delete()
                        }
                        if (needToast) {
                            GlobalContext.mContext.toast(GlobalContext.mContext.getString(R.string.toast_download_fail))
                        }
                    }
                    // The listener gets every status, including errors that already showed a
                    // toast.
                    listener?.invoke(it)
                }
        }
    }
}
