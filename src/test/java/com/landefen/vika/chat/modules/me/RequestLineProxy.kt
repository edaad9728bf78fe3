package com.landefen.vika.chat.modules.me

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import java.net.URI
import server.Backend

/**
 * The app writes "|" unencoded into its queries (user/info?keys=a|b), as servers take it; the JDK's HttpServer under
 * the stand-in refuses such a request line with 400 before any handler sees it. Until the stand-in takes them, the me
 * tests send the app's requests for the stand-in through this loopback proxy, which encodes what a URI may not hold
 * and passes the request on, one request per connection (a path written with a leading "//", which it refuses too,
 * with one "/", which the stand-in reads alike). The HTTP client that the app builds at its start keeps the
 * proxy selector it finds then, so a test class whose screens use it installs this before its first test.
 */
object RequestLineProxy {
    private var port = 0

    fun install() {
        if (port != 0) return
        val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        port = server.localPort
        Thread({ while (true) { val client = server.accept(); Thread { relay(client) }.apply { isDaemon = true }.start() } }, "request-line-proxy")
            .apply { isDaemon = true }.start()
        val fallback = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host == "127.0.0.1" && uri.port == standIn()) listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), port)))
                else fallback.select(uri)

            override fun connectFailed(uri: URI, sa: SocketAddress, e: IOException) = fallback.connectFailed(uri, sa, e)
        })
    }

    /** The stand-in's port, once it has started. */
    private fun standIn(): Int = try { URI(Backend.url()).port } catch (e: RuntimeException) { -1 }

    private fun relay(client: Socket) {
        client.use {
            val input = client.getInputStream()
            val head = readHead(input) ?: return
            val lines = head.split("\r\n").filter { it.isNotEmpty() }
            val (method, target, version) = lines[0].split(" ", limit = 3)
            val url = URI(target.replace(Regex("[^A-Za-z0-9\\-._~:/?#\\[\\]@!$&'()*+,;=%]")) { m ->
                m.value.toByteArray(Charsets.ISO_8859_1).joinToString("") { "%%%02X".format(it) }
            })
            val headers = lines.drop(1).filterNot { it.startsWith("Connection:", true) || it.startsWith("Proxy-Connection:", true) }
            Socket(InetAddress.getLoopbackAddress(), url.port).use { upstream ->
                val out = upstream.getOutputStream()
                val line = "$method ${url.rawPath.replace(Regex("^/+"), "/")}${url.rawQuery?.let { "?$it" } ?: ""} $version\r\n"
                out.write((line + headers.joinToString("") { "$it\r\n" } + "Connection: close\r\n\r\n").toByteArray())
                val length = headers.firstOrNull { it.startsWith("Content-Length:", true) }?.substringAfter(":")?.trim()?.toInt() ?: 0
                out.write(input.readNBytes(length))
                out.flush()
                upstream.getInputStream().transferTo(client.getOutputStream())
            }
        }
    }

    /** The request line and headers, up to the blank line. */
    private fun readHead(input: InputStream): String? {
        val head = ByteArrayOutputStream()
        var tail = 0
        while (true) {
            val b = input.read()
            if (b < 0) return null
            head.write(b)
            tail = if ((b == '\r'.code && tail % 2 == 0) || (b == '\n'.code && tail % 2 == 1)) tail + 1 else 0
            if (tail == 4) return head.toString(Charsets.ISO_8859_1)
        }
    }
}
