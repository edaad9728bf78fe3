/*
 * Starts the app under Robolectric with MMKV, sodium and route classes shadowed. It builds an
 * ARouter postcard for each path the library facades use and completes it through LogisticsCenter.
 * Provider paths must resolve to RouteType.PROVIDER with an instance, and the rest must resolve to
 * activities. After each test Koin is stopped and the shadow MMKV store is reset, so the next test
 * starts a fresh app.
 */
package com.landefen.vika

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.utils.middleware.AppHelperFacade
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The started app answers each route path that the library facades ask for (U15). */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class RoutesTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun facadePathsResolve() {
        val providers = listOf("appHelper", "avChatDatingManager", "avChatViewController", "checkUpdateHelper", "clickSpanHandle",
            "mySingleton", "networkErrorHandle", "nimManger", "roomHelper", "roomManager", "roomPkHelper", "roomRankPkHelper",
            "userHelper", "webViewFacade").map { "/app/$it" } + "/middleware/apiUtils"
        val activities = listOf("contactUsActivity", "editInformation", "fansActvity", "favActivity", "homePageActivity",
            "homePageDynamicDetailActivity", "mainActivity", "myContributionLevelActivity", "photoViewerActivity",
            "searchActivity", "settingActivity", "uplineActivity", "uplineInviteActivity").map { "/app/$it" }
        for (path in providers + activities) {
            val postcard = ARouter.getInstance().build(path)
            // completion looks the path up in the route table and fills in its type and, for
            // providers, the provider instance.
            LogisticsCenter.completion(postcard)
            // The path is the assertion message, so a failure names the route that resolved
            // wrongly.
            assertEquals(path, if (path in providers) RouteType.PROVIDER else RouteType.ACTIVITY, postcard.type)
            if (path in providers) assertNotNull(path, postcard.provider)
        }
        // One facade call answered end to end: the version it returns must be the app's build
        // version.
        assertEquals(BuildConfig.VERSION_NAME, AppHelperFacade.getVersionName())
    }
}
