package com.faceunity.nama

import android.content.Context
import com.faceunity.nama.model.ItemInfo
import com.tencent.liteav.beauty.TXBeautyManager

/**
 * Maps a beauty or makeup item type to the FURenderHelp setter for it and stores the same level in
 * SharedPreferences, so each item's strength survives restarts and item switches.
 */
class FURenderManager {

    //当切换beauty item时，重新设置该效果item的强度
    fun updateItemLevel(context: Context?, itemInfo: ItemInfo, beautyLevel: Float, beautyManager: TXBeautyManager?) {
        // A null context means there is nowhere to persist the level, so nothing is applied
        // either; the renderer and the stored value never diverge this way.
        context ?: return
        // Mode 0 is Context.MODE_PRIVATE. Every branch writes to this one file, so key names must
        // stay unique across items or one item's level overwrites another's.
        val pref = context.getSharedPreferences("xx_live_beauty", 0)
        when (itemInfo.itemType) {
                20104 -> {//美白
                        // The stored type picks the whitening path: 0, also the default when
                        // unset, goes through FURenderHelp with the TXBeautyManager, any other
                        // value uses the V2 setter. Each path keeps its own level key, so
                        // switching type does not carry the level over.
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
                        // Unset defaults to 1, the 2.0 version. A stored value outside 0..2
                        // applies no effect, yet the level below is still saved.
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
                        // Only 0 selects the original short-face setter; unset (default 1) and
                        // every other value go to V2.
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
                // Six item types share one smoothing setting and one level key, so changing any of
                // them changes the stored level for all six.
                20102, 20103, 20129, 20130, 20133, 20135 -> {//磨皮
                        // The blur type is read from preferences, not taken from itemInfo; 5 is
                        // used when nothing was stored. The itemType only routes here.
                        val blurType = pref.getInt("xx_mo_pi3_2", 5)
                        FURenderHelp.setBlurLevel(blurType, beautyLevel, beautyManager)
                        pref.edit().putFloat("xx_mo_pi_level2_2",  beautyLevel).apply()
                }
                20219 -> {//滤镜
                        // With no stored filter type this falls back to 20219, the same number as
                        // this branch's itemType.
                        val filterType = pref.getInt("xx_lv_jing_type_2", 20219)
                        FURenderHelp.setTrtcFilter(filterType, beautyLevel, beautyManager)
                        pref.edit().putFloat("xx_lv_jing_level2_2",  beautyLevel).apply()
                }
                20136 -> {//五官
                    FURenderHelp.setFaceThreeLevel(beautyLevel)
                    pref.edit().putFloat("xx_wu_guan_level_2",  beautyLevel).apply()
                }
                   20114 -> {//去法令纹
                       // As with the other type switches, only a stored 0 picks the first-version
                       // setter; unset means V2.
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
                    FURenderHelp.setMingYanLevel(beautyLevel)
                    pref.edit().putFloat("xx_ming_yan_level_2",  beautyLevel).apply()
                }
                20121 -> {//黑眼圈
                    // Same rule as the other type keys: default 1, so unset or nonzero uses the V2
                    // pouch removal.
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
                    // The key name differs from the item's label but is what gets read back, so
                    // renaming it would lose saved values.
                    pref.edit().putFloat("xx_duan_xiao_level_2",  beautyLevel).apply()
                    }
                20143 -> {//削脸
                    FURenderHelp.setCheekThinningLevel(beautyLevel)
                    pref.edit().putFloat("xx_xue_lian_level_2",  beautyLevel).apply()
                }
                in 30101..30106 -> {//粉底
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
                // Only two shadow items exist, listed explicitly rather than as a range.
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

}
