package com.faceunity.nama

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.text.TextUtils
import com.faceunity.nama.download.DownloadListener
import com.faceunity.nama.download.StickerDownloader
import com.faceunity.nama.model.ItemInfo
import com.tencent.liteav.beauty.TXBeautyManager

// Holds the preference-backed beauty, filter, sticker and system make-up settings, and the
// download paths that fetch stickers, filters and make-up bundles before applying them.
class FURenderManager {

    private fun updateSticker(context: Context?, itemInfo: ItemInfo) {
        if (context == null) return
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val stickerPath = itemInfo.item_sticker_path
        // A missing path is stored and applied as "", which clears the current sticker instead of
        // leaving the old one.
        val item_sticker = if (stickerPath == null) {
            ""
        } else {
            stickerPath
        }
        FURenderHelp.changeSticker(item_sticker)
        prefs.edit().putString(STICKER_PATH, item_sticker).apply()
    }

    fun loadSticker(context: Context?) {
        if (context == null) return
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // A stored empty string, or no stored value, reapplies "" and so clears any sticker.
        var item_sticker = prefs.getString(STICKER_PATH, "")
        if (item_sticker == null) {
            item_sticker = ""
        }
        FURenderHelp.changeSticker(item_sticker)
    }

    fun updateGiftSticker(path: String) {
        // Gift stickers are applied with the extra flag and never written to preferences, so
        // loadSticker() will not restore them.
        FURenderHelp.changeSticker(path, true)
    }

    /**
     * Order matters: a local path always wins, type 20301 applies the item with its empty path
     * (clearing the sticker), and only types above 20301 trigger a download; types below 20301 do
     * nothing.
     */
    fun downLoadSticker(context: Context?, itemInfo: ItemInfo, host: String?) {
        val itemType = itemInfo.itemType
        if (!TextUtils.isEmpty(itemInfo.item_sticker_path)) {
            updateSticker(context, itemInfo)
        } else if (itemType == 20301) {
            updateSticker(context, itemInfo)
        } else if (itemType - 20301 > 0) {
            downloadSticker(context, itemInfo, host)
        }
    }

    private fun downloadSticker(context: Context?, itemInfo: ItemInfo, host: String?) {
        val item_sticker_url = itemInfo.item_sticker_url!!
        val fileUrl = item_sticker_url.split("/").toTypedArray()
        val url: String
        // The full URL gets the host prepended only when it contains "bundle" and a host is given;
        // otherwise it is used as is, so relative bundle paths depend on a non-empty host.
        url = if (item_sticker_url.contains("bundle")
                && !TextUtils.isEmpty(item_sticker_url)
                && !TextUtils.isEmpty(host)) {
            host + item_sticker_url
        } else {
            item_sticker_url
        }
        // The cache file name is the last "/" segment of the URL, so two URLs ending in the same
        // name share one cached file.
        val downloader = StickerDownloader(context, fileUrl[fileUrl.size - 1], url)
        val downLoadedResult = downloader.isDownLoaded
        // A non-empty result means the file is already on disk, so it is applied at once and no
        // download starts.
        if (!TextUtils.isEmpty(downLoadedResult)) {
            itemInfo.item_sticker_path = downLoadedResult
            updateSticker(context, itemInfo)
        } else {
            val activity: Activity?
            activity = if (context is Activity) {
                context
            } else if (context is ContextWrapper) {
                // A ContextWrapper whose base context is not an Activity makes this cast throw
                // rather than fall through to null.
                context.baseContext as Activity
            } else {
                null
            }
            // Without an Activity there is no UI thread to post the flag updates to, so the
            // download is skipped entirely and nothing is applied.
            if (activity == null) return
            downloader.start(object : DownloadListener {
                override fun begin() {
                    // The download flag is only ever written on the UI thread, while completed()
                    // applies the result on whatever thread the downloader calls back on.
                    activity.runOnUiThread { itemInfo.isDownLoadPic = true }
                }

                override fun update(percent: Long) {}
                override fun error(e: String?) {
                    activity.runOnUiThread { itemInfo.isDownLoadPic = false }
                }

                override fun completed(filePath: String?) {
                    itemInfo.item_sticker_path = filePath
                    updateSticker(context, itemInfo)
                }
            })
        }
    }

    fun updateFaceUnityFilterIntensity(context: Context?, level: Float) {
        if (context == null) return
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        FURenderHelp.updateFilterIntensity(level)
        prefs.edit().putFloat(FU_FILTER_LEVEL, level).apply()
    }

    fun updateTrtcFilterIntensity(context: Context?, level: Float, beautyManager: TXBeautyManager?) {
        if (context == null) return
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Without a saved filter path there is nothing to scale, so the level is neither applied
        // nor saved.
        if (TextUtils.isEmpty(prefs.getString(FU_FILTER_PATH, ""))) {
            return
        }
        FURenderHelp.updateTrtcFilterIntensity(level, beautyManager)
        prefs.edit().putFloat(FU_FILTER_LEVEL, level).apply()
    }

    fun downLoadFilter(context: Context?, itemInfo: ItemInfo, beautyManager: TXBeautyManager?) {
        // A known local path skips the download step; otherwise item_filter_url must be non-null
        // or the !! throws.
        if (!TextUtils.isEmpty(itemInfo.item_filter_path)) {
            updateFaceUnityFilter(context, itemInfo, beautyManager)
        } else {
            downloadFilter(context, itemInfo, beautyManager)
        }
    }

    private fun downloadFilter(context: Context?, itemInfo: ItemInfo, beautyManager: TXBeautyManager?) {
        val item_filter_url = itemInfo.item_filter_url!!
        val fileUrl = item_filter_url.split("/").toTypedArray()
        val downloader = StickerDownloader(context, fileUrl[fileUrl.size - 1], item_filter_url)
        val downLoadedResult = downloader.isDownLoaded
        if (!TextUtils.isEmpty(downLoadedResult)) {
            itemInfo.item_filter_path = downLoadedResult
            updateFaceUnityFilter(context, itemInfo, beautyManager)
        } else {
            val activity: Activity?
            activity = if (context is Activity) {
                context
            } else if (context is ContextWrapper) {
                context.baseContext as Activity
            } else {
                null
            }
            if (activity == null) return
            downloader.start(object : DownloadListener {
                override fun begin() {
                    activity.runOnUiThread { itemInfo.isDownLoadPic = true }
                }

                override fun update(percent: Long) {}
                override fun error(e: String?) {
                    activity.runOnUiThread { itemInfo.isDownLoadPic = false }
                }

                override fun completed(filePath: String?) {
                    itemInfo.item_filter_path = filePath
                    updateFaceUnityFilter(context, itemInfo, beautyManager)
                }
            })
        }
    }

    /**
     * The empty check reads the JSON URL, not a downloaded JSON path, so an item without a JSON
     * URL is applied directly with whatever bundle path it already has.
     */
    fun downLoadSystemMakeUp(context: Context?, itemInfo: ItemInfo) {
        val item_system_makeup_json_url = itemInfo.item_system_makeup_json_url
        val item_make_up_json_path = itemInfo.item_system_makeup_json_url
        val item_make_up_bundle_path = itemInfo.item_make_up_bundle_path
        val item_system_makeup_bundle_url = itemInfo.item_system_makeup_bundle_url
        // The last branch is reached only when the JSON URL is empty, which the first branch
        // already catches, so in practice only the first two branches run.
        if (TextUtils.isEmpty(item_make_up_json_path)) {
            updateSystemMakeUp(context, itemInfo)
        } else if (!TextUtils.isEmpty(item_system_makeup_json_url)) {
            downloadSystemMakeUpJson(context, itemInfo)
        } else if (!TextUtils.isEmpty(item_make_up_bundle_path)) {
            downloadSystemMakeUp(context, itemInfo)
        } else {
            downloadSystemMakeUpJson(context, itemInfo)
        }
    }

    /**
     * The JSON file is fetched first and the bundle second; the bundle step runs only after the
     * JSON path is set, either from cache or on completion.
     */
    private fun downloadSystemMakeUpJson(context: Context?, itemInfo: ItemInfo) {
        val item_system_makeup_json_url = itemInfo.item_system_makeup_json_url!!
        val fileUrl = item_system_makeup_json_url.split("/").toTypedArray()
        val downloader = StickerDownloader(context, fileUrl[fileUrl.size - 1], item_system_makeup_json_url)
        val downLoadedResult = downloader.isDownLoaded
        if (!TextUtils.isEmpty(downLoadedResult)) {
            itemInfo.item_make_up_json_path = downLoadedResult
            downloadSystemMakeUp(context, itemInfo)
        } else {
            val activity: Activity?
            activity = if (context is Activity) {
                context
            } else if (context is ContextWrapper) {
                context.baseContext as Activity
            } else {
                null
            }
            if (activity == null) return
            downloader.start(object : DownloadListener {
                override fun begin() {
                    activity.runOnUiThread { itemInfo.isDownLoadPic = true }
                }

                override fun update(percent: Long) {}
                override fun error(e: String?) {
                    activity.runOnUiThread { itemInfo.isDownLoadPic = false }
                }

                override fun completed(filePath: String?) {
                    itemInfo.item_make_up_json_path = filePath
                    downloadSystemMakeUp(context, itemInfo)
                }
            })
        }
    }

    /**
     * item_system_makeup_bundle_url must be non-null here, so an item with a JSON URL but no
     * bundle URL throws after the JSON step.
     */
    private fun downloadSystemMakeUp(context: Context?, itemInfo: ItemInfo) {
        val item_system_makeup_bundle_url = itemInfo.item_system_makeup_bundle_url!!
        val fileUrl = item_system_makeup_bundle_url.split("/").toTypedArray()
        val downloader = StickerDownloader(context, fileUrl[fileUrl.size - 1], item_system_makeup_bundle_url)
        val downLoadedResult = downloader.isDownLoaded
        if (!TextUtils.isEmpty(downLoadedResult)) {
            itemInfo.item_make_up_bundle_path = downLoadedResult
            updateSystemMakeUp(context, itemInfo)
        } else {
            val activity: Activity?
            activity = if (context is Activity) {
                context
            } else if (context is ContextWrapper) {
                context.baseContext as Activity
            } else {
                null
            }
            if (activity == null) return
            downloader.start(object : DownloadListener {
                override fun begin() {
                    activity.runOnUiThread { itemInfo.isDownLoadPic = true }
                }

                override fun update(percent: Long) {}
                override fun error(e: String?) {
                    activity.runOnUiThread { itemInfo.isDownLoadPic = false }
                }

                override fun completed(filePath: String?) {
                    itemInfo.item_make_up_bundle_path = filePath
                    updateSystemMakeUp(context, itemInfo)
                }
            })
        }
    }

    fun getStickerPath(context: Context?): String? {
        if (context == null) return null
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return prefs.getString(STICKER_PATH, "")
    }

    fun getSystemMakeUpType(context: Context?): Int {
        if (context == null) return 20401
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return prefs.getInt(SYSTEM_MAKE_UP_TYPE, 20401)
    }

    fun getSystemMakeUpLevel(context: Context?): Float {
        if (context == null) return 0.2f
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return getFloat(prefs, SYSTEM_MAKE_UP_LEVEL, 0.2f)
    }

    fun getFilterType(context: Context?): Int {
        if (context == null) return 20201
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // With a null context the default is 20201, but a missing stored value yields 20219, so
        // the two defaults differ.
        return prefs.getInt(FU_FILTER_TYPE, 20219)
    }

    fun getFilterLevel(context: Context?): Float {
        if (context == null) return 0.4f
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return getFloat(prefs, FU_FILTER_LEVEL, 0.4f)
    }

    fun closeTrtcBeauty(context: Context?, beautyManager: TXBeautyManager?) {
        if (context == null) return
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // 不使用美白
        if (prefs.getInt(BEAUTY_WHITE_TYPE_PREFIX, 0) == 0) {
            FURenderHelp.setWhitenessLevel(0.0f, beautyManager)
        }
        val blurType = prefs.getInt(SP_MO_PI3, 5)
        // The blur level is zeroed only for blur types 3 and 4; the default type 5 leaves blur
        // untouched.
        if (blurType == 3 || blurType == 4) {
            FURenderHelp.setTrtcBlurLevel(0f, beautyManager)
        }
        //  滤镜
        val filterType = prefs.getInt(FU_FILTER_TYPE, 20219)
        val itemFilterPath = prefs.getString(FU_FILTER_PATH, "")
        if (itemFilterPath != null && !TextUtils.isEmpty(itemFilterPath)) {
            // A saved path containing ".png" is treated as a filter driven through the
            // TXBeautyManager; any other saved path goes through the FaceUnity filter call, and no
            // saved path falls back to the numbered filter type.
            if (itemFilterPath.contains(".png")) {
                FURenderHelp.updateTrtcFilterIntensity(0.0f, beautyManager)
            } else {
                // Closing re-applies the FaceUnity filter at intensity 0 instead of removing it,
                // so openTrtcBeauty() only needs to raise the intensity again.
                FURenderHelp.setFaceUnityFilter(itemFilterPath, 0.0f)
            }
        } else {
            FURenderHelp.setTrtcFilter(filterType, 0f, beautyManager)
        }
    }

    /**
     * This mirrors closeTrtcBeauty(), restoring the stored levels with the defaults 5 for
     * whiteness, 4 for blur and 0.4 for the filter.
     */
    fun openTrtcBeauty(context: Context?, beautyManager: TXBeautyManager?) {
        if (context == null) return
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        if (prefs.getInt(BEAUTY_WHITE_TYPE_PREFIX, 0) == 0) {
            val whiteLevel = getFloat(prefs, BEAUTY_WHITE_LEVEL_PREFIX, 5f)
            FURenderHelp.setWhitenessLevel(whiteLevel, beautyManager)
        }
        val blurType = prefs.getInt(SP_MO_PI3, 5)
        val blurLevel = getFloat(prefs, SP_BLUR_LEVEL, 4f)
        if (blurType == 3 || blurType == 4) {
            FURenderHelp.setBlurLevel(blurType, blurLevel, beautyManager)
        }
        val filterType = prefs.getInt(FU_FILTER_TYPE, 20219)
        val filterLevel = getFloat(prefs, FU_FILTER_LEVEL, 0.4f)
        val itemFilterPath = prefs.getString(FU_FILTER_PATH, "")
        if (itemFilterPath != null && !TextUtils.isEmpty(itemFilterPath)) {
            if (itemFilterPath.contains(".png")) {
                FURenderHelp.updateTrtcFilterIntensity(filterLevel, beautyManager)
            } else {
                FURenderHelp.updateFilterIntensity(filterLevel)
            }
        } else {
            FURenderHelp.setTrtcFilter(filterType, filterLevel, beautyManager)
        }
    }

    private fun getFloat(preferences: SharedPreferences, key: String, defaultValue: Float = 0f): Float {
        return preferences.getFloat(key, defaultValue)
    }

    private fun getStringToFloatArray(value: String?): FloatArray {
        val arraysString = value?.split(",")
        // Null, empty or single-element input gives four zeros, so one stored number is dropped;
        // "0.1,0.2" gives [0.1, 0.2], and a non-numeric element throws from toFloat().
        if ((arraysString == null) || arraysString.isEmpty() || arraysString.size == 1) {
            return FloatArray(4)
        }
        val floatArray = FloatArray(arraysString.size)
        for (i in arraysString.indices) {
            floatArray[i] = arraysString[i].toFloat()
        }
        return floatArray
    }

    private fun getFloatArrayToString(floatArray: FloatArray?): String {
        val stringBuilder = StringBuilder()
        floatArray?.let {
            for (i in it.indices) {
                stringBuilder.append(it[i])
                if (i != floatArray.size - 1) {
                    stringBuilder.append(",")
                }
            }
        }

        return stringBuilder.toString()
    }

    private fun getFloatArray(pref: SharedPreferences, key: String): FloatArray {
        // A missing key reads as "", which splits into one element and therefore yields four
        // zeros.
        return getStringToFloatArray(pref.getString(key, "").toString())
    }

    /**
     * Values are joined with "," and no trailing comma, e.g. [0.1, 0.2] becomes "0.1,0.2"; a null
     * array writes nothing and keeps the old value.
     */
    private fun putFloatArray(pref: SharedPreferences, key: String, value: FloatArray?) {
        if (value != null) {
            val stringBuilder = StringBuilder()
            for (i in value.indices) {
                stringBuilder.append(value[i])
                if (i != value.size - 1) {
                    stringBuilder.append(",")
                }
            }
            pref.edit().putString(key, stringBuilder.toString()).apply()
        }
    }

    companion object {
        private const val PREF_NAME = "xx_live_beauty"
        private const val BEAUTY_WHITE_TYPE_PREFIX = "xx_mei_bai_type_2"
        private const val BEAUTY_WHITE_LEVEL_PREFIX = "xx_mei_bai_level2_2"
        private const val SP_MO_PI3 = "xx_mo_pi3_2"
        private const val SP_BLUR_LEVEL = "xx_mo_pi_level2_2"
        private const val SYSTEM_MAKE_UP_TYPE = "xx_mei_zhuang_bundle_type_2"
        private const val SYSTEM_MAKE_UP_LEVEL = "xx_mei_zhuang_level2_2"
        private const val FU_FILTER_TYPE = "xx_lv_jing_type_2"
        private const val FU_FILTER_PATH = "xx_lv_jing_path_2"
        private const val FU_FILTER_LEVEL = "xx_lv_jing_level2_2"
        private const val STICKER_PATH = "xx_sticker_path_2"
    }
}
