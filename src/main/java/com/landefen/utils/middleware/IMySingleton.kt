/*
 * Declares the Volley request-queue and JSON-response helper that MySingletonFacade forwards to.
 */
package com.landefen.utils.middleware

import android.app.Dialog
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import org.json.JSONObject

interface IMySingleton : IProvider {

    fun getSingletonRequestQueue(): RequestQueue

    fun <T> addToRequestQueue(req: Request<T>?)

    fun decodeJson(context: Context?, jsonObject: JSONObject?): JSONObject?

    fun decodeRealJson(context: Context?, jsonObject: JSONObject?): JSONObject?

    fun showErrorCode(context: Context?, jsonObject: JSONObject?): Boolean

    /**
     * Kotlin prefers the overload that needs no defaults, so a two-argument showErrorCode call
     * reaches the declaration above, not this one with errorDialog null.
     */
    fun showErrorCode(context: Context?, jsonObject: JSONObject?, errorDialog:Dialog? = null): Boolean

    fun showVolleyError(context: Context?, error: VolleyError?)
}
