/*
 * Tests the location helper both on its own and through the search screen. The first test turns
 * the location service off, starts a helper and attaches a callback, then idles the main looper
 * and expects exactly one failure, with code 62. The second test puts a fresh helper on the
 * application, grants both location permissions and enables the service. It then runs a search,
 * simulates a GPS location, and waits until the backend stores the user's location, checking that
 * value and the helper's static LATITUDE.
 */
package com.landefen.utils

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.EditText
import com.landefen.utils.BaiduLoc.LocateHelper
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.modules.search.SearchActivity
import com.landefen.vika.signIn
import com.landefen.vika.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import server.Backend

@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class LocateHelperTest {

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    @Test
    fun withoutALocationServiceTheCallerIsToldCode62() {
        GlobalContext.mContext = RuntimeEnvironment.getApplication()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With the service off, the helper cannot locate.
        shadowOf(manager).setLocationEnabled(false)
        val codes = mutableListOf<Int>()
        val helper = LocateHelper()
        // The callback is set after start. The failure is delivered through the main looper, which
        // is idled below, so it still reaches this callback.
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
        // Exactly one report: no success, which would add 0, and no repeated failure.
        assertEquals(listOf(62), codes)
    }

    // U3: a search locates the user (location allowed), and the fix is reported to the server.
    @Test
    fun searchingReportsWhereTheUserIs() {
        val app = RuntimeEnvironment.getApplication()
        // As in a fresh process, the libraries' global context is this application (the class keeps the first test's),
        // and the location helper that the application builds at its start is built on it.
        GlobalContext.mContext = app
        MyApplication.instance.locateHelper = LocateHelper()
        signIn(1001)
        // Both permissions are granted so the search path is allowed to locate.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setLocationEnabled(true)

        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.edittext)!!.setText("Lan")
        search.findViewById<android.view.View>(R.id.search)!!.performClick()
        // Runs the search's queued main-thread work so the helper is listening before the location
        // arrives.
        shadowOf(Looper.getMainLooper()).idle()
        // A GPS location at latitude 21.02, longitude 105.85.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 21.02; longitude = 105.85 })

        // The report to the server is asynchronous, so the test waits for the stored user to gain
        // a location.
        waitUntil { Backend.store().user(1001)!!.has("location") }
        val location = Backend.store().user(1001)!!.getAsJsonObject("location")
        // The server's location object keeps the latitude as x and the longitude as y, compared as
        // strings.
        assertEquals("21.02", location.get("x").asString)
        assertEquals("105.85", location.get("y").asString)
        assertEquals(21.02, LocateHelper.LATITUDE, 1e-9)
    }
}
