package com.landefen.utils

import com.landefen.utils.http.DomainHelper

/**
 * Turns a relative asset path into a full URL; both functions behave the same.
 */
object UrlHelper {
    /**
     * 给路径添加域名
     */
    fun getFileDomainUrl(url: String?): String {
        url?.let {
            return when {
                // Any string that contains an http or https scheme anywhere in it is returned
                // unchanged.
                it.contains("http://") || it.contains("https://") -> {
                    it
                }
                else -> {
                    DomainHelper.assetHost + it

                }
            }
        }
        // Null input gives an empty string, never null.
        return ""
    }

    fun getAssetUrl(url: String?): String {
        url?.let {
            return when {
                it.contains("http://") || it.contains("https://") -> {
                    it
                }
                else -> {
                    DomainHelper.assetHost + it

                }
            }
        }
        return ""
    }
}
