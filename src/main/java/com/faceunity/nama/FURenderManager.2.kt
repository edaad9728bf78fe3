package com.faceunity.nama

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.faceunity.nama.constant.BeautyConstants
import com.tencent.liteav.beauty.TXBeautyManager

// Reads the saved beauty and makeup settings from shared preferences and applies them through the render helper.
object FURenderManager {

    // sp常量
    private const val CONFIG_MEI_ZHUANG_TYPE = "xx_mei_zhuang_type"

    private const val CONFIG_MING_YAN_LEVE = "xx_ming_yan_level"

    private const val CONFIG_MING_YAN_TYPE = "xx_ming_yan_type"

    private const val CONFIG_MO_PI = "xx_mo_pi2"

    private const val CONFIG_MO_PI_LEVEL = "xx_mo_pi_level"

    private const val CONFIG_QING_XI_LEVEL = "xx_qing_xi_level"

    private const val CONFIG_REN_ZHONG_LEVEL = "xx_ren_zhong_level"

    private const val CONFIG_SHOU_BI_LEVEL = "xx_shou_bi_level"

    private const val CONFIG_SHOU_HE_GU_LEVEL = "xx_shou_he_gu_level"

    private const val CONFIG_SHOU_LIAN_LEVEL = "xx_shou_lian_level"

    private const val CONFIG_SHOU_QUAN_GU_LEVEL = "xx_shou_quan_gu_level"

    private const val CONFIG_V_LIAN_LEVEL = "xx_v_lian_level"

    private const val CONFIG_WEI_XIAO_ZUI_JIAO_LEVEL = "xx_wei_xiao_zui_jiao_level"

    private const val CONFIG_WU_GUAN_LEVEL = "xx_wu_guan_level"

    private const val CONFIG_XIAO_LIAN_LEVEL = "xx_xiao_lian_level"

    private const val CONFIG_XIA_BA_LEVEL = "xx_xiaba_level"

    private const val CONFIG_XUE_LIAN_LEVEL = "xx_xue_lian_level"

    private const val CONFIG_YAN_JING_JIAO_DU_LEVEL = "xx_yan_jing_jiao_du_level"

    private const val CONFIG_YAN_JING_WEI_ZHI_LEVEL = "xx_yan_jing_wei_zhi_level"

    private const val CONFIG_YAN_JU_LEVEL = "xx_yan_ju_level"

    private const val CONFIG_YAN_LIAN_XIA_ZHI_LEVEL = "xx_yan_lian_xia_zhi_level"

    private const val CONFIG_YUAN_YAN_LEVEL = "xx_yuan_yan_level"

    private const val CONFIG_ZHAI_LIAN_LEVEL = "xx_zhai_lian_level"

    private const val CONFIG_ZUI_CHUN_HOU_DU_LEVEL = "xx_zui_chun_hou_du_level"

    /**
     * This key ends in "level1", unlike the other level keys.
     */
    private const val CONFIG_ZUI_XING_LEVEL = "xx_zui_xing_level1"

    // 默认美颜参数值
    private const val DEFAULT_BEAUTY_ZUI_XING = 1 // 嘴型
    private const val DEFAULT_BEAUTY_DA_YAN = 1 // 大眼
    private const val DEFAULT_BEAUTY_DUAN_LIAN = 1 // 短脸
    private const val DEFAULT_BEAUTY_HEI_YAN_QUAN = 1 // 黑眼圈
    private const val DEFAULT_BEAUTY_FA_LING_WEN = 1 // 法令纹
    /**
     * Default blur type used when no type was saved.
     */
    private const val DEFAULT_BEAUTY_MOPI = 5 // 美肤 磨皮
    private const val DEFAULT_BEAUTY_MEI_BAI = 0 // 美肤 美白

    // 默认系统美妆参数值
    private const val DEFAULT_BEAUTY_SYSTEM_MAKEUP = 20401

    // 默认滤镜参数值
    private const val DEFAULT_BEAUTY_FLITER = 20219

    /**
     * Tab positions in the beauty panel: beauty, makeup, filter, sticker, numbered from 0.
     */
    const val TAB_INDEX_BEAUTY = 0

    const val TAB_INDEX_MAKEUP = 1

    const val TAB_INDEX_FLITER = 2

    const val TAB_INDEX_STICKER = 3

    /**
     * Applies every saved beauty value in a fixed order: skin, reshaping, makeup, filter, then
     * sticker. beautyManager may be null. Steps routed through it then do nothing, and the other
     * steps still run. Keys without a default in getFloat use that helper's own fallback.
     */
    fun loadBeauty(context: Context, beautyManager: TXBeautyManager?) {
        // 美肤-磨皮
        val sharedPreferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        // Keys here carry a "_2" suffix and are read from the "xx_live_beauty" file. A key written
        // under another name is not picked up.
        val blurType = sharedPreferences.getInt("xx_mo_pi3_2", DEFAULT_BEAUTY_MOPI)
        val blurLevel = getFloat(sharedPreferences, "xx_mo_pi_level2_2", 4f)
        FURenderHelp.setBlurLevel(blurType, blurLevel, beautyManager)
        // 美白
        val whiteType = sharedPreferences.getInt("xx_mei_bai_type_2", DEFAULT_BEAUTY_MEI_BAI)
        // Whitening has two mutually exclusive paths. Type 0 drives the beauty-manager whitening,
        // any other value drives the V2 level, and the unused path is set to 0 first. Each path
        // has its own key and default: 5f on the type-0 path, 0.5f on the V2 path.
        if (whiteType == 0) {
            val whiteLevel = getFloat(sharedPreferences, "xx_mei_bai_level2_2", 5f)
            FURenderHelp.setFuWhitenessV2Level(0.0f)
            FURenderHelp.setWhitenessLevel(whiteLevel, beautyManager)
        } else {
            val whiteLevel = getFloat(sharedPreferences, "xx_fu_mei_bai_level2_2", 0.5f)
            FURenderHelp.setWhitenessLevel(0.0f, beautyManager)
            FURenderHelp.setFuWhitenessV2Level(whiteLevel)
        }
        // 红润
        val redLevel = getFloat(sharedPreferences, "xx_hong_run_level_2")
        FURenderHelp.setRedLevel(redLevel)
        // 大眼
        val eyeLevel = getFloat(sharedPreferences, "xx_da_yan_level_2")
        // Exactly one of the three eye-enlarging versions stays active. The other two are zeroed
        // first, so switching type never stacks effects. A stored type outside 0..2 matches no
        // branch and leaves all three levels as they were.
        when (sharedPreferences.getInt("xx_da_yan_type_2", DEFAULT_BEAUTY_DA_YAN)) {
            0 -> {
                FURenderHelp.setEyeEnlargingV2Level(0.0f)
                FURenderHelp.setEyeEnlargingV3Level(0.0f)
                FURenderHelp.setEyeEnlargingLevel(eyeLevel)
            }
            1 -> {
                FURenderHelp.setEyeEnlargingLevel(0.0f)
                FURenderHelp.setEyeEnlargingV3Level(0.0f)
                FURenderHelp.setEyeEnlargingV2Level(eyeLevel)
            }
            2 -> {
                FURenderHelp.setEyeEnlargingLevel(0.0f)
                FURenderHelp.setEyeEnlargingV2Level(0.0f)
                FURenderHelp.setEyeEnlargingV3Level(eyeLevel)
            }
        }
        // 瘦脸
        val cheekThinningLevel = getFloat(sharedPreferences, "xx_shou_lian_level_2", 0.3f)
        FURenderHelp.setCheekThinningV2Level(cheekThinningLevel)
        // 削脸
        val cheekThinningV2Level = getFloat(sharedPreferences, "xx_xue_lian_level_2")
        FURenderHelp.setCheekThinningLevel(cheekThinningV2Level)
        // 窄脸
        val cheekNarrowV2Level = getFloat(sharedPreferences, "xx_zhai_lian_level_2")
        FURenderHelp.setCheekNarrowV2Level(cheekNarrowV2Level)
        // 明眼
        val mingyanLevel = getFloat(sharedPreferences, "xx_ming_yan_level_2", 0.4f)
        // Type 0, also the default, uses the default bright-eye bundle. Any other value uses the
        // alternate bundle at the same level.
        if (sharedPreferences.getInt("xx_ming_yan_type_2", 0) == 0) {
            FURenderHelp.setMingYan(BeautyConstants.BUNDLE_MING_YAN_DEFAULT, mingyanLevel)
        } else {
            FURenderHelp.setMingYan(BeautyConstants.BUNDLE_MING_YAN_YAN_LI, mingyanLevel)
        }
        // V脸
        val cheekVLevel = getFloat(sharedPreferences, "xx_v_lian_level_2", 0.2f)
        FURenderHelp.setCheekVLevel(cheekVLevel)
        // 下巴
        val chinLevel = getFloat(sharedPreferences, "xx_xiaba_level_2", 0.5f)
        FURenderHelp.setChinLevel(chinLevel)
        // 小脸
        val cheekSmallV2Level = getFloat(sharedPreferences, "xx_duan_xiao_level_2", 0.2f)
        FURenderHelp.setCheekSmallV2Level(cheekSmallV2Level)
        // 短脸
        val cheekShortLevel = getFloat(sharedPreferences, "xx_duan_lian_level2_2")
        // Only type 0 selects the first short-face version. Every other value, including the
        // default 1, selects V2. The unused version is zeroed.
        if (sharedPreferences.getInt("xx_duan_lian_type_2", 1) == 0) {
            FURenderHelp.setShortV2Level(0.0f)
            FURenderHelp.setShortLevel(cheekShortLevel)
        } else {
            FURenderHelp.setShortLevel(0.0f)
            FURenderHelp.setShortV2Level(cheekShortLevel)
        }
        // 瘦鼻
        val noseLevel = getFloat(sharedPreferences, "xx_shou_bi_level_2")
        FURenderHelp.setNoseV2Level(noseLevel)
        // 亮眼
        val eyeBrightLevel = getFloat(sharedPreferences, "xx_liang_yan_level_2", 0.3f)
        FURenderHelp.setEyeBrightLevel(eyeBrightLevel)
        // 白牙
        val toothLevel = getFloat(sharedPreferences, "xx_bai_ya_level_2")
        FURenderHelp.setToothLevel(toothLevel)
        // 法令纹
        val removeLawPatternV2Level = getFloat(sharedPreferences, "xx_fa_ling_wen_level_2")
        // Same scheme as short face: type 0 selects the first version, anything else selects V2,
        // and the other one is set to 0.
        if (sharedPreferences.getInt("xx_fa_ling_wen_type_2", 1) == 0) {
            FURenderHelp.setRemoveLawPatternV2Level(0.0f)
            FURenderHelp.setRemoveLawPatternLevel(removeLawPatternV2Level)
        } else {
            FURenderHelp.setRemoveLawPatternLevel(0.0f)
            FURenderHelp.setRemoveLawPatternV2Level(removeLawPatternV2Level)
        }
        // 五官端正
        val faceThreeLevel = getFloat(sharedPreferences, "xx_wu_guan_level_2")
        FURenderHelp.setFaceThreeLevel(faceThreeLevel)
        // 眼睑下至
        val eyeLidLevel = getFloat(sharedPreferences, "xx_yan_lian_xia_zhi_level_2")
        FURenderHelp.setEyeLidLevel(eyeLidLevel)
        // 眉毛粗细
        val eyebrowThickLevel = getFloat(sharedPreferences, "xx_mei_mao_cu_xi_level_2", 0.5f)
        FURenderHelp.setEyebrowThickLevel(eyebrowThickLevel)
        // 眉毛上下
        val eyebrowHeightLevel = getFloat(sharedPreferences, "xx_mei_mao_shang_xia_level_2", 0.5f)
        FURenderHelp.setEyebrowHeightLevel(eyebrowHeightLevel)
        // 眉毛间距
        val eyebrowSpaceLevel = getFloat(sharedPreferences, "xx_mei_mao_jian_ju_level_2", 0.5f)
        FURenderHelp.setEyebrowSpaceLevel(eyebrowSpaceLevel)
        // 嘴唇厚度
        val lipThickLevel = getFloat(sharedPreferences, "xx_zui_chun_hou_du_level_2", 0.5f)
        FURenderHelp.setLipThickLevel(lipThickLevel)
        // 眼睛位置
        val eyeHeightLevel = getFloat(sharedPreferences, "xx_yan_jing_wei_zhi_level_2", 0.5f)
        FURenderHelp.setEyeHeightLevel(eyeHeightLevel)
        // 眼距
        val eyeSpaceLevel = getFloat(sharedPreferences, "xx_yan_ju_level_2", 0.5f)
        FURenderHelp.setEyeSpaceLevel(eyeSpaceLevel)
        // 眼睛角度
        val eyeRotateLevel = getFloat(sharedPreferences, "xx_yan_jing_jiao_du_level_2", 0.5f)
        FURenderHelp.setEyeRotateLevel(eyeRotateLevel)
        // 嘴型
        val mouthV3Level = getFloat(sharedPreferences, "xx_zui_xing_level1_2", 0.5f)
        FURenderHelp.setMouthV3Level(mouthV3Level)
        // 鼻子位置
        val longNoseLevel = getFloat(sharedPreferences, "xx_bi_zi_wei_zhi_level_2", 0.5f)
        FURenderHelp.setLongNoseLevel(longNoseLevel)
        // 清晰
        val sharpenLevel = getFloat(sharedPreferences, "xx_qing_xi_level_2", 0.5f)
        FURenderHelp.setSharpenLevel(sharpenLevel)
        // 黑眼圈
        val removePouchLevel = getFloat(sharedPreferences, "xx_hei_yan_quan_level_2", 0.5f)
        // Type 0 selects the first dark-circle version, any other value V2. Both share one level,
        // defaulting to 0.5f.
        if (sharedPreferences.getInt("xx_hei_yan_quan_type_2", 1) == 0) {
            FURenderHelp.setRemovePouchV2Level(0.0f)
            FURenderHelp.setRemovePouchLevel(removePouchLevel)
        } else {
            FURenderHelp.setRemovePouchLevel(0.0f)
            FURenderHelp.setRemovePouchV2Level(removePouchLevel)
        }
        // 颧骨
        val cheekBonesLevel = getFloat(sharedPreferences, "xx_shou_quan_gu_level_2")
        FURenderHelp.setCheekBonesLevel(cheekBonesLevel)
        // 下颌骨
        val lowJawLevel = getFloat(sharedPreferences, "xx_shou_he_gu_level_2")
        FURenderHelp.setLowJawLevel(lowJawLevel)
        // 额头
        val forHeadLevel = getFloat(sharedPreferences, "xx_e_tou_level_2", 0.5f)
        FURenderHelp.setForHeadLevel(forHeadLevel)
        // 人中
        val philtrumLevel = getFloat(sharedPreferences, "xx_ren_zhong_level_2", 0.5f)
        FURenderHelp.setPhiltrumLevel(philtrumLevel)
        // 微笑嘴角
        val smileLevel = getFloat(sharedPreferences, "xx_wei_xiao_zui_jiao_level_2")
        FURenderHelp.setSmileLevel(smileLevel)
        // 圆眼
        val eyeCircleLevel = getFloat(sharedPreferences, "xx_yuan_yan_level_2", 0.5f)
        FURenderHelp.setEyeCircleLevel(eyeCircleLevel)
        // 开眼角
        val canthusLevel = getFloat(sharedPreferences, "xx_kai_yan_jiao_level_2")
        FURenderHelp.setCanThusLevel(canthusLevel)
        // Makeup reads the same preferences file and is applied before the filter and sticker
        // steps.
        loadMakeUp(context)
        // 滤镜
        val filterIndex = sharedPreferences.getInt("xx_lv_jing_type_2", DEFAULT_BEAUTY_FLITER)
        val filterLevel = getFloat(sharedPreferences, "xx_lv_jing_level2_2", 0.4f)
        val filterUrl = sharedPreferences.getString("xx_lv_jing_path_2", "")
        // Filter source depends on the stored path. A non-empty path containing ".png" is treated
        // as an image filter for the beauty manager. Any other non-empty path goes to the
        // FaceUnity filter. An empty path falls back to the built-in filter index, which defaults
        // to 20219. Each branch clears the other engine's filter so only one filter applies.
        if (filterUrl != null && !TextUtils.isEmpty(filterUrl)) {
            if (filterUrl.contains(".png")) {
                FURenderHelp.clearFaceUnityFilter()
                // Strength is set inside the callback, after the bitmap, so it applies to the
                // filter just loaded. With a null beautyManager the callback does nothing.
                loadImageDrawable(context, filterUrl) { bitmap ->
                    beautyManager?.setFilter(bitmap)
                    beautyManager?.setFilterStrength(filterLevel)
                }
            } else {
                FURenderHelp.clearTrtcFilter(beautyManager)
                FURenderHelp.setFaceUnityFilter(filterUrl, filterLevel)
            }
        } else {
            FURenderHelp.clearFaceUnityFilter()
            FURenderHelp.setTrtcFilter(filterIndex, filterLevel, beautyManager)
        }
        // 动态贴纸
        FURenderHelp.changeSticker(sharedPreferences.getString("xx_sticker_path_2", "").toString())
    }

    /**
     * Makeup index 2, also the default when nothing is stored, means no makeup. Any other index
     * loads the stored bundle and JSON at the stored level.
     */
    fun loadMakeUp(context: Context) {
        val sharedPreferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        val makeUpIndex = sharedPreferences.getInt("xx_mei_zhuang_type_2", 2)
        if (makeUpIndex == 2) {
            // After makeup is cleared, the stored bundle path is reset to "". A later load with a
            // non-2 index then reads an empty bundle path unless a new one was saved.
            FURenderHelp.clearMakeUp {
                sharedPreferences.edit().putString("xx_mei_zhuang_bundle_path2_2", "").apply()
            }
        } else {
            val bundlePath = sharedPreferences.getString("xx_mei_zhuang_bundle_path2_2", "").toString()
            val jsonPath = sharedPreferences.getString("xx_mei_zhuang_json_path_2", "").toString()
            // isNew is passed through as an Int, with 0 when unset.
            val isNew = sharedPreferences.getInt("xx_mei_zhuang_is_new_2", 0)
            val level = getFloat(sharedPreferences, "xx_mei_zhuang_level2_2", 0.2f)
            FURenderHelp.setSystemMakeUp(bundlePath, jsonPath, level, isNew)
        }
    }

}
