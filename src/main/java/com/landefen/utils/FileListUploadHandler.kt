/*
 * Receives upload tokens for a list of local audio file paths and pairs each path with the token
 * at the same index. The pairs are built on the IO dispatcher; the main-thread coroutine then
 * checks that each file exists and uploads them in order. It reports a map from local path to
 * token path only after every upload succeeds. A missing file, any exception, or a null or empty
 * token list reports null instead.
 */
package com.landefen.utils

import com.landefen.utils.imagepicker.bean.ImageItem
import com.landefen.utils.model.UploadTaskData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

internal class FileListUploadHandler(private val listener: (HashMap<String, String>?) -> Unit,
                                     private val fileList: List<String>
) : (List<UploadTaskData.DataBean>?) -> Unit {
    override fun invoke(tokenList: List<UploadTaskData.DataBean>?) {
        with(listener) {
            try {
                if (tokenList.isNullOrEmpty()) {
                    invoke(null)
                } else {
                    val destFileList = arrayListOf<ImageItem>()
                    val pickerHashMap = HashMap<String, String>()

                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                        // 转换地址并确定文件格式
                        withContext(Dispatchers.IO) {
                            // Indices come from fileList, not tokenList, so a shorter token list
                            // throws, and the catch below turns that into null; extra tokens are
                            // ignored.
                            for (i in fileList.indices) {
                                val path = tokenList[i].path
                                // 获取文件名
                                val nameList = path.split(File.separator.toRegex())
                                val name = nameList[nameList.size - 1]

                                val fileExtension = FileUtils.getExtension(fileList[i])

                                // Unknown or missing extensions fall back to mp3: "a.ogg" is
                                // uploaded as mp3, while "b.WAV" becomes wav after lowercasing.
                                val formatName = when (fileExtension?.lowercase()) {
                                    "wav" -> "wav"
                                    "mp3" -> "mp3"
                                    "aac" -> "aac"
                                    "m4a"-> "m4a"
                                    else -> "mp3"
                                }
                                destFileList.add(
                                    ImageItem(
                                        fileList[i],
                                        path,
                                        System.currentTimeMillis(),
                                        formatName
                                    )
                                )
                                // Keys are local paths, so a repeated entry in fileList overwrites
                                // its earlier mapping, though both copies are still uploaded.
                                pickerHashMap[fileList[i]] = path
                            }
                        }

                        // 上传文件到阿里云服务器
                        for (i in destFileList.indices) {
                            // A missing file stops the loop, so files before it may already be
                            // uploaded when null is reported.
                            if (!File(destFileList[i].path).exists()) {
                                //文件不存在则返回失败
                                invoke(null)
                                return@launch
                            }
                            //启动文件上传
                            withContext(Dispatchers.IO) {
                                // Uploads run one at a time, each awaited before the next. A failed
                                // upload throws here and reports null.
                                UploadManager.aliOssAsync(tokenList[i],destFileList[i].path,destFileList[i].fileType,null)
                            }
                        }
                        } catch (ex: Throwable) {
                            invoke(null)
                            return@launch
                        }
                        // Reached only when every file exists and every upload returned without
                        // throwing.
                        invoke(pickerHashMap)
                    }
                }
            } catch (ex: Throwable) {
                invoke(null)
            }
        }
    }
}
