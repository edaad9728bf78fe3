/*
 * Drives the file download view model against a local HTTP server, and through the app's update
 * dialog against the backend, checking the saved bytes, the progress reports and the error status.
 * The download helper starts one download and collects every status the view model reports, from
 * whichever thread reports it. It then pumps the main looper until a terminal status arrives or
 * ten seconds pass. The second test signs in, opens the main screen on its third tab, taps the
 * version row and then the dialog's update button, and waits until the progress bar and the cached
 * package file both show a finished download.
 */
package com.landefen.utils

import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import com.landefen.utils.download.DownLoadFileViewModel
import com.landefen.utils.download.DownloadStatus
import com.landefen.utils.ext.md5
import com.landefen.vika.R
import com.landefen.vika.ShadowRouteClasses
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.signIn
import com.landefen.vika.waitUntil
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class DownLoadFileViewModelTest {

    /**
     * Runs after each test. The DI container and the in-memory store are process-wide, so without
     * this the next test would start with this test's container and saved values.
     */
    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * Returns every status seen, in arrival order. The last one is Done or Error unless the
     * deadline passed first; if nothing arrived at all, the callers' last() throws.
     */
    private fun download(url: String, dir: String): List<DownloadStatus> {
        val statuses = mutableListOf<DownloadStatus>()
        val viewModel = DownLoadFileViewModel(RuntimeEnvironment.getApplication(), OkHttpClient())
        viewModel.downLoadFile(url, "gift.svga", dir, false) {
            // The callback may run off the test thread, so the list is touched only under its own
            // lock.
            synchronized(statuses) { statuses.add(it) }
        }
        // Statuses posted to the main looper run only when it is idled, so the loop idles it every
        // 20 ms. The ten seconds bound a download that never ends.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline &&
            synchronized(statuses) { statuses.none { it is DownloadStatus.Done || it is DownloadStatus.Error } }) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return synchronized(statuses) { statuses.toList() }
    }

    @Test
    fun anAssetIsSavedWithProgressAndAFailedOneIsReportedAsAnError() {
        // 40,000 bytes cycling through 0..250, so byte 251 is 0 again. A truncated or shifted copy
        // cannot match.
        val payload = ByteArray(40_000) { (it % 251).toByte() }
        // Port 0 lets the system pick a free port, which is read back from server.address to build
        // the URLs.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/gift.svga") { exchange ->
            exchange.sendResponseHeaders(200, payload.size.toLong())
            exchange.responseBody.use { it.write(payload) }
        }
        server.createContext("/missing") { exchange ->
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        server.start()
        try {
            GlobalContext.mContext = RuntimeEnvironment.getApplication()
            val dir = Files.createTempDirectory("download").toFile().absolutePath
            val first = download("http://127.0.0.1:${server.address.port}/gift.svga", dir)
            // The cast fails the test if the last status is an Error, or if the loop timed out on
            // a Progress.
            val done = first.last() as DownloadStatus.Done
            assertArrayEquals(payload, done.file.readBytes())
            // A Progress of exactly 100 must have been reported, not just Done.
            assertTrue(first.any { it is DownloadStatus.Progress && it.value == 100 })

            // The same directory is reused. A 404 has to end as Error rather than Done.
            assertTrue(download("http://127.0.0.1:${server.address.port}/missing", dir).last() is DownloadStatus.Error)
        } finally {
            // Stops with no delay whether or not the assertions passed, which frees the port.
            server.stop(0)
        }
    }

    // U2: a newer version found from the me tab downloads from the asset host, with its progress shown.
    @Test
    fun updateDownloadsWithItsProgressShown() {
        // As in a fresh process, the libraries' global context is this application (the class keeps the first test's).
        GlobalContext.mContext = RuntimeEnvironment.getApplication()
        signIn(1001)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Index 2 is the tab holding the version row clicked below.
        main.binding.tabhost.currentTab = 2
        // Runs the tab switch's queued work so the version row is laid out before the click.
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.version_receive)!!.performClick()
        // The update dialog appears only after the version check answers, so the test waits for
        // its button.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.update_btn) != null }
        val update = ShadowDialog.getLatestDialog()
        update.findViewById<View>(R.id.update_btn)!!.performClick()

        val bar = update.findViewById<ProgressBar>(R.id.progressBar_download)!!
        assertEquals(View.VISIBLE, bar.visibility)
        // The package is cached in the APK cache directory under the md5 of its file name.
        val apk = File(FileUtils.getApkCacheDir(), "1.2.55.apk".md5())
        // Waits for both conditions: the bar reaching 100 and a non-empty file.
        waitUntil { bar.progress == 100 && apk.length() > 0 }
        assertTrue(apk.readText().contains("vika 1.2.55"))
    }
}
