package com.faceunity.nama

/**
 * Holds only preference-key constants; the companion object defines no storage and no read or
 * write logic, so every key here is just a name that callers pass to a key-value store.
 */
class FURenderManager {
    companion object {
        private const val TAG = "BeautyActivityLifeCycle"

        /**
         * Every BEAUTY_ key ends with "_2", taken from this constant. Raising it to 3 gives every
         * BEAUTY_ key a new name, so values saved under the old names are no longer found by those
         * keys and the defaults of the store apply. The CONFIG_ keys carry no suffix and stay the
         * same when this changes.
         */
        private const val BEAUTY_VERSION = 2

        /**
         * The BEAUTY_ keys are versioned names: each one is the matching unversioned name plus "_"
         * and BEAUTY_VERSION. Here the result is "xx_mei_bai_type_2". Because const val templates
         * are resolved at compile time, every key stays a compile-time constant.
         */
        private const val BEAUTY_MEI_BAI_TYPE = "xx_mei_bai_type_$BEAUTY_VERSION"//美白
        /**
         * Despite the prefix, this key is "xx_fu_mei_bai_level2_2", while CONFIG_FU_MEI_BAI_LEVEL
         * is "xx_fu_mei_bai_level" with no "2". This BEAUTY_ key is therefore not the CONFIG_ key
         * with a suffix added, and the two can't be built from one another.
         */
        private const val BEAUTY_FU_MEI_BAI_LEVEL = "xx_fu_mei_bai_level2_$BEAUTY_VERSION"//美白
        private const val BEAUTY_HONG_RUN_LEVEL = "xx_hong_run_level_$BEAUTY_VERSION"
        /**
         * Digits already inside a name, such as "3" in "mo_pi3" or "2" in "level2", are part of
         * the key and are separate from BEAUTY_VERSION. The stored key here is "xx_mo_pi3_2", so
         * renaming "mo_pi3" would orphan the saved value just as a version change would.
         */
        private const val BEAUTY_MO_PI = "xx_mo_pi3_$BEAUTY_VERSION"
        private const val BEAUTY_MO_PI_LEVEL = "xx_mo_pi_level2_$BEAUTY_VERSION"
        /**
         * BEAUTY_MEI_BAI_LEVEL is "xx_mei_bai_level2_2", but CONFIG_MEI_BAI_LEVEL is
         * "xx_mei_bai_level". Here too, stripping the version suffix does not give the CONFIG_
         * key.
         */
        private const val BEAUTY_MEI_BAI_LEVEL = "xx_mei_bai_level2_$BEAUTY_VERSION"
        private const val BEAUTY_ZUI_XING_LEVEL = "xx_zui_xing_level1_$BEAUTY_VERSION"
        private const val BEAUTY_LV_JING_TYPE = "xx_lv_jing_type_$BEAUTY_VERSION"//滤镜
        private const val BEAUTY_LV_JING_PATH = "xx_lv_jing_path_$BEAUTY_VERSION"
        private const val BEAUTY_LV_JING_LEVEL = "xx_lv_jing_level2_$BEAUTY_VERSION"
        private const val BEAUTY_YUAN_YAN_LEVEL = "xx_yuan_yan_level_$BEAUTY_VERSION"
        private const val BEAUTY_QING_XI_LEVEL = "xx_qing_xi_level_$BEAUTY_VERSION"
        private const val BEAUTY_E_TOU_LEVEL = "xx_e_tou_level_$BEAUTY_VERSION"
        private const val BEAUTY_DUAN_LIAN_TYPE = "xx_duan_lian_type_$BEAUTY_VERSION"
        private const val BEAUTY_DUAN_LIAN_LEVEL = "xx_duan_lian_level2_$BEAUTY_VERSION"
        private const val BEAUTY_HEI_YAN_QUAN_TYPE = "xx_hei_yan_quan_type_$BEAUTY_VERSION"//黑眼圈
        private const val BEAUTY_HEI_YAN_QUAN_LEVEL = "xx_hei_yan_quan_level_$BEAUTY_VERSION"


        //美妆
        private const val BEAUTY_MEI_ZHUANG_TYPE = "xx_mei_zhuang_type_$BEAUTY_VERSION"
        private const val BEAUTY_MEI_ZHUANG_LEVEL = "xx_mei_zhuang_level2_$BEAUTY_VERSION"
        private const val BEAUTY_MEI_ZHUANG_JSON_PATH = "xx_mei_zhuang_json_path_$BEAUTY_VERSION"
        private const val BEAUTY_MEI_ZHUANG_FLIP_POINT = "xx_mei_zhuang_flip_point_$BEAUTY_VERSION"
        private const val BEAUTY_MEI_ZHUANG_BUNDLE_TYPE = "xx_mei_zhuang_bundle_type_$BEAUTY_VERSION"
        private const val BEAUTY_MEI_ZHUANG_BUNDLE_PATH = "xx_mei_zhuang_bundle_path2_$BEAUTY_VERSION"
        private const val BEAUTY_MEI_ZHUANG_IS_NEW = "xx_mei_zhuang_is_new_$BEAUTY_VERSION"

        //面型
        private const val BEAUTY_YAN_LIAN_XIA_ZHI_LEVEL = "xx_yan_lian_xia_zhi_level_$BEAUTY_VERSION"
        private const val BEAUTY_BAI_YA_LEVEL = "xx_bai_ya_level_$BEAUTY_VERSION"
        /**
         * The constant says XIAO_LIAN, but the key text is "duan_xiao". Tools that read or write
         * the stored value directly must use "xx_duan_xiao_level_2", not a name made from the
         * constant.
         */
        private const val BEAUTY_XIAO_LIAN_LEVEL = "xx_duan_xiao_level_$BEAUTY_VERSION"
        /**
         * The key is "xx_xiaba_level_2", with no underscore inside "xiaba", unlike the constant
         * name XIA_BA.
         */
        private const val BEAUTY_XIA_BA_LEVEL = "xx_xiaba_level_$BEAUTY_VERSION"//下巴
        private const val BEAUTY_XUE_LIAN_LEVEL = "xx_xue_lian_level_$BEAUTY_VERSION"
        /**
         * Folded onto two lines only for length. The value is the same single string as the other
         * keys.
         */
        private const val BEAUTY_ZUI_CHUN_HOU_DU_LEVEL =
            "xx_zui_chun_hou_du_level_$BEAUTY_VERSION"
        private const val BEAUTY_ZHAI_LIAN_LEVEL = "xx_zhai_lian_level_$BEAUTY_VERSION"
        private const val BEAUTY_YAN_JU_LEVEL = "xx_yan_ju_level_$BEAUTY_VERSION"
        private const val BEAUTY_FA_LING_WEN_TYPE = "xx_fa_ling_wen_type_$BEAUTY_VERSION"
        private const val BEAUTY_FA_LING_WEN_LEVEL = "xx_fa_ling_wen_level_$BEAUTY_VERSION"

        private const val BEAUTY_DA_YAN_TYPE = "xx_da_yan_type_$BEAUTY_VERSION"
        private const val BEAUTY_DA_YAN_LEVEL = "xx_da_yan_level_$BEAUTY_VERSION"
        private const val BEAUTY_SHOU_LIAN_LEVEL = "xx_shou_lian_level_$BEAUTY_VERSION"
        private const val BEAUTY_MING_YAN_TYPE = "xx_ming_yan_type_$BEAUTY_VERSION"
        private const val BEAUTY_MING_YAN_LEVEL = "xx_ming_yan_level_$BEAUTY_VERSION"

        private const val BEAUTY_LIANG_YAN_LEVEL = "xx_liang_yan_level_$BEAUTY_VERSION"
        /**
         * The custom makeup groups each use four keys: TYPE, LEVEL, COLOR and BUNDLE_PATH. Their
         * key text joins the words together, for example "yinying" rather than "yin_ying", which
         * differs from the split words in the constant names.
         */
        private const val BEAUTY_CUSTOM_YIN_YING_TYPE = "xx_custom_yinying_type_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_YIN_YING_LEVEL = "xx_custom_yinying_level_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_YIN_YING_COLOR = "xx_custom_yinying_color_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_YIN_YING_BUNDLE_PATH = "xx_custom_yinying_bundle_path_$BEAUTY_VERSION"

        private const val BEAUTY_CUSTOM_YAN_YING_TYPE = "xx_custom_yanying_type_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_YAN_YING_LEVEL = "xx_custom_yanying_level_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_YAN_YING_COLOR = "xx_custom_yanying_color_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_YAN_YING_BUNDLE_PATH = "xx_custom_yanying_bundle_path_$BEAUTY_VERSION"
        private const val BEAUTY_YAN_JING_JIAO_DU_LEVEL = "xx_yan_jing_jiao_du_level_$BEAUTY_VERSION"
        private const val BEAUTY_YAN_JING_WEI_ZHI_LEVEL = "xx_yan_jing_wei_zhi_level_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_YAN_XIAN_TYPE = "xx_custom_yanxian_type_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_YAN_XIAN_LEVEL = "xx_custom_yanxian_level_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_YAN_XIAN_COLOR = "xx_custom_yanxian_color_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_YAN_XIAN_BUNDLE_PATH = "xx_custom_yanxian_bundle_path_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_MEI_MAO_TYPE = "xx_custom_meimao_type_$BEAUTY_VERSION" //眉毛
        private const val BEAUTY_CUSTOM_MEI_MAO_LEVEL = "xx_custom_meimao_level_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_MEI_MAO_COLOR = "xx_custom_meimao_color_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_MEI_MAO_BUNDLE_PATH = "xx_custom_meimao_bundle_path_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_MEI_TONG_TYPE = "xx_custom_meitong_type_$BEAUTY_VERSION"//美瞳
        private const val BEAUTY_CUSTOM_MEI_TONG_LEVEL = "xx_custom_meitong_level_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_MEI_TONG_COLOR = "xx_custom_meitong_color_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_MEI_TONG_BUNDLE_PATH = "xx_custom_meitong_bundle_path_$BEAUTY_VERSION"
        private const val BEAUTY_KAI_YAN_JIAO_LEVEL = "xx_kai_yan_jiao_level_$BEAUTY_VERSION"
        private const val BEAUTY_MEI_MAO_SHANG_XIA_LEVEL = "xx_mei_mao_shang_xia_level_$BEAUTY_VERSION"
        private const val BEAUTY_MEI_MAO_CU_XI_LEVEL = "xx_mei_mao_cu_xi_level_$BEAUTY_VERSION"
        private const val BEAUTY_MEI_MAO_JIAN_JU_LEVEL = "xx_mei_mao_jian_ju_level_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_KOU_HONG_TYPE = "xx_custom_kouhong_type_$BEAUTY_VERSION" //美唇口红
        /**
         * LIPTYPE and ISTWOCOLOR replace BUNDLE_PATH in the lipstick group. Unlike the other
         * makeup groups, no BUNDLE_PATH key exists for lipstick.
         */
        private const val BEAUTY_CUSTOM_KOU_HONG_LIPTYPE = "xx_custom_kouhong_liptype_$BEAUTY_VERSION" //美唇口红
        private const val BEAUTY_CUSTOM_KOU_HONG_LEVEL = "xx_custom_kouhong_level_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_KOU_HONG_COLOR = "xx_custom_kouhong_color_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_KOU_HONG_ISTWOCOLOR = "xx_custom_kouhong_istwocolor_$BEAUTY_VERSION"//是否开启单双色切换


        private const val BEAUTY_CUSTOM_FEN_DI_TYPE = "xx_custom_fendi_type_$BEAUTY_VERSION"//粉底
        private const val BEAUTY_CUSTOM_FEN_DI_LEVEL = "xx_custom_fendi_level_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_FEN_DI_COLOR = "xx_custom_fendi_color_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_FEN_DI_BUNDLE_PATH = "xx_custom_fendi_bundle_path_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_SAI_HONG_TYPE = "xx_custom_saihong_type_$BEAUTY_VERSION"//腮红
        private const val BEAUTY_CUSTOM_SAI_HONG_LEVEL = "xx_custom_saihong_level_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_SAI_HONG_COLOR = "xx_custom_saihong_color_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_SAI_HONG_BUNDLE_PATH = "xx_custom_saihong_bundle_path_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_GAO_GUANG_TYPE = "xx_custom_gaoguang_type_$BEAUTY_VERSION"//高光
        private const val BEAUTY_CUSTOM_GAO_GUANG_LEVEL = "xx_custom_gaoguang_level_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_GAO_GUANG_COLOR = "xx_custom_gaoguang_color_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_GAO_GUANG_BUNDLE_PATH = "xx_custom_gaoguang_bundle_path_$BEAUTY_VERSION"
        /**
         * The eyebrow shape keys are a pair of TYPE and a plain value key with no LEVEL suffix.
         * They sit apart from the MEI_MAO TYPE/LEVEL/COLOR/BUNDLE_PATH group, even though both key
         * texts start with "custom_meimao".
         */
        private const val BEAUTY_CUSTOM_MEI_MAO_BROW_WARP_TYPE = "xx_custom_meimao_brow_warp_type_$BEAUTY_VERSION"//眉形
        private const val BEAUTY_CUSTOM_MEI_MAO_BROW_WARP = "xx_custom_meimao_brow_warp_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_JIE_MAO_TYPE = "xx_custom_jiemao_type_$BEAUTY_VERSION"//睫毛
        private const val BEAUTY_CUSTOM_JIE_MAO_LEVEL = "xx_custom_jiemao_level_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_JIE_MAO_COLOR = "xx_custom_jiemao_color_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_JIE_MAO_BUNDLE_PATH = "xx_custom_jiemao_bundle_path_$BEAUTY_VERSION"
        private const val BEAUTY_STICKER_PATH = "xx_sticker_path_$BEAUTY_VERSION" //视频贴纸
        /**
         * This is the only key here that is not private, so code outside this class can read the
         * versioned sticker-check key. Its unversioned counterpart, CONFIG_CUSTOM_STICKER_CHECK,
         * stays private.
         */
        const val BEAUTY_CUSTOM_STICKER_CHECK = "xx_custom_sticker_check_$BEAUTY_VERSION"

        /**
         * The CONFIG_ keys are the unversioned names. Each BEAUTY_ key has a CONFIG_ twin with the
         * same base text, apart from the exceptions noted above for FU_MEI_BAI_LEVEL and
         * MEI_BAI_LEVEL. A value saved under one name is not visible under the other, so any code
         * that moves settings between the two sets must list the pairs one by one.
         */
        private const val CONFIG_STICKER_PATH = "xx_sticker_path"
        private const val CONFIG_CUSTOM_STICKER_CHECK = "xx_custom_sticker_check" //视频贴纸

        //自定义美妆的保存
        private const val CONFIG_CUSTOM_MEI_MAO_TYPE = "xx_custom_meimao_type" //眉毛
        private const val CONFIG_CUSTOM_MEI_MAO_LEVEL = "xx_custom_meimao_level"
        private const val CONFIG_CUSTOM_MEI_MAO_COLOR = "xx_custom_meimao_color"
        private const val CONFIG_CUSTOM_MEI_MAO_BUNDLE_PATH = "xx_custom_meimao_bundle_path"
        private const val CONFIG_CUSTOM_MEI_TONG_TYPE = "xx_custom_meitong_type" //美瞳
        private const val CONFIG_CUSTOM_MEI_TONG_LEVEL = "xx_custom_meitong_level"
        private const val CONFIG_CUSTOM_MEI_TONG_COLOR = "xx_custom_meitong_color"
        private const val CONFIG_CUSTOM_MEI_TONG_BUNDLE_PATH = "xx_custom_meitong_bundle_path"
        private const val CONFIG_CUSTOM_KOU_HONG_TYPE = "xx_custom_kouhong_type" //口红
        private const val CONFIG_CUSTOM_KOU_HONG_LIPTYPE = "xx_custom_kouhong_liptype" //口红
        private const val CONFIG_CUSTOM_KOU_HONG_COLOR = "xx_custom_kouhong_color"
        private const val CONFIG_CUSTOM_KOU_HONG_LEVEL = "xx_custom_kouhong_level"
        private const val CONFIG_CUSTOM_KOU_HONG_ISTWOCOLOR = "xx_custom_kouhong_istwocolor"//是否开启单双色
        private const val CONFIG_CUSTOM_YIN_YING_TYPE = "xx_custom_yinying_type"//阴影
        private const val CONFIG_CUSTOM_YIN_YING_LEVEL = "xx_custom_yinying_level"
        private const val CONFIG_CUSTOM_YIN_YING_COLOR = "xx_custom_yinying_color"
        private const val CONFIG_CUSTOM_YIN_YING_BUNDLE_PATH = "xx_custom_yinying_bundle_path"
        private const val CONFIG_CUSTOM_YAN_YING_TYPE = "xx_custom_yanying_type"//眼影
        private const val CONFIG_CUSTOM_YAN_YING_LEVEL = "xx_custom_yanying_level"
        private const val CONFIG_CUSTOM_YAN_YING_COLOR = "xx_custom_yanying_color"
        private const val CONFIG_CUSTOM_YAN_YING_BUNDLE_PATH = "xx_custom_yanying_bundle_path"
        private const val CONFIG_CUSTOM_YAN_XIAN_TYPE = "xx_custom_yanxian_type"//眼线
        private const val CONFIG_CUSTOM_YAN_XIAN_LEVEL = "xx_custom_yanxian_level"
        private const val CONFIG_CUSTOM_YAN_XIAN_COLOR = "xx_custom_yanxian_color"
        private const val CONFIG_CUSTOM_YAN_XIAN_BUNDLE_PATH = "xx_custom_yanxian_bundle_path"
        private const val CONFIG_CUSTOM_SAI_HONG_TYPE = "xx_custom_saihong_type"//腮红
        private const val CONFIG_CUSTOM_SAI_HONG_LEVEL = "xx_custom_saihong_level"
        private const val CONFIG_CUSTOM_SAI_HONG_COLOR = "xx_custom_saihong_color"
        private const val CONFIG_CUSTOM_SAI_HONG_BUNDLE_PATH = "xx_custom_saihong_bundle_path"
        private const val CONFIG_CUSTOM_FEN_DI_TYPE = "xx_custom_fendi_type"//粉底
        private const val CONFIG_CUSTOM_FEN_DI_LEVEL = "xx_custom_fendi_level"
        private const val CONFIG_CUSTOM_FEN_DI_COLOR = "xx_custom_fendi_color"
        private const val CONFIG_CUSTOM_FEN_DI_BUNDLE_PATH = "xx_custom_fendi_bundle_path"
        private const val CONFIG_CUSTOM_GAO_GUANG_TYPE = "xx_custom_gaoguang_type"//高光
        private const val CONFIG_CUSTOM_GAO_GUANG_LEVEL = "xx_custom_gaoguang_level"
        private const val CONFIG_CUSTOM_GAO_GUANG_COLOR = "xx_custom_gaoguang_color"
        private const val CONFIG_CUSTOM_GAO_GUANG_BUNDLE_PATH = "xx_custom_gaoguang_bundle_path"
        private const val CONFIG_CUSTOM_MEI_MAO_BROW_WARP_TYPE = "xx_custom_meimao_brow_warp_type"//眉形
        private const val CONFIG_CUSTOM_MEI_MAO_BROW_WARP = "xx_custom_meimao_brow_warp"
        private const val CONFIG_CUSTOM_JIE_MAO_TYPE = "xx_custom_jiemao_type"
        private const val CONFIG_CUSTOM_JIE_MAO_LEVEL = "xx_custom_jiemao_level"
        private const val CONFIG_CUSTOM_JIE_MAO_COLOR = "xx_custom_jiemao_color"
        private const val CONFIG_CUSTOM_JIE_MAO_BUNDLE_PATH = "xx_custom_jiemao_bundle_path"

        //自定义美型的保存
        private const val CONFIG_MO_PI = "xx_mo_pi3"
        private const val CONFIG_MO_PI_LEVEL = "xx_mo_pi_level2"
        private const val CONFIG_HONG_RUN_LEVEL = "xx_hong_run_level"
        private const val CONFIG_FU_MEI_BAI_LEVEL = "xx_fu_mei_bai_level"
        private const val CONFIG_LIANG_YAN_LEVEL = "xx_liang_yan_level"
        private const val CONFIG_ZUI_XING_LEVEL = "xx_zui_xing_level1"
        /**
         * This unversioned set has no counterpart for BEAUTY_MING_YAN_TYPE, BEAUTY_XUE_LIAN_LEVEL,
         * BEAUTY_XIA_BA_LEVEL or BEAUTY_STICKER_PATH. Only the versioned form of those keys exists
         * here, except for the sticker path, which is defined below.
         */
        private const val CONFIG_DA_YAN_TYPE = "xx_da_yan_type"
        private const val CONFIG_DA_YAN_LEVEL = "xx_da_yan_level"
        private const val CONFIG_YUAN_YAN_LEVEL = "xx_yuan_yan_level"
        private const val CONFIG_QING_XI_LEVEL = "xx_qing_xi_level"
        private const val CONFIG_SHOU_LIAN_LEVEL = "xx_shou_lian_level"
        private const val CONFIG_MING_YAN_LEVEL = "xx_ming_yan_level"
        private const val CONFIG_E_TOU_LEVEL = "xx_e_tou_level"
        private const val CONFIG_DUAN_LIAN_TYPE = "xx_duan_lian_type"
        private const val CONFIG_DUAN_LIAN_LEVEL = "xx_duan_lian_level2"
        private const val CONFIG_KAI_YAN_JIAO_LEVEL = "xx_kai_yan_jiao_level"
        private const val CONFIG_MEI_MAO_SHANG_XIA_LEVEL = "xx_mei_mao_shang_xia_level"
        private const val CONFIG_MEI_MAO_CU_XI_LEVEL = "xx_mei_mao_cu_xi_level"
        private const val CONFIG_MEI_MAO_JIAN_JU_LEVEL = "xx_mei_mao_jian_ju_level"

        private const val CONFIG_YAN_LIAN_XIA_ZHI_LEVEL = "xx_yan_lian_xia_zhi_level"
        private const val CONFIG_BAI_YA_LEVEL = "xx_bai_ya_level"
        private const val CONFIG_XIAO_LIAN_LEVEL = "xx_duan_xiao_level"
        private const val CONFIG_ZUI_CHUN_HOU_DU_LEVEL = "xx_zui_chun_hou_du_level"
        private const val CONFIG_ZHAI_LIAN_LEVEL = "xx_zhai_lian_level"
        private const val CONFIG_YAN_JU_LEVEL = "xx_yan_ju_level"
        private const val CONFIG_FA_LING_WEN_TYPE = "xx_fa_ling_wen_type"
        private const val CONFIG_FA_LING_WEN_LEVEL = "xx_fa_ling_wen_level"

        private const val CONFIG_MEI_BAI_TYPE = "xx_mei_bai_type"
        private const val CONFIG_MEI_BAI_LEVEL = "xx_mei_bai_level"

        //美妆
        private const val CONFIG_MEI_ZHUANG_TYPE = "xx_mei_zhuang_type"
        private const val CONFIG_MEI_ZHUANG_LEVEL = "xx_mei_zhuang_level2"
        private const val CONFIG_MEI_ZHUANG_JSON_PATH = "xx_mei_zhuang_json_path"
        private const val CONFIG_MEI_ZHUANG_FLIP_POINT = "xx_mei_zhuang_flip_point"
        private const val CONFIG_MEI_ZHUANG_BUNDLE_TYPE = "xx_mei_zhuang_bundle_type"
        private const val CONFIG_MEI_ZHUANG_BUNDLE_PATH = "xx_mei_zhuang_bundle_path2"
        private const val CONFIG_MEI_ZHUANG_IS_NEW = "xx_mei_zhuang_is_new"

        // 滤镜相关
        private const val CONFIG_LV_JING_TYPE = "xx_lv_jing_type"//滤镜
        private const val CONFIG_LV_JING_PATH = "xx_lv_jing_path"
        private const val CONFIG_LV_JING_LEVEL = "xx_lv_jing_level2"

        // 黑眼圈
        private const val CONFIG_HEI_YAN_QUAN_TYPE = "xx_hei_yan_quan_type"//黑眼圈
        private const val CONFIG_HEI_YAN_QUAN_LEVEL = "xx_hei_yan_quan_level"//黑眼圈


        // 新美型
        private const val BEAUTY_BI_ZI_WEI_ZHI_LEVEL = "xx_bi_zi_wei_zhi_level_$BEAUTY_VERSION"
        private const val BEAUTY_SHOU_HE_GU_LEVEL = "xx_shou_he_gu_level_$BEAUTY_VERSION"
        private const val BEAUTY_WEI_XIAO_ZUI_JIAO_LEVEL = "xx_wei_xiao_zui_jiao_level_$BEAUTY_VERSION"
        private const val BEAUTY_REN_ZHONG_LEVEL = "xx_ren_zhong_level_$BEAUTY_VERSION"
        private const val BEAUTY_V_LIAN_LEVEL = "xx_v_lian_level_$BEAUTY_VERSION"
        private const val BEAUTY_SHOU_QUAN_GU_LEVEL = "xx_shou_quan_gu_level_$BEAUTY_VERSION"
        private const val BEAUTY_WU_GUAN_LEVEL = "xx_wu_guan_level_$BEAUTY_VERSION"
        private const val BEAUTY_SHOU_BI_LEVEL = "xx_shou_bi_level_$BEAUTY_VERSION"

        private const val CONFIG_BI_ZI_WEI_ZHI_LEVEL = "xx_bi_zi_wei_zhi_level"
        private const val CONFIG_SHOU_HE_GU_LEVEL = "xx_shou_he_gu_level"
        private const val CONFIG_WEI_XIAO_ZUI_JIAO_LEVEL = "xx_wei_xiao_zui_jiao_level"
        private const val CONFIG_REN_ZHONG_LEVEL = "xx_ren_zhong_level"
        private const val CONFIG_V_LIAN_LEVEL = "xx_v_lian_level"
        private const val CONFIG_SHOU_QUAN_GU_LEVEL = "xx_shou_quan_gu_level"
        private const val CONFIG_WU_GUAN_LEVEL = "xx_wu_guan_level"
        private const val CONFIG_SHOU_BI_LEVEL = "xx_shou_bi_level"
    }
}
