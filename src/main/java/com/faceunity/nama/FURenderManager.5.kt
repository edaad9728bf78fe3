package com.faceunity.nama

import android.content.Context
import android.content.SharedPreferences
import com.faceunity.nama.model.BeautyInfo
import com.faceunity.nama.model.ItemInfo

/**
 * Reads and writes the live beauty settings kept in the "xx_live_beauty" preferences file.
 */
class FURenderManager {

    /**
     * 直播美颜效果恢复
     */
    fun resetBeauty(context: Context) {
        // The file name and keys must match the ones setBaseBeautyTabList reads, or a reset will
        // not reach the beauty tab.
        val sharedPreferences = context.getSharedPreferences("xx_live_beauty", Context.MODE_PRIVATE)
        // These values are what setBaseBeautyTabList reads back; changing a key or a value here
        // without the matching read there makes a reset item show a level different from its
        // fallback.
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
        // The color arrays are written after the apply() call above, through putFloatArray, so
        // they are not part of that single edit; each entry holds four zeros except the one at
        // line 110, which holds twelve.
        putFloatArray(sharedPreferences, "xx_custom_fendi_color_2", FloatArray(4))
        putFloatArray(sharedPreferences, "xx_custom_kouhong_color_2", FloatArray(4))
        putFloatArray(sharedPreferences, "xx_custom_saihong_color_2", FloatArray(4))
        putFloatArray(sharedPreferences, "xx_custom_meimao_color_2", FloatArray(4))
        // This entry holds twelve values while the other colors hold four; code that reads these
        // arrays back has to expect that length.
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
        // Every fallback here matches the value resetBeauty writes for the same key, so an item
        // shows the same level whether its key was reset or never stored.
        beautyInfo.beautyTabList[0].tabItemList[0].itemLevel = getFloat(sharedPreferences, "xx_mo_pi_level2_2", 4.0f)
        // Which stored level is shown depends on the stored type: type 0 reads the key written as
        // 5.0f on reset, any other type reads the key written as 0.5f, so one item can take values
        // on two different scales.
        beautyInfo.beautyTabList[0].tabItemList[1].itemLevel = if (sharedPreferences.getInt("xx_mei_bai_type_2", 0) == 0) getFloat(sharedPreferences, "xx_mei_bai_level2_2", 5.0f) else getFloat(sharedPreferences, "xx_fu_mei_bai_level2_2", 0.5f)
        beautyInfo.beautyTabList[0].tabItemList[2].itemLevel = getFloat(sharedPreferences, "xx_ming_yan_level_2", 0.4f)
        // Calls without a fallback use getFloat's own default; resetBeauty writes 0.0f for each of
        // these keys.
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
        // Returns the same list that was updated in place, so the caller and beautyInfo share it.
        return beautyInfo.beautyTabList[0].tabItemList
    }
}
