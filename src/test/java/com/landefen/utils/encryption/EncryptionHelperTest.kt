/*
 * Checks EncryptionHelper's request signing and reply decoding against a server key pair that each
 * test instance makes. A test stores the server's public key through MMKVUtils and calls
 * getApiCommon, which returns a query with _sign, _random, _public and _uid. The test then opens
 * the _sign box with the nonce and client public key that the query reports and the server's
 * private key. Replies go the other way: the test boxes a JSON text to the client public key from
 * MMKVUtils.getPublicKey, and decodeApi must open it, or throw once a byte is changed.
 */
package com.landefen.utils.encryption

import android.util.Base64
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ShadowMMKV
import com.landefen.utils.ShadowSodium
import com.landefen.vika.ShadowRouteClasses
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.libsodium.jni.Sodium
import org.libsodium.jni.crypto.Random
import org.libsodium.jni.keys.KeyPair
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/** U4: requests are signed with a NaCl box that the server opens; replies boxed by the server open here. */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [ShadowMMKV::class, ShadowRouteClasses::class, ShadowSodium::class, ShadowSodium.NoLoad::class],
    instrumentedPackages = ["org.libsodium.jni"]
)
class EncryptionHelperTest {

    /**
     * Built from 32 random bytes as its seed, and JUnit makes a new instance for each test, so no
     * two tests share a server key.
     */
    private val server = KeyPair(Random().randomBytes(32))

    /** The key pair lives in memory per process; a logout clears it, so each test makes its own. */
    @Before
    fun logOut() {
        EncryptionHelper.removePublicKey()
    }

    @After
    fun stopApp() {
        stopKoin()
        ShadowMMKV.reset()
    }

    /**
     * Splits on "&" and then at the first "=" only, so a value may itself hold "=": "a=1&note=a=b"
     * gives a to "1" and note to "a=b". Values are not URL-decoded.
     */
    private fun query(url: String): Map<String, String> =
        url.removePrefix("?").split("&").associate { it.substringBefore("=") to it.substringAfter("=") }

    @Test
    fun requestSignatureOpensWithServerKey() {
        MMKVUtils.saveServerPublicKey(Base64.encodeToString(server.publicKey.toBytes(), Base64.DEFAULT))
        MMKVUtils.saveUid(1001L)
        // The "note=a=b" pair checks that the signed JSON keeps the value "a=b" whole rather than
        // cutting it at its second "=".
        val params = query(EncryptionHelper.getApiCommon("room_id=7&note=a=b"))
        val sign = Base64.decode(params.getValue("_sign"), Base64.DEFAULT)
        // crypto_box_easy output is the plaintext plus crypto_box_macbytes() bytes of MAC, so the
        // opened text is that much shorter than the box.
        val opened = ByteArray(sign.size - Sodium.crypto_box_macbytes())
        // Opening takes the nonce from _random, the client public key from _public and the
        // server's private key; 0 means the MAC checked out.
        val result = Sodium.crypto_box_open_easy(opened, sign, sign.size, Base64.decode(params.getValue("_random"), Base64.DEFAULT),
            Base64.decode(params.getValue("_public"), Base64.DEFAULT), server.privateKey.toBytes())
        assertEquals(0, result)
        val json = JSONObject(String(opened))
        assertEquals("7", json.getString("room_id"))
        assertEquals("a=b", json.getString("note"))
        // The uid saved in MMKV appears twice: as a number inside the signed JSON and as text in
        // the query.
        assertEquals(1001L, json.getLong("_uid"))
        assertEquals("1001", params["_uid"])
    }

    @Test
    fun replyBoxedByServerDecodesAndTamperedOneFails() {
        MMKVUtils.saveServerPublicKey(Base64.encodeToString(server.publicKey.toBytes(), Base64.DEFAULT))
        // Called only so that a client key pair exists before the reply is boxed to
        // MMKVUtils.getPublicKey(); its output is not used.
        EncryptionHelper.getApiCommon(null)
        val nonce = Random().randomBytes(Sodium.crypto_box_noncebytes())
        val reply = "{\"code\":0}".toByteArray()
        val boxed = ByteArray(reply.size + Sodium.crypto_box_macbytes())
        Sodium.crypto_box_easy(boxed, reply, reply.size, nonce, MMKVUtils.getPublicKey(), server.privateKey.toBytes())
        val nonceText = Base64.encodeToString(nonce, Base64.DEFAULT)
        assertEquals("{\"code\":0}", EncryptionHelper.decodeApi(nonceText, Base64.encodeToString(boxed, Base64.DEFAULT)))
        // Adding one to the first byte breaks the MAC, so decodeApi must refuse the box with
        // IllegalArgumentException instead of returning text.
        boxed[0] = (boxed[0] + 1).toByte()
        assertThrows(IllegalArgumentException::class.java) {
            EncryptionHelper.decodeApi(nonceText, Base64.encodeToString(boxed, Base64.DEFAULT))
        }
    }

    // Requests that start together after a logout each sign with the key pair they report.
    @Test
    fun requestsStartedTogetherSignWithTheKeyTheyReport() {
        MMKVUtils.saveServerPublicKey(Base64.encodeToString(server.publicKey.toBytes(), Base64.DEFAULT))
        // Two threads, so that two requests can race for the key pair that a logout has just
        // cleared.
        val threads = Executors.newFixedThreadPool(2)
        repeat(200) {
            EncryptionHelper.removePublicKey()
            val start = CountDownLatch(1)
            // Both tasks block on the latch and are released together by countDown, and 200 rounds
            // give the race many chances to interleave.
            val requests = List(2) { threads.submit<Map<String, String>> { start.await(); query(EncryptionHelper.getApiCommon("n=$it")) } }
            start.countDown()
            for (params in requests.map { it.get() }) {
                val sign = Base64.decode(params.getValue("_sign"), Base64.DEFAULT)
                val opened = ByteArray(sign.size - Sodium.crypto_box_macbytes())
                // Each signature must open with the _public key that the same request reports; a
                // request that signed with one key pair but reported another would fail this
                // check.
                assertEquals(0, Sodium.crypto_box_open_easy(opened, sign, sign.size, Base64.decode(params.getValue("_random"), Base64.DEFAULT),
                    Base64.decode(params.getValue("_public"), Base64.DEFAULT), server.privateKey.toBytes()))
            }
        }
        threads.shutdown()
    }
}
