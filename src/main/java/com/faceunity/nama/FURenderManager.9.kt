package com.faceunity.nama

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import coil.Coil
import coil.request.ImageRequest
import com.faceunity.nama.model.ItemInfo
import com.tencent.liteav.beauty.TXBeautyManager

object FURenderManager {

    /**
     * 更新美妆数据,根据全局记录记录对比本次操作前后是否为同一美妆bundle效果
     *
     * @param itemInfo 需要更新的对象
     * @param color 需要设置的颜色
     */
    fun updateCustomMakeUp(
        context: Context?,
        itemInfo: ItemInfo,
        color: FloatArray
    ) {
        // A null context returns before anything is applied or saved, so the render state and the
        // stored state stay in agreement.
        if (context == null) {
            return
        }
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        // itemType selects the makeup part: 301xx foundation, 302xx lip, 303xx blusher, 304xx
        // eyebrow, 305xx eye shadow, 306xx eyeliner, 307xx eyelash, 308xx highlight, 309xx shadow,
        // 310xx pupil. Any type not listed falls through with no effect and nothing saved.
        when (itemInfo.itemType) {
            30101, 30102, 30103, 30104, 30105, 30106 -> {
                val fendiPath = itemInfo.item_make_up_bundle_path
                val fendiLevel = itemInfo.itemLevel
                // If the stored bundle path equals this one, null is passed instead of the path,
                // so only level and color change. A different path passes the new bundle. The
                // first call compares against the default "".
                if (TextUtils.equals(
                        preferences.getString("xx_custom_fendi_bundle_path_2", ""),
                        fendiPath
                    )
                ) { //操作前后为同一效果
                    FURenderHelp.setMakeupFoundation(null, fendiLevel, color)
                } else {
                    FURenderHelp.setMakeupFoundation(fendiPath, fendiLevel, color)
                }
                // The last-applied bundle path, type and level are persisted, and the next call
                // compares against them. apply() writes asynchronously, so a call made right after
                // reads the in-memory value.
                preferences.edit()
                    .putString("xx_custom_fendi_bundle_path_2", fendiPath)
                    .putInt("xx_custom_fendi_type_2", itemInfo.itemType)
                    .putFloat("xx_custom_fendi_level_2", fendiLevel)
                    .apply()
                // The color is written through putFloatArray, in its own edit after the one above,
                // so the two writes are not atomic.
                putFloatArray(preferences, "xx_custom_fendi_color_2", color)
            }

            30201, 30202, 30203, 30204, 30205 -> {
                val liptype = itemInfo.item_liptype
                val kouhongLevel = itemInfo.itemLevel
                // Lip has no bundle-path comparison. It is always applied with liptype, level and
                // color.
                FURenderHelp.setMakeupLip(liptype, kouhongLevel, color)
                preferences.edit()
                    .putInt("xx_custom_kouhong_type_2", itemInfo.itemType)
                    .putFloat("xx_custom_kouhong_liptype_2", itemInfo.item_liptype)
                    .putFloat("xx_custom_kouhong_level_2", kouhongLevel)
                    .apply()
                putFloatArray(preferences, "xx_custom_kouhong_color_2", color)
            }

            30301, 30302, 30303, 30304, 30305 -> {
                val saihongPath = itemInfo.item_make_up_bundle_path
                val saihongLevel = itemInfo.itemLevel
                if (TextUtils.equals(
                        preferences.getString("xx_custom_saihong_bundle_path_2", ""),
                        saihongPath
                    )
                ) { //操作前后为同一效果
                    FURenderHelp.setMakeupBlusher(null, saihongLevel, color)
                } else {
                    FURenderHelp.setMakeupBlusher(saihongPath, saihongLevel, color)
                }
                preferences.edit()
                    .putString("xx_custom_saihong_bundle_path_2", saihongPath)
                    .putInt("xx_custom_saihong_type_2", itemInfo.itemType)
                    .putFloat("xx_custom_saihong_level_2", saihongLevel)
                    .apply()
                putFloatArray(preferences, "xx_custom_saihong_color_2", color)
            }

            30401, 30402, 30403, 30404, 30405, 30406, 30407, 30408, 30409 -> {
                val meimaoPath = itemInfo.item_make_up_bundle_path
                val meimaoLevel = itemInfo.itemLevel
                val meimaoWarp = itemInfo.item_brow_warp
                val meimaoWarpType = itemInfo.item_brow_warp_type
                // The eyebrow comparison decides only whether the bundle path is resent. The warp
                // and warp type are passed on every call.
                if (TextUtils.equals(
                        preferences.getString("xx_custom_meimao_bundle_path_2", ""),
                        meimaoPath
                    )
                ) { //操作前后为同一效果
                    FURenderHelp.setMakeupEyebrow(null, meimaoLevel, meimaoWarp, meimaoWarpType, color)
                } else {
                    FURenderHelp.setMakeupEyebrow(meimaoPath, meimaoLevel, meimaoWarp, meimaoWarpType, color)
                }
                preferences.edit()
                    .putString("xx_custom_meimao_bundle_path_2", meimaoPath)
                    .putInt("xx_custom_meimao_type_2", itemInfo.itemType)
                    .putFloat("xx_custom_meimao_brow_warp_2", meimaoWarp)
                    .putFloat("xx_custom_meimao_brow_warp_type_2", meimaoWarpType)
                    .putFloat("xx_custom_meimao_level_2", meimaoLevel)
                    .apply()
                putFloatArray(preferences, "xx_custom_meimao_color_2", color)
            }

            30501, 30502, 30503, 30504, 30505, 30506, 30507 -> {
                val yanyingPath = itemInfo.item_make_up_bundle_path
                val yanyingLevel = itemInfo.itemLevel
                if (TextUtils.equals(
                        preferences.getString("xx_custom_yanying_bundle_path_2", ""),
                        yanyingPath
                    )
                ) { //操作前后为同一效果
                    FURenderHelp.setMakeupEyeShadow(null, yanyingLevel, color)
                } else {
                    FURenderHelp.setMakeupEyeShadow(yanyingPath, yanyingLevel, color)
                }
                preferences.edit()
                    .putString("xx_custom_yanying_bundle_path_2", yanyingPath)
                    .putInt("xx_custom_yanying_type_2", itemInfo.itemType)
                    .putFloat("xx_custom_yanying_level_2", yanyingLevel)
                    .apply()
                putFloatArray(preferences, "xx_custom_yanying_color_2", color)
            }

            30601, 30602, 30603, 30604, 30605, 30606, 30607 -> {
                val yanxianPath = itemInfo.item_make_up_bundle_path
                val yanxianLevel = itemInfo.itemLevel
                if (TextUtils.equals(
                        preferences.getString("xx_custom_yanxian_bundle_path_2", ""),
                        yanxianPath
                    )
                ) { //操作前后为同一效果
                    FURenderHelp.setMakeupEyeLine(null, yanxianLevel, color)
                } else {
                    FURenderHelp.setMakeupEyeLine(yanxianPath, yanxianLevel, color)
                }
                preferences.edit()
                    .putString("xx_custom_yanxian_bundle_path_2", yanxianPath)
                    .putInt("xx_custom_yanxian_type_2", itemInfo.itemType)
                    .putFloat("xx_custom_yanxian_level_2", yanxianLevel)
                    .apply()
                putFloatArray(preferences, "xx_custom_yanxian_color_2", color)
            }

            30701, 30702, 30703, 30704, 30705, 30706, 30707 -> {
                val jiemaoPath = itemInfo.item_make_up_bundle_path
                val jiemaoLevel = itemInfo.itemLevel
                if (TextUtils.equals(
                        preferences.getString("xx_custom_jiemao_bundle_path_2", ""),
                        jiemaoPath
                    )
                ) { //操作前后为同一效果
                    FURenderHelp.setMakeupEyeLash(null, jiemaoLevel, color)
                } else {
                    FURenderHelp.setMakeupEyeLash(jiemaoPath, jiemaoLevel, color)
                }
                preferences.edit()
                    .putString("xx_custom_jiemao_bundle_path_2", jiemaoPath)
                    .putInt("xx_custom_jiemao_type_2", itemInfo.itemType)
                    .putFloat("xx_custom_jiemao_level_2", jiemaoLevel)
                    .apply()
                putFloatArray(preferences, "xx_custom_jiemao_color_2", color)
            }

            30801, 30802, 30803 -> {
                val gaoguangPath = itemInfo.item_make_up_bundle_path
                val gaoguangLevel = itemInfo.itemLevel
                if (TextUtils.equals(
                        preferences.getString("xx_custom_gaoguang_bundle_path_2", ""),
                        gaoguangPath
                    )
                ) { //操作前后为同一效果
                    FURenderHelp.setMakeupHighLight(null, gaoguangLevel, color)
                } else {
                    FURenderHelp.setMakeupHighLight(gaoguangPath, gaoguangLevel, color)
                }
                preferences.edit()
                    .putString("xx_custom_gaoguang_bundle_path_2", gaoguangPath)
                    .putInt("xx_custom_gaoguang_type_2", itemInfo.itemType)
                    .putFloat("xx_custom_gaoguang_level_2", gaoguangLevel)
                    .apply()
                putFloatArray(preferences, "xx_custom_gaoguang_color_2", color)
            }

            30901, 30902 -> {
                val yinyingPath = itemInfo.item_make_up_bundle_path
                val yinyingLevel = itemInfo.itemLevel
                if (TextUtils.equals(
                        preferences.getString("xx_custom_yinying_bundle_path_2", ""),
                        yinyingPath
                    )
                ) { //操作前后为同一效果
                    FURenderHelp.setMakeupShadow(null, yinyingLevel, color)
                } else {
                    FURenderHelp.setMakeupShadow(yinyingPath, yinyingLevel, color)
                }
                preferences.edit()
                    .putString("xx_custom_yinying_bundle_path_2", yinyingPath)
                    .putInt("xx_custom_yinying_type_2", itemInfo.itemType)
                    .putFloat("xx_custom_yinying_level_2", yinyingLevel)
                    .apply()
                putFloatArray(preferences, "xx_custom_yinying_color_2", color)
            }

            31001, 31002, 31003, 31004, 31005, 31006, 31007, 31008, 31009 -> {
                val meitongPath = itemInfo.item_make_up_bundle_path
                val meitongLevel = itemInfo.itemLevel
                if (TextUtils.equals(
                        preferences.getString("xx_custom_meitong_bundle_path_2", ""),
                        meitongPath
                    )
                ) { //操作前后为同一效果
                    FURenderHelp.setMakeupPupil(null, meitongLevel, color)
                } else {
                    FURenderHelp.setMakeupPupil(meitongPath, meitongLevel, color)
                }
                preferences.edit()
                    .putString("xx_custom_meitong_bundle_path_2", meitongPath)
                    .putInt("xx_custom_meitong_type_2", itemInfo.itemType)
                    .putFloat("xx_custom_meitong_level_2", meitongLevel)
                    .apply()
                putFloatArray(preferences, "xx_custom_meitong_color_2", color)
            }
        }
    }

    /**
     * 更新美妆数据
     *
     * @param itemInfo
     */
    fun updateSystemMakeUp(
        context: Context?,
        itemInfo: ItemInfo
    ) {
        if (context == null) {
            return
        }
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        val bundle = itemInfo.item_make_up_bundle_path
        val json = itemInfo.item_make_up_json_path
        val is_new_bundle = itemInfo.item_system_makeup_is_new
        val bundle_level = itemInfo.itemLevel
        val bundle_type = itemInfo.itemType
        //设置美妆道具
        FURenderHelp.setSystemMakeUp(bundle!!, json, bundle_level, is_new_bundle)
        // Type, json path, new-bundle flag, bundle path and level are saved together so the system
        // makeup can be restored as one unit.
        preferences.edit()
            .putInt("xx_mei_zhuang_bundle_type_2", bundle_type)
            .putString("xx_mei_zhuang_json_path_2", json)
            .putInt("xx_mei_zhuang_is_new_2", is_new_bundle)
            .putString("xx_mei_zhuang_bundle_path2_2", bundle)
            .putFloat("xx_mei_zhuang_level2_2", bundle_level)
            .apply()
    }

    /**
     * 更新系统美妆强度
     */
    fun updateFaceUnitySystemMakeUpIntensity(
        context: Context?,
        level: Float
    ) {
        if (context == null) {
            return
        }
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        // Only the level is updated here. The stored bundle path and type stay as written by
        // updateSystemMakeUp.
        FURenderHelp.setMakeUpLevel(level)
        preferences.edit()
            .putFloat("xx_mei_zhuang_level2_2", level)
            .apply()
    }

    /**
     * 更新滤镜数据
     *
     * @param itemInfo 需要更新的对象
     */
    fun updateTrtcFilter(
        context: Context?,
        itemInfo: ItemInfo,
        beautyManager: TXBeautyManager?
    ) {
        if (context == null) {
            return
        }
        // The FaceUnity filter is cleared before the TRTC filter is set, so the two engines never
        // stack filters.
        FURenderHelp.clearFaceUnityFilter()
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        val type = itemInfo.itemType
        val level = itemInfo.itemLevel
        FURenderHelp.setTrtcFilter(type, level, beautyManager)
        // The path is stored as "", so a later updateFaceUnityFilter call compares against an
        // empty value instead of a stale FaceUnity path.
        preferences.edit()
            .putInt("xx_lv_jing_type_2", type)
            .putFloat("xx_lv_jing_level2_2", level)
            .putString("xx_lv_jing_path_2", "")
            .apply()
    }

    /**
     * 更新滤镜数据
     *
     * @param itemInfo
     */
    fun updateFaceUnityFilter(
        context: Context?,
        itemInfo: ItemInfo,
        beautyManager: TXBeautyManager?
    ) {
        if (context == null) {
            return
        }
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        val path = itemInfo.item_filter_path
        val level = itemInfo.itemLevel
        // If the incoming filter path equals the stored one, nothing is reapplied or saved, and
        // any level change is dropped here. updateTrtcFilter stores "" under this key, so the
        // first FaceUnity filter after a TRTC filter only skips when path is also empty or null.
        if (TextUtils.equals(path, preferences.getString("xx_lv_jing_path_2", ""))) {
            return
        }
        // Any URL containing ".png" goes through TRTC with a bitmap filter; every other filter
        // goes through FaceUnity by path. Each branch clears the other engine's filter first, so
        // only one filter is active at a time.
        if (itemInfo.item_filter_url.contains(".png")) {
            FURenderHelp.clearFaceUnityFilter()
            // Image filters are applied through TRTC once the picture is loaded
            loadImageDrawable(context, itemInfo.item_filter_url) { bitmap ->
                beautyManager?.setFilter(bitmap)
                // The strength is applied together with the bitmap in the callback, so it only
                // takes effect once loading finishes. The preferences below are written
                // immediately, before the image arrives.
                beautyManager?.setFilterStrength(level)
            }
            // "xx_lv_jing_path_2" is written twice in the same editor, and the later put wins. On
            // this branch the stored value ends up as the image URL, not item_filter_path. That
            // affects the early-return comparison on the next call.
            preferences.edit()
                .putString("xx_lv_jing_path_2", path)
                .putInt("xx_lv_jing_type_2", itemInfo.itemType)
                .putString("xx_lv_jing_path_2", itemInfo.item_filter_url)
                .putFloat("xx_lv_jing_level2_2", level)
                .apply()
        } else {
            FURenderHelp.clearTrtcFilter(beautyManager)
            FURenderHelp.setFaceUnityFilter(path, level)
            preferences.edit()
                .putString("xx_lv_jing_path_2", path)
                .putInt("xx_lv_jing_type_2", itemInfo.itemType)
                .putString("xx_lv_jing_path_2", path)
                .putFloat("xx_lv_jing_level2_2", level)
                .apply()
        }
    }

    /**
     * Loads url as a Bitmap and passes it to l only on success. On error, l is not called.
     */
    fun loadImageDrawable(
        context: Context?,
        url: String?,
        l: ((Bitmap) -> Unit)?
    ) {
        if (context == null) {
            return
        }
        // Create an image loader.
        val imageLoader = Coil.imageLoader(context) ?: return

        // Hardware bitmaps are disabled so the result is a software bitmap that can be handed to
        // TXBeautyManager.setFilter. RGB565 is allowed to reduce memory.
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .allowRgb565(true)
            .placeholder(R.drawable.beauty_icon_none)
            .error(R.drawable.beauty_icon_none)
            .target(
                onSuccess = {
                    l?.invoke((it as BitmapDrawable).bitmap)
                }
            )
            .build()
        // The request is asynchronous, so this function returns before the callback runs.
        imageLoader.enqueue(request)
    }

}
