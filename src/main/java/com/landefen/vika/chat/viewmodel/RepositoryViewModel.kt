/*
 * Base ViewModel that fetches remote data through the Koin-provided ApiService and returns it
 * either as a suspend result or through a callback. Each method builds a one-shot flow that makes
 * the network call on Dispatchers.IO, logs or reports upstream exceptions in catch, and in collect
 * passes the reply through ErrorCodeHelper.isError before parsing the returned string with Moshi,
 * Gson or JSONObject. The "Before" methods skip ErrorCodeHelper and parse the raw ResponseBody
 * directly. Callback methods launch in viewModelScope, so their work is cancelled when the
 * ViewModel is cleared, while suspend methods run in the caller's coroutine.
 */
package com.landefen.vika.chat.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.landefen.utils.ext.log
import com.landefen.utils.middleware.AppHelperFacade
import com.landefen.utils.moshiToBean
import com.landefen.vika.chat.init.MyApplication
import com.landefen.vika.chat.net.ErrorCodeHelper
import com.landefen.vika.chat.net.remote.ApiService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import org.koin.android.ext.android.inject
import java.lang.reflect.Type

open class RepositoryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Resolved lazily from Koin through the application on first access, so Koin must already hold
     * an ApiService binding by then.
     */
    private val apiRepository: ApiService by application.inject()

    suspend fun <T> requestRepository(
        url: String,
        classOfT: Class<T>
    ): T? {
        log("请求接口：$url")
        // Stays null when the call throws, or when isError yields null or an empty string; the
        // flow emits once, so collect assigns it at most once.
        var bean: T? = null
        flow {
            val result = apiRepository.requestEncryptionResult(url)
            log("请求结束：$url")
            emit(result)
        }.flowOn(Dispatchers.IO)
            .catch {
                log("报错了：$url")
                it.printStackTrace()
                log(it.stackTraceToString())
            }
            .collect {
                // A null or empty result is treated as "no usable data" and leaves bean null.
                val result: String? =
                    ErrorCodeHelper.isError(AppHelperFacade.currentActivity, it)
                log("url:$url")
                log("解密后数据：$result")
                if (!result.isNullOrEmpty()) {
                    bean = result.moshiToBean(classOfT)
                }
            }
        return bean
    }

    fun <T> requestRepository(
        url: String,
        classOfT: Class<T>,
        listener: ((data: T?) -> Unit)?
    ) {
        viewModelScope.launch {
            flow {
                val result = apiRepository.requestEncryptionResult(url)
                emit(result)
            }.flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    // Failures before collect report null to the listener, but a Gson exception
                    // thrown inside collect bypasses this catch and goes to viewModelScope
                    // instead.
                    listener?.invoke(null)
                }
                .collect {
                    val result: String? =
                        ErrorCodeHelper.isError(getApplication<MyApplication>().mCurrentActivity, it)
                    log(url)
                    log(result)
                    // TextUtils.isEmpty is true for both null and "", so either case gives the
                    // listener null.
                    if (TextUtils.isEmpty(result))listener?.invoke( null)else
                    listener?.invoke( Gson().fromJson(result,classOfT))
                }
        }
    }

    fun requestJsonRepository(
        url: String,
        listener: ((data: JSONObject?) -> Unit)?
    ) {
        viewModelScope.launch {
            flow {
                val result = apiRepository.requestEncryptionResult(url)
                emit(result)
            }.flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    listener?.invoke(null)
                }
                .collect {
                    val result: String? =
                        ErrorCodeHelper.isError(getApplication<MyApplication>().mCurrentActivity, it)
                    if (result.isNullOrEmpty()) {
                        listener?.invoke(null)
                    } else {
                        // JSONObject throws if the text is not a JSON object; this runs downstream
                        // of catch, so that exception is not turned into a null callback.
                        listener?.invoke(JSONObject(result))
                    }
                }
        }
    }

    fun <T> postRepository(
        url: String,
        body: MutableMap<String, String>,
        classOfT: Class<T>,
        listener: ((data: T?) -> Unit)?
    ) {
        viewModelScope.launch {

            flow {
                // The map is serialized as a flat JSON object, for example mapOf("a" to "1")
                // becomes {"a":"1"}.
                val requestBody: RequestBody =
                    RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(body))
                val result = apiRepository.postEncryptionResult(url, requestBody)
                emit(result)
            }.flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    listener?.invoke(null)
                }
                .collect {
                    val result: String? =
                        ErrorCodeHelper.isError(getApplication<MyApplication>().mCurrentActivity, it)
                    if (TextUtils.isEmpty(result))listener?.invoke( null)else
                        listener?.invoke( Gson().fromJson(result,classOfT))
                }

        }
    }

    /**
     * Same as the callback overload of requestRepository, but it suspends in the caller's
     * coroutine until the single emission is handled, so the listener runs on the caller's
     * context.
     */
    suspend fun <T> requestComposeRepository(
        url: String,
        classOfT: Class<T>,
        listener: ((data: T?) -> Unit)?
    ) {
        flow {
            val result = apiRepository.requestEncryptionResult(url)
            emit(result)
        }.flowOn(Dispatchers.IO)
            .catch {
                it.printStackTrace()
                listener?.invoke(null)
            }
            .collect {
                val result: String? =
                    ErrorCodeHelper.isError(getApplication<MyApplication>().mCurrentActivity, it)
                if (TextUtils.isEmpty(result))listener?.invoke( null)else
                    listener?.invoke( Gson().fromJson(result,classOfT))
            }
    }

    suspend fun <T> requestRepositoryBefore(
        url: String,
        classOfT: Class<T>
    ): T? {
        var gsonImpl: T? = null
        flow {
            val responseBody = apiRepository.requestRawResult(url)
            // Parsing happens inside the flow on IO, so malformed JSON lands in catch and the
            // method returns null; a null body also yields null.
            emit(responseBody?.string()?.moshiToBean(classOfT))
        }.flowOn(Dispatchers.IO)
            .catch {
                it.printStackTrace()

            }
            .collect {
                gsonImpl = it
            }
        return gsonImpl
    }

    inline fun <reified T> requestRepositoryBefore(
        url: String,
        noinline listener: ((data: T?) -> Unit)?
    ) {
        // The reified T lets TypeToken capture a full generic type such as List<Item>, which a
        // Class<T> cannot describe.
        val type: Type = object : TypeToken<T?>() {}.type
        requestRepositoryBefore(type, url, listener)
    }

    fun <T> requestRepositoryBefore(
        type: Type,
        url: String,
        listener: ((data: T?) -> Unit)?
    ) {
        viewModelScope.launch {
            flow {
                val responseBody = apiRepository.requestRawResult(url)
                // Parsing here, upstream of catch, means a bad body gives the listener null
                // instead of crashing the scope.
                val gsonImpl = convertResponseBody<T>(responseBody, type)
                emit(gsonImpl)
            }.flowOn(Dispatchers.IO)
                .catch {
                    it.printStackTrace()
                    listener?.invoke(null)
                }
                .collect {
                    listener?.invoke(it)

                }
        }
    }

    internal fun <T> convertResponseBody(responseBody: ResponseBody?, type: Type): T {
        // string() reads the whole body, which can be consumed only once.
        return Gson().fromJson(responseBody?.string(), type)
    }
}
