/*
 * Fetches url over HttpURLConnection into fileName inside the folder that
 * BeautyUtils.getStickerCacheDir returns, reporting to a DownloadListener. isDownLoaded and start
 * both go through target, so with no Context the first returns "" and the second fails at once.
 * start streams into a .part file and renames it only after the whole body has been read.
 */
package com.faceunity.nama.download

import android.content.Context
import com.faceunity.nama.utils.BeautyUtils
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads one sticker, filter or makeup file into the sticker cache folder, under fileName. A
 * file already there is not fetched again.
 */
class StickerDownloader(private val context: Context?, private val fileName: String, private val url: String) {

    /**
     * Recomputed on every read; null only when context is null.
     */
    private val target: File?
        get() = context?.let { File(BeautyUtils.getStickerCacheDir(it), fileName) }

    /** The path of the cached file, or "" when it has not been downloaded yet. */
    val isDownLoaded: String
        get() {
            val file = target ?: return ""
            // A zero-length file counts as not downloaded.
            return if (file.isFile && file.length() > 0) file.absolutePath else ""
        }

    /** Fetches the file on a background thread and reports to listener. */
    fun start(listener: DownloadListener) {
        val file = target
        if (file == null) {
            listener.error("no context")
            return
        }
        // Every listener call from here on, completed included, runs on this new thread.
        Thread {
            listener.begin()
            // The file is written under a temporary name first, so a broken download never
            // counts as cached.
            val part = File(file.path + ".part")
            var connection: HttpURLConnection? = null
            try {
                connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 15000
                connection.readTimeout = 15000
                // Any status other than 200 ends the download before a .part file is opened.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    listener.error("HTTP " + connection.responseCode)
                    return@Thread
                }
                val total = connection.contentLengthLong
                connection.inputStream.use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        var read = input.read(buffer)
                        while (read >= 0) {
                            output.write(buffer, 0, read)
                            done += read
                            // With an unknown length (-1), update is never called. With a total of
                            // 8192, it reports 50 after 4096 bytes; multiplying before dividing
                            // keeps integer division from turning each step into 0.
                            if (total > 0) listener.update(done * 100 / total)
                            read = input.read(buffer)
                        }
                    }
                }
                // Only after this rename does the file satisfy isDownLoaded.
                if (!part.renameTo(file)) {
                    listener.error("cannot save $fileName")
                    return@Thread
                }
                listener.completed(file.absolutePath)
            } catch (e: Exception) {
                // Drops any partly written .part file; the HTTP-status path returns before one
                // exists.
                part.delete()
                listener.error(e.message ?: e.toString())
            } finally {
                connection?.disconnect()
            }
        }.start()
    }
}
