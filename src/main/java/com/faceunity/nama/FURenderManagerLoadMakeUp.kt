/*
 * Reads one saved custom makeup look from SharedPreferences and applies it to the renderer through
 * FURenderHelp, one part at a time, after setting the overall makeup level. Every key read here
 * ends in "_2", so this loads only the set stored under those keys. For each part it reads a
 * bundle path (for the lip, a type), a level from FURenderManager.getFloat and a color array from
 * FURenderManager.getFloatArray, then hands them to the matching FURenderHelp setter. The class is
 * a plain () -> Unit, so it can be passed wherever a no-argument callback is taken, and each call
 * reads the preferences again.
 */
package com.faceunity.nama

import android.content.SharedPreferences

/**
 * Keeps only the preferences it reads. Invoking it twice applies the same stored values twice, and
 * no state is kept between calls.
 */
internal class FURenderManagerLoadMakeUp(private val preferences: SharedPreferences) : (() -> Unit) {
    override fun invoke() {
        // The overall makeup level is fixed at 1.0 here and is not read from preferences, so only
        // the per-part levels vary with what was saved.
        val makeupIntensity = 1.0f
        FURenderHelp.setMakeUpLevel(makeupIntensity)
        // getString with an empty default returns an empty path when the key is missing.
        // toString() turns the nullable result into the non-null String the setter takes.
        val xx_custom_fendi_bundle_path = preferences.getString("xx_custom_fendi_bundle_path_2", "").toString()
        val xx_custom_fendi_level = FURenderManager.getFloat(preferences, "xx_custom_fendi_level_2")
        val xx_custom_fendi_color = FURenderManager.getFloatArray(preferences, "xx_custom_fendi_color_2")
        FURenderHelp.setMakeupFoundation(xx_custom_fendi_bundle_path, xx_custom_fendi_level, xx_custom_fendi_color)


        val xx_custom_kouhong_level = FURenderManager.getFloat(preferences, "xx_custom_kouhong_level_2")
        FURenderManager.getFloat(preferences, "xx_custom_kouhong_istwocolor_2")
        // Unlike the other parts, the lip setter gets no bundle path. The stored lip type is read
        // as a float and passed first, before level and color.
        val xx_custom_kouhong_liptype = FURenderManager.getFloat(preferences, "xx_custom_kouhong_liptype_2")
        val xx_custom_kouhong_color = FURenderManager.getFloatArray(preferences, "xx_custom_kouhong_color_2")
        FURenderHelp.setMakeupLip(xx_custom_kouhong_liptype, xx_custom_kouhong_level, xx_custom_kouhong_color)


        val xx_custom_saihong_bundle_path = preferences.getString("xx_custom_saihong_bundle_path_2", "").toString()
        val xx_custom_saihong_level = FURenderManager.getFloat(preferences, "xx_custom_saihong_level_2")
        val xx_custom_saihong_color = FURenderManager.getFloatArray(preferences, "xx_custom_saihong_color_2")
        FURenderHelp.setMakeupBlusher(xx_custom_saihong_bundle_path, xx_custom_saihong_level, xx_custom_saihong_color)


        val xx_custom_meimao_bundle_path = preferences.getString("xx_custom_meimao_bundle_path_2", "").toString()
        val xx_custom_meimao_level = FURenderManager.getFloat(preferences, "xx_custom_meimao_level_2")
        // The eyebrow is the only part with two extra values, a warp amount and a warp type, which
        // go between level and color.
        var xx_custom_meimao_brow_warp = FURenderManager.getFloat(preferences, "xx_custom_meimao_brow_warp_2")
        val xx_custom_meimao_brow_warp_type = FURenderManager.getFloat(preferences, "xx_custom_meimao_brow_warp_type_2")
        val xx_custom_meimao_color = FURenderManager.getFloatArray(preferences, "xx_custom_meimao_color_2")
        FURenderHelp.setMakeupEyebrow(xx_custom_meimao_bundle_path, xx_custom_meimao_level, xx_custom_meimao_brow_warp, xx_custom_meimao_brow_warp_type, xx_custom_meimao_color)


        val xx_custom_yanying_bundle_path = preferences.getString("xx_custom_yanying_bundle_path_2", "").toString()
        val xx_custom_yanying_level = FURenderManager.getFloat(preferences, "xx_custom_yanying_level_2")
        val xx_custom_yanying_color = FURenderManager.getFloatArray(preferences, "xx_custom_yanying_color_2")
        FURenderHelp.setMakeupEyeShadow(xx_custom_yanying_bundle_path, xx_custom_yanying_level, xx_custom_yanying_color)


        val xx_custom_yanxian_bundle_path = preferences.getString("xx_custom_yanxian_bundle_path_2", "").toString()
        val xx_custom_yanxian_level = FURenderManager.getFloat(preferences, "xx_custom_yanxian_level_2")
        val xx_custom_yanxian_color = FURenderManager.getFloatArray(preferences, "xx_custom_yanxian_color_2")
        FURenderHelp.setMakeupEyeLine(xx_custom_yanxian_bundle_path, xx_custom_yanxian_level, xx_custom_yanxian_color)


        val xx_custom_jiemao_bundle_path = preferences.getString("xx_custom_jiemao_bundle_path_2", "").toString()
        val xx_custom_jiemao_level = FURenderManager.getFloat(preferences, "xx_custom_jiemao_level_2")
        val xx_custom_jiemao_color = FURenderManager.getFloatArray(preferences, "xx_custom_jiemao_color_2")
        FURenderHelp.setMakeupEyeLash(xx_custom_jiemao_bundle_path, xx_custom_jiemao_level, xx_custom_jiemao_color)


        val xx_custom_gaoguang_bundle_path = preferences.getString("xx_custom_gaoguang_bundle_path_2", "").toString()
        val xx_custom_gaoguang_level = FURenderManager.getFloat(preferences, "xx_custom_gaoguang_level_2")
        val xx_custom_gaoguang_color = FURenderManager.getFloatArray(preferences, "xx_custom_gaoguang_color_2")
        FURenderHelp.setMakeupHighLight(xx_custom_gaoguang_bundle_path, xx_custom_gaoguang_level, xx_custom_gaoguang_color)


        val xx_custom_yinying_bundle_path = preferences.getString("xx_custom_yinying_bundle_path_2", "").toString()
        val xx_custom_yinying_level = FURenderManager.getFloat(preferences, "xx_custom_yinying_level_2")
        val xx_custom_yinying_color = FURenderManager.getFloatArray(preferences, "xx_custom_yinying_color_2")
        FURenderHelp.setMakeupShadow(xx_custom_yinying_bundle_path, xx_custom_yinying_level, xx_custom_yinying_color)


        val xx_custom_meitong_bundle_path = preferences.getString("xx_custom_meitong_bundle_path_2", "").toString()
        val xx_custom_meitong_level = FURenderManager.getFloat(preferences, "xx_custom_meitong_level_2")
        val xx_custom_meitong_color = FURenderManager.getFloatArray(preferences, "xx_custom_meitong_color_2")
        FURenderHelp.setMakeupPupil(xx_custom_meitong_bundle_path, xx_custom_meitong_level, xx_custom_meitong_color)
    }
}
