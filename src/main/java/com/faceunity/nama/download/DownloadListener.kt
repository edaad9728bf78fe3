/*
 * Callbacks of StickerDownloader.start: begin first, then update after each written chunk, then
 * error or completed to end.
 */
package com.faceunity.nama.download

/**
 * Progress of one StickerDownloader download. begin, update and error may come on the download
 * thread; completed gets the path of the saved file.
 */
interface DownloadListener {
    fun begin()

    /** percent runs from 0 to 100; it stays 0 when the server sends no length. */
    fun update(percent: Long)

    fun error(e: String?)

    fun completed(filePath: String?)
}
