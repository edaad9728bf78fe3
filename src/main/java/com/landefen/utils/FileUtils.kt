/*
 * Creates and returns named subdirectories under the app's cache directory. It also provides file
 * helpers for copying, deleting, sizing and saving bitmaps, and keeps a daily text log. Every
 * cache getter goes through getCacheDir, which prefers the external cache when external storage is
 * mounted or not removable, and otherwise uses the internal cache. writeLog appends timestamped
 * lines to log.txt in the log directory and starts a fresh file when the existing one was last
 * modified on another calendar day. zipLog packs that same file into log.zip in the zip directory,
 * deleteLogZip removes it, and the clear and delete helpers all remove files through the recursive
 * deleteFile.
 */
package com.landefen.utils

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import com.landefen.utils.ext.formatCompleteTime
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FileUtils {
    /**
     * ZIP_LOG and TEXT_LOG are file names inside the zip and log directories, the CACHE_ constants
     * are subdirectory names appended to getCacheDir, and the LANGUAGE_ names are files inside the
     * json directory.
     */
    private const val ZIP_LOG = "log.zip"
    private const val TEXT_LOG = "log.txt"
    private const val CACHE_IMAGE = "image"
    private const val CACHE_STICKER = "sticker"
    private const val CACHE_APK = "apk"
    private const val CACHE_JPG = "jpg"
    private const val CACHE_VIDEO = "video"
    private const val CACHE_AUDIO = "audio"
    private const val CACHE_DB = "db"
    private const val CACHE_DOWNLOAD = "download" // 应用下载
    private const val CACHE_WEB = "web"
    private const val CACHE_WEBP = "webp"
    private const val CACHE_PAG = "pag"
    private const val CACHE_GAME = "game"
    private const val CACHE_ZIP = "zip"
    private const val CACHE_LOG = "log"
    private const val CACHE_MUSIC = "music"
    private const val CACHE_CROP = "crop" //截图后的缓存
    private const val CACHE_JSON = "json"
    private const val LANGUAGE_CN_JSON = "cnJson.txt"//中文json文件
    private const val LANGUAGE_TW_JSON = "twJson.txt"//繁体json文件
    private const val LANGUAGE_EN_JSON = "enJson.txt"//英文json文件
    private const val LANGUAGE_VI_JSON = "viJson.txt"//越南文json文件
    /**
     * Builds <cache>/apk and, on first use, creates it together with any missing parents; the
     * result of mkdirs is not checked, and the other directory getters below follow the same
     * pattern with their own names.
     */
    fun getApkCacheDir(): String {
        val file = File(getCacheDir() + File.separator + CACHE_APK)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    /**
     * 获取根目录下的jpg缓存目录
     */
    fun getJpgCacheDir(): String {
        val file = File(getCacheDir() + File.separator + CACHE_JPG)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    /**
     * 清除根目录下的jpg缓存目录
     */
    fun clearJpgCacheDir() {
        // deleteFile removes the contents of the jpg directory before the directory itself.
        val file = File(getCacheDir() + File.separator + CACHE_JPG)
        if (file.exists()) {
            deleteFile(file)
        }
    }

    fun getZipCacheDir(): String {
        val file = File(getCacheDir() + File.separator + CACHE_ZIP)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    fun getVideoCacheDir(): String {
        val file = File(getCacheDir() + File.separator + CACHE_VIDEO)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    fun getImageCacheDir(): String {
        val file = File(getCacheDir() + File.separator + CACHE_IMAGE)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    fun getDbCacheDir(): String {
        val file = File(getCacheDir() + File.separator + CACHE_DB)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    fun getDownloadFileCacheDir(): String {
        val file = File(getCacheDir() + File.separator + CACHE_DOWNLOAD)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    fun getWebCacheDir(): String {
        val file = File(getCacheDir() + File.separator + CACHE_WEB)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    fun getWebpCacheDir(): String {
        val file = File(getCacheDir() + File.separator + CACHE_WEBP)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    fun getGameCacheDir(): String {
        val file = File(getCacheDir() + File.separator + CACHE_GAME)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    fun getStickerCacheDir(): String {
        val file = File(getCacheDir() + File.separator + CACHE_STICKER)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    fun getPagCacheDir(): String {
        val file = File(getCacheDir() + File.separator + CACHE_PAG)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    fun getAudioCacheDir(): String {
        val file = File(getCacheDir() + File.separator + CACHE_AUDIO)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    fun getMusicCacheDir(): String {
        val file = File(getCacheDir() + File.separator + CACHE_MUSIC)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    /**
     * 获取日志目录
     */
    fun getLogCacheDir(): String {
        val file = File(getCacheDir() + File.separator + CACHE_LOG)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    /**
     * 配置文件(json text等)
     */
    fun getJsonCacheDir(): String {
        // mkdir creates only the json level, so this relies on the cache root returned by
        // getCacheDir already existing.
        val file = File(getCacheDir() + File.separator + CACHE_JSON)
        if (!file.exists()) {
            file.mkdir()
        }
        return file.absolutePath
    }

    /**
     * 获取截图后的缓存目录
     */
    fun getImageCropCacheDir(context: Context = GlobalContext.mContext): String {
        // Unlike the other getters, this one accepts a context; the default is
        // GlobalContext.mContext, the same one getCacheDir uses.
        val file = File(getCacheDir(context) + File.separator + CACHE_CROP)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    fun clearImageCropCacheDir(context: Context = GlobalContext.mContext) {
        // Like clearJpgCacheDir, deleteFile removes the contents of the crop directory before the
        // directory itself.
        val file = File(getCacheDir(context) + File.separator + CACHE_CROP)
        if (file.exists()) {
            deleteFile(file)
        }
    }

    /**
     * 获取对应语言的语言配置Json文件
     */
    fun getLanguageJsonCacheFile(): File? {
        // Maps the language value from LanguageUtils to one of four file names; any value other
        // than the three listed falls through to cnJson.txt.
        val fileName = when(LanguageUtils.getLanguage()){
            "_vi-VN"-> LANGUAGE_VI_JSON
            "_en-US"->LANGUAGE_EN_JSON
            "_zh-TW"->LANGUAGE_TW_JSON
            else-> LANGUAGE_CN_JSON
        }
        val file = File(getJsonCacheDir() + File.separator + fileName)
        // Returns null instead of creating the file, so callers can tell that no cached language
        // file exists yet.
        if (!file.exists()) {
            return null
        }
        return file
    }

    /**
     * 获取对应语言的语言配置Json文件
     */
    @Throws(IOException::class)
    fun getLanguageJsonCacheDir(): String {
        // Uses the same language-to-file mapping as getLanguageJsonCacheFile; the two when blocks
        // must stay in step, or one method would read a different file than the other returns.
        val fileName = when(LanguageUtils.getLanguage()){
            "_vi-VN"-> LANGUAGE_VI_JSON
            "_en-US"->LANGUAGE_EN_JSON
            "_zh-TW"->LANGUAGE_TW_JSON
            else-> LANGUAGE_CN_JSON
        }
        val file = File(getJsonCacheDir() + File.separator + fileName)
        if (!file.exists()) {
            // Unlike getLanguageJsonCacheFile, this creates an empty file when none exists, and
            // createNewFile is the source of the declared IOException.
            file.createNewFile()
        }
        return file.absolutePath
    }

    /**
     * 获取缓存目录
     */
    private fun getCacheDir(context: Context = GlobalContext.mContext): String {
        // External cache is chosen when the storage state is MEDIA_MOUNTED or the primary external
        // storage is not removable; context.externalCacheDir can still be null, in which case the
        // internal cacheDir is returned.
        val cacheDir =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) context.externalCacheDir else null
        return cacheDir?.absolutePath ?: context.cacheDir.absolutePath
    }

    /**
     * Applies the same storage rule as getCacheDir to the files directory, with
     * getExternalFilesDir(null) falling back to filesDir when it returns null.
     */
    private fun getFilesDir(context: Context): String {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            context.getExternalFilesDir(null)?.path ?: context.filesDir.path
        } else {
            context.filesDir.path
        }
    }

    /**
     * 复制单个文件
     * @param oldPath String 原文件路径 如：c:/fqf.txt
     * @param newPath String 复制后路径 如：f:/fqf.txt
     */
    fun copyFile(oldPath: String?, newPath: String?) {
        // A missing source file makes this a silent no-op, and any exception during opening or
        // copying is caught and only printed, so the caller gets no result either way.
        try {
            val oldfile = File(oldPath)
            if (oldfile.exists()) { //文件存在时
                val inStream =
                    FileInputStream(oldPath) //读入原文件
                val fs = FileOutputStream(newPath)
                // Copies in 1444-byte chunks; the last read can be shorter, which is why each pass
                // writes only byteread bytes.
                val buffer = ByteArray(1444)
                var byteread: Int
                while (inStream.read(buffer).also { byteread = it } != -1) {
                    fs.write(buffer, 0, byteread)
                }
                inStream.close()
                fs.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 从文件全路径中得到文件名
     *
     * @param filepath 文件全路径
     * @return 文件名
     */
    fun getFileNameFromPath(filepath: String?): String? {
        // A null path returns null, and only '/' counts as a separator: "a/b.txt" gives pos 1 and
        // returns "b.txt", while "a/b/" gives pos 3, which is not below length 4 minus 1, so it is
        // returned unchanged.
        var fileName: String = filepath ?: return null
        if (fileName.isNotEmpty()) {
            val pos = fileName.lastIndexOf('/')
            if (pos > -1 && pos < fileName.length - 1) {
                fileName = fileName.substring(pos + 1)
            }
        }
        return fileName
    }

    /**
     * 从文件全路径中得到扩展名
     *
     * @param fileName 文件全路径
     * @return 文件扩展名
     */
    fun getExtension(fileName: String): String? {
        // Takes everything after the last dot and trims it: "photo.tar.gz" gives "gz", "name."
        // gives an empty string, a name with no dot gives null, and "dir.v2/file" gives "v2/file"
        // because the dot may lie in a directory part.
        return if (fileName.lastIndexOf('.') == -1) {
            null
        } else {
            fileName.substring(fileName.lastIndexOf('.') + 1).trim()
        }
    }

    /**
     * 将图片保存到本地
     * @param bm Bitmap
     * @param path String
     */
    fun saveBitToLocal(bm: Bitmap, path: String?) {
        try {
            // Any existing file at path is deleted first and the bitmap is then written as PNG,
            // which is lossless, so the quality value 90 does not change the output; exceptions
            // are only printed.
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
            val out = FileOutputStream(file)
            bm.compress(Bitmap.CompressFormat.PNG, 90, out)
            out.flush()
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 文件大小
     */
    fun getFileSize(filePath: String?): Long {
        // A null path gives 0, and File.length also returns 0 for a missing file, so a result of 0
        // does not tell the two cases apart.
        var size = 0L
        if (filePath != null) {
            size = File(filePath).length()
        }
        return size
    }

    /**
     * 清空版本文件夹，不删除文件夹
     * @param filePath String
     */
    fun deleteFileNoDirectory(filePath: String) {
        deleteFileNoDirectory(File(filePath))
    }

    /**
     * 清空版本文件夹，不删除文件夹
     * @param file File
     */
    fun deleteFileNoDirectory(file: File) {
        // A plain file is deleted outright; for a directory each child is removed recursively
        // through deleteFile while the directory itself is kept. A null listFiles result, as for
        // an unreadable directory, ends the call with nothing deleted.
        if (!file.exists()) return
        if (file.isFile) {
            file.delete()
        } else if (file.isDirectory) {
            val files = file.listFiles() ?: return
            for (f in files) {
                deleteFile(f)
            }
        }
    }
    /**
     * Deletes depth-first, removing children before their parent, because File.delete fails on a
     * non-empty directory. The return inside runCatching leaves deleteFile itself since the lambda
     * is inline, and any exception is swallowed, which can leave a partly deleted tree.
     */
    @Suppress("SuspiciousIndentation")
    fun deleteFile(file: File){
        runCatching {
            if (!file.exists()) return
            when{
                file.isFile->{
                    file.delete()
                }
                file.isDirectory->{
                    val files = file.listFiles()
                    files?.forEach {
                        deleteFile(it)
                    }
                    file.delete()
                }
                else->{
                    // Reached for paths that exist but are neither a regular file nor a directory.
                    file.delete()
                }
            }
        }
    }

    /**
     * 写入日志文件，接收者为日志内容
     * @param openCauseBy 是否同时写入调用堆栈
     */
    fun String.writeLog(openCauseBy:Boolean = false,) {
        // The receiver string is the message, and each call appends one line of the form
        // <formatted time><message>.
        val logFileDir = getLogCacheDir()
        val file = File(logFileDir, TEXT_LOG)
        if (file.exists()) {
            val lastModifyTime = file.lastModified()
            val lastDate = Date(lastModifyTime)
            val nowDate = Date()
            // Compares calendar days in the device's default time zone: a file last written at
            // 23:59 yesterday is deleted on the first write after midnight, and the append-mode
            // FileWriter below then creates a new file.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            //不是当天记录的日志，就删除原来的日志，新建文件
            if (sdf.format(nowDate) != sdf.format(lastDate)) {
                runCatching {
                    deleteFile(file)
                }
            }
        }
        // The empty handler swallows any exception from the background write, so a failed log
        // write is silent.
        val handler = CoroutineExceptionHandler { _, _ -> }
        // The stack trace is captured here on the caller's thread before launching, so it records
        // the calling path rather than the coroutine's.
        val log = if(openCauseBy)addLogCauseby() else null
        // The write runs on the IO dispatcher and the caller returns at once; the day check above
        // runs synchronously, and writes from separate calls are not ordered with respect to each
        // other.
        GlobalScope.launch(Dispatchers.IO + handler) {
            withContext(Dispatchers.IO){
                FileWriter( file, true).use { writer ->
                    val useMessage = "${formatCompleteTime(System.currentTimeMillis())}${this@writeLog}\n"
                    writer.append(useMessage)
                }
                // The stack trace is appended as a second timestamped entry after the message,
                // opening the file again in append mode.
                if(openCauseBy){
                    FileWriter( file, true).use { writer ->
                        val useMessage = "${formatCompleteTime(System.currentTimeMillis())}${log}\n"
                        writer.append(useMessage)
                    }
                }
            }
        }
    }

    /**
     * Dumps the current logcat buffer into the same log.txt; the -d option makes logcat print and
     * exit, so the read loop ends once the buffer has been copied.
     */
    fun testLog() {
        try {
            val logFileDir = getLogCacheDir()
            val file = File(logFileDir, TEXT_LOG)
            // The writer is opened synchronously here and closed inside the coroutine after the
            // process output ends.
            val fw = FileWriter(file, true)
            // 执行shell命令，并获取该命令的标准输出流
            val process = Runtime.getRuntime().exec("logcat -d") // Linux
            //在协程中读取输出，不阻塞ui线程
            val handler = CoroutineExceptionHandler { _, _ -> }
            GlobalScope.launch(Dispatchers.IO + handler) {
                withContext(Dispatchers.IO){
                    // 通过管道读取logcat的输出
                    val bufferReader = BufferedReader(InputStreamReader(process.inputStream))
                    // Each logcat line is written followed by the newline that the raw string
                    // literal contains.
                    var line: String?
                    while (bufferReader.readLine().also { line = it } != null) {
                        fw.write("""$line
""")
                    }
                    //调用关闭文件输出流的方法
                    fw.close()
                }
            }

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Turns the current call stack into text by printing a never-thrown Exception with the message
     * "cause by:" into a StringWriter; the first line is that message, and the frames after it
     * include this method and writeLog.
     */
    private fun addLogCauseby(): String {
        // ②将异常信息转为字符串
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        Exception("cause by:").printStackTrace(pw)
        val log = sw.toString()

        // ③关闭流
        pw.close()
        sw.close()
        return log
    }

    /**
     * 压缩日志
     * @return String
     */
    fun zipLog(): String? {
        // Returns null when the log directory or log.txt is missing or when copying fails;
        // otherwise it replaces any previous log.zip with a one-entry archive named log.txt and
        // returns the archive's path.
        val logDir = File(getCacheDir() + File.separator + CACHE_LOG)
        if (!logDir.exists()) return null
        val localFile = logDir.absolutePath + File.separator + TEXT_LOG
        val zipFile = getZipCacheDir() + File.separator + ZIP_LOG
        try {
            val inputFile = File(localFile)
            if (inputFile.exists()) {
                val zipF = File(zipFile)
                if (zipF.exists()) zipF.delete()
                val fos = FileOutputStream(zipF)
                val zos = ZipOutputStream(fos)
                //创建写出流操作
                var len: Int
                // Copies through a 1024-byte buffer, and the loop stops on any count that is not
                // positive, which for FileInputStream means end of stream.
                val buffer = ByteArray(1024)
                val fis = FileInputStream(inputFile)
                //写入的文件名
                zos.putNextEntry(ZipEntry(inputFile.name))
                //写入压缩文件
                while (fis.read(buffer).also { len = it } > 0) {
                    zos.write(buffer, 0, len)
                }
                // The entry is closed before the zip stream, and closing zos finishes the archive
                // and also closes fos beneath it.
                zos.closeEntry()
                fis.close()
                zos.close()
                fos.close()
                return zipFile
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 删除日志的压缩文件
     */
    fun deleteLogZip() {
        // getZipCacheDir may create the zip directory just to build this path, and a missing
        // log.zip is a no-op through deleteFile's existence check.
        val zipFile = File(getZipCacheDir() + File.separator + ZIP_LOG)
        deleteFile(zipFile)
    }

    // Property forms of the cache-dir getters, and writeLog as a plain call, for callers that use them so.
    val audioCacheDir: String @JvmName("audioCacheDirValue") get() = getAudioCacheDir()
    val webCacheDir: String @JvmName("webCacheDirValue") get() = getWebCacheDir()
    val pagCacheDir: String @JvmName("pagCacheDirValue") get() = getPagCacheDir()
    val zipCacheDir: String @JvmName("zipCacheDirValue") get() = getZipCacheDir()
    val musicCacheDir: String @JvmName("musicCacheDirValue") get() = getMusicCacheDir()

    /**
     * Delegates to the String extension with openCauseBy left false, so no stack trace is written.
     */
    fun writeLog(message: String) = message.writeLog()
}
