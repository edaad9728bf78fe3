/*
 * Carries out each Volley request with OkHttp. executeRequest builds a per-call client from the
 * shared one and copies the request's headers, then Volley's extra headers.
 * setConnectionParameters picks the method and body, and the call runs synchronously on Volley's
 * thread. The OkHttp reply is then turned into a Volley HttpResponse. createRequestBody wraps the
 * request's bytes with its content type for the methods that carry a body.
 */
package com.landefen.vika.chat.http

import android.content.Context
import com.android.volley.AuthFailureError
import com.android.volley.Header
import com.android.volley.Request
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.HttpResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Runs Volley's requests through OkHttp, each with the timeout its retry policy gives at that
 * moment.
 */
class OkHttp3Stack(
    private val context: Context,
    private val client: OkHttpClient
) : BaseHttpStack() {

    @Throws(IOException::class, AuthFailureError::class)
    override fun executeRequest(request: Request<*>, additionalHeaders: Map<String, String>): HttpResponse {
        val timeoutMs = request.timeoutMs.toLong()
        // newBuilder shares the connection pool and dispatcher of client, so only the timeouts
        // differ. A timeoutMs of 2500 gives 2500 ms each for connecting, reading and writing.
        val callClient = client.newBuilder()
            .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
            .build()

        val builder = okhttp3.Request.Builder().url(request.url)
        // addHeader appends rather than replaces, so a name present in both maps is sent twice.
        request.headers.forEach { (name, value) -> builder.addHeader(name, value) }
        additionalHeaders.forEach { (name, value) -> builder.addHeader(name, value) }
        setConnectionParameters(builder, request)

        val response = callClient.newCall(builder.build()).execute()
        val headers = ArrayList<Header>()
        // Repeated header names become separate Header entries, in OkHttp's order.
        response.headers.forEach { (name, value) -> headers.add(Header(name, value)) }
        val body = response.body
        return if (body == null) {
            HttpResponse(response.code, headers)
        } else {
            // The whole body is read here, so the connection is released before Volley parses it.
            val bytes = body.bytes()
            HttpResponse(response.code, headers, bytes)
        }
    }

    @Throws(AuthFailureError::class)
    private fun setConnectionParameters(builder: okhttp3.Request.Builder, request: Request<*>) {
        when (request.method) {
            Request.Method.DEPRECATED_GET_OR_POST -> {
                val postBody = request.body
                // With no body the builder keeps its default GET.
                if (postBody != null) {
                    builder.post(postBody.toRequestBody(request.bodyContentType.toMediaTypeOrNull()))
                }
            }
            Request.Method.GET -> builder.get()
            Request.Method.DELETE -> builder.delete(createRequestBody(request))
            // OkHttp demands a body for POST, PUT and PATCH, so an empty body with no content type
            // is sent when the request has none. DELETE accepts null.
            Request.Method.POST -> builder.post(createRequestBody(request) ?: ByteArray(0).toRequestBody(null))
            Request.Method.PUT -> builder.put(createRequestBody(request) ?: ByteArray(0).toRequestBody(null))
            Request.Method.HEAD -> builder.head()
            Request.Method.OPTIONS -> builder.method("OPTIONS", null)
            Request.Method.TRACE -> builder.method("TRACE", null)
            Request.Method.PATCH -> builder.patch(createRequestBody(request) ?: ByteArray(0).toRequestBody(null))
            else -> throw IllegalStateException("Unknown method type.")
        }
    }

    @Throws(AuthFailureError::class)
    private fun createRequestBody(request: Request<*>): RequestBody? {
        // Null when the request has no body. A content type OkHttp cannot parse gives a body
        // without a media type.
        val body = request.body ?: return null
        return body.toRequestBody(request.bodyContentType.toMediaTypeOrNull())
    }
}
