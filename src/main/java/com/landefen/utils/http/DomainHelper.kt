/*
 * Chooses the base URLs for API and asset requests and builds the common query string sent before
 * login. getHost returns a fixed development address unless MMKVUtils reports online mode; then
 * getOnlineHost starts from the stored domain and, when HttpDns is not in system-DNS mode, may
 * replace it with one of the HttpDns replacement domains. assetHost takes the same steps for the
 * stored file domain. Both read shared HttpDns state, the address maps and apiTime, and may call
 * HttpDns.getApiIp(0), so reading a host can also start a new lookup.
 */
package com.landefen.utils.http

import android.text.TextUtils
import com.landefen.utils.LanguageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.middleware.AppHelperFacade

object DomainHelper {

    fun getHost(): String = if (MMKVUtils.getOnline()) getOnlineHost()
    else "http://dev-api.example/"

    private fun getOnlineHost(): String {
        val host = MMKVUtils.getDomain() ?: ""
        var onlineHost: String = host

        if (HttpDns.isSystemDns) {
            if (TextUtils.isEmpty(host)) {
                HttpDns.getDefaultDomain()
            }
        } else {
            val nobleDomain = MMKVUtils.isNobleDomain()

            if (!nobleDomain) {
                // A resolved address for the first API domain picks its replacement host;
                // otherwise the second is tried, and if neither resolved, the stored domain is
                // returned.
                if (!TextUtils.isEmpty(HttpDns.mApiAddrMap[HttpDns.API_DOMAINS[0]])) {
                    onlineHost = "https://" + HttpDns.API_DOMAINS_CHANGE[0] + "/"
                } else {
                    if (!TextUtils.isEmpty(HttpDns.mApiAddrMap[HttpDns.API_DOMAINS[1]])) {
                        onlineHost = "https://" + HttpDns.API_DOMAINS_CHANGE[1] + "/"
                    }
                    // Looks up again once apiTime is at least 60,000 ms (one minute) old; this
                    // call still returns the host chosen above.
                    if (HttpDns.apiTime <= System.currentTimeMillis() - 1 * 60 * 1000) {
                        HttpDns.getApiIp(0)
                    }

                }


            }

        }

        return onlineHost
    }


    val assetHost: String get() {
        val fileDomain = MMKVUtils.getFileDomain() ?: ""
        var onlineHost: String = fileDomain

        if (HttpDns.isSystemDns) {
            if (TextUtils.isEmpty(fileDomain)) {
                HttpDns.getDefaultDomain()
            }
        } else {
            if (!TextUtils.isEmpty(HttpDns.mAssetAddrMap[HttpDns.ASSET_DOMAINS[0]])) {
                onlineHost = "https://" + HttpDns.ASSET_DOMAINS_CHANGE[0] + "/"
            } else {
                if (!TextUtils.isEmpty(HttpDns.mAssetAddrMap[HttpDns.ASSET_DOMAINS[1]])) {
                    onlineHost = "https://" + HttpDns.ASSET_DOMAINS_CHANGE[1] + "/"
                }

                if (HttpDns.apiTime <= System.currentTimeMillis() - 1 * 60 * 1000) {
                    HttpDns.getApiIp(0)
                }
            }

        }

        return onlineHost
    }


    // Callers use both the property and the getter form; the JVM names keep the two apart.
    @JvmName("assetHostOf")
    fun getAssetHost(): String = assetHost

    @JvmName("apiCommonBeforeLoginOf")
    fun getApiCommonBeforeLogin(): String = apiCommonBeforeLogin

    val apiCommonBeforeLogin:String get() = String.format(
        "?p=%s&v=%s&c=%s&vs=%s&lang=%s&user_lang=%s&smei_id=%s",
        "android",
        AppHelperFacade.getVersionCode(),
        AppHelperFacade.getChannel(),
        AppHelperFacade.getVersionName(),
        LanguageUtils.languageTag,
        LanguageUtils.userSettingLanguage,
        AppHelperFacade.getSmeiId())
}
