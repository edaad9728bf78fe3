/*
 * Sends a form-encoded POST through Volley and passes the reply to the listener as a JSON object.
 * Volley's default getBody URL-encodes what getParams returns, and sends no body when no params
 * are left. parseNetworkResponse runs on Volley's network thread, then deliverResponse passes the
 * result on.
 */
package com.landefen.vika.chat.http

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * POST with the params sent as a form body; the answer is parsed as a JSONObject.
 */
class NormalPostRequest(
    url: String?,
    private val listener: Response.Listener<JSONObject>?,
    errorListener: Response.ErrorListener?,
    private val params: Map<String, String?>?
) : Request<JSONObject>(Method.POST, url, errorListener) {

    // Volley refuses a null value in the form body, so fields left null are not sent.
    override fun getParams(): Map<String, String>? =
        params?.let { p -> HashMap<String, String>().apply { p.forEach { (k, v) -> if (v != null) put(k, v) } } }

    /**
     * Decodes with the charset named in the Content-Type header, or utf-8 when it names none. A
     * body that is not a JSON object, such as an HTML error page, becomes a ParseError for the
     * error listener.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
        return try {
            val json = String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "utf-8")))
            Response.success(JSONObject(json), HttpHeaderParser.parseCacheHeaders(response))
        } catch (e: UnsupportedEncodingException) {
            Response.error(ParseError(e))
        } catch (e: JSONException) {
            Response.error(ParseError(e))
        }
    }

    override fun deliverResponse(response: JSONObject) {
        listener?.onResponse(response)
    }
}
