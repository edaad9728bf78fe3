/*
 * Maps a stored language value or the system locale to language tags, file-name suffixes and
 * country asset names, and applies the chosen locale to the app. The getters read
 * MMKVUtils.getLanguage() and, where they fall back, use Locale.getDefault(). Calling
 * setLocalLanguage first therefore changes what those fallbacks see.
 */
package com.landefen.utils

import android.content.Context
import com.landefen.utils.model.NationData
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Locale

object LanguageUtils {
    const val LANGUAGE_ZH_CODE = "zh"
    const val LANGUAGE_EN_CODE = "en"

    //语言标记
    const val LANGUAGE_ZH = "zh-CN"
    const val LANGUAGE_EN = "en-US"
    const val LANGUAGE_TW = "zh-TW"
    const val LANGUAGE_VI = "vi-VN"

    // Property forms of the getters below, for callers that read them as properties.
    val languageTag: String @JvmName("languageTagValue") get() = getLanguageTag()
    val userSettingLanguage: String @JvmName("userSettingLanguageValue") get() = getUserSettingLanguage()
    val language: String @JvmName("languageValue") get() = getLanguage()

    /**
     * 获取系统语言
     */
    fun getLanguageTag(): String = if (Locale.getDefault().toLanguageTag() == LANGUAGE_ZH_CODE) LANGUAGE_ZH
            else Locale.getDefault().toLanguageTag()

    /**
     * Returns "" when nothing is stored so callers can fall back. Otherwise it returns a full tag,
     * ignoring case: stored "EN" gives "en-US", while an unmatched value such as "fr" gives
     * "zh-CN".
     */
    fun getUserSettingLanguage(): String = if (MMKVUtils.getLanguage().isNullOrEmpty()) ""
            else if (MMKVUtils.getLanguage().equals(LANGUAGE_EN_CODE, true)) LANGUAGE_EN
            else if (MMKVUtils.getLanguage().equals(LANGUAGE_TW, true)) LANGUAGE_TW
            else if (MMKVUtils.getLanguage().equals(LANGUAGE_VI, true)) LANGUAGE_VI
            else LANGUAGE_ZH

    /**
     * Returns an underscore-prefixed suffix such as "_en-US", or "" for Chinese and unmatched
     * values. When nothing is stored, English is detected by language alone, while Taiwan and
     * Vietnam need the full system tag.
     */
    fun getLanguage(): String = if (MMKVUtils.getLanguage().isNullOrEmpty()) {
        if (Locale.getDefault().language.equals(LANGUAGE_EN_CODE, true)) "_$LANGUAGE_EN"
        else if (Locale.getDefault().toLanguageTag().equals(LANGUAGE_TW, true)) "_$LANGUAGE_TW"
        else if (Locale.getDefault().toLanguageTag().equals(LANGUAGE_VI, true)) "_$LANGUAGE_VI"
        else ""
    } else if (MMKVUtils.getLanguage().equals(LANGUAGE_EN_CODE, true)) "_$LANGUAGE_EN"
    else if (MMKVUtils.getLanguage().equals(LANGUAGE_TW, true)) "_$LANGUAGE_TW"
    else if (MMKVUtils.getLanguage().equals(LANGUAGE_VI, true)) "_$LANGUAGE_VI"
    else ""

    fun loadLocalCountryJson(context: Context?): List<NationData.CountryRegionData>? {
        if (context == null) return null
        // With nothing stored, system English becomes "en-US" and any other system tag is used as
        // is. A tag such as "fr-FR" then falls to the zh-CN file.
        val language = getUserSettingLanguage().ifEmpty {
            if (Locale.getDefault().language.equals(LANGUAGE_EN_CODE, true)) LANGUAGE_EN else getLanguageTag()
        }
        // The tag is appended straight to the prefix, e.g. "countrycodeen-US.json".
        val file = when (language) {
            LANGUAGE_ZH -> "countrycode$LANGUAGE_ZH.json"
            LANGUAGE_EN -> "countrycode$LANGUAGE_EN.json"
            LANGUAGE_TW -> "countrycode$LANGUAGE_TW.json"
            LANGUAGE_VI -> "countrycode$LANGUAGE_VI.json"
            else -> "countrycode$LANGUAGE_ZH.json"
        }
        // Any Throwable, such as a missing asset or malformed JSON, gives null.
        return try {
            context.assets.open(file).use { inputStream ->
                val bufferedReader = BufferedReader(InputStreamReader(inputStream), DEFAULT_BUFFER_SIZE)
                val jsonResultData = Gson().fromJson(bufferedReader, NationData::class.java)
                jsonResultData.nation_list
            }
        } catch (e: Throwable) {
            null
        }
    }

    fun setLocalLanguage(context: Context) {
        if (!MMKVUtils.getLanguage().isNullOrEmpty()) {
            // Unlike the getters, this match is exact and case-sensitive. Locale("zh") has the tag
            // "zh", which getLanguageTag maps to "zh-CN".
            val locale: Locale = when (MMKVUtils.getLanguage()) {
                LANGUAGE_TW -> Locale("zh", "TW")
                LANGUAGE_VI -> Locale("vi", "VN")
                LANGUAGE_EN_CODE -> Locale(LANGUAGE_EN_CODE)
                else -> Locale(LANGUAGE_ZH_CODE)
            }
            // Setting the default first makes later Locale.getDefault() reads in this object see
            // the chosen locale.
            Locale.setDefault(locale)
            val resources = context.resources
            val configuration = resources.configuration
            configuration.setLocale(locale)
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
    }
}
