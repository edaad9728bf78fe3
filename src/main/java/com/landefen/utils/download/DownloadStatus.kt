/*
 * Models the result of a download as progress, a finished file or an error.
 */
package com.landefen.utils.download

import java.io.File

sealed class DownloadStatus {
    data class Progress(val value: Int) : DownloadStatus()
    data class Done(val file: File) : DownloadStatus()
    data class Error(val throwable: Throwable) : DownloadStatus()
}
