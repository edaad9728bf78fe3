package com.landefen.utils.ext

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.landefen.utils.GlobalContext
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.security.MessageDigest
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Converts a dp value to pixels using the system display metrics, so app-level density overrides
 * are not applied.
 */
val Float.dp: Float inline get() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
)

// getDp(x) and x.getDp() are the same conversion as Float.dp; the JVM names keep them apart from
// the getter of dp, which Java calls as ApiExtKt.getDp(x).
@JvmName("dpOf")
fun getDp(value: Float): Float = value.dp

@JvmName("floatToDp")
fun Float.getDp(): Float = dp

fun Context?.toast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
    if (this == null || message.isNullOrEmpty()) return
    // A toast shown from a finishing Activity can fail, so it is skipped; any exception from
    // showing is swallowed.
    if (this is Activity) {
        if (!isFinishing) {
            runCatching {
                Toast.makeText(this, message, duration).show()
            }
        }
        return
    }
    runCatching {
        Toast.makeText(this, message, duration).show()
    }
}

fun String?.toast() {
    if (this.isNullOrEmpty()) return
    runCatching {
        Toast.makeText(GlobalContext.mContext, this, Toast.LENGTH_SHORT).show()
    }
}

// Plain-call forms for callers that pass the context as an argument, or call from outside a
// Context (fragments, dialogs); the JVM names keep them apart from the extensions above.
@JvmName("toastWith")
fun toast(context: Context?, message: String?, duration: Int = Toast.LENGTH_SHORT) = context.toast(message, duration)

@JvmName("toastText")
fun toast(message: String?) = message.toast()

val InputStream.readLines: String
    get() {
        val text = StringBuilder()
        // lineSequence strips the line breaks and they are not added back, so "a\nb" becomes "ab".
        // The stream is closed afterwards.
        BufferedReader(InputStreamReader(this)).use { br -> br.lineSequence().forEach { text.append(it) } }
        return text.toString()
    }

fun InputStream.copyTo(out: OutputStream, bufferSize: Int = DEFAULT_BUFFER_SIZE, progress: (Long) -> Unit): Long {
    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    // Progress is reported after the next read has already run, so the final call comes after end
    // of stream and carries the full total.
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)

        progress(bytesCopied)
    }
    return bytesCopied
}

// 网络是否连接成功
fun Context.isConnectedNetwork(): Boolean {
    (getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.let { manager ->
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Any active network with capabilities counts as connected; validation of internet
            // access is not checked.
            manager.getNetworkCapabilities(manager.activeNetwork) != null
        } else (manager.activeNetworkInfo?.isConnectedOrConnecting == true)
    }
    return false
}

// The same as a plain call with the context, as Kotlin callers write it (Java sees the one above).
@JvmName("isConnectedNetworkOf")
fun isConnectedNetwork(context: Context): Boolean = context.isConnectedNetwork()

/**
 * 显示键盘，需要先调用 requestFocus 方法才会显示
 */
fun View.showSoftIInput() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.showSoftInput(this, 1)
}

/**
 * 关闭键盘
 */
fun View.hideSoftIInput() {
    clearFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.hideSoftInputFromWindow(
        windowToken, InputMethodManager.HIDE_NOT_ALWAYS
    )
}

// The same as plain calls with the view, as Kotlin callers write them.
@JvmName("showSoftIInputOf")
fun showSoftIInput(view: View) = view.showSoftIInput()

@JvmName("hideSoftIInputOf")
fun hideSoftIInput(view: View) = view.hideSoftIInput()

/**
 * Formats in the default time zone, so minutes can shift in zones with a non-whole-hour offset.
 */
fun formatTime(time: Long): String = SimpleDateFormat("mm:ss").format(Date(time))

/**
 * HH is the 24-hour clock, so 13:05 prints as 13:05.
 */
fun formatCompleteTime(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(time))

/**
 * Groups thousands and keeps at most two decimals, e.g. 1234567.891 gives "1,234,567.89".
 */
fun Double.format3number(): String = DecimalFormat("###,###.##").format(this)
/**
 * Throws NumberFormatException if the string is not a number.
 */
fun String.format3number(): String = toDouble().format3number()

fun Long.format3number(): String = toDouble().format3number()

/**
 * Takes a number or a numeric string, e.g. format3number("1234") gives "1,234".
 */
fun format3number(number: Any?): String = number.toString().toDouble().format3number()

fun String.md5(): String {
    val md5: MessageDigest = MessageDigest.getInstance("MD5")
    val digest: ByteArray = md5.digest(this.toByteArray())
    return digest.hex()
}

fun ByteArray.hex(): String {
    // Uppercase hex with two digits per byte, so an MD5 digest gives 32 characters.
    return this.joinToString("") { "%02X".format(it) }
}
