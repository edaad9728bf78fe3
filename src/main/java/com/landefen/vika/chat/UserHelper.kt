/*
 * Signs a user in through one of several credentials, then loads and saves the account's start-up
 * data and keeps a local list of accounts that can be switched to. Each login sends a Volley GET
 * built from the credential, the SIM country and any inviter fields found on the clipboard. A good
 * reply goes to saveLoginInfo, which stores the uid and server key and then calls getUserInfo;
 * that call saves domains, menus, language and live settings before it fires the login events and
 * starts IM. When a reply is unusable or a request fails, changeDomain has HttpDns pick another
 * domain and requestIpInfo probes it, repeating until one answers and, after a login success,
 * running getUserInfo again. Account switching reads the per-uid server keys kept alongside the
 * account history: getUserChangeInfo fetches the other account's start data with its key,
 * loginChange swaps the stored uid and key, and MainActivity is relaunched.
 */
package com.landefen.vika.chat

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.content.ClipboardManager
import com.landefen.middleware.IUserHelper
import com.landefen.utils.EventBusUtils
import com.landefen.utils.LanguageUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.ext.isConnectedNetwork
import com.landefen.utils.ext.toast
import com.landefen.utils.http.HttpDns
import com.landefen.utils.middleware.OaidListener
import com.landefen.utils.model.UserStartData
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.http.MySingleton.decodeJson
import com.landefen.vika.chat.http.MySingleton.decodeRealJson
import com.landefen.vika.chat.http.MySingleton.requestQueue
import com.landefen.vika.chat.http.MySingleton.showVolleyError
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.model.InternationalLanguageData
import com.landefen.vika.chat.modules.main.MainActivity
import com.landefen.vika.chat.thridparty.LMQ.MqttHelper
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.UserUtils
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

/**
 * Single shared instance with no fields of its own, so all state it reads or writes lives in
 * MMKVUtils, HttpDns and AppHelper.
 */
object UserHelper : IUserHelper {

    /**
     * Nothing to prepare here; every other method can be called without it.
     */
    override fun init(mContext: Context?) {}

    /**
     * Picks the device identifier in order: AppHelper.imei when non-empty, else the cached
     * AppHelper.oaid, else an asynchronous OAID lookup whose result is passed on. Any other lookup
     * error still goes ahead with an empty identifier, so a login is attempted in every case
     * except the deferred one.
     */
    override fun loginGoogle(mContext: Context, idToken: String) {
        if (!TextUtils.isEmpty(AppHelper.imei)) {
            loginGoogle(mContext, idToken, AppHelper.imei)
        } else {
            if (!TextUtils.isEmpty(AppHelper.oaid)) {
                loginGoogle(mContext, idToken, AppHelper.oaid)
            } else {
                // The listener fires later, so this public method can return before any request is
                // queued.
                AppHelper.asyncGetOaid(object : OaidListener {
                    override fun oaid(id: String?) {
                        loginGoogle(mContext, idToken, id)
                    }

                    override fun err(errCode: Int) {
                        // 1008614: the OAID result is delivered later through oaid()
                        if (errCode != 1008614) {
                            loginGoogle(mContext, idToken, "")
                        }
                    }
                })
            }
        }
    }

    /**
     * Shows the shared loading popup, sends the Google id token as a GET query and routes the
     * reply. The popup is hidden on every failure path but left showing on success, where
     * saveLoginInfo carries on.
     */
    private fun loginGoogle(mContext: Context, idToken: String, imei: String?) {
        val loadingPopShow = PopLoading.getInstance().setText(
            mContext.resources.getString(R.string.pop_logging)
        )
        loadingPopShow.show(mContext)
        // country_iso comes from the SIM and may be empty, giving for example
        // "&id_token=abc&type=google&country_iso=".
        var params = "&id_token=$idToken&type=google&country_iso=${getCountryIso()}"
        // Inviter fields are appended only when the clipboard held a matching JSON object; a null
        // or empty result leaves params unchanged, while {"vika_inviter":"42"} adds "&inviter=42".
        val inviter = getClipBoardInviter(mContext)
        if (!TextUtils.isEmpty(inviter)) {
            params += inviter
        }
        val url = ApiUtils.getApiUserGoogleLogin(params)
        val loginRequest = JsonObjectRequest(Request.Method.GET, url, null,
            { response ->
                val decodeJson = decodeRealJson(mContext, response)
                // A null decoded body is treated as a plain failure: the user sees the retry toast
                // and no domain switch is attempted.
                if (decodeJson != null) {
                    // Only a decoded status of exactly "ok" counts as success, and saveLoginInfo
                    // is given the raw response rather than the decoded body.
                    if (decodeJson.has("status") && decodeJson.getString("status") == "ok") {
                        saveLoginInfo(response, mContext)
                    } else {
                        // An err_code means the server answered and refused the login, so the
                        // domain is kept and only err_msg, read from the raw response, is shown.
                        if (decodeJson.has("err_code")) {
                            loadingPopShow.hide(mContext)
                            if (response.has("err_msg")) {
                                toast(mContext, response.getString("err_msg"))
                            }
                            return@JsonObjectRequest
                        } else {
                            // A reply with neither ok nor err_code is treated as a bad domain:
                            // changeDomain(false) probes another one without resending this login,
                            // and the user is asked to try again.
                            changeDomain(false)
                            loadingPopShow.hide(mContext)
                            toast(mContext, mContext.resources.getString(R.string.toast_login_fail_try_again))
                        }
                    }
                } else {
                    loadingPopShow.hide(mContext)
                    toast(mContext, mContext.resources.getString(R.string.toast_login_fail_try_again))
                }
            },
            { error ->
                changeDomain(false)
                // Network or HTTP errors also switch domains; showVolleyError reports the Volley
                // error and the generic toast follows it.
                loadingPopShow.hide(mContext)
                showVolleyError(mContext, error)
                toast(mContext, mContext.resources.getString(R.string.toast_login_fail_try_again))
            })

        loginRequest.retryPolicy = DefaultRetryPolicy(
            5 * 1000,
            3, 1.0f
        )
        // The ?. call sends nothing while requestQueue is null.
        requestQueue?.add(loginRequest)
    }

    /**
     * Same identifier choice as loginGoogle, feeding the Facebook overload.
     */
    override fun loginFaceBook(mContext: Context, idToken: String) {
        if (!TextUtils.isEmpty(AppHelper.imei)) {
            loginFaceBook(mContext, idToken, AppHelper.imei)
        } else {
            if (!TextUtils.isEmpty(AppHelper.oaid)) {
                loginFaceBook(mContext, idToken, AppHelper.oaid)
            } else {
                AppHelper.asyncGetOaid(object : OaidListener {
                    override fun oaid(id: String?) {
                        loginFaceBook(mContext, idToken, id)
                    }

                    override fun err(errCode: Int) {
                        // 1008614: the OAID result is delivered later through oaid()
                        if (errCode != 1008614) {
                            loginFaceBook(mContext, idToken, "")
                        }
                    }
                })
            }
        }
    }

    /**
     * Follows the Google flow with type=facebook and the Facebook login endpoint; reply handling
     * and popup rules are the same.
     */
    private fun loginFaceBook(mContext: Context, idToken: String, imei: String?) {
        val loadingPopShow = PopLoading.getInstance().setText(
            mContext.resources.getString(R.string.pop_logging)
        )
        loadingPopShow.show(mContext)
        // Only the type value and the endpoint differ from the Google request; the id token goes
        // into the query as given.
        var params = "&id_token=$idToken&type=facebook&country_iso=${getCountryIso()}"
        val inviter = getClipBoardInviter(mContext)
        if (!TextUtils.isEmpty(inviter)) {
            params += inviter
        }
        val url = ApiUtils.getApiUserFacebookLogin(params)
        val loginRequest = JsonObjectRequest(Request.Method.GET, url, null,
            { response ->
                val decodeJson = decodeRealJson(mContext, response)
                if (decodeJson != null) {
                    if (decodeJson.has("status") && decodeJson.getString("status") == "ok") {
                        saveLoginInfo(response, mContext)
                    } else {
                        if (decodeJson.has("err_code")) {
                            loadingPopShow.hide(mContext)
                            if (response.has("err_msg")) {
                                toast(mContext, response.getString("err_msg"))
                            }
                            return@JsonObjectRequest
                        } else {
                            changeDomain(false)
                            loadingPopShow.hide(mContext)
                            toast(mContext, mContext.resources.getString(R.string.toast_login_fail_try_again))
                        }
                    }
                } else {
                    loadingPopShow.hide(mContext)
                    toast(mContext, mContext.resources.getString(R.string.toast_login_fail_try_again))
                }
            },
            { error ->
                changeDomain(false)
                loadingPopShow.hide(mContext)
                showVolleyError(mContext, error)
                toast(mContext, mContext.resources.getString(R.string.toast_login_fail_try_again))
            })

        loginRequest.retryPolicy = DefaultRetryPolicy(
            5 * 1000,
            3, 1.0f
        )
        requestQueue?.add(loginRequest)
    }

    /**
     * Same identifier choice, carrying the phone number, verification code and area through to the
     * private overload.
     */
    override fun loginPhone(mContext: Context, code: String, phoneNum: String, area: String?) {
        if (!TextUtils.isEmpty(AppHelper.imei)) {
            loginPhone(mContext, code, phoneNum, AppHelper.imei, area)
        } else {
            if (!TextUtils.isEmpty(AppHelper.oaid)) {
                loginPhone(mContext, code, phoneNum, AppHelper.oaid, area)
            } else {
                AppHelper.asyncGetOaid(object : OaidListener {
                    override fun oaid(id: String?) {
                        loginPhone(mContext, code, phoneNum, id, area)
                    }

                    override fun err(errCode: Int) {
                        // 1008614: the OAID result is delivered later through oaid()
                        if (errCode != 1008614) {
                            loginPhone(mContext, code, phoneNum, "", area)
                        }
                    }
                })
            }
        }
    }


    /**
     * Phone login sends the code and phone number with the area prefix, and the reply follows the
     * same ok, err_code and domain-switch branches as the Google login.
     */
    private fun loginPhone(mContext: Context, code: String, phoneNum: String, imei: String?, area: String?) {
        val loadingPopShow = PopLoading.getInstance().setText(
            mContext.resources.getString(R.string.pop_logging)
        )
        loadingPopShow.show(mContext)
        // None of these values is URL-encoded, and a null area is written as the text "null". For
        // example, area 86, phone 12345 and code 1234 give
        // "&phone=12345&code=1234&area=86&type=phone&country_iso=cn".
        var params = "&phone=$phoneNum&code=$code&area=$area&type=phone&country_iso=${getCountryIso()}"
        val inviter = getClipBoardInviter(mContext)
        if (!TextUtils.isEmpty(inviter)) {
            params += inviter
        }
        val url = ApiUtils.getApiUserPhoneLogin(params)
        val loginRequest = JsonObjectRequest(Request.Method.GET, url, null,
            { response ->
                val decodeJson = decodeRealJson(mContext, response)
                if (decodeJson != null) {
                    if (decodeJson.has("status") && decodeJson.getString("status") == "ok") {
                        saveLoginInfo(response, mContext)
                    } else {
                        if (decodeJson.has("err_code")) {
                            loadingPopShow.hide(mContext)
                            if (response.has("err_msg")) {
                                toast(mContext, response.getString("err_msg"))
                            }
                            return@JsonObjectRequest
                        } else {
                            changeDomain(false)
                            loadingPopShow.hide(mContext)
                            toast(mContext, mContext.resources.getString(R.string.toast_login_fail_try_again))
                        }
                    }
                } else {
                    loadingPopShow.hide(mContext)
                    toast(mContext, mContext.resources.getString(R.string.toast_login_fail_try_again))
                }
            },
            { error ->
                changeDomain(false)
                loadingPopShow.hide(mContext)
                showVolleyError(mContext, error)
                toast(mContext, mContext.resources.getString(R.string.toast_login_fail_try_again))
            })

        loginRequest.retryPolicy = DefaultRetryPolicy(
            5 * 1000,
            3, 1.0f
        )
        requestQueue?.add(loginRequest)
    }

    /**
     * Email login skips the device-identifier step and builds its URL with the middleware ApiUtils
     * instead of this package's ApiUtils.
     */
    override fun loginEmail(mContext: Context, email: String, code: String) {
        val loadingPopShow = PopLoading.getInstance().setText(
            mContext.resources.getString(R.string.pop_logging)
        )
        loadingPopShow.show(mContext)
        var params = "&email=${Uri.encode(email)}&code=${Uri.encode(code)}&country_iso=${getCountryIso()}"
        val inviter = getClipBoardInviter(mContext)
        if (!TextUtils.isEmpty(inviter)) {
            params += inviter
        }
        val url = com.landefen.middleware.utils.ApiUtils.getApiUserLoginEmail(params)
        val loginRequest = JsonObjectRequest(Request.Method.GET, url, null,
            { response ->
                val decodeJson = decodeRealJson(mContext, response)
                if (decodeJson != null) {
                    if (decodeJson.has("status") && decodeJson.getString("status") == "ok") {
                        saveLoginInfo(response, mContext)
                    } else {
                        if (decodeJson.has("err_code")) {
                            loadingPopShow.hide(mContext)
                            if (response.has("err_msg")) {
                                toast(mContext, response.getString("err_msg"))
                            }
                            return@JsonObjectRequest
                        } else {
                            changeDomain(false)
                            loadingPopShow.hide(mContext)
                            toast(mContext, mContext.resources.getString(R.string.toast_login_fail_try_again))
                        }
                    }
                } else {
                    loadingPopShow.hide(mContext)
                    toast(mContext, mContext.resources.getString(R.string.toast_login_fail_try_again))
                }
            },
            { error ->
                changeDomain(false)
                loadingPopShow.hide(mContext)
                showVolleyError(mContext, error)
                toast(mContext, mContext.resources.getString(R.string.toast_login_fail_try_again))
            })

        loginRequest.retryPolicy = DefaultRetryPolicy(
            5 * 1000,
            3, 1.0f
        )
        requestQueue?.add(loginRequest)
    }

    /**
     * ID-and-password login; like email login it needs no device identifier and goes through the
     * middleware ApiUtils, but it also sends no country_iso.
     */
    override fun loginByIDPwd(mContext: Context, id: String, password: String) {
        val loadingPopShow = PopLoading.getInstance().setText(
            mContext.resources.getString(R.string.pop_logging)
        )
        loadingPopShow.show(mContext)
        // Both values are URL-encoded, so a password containing & or = cannot split the query into
        // extra fields.
        var params = "&uid=${Uri.encode(id)}&password=${Uri.encode(password)}"
        val inviter = getClipBoardInviter(mContext)
        if (!TextUtils.isEmpty(inviter)) {
            params += inviter
        }
        val url = com.landefen.middleware.utils.ApiUtils.getApiUserLoginByIDPwd(params)
        val loginRequest = JsonObjectRequest(Request.Method.GET, url, null,
            { response ->
                val decodeJson = decodeRealJson(mContext, response)
                if (decodeJson != null) {
                    if (decodeJson.has("status") && decodeJson.getString("status") == "ok") {
                        saveLoginInfo(response, mContext)
                    } else {
                        if (decodeJson.has("err_code")) {
                            loadingPopShow.hide(mContext)
                            if (response.has("err_msg")) {
                                toast(mContext, response.getString("err_msg"))
                            }
                            return@JsonObjectRequest
                        } else {
                            changeDomain(false)
                            loadingPopShow.hide(mContext)
                            toast(mContext, mContext.resources.getString(R.string.toast_login_fail_try_again))
                        }
                    }
                } else {
                    loadingPopShow.hide(mContext)
                    toast(mContext, mContext.resources.getString(R.string.toast_login_fail_try_again))
                }
            },
            { error ->
                changeDomain(false)
                loadingPopShow.hide(mContext)
                showVolleyError(mContext, error)
                toast(mContext, mContext.resources.getString(R.string.toast_login_fail_try_again))
            })

        loginRequest.retryPolicy = DefaultRetryPolicy(
            5 * 1000,
            3, 1.0f
        )
        requestQueue?.add(loginRequest)
    }

    /**
     * Login with no credential in the query: params stays empty unless the clipboard supplies
     * inviter fields, and getApiUserLoginBySMID builds the rest of the URL.
     */
    override fun loginBySMID(mContext: Context) {
        val loadingPopShow = PopLoading.getInstance().setText(
            mContext.resources.getString(R.string.pop_logging)
        )
        loadingPopShow.show(mContext)
        var params = ""
        val inviter = getClipBoardInviter(mContext)
        if (!TextUtils.isEmpty(inviter)) {
            params += inviter
        }
        val url = com.landefen.middleware.utils.ApiUtils.getApiUserLoginBySMID(params)
        val loginRequest = JsonObjectRequest(Request.Method.GET, url, null,
            { response ->
                val decodeJson = decodeRealJson(mContext, response)
                if (decodeJson != null) {
                    if (decodeJson.has("status") && decodeJson.getString("status") == "ok") {
                        saveLoginInfo(response, mContext)
                    } else {
                        if (decodeJson.has("err_code")) {
                            loadingPopShow.hide(mContext)
                            if (response.has("err_msg")) {
                                toast(mContext, response.getString("err_msg"))
                            }
                            return@JsonObjectRequest
                        } else {
                            changeDomain(false)
                            loadingPopShow.hide(mContext)
                            toast(mContext, mContext.resources.getString(R.string.toast_login_fail_try_again))
                        }
                    }
                } else {
                    loadingPopShow.hide(mContext)
                    toast(mContext, mContext.resources.getString(R.string.toast_login_fail_try_again))
                }
            },
            { error ->
                changeDomain(false)
                loadingPopShow.hide(mContext)
                showVolleyError(mContext, error)
                toast(mContext, mContext.resources.getString(R.string.toast_login_fail_try_again))
            })

        loginRequest.retryPolicy = DefaultRetryPolicy(
            5 * 1000,
            3, 1.0f
        )
        requestQueue?.add(loginRequest)
    }

    /**
     * Saves the identity from a successful login reply, then starts the follow-up loads. A
     * JSONException from any getter stops the remaining steps, including getUserInfo and
     * userAddToLocal.
     */
    private fun saveLoginInfo(responseObject: JSONObject, mContext: Context) {
        try {
            if (responseObject.has("public_key")) {
                MMKVUtils.saveServerPublicKey(responseObject.getString("public_key"))
            }
            // A reply without uid yields 0.
            var uid: Long = 0
            if (responseObject.has("uid")) {
                uid = responseObject.getLong("uid")
            }
            // Writes only on change: a stored uid of 5 and a reply uid of 5 leave storage
            // untouched.
            if (uid != MMKVUtils.getUid()) {
                MMKVUtils.saveUid(uid)
            }
            if (responseObject.has("gender")) {
                MMKVUtils.saveGender(responseObject.getInt("gender"))
            }
            // Reads the uid back from storage, so the event carries whatever value is stored after
            // the step above.
            EventBusUtils.loginChange(MMKVUtils.getUid())
            getUserInfo()
            // userAddToLocal reads the stored uid, so it must run after saveUid above.
            userAddToLocal()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Fetches the account's start data and saves it. On success the sequence ends with the
     * language refresh, the login events and IM start. Any failure goes through
     * changeDomain(true), so the fetch is repeated once a new domain answers.
     */
    override fun getUserInfo(isUpdateLoginUserInfo: Boolean) {
        val url = ApiUtils.getApiUserPage(
            "&name=start&country_iso=${getCountryIso()}"
        )
        val infoRequest = JsonObjectRequest(Request.Method.GET, url, null,
            { response ->
                try {
                    // Uses decodeJson, not the decodeRealJson of the logins; a null result falls
                    // through to changeDomain(true) below.
                    val res = decodeJson(AppHelper.mContext, response)
                    if (res != null) {
                        val result : UserStartData =
                            Gson().fromJson(res.toString(), UserStartData::class.java)
                        MqttHelper.initChatServer()
                        // The HttpDns fields take the server's domains at once, and saveDomain
                        // below stores them for later runs.
                        HttpDns.DOMAIN = result.domain
                        HttpDns.FILE_DOMAIN = result.file_domain
                        // The noble domain is replaced only when the server sends a non-empty one;
                        // otherwise the earlier value stays in HttpDns and storage.
                        if (!TextUtils.isEmpty(result.noble_server_domain)) {
                            HttpDns.NOBLE_DOMAIN = result.noble_server_domain
                            MMKVUtils.saveNobleDomain(result.noble_server_domain)
                        }
                        MMKVUtils.saveRoomChatMenu(result.menu_config?.room_chat_menu)
                        MMKVUtils.saveGameChatMenu(result.menu_config?.game_chat_menu)
                        // The send-gift tips flag is reset to true on every start-data load.
                        MMKVUtils.saveSendGiftTips(true)
                        MMKVUtils.saveIsCn(result.is_cn == 1)
                        // first_action is stored as raw JSON text taken from the decoded object
                        // rather than from the Gson model.
                        if (res.has("first_action")) {
                            MMKVUtils.saveFirstAction(res.getJSONObject("first_action").toString())
                        }
                        MMKVUtils.saveShowStartLive(result.show_start_live == 1)

                        MMKVUtils.saveDomain(result.domain, result.file_domain)
                        MMKVUtils.saveTsl(
                            result.tls_sign, result.tls_app_id, result.tls_biz_id,
                            result.tls_sdk_app_id, result.live_bitrate, result.live_resolution,
                            result.min_live_bitrate, result.live_fps
                        )
                        MMKVUtils.saveUserNickname(result.nickname)
                        MMKVUtils.saveUserAvatar(result.avatar)
                        MMKVUtils.saveShowEvent(result.show_event)
                        MMKVUtils.saveLiveFps(result.live_fps)
                        if (result.white_domain != null) {
                            MMKVUtils.saveWhiteDomain(result.white_domain)
                        }
                        MMKVUtils.saveGender(result.gender)
                        MMKVUtils.saveRoomAnn(result.room_ann)
                        result.menu_config?.let {
                            MMKVUtils.saveMenu(it.live_menu,
                                it.party_menu, it.dynamic_menu,
                                it.rank_menu, it.index_menu,
                                it.room_menu, it.in_room_rank_menu,
                                    it.star_rank_menu, it.room_gift_log_menu)
                            MMKVUtils.saveFirstMenu(it.first_menu)
                        }
                        var languageChange = false
                        // The server's "en-US" is stored as "en", and any other tag is stored as
                        // given. A stored "en" with user_lang "en-US" changes nothing. A stored
                        // "en" with "ar" saves "ar", resets the locale, drops old language data
                        // and sets languageChange.
                        if (result.user_lang == "en-US") {
                            if (MMKVUtils.getLanguage() != "en") {
                                MMKVUtils.saveLanguage("en")
                                LanguageUtils.setLocalLanguage(AppHelper.mContext)
                                AppHelper.removeOldLanguage()
                                languageChange = true
                            }
                        } else {
                            if (result.user_lang != MMKVUtils.getLanguage()) {
                                MMKVUtils.saveLanguage(result.user_lang)
                                LanguageUtils.setLocalLanguage(AppHelper.mContext)
                                AppHelper.removeOldLanguage()
                                languageChange = true
                            }
                        }
                        // The translated-text request is queued before the events fire, but it
                        // runs asynchronously and may finish after them.
                        getInternationalLanguage()
                        // languageChange tells listeners whether the locale was switched by this
                        // load.
                        EventBusUtils.loginSuccess(languageChange)
                        if (isUpdateLoginUserInfo) {
                            EventBusUtils.updateLoginUserInfo()
                        }
                        // IM starts last, after all settings are saved; the return skips the
                        // changeDomain(true) retry below.
                        AppHelper.initIM()
                        return@JsonObjectRequest
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Reached when decoding gave null or any step above threw; values already saved
                // before a throw are kept.
                changeDomain(true)
            },
            { changeDomain(true) })

        infoRequest.retryPolicy = DefaultRetryPolicy(
            5 * 1000,
            3, 1.0f
        )
        requestQueue?.add(infoRequest)
    }

    override fun getInternationalLanguage() {
        // Asks only for data newer than the cached data's time; with nothing cached the query is
        // "&time=".
        val url = ApiUtils.getApiInternationalData("&time=${AppHelper.languageData?.time ?: ""}")
        val languageRequest = JsonObjectRequest(Request.Method.GET, url, null,
            { response ->
                try {
                    val result = decodeJson(AppHelper.mContext, response)
                    if (result != null) {
                        val languageData = Gson().fromJson<InternationalLanguageData>(
                            result.toString(),
                            InternationalLanguageData::class.java
                        )
                        // The cache is replaced only when the reply parses with a non-empty key;
                        // the decoded JSON text, not the parsed object, is handed to AppHelper,
                        // and request errors are dropped.
                        if (languageData != null && !languageData.key.isNullOrEmpty()) {
                            AppHelper.refreshLanguageData(result.toString())
                        }
                        return@JsonObjectRequest
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            {

            })

        languageRequest.retryPolicy = DefaultRetryPolicy(
            5 * 1000,
            3, 1.0f
        )
        requestQueue?.add(languageRequest)
    }

    /**
     * Switches domain only while the device is online and HttpDns is initialised; otherwise
     * nothing happens and no retry is scheduled.
     */
    private fun changeDomain(isLoginSuccess: Boolean) {
        if (isConnectedNetwork(AppHelper.mContext) && HttpDns.isInited) {
            HttpDns.changeDomain {
                // Runs once HttpDns has switched, passing on the flag that decides whether start
                // data is loaded again.
                requestIpInfo(isLoginSuccess)
            }
        }
    }

    /**
     * Probes the current domain with a simple GET; any reply holding a status key counts as
     * reachable. With isLoginSuccess true it runs getUserInfo again; with false it stops, so a
     * failed login is not resent.
     */
    private fun requestIpInfo(isLoginSuccess: Boolean) {
        val url = ApiUtils.getApiText()
        val infoRequest = JsonObjectRequest(Request.Method.GET, url, null,
            { response ->
                try {
                    if (response.has("status")) {
                        if (isLoginSuccess) {
                            getUserInfo()
                        }
                        return@JsonObjectRequest
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // No status key, an exception or a request error switches domain again with the
                // same flag; the cycle ends when a probe answers or changeDomain's online and
                // initialised checks fail.
                changeDomain(isLoginSuccess)
            },
            {
                changeDomain(isLoginSuccess)
            })

        infoRequest.retryPolicy = DefaultRetryPolicy(5 * 1000, 3, 1.0f)
        requestQueue?.add(infoRequest)
    }


    /**
     * 添加历史用户
     */
    private fun addUserSelectSet(userId: String) {
        // A null set from storage means nothing is recorded.
        val tempHashSet = MMKVUtils.getMutableUser()
        tempHashSet?.let {
            var hasSame = false
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                // The uid is compared as text, for example "1001"; only a uid not yet present is
                // added and the set written back, so a repeat login does not write again.
                if (TextUtils.equals(userId, item)) {
                    hasSame = true
                    break
                }
            }
            if (!hasSame) {
                tempHashSet.add(userId)
                MMKVUtils.saveMutableUser(tempHashSet)
            }
        }

    }

    /**
     * Turns the first clipboard item into query fields. It returns null for no context, an empty
     * clipboard or text that is not a JSON object, and an empty string when no key contains vika_.
     */
    private fun getClipBoardInviter(mContext: Context?): String? {
        if (mContext == null) {
            return null
        }
        try {
            val clipboardManager =
                mContext.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            val temp = clipboardManager?.primaryClip
            if (temp != null && temp.itemCount > 0) {
                val text = temp.getItemAt(0).text
                if (text != null) {
                    // the clipboard must hold a flat JSON object, e.g. {"vika_inviter":"<uid>"}; throws otherwise
                    JSONObject(text.toString())
                    // Drops the first and last characters (the braces) and every quote, then
                    // splits on commas and colons. A value that itself holds a colon or comma
                    // gives a piece count other than 2 and is skipped.
                    val other = text.subSequence(1, text.length - 1)
                    val jsonStr = other.toString().replace("\"", "")
                    val build = StringBuilder()
                    if (other.toString().contains(",")) {
                        // Trace: {"vika_inviter":"42","vika_ch":"ad","x":"1"} becomes
                        // vika_inviter:42,vika_ch:ad,x:1 and then "&inviter=42&ch=ad", with x
                        // ignored.
                        val firstArray = jsonStr.split(",").toTypedArray()
                        firstArray.forEach {
                            val secondArray = it.split(":").toTypedArray()
                            if (secondArray.size == 2 && secondArray[0].contains("vika_")) {
                                build.append("&")
                                // Every occurrence of vika_ in the key is removed, and both key
                                // and value are URL-encoded.
                                build.append(Uri.encode(secondArray[0].replace("vika_", "").trim()))
                                build.append("=")
                                build.append(Uri.encode(secondArray[1].trim()))
                            }
                        }
                    } else {
                        val secondArray = jsonStr.split(":").toTypedArray()
                        if (secondArray.size == 2 && secondArray[0].contains("vika_")) {
                            build.append("&")
                            build.append(Uri.encode(secondArray[0].replace("vika_", "").trim()))
                            build.append("=")
                            build.append(Uri.encode(secondArray[1].trim()))
                        }
                    }
                    // Returned even when empty; the callers' isEmpty checks then skip it.
                    return build.toString()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun userAddToLocal() {
        // Adds the stored uid to the account history as text; getMutableUserServerPublicKey(uid)
        // is what loginChange and getUserChangeInfo later read for that uid.
        addUserSelectSet(MMKVUtils.getUid().toString())
        MMKVUtils.saveMutableUserServerPublicKey()
    }

    /**
     * Removes a uid from the account history together with its per-uid server key; nothing is
     * saved if the uid is not found.
     */
    fun deleteUid(uid: Long) {
        //更新历史用户
        val set = MMKVUtils.getMutableUser()
        set?.let {
            val iterator = it.iterator()
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (TextUtils.equals(uid.toString(), item)) {
                    // The loop breaks right after removing through the set itself, so the iterator
                    // is not advanced over the changed set.
                    it.remove(uid.toString())
                    MMKVUtils.removeMutableUserServerPublicKey(uid)
                    MMKVUtils.saveMutableUser(it)
                    break
                }
            }
        }
    }

    /**
     * Switches the active account to one from the history. With uid 0 or no stored key it only
     * shows the failure toast; otherwise it logs out the current session, then writes the chosen
     * uid and key as current.
     */
    fun loginChange(uid: Long, mContext: Context) {
        val serverPublicKey = MMKVUtils.getMutableUserServerPublicKey(uid)
        if (uid == 0L || TextUtils.isEmpty(serverPublicKey)) {
            toast(
                mContext, mContext.resources.getString(R.string.toast_login_fail_try_again)
            )
        } else {
            // Logout runs before the two saves, so the chosen uid and key are the last values
            // written.
            UserUtils.logout(null, false)
            MMKVUtils.saveUid(uid)
            MMKVUtils.saveServerPublicKey(serverPublicKey)
        }
    }

    /**
     * Loads another saved account's start data with that account's key and, on success, makes it
     * current and relaunches MainActivity.
     */
    fun getUserChangeInfo(uid: Long, mContext: Context) {
        // The loading popup is shown on AppHelper.mContext rather than on the passed mContext.
        PopLoading.getInstance().setText(mContext.resources.getString(R.string.pop_logging)).show(AppHelper.mContext)
        val serverPublicKey = MMKVUtils.getMutableUserServerPublicKey(uid)
        if (uid == 0L || serverPublicKey.isNullOrEmpty()) {
            toast(
                mContext, mContext.resources.getString(R.string.toast_login_fail_try_again)
            )
        } else {
            val params =
                "&name=start&country_iso=${UserHelper.getCountryIso()}"
            // The stored key for this uid goes into the URL, and decodeLoginJson below decodes
            // with the same key, because the current key still belongs to the old account at this
            // point.
            val url = ApiUtils.getApiUserLoginPage(uid.toString(), serverPublicKey, params)
            val loadingPage =
                JsonObjectRequest(Request.Method.GET, url, null,
                    { response ->
                        try {
                            val jsonObject = MySingleton.decodeLoginJson(
                                serverPublicKey,
                                AppHelper.mContext,
                                response
                            )
                            if (jsonObject != null) {
                                // loginChange runs first, so uid and key switch before the start
                                // data is saved under the new account.
                                loginChange(uid, mContext)
                                val result : UserStartData =
                                    Gson().fromJson(jsonObject.toString(), UserStartData::class.java)
                                MqttHelper.initChatServer()
                                HttpDns.DOMAIN = result.domain
                                HttpDns.FILE_DOMAIN = result.file_domain
                                if (!TextUtils.isEmpty(result.noble_server_domain)) {
                                    HttpDns.NOBLE_DOMAIN = result.noble_server_domain
                                    MMKVUtils.saveNobleDomain(result.noble_server_domain)
                                }
                                // Saves the same fields as getUserInfo except the chat menus, the
                                // gift-tips flag and the separate live fps, and it fires no
                                // loginSuccess event.
                                MMKVUtils.saveShowStartLive(result.show_start_live == 1)
                                MMKVUtils.saveIsCn(result.is_cn == 1)
                                if (jsonObject.has("first_action")) {
                                    MMKVUtils.saveFirstAction(jsonObject.getJSONObject("first_action").toString())
                                }
                                MMKVUtils.saveDomain(result.domain, result.file_domain)
                                MMKVUtils.saveTsl(
                                    result.tls_sign, result.tls_app_id, result.tls_biz_id,
                                    result.tls_sdk_app_id, result.live_bitrate, result.live_resolution,
                                    result.min_live_bitrate, result.live_fps
                                )
                                MMKVUtils.saveUserNickname(result.nickname)
                                MMKVUtils.saveUserAvatar(result.avatar)
                                if (result.white_domain != null) {
                                    MMKVUtils.saveWhiteDomain(result.white_domain)
                                }
                                MMKVUtils.saveGender(result.gender)
                                MMKVUtils.saveShowEvent(result.show_event)
                                MMKVUtils.saveRoomAnn(result.room_ann)
                                result.menu_config?.let {
                                    MMKVUtils.saveMenu(
                                        it.live_menu, it.party_menu, it.dynamic_menu,
                                        it.rank_menu, it.index_menu, it.room_menu, it.in_room_rank_menu,
                                        it.star_rank_menu, it.room_gift_log_menu
                                    )
                                    MMKVUtils.saveFirstMenu(it.first_menu)
                                }
                                // Same en-US to en mapping as getUserInfo, but no listener is told
                                // about a change.
                                if (result.user_lang == "en-US") {
                                    if (MMKVUtils.getLanguage() != "en") {
                                        MMKVUtils.saveLanguage("en")
                                        LanguageUtils.setLocalLanguage(AppHelper.mContext)
                                        AppHelper.removeOldLanguage()
                                    }
                                } else {
                                    if (result.user_lang != MMKVUtils.getLanguage()) {
                                        MMKVUtils.saveLanguage(result.user_lang)
                                        LanguageUtils.setLocalLanguage(AppHelper.mContext)
                                        AppHelper.removeOldLanguage()
                                    }
                                }
                                getInternationalLanguage()
                                // Starting from AppHelper.mContext, which need not be an Activity,
                                // requires FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP with SINGLE_TOP
                                // reuses an existing MainActivity and closes the screens above it.
                                val intent =
                                    Intent(AppHelper.mContext, MainActivity::class.java)
                                intent.putExtra("from", "login")
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                                AppHelper.mContext.startActivity(intent)
                                AppHelper.initIM()
                            }
                        } catch (e: Exception) {
                            // Parse failures here, like request errors, are dropped with no domain
                            // switch.
                            e.printStackTrace()
                        }
                    },
                    {
                    })

            loadingPage.retryPolicy = DefaultRetryPolicy(
                5 * 1000,
                3, 1.0f
            )
            requestQueue?.add(loadingPage)
        }

    }

/**
 * Two-letter SIM country code from TelephonyManager, for example "us". The result is an empty
 * string when the service is missing, the SIM gives no value or the call throws.
 */
@SuppressLint("MissingPermission")
private fun getCountryIso(): String {
    return try {
        (AppHelper.mContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.simCountryIso
            ?: ""
    } catch (e: Throwable) {
        ""
    }
}

/**
 * Refreshes only the API and file domains by asking the user-info endpoint for those two fields,
 * then setting HttpDns and saving them. Failures are only printed and leave everything as it was.
 */
fun requestDomain() {
    val url = ApiUtils.getApiUserInfo(
        "domain|file_domain"
    )
    val infoRequest = JsonObjectRequest(Request.Method.GET, url, null,
        { response ->
            try {
                val result = decodeJson(
                    AppHelper.mContext,
                    response
                )
                if (result != null) {
                    val responseData =
                            Gson().fromJson(result.toString(), UserStartData::class.java)
                    HttpDns.DOMAIN = responseData.domain
                    HttpDns.FILE_DOMAIN = responseData.file_domain
                    MMKVUtils.saveDomain(responseData.domain, responseData.file_domain)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        },
        {
            it.printStackTrace()
        })

    infoRequest.retryPolicy = DefaultRetryPolicy(5 * 1000, 3, 1.0f)
    requestQueue?.add(infoRequest)
}
}
