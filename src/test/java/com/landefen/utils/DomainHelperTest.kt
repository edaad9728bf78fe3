/*
 * Checks how DomainHelper picks the API and asset hosts from the online flag, HttpDns.isSystemDns
 * and the saved domains, and how relative and full asset paths become URLs.
 */
package com.landefen.utils

import android.app.Application
import com.landefen.utils.http.DomainHelper
import com.landefen.utils.http.HttpDns
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class DomainHelperTest {

    @After
    fun tearDown() {
        // isSystemDns is global, so it is put back to false after each test.
        HttpDns.isSystemDns = false
    }

    @Test
    fun offlineUsesTheDevHostAndOnlineWithSystemDnsTheSavedDomain() {
        MMKVUtils.saveOnline(false)
        assertEquals("http://dev-api.example/", DomainHelper.getHost())

        MMKVUtils.saveOnline(true)
        // Online with system DNS, the saved domains are returned exactly as they were saved.
        HttpDns.isSystemDns = true
        MMKVUtils.saveDomain("https://api.test/", "https://file.test/")
        assertEquals("https://api.test/", DomainHelper.getHost())
        assertEquals("https://file.test/", DomainHelper.getAssetHost())
    }

    @Test
    fun relativeAssetPathsGetTheFileDomainAndFullUrlsStayAsTheyAre() {
        HttpDns.isSystemDns = true
        MMKVUtils.saveDomain("https://api.test/", "https://file.test/")
        assertEquals("https://file.test/static/noble/1.zip", OtherUtils.getFileDomainUrl("static/noble/1.zip"))
        assertEquals("https://cdn.test/a.png", OtherUtils.getFileUrl("https://cdn.test/a.png"))
        // A null path gives an empty string rather than a URL.
        assertEquals("", UrlHelper.getFileDomainUrl(null))
    }
}
