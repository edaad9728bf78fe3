package com.faceunity.nama

import android.content.Context
import android.content.SharedPreferences
import com.tencent.liteav.beauty.TXBeautyManager

class FURenderManager {

    /**
     * 读取已保存的美颜参数，转为 map
     */
    fun getJson(context: Context): Map<String, String> {
        // Stored preference keys carry a "_2" suffix, while keys in the returned map drop it. For
        // example, "xx_yan_ju_level_2" is returned as "xx_yan_ju_level". Both names must be kept
        // in step when a setting is added.
        val prefs = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)

        // Every value is stored as a String, whatever its type in preferences. Ints, floats and
        // booleans go through toString(), so a consumer has to parse them back, for example "0.5"
        // or "false".
        return HashMap<String, String>().apply {
            // This entry is read with getInt, while most neighbours use getFloat. Writing a float
            // under the same key would make this read fail with a type mismatch.
            put("xx_mo_pi2", prefs.getInt("xx_mo_pi3_2", 5).toString())
            // The three-argument getFloat form passes its own default. Entries that call it with
            // two arguments rely on whatever default the helper supplies.
            put("xx_mo_pi_level", getFloat(prefs, "xx_mo_pi_level2_2", 4f).toString())
            put("xx_mei_bai_level", getFloat(prefs, "xx_mei_bai_level2_2", 5f).toString())
            put("xx_fu_mei_bai_level", getFloat(prefs, "xx_fu_mei_bai_level2_2").toString())
            put("xx_mei_bai_type", prefs.getInt("xx_mei_bai_type_2", 0).toString())
            put("xx_ming_yan_level", getFloat(prefs, "xx_ming_yan_level_2", 0.4f).toString())
            put("xx_ming_yan_type", prefs.getInt("xx_ming_yan_type_2", 0).toString())
            put("xx_hong_run_level", getFloat(prefs, "xx_hong_run_level_2").toString())
            put("xx_da_yan_level", getFloat(prefs, "xx_da_yan_level_2").toString())
            put("xx_da_yan_type", prefs.getInt("xx_da_yan_type_2", 1).toString())
            put("xx_shou_lian_level", getFloat(prefs, "xx_shou_lian_level_2", 0.3f).toString())
            put("xx_xue_lian_level", getFloat(prefs, "xx_xue_lian_level_2").toString())
            put("xx_zhai_lian_level", getFloat(prefs, "xx_zhai_lian_level_2").toString())
            put("xx_v_lian_level", getFloat(prefs, "xx_v_lian_level_2", 0.2f).toString())
            put("xx_xiaba_level", getFloat(prefs, "xx_xiaba_level_2", 0.5f).toString())
            put("xx_duan_lian_level2", getFloat(prefs, "xx_duan_lian_level2_2").toString())
            put("xx_duan_lian_type", prefs.getInt("xx_duan_lian_type_2", 1).toString())
            // The map key and the stored preference key differ in more than the "_2" suffix here,
            // so renaming either side changes which saved value is read.
            put("xx_xiao_lian_level", getFloat(prefs, "xx_duan_xiao_level_2", 0.2f).toString())
            put("xx_shou_bi_level", getFloat(prefs, "xx_shou_bi_level_2").toString())
            put("xx_liang_yan_level", getFloat(prefs, "xx_liang_yan_level_2", 0.3f).toString())
            put("xx_bai_ya_level", getFloat(prefs, "xx_bai_ya_level_2").toString())
            put("xx_fa_ling_wen_level", getFloat(prefs, "xx_fa_ling_wen_level_2").toString())
            put("xx_fa_ling_wen_type", prefs.getInt("xx_fa_ling_wen_type_2", 1).toString())
            put("xx_yan_ju_level", getFloat(prefs, "xx_yan_ju_level_2", 0.5f).toString())
            put(
                "xx_yan_jing_jiao_du_level",
                getFloat(prefs, "xx_yan_jing_jiao_du_level_2", 0.5f).toString()
            )
            put("xx_zui_xing_level1", getFloat(prefs, "xx_zui_xing_level1_2", 0.5f).toString())
            put(
                "xx_bi_zi_wei_zhi_level",
                getFloat(prefs, "xx_bi_zi_wei_zhi_level_2", 0.5f).toString()
            )
            put("xx_qing_xi_level", getFloat(prefs, "xx_qing_xi_level_2", 0.5f).toString())
            put(
                "xx_hei_yan_quan_level",
                getFloat(prefs, "xx_hei_yan_quan_level_2", 0.5f).toString()
            )
            put("xx_hei_yan_quan_type", prefs.getInt("xx_hei_yan_quan_type_2", 1).toString())
            put("xx_shou_quan_gu_level", getFloat(prefs, "xx_shou_quan_gu_level_2").toString())
            put("xx_shou_he_gu_level", getFloat(prefs, "xx_shou_he_gu_level_2").toString())
            put("xx_e_tou_level", getFloat(prefs, "xx_e_tou_level_2", 0.5f).toString())
            put("xx_ren_zhong_level", getFloat(prefs, "xx_ren_zhong_level_2", 0.5f).toString())
            put("xx_wu_guan_level", getFloat(prefs, "xx_wu_guan_level_2").toString())
            put(
                "xx_mei_mao_cu_xi_level",
                getFloat(prefs, "xx_mei_mao_cu_xi_level_2", 0.5f).toString()
            )
            put(
                "xx_mei_mao_shang_xia_level",
                getFloat(prefs, "xx_mei_mao_shang_xia_level_2", 0.5f).toString()
            )
            put(
                "xx_mei_mao_jian_ju_level",
                getFloat(prefs, "xx_mei_mao_jian_ju_level_2", 0.5f).toString()
            )
            put(
                "xx_zui_chun_hou_du_level",
                getFloat(prefs, "xx_zui_chun_hou_du_level_2", 0.5f).toString()
            )
            put(
                "xx_yan_jing_wei_zhi_level",
                getFloat(prefs, "xx_yan_jing_wei_zhi_level_2", 0.5f).toString()
            )
            put(
                "xx_yan_lian_xia_zhi_level",
                getFloat(prefs, "xx_yan_lian_xia_zhi_level_2").toString()
            )
            put(
                "xx_wei_xiao_zui_jiao_level",
                getFloat(prefs, "xx_wei_xiao_zui_jiao_level_2").toString()
            )
            put("xx_yuan_yan_level", getFloat(prefs, "xx_yuan_yan_level_2", 0.5f).toString())
            put("xx_kai_yan_jiao_level", getFloat(prefs, "xx_kai_yan_jiao_level_2").toString())
            put("xx_lv_jing_level2", getFloat(prefs, "xx_lv_jing_level2_2", 0.4f).toString())
            put("xx_lv_jing_type", prefs.getInt("xx_lv_jing_type_2", 20219).toString())
            // getString returns a nullable String and toString() is applied to it. A stored null
            // would come back as the text "null", not an empty string.
            put("xx_lv_jing_path", prefs.getString("xx_lv_jing_path_2", "").toString())
            put(
                "xx_mei_zhuang_level2",
                getFloat(prefs, "xx_mei_zhuang_level2_2", 0.2f).toString()
            )
            put(
                "xx_mei_zhuang_bundle_path2",
                prefs.getString("xx_mei_zhuang_bundle_path2_2", "").toString()
            )
            put(
                "xx_mei_zhuang_bundle_type",
                prefs.getInt("xx_mei_zhuang_bundle_type_2", 20401).toString()
            )
            put(
                "xx_mei_zhuang_json_path",
                prefs.getString("xx_mei_zhuang_json_path_2", "").toString()
            )
            put("xx_mei_zhuang_is_new", prefs.getInt("xx_mei_zhuang_is_new_2", 0).toString())
            put("xx_mei_zhuang_type", prefs.getInt("xx_mei_zhuang_type_2", 2).toString())
            // Booleans come back as "true" or "false". If the key was never saved, the result is
            // "false".
            put(
                "xx_mei_zhuang_flip_point",
                prefs.getBoolean("xx_mei_zhuang_flip_point_2", false).toString()
            )

            //自定义美妆类
            put("xx_custom_fendi_level", getFloat(prefs, "xx_custom_fendi_level_2").toString())
            put(
                "xx_custom_fendi_bundle_path",
                prefs.getString("xx_custom_fendi_bundle_path_2", "").toString()
            )
            // Colour arrays are flattened into one string by getFloatArrayToString, so the map
            // stays Map<String, String>. Whoever reads this entry must split it back using the
            // same format.
            put(
                "xx_custom_fendi_color",
                getFloatArrayToString(getFloatArray(prefs, "xx_custom_fendi_color_2"))
            )
            put("xx_custom_fendi_type", prefs.getInt("xx_custom_fendi_type_2", 30101).toString())

            put(
                "xx_custom_kouhong_level",
                getFloat(prefs, "xx_custom_kouhong_level_2").toString()
            )
            // The "istwocolor" and "liptype" entries are read as floats, not ints or booleans.
            // They come back in float form, for example "0.0".
            put(
                "xx_custom_kouhong_istwocolor",
                getFloat(prefs, "xx_custom_kouhong_istwocolor_2").toString()
            )
            put(
                "xx_custom_kouhong_liptype",
                getFloat(prefs, "xx_custom_kouhong_liptype_2").toString()
            )
            put(
                "xx_custom_kouhong_color",
                getFloatArrayToString(getFloatArray(prefs, "xx_custom_kouhong_color_2"))
            )
            put(
                "xx_custom_kouhong_type",
                prefs.getInt("xx_custom_kouhong_type_2", 30201).toString()
            )

            put(
                "xx_custom_saihong_level",
                getFloat(prefs, "xx_custom_saihong_level_2").toString()
            )
            put(
                "xx_custom_saihong_bundle_path",
                prefs.getString("xx_custom_saihong_bundle_path_2", "").toString()
            )
            put(
                "xx_custom_saihong_color",
                getFloatArrayToString(getFloatArray(prefs, "xx_custom_saihong_color_2"))
            )
            put(
                "xx_custom_saihong_type",
                prefs.getInt("xx_custom_saihong_type_2", 30301).toString()
            )

            put(
                "xx_custom_meimao_level",
                getFloat(prefs, "xx_custom_meimao_level_2").toString()
            )
            put(
                "xx_custom_meimao_bundle_path",
                prefs.getString("xx_custom_meimao_bundle_path_2", "").toString()
            )
            put(
                "xx_custom_meimao_brow_warp",
                getFloat(prefs, "xx_custom_meimao_brow_warp_2").toString()
            )
            put(
                "xx_custom_meimao_brow_warp_type",
                getFloat(prefs, "xx_custom_meimao_brow_warp_type_2").toString()
            )
            put(
                "xx_custom_meimao_color",
                getFloatArrayToString(getFloatArray(prefs, "xx_custom_meimao_color_2"))
            )
            put(
                "xx_custom_meimao_type",
                prefs.getInt("xx_custom_meimao_type_2", 30401).toString()
            )

            put(
                "xx_custom_yanying_level",
                getFloat(prefs, "xx_custom_yanying_level_2").toString()
            )
            put(
                "xx_custom_yanying_bundle_path",
                prefs.getString("xx_custom_yanying_bundle_path_2", "").toString()
            )
            put(
                "xx_custom_yanying_color",
                getFloatArrayToString(getFloatArray(prefs, "xx_custom_yanying_color_2"))
            )
            put(
                "xx_custom_yanying_type",
                prefs.getInt("xx_custom_yanying_type_2", 30501).toString()
            )

            put(
                "xx_custom_yanxian_level",
                getFloat(prefs, "xx_custom_yanxian_level_2").toString()
            )
            put(
                "xx_custom_yanxian_bundle_path",
                prefs.getString("xx_custom_yanxian_bundle_path_2", "").toString()
            )
            put(
                "xx_custom_yanxian_color",
                getFloatArrayToString(getFloatArray(prefs, "xx_custom_yanxian_color_2"))
            )
            put(
                "xx_custom_yanxian_type",
                prefs.getInt("xx_custom_yanxian_type_2", 30601).toString()
            )

            put(
                "xx_custom_jiemao_level",
                getFloat(prefs, "xx_custom_jiemao_level_2").toString()
            )
            put(
                "xx_custom_jiemao_bundle_path",
                prefs.getString("xx_custom_jiemao_bundle_path_2", "").toString()
            )
            put(
                "xx_custom_jiemao_color",
                getFloatArrayToString(getFloatArray(prefs, "xx_custom_jiemao_color_2"))
            )
            put(
                "xx_custom_jiemao_type",
                prefs.getInt("xx_custom_jiemao_type_2", 30701).toString()
            )

            put(
                "xx_custom_gaoguang_level",
                getFloat(prefs, "xx_custom_gaoguang_level_2").toString()
            )
            put(
                "xx_custom_gaoguang_bundle_path",
                prefs.getString("xx_custom_gaoguang_bundle_path_2", "").toString()
            )
            put(
                "xx_custom_gaoguang_color",
                getFloatArrayToString(getFloatArray(prefs, "xx_custom_gaoguang_color_2"))
            )
            put(
                "xx_custom_gaoguang_type",
                prefs.getInt("xx_custom_gaoguang_type_2", 30801).toString()
            )

            put(
                "xx_custom_yinying_level",
                getFloat(prefs, "xx_custom_yinying_level_2").toString()
            )
            put(
                "xx_custom_yinying_bundle_path",
                prefs.getString("xx_custom_yinying_bundle_path_2", "").toString()
            )
            put(
                "xx_custom_yinying_color",
                getFloatArrayToString(getFloatArray(prefs, "xx_custom_yinying_color_2"))
            )
            put(
                "xx_custom_yinying_type",
                prefs.getInt("xx_custom_yinying_type_2", 30901).toString()
            )

            put(
                "xx_custom_meitong_level",
                getFloat(prefs, "xx_custom_meitong_level_2").toString()
            )
            put(
                "xx_custom_meitong_bundle_path",
                prefs.getString("xx_custom_meitong_bundle_path_2", "").toString()
            )
            put(
                "xx_custom_meitong_color",
                getFloatArrayToString(getFloatArray(prefs, "xx_custom_meitong_color_2"))
            )
            put(
                "xx_custom_meitong_type",
                prefs.getInt("xx_custom_meitong_type_2", 31001).toString()
            )

            // The sticker toggle defaults to false when the key was never saved.
            put(
                "xx_custom_sticker_check",
                prefs.getBoolean(
                    "xx_custom_sticker_check_2",
                    false
                ).toString()
            )
        }
    }

    /**
     * 清理 FaceUnity 美颜滤镜
     */
    fun clearFaceUnityBeauty(beautyManager: TXBeautyManager?) {
        FURenderHelp.apply {
            // The blur reset passes null instead of beautyManager, so it does not reach the
            // TXBeautyManager that the whitening and filter resets below receive.
            setBlurLevel(2, 0.0f, null)
            // beautyManager may be null. It is passed through unchanged, and each helper decides
            // what to do with a null manager.
            setWhitenessLevel(0.0f, beautyManager)
            // Basic Beauty
            setFuWhitenessLevel(0.0f)
            // V1, V2 and V3 variants of the same adjustment are all zeroed. This makes the reset
            // hold no matter which variant was last applied.
            setFuWhitenessV2Level(0.0f)
            setRedLevel(0.0f)
            setEyeEnlargingLevel(0.0f)
            setEyeEnlargingV2Level(0.0f)
            setEyeEnlargingV3Level(0.0f)
            setCheekThinningV2Level(0.0f)
            setCheekThinningLevel(0.0f)
            setCheekNarrowV2Level(0.0f)
            setCheekVLevel(0.0f)
            setShortV2Level(0.0f)
            setShortLevel(0.0f)
            setCheekSmallV2Level(0.0f)
            setNoseLevel(0.0f)
            setNoseV2Level(0.0f)
            setEyeBrightLevel(0.0f)
            setToothLevel(0.0f)
            setRemoveLawPatternLevel(0.0f)
            setRemoveLawPatternV2Level(0.0f)
            setSharpenLevel(0.0f)
            setRemovePouchLevel(0.0f)
            setRemovePouchV2Level(0.0f)
            setCheekBonesLevel(0.0f)
            setLowJawLevel(0.0f)
            setCanThusLevel(0.0f)
            setSmileLevel(0.0f)
            // Beauty Filter
            setTrtcFilter(0, 0.0f, beautyManager)
            // Makeup
            clearMakeUp()
            // Sticker
            removeAllSticker()
            // Shaping
            setEyeCircleLevel(0.0f)
            // setFaceThreeLevel and setEyeLidLevel go to 0.0, like the basic beauty values above.
            // The calls after them use 0.5 instead.
            setFaceThreeLevel(0.0f)
            setEyeLidLevel(0.0f)
            // From here on, each shaping value resets to 0.5 rather than 0.0. getJson also falls
            // back to 0.5 for many shaping keys, so keep the two lists consistent when adding a
            // setter.
            setChinLevel(0.5f)
            setLongNoseLevel(0.5f)
            setForHeadLevel(0.5f)
            setForHeadV2Level(0.5f)
            setMouthV3Level(0.5f)
            setPhiltrumLevel(0.5f)
            setEyeSpaceLevel(0.5f)
            setEyeRotateLevel(0.5f)
            setEyebrowThickLevel(0.5f)
            setEyebrowHeightLevel(0.5f)
            setEyebrowSpaceLevel(0.5f)
            setLipThickLevel(0.5f)
            // This is the last shaping reset. Any new two-way shaping setter belongs in this 0.5
            // group, not with the 0.0 calls.
            setEyeHeightLevel(0.5f)
        }
    }

}
