/*
 * Holds static helpers for a beauty feature: reading a JSON config from assets into a BeautyInfo
 * via Gson, converting dp to pixels, setting text, colour and images by resource name, extracting
 * zip archives, checking connectivity and choosing a sticker cache folder. Asset reading goes
 * through getApplication, which returns a cached Application or fetches one through ActivityThread
 * by reflection and caches it on first use. Because of that lazy lookup, no setup call is needed
 * before reading assets.
 */
package com.faceunity.nama.utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Build
import android.os.Environment
import android.util.TypedValue
import android.widget.ImageView
import android.widget.TextView

import com.faceunity.nama.model.BeautyInfo
import com.google.gson.Gson

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.InvocationTargetException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

/**
 * DESC：Beauty美颜操作类
 */
object BeautyUtils {

    private const val TAG = "BeautyUtils"
    private const val DEFAULT_BEAUTY_DATA = "xx_beauty_config.json"
    private var sApplication: Application? = null


    /**
     * 获取默认的美颜信息配置类
     */
    @JvmStatic
    fun getDefaultBeautyInfo(): BeautyInfo {
        val json = readAssetsFile(DEFAULT_BEAUTY_DATA)
        return createBeautyInfo(json)
    }

    /**
     * 获取Json配置文件对应的Java对象
     */
    private fun createBeautyInfo(json: String): BeautyInfo {
        val gson = Gson()
        return gson.fromJson(json, BeautyInfo::class.java)
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    @JvmStatic
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale: Float = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel for positive values: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    fun setTextViewText(textView: TextView, resName: String?) {
        textView.text = ResourceUtils.getString(resName)
    }

    fun setTextViewColor(textView: TextView, resName: String?) {
        textView.setTextColor(ResourceUtils.getColor(resName))
    }

    fun setTextViewSize(textView: TextView, size: Int) {
        // The number is taken as dp, so the same size renders larger in pixels on denser screens.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
    }

    fun setImageResource(imageView: ImageView, res: String?) {
        imageView.setImageResource(ResourceUtils.getDrawableId(res))
    }


    /**
     * 根据路径获取Json
     */

    fun readAssetsFile(fileName: String?): String {
        // Lines are appended without separators, so the result is the file's text with its line
        // breaks removed; on an IOException the text read so far, possibly empty, is returned.
        val result = StringBuilder()
        var inputStream: InputStream? = null
        var br: BufferedReader? = null
        try {
            // A null fileName fails here with a NullPointerException from the non-null assertion,
            // which the IOException handler does not catch.
            inputStream = getApplication().assets.open(fileName!!)
            br = BufferedReader(InputStreamReader(inputStream, "utf-8"))
            var line: String?
            while (br.readLine().also { line = it } != null) {
                result.append(line)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                inputStream?.close()
                br?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result.toString()
    }

    @JvmStatic
    fun getApplication(): Application {
        // On first use the reflected Application is handed to init, so later calls return the
        // cached instance without reflection.
        return sApplication ?: getApplicationByReflect().also {
            init(it)
        }
    }

    @JvmStatic
    fun getPackageName(): String {
        return getApplication().packageName
    }

    private fun init(app: Application?) {
        // Prefers an already cached instance, then the given app, then a reflected one.
        sApplication = sApplication ?: app ?: getApplicationByReflect()
        sApplication?.let {
            // A non-null app whose class differs from the cached one replaces it; one of the same
            // class leaves the cache unchanged.
            if (app != null) {
                if (app.javaClass != it.javaClass) {
                    sApplication = app
                }
            }
        }
    }

    private fun getApplicationByReflect(): Application {
        try {
            // Calls ActivityThread.currentActivityThread().getApplication() by reflection to get
            // the running process's Application without needing a Context.
            val activityThread = Class.forName("android.app.ActivityThread")
            val thread = activityThread.getMethod("currentActivityThread").invoke(null)
            val app = activityThread.getMethod("getApplication").invoke(thread)
                ?: throw NullPointerException("You should init first.")
            return app as Application
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        // Reached when any reflection step fails, so every failure path ends in the same
        // NullPointerException.
        throw NullPointerException("You should init first.")
    }

    /**
     * 将指定zip文件解压到目标文件目录
     *
     * @param zipFile   zip文件路径
     * @param targetDir 目标路径
     * @return 解压后的第一个文件夹路径，没有文件夹或解压失败时返回null
     */
    @JvmStatic
    @Synchronized
    fun unZip(zipFile: String, targetDir: String): String? {
        // Only directory entries set the result, so an archive that lists a/b.png without a
        // separate a/ entry is still extracted but returns null.
        var dirPath: String? = null
        // An empty path or a missing file skips all work and returns null.
        if (zipFile.isNotEmpty()) {
            val file = File(zipFile)
            if (file.exists()) {
                val targetFolder = File(targetDir)
                if (!targetFolder.exists()) {
                    targetFolder.mkdirs()
                }

                try {
                    // use closes the zip stream, and the file stream beneath it, even when reading
                    // an entry throws.
                    ZipInputStream(BufferedInputStream(FileInputStream(file))).use { zipIn ->
                        var entry: ZipEntry?
                        while (zipIn.nextEntry.also { entry = it } != null) {
                            entry?.apply {
                                val name = this.name
                                // Entries whose names contain ../ are skipped entirely;
                                // return@apply only leaves this block, so the loop moves on to the
                                // next entry.
                                if (name.contains("../")) {
                                    return@apply
                                }
                                if (!this.isDirectory) {
                                    // Parent folders are created for file entries, so a file
                                    // listed before its directory entry still opens.
                                    val target = File(targetDir + File.separator + name)
                                    target.parentFile?.mkdirs()
                                    // a failed entry is skipped, the rest is still extracted
                                    try {
                                        FileOutputStream(target).use { fos ->
                                            BufferedOutputStream(fos, 4096).use { bos ->
                                                zipIn.copyTo(bos, 4096)
                                            }
                                        }
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    val subDir = File(targetDir + File.separator + name)
                                    if (!subDir.exists()) {
                                        subDir.mkdirs()
                                    }

                                    // The first directory entry wins: entries a/, a/b/ and a/c.png
                                    // in that order return targetDir/a, since File drops the
                                    // trailing slash.
                                    if (dirPath.isNullOrEmpty()) {
                                        dirPath = subDir.path
                                    }
                                }
                            }
                        }
                    }
                } catch (e: IOException) {
                    // An error opening the archive or reading an entry header stops extraction;
                    // files already written stay, and any directory path found so far is still
                    // returned.
                    e.printStackTrace()
                }
            }
        }
        return dirPath
    }

    fun isEmpty(collection: Collection<*>?): Boolean {
        // True for null as well as for an empty collection.
        return null == collection || collection.isEmpty()
    }

    /**
     * 判断当前是否有网络连接
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        var result: Boolean
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        if (cm == null) {
            result = false
        } else if (Build.VERSION.SDK_INT >= 28) {
            val network = cm.activeNetwork
            val nc: NetworkCapabilities? = cm.getNetworkCapabilities(network)
            result = (nc != null)
        } else {
            val netInfo: NetworkInfo? = cm.activeNetworkInfo
            // Older releases count a network that is still connecting as available.
            result = (netInfo != null) && netInfo.isConnectedOrConnecting
        }
        return result
    }

    /**
    * 获取主题装饰贴纸本地dir
     * Application.getCacheDir()--->/data/data/package name/cache
    * @return 文件缓存目录
     *
     * sdcard/Android/data/你的应用的包名/cache/目录
     */
    fun getStickerCacheDir(context: Context): String {
        val cachePath = getCacheDir(context)
        // Created on first call under the chosen cache root, giving a path such as the app cache
        // folder followed by /sticker.
        val file = File(cachePath + File.separator + "sticker")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }

    private fun getCacheDir(context: Context): String {
        val cachePath =
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
                val externalCacheDir = context.externalCacheDir
                if (externalCacheDir == null) context.cacheDir.absolutePath else externalCacheDir.absolutePath
            } else {
                context.cacheDir.absolutePath
            }
        return cachePath
    }

}
