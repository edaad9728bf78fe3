/*
 * Keeps the live beauty panel's settings in the SharedPreferences file "xx_live_beauty" and pushes
 * them into the renderer through FURenderHelp. It hands TXBeautyManager on to the calls that take
 * one and calls its setFilter and setFilterStrength itself for image filters. Values enter the
 * file from the panel's update* methods, from downloadBeauty's JSON config or from resetBeauty's
 * defaults. They leave it through loadBeauty and loadMakeUp, which reapply everything, through
 * getJson, which maps them back to JSON field names, and through the set*TabList methods, which
 * copy them into BeautyInfo for the UI. Stickers, bundle filters and system makeup whose files are
 * not yet on disk are fetched with StickerDownloader before being applied and saved. Several
 * effects come in two or three setter variants; the saved type key picks one, and loadBeauty and
 * the update*Style methods zero the others before setting it.
 */
package com.faceunity.nama

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import coil.Coil
import coil.request.ImageRequest
import com.faceunity.nama.constant.BeautyConstants
import com.faceunity.nama.download.DownloadListener
import com.faceunity.nama.download.StickerDownloader
import com.faceunity.nama.model.BeautyInfo
import com.faceunity.nama.model.ItemInfo
import com.faceunity.nama.model.TabInfo
import com.faceunity.nama.utils.EventBusUtils
import com.tencent.liteav.beauty.TXBeautyManager
import org.json.JSONObject

/**
 * The beauty settings of the live beauty panel: the preference keys, the saved values in the
 * "xx_live_beauty" preferences file, and the steps that apply them through FURenderHelp, download
 * stickers, filters and makeup first where needed, and reset, upload or clear them.
 */
object FURenderManager {
        private const val TAG = "BeautyActivityLifeCycle"

        /**
         * Appended to every BEAUTY_* key below, so with the value 2 the template
         * "xx_mo_pi3_$BEAUTY_VERSION" becomes "xx_mo_pi3_2". The methods further down write their
         * keys as string literals that already end in _2, so changing this value alone changes
         * only these constants, not the keys those methods read and write.
         */
        private const val BEAUTY_VERSION = 2

        /**
         * Stores the style that decides which of the two whiteness levels is live: loadBeauty,
         * updateMeiBaiStyle, getMeiBaiLevel and setBaseBeautyTabList read "xx_mei_bai_level2_2"
         * when it is 0 and "xx_fu_mei_bai_level2_2" for any other value.
         */
        private const val BEAUTY_MEI_BAI_TYPE = "xx_mei_bai_type_$BEAUTY_VERSION"//美白
        private const val BEAUTY_FU_MEI_BAI_LEVEL = "xx_fu_mei_bai_level2_$BEAUTY_VERSION"//美白
        private const val BEAUTY_HONG_RUN_LEVEL = "xx_hong_run_level_$BEAUTY_VERSION"
        /**
         * Holds the blur style passed as the first argument of FURenderHelp.setBlurLevel; every
         * reader falls back to 5 when nothing is saved, and closeTrtcBeauty and openTrtcBeauty
         * only act when it is 3 or 4.
         */
        private const val BEAUTY_MO_PI = "xx_mo_pi3_$BEAUTY_VERSION"
        /**
         * Level keys keep the digit already in their stem, so this one resolves to
         * "xx_mo_pi_level2_2"; the same holds for "xx_mei_zhuang_bundle_path2_2" and
         * "xx_lv_jing_level2_2", the exact strings the methods below use.
         */
        private const val BEAUTY_MO_PI_LEVEL = "xx_mo_pi_level2_$BEAUTY_VERSION"
        private const val BEAUTY_MEI_BAI_LEVEL = "xx_mei_bai_level2_$BEAUTY_VERSION"
        private const val BEAUTY_ZUI_XING_LEVEL = "xx_zui_xing_level1_$BEAUTY_VERSION"
        /**
         * The filter type, path and level are read together by loadBeauty: a saved path containing
         * ".png" is an image filter applied through TXBeautyManager, any other non-empty path is a
         * FaceUnity bundle filter, and an empty path means the TRTC filter chosen by this type.
         */
        private const val BEAUTY_LV_JING_TYPE = "xx_lv_jing_type_$BEAUTY_VERSION"//滤镜
        private const val BEAUTY_LV_JING_PATH = "xx_lv_jing_path_$BEAUTY_VERSION"
        private const val BEAUTY_LV_JING_LEVEL = "xx_lv_jing_level2_$BEAUTY_VERSION"
        private const val BEAUTY_YUAN_YAN_LEVEL = "xx_yuan_yan_level_$BEAUTY_VERSION"
        private const val BEAUTY_QING_XI_LEVEL = "xx_qing_xi_level_$BEAUTY_VERSION"
        private const val BEAUTY_E_TOU_LEVEL = "xx_e_tou_level_$BEAUTY_VERSION"
        /**
         * Type keys like this one are checked against 0: 0 selects the plain setter
         * (setShortLevel) and any other value the V2 setter. The level key next to it is shared by
         * both variants, so switching the type moves the same level to the other setter.
         */
        private const val BEAUTY_DUAN_LIAN_TYPE = "xx_duan_lian_type_$BEAUTY_VERSION"
        private const val BEAUTY_DUAN_LIAN_LEVEL = "xx_duan_lian_level2_$BEAUTY_VERSION"
        private const val BEAUTY_HEI_YAN_QUAN_TYPE = "xx_hei_yan_quan_type_$BEAUTY_VERSION"//黑眼圈
        private const val BEAUTY_HEI_YAN_QUAN_LEVEL = "xx_hei_yan_quan_level_$BEAUTY_VERSION"


        //美妆
        private const val BEAUTY_MEI_ZHUANG_TYPE = "xx_mei_zhuang_type_$BEAUTY_VERSION"
        private const val BEAUTY_MEI_ZHUANG_LEVEL = "xx_mei_zhuang_level2_$BEAUTY_VERSION"
        private const val BEAUTY_MEI_ZHUANG_JSON_PATH = "xx_mei_zhuang_json_path_$BEAUTY_VERSION"
        private const val BEAUTY_MEI_ZHUANG_FLIP_POINT = "xx_mei_zhuang_flip_point_$BEAUTY_VERSION"
        /**
         * Unlike the makeup type above, this key holds the item type of the chosen system makeup:
         * updateSystemMakeUp writes it and getSystemMakeUpType reads it, with 20401 as the default
         * that setSystemMakeUpTabList skips.
         */
        private const val BEAUTY_MEI_ZHUANG_BUNDLE_TYPE = "xx_mei_zhuang_bundle_type_$BEAUTY_VERSION"
        private const val BEAUTY_MEI_ZHUANG_BUNDLE_PATH = "xx_mei_zhuang_bundle_path2_$BEAUTY_VERSION"
        private const val BEAUTY_MEI_ZHUANG_IS_NEW = "xx_mei_zhuang_is_new_$BEAUTY_VERSION"

        //面型
        private const val BEAUTY_YAN_LIAN_XIA_ZHI_LEVEL = "xx_yan_lian_xia_zhi_level_$BEAUTY_VERSION"
        private const val BEAUTY_BAI_YA_LEVEL = "xx_bai_ya_level_$BEAUTY_VERSION"
        /**
         * Resolves to "xx_duan_xiao_level_2"; downloadBeauty and getJson map it to the JSON field
         * "xx_xiao_lian_level", and updateItemLevel writes it for item type 20134.
         */
        private const val BEAUTY_XIAO_LIAN_LEVEL = "xx_duan_xiao_level_$BEAUTY_VERSION"
        /**
         * Chin level, written by updateItemLevel for item type 20109; every reader uses 0.5 as the
         * unsaved default.
         */
        private const val BEAUTY_XIA_BA_LEVEL = "xx_xiaba_level_$BEAUTY_VERSION"//下巴
        private const val BEAUTY_XUE_LIAN_LEVEL = "xx_xue_lian_level_$BEAUTY_VERSION"
        private const val BEAUTY_ZUI_CHUN_HOU_DU_LEVEL =
            "xx_zui_chun_hou_du_level_$BEAUTY_VERSION"
        private const val BEAUTY_ZHAI_LIAN_LEVEL = "xx_zhai_lian_level_$BEAUTY_VERSION"
        private const val BEAUTY_YAN_JU_LEVEL = "xx_yan_ju_level_$BEAUTY_VERSION"
        private const val BEAUTY_FA_LING_WEN_TYPE = "xx_fa_ling_wen_type_$BEAUTY_VERSION"
        private const val BEAUTY_FA_LING_WEN_LEVEL = "xx_fa_ling_wen_level_$BEAUTY_VERSION"

        /**
         * Three variants: 0, 1 and 2 select setEyeEnlargingLevel, its V2 and its V3 setter, with 1
         * as the default. loadBeauty and updateDaYanStyle zero the two unused variants; a value
         * outside 0..2 leaves all three setters untouched.
         */
        private const val BEAUTY_DA_YAN_TYPE = "xx_da_yan_type_$BEAUTY_VERSION"
        private const val BEAUTY_DA_YAN_LEVEL = "xx_da_yan_level_$BEAUTY_VERSION"
        private const val BEAUTY_SHOU_LIAN_LEVEL = "xx_shou_lian_level_$BEAUTY_VERSION"
        private const val BEAUTY_MING_YAN_TYPE = "xx_ming_yan_type_$BEAUTY_VERSION"
        private const val BEAUTY_MING_YAN_LEVEL = "xx_ming_yan_level_$BEAUTY_VERSION"

        private const val BEAUTY_LIANG_YAN_LEVEL = "xx_liang_yan_level_$BEAUTY_VERSION"
        /**
         * Each custom makeup part uses up to four keys: type (the selected item type, whose
         * default is the first value of the part's range), level, colour and bundle path.
         * updateCustomMakeUp writes them together, and setCustomMakeUpBeautyTabList reads a type
         * equal to its default as "not customised".
         */
        private const val BEAUTY_CUSTOM_YIN_YING_TYPE = "xx_custom_yinying_type_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_YIN_YING_LEVEL = "xx_custom_yinying_level_$BEAUTY_VERSION"
        /**
         * Colours are kept as comma-joined strings such as "1.0,0.5,0.2,1.0", written by
         * putFloatArray and read back with getFloatArray; a missing value or one holding a single
         * number reads as four zeros.
         */
        private const val BEAUTY_CUSTOM_YIN_YING_COLOR = "xx_custom_yinying_color_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_YIN_YING_BUNDLE_PATH = "xx_custom_yinying_bundle_path_$BEAUTY_VERSION"

        private const val BEAUTY_CUSTOM_YAN_YING_TYPE = "xx_custom_yanying_type_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_YAN_YING_LEVEL = "xx_custom_yanying_level_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_YAN_YING_COLOR = "xx_custom_yanying_color_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_YAN_YING_BUNDLE_PATH = "xx_custom_yanying_bundle_path_$BEAUTY_VERSION"
        /**
         * Shaping levels like this one default to 0.5 in loadBeauty, getJson and resetBeauty, and
         * clearFaceUnityBeauty also sets their setters to 0.5 rather than 0.
         */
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
        /**
         * The lip keys replace the bundle path with liptype and istwocolor, both stored with
         * putFloat. SharedPreferences.getFloat throws ClassCastException when a key holds another
         * type, so every writer must keep using putFloat for them.
         */
        private const val BEAUTY_CUSTOM_KOU_HONG_TYPE = "xx_custom_kouhong_type_$BEAUTY_VERSION" //美唇口红
        private const val BEAUTY_CUSTOM_KOU_HONG_LIPTYPE = "xx_custom_kouhong_liptype_$BEAUTY_VERSION" //美唇口红
        private const val BEAUTY_CUSTOM_KOU_HONG_LEVEL = "xx_custom_kouhong_level_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_KOU_HONG_COLOR = "xx_custom_kouhong_color_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_KOU_HONG_ISTWOCOLOR = "xx_custom_kouhong_istwocolor_$BEAUTY_VERSION"//是否开启单双色切换


        /**
         * Foundation is the only custom part whose colour setCustomMakeUpBeautyTabList does not
         * copy back into the item list; only its level and selected index are restored.
         */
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
         * Brow warp and its type belong to the eyebrow part only; both are stored as floats and
         * passed with the eyebrow level and colour to setMakeupEyebrow.
         */
        private const val BEAUTY_CUSTOM_MEI_MAO_BROW_WARP_TYPE = "xx_custom_meimao_brow_warp_type_$BEAUTY_VERSION"//眉形
        private const val BEAUTY_CUSTOM_MEI_MAO_BROW_WARP = "xx_custom_meimao_brow_warp_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_JIE_MAO_TYPE = "xx_custom_jiemao_type_$BEAUTY_VERSION"//睫毛
        private const val BEAUTY_CUSTOM_JIE_MAO_LEVEL = "xx_custom_jiemao_level_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_JIE_MAO_COLOR = "xx_custom_jiemao_color_$BEAUTY_VERSION"
        private const val BEAUTY_CUSTOM_JIE_MAO_BUNDLE_PATH = "xx_custom_jiemao_bundle_path_$BEAUTY_VERSION"
        /**
         * Holds the sticker bundle path. updateSticker writes it through STICKER_PATH, which has
         * the same value, and loadBeauty and loadSticker pass it to changeSticker, an empty string
         * going through as it is.
         */
        private const val BEAUTY_STICKER_PATH = "xx_sticker_path_$BEAUTY_VERSION" //视频贴纸
        /**
         * Public, unlike its neighbours, and equal to the literal key that getStickerBtnStatus
         * reads and changeStickerBtnStatus flips.
         */
        const val BEAUTY_CUSTOM_STICKER_CHECK = "xx_custom_sticker_check_$BEAUTY_VERSION"

        /**
         * The CONFIG_* names repeat the BEAUTY_* stems without the version suffix, for example
         * "xx_sticker_path" against "xx_sticker_path_2".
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
         * BEAUTY_XIA_BA_LEVEL or BEAUTY_STICKER_PATH. Those of the first three stand with the
         * loadBeauty keys further down, and the sticker path is defined below.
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

    // Reads the saved beauty and makeup settings from shared preferences and applies them through the render helper.
    // sp常量
    private const val CONFIG_MING_YAN_LEVE = "xx_ming_yan_level"

    private const val CONFIG_MING_YAN_TYPE = "xx_ming_yan_type"

    private const val CONFIG_XIA_BA_LEVEL = "xx_xiaba_level"

    private const val CONFIG_XUE_LIAN_LEVEL = "xx_xue_lian_level"

    private const val CONFIG_YAN_JING_JIAO_DU_LEVEL = "xx_yan_jing_jiao_du_level"

    private const val CONFIG_YAN_JING_WEI_ZHI_LEVEL = "xx_yan_jing_wei_zhi_level"

    // 默认美颜参数值
    private const val DEFAULT_BEAUTY_ZUI_XING = 1 // 嘴型
    /**
     * The eye enlarging style loadBeauty uses when none is saved; 1 routes the level to
     * setEyeEnlargingV2Level.
     */
    private const val DEFAULT_BEAUTY_DA_YAN = 1 // 大眼
    private const val DEFAULT_BEAUTY_DUAN_LIAN = 1 // 短脸
    private const val DEFAULT_BEAUTY_HEI_YAN_QUAN = 1 // 黑眼圈
    private const val DEFAULT_BEAUTY_FA_LING_WEN = 1 // 法令纹
    /**
     * Blur style loadBeauty uses when none is saved; getJson, resetBeauty, getMoPiStyle and
     * updateItemLevel repeat the same 5 as a literal, so all of them must change together.
     */
    private const val DEFAULT_BEAUTY_MOPI = 5 // 美肤 磨皮
    /**
     * Whiteness style 0 routes the level through setWhitenessLevel with the TXBeautyManager; any
     * other style uses setFuWhitenessV2Level.
     */
    private const val DEFAULT_BEAUTY_MEI_BAI = 0 // 美肤 美白

    // 默认系统美妆参数值
    private const val DEFAULT_BEAUTY_SYSTEM_MAKEUP = 20401

    // 默认滤镜参数值
    private const val DEFAULT_BEAUTY_FLITER = 20219

    /**
     * Positions in BeautyInfo.beautyTabList: setBaseBeautyTabList reads index 0,
     * setSystemMakeUpTabList index 1 and setFilterTabList index 2 as literals rather than through
     * these constants, so the tab order inside BeautyInfo must match them.
     */
    const val TAB_INDEX_BEAUTY = 0

    const val TAB_INDEX_MAKEUP = 1

    const val TAB_INDEX_FLITER = 2

    const val TAB_INDEX_STICKER = 3

    /**
     * Reapplies every saved beauty, shaping, makeup, filter and sticker value in one pass, reading
     * each key with the default it falls back to when never written. On an empty file this applies
     * blur style 5 at level 4 and whiteness style 0 at level 5. It only reads the file, so it is
     * the call that makes downloadBeauty's or resetBeauty's writes visible. beautyManager may be
     * null; it is only handed on to the calls that take it.
     */
    fun loadBeauty(context: Context, beautyManager: TXBeautyManager?) {
        // 美肤-磨皮
        val sharedPreferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        val blurType = sharedPreferences.getInt("xx_mo_pi3_2", DEFAULT_BEAUTY_MOPI)
        val blurLevel = getFloat(sharedPreferences, "xx_mo_pi_level2_2", 4f)
        FURenderHelp.setBlurLevel(blurType, blurLevel, beautyManager)
        // 美白
        val whiteType = sharedPreferences.getInt("xx_mei_bai_type_2", DEFAULT_BEAUTY_MEI_BAI)
        // Only one whiteness path stays active: the other one is zeroed before the chosen one is
        // set, so switching styles never leaves both applied. The two levels have different
        // defaults, 5f for style 0 and 0.5f otherwise.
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
        // The saved type decides which of the three eye enlarging setters gets eyeLevel, after the
        // other two are set to 0. With nothing saved the type is 1, so setEyeEnlargingV2Level
        // receives the saved level, which itself defaults to 0.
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
        // The shou lian level goes to setCheekThinningV2Level and the xue lian level below to
        // setCheekThinningLevel; updateItemLevel keeps the same pairing for item types 20107 and
        // 20143.
        FURenderHelp.setCheekThinningV2Level(cheekThinningLevel)
        // 削脸
        val cheekThinningV2Level = getFloat(sharedPreferences, "xx_xue_lian_level_2")
        FURenderHelp.setCheekThinningLevel(cheekThinningV2Level)
        // 窄脸
        val cheekNarrowV2Level = getFloat(sharedPreferences, "xx_zhai_lian_level_2")
        FURenderHelp.setCheekNarrowV2Level(cheekNarrowV2Level)
        // 明眼
        val mingyanLevel = getFloat(sharedPreferences, "xx_ming_yan_level_2", 0.4f)
        // Any nonzero type selects BUNDLE_MING_YAN_YAN_LI and 0 the default bundle;
        // updateMingYanStyle uses the same rule, and both pass the saved level (default 0.4) in
        // the same call.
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
        // The type defaults to 1 here, so with nothing saved setShortLevel is zeroed and
        // setShortV2Level gets the level, which defaults to 0.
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
        // Same two-variant pattern as the short face above, also with 1 as the default type, so
        // the V2 law pattern setter is the one used unless 0 was saved.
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
        // Unlike most two-variant items, the pouch level falls back to 0.5 rather than 0, so an
        // empty file still applies 0.5 through setRemovePouchV2Level.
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
        // Makeup is applied after the shaping values and before the filter; loadMakeUp opens the
        // same file itself, so it can also be called on its own.
        loadMakeUp(context)
        // 滤镜
        val filterIndex = sharedPreferences.getInt("xx_lv_jing_type_2", DEFAULT_BEAUTY_FLITER)
        val filterLevel = getFloat(sharedPreferences, "xx_lv_jing_level2_2", 0.4f)
        val filterUrl = sharedPreferences.getString("xx_lv_jing_path_2", "")
        // An empty or missing path falls through to the TRTC filter picked by filterIndex (20219
        // when unsaved). A path containing ".png" is an image: the FaceUnity filter is cleared and
        // the picture loads asynchronously, so the TRTC filter and strength are only set once Coil
        // delivers the bitmap. Any other path is a FaceUnity filter, and the TRTC filter is
        // cleared first.
        if (filterUrl != null && !TextUtils.isEmpty(filterUrl)) {
            if (filterUrl.contains(".png")) {
                FURenderHelp.clearFaceUnityFilter()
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
     * Applies or clears the system makeup from saved values. Type 2, also the default, clears it,
     * and the lambda given to clearMakeUp writes an empty bundle path. Otherwise the bundle and
     * JSON paths fall back to empty strings, the level to 0.2f and the is-new flag to 0 before
     * they reach setSystemMakeUp.
     */
    fun loadMakeUp(context: Context) {
        val sharedPreferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        val makeUpIndex = sharedPreferences.getInt("xx_mei_zhuang_type_2", 2)
        if (makeUpIndex == 2) {
            FURenderHelp.clearMakeUp {
                sharedPreferences.edit().putString("xx_mei_zhuang_bundle_path2_2", "").apply()
            }
        } else {
            val bundlePath = sharedPreferences.getString("xx_mei_zhuang_bundle_path2_2", "").toString()
            val jsonPath = sharedPreferences.getString("xx_mei_zhuang_json_path_2", "").toString()
            val isNew = sharedPreferences.getInt("xx_mei_zhuang_is_new_2", 0)
            val level = getFloat(sharedPreferences, "xx_mei_zhuang_level2_2", 0.2f)
            FURenderHelp.setSystemMakeUp(bundlePath, jsonPath, level, isNew)
        }
    }

    // Saves the beauty settings read from the config into shared preferences, then loads them.
    fun downloadBeauty(context: Context, config: JSONObject, beautyManager: TXBeautyManager?){
        // Any failure in this block lands in the catch below, which only prints the stack trace:
        // for example a missing "android_beauty_param_faceunity" object, or an absent level field,
        // where optString gives "" and "".toFloat() throws NumberFormatException. loadBeauty and
        // EventBusUtils.downLoadConfig are then skipped.
        try{
            var preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE);
            var bodyJson = config.getJSONObject("android_beauty_param_faceunity")
            // Read as a string and parsed, so "0.7" becomes 0.7f; when the field is absent the
            // 0.5f set here is what gets stored.
            var xxZui_xing_level1 = 0.5f;
            if(bodyJson.has("xx_zui_xing_level1")){
                var xxZui_xing_level1Str = bodyJson.optString("xx_zui_xing_level1");
                xxZui_xing_level1 = xxZui_xing_level1Str.toFloat();
            }
            // An absent duan lian type stores 1, the default loadBeauty uses. Int fields read with
            // optInt, such as xx_mei_zhuang_type, fall back to 0 instead; 0 is not loadMakeUp's
            // clearing value 2, so a config without that field makes loadMakeUp apply whatever
            // bundle path is stored.
            var xx_duan_lian_type = 1;
            if(bodyJson.has("xx_duan_lian_type")){
                xx_duan_lian_type = bodyJson.optInt("xx_duan_lian_type");
            }
            // The first batch is built on one editor and committed by the single apply at its end,
            // so a parse failure part way through leaves none of it written. JSON fields map to
            // the versioned keys mostly by appending _2, with renames such as "xx_mo_pi2" to
            // "xx_mo_pi3_2" and "xx_xiao_lian_level" to "xx_duan_xiao_level_2"; getJson uses the
            // same pairs in reverse.
            preferences.edit()
                    .putInt("xx_mo_pi3_2", bodyJson.optInt("xx_mo_pi2"))
                    .putFloat("xx_mo_pi_level2_2", bodyJson.optString("xx_mo_pi_level").toFloat())
                    .putFloat("xx_mei_bai_level2_2", bodyJson.optString("xx_mei_bai_level").toFloat())
                    .putFloat("xx_fu_mei_bai_level2_2", bodyJson.optString("xx_fu_mei_bai_level").toFloat())
                    .putFloat("xx_hong_run_level_2", bodyJson.optString("xx_hong_run_level").toFloat())
                    .putFloat("xx_da_yan_level_2", bodyJson.optString("xx_da_yan_level").toFloat())
                    .putFloat("xx_shou_lian_level_2", bodyJson.optString("xx_shou_lian_level").toFloat())
                    .putFloat("xx_xue_lian_level_2", bodyJson.optString("xx_xue_lian_level").toFloat())
                    .putFloat("xx_zhai_lian_level_2", bodyJson.optString("xx_zhai_lian_level").toFloat())
                    .putFloat("xx_v_lian_level_2", bodyJson.optString("xx_v_lian_level").toFloat())
                    .putFloat("xx_xiaba_level_2", bodyJson.optString("xx_xiaba_level").toFloat())
                    .putFloat("xx_duan_lian_level2_2", bodyJson.optString("xx_duan_lian_level2").toFloat())
                    .putInt("xx_duan_lian_type_2", xx_duan_lian_type)
                    .putFloat("xx_duan_xiao_level_2", bodyJson.optString("xx_xiao_lian_level").toFloat())
                    .putFloat("xx_shou_bi_level_2", bodyJson.optString("xx_shou_bi_level").toFloat())
                    .putFloat("xx_liang_yan_level_2", bodyJson.optString("xx_liang_yan_level").toFloat())
                    .putFloat("xx_bai_ya_level_2", bodyJson.optString("xx_bai_ya_level").toFloat())
                    .putFloat("xx_fa_ling_wen_level_2", bodyJson.optString("xx_fa_ling_wen_level").toFloat())
                    .putFloat("xx_yan_ju_level_2", bodyJson.optString("xx_yan_ju_level").toFloat())
                    .putFloat("xx_yan_jing_jiao_du_level_2", bodyJson.optString("xx_yan_jing_jiao_du_level").toFloat())
                    .putFloat("xx_bi_zi_wei_zhi_level_2", bodyJson.optString("xx_bi_zi_wei_zhi_level").toFloat())
                    .putFloat("xx_qing_xi_level_2", bodyJson.optString("xx_qing_xi_level").toFloat())
                    .putFloat("xx_hei_yan_quan_level_2", bodyJson.optString("xx_hei_yan_quan_level").toFloat())
                    .putFloat("xx_shou_quan_gu_level_2", bodyJson.optString("xx_shou_quan_gu_level").toFloat())
                    .putFloat("xx_shou_he_gu_level_2", bodyJson.optString("xx_shou_he_gu_level").toFloat())
                    .putFloat("xx_e_tou_level_2", bodyJson.optString("xx_e_tou_level").toFloat())
                    .putFloat("xx_ren_zhong_level_2", bodyJson.optString("xx_ren_zhong_level").toFloat())
                    .putFloat("xx_wu_guan_level_2", bodyJson.optString("xx_wu_guan_level").toFloat())
                    .putFloat("xx_mei_mao_cu_xi_level_2", bodyJson.optString("xx_mei_mao_cu_xi_level").toFloat())
                    .putFloat("xx_mei_mao_shang_xia_level_2", bodyJson.optString("xx_mei_mao_shang_xia_level").toFloat())
                    .putFloat("xx_mei_mao_jian_ju_level_2", bodyJson.optString("xx_mei_mao_jian_ju_level").toFloat())
                    .putFloat("xx_zui_chun_hou_du_level_2", bodyJson.optString("xx_zui_chun_hou_du_level").toFloat())
                    .putFloat("xx_yan_jing_wei_zhi_level_2", bodyJson.optString("xx_yan_jing_wei_zhi_level").toFloat())
                    .putFloat("xx_yan_lian_xia_zhi_level_2", bodyJson.optString("xx_yan_lian_xia_zhi_level").toFloat())
                    .putFloat("xx_wei_xiao_zui_jiao_level_2", bodyJson.optString("xx_wei_xiao_zui_jiao_level").toFloat())
                    .putFloat("xx_yuan_yan_level_2", bodyJson.optString("xx_yuan_yan_level").toFloat())
                    .putFloat("xx_kai_yan_jiao_level_2", bodyJson.optString("xx_kai_yan_jiao_level").toFloat())
                    .putInt("xx_mei_zhuang_type_2", bodyJson.optInt("xx_mei_zhuang_type"))
                    .putFloat("xx_mei_zhuang_level2_2", bodyJson.optString("xx_mei_zhuang_level2").toFloat())
                    .putString("xx_mei_zhuang_bundle_path2_2", bodyJson.optString("xx_mei_zhuang_bundle_path2"))

                    .putInt("xx_mei_zhuang_bundle_type_2", bodyJson.optInt("xx_mei_zhuang_bundle_type"))
                    .putString("xx_mei_zhuang_json_path_2", bodyJson.optString("xx_mei_zhuang_json_path"))
                    .putInt("xx_mei_zhuang_is_new_2", bodyJson.optInt("xx_mei_zhuang_is_new"))
                    .putBoolean("xx_mei_zhuang_flip_point_2", bodyJson.optBoolean("xx_mei_zhuang_flip_point"))

                    .putInt("xx_mei_bai_type_2", bodyJson.optString("xx_mei_bai_type").toInt())
                    .putInt("xx_da_yan_type_2", bodyJson.optString("xx_da_yan_type").toInt())
                    .putInt("xx_hei_yan_quan_type_2", bodyJson.optString("xx_hei_yan_quan_type").toInt())
                    .putFloat("xx_ming_yan_level_2", bodyJson.optString("xx_ming_yan_level").toFloat())
                    .putInt("xx_fa_ling_wen_type_2", bodyJson.optString("xx_fa_ling_wen_type").toInt())
                    .putInt("xx_ming_yan_type_2", bodyJson.optInt("xx_ming_yan_type"))
                    .putFloat("xx_lv_jing_level2_2", bodyJson.optString("xx_lv_jing_level2").toFloat())
                    .putFloat("xx_zui_xing_level1_2", xxZui_xing_level1)
                    .putInt("xx_lv_jing_type_2", bodyJson.optInt("xx_lv_jing_type"))
                    .putString("xx_lv_jing_path_2", bodyJson.optString("xx_lv_jing_path"))
                    .putBoolean("xx_custom_sticker_check_2", bodyJson.optString("xx_custom_sticker_check").toBoolean())
                    .apply();

            // The custom makeup block is written only when the config carries
            // xx_custom_fendi_level; otherwise the custom keys keep their earlier values. Absent
            // type fields fall back to each part's first value ("30101", "30201" and so on). This
            // batch is applied before the colours, so a colour parse failure leaves types and
            // levels written but skips loadBeauty.
            if(bodyJson.has("xx_custom_fendi_level")){
                preferences.edit()
                        .putFloat("xx_custom_fendi_level_2", bodyJson.optString("xx_custom_fendi_level").toFloat())
                        .putString("xx_custom_fendi_bundle_path_2",bodyJson.optString("xx_custom_fendi_bundle_path"))
                        .putFloat("xx_custom_kouhong_level_2", bodyJson.optString("xx_custom_kouhong_level").toFloat())
                        .putFloat("xx_custom_kouhong_istwocolor_2", bodyJson.optString("xx_custom_kouhong_istwocolor").toFloat())
                        .putFloat("xx_custom_kouhong_liptype_2", bodyJson.optString("xx_custom_kouhong_liptype").toFloat())
                        .putFloat("xx_custom_saihong_level_2", bodyJson.optString("xx_custom_saihong_level").toFloat())
                        .putString("xx_custom_saihong_bundle_path_2",bodyJson.optString("xx_custom_saihong_bundle_path"))
                        .putFloat("xx_custom_meimao_level_2", bodyJson.optString("xx_custom_meimao_level").toFloat())
                        .putString("xx_custom_meimao_bundle_path_2",bodyJson.optString("xx_custom_meimao_bundle_path"))
                        .putFloat("xx_custom_meimao_brow_warp_2", bodyJson.optString("xx_custom_meimao_brow_warp").toFloat())
                        .putFloat("xx_custom_meimao_brow_warp_type_2", bodyJson.optString("xx_custom_meimao_brow_warp_type").toFloat())
                        .putFloat("xx_custom_yanying_level_2", bodyJson.optString("xx_custom_yanying_level").toFloat())
                        .putString("xx_custom_yanying_bundle_path_2",bodyJson.optString("xx_custom_yanying_bundle_path"))
                        .putFloat("xx_custom_yanxian_level_2", bodyJson.optString("xx_custom_yanxian_level").toFloat())
                        .putString("xx_custom_yanxian_bundle_path_2",bodyJson.optString("xx_custom_yanxian_bundle_path"))
                        .putFloat("xx_custom_jiemao_level_2", bodyJson.optString("xx_custom_jiemao_level").toFloat())
                        .putString("xx_custom_jiemao_bundle_path_2",bodyJson.optString("xx_custom_jiemao_bundle_path"))
                        .putFloat("xx_custom_gaoguang_level_2", bodyJson.optString("xx_custom_gaoguang_level").toFloat())
                        .putString("xx_custom_gaoguang_bundle_path_2",bodyJson.optString("xx_custom_gaoguang_bundle_path"))
                        .putFloat("xx_custom_yinying_level_2", bodyJson.optString("xx_custom_yinying_level").toFloat())
                        .putString("xx_custom_yinying_bundle_path_2",bodyJson.optString("xx_custom_yinying_bundle_path"))
                        .putFloat("xx_custom_meitong_level_2", bodyJson.optString("xx_custom_meitong_level").toFloat())
                        .putString("xx_custom_meitong_bundle_path_2",bodyJson.optString("xx_custom_meitong_bundle_path"))

                        .putInt("xx_custom_fendi_type_2", bodyJson.optString("xx_custom_fendi_type","30101").toInt())
                        .putInt("xx_custom_kouhong_type_2",bodyJson.optString("xx_custom_kouhong_type","30201").toInt())
                        .putInt("xx_custom_saihong_type_2", bodyJson.optString("xx_custom_saihong_type","30301").toInt())
                        .putInt("xx_custom_meimao_type_2",bodyJson.optString("xx_custom_meimao_type","30401").toInt())
                        .putInt("xx_custom_yanying_type_2",bodyJson.optString("xx_custom_yanying_type","30501").toInt())
                        .putInt("xx_custom_yanxian_type_2", bodyJson.optString("xx_custom_yanxian_type","30601").toInt())
                        .putInt("xx_custom_jiemao_type_2",bodyJson.optString("xx_custom_jiemao_type","30701").toInt())
                        .putInt("xx_custom_gaoguang_type_2", bodyJson.optString("xx_custom_gaoguang_type","30801").toInt())
                        .putInt("xx_custom_yinying_type_2",bodyJson.optString("xx_custom_yinying_type","30901").toInt())
                        .putInt("xx_custom_meitong_type_2",bodyJson.optString("xx_custom_meitong_type","31001").toInt())
                        .apply()

                // Each colour goes through getStringToFloatArray and then putFloatArray, which
                // commits its own edit. A config string "0.8,0.2,0.3,1" is stored back as
                // "0.8,0.2,0.3,1.0", and an empty or one-number string as "0.0,0.0,0.0,0.0".
                putFloatArray(preferences,"xx_custom_fendi_color_2",getStringToFloatArray(bodyJson.optString("xx_custom_fendi_color")))
                putFloatArray(preferences,"xx_custom_kouhong_color_2",getStringToFloatArray(bodyJson.optString("xx_custom_kouhong_color")))
                putFloatArray(preferences,"xx_custom_saihong_color_2",getStringToFloatArray(bodyJson.optString("xx_custom_saihong_color")))
                putFloatArray(preferences,"xx_custom_meimao_color_2",getStringToFloatArray(bodyJson.optString("xx_custom_meimao_color")))
                putFloatArray(preferences,"xx_custom_yanying_color_2",getStringToFloatArray(bodyJson.optString("xx_custom_yanying_color")))
                putFloatArray(preferences,"xx_custom_yanxian_color_2",getStringToFloatArray(bodyJson.optString("xx_custom_yanxian_color")))
                putFloatArray(preferences,"xx_custom_jiemao_color_2",getStringToFloatArray(bodyJson.optString("xx_custom_jiemao_color")))
                putFloatArray(preferences,"xx_custom_gaoguang_color_2",getStringToFloatArray(bodyJson.optString("xx_custom_gaoguang_color")))
                putFloatArray(preferences,"xx_custom_yinying_color_2",getStringToFloatArray(bodyJson.optString("xx_custom_yinying_color")))
                putFloatArray(preferences,"xx_custom_meitong_color_2",getStringToFloatArray(bodyJson.optString("xx_custom_meitong_color")))
            }
            // Only reached when every write above succeeded, so the renderer is updated from the
            // new values and never from a half-parsed config.
            loadBeauty(context,beautyManager);
            EventBusUtils.downLoadConfig();
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * 读取已保存的美颜参数，转为 map
     */
    fun getJson(context: Context): Map<String, String> {
        val prefs = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)

        // Builds a new HashMap keyed by the JSON field names downloadBeauty reads. Every value is
        // a string: numbers via toString (0.5f gives "0.5"), booleans as "true" or "false",
        // colours comma-joined. Unwritten keys fall back to defaults that mostly match
        // loadBeauty's, but xx_fu_mei_bai_level uses getFloat's 0f where loadBeauty uses 0.5f.
        return HashMap<String, String>().apply {
            // "xx_mo_pi3_2" is reported under the field name "xx_mo_pi2", the name downloadBeauty
            // reads it from.
            put("xx_mo_pi2", prefs.getInt("xx_mo_pi3_2", 5).toString())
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
            // The stored key "xx_duan_xiao_level_2" is reported as "xx_xiao_lian_level", matching
            // downloadBeauty's mapping.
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
            // 20219 and the 20401 below are the same fallbacks loadBeauty, resetBeauty and the
            // getters use, so an unwritten file reports the values it would be rendered with.
            put("xx_lv_jing_type", prefs.getInt("xx_lv_jing_type_2", 20219).toString())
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
            // Colours are read with getFloatArray and joined again; a key never written reads as
            // four zeros and appears as "0.0,0.0,0.0,0.0".
            put(
                "xx_custom_fendi_color",
                getFloatArrayToString(getFloatArray(prefs, "xx_custom_fendi_color_2"))
            )
            // Each custom type falls back to the first value of its part's range, which
            // setCustomMakeUpBeautyTabList reads as "not customised".
            put("xx_custom_fendi_type", prefs.getInt("xx_custom_fendi_type_2", 30101).toString())

            put(
                "xx_custom_kouhong_level",
                getFloat(prefs, "xx_custom_kouhong_level_2").toString()
            )
            // istwocolor and liptype are read with getFloat because every writer in this object
            // stores them with putFloat, so they appear as "0.0" or "1.0" rather than as integers.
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
            // The brow warp type is also a float key, so it is reported in float form such as
            // "0.0".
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

            // downloadBeauty parses this back with String.toBoolean, so only "true" (in any case)
            // turns it on again.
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
        // Turns effects off in the renderer without touching the file, so a later loadBeauty
        // restores every saved value. Blur gets style 2 with a null manager, while whiteness and
        // the TRTC filter (type 0, level 0) receive beautyManager. Strength-like items go to 0,
        // but the shaping setters from setChinLevel on go to 0.5.
        FURenderHelp.apply {
            setBlurLevel(2, 0.0f, null)
            setWhitenessLevel(0.0f, beautyManager)
            // Basic Beauty
            setFuWhitenessLevel(0.0f)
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
            setFaceThreeLevel(0.0f)
            setEyeLidLevel(0.0f)
            // These setters take 0.5 rather than 0; each of them except setForHeadV2Level also has
            // 0.5 as its unsaved default in loadBeauty.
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
            setEyeHeightLevel(0.5f)
        }
    }

    /**
     * 直播美颜效果恢复
     */
    fun resetBeauty(context: Context) {
        // Writes a default for every key in one apply and then the colour defaults, but applies
        // nothing to the renderer; loadBeauty must run afterwards. Defaults match loadBeauty's
        // fallbacks (blur 5 at 4, whiteness style 0 at 5.0, filter 20219 at 0.4, makeup level 0.2,
        // bundle type 20401). "xx_mei_zhuang_type_2" is not written, so the makeup on/off choice
        // survives a reset while its bundle and JSON paths are blanked.
        val sharedPreferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        sharedPreferences.edit()
            .putInt("xx_mo_pi3_2", 5)
            .putString("xx_sticker_path_2", "")
            .putFloat("xx_mo_pi_level2_2", 4.0f)
            .putFloat("xx_mei_bai_level2_2", 5.0f)
            .putFloat("xx_fu_mei_bai_level2_2", 0.5f)
            .putInt("xx_mei_bai_type_2", 0)
            .putFloat("xx_ming_yan_level_2", 0.4f)
            .putInt("xx_ming_yan_type_2", 0)
            .putFloat("xx_hong_run_level_2", 0.0f)
            .putFloat("xx_da_yan_level_2", 0.0f)
            .putInt("xx_da_yan_type_2", 1)
            .putFloat("xx_shou_lian_level_2", 0.3f)
            .putFloat("xx_xue_lian_level_2", 0.0f)
            .putFloat("xx_zhai_lian_level_2", 0.0f)
            .putFloat("xx_v_lian_level_2", 0.2f)
            .putFloat("xx_xiaba_level_2", 0.5f)
            .putFloat("xx_duan_lian_level2_2", 0.0f)
            .putInt("xx_duan_lian_type_2", 1)
            .putFloat("xx_duan_xiao_level_2", 0.2f)
            .putFloat("xx_shou_bi_level_2", 0.0f)
            .putFloat("xx_liang_yan_level_2", 0.3f)
            .putFloat("xx_bai_ya_level_2", 0.0f)
            .putFloat("xx_fa_ling_wen_level_2", 0.0f)
            .putInt("xx_fa_ling_wen_type_2", 1)
            .putFloat("xx_yan_ju_level_2", 0.5f)
            .putFloat("xx_yan_jing_jiao_du_level_2", 0.5f)
            .putFloat("xx_zui_xing_level1_2", 0.5f)
            .putFloat("xx_bi_zi_wei_zhi_level_2", 0.5f)
            .putFloat("xx_qing_xi_level_2", 0.5f)
            .putFloat("xx_hei_yan_quan_level_2", 0.5f)
            .putInt("xx_hei_yan_quan_type_2", 1)
            .putFloat("xx_shou_quan_gu_level_2", 0.0f)
            .putFloat("xx_shou_he_gu_level_2", 0.0f)
            .putFloat("xx_e_tou_level_2", 0.5f)
            .putFloat("xx_ren_zhong_level_2", 0.5f)
            .putFloat("xx_wu_guan_level_2", 0.0f)
            .putFloat("xx_mei_mao_cu_xi_level_2", 0.5f)
            .putFloat("xx_mei_mao_shang_xia_level_2", 0.5f)
            .putFloat("xx_mei_mao_jian_ju_level_2", 0.5f)
            .putFloat("xx_zui_chun_hou_du_level_2", 0.5f)
            .putFloat("xx_yan_jing_wei_zhi_level_2", 0.5f)
            .putFloat("xx_yan_lian_xia_zhi_level_2", 0.0f)
            .putFloat("xx_wei_xiao_zui_jiao_level_2", 0.0f)
            .putFloat("xx_yuan_yan_level_2", 0.5f)
            .putFloat("xx_kai_yan_jiao_level_2", 0.0f)
            .putFloat("xx_lv_jing_level2_2", 0.4f)
            .putString("xx_lv_jing_path_2", "")
            .putInt("xx_lv_jing_type_2", 20219)
            .putFloat("xx_mei_zhuang_level2_2", 0.2f)
            .putString("xx_mei_zhuang_bundle_path2_2", "")
            .putInt("xx_mei_zhuang_bundle_type_2", 20401)
            .putString("xx_mei_zhuang_json_path_2", "")
            .putInt("xx_mei_zhuang_is_new_2", 0)
            .putBoolean("xx_mei_zhuang_flip_point_2", false)
            .putFloat("xx_custom_fendi_level_2", 0.0f)
            .putString("xx_custom_fendi_bundle_path_2", "")
            .putFloat("xx_custom_kouhong_level_2", 0.0f)
            .putFloat("xx_custom_kouhong_istwocolor_2", 0.0f)
            .putFloat("xx_custom_kouhong_liptype_2", 0.0f)
            .putFloat("xx_custom_saihong_level_2", 0.0f)
            .putString("xx_custom_saihong_bundle_path_2", "")
            .putFloat("xx_custom_meimao_level_2", 0.0f)
            .putString("xx_custom_meimao_bundle_path_2", "")
            .putFloat("xx_custom_meimao_brow_warp_2", 0.0f)
            .putFloat("xx_custom_meimao_brow_warp_type_2", 0.0f)
            .putFloat("xx_custom_yanying_level_2", 0.0f)
            .putString("xx_custom_yanying_bundle_path_2", "")
            .putFloat("xx_custom_yanxian_level_2", 0.0f)
            .putString("xx_custom_yanxian_bundle_path_2", "")
            .putFloat("xx_custom_jiemao_level_2", 0.0f)
            .putString("xx_custom_jiemao_bundle_path_2", "")
            .putFloat("xx_custom_gaoguang_level_2", 0.0f)
            .putString("xx_custom_gaoguang_bundle_path_2", "")
            .putFloat("xx_custom_yinying_level_2", 0.0f)
            .putString("xx_custom_yinying_bundle_path_2", "")
            .putFloat("xx_custom_meitong_level_2", 0.0f)
            .putString("xx_custom_meitong_bundle_path_2", "")
            .putInt("xx_custom_fendi_type_2", 30101)
            .putInt("xx_custom_kouhong_type_2", 30201)
            .putInt("xx_custom_saihong_type_2", 30301)
            .putInt("xx_custom_meimao_type_2", 30401)
            .putInt("xx_custom_yanying_type_2", 30501)
            .putInt("xx_custom_yanxian_type_2", 30601)
            .putInt("xx_custom_jiemao_type_2", 30701)
            .putInt("xx_custom_gaoguang_type_2", 30801)
            .putInt("xx_custom_yinying_type_2", 30901)
            .putInt("xx_custom_meitong_type_2", 31001)
            .putBoolean("xx_custom_sticker_check_2", false)
            .apply()
        // Colours are written after the main batch, each with its own apply: four zeros per part
        // except eye shadow, which gets twelve, stored as twelve comma-joined "0.0" entries and
        // read back by getStringToFloatArray as twelve floats.
        putFloatArray(sharedPreferences, "xx_custom_fendi_color_2", FloatArray(4))
        putFloatArray(sharedPreferences, "xx_custom_kouhong_color_2", FloatArray(4))
        putFloatArray(sharedPreferences, "xx_custom_saihong_color_2", FloatArray(4))
        putFloatArray(sharedPreferences, "xx_custom_meimao_color_2", FloatArray(4))
        putFloatArray(sharedPreferences, "xx_custom_yanying_color_2", FloatArray(12))
        putFloatArray(sharedPreferences, "xx_custom_yanxian_color_2", FloatArray(4))
        putFloatArray(sharedPreferences, "xx_custom_jiemao_color_2", FloatArray(4))
        putFloatArray(sharedPreferences, "xx_custom_gaoguang_color_2", FloatArray(4))
        putFloatArray(sharedPreferences, "xx_custom_yinying_color_2", FloatArray(4))
        putFloatArray(sharedPreferences, "xx_custom_meitong_color_2", FloatArray(4))
    }

    /**
     * 从保存的配置中取出基础美颜值，设置到第一个美颜页签的各项
     *
     * @return 第一个美颜页签的美颜项列表
     */
    fun setBaseBeautyTabList(context: Context, beautyInfo: BeautyInfo): List<ItemInfo> {
        // 直播美颜效果
        val sharedPreferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        // The fixed indices 0 to 35 must follow the item order of the first tab, which needs at
        // least 36 items or the access throws IndexOutOfBoundsException. Levels are written into
        // the BeautyInfo passed in, and the returned list is that same list, not a copy.
        beautyInfo.beautyTabList[0].tabItemList[0].itemLevel = getFloat(sharedPreferences, "xx_mo_pi_level2_2", 4.0f)
        // Item 1 shows whichever whiteness level is live: style 0 reads the level defaulting to
        // 5.0, any other style the one defaulting to 0.5. getMeiBaiLevel picks the same way but
        // falls back to 0 for both.
        beautyInfo.beautyTabList[0].tabItemList[1].itemLevel = if (sharedPreferences.getInt("xx_mei_bai_type_2", 0) == 0) getFloat(sharedPreferences, "xx_mei_bai_level2_2", 5.0f) else getFloat(sharedPreferences, "xx_fu_mei_bai_level2_2", 0.5f)
        beautyInfo.beautyTabList[0].tabItemList[2].itemLevel = getFloat(sharedPreferences, "xx_ming_yan_level_2", 0.4f)
        beautyInfo.beautyTabList[0].tabItemList[3].itemLevel = getFloat(sharedPreferences, "xx_hong_run_level_2")
        beautyInfo.beautyTabList[0].tabItemList[4].itemLevel = getFloat(sharedPreferences, "xx_qing_xi_level_2", 0.5f)
        beautyInfo.beautyTabList[0].tabItemList[5].itemLevel = getFloat(sharedPreferences, "xx_shou_lian_level_2", 0.3f)
        beautyInfo.beautyTabList[0].tabItemList[6].itemLevel = getFloat(sharedPreferences, "xx_xue_lian_level_2")
        beautyInfo.beautyTabList[0].tabItemList[7].itemLevel = getFloat(sharedPreferences, "xx_v_lian_level_2", 0.2f)
        beautyInfo.beautyTabList[0].tabItemList[8].itemLevel = getFloat(sharedPreferences, "xx_zhai_lian_level_2")
        beautyInfo.beautyTabList[0].tabItemList[9].itemLevel = getFloat(sharedPreferences, "xx_duan_lian_level2_2")
        beautyInfo.beautyTabList[0].tabItemList[10].itemLevel = getFloat(sharedPreferences, "xx_duan_xiao_level_2", 0.2f)
        beautyInfo.beautyTabList[0].tabItemList[11].itemLevel = getFloat(sharedPreferences, "xx_shou_he_gu_level_2")
        beautyInfo.beautyTabList[0].tabItemList[12].itemLevel = getFloat(sharedPreferences, "xx_shou_quan_gu_level_2")
        beautyInfo.beautyTabList[0].tabItemList[13].itemLevel = getFloat(sharedPreferences, "xx_e_tou_level_2", 0.5f)
        beautyInfo.beautyTabList[0].tabItemList[14].itemLevel = getFloat(sharedPreferences, "xx_xiaba_level_2", 0.5f)
        beautyInfo.beautyTabList[0].tabItemList[15].itemLevel = getFloat(sharedPreferences, "xx_wu_guan_level_2")
        beautyInfo.beautyTabList[0].tabItemList[16].itemLevel = getFloat(sharedPreferences, "xx_yuan_yan_level_2", 0.5f)
        beautyInfo.beautyTabList[0].tabItemList[17].itemLevel = getFloat(sharedPreferences, "xx_da_yan_level_2")
        beautyInfo.beautyTabList[0].tabItemList[18].itemLevel = getFloat(sharedPreferences, "xx_liang_yan_level_2", 0.3f)
        beautyInfo.beautyTabList[0].tabItemList[19].itemLevel = getFloat(sharedPreferences, "xx_hei_yan_quan_level_2", 0.5f)
        beautyInfo.beautyTabList[0].tabItemList[20].itemLevel = getFloat(sharedPreferences, "xx_kai_yan_jiao_level_2")
        beautyInfo.beautyTabList[0].tabItemList[21].itemLevel = getFloat(sharedPreferences, "xx_yan_ju_level_2", 0.5f)
        beautyInfo.beautyTabList[0].tabItemList[22].itemLevel = getFloat(sharedPreferences, "xx_yan_jing_jiao_du_level_2", 0.5f)
        beautyInfo.beautyTabList[0].tabItemList[23].itemLevel = getFloat(sharedPreferences, "xx_yan_jing_wei_zhi_level_2", 0.5f)
        beautyInfo.beautyTabList[0].tabItemList[24].itemLevel = getFloat(sharedPreferences, "xx_yan_lian_xia_zhi_level_2")
        beautyInfo.beautyTabList[0].tabItemList[25].itemLevel = getFloat(sharedPreferences, "xx_mei_mao_cu_xi_level_2", 0.5f)
        beautyInfo.beautyTabList[0].tabItemList[26].itemLevel = getFloat(sharedPreferences, "xx_mei_mao_shang_xia_level_2", 0.5f)
        beautyInfo.beautyTabList[0].tabItemList[27].itemLevel = getFloat(sharedPreferences, "xx_mei_mao_jian_ju_level_2", 0.5f)
        beautyInfo.beautyTabList[0].tabItemList[28].itemLevel = getFloat(sharedPreferences, "xx_shou_bi_level_2")
        beautyInfo.beautyTabList[0].tabItemList[29].itemLevel = getFloat(sharedPreferences, "xx_bi_zi_wei_zhi_level_2", 0.5f)
        beautyInfo.beautyTabList[0].tabItemList[30].itemLevel = getFloat(sharedPreferences, "xx_ren_zhong_level_2", 0.5f)
        beautyInfo.beautyTabList[0].tabItemList[31].itemLevel = getFloat(sharedPreferences, "xx_fa_ling_wen_level_2")
        beautyInfo.beautyTabList[0].tabItemList[32].itemLevel = getFloat(sharedPreferences, "xx_bai_ya_level_2")
        beautyInfo.beautyTabList[0].tabItemList[33].itemLevel = getFloat(sharedPreferences, "xx_zui_xing_level1_2", 0.5f)
        beautyInfo.beautyTabList[0].tabItemList[34].itemLevel = getFloat(sharedPreferences, "xx_zui_chun_hou_du_level_2", 0.5f)
        beautyInfo.beautyTabList[0].tabItemList[35].itemLevel = getFloat(sharedPreferences, "xx_wei_xiao_zui_jiao_level_2")
        return beautyInfo.beautyTabList[0].tabItemList
    }

    // Applies the custom makeup values stored in shared preferences to the makeup tabs of a BeautyInfo.
    fun setCustomMakeUpBeautyTabList(context: Context, beautyInfo: BeautyInfo): BeautyInfo {
        val sp = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        //美瞳
        val meitongType = sp.getInt("xx_custom_meitong_type_2", 31001)
        if (meitongType != 31001) {
            val level = getFloat(sp, "xx_custom_meitong_level_2")
            beautyInfo.beauty_make_up_list[0].modify = true
            // withIndex gives the position used both for custom_make_up_select and, in the inner
            // loop, to pick the one item that receives the saved colour. break stops at the first
            // item of that type; if none matches, modify stays true and selection and colours keep
            // their previous values.
            for ((index, itemInfo) in beautyInfo.beauty_make_up_list[0].tabItemList.withIndex()) {
                if (meitongType == itemInfo.itemType) {
                    beautyInfo.beauty_make_up_list[0].tabItemList[index].itemLevel = level
                    beautyInfo.beauty_make_up_list[0].custom_make_up_select = index
                    beautyInfo.beauty_make_up_list[0].tabItemList.forEachIndexed { colorIndex, tabInfo ->
                        if (index == colorIndex) {
                            tabInfo.item_color = getFloatArray(sp, "xx_custom_meitong_color_2")
                        } else {
                            // item_color_list[0] throws for an item with no colours, so every item
                            // in these parts needs at least one entry.
                            tabInfo.item_color = tabInfo.item_color_list[0]
                        }
                    }
                    break
                }
            }
        } else {
            beautyInfo.beauty_make_up_list[0].custom_make_up_select = 0
            beautyInfo.beauty_make_up_list[0].modify = false
            beautyInfo.beauty_make_up_list[0].tabItemList.forEach {
                it.item_color = it.item_color_list[0]
            }
        }

        //口红
        val kouhongType = sp.getInt("xx_custom_kouhong_type_2", 30201)
        if (kouhongType != 30201) {
            val level = getFloat(sp, "xx_custom_kouhong_level_2")
            beautyInfo.beauty_make_up_list[1].modify = true
            // Example: with "xx_custom_kouhong_type_2" = 30203 and the items at position 1 typed
            // 30201 to 30205 in order, index 2 matches, so custom_make_up_select becomes 2, item 2
            // gets the saved level and colour, and the other four items return to their first
            // colour.
            for ((index, itemInfo) in beautyInfo.beauty_make_up_list[1].tabItemList.withIndex()) {
                if (kouhongType == itemInfo.itemType) {
                    beautyInfo.beauty_make_up_list[1].tabItemList[index].itemLevel = level
                    beautyInfo.beauty_make_up_list[1].custom_make_up_select = index
                    beautyInfo.beauty_make_up_list[1].tabItemList.forEachIndexed { colorIndex, tabInfo ->
                        if (index == colorIndex) {
                            tabInfo.item_color = getFloatArray(sp, "xx_custom_kouhong_color_2")
                        } else {
                            tabInfo.item_color = tabInfo.item_color_list[0]
                        }
                    }
                    break
                }
            }
        } else {
            beautyInfo.beauty_make_up_list[1].modify = false
            beautyInfo.beauty_make_up_list[1].custom_make_up_select = 0
            beautyInfo.beauty_make_up_list[1].tabItemList.forEach {
                it.item_color = it.item_color_list[0]
            }
        }

        //腮红
        val saihongType = sp.getInt("xx_custom_saihong_type_2", 30301)
        if (saihongType != 30301) {
            val level = getFloat(sp, "xx_custom_saihong_level_2")
            beautyInfo.beauty_make_up_list[2].modify = true
            for ((index, itemInfo) in beautyInfo.beauty_make_up_list[2].tabItemList.withIndex()) {
                if (saihongType == itemInfo.itemType) {
                    beautyInfo.beauty_make_up_list[2].tabItemList[index].itemLevel = level
                    beautyInfo.beauty_make_up_list[2].custom_make_up_select = index
                    beautyInfo.beauty_make_up_list[2].tabItemList.forEachIndexed { colorIndex, tabInfo ->
                        if (index == colorIndex) {
                            tabInfo.item_color = getFloatArray(sp, "xx_custom_saihong_color_2")
                        } else {
                            tabInfo.item_color = tabInfo.item_color_list[0]
                        }
                    }
                    break
                }
            }
        } else {
            beautyInfo.beauty_make_up_list[2].modify = false
            beautyInfo.beauty_make_up_list[2].custom_make_up_select = 0
            beautyInfo.beauty_make_up_list[2].tabItemList.forEach {
                it.item_color = it.item_color_list[0]
            }
        }

        //眉毛
        val meimaoType = sp.getInt("xx_custom_meimao_type_2", 30401)
        // Position 3 is restored from the eyebrow keys; the brow warp values saved with them are
        // not copied into the items here.
        if (meimaoType != 30401) {
            val level = getFloat(sp, "xx_custom_meimao_level_2")
            beautyInfo.beauty_make_up_list[3].modify = true
            for ((index, itemInfo) in beautyInfo.beauty_make_up_list[3].tabItemList.withIndex()) {
                if (meimaoType == itemInfo.itemType) {
                    beautyInfo.beauty_make_up_list[3].tabItemList[index].itemLevel = level
                    beautyInfo.beauty_make_up_list[3].custom_make_up_select = index
                    beautyInfo.beauty_make_up_list[3].tabItemList.forEachIndexed { colorIndex, tabInfo ->
                        if (index == colorIndex) {
                            tabInfo.item_color = getFloatArray(sp, "xx_custom_meimao_color_2")
                        } else {
                            tabInfo.item_color = tabInfo.item_color_list[0]
                        }
                    }
                    break
                }
            }
        } else {
            beautyInfo.beauty_make_up_list[3].modify = false
            beautyInfo.beauty_make_up_list[3].custom_make_up_select = 0
            beautyInfo.beauty_make_up_list[3].tabItemList.forEach {
                it.item_color = it.item_color_list[0]
            }
        }

        //眼影
        val yanyingType = sp.getInt("xx_custom_yanying_type_2", 30501)
        // Eye shadow colours may hold twelve floats, as written by resetBeauty; getFloatArray
        // returns however many were stored, so the item's colour array length follows the saved
        // string.
        if (yanyingType != 30501) {
            val level = getFloat(sp, "xx_custom_yanying_level_2")
            beautyInfo.beauty_make_up_list[4].modify = true
            for ((index, itemInfo) in beautyInfo.beauty_make_up_list[4].tabItemList.withIndex()) {
                if (yanyingType == itemInfo.itemType) {
                    beautyInfo.beauty_make_up_list[4].tabItemList[index].itemLevel = level
                    beautyInfo.beauty_make_up_list[4].custom_make_up_select = index
                    beautyInfo.beauty_make_up_list[4].tabItemList.forEachIndexed { colorIndex, tabInfo ->
                        if (index == colorIndex) {
                            tabInfo.item_color = getFloatArray(sp, "xx_custom_yanying_color_2")
                        } else {
                            tabInfo.item_color = tabInfo.item_color_list[0]
                        }
                    }
                    break
                }
            }
        } else {
            beautyInfo.beauty_make_up_list[4].modify = false
            beautyInfo.beauty_make_up_list[4].custom_make_up_select = 0
            beautyInfo.beauty_make_up_list[4].tabItemList.forEach {
                it.item_color = it.item_color_list[0]
            }
        }

        //眼线
        val yanxianType = sp.getInt("xx_custom_yanxian_type_2", 30601)
        if (yanxianType != 30601) {
            val level = getFloat(sp, "xx_custom_yanxian_level_2")
            beautyInfo.beauty_make_up_list[5].modify = true
            for ((index, itemInfo) in beautyInfo.beauty_make_up_list[5].tabItemList.withIndex()) {
                if (yanxianType == itemInfo.itemType) {
                    beautyInfo.beauty_make_up_list[5].tabItemList[index].itemLevel = level
                    beautyInfo.beauty_make_up_list[5].custom_make_up_select = index
                    beautyInfo.beauty_make_up_list[5].tabItemList.forEachIndexed { colorIndex, tabInfo ->
                        if (index == colorIndex) {
                            tabInfo.item_color = getFloatArray(sp, "xx_custom_yanxian_color_2")
                        } else {
                            tabInfo.item_color = tabInfo.item_color_list[0]
                        }
                    }
                    break
                }
            }
        } else {
            beautyInfo.beauty_make_up_list[5].modify = false
            beautyInfo.beauty_make_up_list[5].custom_make_up_select = 0
            beautyInfo.beauty_make_up_list[5].tabItemList.forEach {
                it.item_color = it.item_color_list[0]
            }
        }

        //睫毛
        val jiemaoType = sp.getInt("xx_custom_jiemao_type_2", 30701)
        if (jiemaoType != 30701) {
            val level = getFloat(sp, "xx_custom_jiemao_level_2")
            beautyInfo.beauty_make_up_list[6].modify = true
            for ((index, itemInfo) in beautyInfo.beauty_make_up_list[6].tabItemList.withIndex()) {
                if (jiemaoType == itemInfo.itemType) {
                    beautyInfo.beauty_make_up_list[6].tabItemList[index].itemLevel = level
                    beautyInfo.beauty_make_up_list[6].custom_make_up_select = index
                    beautyInfo.beauty_make_up_list[6].tabItemList.forEachIndexed { colorIndex, tabInfo ->
                        if (index == colorIndex) {
                            tabInfo.item_color = getFloatArray(sp, "xx_custom_jiemao_color_2")
                        } else {
                            tabInfo.item_color = tabInfo.item_color_list[0]
                        }
                    }
                    break
                }
            }
        } else {
            beautyInfo.beauty_make_up_list[6].modify = false
            beautyInfo.beauty_make_up_list[6].custom_make_up_select = 0
            beautyInfo.beauty_make_up_list[6].tabItemList.forEach {
                it.item_color = it.item_color_list[0]
            }
        }

        //高光
        val gaoguangType = sp.getInt("xx_custom_gaoguang_type_2", 30801)
        if (gaoguangType != 30801) {
            val level = getFloat(sp, "xx_custom_gaoguang_level_2")
            beautyInfo.beauty_make_up_list[7].modify = true
            for ((index, itemInfo) in beautyInfo.beauty_make_up_list[7].tabItemList.withIndex()) {
                if (gaoguangType == itemInfo.itemType) {
                    beautyInfo.beauty_make_up_list[7].tabItemList[index].itemLevel = level
                    beautyInfo.beauty_make_up_list[7].custom_make_up_select = index
                    beautyInfo.beauty_make_up_list[7].tabItemList.forEachIndexed { colorIndex, tabInfo ->
                        if (index == colorIndex) {
                            tabInfo.item_color = getFloatArray(sp, "xx_custom_gaoguang_color_2")
                        } else {
                            tabInfo.item_color = tabInfo.item_color_list[0]
                        }
                    }
                    break
                }
            }
        } else {
            beautyInfo.beauty_make_up_list[7].modify = false
            beautyInfo.beauty_make_up_list[7].custom_make_up_select = 0
            beautyInfo.beauty_make_up_list[7].tabItemList.forEach {
                it.item_color = it.item_color_list[0]
            }
        }

        //阴影
        val yinyingType = sp.getInt("xx_custom_yinying_type_2", 30901)
        if (yinyingType != 30901) {
            val level = getFloat(sp, "xx_custom_yinying_level_2")
            beautyInfo.beauty_make_up_list[8].modify = true
            for ((index, itemInfo) in beautyInfo.beauty_make_up_list[8].tabItemList.withIndex()) {
                if (yinyingType == itemInfo.itemType) {
                    beautyInfo.beauty_make_up_list[8].tabItemList[index].itemLevel = level
                    beautyInfo.beauty_make_up_list[8].custom_make_up_select = index
                    beautyInfo.beauty_make_up_list[8].tabItemList.forEachIndexed { colorIndex, tabInfo ->
                        if (index == colorIndex) {
                            tabInfo.item_color = getFloatArray(sp, "xx_custom_yinying_color_2")
                        } else {
                            tabInfo.item_color = tabInfo.item_color_list[0]
                        }
                    }
                    break
                }
            }
        } else {
            beautyInfo.beauty_make_up_list[8].modify = false
            beautyInfo.beauty_make_up_list[8].custom_make_up_select = 0
            beautyInfo.beauty_make_up_list[8].tabItemList.forEach {
                it.item_color = it.item_color_list[0]
            }
        }

        //粉底
        val fendiType = sp.getInt("xx_custom_fendi_type_2", 30101)
        // Foundation at position 9 restores level and selection only: its colours are neither read
        // from "xx_custom_fendi_color_2" nor reset to the first colour.
        if (fendiType != 30101) {
            val level = getFloat(sp, "xx_custom_fendi_level_2")
            beautyInfo.beauty_make_up_list[9].modify = true
            for ((index, itemInfo) in beautyInfo.beauty_make_up_list[9].tabItemList.withIndex()) {
                if (fendiType == itemInfo.itemType) {
                    beautyInfo.beauty_make_up_list[9].tabItemList[index].itemLevel = level
                    beautyInfo.beauty_make_up_list[9].custom_make_up_select = index
                    break
                }
            }
        } else {
            beautyInfo.beauty_make_up_list[9].modify = false
            beautyInfo.beauty_make_up_list[9].custom_make_up_select = 0
        }
        // The same BeautyInfo passed in is returned, changed in place, so callers holding it
        // already see the restored values.
        return beautyInfo
    }

    // Beauty settings that are stored in shared preferences and applied through
    // FURenderHelp, together with the helpers that read and update them.
    /**
     * 获取滤镜的数据
     * 为当前选中的滤镜设置已保存的强度
     */
    fun setFilterTabList(context: Context, beautyInfo: BeautyInfo): MutableList<ItemInfo> {
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        // getFilterType returns the saved type or 20219; the loop is skipped only when the saved
        // type is 20201, which getFilterType also returns for a null context. Every item whose
        // itemType equals the saved type gets the saved level (default 0.4), and the list inside
        // beautyInfo is returned changed in place.
        val currentFilterType = getFilterType(context)
        if (currentFilterType != 20201) {
            beautyInfo.beautyTabList[2].tabItemList.forEach { item ->
                if (currentFilterType == item.itemType) {
                    item.itemLevel = getFloat(preferences, "xx_lv_jing_level2_2", 0.4f)
                }
            }
        }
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
        // The style is saved before the level is read, and the level itself is not changed, so
        // switching style keeps the slider value: style 3 with a saved level 2.5 calls
        // setBlurLevel(3, 2.5f, beautyManager).
        if (context == null) return
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        preferences.edit().putInt("xx_mo_pi3_2", moPiStyle).apply()
        val level = getFloat(preferences, "xx_mo_pi_level2_2", 4.0f)

        FURenderHelp.setBlurLevel(moPiStyle, level, beautyManager);
    }

    /**
     * 获取模糊类型
     */
    fun getMoPiStyle(context: Context?): Int {
        // A null context gives 0, while a real context with nothing saved gives 5, so callers see
        // different values in those two cases.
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
        // One setMingYan call carries both the bundle chosen by the style and the saved level
        // (default 0.4), so no second setter is zeroed here; the level is read before the new
        // style is saved, and the two are independent keys.
        val level = getFloat(preferences, "xx_ming_yan_level_2", 0.4f)
        preferences.edit().putInt("xx_ming_yan_type_2", mingYanStyle).apply()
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
        // Follows the saved style like loadBeauty but with getFloat's 0f fallback, so on an empty
        // file it returns 0 although loadBeauty applies 5.0 for style 0.
        if (context == null) return 0f
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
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
        // The level is not taken from the caller: each style keeps its own saved level, so
        // switching back and forth restores each one, and the other path is zeroed before the
        // chosen one is set.
        if (context == null) return
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        preferences.edit().putInt("xx_mei_bai_type_2", meiBaiStyle).apply()
        if (meiBaiStyle == 0) {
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
        // Both short-face variants share one saved level; switching the style moves that level to
        // the other setter and zeroes the first. The level is read before the style is saved,
        // which is fine because they are separate keys.
        if (context == null) return
        val prefernces = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        val level = getFloat(prefernces, "xx_duan_lian_level2_2")
        prefernces.edit().putInt("xx_duan_lian_type_2", shouLianStyle).apply()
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
        // Same shared-level switch as updateDuanLianStyle, between setRemoveLawPatternLevel for
        // style 0 and the V2 setter for any other style.
        if (context == null) return
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        val level = getFloat(preferences, "xx_fa_ling_wen_level_2")
        preferences.edit().putInt("xx_fa_ling_wen_type_2", faLingWenStyle).apply()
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
        // Unlike the two-variant updates, a style outside 0..2 is saved but calls no setter, so
        // the previously active variant keeps its level until loadBeauty or another style change.
        if (context == null) return
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        val level = getFloat(preferences, "xx_da_yan_level_2")
        preferences.edit().putInt("xx_da_yan_type_2", daYanStyle).apply()
        when (daYanStyle) {
            0 -> {//旧版大眼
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
        // The level falls back to 0.5 here, as in loadBeauty, so switching style on an empty file
        // moves 0.5 to the chosen pouch setter.
        if (context == null) return
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        val level = getFloat(preferences, "xx_hei_yan_quan_level_2", 0.5f)
        preferences.edit().putInt("xx_hei_yan_quan_type_2", heiYanQuanStyle).apply()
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
        // A null context returns 0, but a real context with nothing saved returns 1;
        // getDaYanStyle, getHeiYanQuanStyle and getFaLingWenStyle have the same split.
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
        // A null context gives 0, while an unsaved value gives 2, the value loadMakeUp treats as
        // cleared.
        if (context == null) return 0
        return context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
            .getInt("xx_mei_zhuang_type_2", 2)
    }

    @Suppress("unused")
    fun setMakeUpType(context: Context?, type: Int) {
        // Only writes the value loadMakeUp checks; nothing changes in the renderer until
        // loadMakeUp or loadBeauty runs.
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
        // The FaceUnity call follows the old value: if it was true, false is stored and the extra
        // sticker is closed; otherwise true is stored and it is opened.
        val currentType = sharedPreferences.getBoolean("xx_custom_sticker_check_2", false)
        val newValue = !currentType
        sharedPreferences.edit().putBoolean("xx_custom_sticker_check_2", newValue).apply()
        if (currentType) {
            FURenderHelp.closeExtraSticker()
        } else {
            FURenderHelp.openExtraSticker()
        }
    }

    /**
     * Maps a beauty or makeup item type to the FURenderHelp setter for it and stores the same level in
     * SharedPreferences, so each item's strength survives restarts and item switches.
     */
    //当切换beauty item时，重新设置该效果item的强度
    fun updateItemLevel(context: Context?, itemInfo: ItemInfo, beautyLevel: Float, beautyManager: TXBeautyManager?) {
        context ?: return
        // Every branch writes to this one file, so key names must
        // stay unique across items or one item's level overwrites another's.
        val pref = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        // Dispatch is on itemType; a type with no branch changes neither the renderer nor the
        // file. Where a style key is read (whiteness, eye size, short face, law pattern, pouch),
        // only the selected variant's setter is called; zeroing the others is done by the
        // update*Style methods and loadBeauty.
        when (itemInfo.itemType) {
                20104 -> {//美白
                        // The whiteness level is saved under the key of the current style only, so
                        // each style keeps its own level.
                        if(pref.getInt("xx_mei_bai_type_2", 0) == 0){
                                FURenderHelp.setWhitenessLevel(beautyLevel, beautyManager)
                                pref.edit().putFloat("xx_mei_bai_level2_2",  beautyLevel).apply()
                        }else {
                                FURenderHelp.setFuWhitenessV2Level(beautyLevel)
                                pref.edit().putFloat("xx_fu_mei_bai_level2_2",  beautyLevel).apply()
                        }
                }
                20105 -> {//红润
                        FURenderHelp.setRedLevel(beautyLevel)
                        pref.edit().putFloat("xx_hong_run_level_2",  beautyLevel).apply()
                }
                20106 -> {//大眼
                        // A style outside 0..2 applies nothing, yet the level below is still
                        // saved.
                        when(pref.getInt("xx_da_yan_type_2", 1)){
                                //大眼初始版本
                                0 -> {
                                        FURenderHelp.setEyeEnlargingLevel(beautyLevel)
                                }
                                //大眼2.0版本
                                1 -> {
                                        FURenderHelp.setEyeEnlargingV2Level(beautyLevel)
                                }
                                //大眼3.0版本
                                2 -> {
                                        FURenderHelp.setEyeEnlargingV3Level(beautyLevel)
                                }
                        }

                        pref.edit().putFloat("xx_da_yan_level_2",  beautyLevel).apply()
                }
                20107 -> {//瘦脸
                        FURenderHelp.setCheekThinningV2Level(beautyLevel)
                        pref.edit().putFloat("xx_shou_lian_level_2",  beautyLevel).apply()
                }
                20108 -> {//V脸
                        FURenderHelp.setCheekVLevel(beautyLevel)
                        pref.edit().putFloat("xx_v_lian_level_2",  beautyLevel).apply()
                }
                20109 -> {//下巴
                        FURenderHelp.setChinLevel(beautyLevel)
                        pref.edit().putFloat("xx_xiaba_level_2",  beautyLevel).apply()
                }
                20110 -> {//短脸
                        if(pref.getInt("xx_duan_lian_type_2", 1) == 0){
                               FURenderHelp.setShortLevel(beautyLevel)
                        }else {
                                FURenderHelp.setShortV2Level(beautyLevel)
                        }
                        pref.edit().putFloat("xx_duan_lian_level2_2",  beautyLevel).apply()
                }
                20111 -> {//瘦鼻
                        FURenderHelp.setNoseV2Level(beautyLevel)
                        pref.edit().putFloat("xx_shou_bi_level_2",  beautyLevel).apply()
                }
                20112 -> {//亮眼
                        FURenderHelp.setEyeBrightLevel(beautyLevel)
                        pref.edit().putFloat("xx_liang_yan_level_2",  beautyLevel).apply()
                }
                20113 -> {//白牙
                        FURenderHelp.setToothLevel( beautyLevel)
                        pref.edit().putFloat("xx_bai_ya_level_2",  beautyLevel).apply()
                }
                // Several item types share one blur level key, so any of these sliders changes the
                // same saved level; the saved style (default 5) picks how setBlurLevel applies it.
                20102, 20103, 20129, 20130, 20133, 20135 -> {//磨皮
                        val blurType = pref.getInt("xx_mo_pi3_2", 5)
                        FURenderHelp.setBlurLevel(blurType, beautyLevel, beautyManager)
                        pref.edit().putFloat("xx_mo_pi_level2_2",  beautyLevel).apply()
                }
                20219 -> {//滤镜
                        // This branch always calls setTrtcFilter with the saved type, even when a
                        // path-based filter is the one saved.
                        val filterType = pref.getInt("xx_lv_jing_type_2", 20219)
                        FURenderHelp.setTrtcFilter(filterType, beautyLevel, beautyManager)
                        pref.edit().putFloat("xx_lv_jing_level2_2",  beautyLevel).apply()
                }
                20136 -> {//五官
                    FURenderHelp.setFaceThreeLevel(beautyLevel)
                    pref.edit().putFloat("xx_wu_guan_level_2",  beautyLevel).apply()
                }
                   20114 -> {//去法令纹
                       if(pref.getInt("xx_fa_ling_wen_type_2", 1) == 0){
                              FURenderHelp.setRemoveLawPatternLevel(beautyLevel)
                       }else {
                              FURenderHelp.setRemoveLawPatternV2Level(beautyLevel)
                       }
                    pref.edit().putFloat("xx_fa_ling_wen_level_2",  beautyLevel).apply()
                   }
                20118 -> {//鼻子位置
                    FURenderHelp.setLongNoseLevel(beautyLevel)
                    pref.edit().putFloat("xx_bi_zi_wei_zhi_level_2",  beautyLevel).apply()
                }
                20125 -> {//缩人中
                    FURenderHelp.setPhiltrumLevel(beautyLevel)
                    pref.edit().putFloat("xx_ren_zhong_level_2",  beautyLevel).apply()
                }
                    20123 -> {//瘦颌骨
                        FURenderHelp.setLowJawLevel(beautyLevel)
                    pref.edit().putFloat("xx_shou_he_gu_level_2",  beautyLevel).apply()
                    }
                20124 -> {//额头
                    FURenderHelp.setForHeadLevel(beautyLevel)
                    pref.edit().putFloat("xx_e_tou_level_2",  beautyLevel).apply()
                }
                20126 -> {//微笑嘴角
                    FURenderHelp.setSmileLevel(beautyLevel)
                    pref.edit().putFloat("xx_wei_xiao_zui_jiao_level_2",  beautyLevel).apply()
                }
                20127 -> {//圆眼
                    FURenderHelp.setEyeCircleLevel(beautyLevel)
                    pref.edit().putFloat("xx_yuan_yan_level_2",  beautyLevel).apply()
                }
                20122 -> {//瘦颧骨
                    FURenderHelp.setCheekBonesLevel(beautyLevel)
                    pref.edit().putFloat("xx_shou_quan_gu_level_2",  beautyLevel).apply()
                }
                20128 -> {//开眼角
                    FURenderHelp.setCanThusLevel(beautyLevel)
                    pref.edit().putFloat("xx_kai_yan_jiao_level_2",  beautyLevel).apply()
                }
               20115 -> {//眼距
                    FURenderHelp.setEyeSpaceLevel(beautyLevel)
                    pref.edit().putFloat("xx_yan_ju_level_2",  beautyLevel).apply()
                }
                 20116 -> {//眼睛角度
                    FURenderHelp.setEyeRotateLevel(beautyLevel)
                    pref.edit().putFloat("xx_yan_jing_jiao_du_level_2",  beautyLevel).apply()
                }
                20141 -> {//眼睛位置
                    FURenderHelp.setEyeHeightLevel(beautyLevel)
                    pref.edit().putFloat("xx_yan_jing_wei_zhi_level_2",  beautyLevel).apply()
                }
                20142 -> {//眼睑下至
                    FURenderHelp.setEyeLidLevel(beautyLevel)
                    pref.edit().putFloat("xx_yan_lian_xia_zhi_level_2",  beautyLevel).apply()
                }
                20117 -> {//嘴型
                    FURenderHelp.setMouthV3Level(beautyLevel)
                    pref.edit().putFloat("xx_zui_xing_level1_2",  beautyLevel).apply()
                }
                20140 -> {//嘴唇厚度
                    FURenderHelp.setLipThickLevel(beautyLevel)
                    pref.edit().putFloat("xx_zui_chun_hou_du_level_2",  beautyLevel).apply()
                }
                20139 -> {//眉毛间距
                    FURenderHelp.setEyebrowSpaceLevel(beautyLevel)
                    pref.edit().putFloat("xx_mei_mao_jian_ju_level_2",  beautyLevel).apply()
                }
                20138 -> {//眉毛上下
                    FURenderHelp.setEyebrowHeightLevel(beautyLevel)
                    pref.edit().putFloat("xx_mei_mao_shang_xia_level_2",  beautyLevel).apply()
                }
                20137 -> {//眉毛粗细
                    FURenderHelp.setEyebrowThickLevel(beautyLevel)
                    pref.edit().putFloat("xx_mei_mao_cu_xi_level_2",  beautyLevel).apply()
                }
                20132 -> {//明眼
                    // Only the level goes to setMingYanLevel here; the style-dependent bundle is
                    // passed only by loadBeauty and updateMingYanStyle.
                    FURenderHelp.setMingYanLevel(beautyLevel)
                    pref.edit().putFloat("xx_ming_yan_level_2",  beautyLevel).apply()
                }
                20121 -> {//黑眼圈
                    if(pref.getInt("xx_hei_yan_quan_type_2", 1) == 0){
                              FURenderHelp.setRemovePouchLevel(beautyLevel)
                    }else {
                              FURenderHelp.setRemovePouchV2Level(beautyLevel)
                    }
                    pref.edit().putFloat("xx_hei_yan_quan_level_2",  beautyLevel).apply()
                }
                20120 -> {//清晰
                    FURenderHelp.setSharpenLevel(beautyLevel)
                    pref.edit().putFloat("xx_qing_xi_level_2",  beautyLevel).apply()
                }
                20119 -> {//窄脸
                    FURenderHelp.setCheekNarrowV2Level(beautyLevel)
                    pref.edit().putFloat("xx_zhai_lian_level_2",  beautyLevel).apply()
                }
                    20134 -> {//小脸
                        FURenderHelp.setCheekSmallV2Level(beautyLevel)
                    pref.edit().putFloat("xx_duan_xiao_level_2",  beautyLevel).apply()
                    }
                20143 -> {//削脸
                    FURenderHelp.setCheekThinningLevel(beautyLevel)
                    pref.edit().putFloat("xx_xue_lian_level_2",  beautyLevel).apply()
                }
                in 30101..30106 -> {//粉底
                    // Custom makeup types are matched by range and only their intensity changes;
                    // bundle, colour and selected type are changed by updateCustomMakeUp.
                    FURenderHelp.updateMakeupFoundationIntensity(beautyLevel)
                    pref.edit().putFloat("xx_custom_fendi_level_2",  beautyLevel).apply()
                }
                in 30201..30205 -> {//口红
                    FURenderHelp.updateMakeupLipIntensity(beautyLevel)
                    pref.edit().putFloat("xx_custom_kouhong_level_2",  beautyLevel).apply()
                }
                in 30301..30305 -> {//腮红
                    FURenderHelp.updateMakeupBlusherIntensity(beautyLevel)
                    pref.edit().putFloat("xx_custom_saihong_level_2",  beautyLevel).apply()
                }
                in 30401..30409 -> {//眉毛
                    FURenderHelp.updateMakeupEyebrowIntensity(beautyLevel)
                    pref.edit().putFloat("xx_custom_meimao_level_2",  beautyLevel).apply()
                }
                in 30501..30507 -> {//眼影
                    FURenderHelp.updateMakeupEyeShadowIntensity(beautyLevel)
                    pref.edit().putFloat("xx_custom_yanying_level_2",  beautyLevel).apply()
                }
                in 30601..30607 -> {//眼线
                    FURenderHelp.updateMakeupEyeLineIntensity(beautyLevel)
                    pref.edit().putFloat("xx_custom_yanxian_level_2",  beautyLevel).apply()
                }
                in 30701..30707 -> {//睫毛
                    FURenderHelp.updateMakeupEyeLashIntensity(beautyLevel)
                    pref.edit().putFloat("xx_custom_jiemao_level_2", beautyLevel).apply()
                }
                in 30801..30803 -> {//高光
                    FURenderHelp.updateMakeupHighLightIntensity(beautyLevel)
                    pref.edit().putFloat("xx_custom_gaoguang_level_2",  beautyLevel).apply()
                }
                // Shadow lists its two types instead of a range, matching the two types accepted
                // by updateCustomMakeUp.
                30901, 30902 -> {//阴影
                    FURenderHelp.updateMakeupShadowIntensity(beautyLevel)
                    pref.edit().putFloat("xx_custom_yinying_level_2",  beautyLevel).apply()
                }
                in 31001..31009 -> {//美瞳
                    FURenderHelp.updateMakeupPupilIntensity(beautyLevel)
                    pref.edit().putFloat("xx_custom_meitong_level_2",  beautyLevel).apply()
                }
        }
    }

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
        if (context == null) {
            return
        }
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        // Each branch compares the bundle path saved for that part with the item's path. If they
        // match, the FURenderHelp setter gets null instead of the path, with level and colour;
        // otherwise the new path is passed. Path, type and level are saved in one apply and the
        // colour by putFloatArray, so the next call with the same item takes the null branch.
        when (itemInfo.itemType) {
            30101, 30102, 30103, 30104, 30105, 30106 -> {
                val fendiPath = itemInfo.item_make_up_bundle_path
                val fendiLevel = itemInfo.itemLevel
                if (TextUtils.equals(
                        preferences.getString("xx_custom_fendi_bundle_path_2", ""),
                        fendiPath
                    )
                ) { //操作前后为同一效果
                    FURenderHelp.setMakeupFoundation(null, fendiLevel, color)
                } else {
                    FURenderHelp.setMakeupFoundation(fendiPath, fendiLevel, color)
                }
                preferences.edit()
                    .putString("xx_custom_fendi_bundle_path_2", fendiPath)
                    .putInt("xx_custom_fendi_type_2", itemInfo.itemType)
                    .putFloat("xx_custom_fendi_level_2", fendiLevel)
                    .apply()
                putFloatArray(preferences, "xx_custom_fendi_color_2", color)
            }

            30201, 30202, 30203, 30204, 30205 -> {
                // Lipstick has no bundle path to compare: setMakeupLip always receives the
                // liptype, which is saved with putFloat beside the type and level.
                val liptype = itemInfo.item_liptype
                val kouhongLevel = itemInfo.itemLevel
                FURenderHelp.setMakeupLip(liptype, kouhongLevel, color)
                preferences.edit()
                    .putInt("xx_custom_kouhong_type_2", itemInfo.itemType)
                    .putFloat("xx_custom_kouhong_liptype_2", itemInfo.item_liptype)
                    .putFloat("xx_custom_kouhong_level_2", kouhongLevel)
                    .apply()
                putFloatArray(preferences, "xx_custom_kouhong_color_2", color)
            }

            // Example: picking blush 30302 twice in a row passes its bundle path the first time
            // and null the second, because the first call saved that path.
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
                // The brow warp values are saved as floats so getJson can read them back with
                // getFloat; the colour is stored last with its own apply.
                val meimaoWarp = itemInfo.item_brow_warp
                val meimaoWarpType = itemInfo.item_brow_warp_type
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
                // Eye shadow colours are saved at whatever length the caller passes, for example
                // the twelve values written by resetBeauty.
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
        // The item must carry a non-null bundle path, because the call below uses bundle!! and
        // throws NullPointerException otherwise; the JSON path is passed and saved as it is.
        val bundle = itemInfo.item_make_up_bundle_path
        val json = itemInfo.item_make_up_json_path
        val is_new_bundle = itemInfo.item_system_makeup_is_new
        val bundle_level = itemInfo.itemLevel
        val bundle_type = itemInfo.itemType
        //设置美妆道具
        FURenderHelp.setSystemMakeUp(bundle!!, json, bundle_level, is_new_bundle)
        // Saves the bundle type, which getSystemMakeUpType reads, and the values loadMakeUp passes
        // to setSystemMakeUp, but not "xx_mei_zhuang_type_2"; whether loadMakeUp reapplies them
        // depends on that separately stored value.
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
        // Changes only the strength of the makeup already set; the saved bundle and JSON path stay
        // as they are.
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
        // The FaceUnity filter is cleared first so only the TRTC one remains. The blank path saved
        // below makes loadBeauty take its TRTC branch next time and makes
        // updateTrtcFilterIntensity return early until a path-based filter is chosen.
        FURenderHelp.clearFaceUnityFilter()
        val preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        val type = itemInfo.itemType
        val level = itemInfo.itemLevel
        FURenderHelp.setTrtcFilter(type, level, beautyManager)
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
        // Returns before any change when the item's filter path equals the saved one, so choosing
        // the same bundle filter again neither reapplies it nor updates the saved level.
        if (TextUtils.equals(path, preferences.getString("xx_lv_jing_path_2", ""))) {
            return
        }
        // The branch depends on item_filter_url, not on the path: a URL containing ".png" selects
        // the image branch.
        if (itemInfo.item_filter_url.contains(".png")) {
            FURenderHelp.clearFaceUnityFilter()
            // Image filters are applied through TRTC once the picture is loaded
            loadImageDrawable(context, itemInfo.item_filter_url) { bitmap ->
                beautyManager?.setFilter(bitmap)
                beautyManager?.setFilterStrength(level)
            }
            // The same key is put twice in one editor and the later putString wins, so the saved
            // path is the image URL, which loadBeauty and closeTrtcBeauty later test for ".png".
            preferences.edit()
                .putString("xx_lv_jing_path_2", path)
                .putInt("xx_lv_jing_type_2", itemInfo.itemType)
                .putString("xx_lv_jing_path_2", itemInfo.item_filter_url)
                .putFloat("xx_lv_jing_level2_2", level)
                .apply()
        } else {
            FURenderHelp.clearTrtcFilter(beautyManager)
            FURenderHelp.setFaceUnityFilter(path, level)
            // Here both puts store the same downloaded path, so the saved value is
            // item_filter_path.
            preferences.edit()
                .putString("xx_lv_jing_path_2", path)
                .putInt("xx_lv_jing_type_2", itemInfo.itemType)
                .putString("xx_lv_jing_path_2", path)
                .putFloat("xx_lv_jing_level2_2", level)
                .apply()
        }
    }

    /**
     * Loads url asynchronously with Coil's shared loader and hands the result to l as a Bitmap.
     * Hardware bitmaps are disallowed and RGB_565 is allowed, and the success drawable is cast to
     * BitmapDrawable. Only onSuccess is wired, so when loading fails l is not called.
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

        // The placeholder and error drawables are set on the request, but the custom target passes
        // only onSuccess, so those drawables never reach l.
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
        imageLoader.enqueue(request)
    }

    // Holds the preference-backed beauty, filter, sticker and system make-up settings, and the
    // download paths that fetch stickers, filters and make-up bundles before applying them.
    internal fun updateSticker(context: Context?, itemInfo: ItemInfo) {
        if (context == null) return
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val stickerPath = itemInfo.item_sticker_path
        // A null sticker path becomes "", which is both passed to changeSticker and saved, so
        // loadSticker and loadBeauty later reapply the same empty value.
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
        // A null read is turned into "" so changeSticker always receives a String.
        var item_sticker = prefs.getString(STICKER_PATH, "")
        if (item_sticker == null) {
            item_sticker = ""
        }
        FURenderHelp.changeSticker(item_sticker)
    }

    fun updateGiftSticker(path: String) {
        // Passes true as the second argument and saves nothing, so loadSticker or loadBeauty later
        // apply the saved sticker, not this one.
        FURenderHelp.changeSticker(path, true)
    }

    fun downLoadSticker(context: Context?, itemInfo: ItemInfo, host: String?) {
        val itemType = itemInfo.itemType
        // A non-empty local path is applied at once. Type 20301 without a path is also applied,
        // which sends "" to changeSticker and saves it. Any higher type is downloaded first, and a
        // lower type with no path does nothing.
        if (!TextUtils.isEmpty(itemInfo.item_sticker_path)) {
            updateSticker(context, itemInfo)
        } else if (itemType == 20301) {
            updateSticker(context, itemInfo)
        } else if (itemType - 20301 > 0) {
            downloadSticker(context, itemInfo, host)
        }
    }

    private fun downloadSticker(context: Context?, itemInfo: ItemInfo, host: String?) {
        // item_sticker_url!! throws NullPointerException when the URL is missing. The file is
        // named after the last path segment, so "a/b/sticker.bundle" gives "sticker.bundle".
        val item_sticker_url = itemInfo.item_sticker_url!!
        val fileUrl = item_sticker_url.split("/").toTypedArray()
        val url: String
        // The host is prepended only for URLs containing "bundle" and a non-empty host, by plain
        // concatenation with no separator added: host "H" and "/s/x.bundle" give "H/s/x.bundle".
        url = if (item_sticker_url.contains("bundle")
                && !TextUtils.isEmpty(item_sticker_url)
                && !TextUtils.isEmpty(host)) {
            host + item_sticker_url
        } else {
            item_sticker_url
        }
        val downloader = StickerDownloader(context, fileUrl[fileUrl.size - 1], url)
        // isDownLoaded returns a non-empty path when the file is already on disk; that path is
        // applied without starting a new download.
        val downLoadedResult = downloader.isDownLoaded
        if (!TextUtils.isEmpty(downLoadedResult)) {
            itemInfo.item_sticker_path = downLoadedResult
            updateSticker(context, itemInfo)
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
                    // isDownLoadPic is set true when the download begins and false on error;
                    // completed leaves it as it is and applies the sticker.
                    activity.runOnUiThread { itemInfo.isDownLoadPic = true }
                }

                override fun update(percent: Long) {}
                override fun error(e: String?) {
                    activity.runOnUiThread { itemInfo.isDownLoadPic = false }
                }

                override fun completed(filePath: String?) {
                    // The downloaded path is stored in the item first, so updateSticker applies
                    // and saves the new file.
                    itemInfo.item_sticker_path = filePath
                    updateSticker(context, itemInfo)
                }
            })
        }
    }

    fun updateFaceUnityFilterIntensity(context: Context?, level: Float) {
        if (context == null) return
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Sends the level to the FaceUnity filter and saves it, whichever kind of filter is the
        // one in use.
        FURenderHelp.updateFilterIntensity(level)
        prefs.edit().putFloat(FU_FILTER_LEVEL, level).apply()
    }

    fun updateTrtcFilterIntensity(context: Context?, level: Float, beautyManager: TXBeautyManager?) {
        if (context == null) return
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // Returns without change unless a filter path is saved; updateTrtcFilter blanks that path,
        // so this only acts after updateFaceUnityFilter has stored one.
        if (TextUtils.isEmpty(prefs.getString(FU_FILTER_PATH, ""))) {
            return
        }
        FURenderHelp.updateTrtcFilterIntensity(level, beautyManager)
        prefs.edit().putFloat(FU_FILTER_LEVEL, level).apply()
    }

    fun downLoadFilter(context: Context?, itemInfo: ItemInfo, beautyManager: TXBeautyManager?) {
        // A non-empty item_filter_path is used as it is; otherwise downloadFilter fetches
        // item_filter_url first. Both routes end in updateFaceUnityFilter.
        if (!TextUtils.isEmpty(itemInfo.item_filter_path)) {
            updateFaceUnityFilter(context, itemInfo, beautyManager)
        } else {
            downloadFilter(context, itemInfo, beautyManager)
        }
    }

    private fun downloadFilter(context: Context?, itemInfo: ItemInfo, beautyManager: TXBeautyManager?) {
        // Unlike downloadSticker, no host is prepended: item_filter_url is the full address, and
        // !! throws when it is null.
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
                    // The path is stored in the item before updateFaceUnityFilter, which compares
                    // it with the saved path and then saves it.
                    itemInfo.item_filter_path = filePath
                    updateFaceUnityFilter(context, itemInfo, beautyManager)
                }
            })
        }
    }

    /**
     * An item is applied directly once it has a bundle path and either a downloaded JSON path or
     * no JSON URL. Otherwise the missing JSON or bundle file is downloaded first.
     */
    fun downLoadSystemMakeUp(context: Context?, itemInfo: ItemInfo) {
        val item_system_makeup_json_url = itemInfo.item_system_makeup_json_url
        val item_make_up_json_path = itemInfo.item_make_up_json_path
        val item_make_up_bundle_path = itemInfo.item_make_up_bundle_path
        val item_system_makeup_bundle_url = itemInfo.item_system_makeup_bundle_url
        // The last branch is reached when there is neither a bundle path nor a bundle URL, and
        // applies the item as it is.
        if (!TextUtils.isEmpty(item_make_up_bundle_path)
            && (!TextUtils.isEmpty(item_make_up_json_path) || TextUtils.isEmpty(item_system_makeup_json_url))) {
            updateSystemMakeUp(context, itemInfo)
        } else if (TextUtils.isEmpty(item_make_up_json_path) && !TextUtils.isEmpty(item_system_makeup_json_url)) {
            downloadSystemMakeUpJson(context, itemInfo)
        } else if (!TextUtils.isEmpty(item_system_makeup_bundle_url)) {
            downloadSystemMakeUp(context, itemInfo)
        } else {
            updateSystemMakeUp(context, itemInfo)
        }
    }

    private fun downloadSystemMakeUpJson(context: Context?, itemInfo: ItemInfo) {
        // Continues with downloadSystemMakeUp for both a cached and a newly downloaded JSON, so
        // the item must also carry a bundle URL, which that method reads with !!.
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

    internal fun downloadSystemMakeUp(context: Context?, itemInfo: ItemInfo) {
        // Once the bundle path is known, from disk or after the download, the item is applied and
        // saved through updateSystemMakeUp.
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
        // A null context gives null; otherwise the saved path, or "" when none was saved.
        if (context == null) return null
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return prefs.getString(STICKER_PATH, "")
    }

    fun getSystemMakeUpType(context: Context?): Int {
        // Reads the bundle type key written by updateSystemMakeUp; 20401 is returned both for a
        // null context and when nothing is saved.
        if (context == null) return 20401
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return prefs.getInt(SYSTEM_MAKE_UP_TYPE, 20401)
    }

    fun getSystemMakeUpLevel(context: Context?): Float {
        // Reads the same level key loadMakeUp uses, with 0.2 both for a null context and for an
        // unsaved value.
        if (context == null) return 0.2f
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return getFloat(prefs, SYSTEM_MAKE_UP_LEVEL, 0.2f)
    }

    fun getFilterType(context: Context?): Int {
        // A null context gives 20201, which setFilterTabList skips; a context with nothing saved
        // gives 20219, the type loadBeauty passes to setTrtcFilter when no filter path is saved.
        if (context == null) return 20201
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return prefs.getInt(FU_FILTER_TYPE, 20219)
    }

    fun getFilterLevel(context: Context?): Float {
        // Reads the one filter level shared by TRTC, image and FaceUnity filters, with 0.4 for a
        // null context and for an unsaved value.
        if (context == null) return 0.4f
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return getFloat(prefs, FU_FILTER_LEVEL, 0.4f)
    }

    fun closeTrtcBeauty(context: Context?, beautyManager: TXBeautyManager?) {
        // Turns down whiteness (style 0 only), blur (styles 3 and 4 only) and the current filter
        // without writing to the file, so openTrtcBeauty can put the saved values back.
        if (context == null) return
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // 不使用美白
        if (prefs.getInt(BEAUTY_WHITE_TYPE_PREFIX, 0) == 0) {
            FURenderHelp.setWhitenessLevel(0.0f, beautyManager)
        }
        val blurType = prefs.getInt(SP_MO_PI3, 5)
        if (blurType == 3 || blurType == 4) {
            FURenderHelp.setTrtcBlurLevel(0f, beautyManager)
        }
        //  滤镜
        val filterType = prefs.getInt(FU_FILTER_TYPE, 20219)
        val itemFilterPath = prefs.getString(FU_FILTER_PATH, "")
        // Same three-way filter choice as loadBeauty: an image path lowers the TRTC strength,
        // another path re-sets the FaceUnity filter at 0, and no path sets the saved TRTC type at
        // 0.
        if (itemFilterPath != null && !TextUtils.isEmpty(itemFilterPath)) {
            if (itemFilterPath.contains(".png")) {
                FURenderHelp.updateTrtcFilterIntensity(0.0f, beautyManager)
            } else {
                FURenderHelp.setFaceUnityFilter(itemFilterPath, 0.0f)
            }
        } else {
            FURenderHelp.setTrtcFilter(filterType, 0f, beautyManager)
        }
    }

    fun openTrtcBeauty(context: Context?, beautyManager: TXBeautyManager?) {
        // Reverses closeTrtcBeauty from saved values with loadBeauty's defaults (whiteness 5, blur
        // style 5 at 4, filter 20219 at 0.4). For a FaceUnity path filter only the intensity is
        // restored, since closeTrtcBeauty left that filter set at 0.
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

    /**
     * Thin wrapper over SharedPreferences.getFloat with 0f as the default. The platform call
     * throws ClassCastException when the key holds another type, so every key read here must only
     * be written with putFloat.
     */
    internal fun getFloat(preferences: SharedPreferences, key: String, defaultValue: Float = 0f): Float {
        return preferences.getFloat(key, defaultValue)
    }

    /**
     * Parses a comma-separated list. null, "" and a single number all give FloatArray(4) of zeros,
     * because "".split(",") yields one empty element. Two or more parts are parsed one by one, and
     * a part that is not a number throws NumberFormatException: "0.1,0.2,0.3,1.0" gives four
     * floats, "0.5" four zeros.
     */
    private fun getStringToFloatArray(value: String?): FloatArray {
        val arraysString = value?.split(",")
        if ((arraysString == null) || arraysString.isEmpty() || arraysString.size == 1) {
            return FloatArray(4)
        }
        val floatArray = FloatArray(arraysString.size)
        for (i in arraysString.indices) {
            floatArray[i] = arraysString[i].toFloat()
        }
        return floatArray
    }

    /**
     * Joins with commas and no trailing comma, the same format putFloatArray stores; a null array
     * gives an empty string.
     */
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

    internal fun getFloatArray(pref: SharedPreferences, key: String): FloatArray {
        // toString on a null read gives the text "null", which splits into one element, so a
        // missing value still comes back as four zeros.
        return getStringToFloatArray(pref.getString(key, "").toString())
    }

    /**
     * Serialises the array in the same format as getFloatArrayToString and commits with its own
     * apply; a null array writes nothing and keeps the old value.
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

        /**
         * Name of the one preferences file every method here opens; the methods above spell it as
         * the literal "xx_live_beauty", which must stay equal to this value.
         */
        private const val PREF_NAME = "xx_live_beauty"
        /**
         * Holds the full whiteness style key, the same string loadBeauty, updateMeiBaiStyle and
         * getMeiBaiStyle use as a literal.
         */
        private const val BEAUTY_WHITE_TYPE_PREFIX = "xx_mei_bai_type_2"
        private const val BEAUTY_WHITE_LEVEL_PREFIX = "xx_mei_bai_level2_2"
        private const val SP_MO_PI3 = "xx_mo_pi3_2"
        private const val SP_BLUR_LEVEL = "xx_mo_pi_level2_2"
        /**
         * Points at the bundle type key, not at "xx_mei_zhuang_type_2", so getSystemMakeUpType
         * returns an item type rather than the value loadMakeUp compares with 2.
         */
        private const val SYSTEM_MAKE_UP_TYPE = "xx_mei_zhuang_bundle_type_2"
        private const val SYSTEM_MAKE_UP_LEVEL = "xx_mei_zhuang_level2_2"
        private const val FU_FILTER_TYPE = "xx_lv_jing_type_2"
        /**
         * Shared by the TRTC, image and FaceUnity filter paths: empty after updateTrtcFilter, the
         * image URL or the downloaded path after updateFaceUnityFilter.
         */
        private const val FU_FILTER_PATH = "xx_lv_jing_path_2"
        private const val FU_FILTER_LEVEL = "xx_lv_jing_level2_2"
        /**
         * The same key loadBeauty and resetBeauty use as a literal, so stickers saved by
         * updateSticker are the ones loadBeauty reapplies.
         */
        private const val STICKER_PATH = "xx_sticker_path_2"
}
