/*
 * Uploads one local file for a list of server tasks. On the IO dispatcher, the first task's path
 * and the given filepath form a single ImageItem, and its type comes from the file extension. Back
 * on the main dispatcher, the item's file is checked and sent through UploadManager.aliOssAsync.
 * The caller's listener gets null on empty input, a missing file or an upload exception, and
 * otherwise gets the one-item list.
 */
package com.landefen.utils

import com.landefen.utils.imagepicker.bean.ImageItem
import com.landefen.utils.model.UploadTaskData
import java.io.File
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@DelicateCoroutinesApi
internal class UploadFilePathResultHandler(
    private val listener: (list: List<ImageItem?>?) -> Unit,
    private val filepath: String
) :
    (List<UploadTaskData.DataBean>?) -> Unit {
    /**
     * A null or empty task list ends at once with listener(null), because the return inside the
     * inline runCatching leaves invoke itself.
     */
    override fun invoke(list: List<UploadTaskData.DataBean>?) {
        runCatching<Unit> {
            if (list == null || list.isEmpty()) {
                listener(null)
                return
            }
            val destFileList = mutableListOf<ImageItem>()
            GlobalScope.launch(Dispatchers.Main) {
                async(Dispatchers.IO) {
                    val name = listOf(*list[0].path.split(File.separator.toRegex()).toTypedArray())
                    val file = name[name.size - 1]
                    // The extension is read from filepath, not from the task path, so a local
                    // "clip.MP4" gives type "mp4".
                    val exp = FileUtils.getExtension(filepath)
                    // Unknown or missing extensions are treated as png
                    val type = when (exp?.lowercase()) {
                        "mp4" -> "mp4"
                        "mp3" -> "mp3"
                        "png" -> "png"
                        "jpg" -> "jpg"
                        else -> "png"
                    }
                    destFileList.add(
                        ImageItem(
                            filepath,
                            list[0].path,
                            System.currentTimeMillis(),
                            type
                        )
                    )
                }.await()
                // destFileList holds one item here, so index i is 0 and pairs with list[0].
                for (i in destFileList.indices) {
                    if (!File(destFileList[i].path).exists()) {
                        listener(null)
                        return@launch
                    }
                    // This async is not awaited, so the listener is called on the IO dispatcher
                    // after the upload ends, not on the main dispatcher.
                    async(Dispatchers.IO) {
                        try {
                            UploadManager.aliOssAsync(
                                list[i], destFileList[i].path,
                                destFileList[i].fileType, null
                            )
                        } catch (e: Exception) {
                            listener(null)
                            return@async
                        }
                        listener(destFileList)
                    }

                }
            }
        }.onFailure {
            // Only exceptions thrown before launch returns reach this block; errors inside the
            // coroutine never come back here.
            listener(null)
        }
    }
}
