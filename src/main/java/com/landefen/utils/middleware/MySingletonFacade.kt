/*
 * Forwards every IMySingleton call to the implementation ARouter returns for the mySingleton
 * route. That call set covers the Volley queue, JSON decoding and error display, and the
 * implementation is looked up once, on first use of the object.
 */
package com.landefen.utils.middleware

import android.app.Dialog
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import org.json.JSONObject

object MySingletonFacade : IMySingleton {
    private val delegate: IMySingleton =
        ARouter.getInstance().build("/app/mySingleton").navigation() as IMySingleton

    override fun init(context: Context?) = delegate.init(context)

    override fun getSingletonRequestQueue() = delegate.getSingletonRequestQueue()

    /**
     * Generic forward: T is inferred from the request, and a null request is passed on as it is.
     */
    override fun <T> addToRequestQueue(req: Request<T>?) = delegate.addToRequestQueue(req)

    override fun decodeJson(context: Context?, jsonObject: JSONObject?) =
        delegate.decodeJson(context, jsonObject)

    override fun decodeRealJson(context: Context?, jsonObject: JSONObject?) =
        delegate.decodeRealJson(context, jsonObject)

    override fun showErrorCode(context: Context?, jsonObject: JSONObject?) =
        delegate.showErrorCode(context, jsonObject)

    /**
     * Overrides cannot redeclare defaults, so errorDialog keeps the null default from
     * IMySingleton; two-argument calls still resolve to the overload above.
     */
    override fun showErrorCode(context: Context?, jsonObject: JSONObject?, errorDialog:Dialog?) =
        delegate.showErrorCode(context, jsonObject,errorDialog)

    override fun showVolleyError(context: Context?, error: VolleyError?) =
        delegate.showVolleyError(context, error)
}
