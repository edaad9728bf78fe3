/*
 * Decrypts an answer with EncryptionHelper, checks its status field, and hands recognised errors
 * to one shared NetworkErrorHandle.
 */
package com.landefen.vika.chat.net

import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.landefen.utils.encryption.EncryptionHelper
import com.landefen.utils.model.BaseErrorData
import com.landefen.vika.chat.model.BaseEncryptionData
import org.json.JSONObject

/**
 * Opens the encrypted answers of the Retrofit requests and handles the server's error codes.
 */
object ErrorCodeHelper {

    private val networkErrorHandle = NetworkErrorHandle()

    /**
     * The decrypted JSON of a successful answer, or null when the answer is not one: nothing to
     * decrypt, or an error ("status" not "ok" with an "err_code"), which NetworkErrorHandle then
     * shows or acts on in the activity.
     */
    fun isError(activity: AppCompatActivity?, data: BaseEncryptionData?): String? {
        if (data == null || data._sign.isNullOrEmpty() || data._random.isNullOrEmpty()) return null
        val json = EncryptionHelper.decodeApi(data._random, data._sign)
        if (json.isEmpty()) return null
        // Unparseable JSON yields null. A missing status gives "" from optString and is treated as
        // success.
        val status = runCatching { JSONObject(json).optString("status") }.getOrNull() ?: return null
        // So {"status":"fail","err_code":"x"} returns null, while {"status":"fail"} without
        // err_code is returned like a success.
        if (status.isNotEmpty() && status != "ok") {
            val error = runCatching { Gson().fromJson(json, BaseErrorData::class.java) }.getOrNull()
            if (error != null && !error.err_code.isNullOrEmpty()) {
                // Without an activity the error is not shown, yet null is still returned.
                if (activity != null) networkErrorHandle.isBaseError(activity, json, error)
                return null
            }
        }
        return json
    }
}
