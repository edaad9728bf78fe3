/*
 * Builds one shared Moshi instance with reflection-based Kotlin support and adds String extensions
 * that decode JSON into one object or a List. Each extension looks up an adapter and then decodes
 * the string. On a decoding exception it logs the stack trace and returns null.
 */
package com.landefen.utils

import com.landefen.utils.ext.log
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type

val moshi: Moshi = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .build()
// 辅助 inline 函数，使用 reified T
// 通过 T::class.java 获取对应类型的 JsonAdapter
inline fun <reified T> String.moshiToBean(): T? {
    // Only T's erased class is used, so type arguments inside T are not seen. The adapter lookup
    // sits outside runCatching, so a failure there reaches the caller.
    val adapter: JsonAdapter<T> = moshi.adapter(T::class.java)
    return runCatching { adapter.fromJson(this) }
        .onFailure { log(it.stackTraceToString()) } // 打印异常堆栈
        .getOrNull()
}

fun <T> String.moshiToBean(clazz: Class<T>): T? {
    val adapter: JsonAdapter<T> = moshi.adapter(clazz)
    return runCatching { adapter.fromJson(this) }
        .onFailure { log(it.stackTraceToString()) } // 打印异常堆栈
        .getOrNull()
}

// 将任意 JSON 字符串转换为 List<T> (List 为通用类型)
// 使用 Types.newParameterizedType(List::class.java, T::class.java) 获取 List<T> 的 Type
inline fun <reified T> String.moshiToList(): List<T>? {
    // Builds a List<T> type so each element is decoded as T rather than as a generic map.
    val type: Type = Types.newParameterizedType(List::class.java, T::class.java)
    val adapter: JsonAdapter<List<T>> = moshi.adapter(type)
    return runCatching { adapter.fromJson(this) }
        .onFailure { log(it.stackTraceToString()) } // 打印异常堆栈
        .getOrNull()
}

// 直接传入实体 Class 处理 List<T>
fun <T> String.moshiToList(clazz: Class<T>): List<T>? {
    val type: Type = Types.newParameterizedType(List::class.java, clazz)
    val adapter: JsonAdapter<List<T>> = moshi.adapter(type)
    return runCatching { adapter.fromJson(this) }
        .onFailure { log(it.stackTraceToString()) } // 打印异常堆栈
        .getOrNull()
}
