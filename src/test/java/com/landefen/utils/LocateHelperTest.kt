package com.landefen.utils

import android.app.Application
import android.content.Context
import android.location.LocationManager
import com.landefen.utils.BaiduLoc.LocateHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocateHelperTest {

    @Test
    fun withoutALocationServiceTheCallerIsToldCode62() {
        GlobalContext.mContext = RuntimeEnvironment.getApplication()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLocationEnabled(false)
        val codes = mutableListOf<Int>()
        val helper = LocateHelper()
        helper.start()
        helper.setLocCallBack(object : LocateHelper.LocCallBack {
            override fun locComplete() {
                codes.add(0)
            }

            override fun locFailed(errorCode: Int) {
                codes.add(errorCode)
            }
        })
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(62), codes)
    }
}
