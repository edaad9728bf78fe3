package com.landefen.vika.chat.modules.index

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.NativeLong
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import server.Backend

/**
 * Two things that the app's requests need from a server and the stand-in does not yet do, done on the way to it:
 * - The JDK's HttpServer, which the stand-in runs on, refuses a request line that holds a character java.net.URI
 *   does not take (400 Bad Request), and the app sends URLs as servers take them: user/info?keys=a|b. The relay
 *   percent-escapes those characters of each request line.
 * - The app's Retrofit requests (RepositoryViewModel) read only sealed replies (BaseEncryptionData: _random and
 *   _sign, opened by EncryptionHelper.decodeApi), and the stand-in answers plain JSON. The relay holds a server key
 *   pair, saved as the server's key, and seals each plain reply to a signed request (its _public key), as the app
 *   opens every reply that carries them; the Volley requests open them as well.
 * Tests of this area save the relay as the app's API and file host; the stand-in's address in a reply (the start
 * page's domain) is the relay's on the way back, so the app stays on it. A stand-in that seals its replies itself
 * (its store holds the server's secret key) takes such request lines too: the relay is then not used.
 */
object StandInRelay {
    /** Whether the stand-in lacks what the relay does. */
    val needed: Boolean = runCatching { server.Store::class.java.getDeclaredField("SECRET_KEY") }.isFailure

    private const val UNSAFE = "|{}\\^`"
    private val NO_KEY = ByteArray(0)

    private interface Sodium : Library {
        fun sodium_init(): Int
        fun randombytes_buf(buf: ByteArray, size: NativeLong)
        fun crypto_box_seed_keypair(pk: ByteArray, sk: ByteArray, seed: ByteArray): Int
        fun crypto_box_easy(c: ByteArray, m: ByteArray, mlen: Long, n: ByteArray, pk: ByteArray, sk: ByteArray): Int
    }

    private val sodium = Native.load("sodium", Sodium::class.java)
    private val publicKey = ByteArray(32)
    private val secretKey = ByteArray(32)

    init {
        sodium.sodium_init()
        sodium.crypto_box_seed_keypair(publicKey, secretKey, "standin-relay-server-seed-32byte".toByteArray())
    }

    /** The server's public key, as a login saves it. */
    val serverKey: String = Base64.getEncoder().encodeToString(publicKey)

    private val port: Int by lazy {
        val socket = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        thread(isDaemon = true, name = "stand-in-relay") {
            while (true) {
                val client = socket.accept()
                thread(isDaemon = true) { relay(client) }
            }
        }
        socket.localPort
    }

    /** The relay's address, as the app saves an API host. */
    fun url() = "http://127.0.0.1:$port/"

    private fun relay(client: Socket) {
        val upstream = Socket(InetAddress.getLoopbackAddress(), URI(Backend.url()).port)
        val keys = LinkedBlockingQueue<ByteArray>()
        thread(isDaemon = true) {
            runCatching { replies(BufferedInputStream(upstream.getInputStream()), client.getOutputStream(), keys) }
            runCatching { client.close() }
        }
        runCatching {
            val input = BufferedInputStream(client.getInputStream())
            val output = upstream.getOutputStream()
            while (true) {
                val head = readHead(input) ?: break
                val end = head.indexOf("\r\n")
                val line = head.substring(0, end).map { if (it in UNSAFE) "%%%02X".format(it.code) else it.toString() }.joinToString("")
                keys.put(senderKey(line))
                output.write((line + head.substring(end)).toByteArray(Charsets.ISO_8859_1))
                if (copyBody(head, input, output)) break
                output.flush()
            }
        }
        runCatching { upstream.shutdownOutput() }
    }

    private fun replies(input: InputStream, output: OutputStream, keys: LinkedBlockingQueue<ByteArray>) {
        while (true) {
            var head = readHead(input) ?: break
            val key = keys.poll(30, TimeUnit.SECONDS) ?: NO_KEY
            if (Regex("(?im)^transfer-encoding:").containsMatchIn(head)) {
                output.write(head.toByteArray(Charsets.ISO_8859_1))
                input.copyTo(output)
                break
            }
            var body = ByteArray(contentLength(head).toInt()).also { readFully(input, it) }
            var text = String(body, Charsets.UTF_8).replace(Backend.url(), url())
            if (head.startsWith("HTTP/1.1 200") && key !== NO_KEY && text.startsWith("{") && !text.contains("\"_sign\"")) {
                text = seal(text, key)
            }
            body = text.toByteArray(Charsets.UTF_8)
            head = head.replace(Regex("(?im)^content-length:\\s*\\d+"), "Content-length: ${body.size}")
            output.write(head.toByteArray(Charsets.ISO_8859_1))
            output.write(body)
            output.flush()
        }
    }

    /** The signed request's own key (_public in its query), or NO_KEY. */
    private fun senderKey(line: String): ByteArray {
        val value = Regex("[?&]_public=([^& ]*)").find(line)?.groupValues?.get(1) ?: return NO_KEY
        return runCatching {
            Base64.getMimeDecoder().decode(URLDecoder.decode(value.replace("+", "%2B"), "UTF-8")).takeIf { it.size == 32 }
        }.getOrNull() ?: NO_KEY
    }

    private fun seal(json: String, to: ByteArray): String {
        val message = json.toByteArray(Charsets.UTF_8)
        val nonce = ByteArray(24).also { sodium.randombytes_buf(it, NativeLong(24)) }
        val box = ByteArray(message.size + 16)
        sodium.crypto_box_easy(box, message, message.size.toLong(), nonce, to, secretKey)
        val b64 = Base64.getEncoder()
        return "{\"_random\":\"${b64.encodeToString(nonce)}\",\"_sign\":\"${b64.encodeToString(box)}\"}"
    }

    /** Copies a request's body after its head; true when the rest of the stream was copied (chunked). */
    private fun copyBody(head: String, input: InputStream, output: OutputStream): Boolean {
        if (Regex("(?im)^transfer-encoding:").containsMatchIn(head)) {
            input.copyTo(output)
            return true
        }
        val body = ByteArray(contentLength(head).toInt()).also { readFully(input, it) }
        output.write(body)
        return false
    }

    private fun contentLength(head: String) = Regex("(?im)^content-length:\\s*(\\d+)").find(head)?.groupValues?.get(1)?.toLong() ?: 0L

    private fun readFully(input: InputStream, into: ByteArray) {
        var read = 0
        while (read < into.size) {
            val n = input.read(into, read, into.size - read)
            if (n < 0) break
            read += n
        }
    }

    /** A message's first line and headers, up to the blank line; null at the end of the stream. */
    private fun readHead(input: InputStream): String? {
        val bytes = ByteArrayOutputStream()
        var last = 0
        while (last != 0x0d0a0d0a) {
            val b = input.read()
            if (b < 0) return null
            bytes.write(b)
            last = (last shl 8) or b
        }
        return bytes.toString(Charsets.ISO_8859_1)
    }
}
