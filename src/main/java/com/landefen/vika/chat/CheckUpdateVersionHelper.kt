package com.landefen.vika.chat

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.landefen.middleware.ICheckUpdateHelper
import com.landefen.utils.ext.toast
import com.landefen.vika.BuildConfig
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.customview.PopUpDataView
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.utils.ApiUtils

/**
 * Asks the server for the newest app version ("app_version": version_code, version_name, content,
 * url) and offers the update when it is newer than this build. url is the APK to download, or
 * empty for the app's Google Play page.
 */
object CheckUpdateVersionHelper : ICheckUpdateHelper {

    /**
     * The server said this version is too old.
     */
    fun checkUpdateByNet(activity: Activity?) {
        requestVersion(activity, false)
    }

    /**
     * The user asked; without a newer version a toast says so.
     */
    override fun checkUpdateManual(activity: Activity) {
        requestVersion(activity, true)
    }

    private fun requestVersion(activity: Activity?, isManual: Boolean) {
        if (activity == null) return
        val request = JsonObjectRequest(Request.Method.GET, ApiUtils.getApiUserInfo("app_version"), null,
            { response ->
                // The loading a manual check may have shown closes with the answer.
                PopLoading.getInstance().hide(activity)
                try {
                    val version = MySingleton.decodeJson(activity, response)?.optJSONObject("app_version")
                        ?: return@JsonObjectRequest
                    if (version.optLong("version_code") > BuildConfig.VERSION_CODE) {
                        if (activity.isFinishing) return@JsonObjectRequest
                        PopUpDataView.getInstance()
                            .setActivity(activity)
                            .setTitle(version.optString("url"))
                            .setText(version.optString("content"))
                            .setYesText(version.optString("version_name"))
                            .show(activity)
                    } else if (isManual) {
                        activity.toast(activity.getString(R.string.toast_version_latest))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            { error ->
                PopLoading.getInstance().hide(activity)
                MySingleton.showVolleyError(activity, error)
            })
        request.retryPolicy = DefaultRetryPolicy(5 * 1000, 3, 1f)
        MySingleton.addToRequestQueue(request)
    }

    override fun init(context: Context?) {}
}

/**
 * The ICheckUpdateHelper ARouter builds for "/app/checkUpdateHelper"; it forwards to
 * CheckUpdateVersionHelper.
 */
@Route(path = "/app/checkUpdateHelper")
class CheckUpdateVersionHelperProvider : ICheckUpdateHelper by CheckUpdateVersionHelper
