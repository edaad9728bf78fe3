/*
 * Reads Android system properties through reflection on the hidden android.os.SystemProperties
 * class, whose static get(String) is resolved once when this object initializes. Both get
 * overloads swallow every exception and never return null: one returns the trimmed value or an
 * empty string, the other returns the trimmed non-blank value or the given default.
 */
package com.landefen.vika.chat.modules.room.floating

import android.text.TextUtils
import java.lang.reflect.Method

object SystemProperties {


    /**
     * Tries Class.forName first, then the system class loader, and returns null when both fail.
     */
    private fun getClass(name: String): Class<*>? {
        var c: Class<*>? = null
        try {
            c = Class.forName(name) // 最常用的方法
            if (c == null) {
                throw ClassNotFoundException()
            }
        } catch (e1: ClassNotFoundException) {
            try {
                c = ClassLoader.getSystemClassLoader().loadClass(name) // 备用方案
            } catch (e2: ClassNotFoundException) {
                c = null
            }

        }

        return c
    }

    /**
     * Returns null when the class is missing or the lookup throws, and the failure is silent.
     */
    private fun getMethod(clz: Class<*>?): Method? {
        var method: Method? = null
        try {
            if (clz != null) {
                method = clz.getMethod("get", String::class.java)
            }
        } catch (e: Exception) {
        }

        return method
    }

    /**
     * If this stays null, each get call skips reflection and returns its fallback.
     */
    private val getStringProperty: Method? = getMethod(getClass("android.os.SystemProperties"))

    /**
     * @param key
     * 关键字
     * @return 取得给定关键字的属性值，若没有找到则返回空字符串而非null
     */
    operator fun get(key: String): String {
        var value = ""
        if (getStringProperty != null) {
            try {
                // The receiver is null because get is static.
                val valueObj = getStringProperty.invoke(null, key)
                value = if (valueObj == null) "" else trimToEmpty(valueObj.toString())
            } catch (e: Exception) {
            }

        }
        return value
    }

    /**
     * @param key
     * 关键字
     * @param def
     * 默认值
     * @return 取得给定关键字的属性值，若没有找到则返回默认值，默认值为null时返回空字符串
     */
    operator fun get(key: String, def: String?): String {
        if (getStringProperty != null) {
            try {
                val valueObj = getStringProperty.invoke(null, key)
                // A blank value falls back to def: for "  " trimToNull gives null, so the result
                // is def, or an empty string if def is null. A non-String result throws
                // ClassCastException, which is caught, and def is returned.
                return defaultString(trimToNull(valueObj as String), def)
            } catch (e: Exception) {
            }

        }
        return def ?: ""
    }

    private fun trimToNull(str: String?): String? {
        val ts = trim(str)
        return if (TextUtils.isEmpty(ts)) null else ts
    }

    private fun trimToEmpty(str: String?): String {
        return str?.trim() ?: ""
    }

    private fun trim(str: String?): String? {
        return str?.trim()
    }

    private fun defaultString(str: String?, defaultStr: String?): String {
        return str ?: (defaultStr ?: "")
    }

}
