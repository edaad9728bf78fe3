/*
 * Wires the HTTP stack in a fixed order. The default trust manager feeds an SSL socket factory,
 * both go into the OkHttp client, the client backs a Retrofit instance with a Gson response
 * converter, and that instance creates ApiService.
 */
package com.landefen.vika.chat.di

import com.google.gson.Gson
import com.landefen.utils.http.HttpDns
import com.landefen.vika.chat.net.remote.ApiService
import java.lang.reflect.Type
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * The app's HTTP client and the Retrofit service on top of it. Host names are resolved through
 * HttpDns.
 */
object NetWorkModule {

    /**
     * Every ApiService call passes its full URL, so the base URL is never used for a request.
     */
    private const val UNUSED_BASE_URL = "http://localhost/"

    /**
     * The platform's trust manager, which checks server certificates against the system's CAs.
     */
    fun provideTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        // first() throws NoSuchElementException if the platform provides no X509 trust manager.
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    fun provideSocketFactory(trustManager: X509TrustManager): SSLSocketFactory {
        val sslContext = SSLContext.getInstance("TLS")
        // No key managers are given, so no client certificate is offered, and a null random source
        // means the default one is used.
        sslContext.init(null, arrayOf(trustManager), null)
        return sslContext.socketFactory
    }

    fun provideOkHttpClient(socketFactory: SSLSocketFactory, trustManager: X509TrustManager): OkHttpClient {
        return OkHttpClient.Builder()
            .sslSocketFactory(socketFactory, trustManager)
            .dns(HttpDns)
            .build()
    }

    fun provideRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(UNUSED_BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory(Gson()))
            .build()
    }

    fun provideResponseBody(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    /**
     * Parses response bodies into the declared types with Gson, as the rest of the app does.
     */
    private class GsonConverterFactory(private val gson: Gson) : Converter.Factory() {
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            // Returning null leaves raw ResponseBody results to another converter.
            if (type == ResponseBody::class.java) return null
            // use closes the body when parsing ends, including when Gson throws, and a parse error
            // fails the call.
            return Converter<ResponseBody, Any?> { body ->
                body.use { gson.fromJson<Any?>(it.charStream(), type) }
            }
        }
    }
}
