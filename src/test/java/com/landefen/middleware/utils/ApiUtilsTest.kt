/*
 * Checks that ApiUtils builds the pre-login email URL as host, path, the common query part and the
 * given parameters, with the app helper supplied through an ARouter route and the app set offline.
 */
package com.landefen.middleware.utils

import android.app.Application
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.http.DomainHelper
import com.landefen.utils.middleware.AppHelperFacade
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowMMKV::class])
class ApiUtilsTest {

    /**
     * Without the app, this provider stands on the app helper's route and answers the version,
     * channel and device id that the common query part carries.
     */
    class TestAppHelper : AppHelperFacade by (Proxy.newProxyInstance(
        AppHelperFacade::class.java.classLoader, arrayOf(AppHelperFacade::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "getVersionCode" -> 7L
            "getVersionName" -> "1.0"
            "getChannel" -> "test"
            "getSmeiId" -> "smei"
            else -> null
        }
    } as AppHelperFacade)

    @Test
    fun emailUrlBeforeLoginIsHostPathCommonPartAndParams() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        // ARouter has to be initialised before getInstance() is used below.
        ARouter.init(app)
        // Registers TestAppHelper as the provider behind "/app/appHelper", so code that looks the
        // helper up through ARouter gets the proxy's answers.
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/app/appHelper"] =
                RouteMeta.build(RouteType.PROVIDER, TestAppHelper::class.java, "/app/appHelper", "app", -1, Int.MIN_VALUE)
        }
        // Offline selects the dev host, the start of the expected URL.
        MMKVUtils.saveOnline(false)

        // The common part is read from DomainHelper rather than spelled out, so the check covers
        // only how the pieces join.
        val common = DomainHelper.apiCommonBeforeLogin
        assertEquals(
            "http://dev-api.example/user/email$common&email=a@b.c",
            ApiUtils.getApiUserEmailBeforeLogin("&email=a@b.c")
        )
    }
}
