/*
 * Builds the signed common query parameters that go with each API request, and opens the encrypted
 * replies. Each request method collects client details and the caller's "k=v&k=v" params into a
 * JSONObject. It then seals that JSON with a libsodium crypto_box under a fresh random nonce,
 * using the client private key and a server public key. It returns the plain values plus the
 * Base64 box as a query string, or hands the box back separately for POST. The normal flow keeps
 * one client key pair in memory and in MMKV, which getApiCommon and getPostApiCommon create on
 * demand and decodeApi later reads. The change-user flow makes a separate pair on every call.
 */
package com.landefen.utils.encryption

import android.text.TextUtils
import android.util.Base64

import com.landefen.utils.LanguageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.middleware.AppHelperFacade

import java.util.UUID

import org.json.JSONObject
import org.libsodium.jni.NaCl
import org.libsodium.jni.Sodium
import org.libsodium.jni.crypto.Random
import org.libsodium.jni.keys.KeyPair

object EncryptionHelper {
    const val PLATFORM = "android"

    /**
     * Joins params; with CONNECT_MARK it also picks the prefix, "?" to start a query and "&" to
     * extend one.
     */
    private const val CONNECT = "&"
    private const val CONNECT_MARK = "?"
    /**
     * Thirteen %s slots, filled in this exact order by getApiCommon and getApiChangeUserCommon;
     * _sign carries the Base64 box.
     */
    private const val COMMON_PARAMS =
        "p=%s&v=%s&c=%s&vs=%s&_uid=%s&_mtime=%s&_random=%s&_public=%s&_req_id=%s&_sign=%s&smei_id=%s&lang=%s&user_lang=%s"

    /**
     * Twelve slots with no _sign, because getPostApiCommon returns the box as a second array
     * element.
     */
    private const val POST_COMMON_PARAMS =
        "p=%s&v=%s&c=%s&vs=%s&_uid=%s&_mtime=%s&_random=%s&_public=%s&_req_id=%s&smei_id=%s&lang=%s&user_lang=%s"

    /**
     * Client key pair for the normal flow, kept for the life of the process; both are null until
     * the first request is built.
     */
    private var publicKey: ByteArray? = null
    private var privateKey: ByteArray? = null

    @Synchronized
    fun removePublicKey() {
        publicKey = null
    }

    /**
     * Returns the prefixed query string, for example "?p=android&v=…&_sign=…" when needMark is
     * true and "&p=android…" when it is false, for appending to a URL that already has a query.
     */
    @Synchronized
    fun getApiCommon(params: String?, needMark: Boolean = true): String = NaCl.sodium().run {
        // A key pair is made once per process and kept in memory; removePublicKey() clears only
        // the public half, which still forces a new pair and a fresh save on the next call. Calls
        // are serialised, so a request never reports one pair and signs with another.
        if (publicKey == null || privateKey == null) {
            // The pair is built from 32 random bytes, so each process start, or each call after
            // removePublicKey, yields a new client identity.
            val key = Random().randomBytes(32)
            val kryptoKeyPair = KeyPair(key)
            publicKey = kryptoKeyPair.publicKey.toBytes()
            privateKey = kryptoKeyPair.privateKey.toBytes()
            // Persisting the pair lets later reads through MMKVUtils, here and in decodeApi, see
            // the same keys that were just generated.
            MMKVUtils.saveEncryption(kryptoKeyPair.publicKey.toBytes(), kryptoKeyPair.privateKey.toBytes())
        }
        // Epoch milliseconds as text, used in both the signed JSON and the query string so the two
        // match.
        val mTime = "${System.currentTimeMillis()}"
        val nonceBytes = ByteArray(Sodium.crypto_box_noncebytes())
        Sodium.randombytes_buf(nonceBytes, Sodium.crypto_box_noncebytes())
        // The nonce is sent as _random so the server can open the box; a new one is drawn for
        // every request.
        val nonce = Base64.encodeToString(nonceBytes, Base64.DEFAULT)
        val base64PublicKey = Base64.encodeToString(MMKVUtils.getPublicKey(), Base64.DEFAULT)
        // For example, uid 42 gives "42-" followed by a random UUID, so retries of one call still
        // get distinct ids.
        val requestId = "${MMKVUtils.getUid()}-${UUID.randomUUID()}"
        val smeiId = AppHelperFacade.getSmeiId()
        val language = LanguageUtils.getLanguageTag()
        val userSettingLanguage = LanguageUtils.getUserSettingLanguage()
        // The JSON names the nonce and key _randomNonce and _publicKey, while the query string
        // uses _random and _public.
        val map = JSONObject().apply {
            // An exception from any put is swallowed here, so every key after the failing one,
            // including all caller params, is simply absent from the sealed JSON.
            runCatching {
                put("p", PLATFORM)
                put("v", AppHelperFacade.getVersionCode())
                put("c", AppHelperFacade.getChannel())
                put("vs", AppHelperFacade.getVersionName())
                put("_uid", MMKVUtils.getUid())
                put("_mtime", mTime)
                put("_randomNonce", nonce)
                put("_publicKey", base64PublicKey)
                put("_req_id", requestId)
                put("smei_id", smeiId)
                put("lang", language)
                put("user_lang", userSettingLanguage)
                // Caller params are put after the fixed keys, so a param named like a fixed key,
                // such as "lang", replaces that value in the JSON but not in the query string.
                if (!params.isNullOrEmpty()) {
                    val strings = params.split(CONNECT)
                    for (string in strings) {
                        val keyValue = string.split("=")
                        if (keyValue.size == 2) {
                            put(keyValue[0], keyValue[1])
                        } else if (keyValue.size > 2) {
                            val tempIndex = string.indexOf("=")
                            val key = string.substring(0, tempIndex)
                            val value = string.substring(tempIndex + 1)
                            put(key, value)
                        }
                    }
                }
            }
        }

        val requestParam = map.toString()
        // The box is the plaintext plus crypto_box_macbytes (16) bytes, so a 200-byte JSON gives a
        // 216-byte box.
        val signature = ByteArray(requestParam.toByteArray().size + Sodium.crypto_box_macbytes())
        Sodium.crypto_box_easy(
            signature,
            requestParam.toByteArray(),
            requestParam.toByteArray().size,
            nonceBytes,
            Base64.decode(MMKVUtils.getServerPublicKey(), Base64.DEFAULT),
            MMKVUtils.getPrivateKey()
        )
        val base64Sign = Base64.encodeToString(signature, Base64.DEFAULT)
        // Arguments follow the slot order of COMMON_PARAMS exactly; adding a field means changing
        // the template and this list together.
        return String.format(
            (if (needMark) CONNECT_MARK else CONNECT) + COMMON_PARAMS,
            PLATFORM,
            AppHelperFacade.getVersionCode(),
            AppHelperFacade.getChannel(),
            AppHelperFacade.getVersionName(),
            "${MMKVUtils.getUid()}",
            mTime,
            nonce,
            base64PublicKey,
            requestId,
            base64Sign,
            smeiId,
            language,
            userSettingLanguage)
    }

    /**
     * Same as getApiCommon, but it returns [query string with "?" and no _sign, Base64 box] so the
     * caller can send the box apart from the URL.
     */
    @Synchronized
    fun getPostApiCommon(params: String): Array<String> = NaCl.sodium().run {
        if (publicKey == null || privateKey == null) {
            val key = Random().randomBytes(32)
            val kryptoKeyPair = KeyPair(key)
            publicKey = kryptoKeyPair.publicKey.toBytes()
            privateKey = kryptoKeyPair.privateKey.toBytes()
            MMKVUtils.saveEncryption(kryptoKeyPair.publicKey.toBytes(), kryptoKeyPair.privateKey.toBytes())
        }
        val mTime = "${System.currentTimeMillis()}"
        val nonceBytes = ByteArray(Sodium.crypto_box_noncebytes())
        Sodium.randombytes_buf(nonceBytes, Sodium.crypto_box_noncebytes())
        val nonce = Base64.encodeToString(nonceBytes, Base64.DEFAULT)
        val base64PublicKey = Base64.encodeToString(publicKey, Base64.DEFAULT)
        val requestId = "${MMKVUtils.getUid()}-${UUID.randomUUID()}"
        val smeiId = AppHelperFacade.getSmeiId()
        val language = LanguageUtils.getLanguageTag()
        val userSettingLanguage = LanguageUtils.getUserSettingLanguage()
        val map = JSONObject().apply {
            runCatching {
                put("p", PLATFORM)
                put("v", AppHelperFacade.getVersionCode())
                put("c", AppHelperFacade.getChannel())
                put("vs", AppHelperFacade.getVersionName())
                put("_uid", MMKVUtils.getUid())
                put("_mtime", mTime)
                put("_randomNonce", nonce)
                put("_publicKey", base64PublicKey)
                put("_req_id", requestId)
                put("smei_id", smeiId)
                put("lang", language)
                put("user_lang", userSettingLanguage)
                if (!TextUtils.isEmpty(params)) {
                    val strings = params.split(CONNECT)
                    for (string in strings) {
                        val keyValue = string.split("=")
                        if (keyValue.size == 2) {
                            put(keyValue[0], keyValue[1])
                        } else if (keyValue.size > 2) {
                            val tempIndex = string.indexOf("=")
                            val key = string.substring(0, tempIndex)
                            val value = string.substring(tempIndex + 1)
                            put(key, value)
                        }
                    }
                }
            }
        }

        val requestParam = map.toString()
        val signature = ByteArray(requestParam.toByteArray().size + Sodium.crypto_box_macbytes())
        Sodium.crypto_box_easy(
            signature,
            requestParam.toByteArray(),
            requestParam.toByteArray().size,
            nonceBytes,
            Base64.decode(MMKVUtils.getServerPublicKey(), Base64.DEFAULT),
            privateKey
        )
        val base64Sign = Base64.encodeToString(signature, Base64.DEFAULT)
        // The query always starts with "?" here; there is no needMark choice.
        val result1 = String.format(
            CONNECT_MARK + POST_COMMON_PARAMS,
            PLATFORM,
            AppHelperFacade.getVersionCode(),
            AppHelperFacade.getChannel(),
            AppHelperFacade.getVersionName(),
            MMKVUtils.getUid().toString(),
            mTime,
            nonce,
            base64PublicKey,
            requestId,
            smeiId,
            language,
            userSettingLanguage)
        return arrayOf(result1, base64Sign)
    }

    /**
     * Not synchronized and independent of the shared fields. The uid is taken from the caller, and
     * publicKey is the Base64 server key the box is sealed to.
     */
    fun getApiChangeUserCommon(uid: String, publicKey: String, params: String): String = NaCl.sodium().run {
        val key = Random().randomBytes(32)
        val kryptoKeyPair = KeyPair(key)
        // A new pair is saved on every call and replaces the previous one, so decodeChangeUserApi
        // can only open replies to the most recent call.
        MMKVUtils.saveChangeUserEncryption(kryptoKeyPair.publicKey.toBytes(), kryptoKeyPair.privateKey.toBytes())
        val mTime = "${System.currentTimeMillis()}"
        val nonceBytes = ByteArray(Sodium.crypto_box_noncebytes())
        Sodium.randombytes_buf(nonceBytes, Sodium.crypto_box_noncebytes())
        val nonce = Base64.encodeToString(nonceBytes, Base64.DEFAULT)
        val base64PublicKey = Base64.encodeToString(MMKVUtils.getChangeUserPublicKey(), Base64.DEFAULT)
        // Uses the given uid instead of the stored one, for example "7-<uuid>" for uid "7".
        val requestId = "${uid}-${UUID.randomUUID()}"
        val smeiId = AppHelperFacade.getSmeiId()
        val language = LanguageUtils.getLanguageTag()
        val userSettingLanguage = LanguageUtils.getUserSettingLanguage()
        val map = JSONObject().apply {
            runCatching {
                put("p", PLATFORM)
                put("v", AppHelperFacade.getVersionCode())
                put("c", AppHelperFacade.getChannel())
                put("vs", AppHelperFacade.getVersionName())
                put("_uid", uid)
                put("_mtime", mTime)
                put("_randomNonce", nonce)
                put("_publicKey", base64PublicKey)
                put("_req_id", requestId)
                put("smei_id", smeiId)
                put("lang", language)
                put("user_lang", userSettingLanguage)
                if (!TextUtils.isEmpty(params)) {
                    val strings = params.split(CONNECT)
                    for (string in strings) {
                        val keyValue = string.split("=")
                        if (keyValue.size == 2) {
                            put(keyValue[0], keyValue[1])
                        } else if (keyValue.size > 2) {
                            val tempIndex = string.indexOf("=")
                            val key = string.substring(0, tempIndex)
                            val value = string.substring(tempIndex + 1)
                            put(key, value)
                        }
                    }
                }
            }
        }

        val requestParam = map.toString()
        val signature = ByteArray(requestParam.toByteArray().size + Sodium.crypto_box_macbytes())
        // The box is sealed from the new change-user private key to the caller's key, not to the
        // stored server key.
        Sodium.crypto_box_easy(
            signature,
            requestParam.toByteArray(),
            requestParam.toByteArray().size,
            nonceBytes,
            Base64.decode(publicKey, Base64.DEFAULT),
            MMKVUtils.getChangeUserPrivateKey()
        )
        val base64Sign = Base64.encodeToString(signature, Base64.DEFAULT)
        return String.format(
            CONNECT_MARK + COMMON_PARAMS,
            PLATFORM,
            AppHelperFacade.getVersionCode(),
            AppHelperFacade.getChannel(),
            AppHelperFacade.getVersionName(),
            uid,
            mTime,
            nonce,
            base64PublicKey,
            requestId,
            base64Sign,
            smeiId,
            language,
            userSettingLanguage)
    }


    /**
     * Opens a server reply with the stored server public key and client private key. It needs a
     * pair saved earlier by getApiCommon or getPostApiCommon, and the nonce the server sent with
     * the reply.
     */
    fun decodeApi(nonce: String?, sign: String?): String {
        val changedSign = Base64.decode(sign, Base64.DEFAULT)
        // The plaintext is the box minus the 16 MAC bytes; a sign shorter than that makes the
        // array size negative and throws before decryption.
        val changedData = ByteArray(changedSign.size - Sodium.crypto_box_macbytes())
        val result = Sodium.crypto_box_open_easy(
            changedData,
            changedSign,
            changedSign.size,
            Base64.decode(nonce, Base64.DEFAULT),
            Base64.decode(MMKVUtils.getServerPublicKey(), Base64.DEFAULT),
            MMKVUtils.getPrivateKey()
        )
        // A non-zero result means authentication failed, for example from a wrong key or nonce or
        // altered data, and changedData holds no valid text.
        if (result != 0) {
            throw IllegalArgumentException("Decryption failed")
        }
        // Decodes the bytes with the platform default charset, which is UTF-8 on Android.
        return String(changedData)
    }

    /**
     * Opens a reply to getApiChangeUserCommon with the caller's server key and the change-user
     * private key saved by the latest such call.
     */
    fun decodeChangeUserApi(publicKey: String?, nonce: String?, sign: String?): String {
        val changedSign = Base64.decode(sign, Base64.DEFAULT)
        val changedData = ByteArray(changedSign.size - Sodium.crypto_box_macbytes())
        val result = Sodium.crypto_box_open_easy(
            changedData,
            changedSign,
            changedSign.size,
            Base64.decode(nonce, Base64.DEFAULT),
            Base64.decode(publicKey, Base64.DEFAULT),
            MMKVUtils.getChangeUserPrivateKey()
        )
        if (result != 0) {
            throw IllegalArgumentException("Decryption failed")
        }
        return String(changedData)
    }

    /**
     * Takes Base64 bytes, decrypts them with ChaCha20-Poly1305 IETF using the stored cipher IV
     * text as nonce and cipher random text as key, and returns the text.
     */
    fun decodeMqttApi(mqttString: ByteArray?): String {
        val changedBase64String = Base64.decode(mqttString, Base64.DEFAULT)
        // The ciphertext carries a 16-byte tag, so the buffer is exactly the plaintext size, and
        // changedDataLen ends up equal to it.
        val changedData = ByteArray(changedBase64String.size - Sodium.crypto_aead_chacha20poly1305_abytes())
        val changedDataLen = intArrayOf(0)
        // The secret nonce and additional data arguments are empty, so only the tag over the
        // ciphertext is checked.
        val result = Sodium.crypto_aead_chacha20poly1305_ietf_decrypt(
            changedData,
            changedDataLen,
            byteArrayOf(),
            changedBase64String,
            changedBase64String.size,
            byteArrayOf(),
            0,
            MMKVUtils.getCipherIv()?.toByteArray(),
            MMKVUtils.getCipherRandom()?.toByteArray()
        )
        if (result != 0) {
            throw IllegalArgumentException("Decryption failed")
        }
        // Returns the whole buffer as text after the tag check passed.
        return String(changedData)
    }

}
