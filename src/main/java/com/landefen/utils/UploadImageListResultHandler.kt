/*
 * Uploads a set of picked images for a list of server tasks, pairing imageList[i] with list[i] by
 * index. On the IO dispatcher, each image is staged in the image cache under the file name taken
 * from its task path. Large images are compressed and the others are copied, and an ImageItem of
 * type png is recorded for each. Back on the main dispatcher, the items are uploaded one at a time
 * through UploadManager.aliOssAsync, and each upload is awaited before the next. The listener gets
 * the full list once every upload succeeds, or null on empty input, a missing file or the first
 * failure.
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
internal class UploadImageListResultHandler(
    private val listener: (list: List<ImageItem>?) -> Unit,
    private val imageList: List<ImageItem>
) :
    (List<UploadTaskData.DataBean>?) -> Unit {
    override fun invoke(list: List<UploadTaskData.DataBean>?) {
        runCatching<Unit> {
            if (list == null || list.isEmpty()) {
                listener(null)
                return
            }
            val destFileList = mutableListOf<ImageItem>()
            GlobalScope.launch(Dispatchers.Main) {
                async(Dispatchers.IO) {
                    // list must have at least as many entries as imageList, because list[i] is
                    // read for each image; a shorter list throws inside the coroutine, where the
                    // outer runCatching does not see it.
                    for (i in imageList.indices) {
                        val name =
                            listOf(*list[i].path.split(File.separator.toRegex()).toTypedArray())
                        // The cache file name is the last path segment, e.g. "task/7/a.png" split
                        // on "/" gives "a.png".
                        val file = name[name.size - 1]
                        val cacheDirName = FileUtils.getImageCacheDir() + File.separator
                        val cacheDir = File(cacheDirName)
                        // mkdirs also creates missing parent folders, so compression or copying
                        // always has a target directory.
                        if (!cacheDir.exists()) {
                            cacheDir.mkdirs()
                        }
                        val cacheFilepath =
                            FileUtils.getImageCacheDir() + File.separator + file
                        // Images over 1 MB are compressed into the cache, smaller ones are copied
                        if (File(imageList[i].path).length() > 1024 * 1024) {
                            // For example, a 2,000,000-byte file exceeds 1,048,576 and is
                            // compressed, while a 500,000-byte file is copied unchanged.
                            ImageUtils.compressAndGenImage(
                                imageList[i].path,
                                cacheFilepath,
                                false
                            )
                        } else {
                            FileUtils.copyFile(imageList[i].path, cacheFilepath)
                        }
                        // Every item is typed png, whatever the source format is.
                        destFileList.add(
                            ImageItem(
                                imageList[i].path, list[i].path,
                                System.currentTimeMillis(), "png"
                            )
                        )
                    }
                }.await()
                // Uploads run in order, so if the second of three fails, the first is already
                // sent, the third is never tried, and listener(null) is called once.
                for (i in destFileList.indices) {
                    if (!File(destFileList[i].path).exists()) {
                        listener(null)
                        return@launch
                    }
                    // runCatching turns an upload exception into a Result, so await returns a
                    // value instead of throwing.
                    val uploadResult = async(Dispatchers.IO) {
                        runCatching {
                            UploadManager.aliOssAsync(
                                list[i], destFileList[i].path,
                                destFileList[i].fileType, null
                            )
                        }
                    }.await()
                    if (uploadResult.isFailure) {
                        listener(null)
                        return@launch
                    }

                }
                // This is reached only after every upload has succeeded, and it runs on the main
                // dispatcher.
                listener(destFileList)
            }
        }.onFailure {
            // Only exceptions thrown before launch returns end up here.
            listener(null)
        }
    }
}
