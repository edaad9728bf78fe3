package com.landefen.utils

import android.app.Application
import com.landefen.utils.download.DownLoadFileViewModel
import com.landefen.utils.download.DownloadStatus
import com.sun.net.httpserver.HttpServer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.net.InetSocketAddress
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownLoadFileViewModelTest {

    private val payload = ByteArray(40_000) { (it % 251).toByte() }
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        GlobalContext.mContext = RuntimeEnvironment.getApplication()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/gift.svga") { exchange ->
            exchange.sendResponseHeaders(200, payload.size.toLong())
            exchange.responseBody.use { it.write(payload) }
        }
        server.createContext("/missing") { exchange ->
            exchange.sendResponseHeaders(404, -1)
            exchange.close()
        }
        server.start()
    }

    @After
    fun tearDown() {
        server.stop(0)
    }

    private fun download(path: String, dir: String): List<DownloadStatus> {
        val statuses = mutableListOf<DownloadStatus>()
        val viewModel = DownLoadFileViewModel(RuntimeEnvironment.getApplication(), OkHttpClient())
        viewModel.downLoadFile("http://127.0.0.1:${server.address.port}$path", "gift.svga", dir, false) {
            synchronized(statuses) { statuses.add(it) }
        }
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
        val dir = Files.createTempDirectory("download").toFile().absolutePath
        val first = download("/gift.svga", dir)
        val done = first.last() as DownloadStatus.Done
        assertArrayEquals(payload, done.file.readBytes())
        assertTrue(first.any { it is DownloadStatus.Progress && it.value == 100 })

        assertTrue(download("/missing", dir).last() is DownloadStatus.Error)
    }
}
