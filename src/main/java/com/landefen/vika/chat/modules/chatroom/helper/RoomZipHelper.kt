/*
 * Fetches a frame-animation zip from a URL, unpacks it into a per-URL folder under
 * FileUtils.zipCacheDir, and gives a listener the sorted frame image paths and the parsed
 * config.json. downLoadZip first looks for a folder unpacked earlier through getUnZipPath and
 * reuses it when its file count matches the config. Otherwise it deletes that folder, downloads
 * through the activity's view model, and unpacks on the IO dispatcher with unZipFolder. sortPath
 * then turns the folder into path data.
 */
package com.landefen.vika.chat.modules.chatroom.helper

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.landefen.utils.FileUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.download.DownloadStatus
import com.landefen.utils.ext.md5
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.model.ZipConfig
import com.alibaba.fastjson.JSON
import com.yuyashuai.frameanimation.FrameAnimation
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RoomZipHelper {

    /**
     * downloadSuccess can receive null path data when sortPath cannot list the folder.
     */
    interface OnDownLoadZipListener {
        fun downloadSuccess(pathDataList: List<FrameAnimation.PathData>?, zipConfig: ZipConfig)
        fun fail()
    }

    /**
     * Uses the cached folder when it is valid and downloads otherwise; a null listener makes the
     * call do nothing, and an empty URL reports fail at once.
     */
    fun downLoadZip(url: String?, context: Context?, listener: OnDownLoadZipListener?) {
        if (listener == null) return
        if (url.isNullOrEmpty()) {
            listener.fail()
            return
        }
        try {
            // The zip file and the unpacked folder are named by two different hash calls on the
            // URL: md5_code plus .zip for the download, and url.md5() for the folder.
            val zipName = OtherUtils.md5_code(url) + ".zip"
            val cacheFile = getUnZipPath(url)
            val zipFilePath =
                "${FileUtils.zipCacheDir}${File.separator}$zipName"
            if (cacheFile != null) {
                val file = File("$cacheFile${File.separator}config.json")
                if (file.exists()) {
                    try {
                        val s = OtherUtils.readFile(file.absolutePath)
                        if (!TextUtils.isEmpty(s)) {
                            val zipConfig = JSON.parseObject(
                                s,
                                ZipConfig::class.java
                            )
                            // The cache is reused only when config.json parses to a non-empty
                            // frames list.
                            if (zipConfig?.frames != null && zipConfig.frames.isNotEmpty()) {
                                val fileImg = File(cacheFile)
                                if (fileImg.exists() && fileImg.listFiles() != null) {
                                    val files = fileImg.listFiles()
                                    // The folder must hold one file per frame plus config.json:
                                    // with 12 frames it needs exactly 13 entries, or it is treated
                                    // as damaged and removed below.
                                    if (files?.size == zipConfig.frames.size + 1) {
                                        listener.downloadSuccess(sortPath(cacheFile), zipConfig)
                                        OtherUtils.deleteFile(zipFilePath)
                                        return
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.stackTrace
                    }
                }
                //文件异常，删除缓存，重新下载
                OtherUtils.deleteDirectory(cacheFile)
            }
            OtherUtils.deleteFile(zipFilePath)
            // Downloading goes through the BaseActivity view model, so with any other context
            // nothing is fetched and neither callback runs.
            if (context is BaseActivity) {
                context.downLoadFileViewModel.downLoadFile(
                    url,
                    zipName,
                    FileUtils.zipCacheDir,
                    false
                ) {
                    when (it) {
                        is DownloadStatus.Done -> {
                            // unZipFolder suspends, so it runs in the activity's lifecycle scope,
                            // and the listener is called back on the main thread once it returns.
                            context.lifecycleScope.launch {
                                val tempZipPath =
                                    FileUtils.zipCacheDir + File.separator + url.md5()
                                unZipFolder(it.file.absolutePath, tempZipPath)
                                val configFile = File(
                                    FileUtils.zipCacheDir + File.separator + url.md5()
                                            + File.separator + "config.json"
                                )
                                // unZipFolder only prints IO errors, so the presence of
                                // config.json is the only success test; without it, both the zip
                                // and the partial folder are removed.
                                if (configFile.exists()) {
                                    val zipConfig =
                                        JSON.parseObject(
                                            OtherUtils.readFile(configFile.absolutePath),
                                            ZipConfig::class.java
                                        )
                                    listener.downloadSuccess(sortPath(tempZipPath), zipConfig)
                                    OtherUtils.deleteFile(zipFilePath)
                                } else {
                                    OtherUtils.deleteFile(zipFilePath)
                                    OtherUtils.deleteDirectory(tempZipPath)
                                    listener.fail()
                                }
                            }
                        }
                        is DownloadStatus.Error -> {
                            listener.fail()
                        }
                        else -> {
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown synchronously in this method end in fail; exceptions inside the
            // launched coroutine are not caught here.
            e.printStackTrace()
            listener.fail()
        }

    }

    /**
     * Returns the absolute path of the unpacked folder for this URL only if external storage is
     * present and the folder already exists; otherwise it returns null, which sends downLoadZip
     * straight to downloading.
     */
    private fun getUnZipPath(filename: String?): String? {
        if (filename.isNullOrEmpty() || !OtherUtils.existSD()) return null
        val file =
            File(FileUtils.zipCacheDir)
        file?.let {
            if (it.exists() && it.isDirectory) {
                val createFile = File(it.toString() + File.separator + filename.md5())
                if (createFile.exists()) {
                    return createFile.absolutePath
                }
            }
        }
        return null
    }


    /**
     * Writes every file and directory entry of the zip under outPathString, creating that folder
     * first. Errors are printed and the stream is closed in finally, so the caller sees partial
     * output instead of an exception.
     */
    private suspend fun unZipFolder(zipFileString: String, outPathString: String) {
        withContext(Dispatchers.IO) {
            var inZip: ZipInputStream? = null
            try {
                inZip = ZipInputStream(FileInputStream(zipFileString))
                var zipEntry: ZipEntry?
                var szName: String?
                val outFolder = File(outPathString)
                if (!outFolder.exists()) {
                    outFolder.mkdirs()
                }
                val outCanonicalPath = outFolder.canonicalPath
                while (inZip.nextEntry.also { zipEntry = it } != null) {
                    szName = zipEntry!!.name
                    if (!zipEntry!!.isDirectory) {
                        val file =
                            File(outPathString + File.separator + szName)
                        // Entries such as ../x resolve outside the output folder and are skipped.
                        if (!isInsideFolder(outCanonicalPath, file)) continue
                        file.createNewFile()
                        // 获取文件的输出流
                        val out = FileOutputStream(file)
                        var len: Int
                        // Each file gets a new 1 MiB buffer, and out is flushed after every chunk.
                        val buffer = ByteArray(1024 * 1024)
                        // 读取（字节）字节到缓冲区
                        while (inZip.read(buffer).also { len = it } != -1) {
                            // 从缓冲区（0）位置写入（字节）字节
                            out.write(buffer, 0, len)
                            out.flush()
                        }
                        out.close()
                    } else {
                        val folderName = zipEntry!!.name
                        // Directory entry names end in a slash, so img/ becomes img.
                        val folderPath = folderName.substring(0, folderName.length - 1)
                        val folder = File(outPathString + File.separator + folderPath)
                        if (!isInsideFolder(outCanonicalPath, folder)) continue
                        folder.mkdirs()
                    }
                }
            } catch (ex: FileNotFoundException) {
                ex.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    inZip?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * With folder /c/a, the target /c/a/f.png passes, while /c/ab/f.png fails because the check
     * needs a separator after the folder path.
     */
    private fun isInsideFolder(folderCanonicalPath: String, target: File): Boolean {
        val targetPath = target.canonicalPath
        return targetPath == folderCanonicalPath ||
                targetPath.startsWith(folderCanonicalPath + File.separator)
    }

    /**
     * Sorts the folder's files by absolute path and wraps each non-config file in PathData with 0
     * as the second argument. It returns null for a null path, a non-directory, or a listing that
     * cannot be read.
     */
    internal fun sortPath(imagePath: String?): List<FrameAnimation.PathData>?  {
        imagePath?.let {
            val file = File(imagePath)
            if (file.isDirectory) {
                val files = file.listFiles() ?: return null
                // Order is by string, not by number, so frame_10.png sorts before frame_2.png.
                files.sortWith(Comparator { lhs, rhs ->
                    lhs.absolutePath.compareTo(rhs.absolutePath)
                })
                val imageList: MutableList<FrameAnimation.PathData> = ArrayList()
                for (temp in files) {
                    // Any file whose full path contains json is left out, which drops config.json.
                    if (!temp.absolutePath.contains("json")) {
                        temp.absolutePath.let {
                            FrameAnimation.PathData(it, 0).apply {
                                imageList.add(this)
                            }
                        }
                    }
                }
                return imageList
            }
        }
        return null
    }
}
