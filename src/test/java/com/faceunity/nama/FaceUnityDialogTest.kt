package com.faceunity.nama

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.faceunity.nama.fragment.BaseBeautyFragment
import com.faceunity.nama.fragment.BaseCustomMakeUpFragment
import com.faceunity.nama.fragment.BaseFliterFragment
import com.faceunity.nama.fragment.BaseStickerFragment
import com.landefen.utils.middleware.AppHelperFacade
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FaceUnityDialogTest {

    /**
     * The dialog's base class hides the navigation bar through the app's AppHelper, which ARouter
     * finds by route; without the app, a provider that does nothing stands on that route.
     */
    class NoAppHelper : AppHelperFacade by (Proxy.newProxyInstance(
        AppHelperFacade::class.java.classLoader, arrayOf(AppHelperFacade::class.java)
    ) { _, _, _ -> null } as AppHelperFacade)

    @Test
    fun beautyPanelOpensOnTheBeautyTabAndSwitchesBetweenItsFourTabs() {
        val app = RuntimeEnvironment.getApplication()
        // ARouter reads the app's version name when it starts.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        ARouter.init(app)
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/app/appHelper"] =
                RouteMeta.build(RouteType.PROVIDER, NoAppHelper::class.java, "/app/appHelper", "app", -1, Int.MIN_VALUE)
        }
        assertTrue(XXBeautyApiManager.isEnabled())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = FaceUnityDialog(null)
        dialog.arguments = Bundle().apply { putBoolean("is_start_live", true) }
        dialog.show(activity.supportFragmentManager, "FaceUnityDialog")
        shadowOf(Looper.getMainLooper()).idle()

        fun page() = dialog.childFragmentManager.findFragmentById(R.id.container)
        fun tap(id: Int) {
            dialog.requireView().findViewById<View>(id)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(page() is BaseBeautyFragment)
        assertEquals(View.VISIBLE, dialog.requireView().findViewById<View>(R.id.beauty_diff)!!.visibility)
        tap(R.id.item_mei_zhuang_btn)
        assertTrue(page() is BaseCustomMakeUpFragment)
        tap(R.id.item_fliter)
        assertTrue(page() is BaseFliterFragment)
        tap(R.id.item_dongxiao)
        assertTrue(page() is BaseStickerFragment)
        tap(R.id.item_beauty)
        assertTrue(page() is BaseBeautyFragment)
    }
}
