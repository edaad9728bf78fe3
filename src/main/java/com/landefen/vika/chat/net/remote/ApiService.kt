/*
 * Retrofit endpoints that each take a complete URL through @Url, so callers build every address.
 * The GET calls return nation data, a raw body or an encrypted envelope, and the POST sends a
 * prepared body.
 */
package com.landefen.vika.chat.net.remote

import com.landefen.utils.model.NationData
import com.landefen.vika.chat.model.BaseEncryptionData

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface ApiService {
    @GET
    suspend fun requestBaseResult(@Url url: String): NationData

    @GET
    suspend fun requestRawResult(@Url url: String): ResponseBody?

    //预加密请求
    @GET
    suspend fun requestEncryptionResult(@Url url: String): BaseEncryptionData

    //预加密请求
    @POST
    suspend fun postEncryptionResult(@Url url: String,@Body body: RequestBody): BaseEncryptionData

}
