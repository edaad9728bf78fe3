/*
 * App-wide helpers: copying to the clipboard, adding EncryptionHelper's common parameters to web
 * links, opening a page through WebViewFacade, and producing random local ids.
 */
package com.landefen.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.landefen.utils.encryption.EncryptionHelper
import com.landefen.utils.ext.md5
import com.landefen.utils.ext.toast
import com.landefen.utils.middleware.WebViewFacade
import java.util.Locale
import java.util.UUID

object AppUtils {

    /** 复制到剪贴板并提示 */
    fun copyTextToClipboard(context: Context?, text: String?) {
        if (context == null || text == null) return
        // A context whose clipboard service is not a ClipboardManager returns without a toast.
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText("text", text))
        context.toast(context.getString(R.string.copy_success))
    }

    /**
     * 网页链接加上签名的公共参数，签名覆盖链接自带的参数，如 "a.com/x?id=1" 得到 "a.com/x?id=1&p=android..."
     */
    fun encodeUrl(link: String?): String? {
        if (link == null) return null
        val query = link.substringAfter('?', "")
        // Each non-empty query part is re-prefixed with &, so a.com/x?id=1&&t=2 passes &id=1&t=2.
        // A link with no ? passes an empty string, and the second argument is true only in that
        // case.
        val params = query.split("&").filter { it.isNotEmpty() }.joinToString("") { "&$it" }
        return link + EncryptionHelper.getApiCommon(params, !link.contains("?"))
    }

    /** 打开网页 */
    fun openWeb(context: Context?, url: String?, title: String?) {
        if (context == null || url.isNullOrEmpty()) return
        WebViewFacade.setTitle(title ?: "").setUrl(url).show(context)
    }

    /** 32 位随机 md5 串，用作本地消息 id */
    fun getRandomMd5String(): String =
        "${UUID.randomUUID()}${System.nanoTime()}".md5().lowercase(Locale.US)
}
