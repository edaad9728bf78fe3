/*
 * Helpers exposed as Java statics. Size and screen queries read the given context's resources, or
 * the system ones for a null context. Keyboard helpers go through InputMethodManager, image
 * helpers build Fresco requests, and file helpers turn null or nonexistent paths into false, an
 * empty string or a fallback type. The only state is lastClickTime, shared by every caller of the
 * double click check.
 */
package com.landefen.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.landefen.utils.encryption.EncryptionHelper
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.io.File
import java.security.MessageDigest
import java.util.Locale

/**
 * 常用工具：尺寸换算、屏幕信息、键盘、动画、资源地址、文件
 */
object OtherUtils {

    private var lastClickTime = 0L

    /** dp 转 px，按系统屏幕密度四舍五入 */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** sp 转 px */
    @JvmStatic
    fun sp2px(sp: Int): Int = (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val resources = context?.resources ?: Resources.getSystem()
        // An unknown dimen name gives id 0, and the height is then reported as 0.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun getScreenWidth(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context?): Int =
        (context?.resources ?: Resources.getSystem()).displayMetrics.heightPixels

    /** 屏幕高宽比超过 16:9 较多（全面屏）时，视频下方需要留黑色区域 */
    @JvmStatic
    fun needBlackLayout(context: Context?): Boolean {
        val width = getScreenWidth(context)
        // A 1080 by 2340 screen gives about 2.17 and returns true, while 1080 by 1920 gives about
        // 1.78. A width of 0 returns false before dividing.
        return width > 0 && getScreenHeight(context).toFloat() / width > 1.9f
    }

    /** 是否刘海屏 */
    @JvmStatic
    fun hasNotchScreen(context: Context?): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
        val activity = scanForActivity<Activity>(context) ?: return false
        // rootWindowInsets is null until the decor view is attached, so an early call also returns
        // false.
        return activity.window?.decorView?.rootWindowInsets?.displayCutout != null
    }

    @JvmStatic
    fun isSamsung(): Boolean = "samsung".equals(Build.MANUFACTURER, ignoreCase = true)

    /** 华为平行视界 */
    @JvmStatic
    fun isInMagicWindow(context: Context?): Boolean =
        context?.resources?.configuration?.toString()?.contains("hwMultiwindow-magic") == true

    @JvmStatic
    fun isAppOnForeground(): Boolean {
        val context = GlobalContext.mContext ?: return false
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        // Only a process whose name equals the package name counts, so the app's other processes
        // are ignored; a null process list gives false.
        return manager.runningAppProcesses?.any {
            it.processName == context.packageName
                    && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } == true
    }

    /** 两次点击间隔小于 500ms 视为重复点击 */
    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        val time = SystemClock.elapsedRealtime()
        // The gap is measured from the last accepted click only, so taps at 0, 300 and 600 ms give
        // false, true, false. A negative gap falls outside 0 until 500 and counts as a new click.
        if (time - lastClickTime in 0 until 500) return true
        lastClickTime = time
        return false
    }

    // Property form of the check above, for callers that read it without parentheses.
    val isFastDoubleClick: Boolean @JvmName("isFastDoubleClickValue") get() = isFastDoubleClick()

    @JvmStatic
    fun stopViewAnimation(view: View?) {
        view ?: return
        view.animate().cancel()
        view.clearAnimation()
    }

    /** 点击缩放回弹 */
    @JvmStatic
    fun clickAnimation(view: View?) {
        view ?: return
        // Cancelling first means a second tap mid-shrink starts over from the current scale. The
        // cancelled run's end action does not fire, and the new one restores scale 1.
        view.animate().cancel()
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(100).start()
        }.start()
    }

    /** 播放 assets 里的 webp/gif 动图 */
    @JvmStatic
    fun setLoactionAssetWeb(view: SimpleDraweeView?, assetName: String?) {
        view ?: return
        if (assetName.isNullOrEmpty()) return
        val uri = Uri.Builder().scheme(UriUtil.LOCAL_ASSET_SCHEME).path(assetName).build()
        view.controller = Fresco.newDraweeControllerBuilder()
            .setAutoPlayAnimations(true)
            .setOldController(view.controller)
            .setImageRequest(getImageRequest(uri, view))
            .build()
    }

    /** 控件设置了最大宽高时按其缩放解码 */
    @JvmStatic
    fun getImageRequest(uri: Uri, view: SimpleDraweeView): ImageRequest? {
        val builder = ImageRequestBuilder.newBuilderWithSource(uri)
        // Both limits must be set; views without a max size decode at the image's own size.
        if (view.maxWidth > 0 && view.maxHeight > 0) {
            builder.resizeOptions = ResizeOptions(view.maxWidth, view.maxHeight)
        }
        return builder.build()
    }

    /**
     * getFileDomainUrl, getFileUrl, getFullImgFileNameUrl and getFullVideoUri all return the same
     * UrlHelper.getFileDomainUrl result.
     */
    @JvmStatic
    fun getFileDomainUrl(url: String?): String = UrlHelper.getFileDomainUrl(url)

    @JvmStatic
    fun getFileUrl(url: String?): String = UrlHelper.getFileDomainUrl(url)

    @JvmStatic
    fun getFullImgFileNameUrl(url: String?): String = UrlHelper.getFileDomainUrl(url)

    @JvmStatic
    fun getFullVideoUri(url: String?): String = UrlHelper.getFileDomainUrl(url)

    /** 去掉协议和域名，"https://a.com/b/c.mp3" 得到 "b/c.mp3" */
    @JvmStatic
    fun getUrlAfterHostName(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        val start = url.indexOf("://")
        if (start < 0) return url.removePrefix("/")
        val slash = url.indexOf('/', start + 3)
        return if (slash < 0) "" else url.substring(slash + 1)
    }

    /** 网页地址带上公共参数 */
    @JvmStatic
    fun replaceUrlStr(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        // Unlike AppUtils.encodeUrl, the link's own query is not passed, only whether it has a ?.
        return url + EncryptionHelper.getApiCommon(null, !url.contains("?"))
    }

    @JvmStatic
    fun md5_code(text: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray())
        // Formatting a byte with %02x gives two hex digits even when the byte is negative, for
        // example -1 gives ff, so 16 digest bytes become 32 characters. null is hashed like an
        // empty string.
        return digest.joinToString("") { "%02x".format(it) }
    }

    /** 秒数转 mm:ss */
    @JvmStatic
    fun getTimeStr2(seconds: Long): String = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)

    @JvmStatic
    fun format2Num(num: Int): String = String.format(Locale.US, "%02d", num)

    /**
     * Only ASCII 0 to 9 pass, so -1, 1.5 and full-width digits give false, as do null and empty.
     */
    @JvmStatic
    fun isDigital(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it in '0'..'9' }

    @JvmStatic
    fun <T : Activity> scanForActivity(context: Context?): T? {
        var ctx = context
        while (ctx != null) {
            if (ctx is Activity) {
                @Suppress("UNCHECKED_CAST")
                return ctx as T
            }
            // Walks the ContextWrapper chain inward; a context that is neither an Activity nor a
            // wrapper ends the walk with null.
            ctx = (ctx as? ContextWrapper)?.baseContext
        }
        return null
    }

    @JvmStatic
    fun hideSoftInputFromWindow(view: View?) {
        view ?: return
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showSoftInputFromWindow(view: View?) {
        view ?: return
        // The view is made focusable and focused first, since showSoftInput expects the view that
        // has focus.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.showSoftInput(view, 0)
    }

    @JvmStatic
    fun getBitmapSize(bitmap: Bitmap?): Int = bitmap?.allocationByteCount ?: 0

    @JvmStatic
    fun existSD(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /** 读出文本文件，文件不存在时返回空串 */
    @JvmStatic
    fun readFile(path: String?): String {
        if (path.isNullOrEmpty()) return ""
        val file = File(path)
        // isFile is false for a directory as well as for a path that does not exist; readText
        // decodes the whole file as UTF-8.
        return if (file.isFile) file.readText() else ""
    }

    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return file.isFile && file.delete()
    }

    @JvmStatic
    fun deleteDirectory(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val dir = File(path)
        return dir.isDirectory && dir.deleteRecursively()
    }

    /** 按扩展名取 MIME 类型，路径无扩展名时用 fileType */
    @JvmStatic
    fun getMimeType(path: String?, fileType: String?): String {
        // The fallback is used only when no extension is found, and the result is lowercased
        // before lookup, so report.PDF maps like report.pdf. An unknown extension gives
        // application/octet-stream.
        val extension = MimeTypeMap.getFileExtensionFromUrl(path ?: "").ifEmpty { fileType ?: "" }.lowercase(Locale.US)
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream"
    }

    /** 保存到系统相册 */
    @JvmStatic
    fun saveImageToGallery(context: Context?, bitmap: Bitmap?): Boolean {
        if (context == null || bitmap == null) return false
        // Any exception inside, such as a failed insert or write, becomes false.
        return runCatching {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }
            // A null insert result returns false from the whole function. A null stream gives
            // false; otherwise the result of compress is returned.
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return false
            context.contentResolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            } ?: false
        }.getOrDefault(false)
    }

    /** 打开（安装）下载好的文件 */
    @JvmStatic
    fun openFile(activity: Activity?, file: File?) {
        if (activity == null || file == null || !file.exists()) return
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N a content URI from FileProvider is used instead of a file URI, and
            // its authority has to be the one the app's FileProvider declares.
            FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        } else {
            Uri.fromFile(file)
        }
        val type = getMimeType(file.name, file.extension)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, type)
            // The read grant lets the receiving app open the content URI.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // If no app handles the type, the failure is swallowed and nothing opens.
        runCatching { activity.startActivity(intent) }
    }
}
