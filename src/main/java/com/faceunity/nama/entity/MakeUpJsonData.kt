package com.faceunity.nama.entity

/**
 * The parameters file (json_file) of one system makeup look. Colours are lists of R, G, B, A in
 * 0..1, the eye shadow in up to three lists of four; strengths run from 0 to 1.
 */
data class MakeUpJsonData(
    val makeup_intensity_lip: Double,
    val lip_type: Double,
    val makeup_lip_color: List<Double>,
    val makeup_intensity_blusher: Double,
    val makeup_blusher_color: List<Double>,
    val blend_type_tex_blusher: Int,
    val blend_type_tex_blusher2: Int,
    val makeup_intensity_eyeBrow: Double,
    val brow_warp: Double,
    val brow_warp_type: Double,
    val makeup_eyeBrow_color: List<Double>,
    val makeup_intensity_eye: Double,
    val makeup_eye_color: List<Double>?,
    val makeup_eye_color2: List<Double>?,
    val makeup_eye_color3: List<Double>?,
    val blend_type_tex_eye: Int,
    val blend_type_tex_eye2: Int,
    val blend_type_tex_eye3: Int,
    val blend_type_tex_eye4: Int,
    val makeup_intensity_eyeLiner: Double,
    val makeup_eyeLiner_color: List<Double>,
    val makeup_intensity_eyelash: Double,
    val makeup_eyelash_color: List<Double>,
    val makeup_intensity_highlight: Double,
    val makeup_highlight_color: List<Double>?,   // 没有高光时为空
    val makeup_intensity_shadow: Double,
    val makeup_shadow_color: List<Double>?,      // 没有阴影时为空
    val makeup_intensity_pupil: Double?,
    val makeup_pupil_color: List<Double>?        // 没有美瞳时为空
)
