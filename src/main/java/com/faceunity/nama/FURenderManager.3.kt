package com.faceunity.nama

import android.content.Context
import com.faceunity.nama.utils.EventBusUtils
import com.tencent.liteav.beauty.TXBeautyManager
import org.json.JSONObject

class FURenderManager {

    // Saves the beauty settings read from the config into shared preferences, then loads them.
    fun downloadBeauty(context: Context, config: JSONObject, beautyManager: TXBeautyManager?){
        // Any exception in here, such as a missing object, a missing numeric key or a value that
        // isn't a number, is caught below and only printed. When that happens the rest of the
        // method is skipped, including loadBeauty and the config event.
        try{
            // Private to this app. Keys written here carry a "_2" suffix on top of their config
            // names.
            var preferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE);
            // getJSONObject throws if the section is absent, so a config without it changes
            // nothing at all.
            var bodyJson = config.getJSONObject("android_beauty_param_faceunity")
            // This is the only level that gets a fallback (0.5) when its key is absent. Every
            // other level is read with optString, which gives "" for an absent key, and
            // "".toFloat() throws.
            var xxZui_xing_level1 = 0.5f;
            if(bodyJson.has("xx_zui_xing_level1")){
                var xxZui_xing_level1Str = bodyJson.optString("xx_zui_xing_level1");
                xxZui_xing_level1 = xxZui_xing_level1Str.toFloat();
            }
            // The default of 1 is used only when the key is absent. If the key is present but not
            // numeric, optInt returns 0 instead.
            var xx_duan_lian_type = 1;
            if(bodyJson.has("xx_duan_lian_type")){
                xx_duan_lian_type = bodyJson.optInt("xx_duan_lian_type");
            }
            // All of these arguments are evaluated before apply() runs. If any value fails to
            // parse, apply is never reached and none of this batch is stored. Integers read with
            // optInt fall back to 0, booleans read with optBoolean fall back to false, and paths
            // read with optString fall back to "". Fields read with
            // optString(...).toInt()/toFloat() must be present and numeric. String.toBoolean at
            // the end gives true only for "true", in any case, and false for anything else,
            // including absence.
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

            // The custom makeup group is written only when this key is present. Without it,
            // whatever custom values were stored before stay in preferences and are what
            // loadBeauty sees.
            if(bodyJson.has("xx_custom_fendi_level")){
                // This is a second editor and commit. If the first batch was applied and this one
                // then fails to parse, the first batch stays stored, but loadBeauty still does not
                // run. The type fields fall back to the given strings only when their keys are
                // absent. A present but non-numeric type still throws.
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

                // These run one by one after the batch above has been applied. If one of them
                // throws, the colours before it are already stored and the later ones are not.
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
            // This must come after the writes. apply() updates the in-memory preferences at once,
            // so loadBeauty reads the new values even though the disk write may still be pending.
            loadBeauty(context,beautyManager);
            // This is posted only after a full successful store and load. Listeners are never told
            // about a config that failed part way.
            EventBusUtils.downLoadConfig();
        }catch (e:Exception){
            // Failures are not rethrown and no result is returned. Callers cannot tell whether the
            // settings were saved.
            e.printStackTrace()
        }
    }
}
