package com.faceunity.nama

import android.content.Context
import android.content.SharedPreferences
import com.faceunity.nama.constant.BeautyConstants
import com.faceunity.nama.model.BeautyInfo
import com.faceunity.nama.model.ItemInfo
import com.tencent.liteav.beauty.TXBeautyManager

// Beauty settings that are stored in shared preferences and applied through
// FURenderHelp, together with the helpers that read and update them.
object FURenderManager {
    /**
     * 获取滤镜的数据
     * 为当前选中的滤镜设置已保存的强度
     */
    fun setFilterTabList(context: Context, beautyInfo: BeautyInfo): MutableList<ItemInfo> {
        // All getters and setters in this object share the one private preferences file
        // "xx_live_beauty"; changing the file name or any key makes previously saved values
        // unreadable.
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        val currentFilterType = getFilterType(context)
        // Type 20201 gets no saved level; for any other type only the item whose itemType matches
        // is updated, and every filter item shares the single level key.
        if (currentFilterType != 20201) {
            beautyInfo.beautyTabList[2].tabItemList.forEach { item ->
                if (currentFilterType == item.itemType) {
                    item.itemLevel = getFloat(preferences, "xx_lv_jing_level2_2", 0.4f)
                }
            }
        }
        // Returns the live list from beautyInfo, so the level change above is visible to every
        // holder of that BeautyInfo, not only to the caller.
        return beautyInfo.beautyTabList[2].tabItemList
    }

    /**
     * 获取系统美妆的数据
     * 为当前选中的系统美妆设置已保存的强度
     */
    fun setSystemMakeUpTabList(context: Context, beautyInfo: BeautyInfo): MutableList<ItemInfo> {
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        //获取美妆类型
        val currentSystemMakeUpType = getSystemMakeUpType(context)
        // Type 20401 is skipped like 20201 for filters; all system makeup items share one saved
        // level, defaulting to 0.2.
        if (currentSystemMakeUpType != 20401) {
            beautyInfo.beautyTabList[1].tabItemList.forEach { item ->
                if (currentSystemMakeUpType == item.itemType) {
                    item.itemLevel = getFloat(preferences, "xx_mei_zhuang_level2_2", 0.2f)
                }
            }
        }
        return beautyInfo.beautyTabList[1].tabItemList
    }

    /**
     * 更新磨皮风格并保存，同时应用当前的磨皮级别
     */
    fun updateMoPiStyle(context: Context?, moPiStyle: Int, beautyManager: TXBeautyManager?) {
        if (context == null) return
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        // The style is saved before the blur is applied, so it persists even if applying it fails.
        preferences.edit().putInt("xx_mo_pi3_2", moPiStyle).apply()
        val level = getFloat(preferences, "xx_mo_pi_level2_2", 4.0f)

        // The blur always uses the one saved level, whatever style is chosen, defaulting to 4.0
        // when none is stored.
        FURenderHelp.setBlurLevel(moPiStyle, level, beautyManager);
    }

    /**
     * 获取模糊类型
     */
    fun getMoPiStyle(context: Context?): Int {
        // A null context returns 0 rather than the stored default of 5, so callers cannot tell a
        // missing context from a saved style 0.
        if (context == null) return 0
        return context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
            .getInt("xx_mo_pi3_2", 5)
    }

    /**
     * 更新明眸风格
     */
    fun updateMingYanStyle(context: Context?, mingYanStyle: Int) {
        if (context == null) return
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        val level = getFloat(preferences, "xx_ming_yan_level_2", 0.4f)
        preferences.edit().putInt("xx_ming_yan_type_2", mingYanStyle).apply()
        // Only style 0 selects the default bundle; every other value falls back to the
        // BUNDLE_MING_YAN_YAN_LI bundle.
        if (mingYanStyle == 0) {
            FURenderHelp.setMingYan(BeautyConstants.BUNDLE_MING_YAN_DEFAULT, level)
        } else {
            FURenderHelp.setMingYan(BeautyConstants.BUNDLE_MING_YAN_YAN_LI, level)
        }
    }

    /**
     * 获取明眸类型
     */
    fun getMingYanStyle(context: Context?): Int {
        if (context == null) return 0
        return context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
            .getInt("xx_ming_yan_type_2", 0)
    }

    /**
     * 根据当前的美白风格得到对应的美白级别
     */
    fun getMeiBaiLevel(context: Context?): Float {
        if (context == null) return 0f
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        // The saved whitening type picks which level key is read: type 0 reads
        // "xx_mei_bai_level2_2", any other value reads "xx_fu_mei_bai_level2_2".
        return if (preferences.getInt("xx_mei_bai_type_2", 0) == 0) {
            getFloat(preferences, "xx_mei_bai_level2_2")
        } else {
            getFloat(preferences, "xx_fu_mei_bai_level2_2")
        }
    }

    /**
     * 更新美白风格，美白风格切换的时候，同时更新其它的美白级别为 0，同时将数据存在存储中
     */
    fun updateMeiBaiStyle(beautyManager: TXBeautyManager?, context: Context?, meiBaiStyle: Int) {
        if (context == null) return
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        preferences.edit().putInt("xx_mei_bai_type_2", meiBaiStyle).apply()
        // Style 0 drives whitening through the TXBeautyManager path and zeroes the FURenderHelp V2
        // level; any other style does the reverse, so the two whitening effects never stack.
        if (meiBaiStyle == 0) {
            // The two whitening levels have different default scales here: 5.0 for the
            // TXBeautyManager level and 0.5 for the V2 level.
            val level = getFloat(preferences, "xx_mei_bai_level2_2", 5.0f)
            FURenderHelp.setFuWhitenessV2Level(0f)
            FURenderHelp.setWhitenessLevel(level, beautyManager)
        } else {
            val whitenLevel = getFloat(preferences, "xx_fu_mei_bai_level2_2", 0.5f)
            FURenderHelp.setWhitenessLevel(0f, beautyManager)
            FURenderHelp.setFuWhitenessV2Level(
                whitenLevel
            )
        }
    }

    /**
     * 更新短脸风格，短脸风格切换的时候，同时更新其它的短脸级别为 0，同时将数据存在存储中
     */
    fun updateDuanLianStyle(context: Context?, shouLianStyle: Int) {
        if (context == null) return
        val prefernces = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        // Both short-face variants read the same saved level, so switching style moves the value
        // from one variant to the other rather than resetting it.
        val level = getFloat(prefernces, "xx_duan_lian_level2_2")
        prefernces.edit().putInt("xx_duan_lian_type_2", shouLianStyle).apply()
        // Style 0 uses the original short-face setter; every non-zero style uses the V2 setter,
        // and the other one is zeroed.
        if (shouLianStyle == 0) {
            FURenderHelp.setShortV2Level(0f)
            FURenderHelp.setShortLevel(level)
        } else {
            FURenderHelp.setShortLevel(0f)
            FURenderHelp.setShortV2Level(
                level
            )
        }
    }

    /**
     * 去法令纹
     */
    fun updateFaLingWenStyle(context: Context?, faLingWenStyle: Int) {
        if (context == null) return
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        val level = getFloat(preferences, "xx_fa_ling_wen_level_2")
        preferences.edit().putInt("xx_fa_ling_wen_type_2", faLingWenStyle).apply()
        // Same pattern as short face: one saved level shared by both variants, with the inactive
        // one set to 0.
        if (faLingWenStyle == 0) {
            FURenderHelp.setRemoveLawPatternV2Level(0f)
            FURenderHelp.setRemoveLawPatternLevel(level)
        } else {
            FURenderHelp.setRemoveLawPatternLevel(0f)
            FURenderHelp.setRemoveLawPatternV2Level(
                level
            )
        }
    }

    /**
     * 大眼
     */
    fun updateDaYanStyle(context: Context?, daYanStyle: Int) {
        if (context == null) return
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        val level = getFloat(preferences, "xx_da_yan_level_2")
        preferences.edit().putInt("xx_da_yan_type_2", daYanStyle).apply()
        // Only styles 0, 1 and 2 are handled; any other value is still saved but changes no level,
        // leaving whichever eye-enlarging variant was last set active.
        when (daYanStyle) {
            0 -> {//旧版大眼
                // Each branch zeroes the two other variants before setting the chosen one, so only
                // one eye-enlarging effect carries the saved level at a time.
                FURenderHelp.setEyeEnlargingV2Level(0f)
                FURenderHelp.setEyeEnlargingV3Level(0f)
                FURenderHelp.setEyeEnlargingLevel(level)
            }
            1 -> {//V2版大眼
                FURenderHelp.setEyeEnlargingLevel(0f)
                FURenderHelp.setEyeEnlargingV3Level(0f)
                FURenderHelp.setEyeEnlargingV2Level(level)
            }
            2 -> {
                FURenderHelp.setEyeEnlargingLevel(0f)
                FURenderHelp.setEyeEnlargingV2Level(0f)
                FURenderHelp.setEyeEnlargingV3Level(
                    level
                )
            }
        }
    }

    /**
     * 更新黑眼圈风格，黑眼圈风格切换的时候，同时更新其它的黑眼圈级别为 0，同时将数据存在存储中
     */
    fun updateHeiYanQuanStyle(context: Context?, heiYanQuanStyle: Int) {
        if (context == null) return
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        val level = getFloat(preferences, "xx_hei_yan_quan_level_2", 0.5f)
        preferences.edit().putInt("xx_hei_yan_quan_type_2", heiYanQuanStyle).apply()
        // Style 0 selects the original pouch removal and any other value the V2 one; the shared
        // level defaults to 0.5.
        if (heiYanQuanStyle == 0) {
            FURenderHelp.setRemovePouchV2Level(0f)
            FURenderHelp.setRemovePouchLevel(level)
        } else {
            FURenderHelp.setRemovePouchLevel(0f)
            FURenderHelp.setRemovePouchV2Level(level)
        }
    }

    /**
     * 获取短脸的风格
     */
    fun getDuanLianStyle(context: Context?): Int {
        if (context == null) return 0
        return context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
            .getInt("xx_duan_lian_type_2", 1)
    }

    /**
     * 获取美白的风格
     */
    fun getMeiBaiStyle(context: Context?): Int {
        if (context == null) return 0
        return context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
            .getInt("xx_mei_bai_type_2", 0)
    }

    /**
     * 获取大眼风格
     */
    fun getDaYanStyle(context: Context?): Int {
        if (context == null) return 0
        return context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
            .getInt("xx_da_yan_type_2", 1)
    }

    /**
     * 获取黑眼圈风格
     */
    fun getHeiYanQuanStyle(context: Context?): Int {
        if (context == null) return 0
        return context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
            .getInt("xx_hei_yan_quan_type_2", 1)
    }

    /**
     * 获取法令纹风格
     */
    fun getFaLingWenStyle(context: Context?): Int {
        if (context == null) return 0
        return context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
            .getInt("xx_fa_ling_wen_type_2", 1)
    }

    /**
     * 获取美妆的类型
     */
    fun getMakeUpType(context: Context?): Int {
        if (context == null) return 0
        return context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
            .getInt("xx_mei_zhuang_type_2", 2)
    }

    @Suppress("unused")
    fun setMakeUpType(context: Context?, type: Int) {
        context ?: return
        context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE).edit()
            .putInt("xx_mei_zhuang_type_2", type).apply()
    }

    /**
     * 获取自定义贴纸是否开启，true 表示已开启
     */
    fun getStickerBtnStatus(context: Context?): Boolean {
        if (context == null) return false
        return context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
            .getBoolean("xx_custom_sticker_check_2", false)
    }

    /**
     * 切换自定义贴纸的开关状态：已开启则关闭，未开启则打开，并保存新的状态
     */
    fun changeStickerBtnStatus(context: Context?) {
        context ?: return
        val sharedPreferences =
            context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        // The value read before toggling decides the action: if it was on, the sticker is closed;
        // if it was off, it is opened.
        val currentType = sharedPreferences.getBoolean("xx_custom_sticker_check_2", false)
        val newValue = !currentType
        sharedPreferences.edit().putBoolean("xx_custom_sticker_check_2", newValue).apply()
        if (currentType) {
            FURenderHelp.closeExtraSticker()
        } else {
            FURenderHelp.openExtraSticker()
        }
    }
}
