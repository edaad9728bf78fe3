// Stand-in for com.faceunity.core.model.makeup.Makeup of the FaceUnity Nama SDK: the makeup model,
// holding per part (lip, blusher, brows, eye shadow, liner, lashes, highlight, shadow, foundation,
// pupil) its bundle, strength and colour.
package com.faceunity.core.model.makeup

import com.faceunity.core.entity.FUBundleData
import com.faceunity.core.entity.FUColorRGBData

/**
 * Every setter and property here only stores its value. In the SDK, setting a makeup property also
 * updates the loaded makeup bundle, so that the change shows in the next rendered frame. No value
 * set here reaches any bundle.
 */
class Makeup(val controlBundle: FUBundleData) {
    var makeupIntensity = 1.0
    var combinedConfig: FUBundleData? = null
        private set

    fun setCombinedConfig(config: FUBundleData) {
        combinedConfig = config
    }

    // 口红
    var lipBundle: FUBundleData? = null
    var lipType = 0
        private set
    var lipColor: FUColorRGBData? = null
        private set
    var lipColor2: FUColorRGBData? = null
    var lipColorV2: FUColorRGBData? = null
    var lipIntensity = 0.0
    var isLipHighLightEnable = false
    var lipHighLightStrength = 0.0
    var isEnableTwoLipColor = false

    fun setLipType(type: Int) {
        lipType = type
    }

    fun setLipColor(color: FUColorRGBData) {
        lipColor = color
    }

    // 腮红
    var blusherBundle: FUBundleData? = null
    var blusherColor: FUColorRGBData? = null
    var blusherIntensity = 0.0
    var blusherTexBlend = 0
        private set
    var blusherTexBlend2 = 0
        private set

    fun setBlusherTexBlend(blend: Int) {
        blusherTexBlend = blend
    }

    fun setBlusherTexBlend2(blend: Int) {
        blusherTexBlend2 = blend
    }

    // 眉毛
    var eyeBrowBundle: FUBundleData? = null
    var eyeBrowColor: FUColorRGBData? = null
    var eyeBrowIntensity = 0.0
    var browWarpType = 0
    var enableBrowWarp = false
        private set

    fun setEnableBrowWarp(enable: Boolean) {
        enableBrowWarp = enable
    }

    // 眼影
    var eyeShadowBundle: FUBundleData? = null
    var eyeShadowColor: FUColorRGBData? = null
    var eyeShadowColor2: FUColorRGBData? = null
    var eyeShadowColor3: FUColorRGBData? = null
    var eyeShadowIntensity = 0.0
    val eyeShadowTexBlend = IntArray(4)

    fun setEyeShadowTexBlend(blend: Int) {
        eyeShadowTexBlend[0] = blend
    }

    fun setEyeShadowTexBlend2(blend: Int) {
        eyeShadowTexBlend[1] = blend
    }

    fun setEyeShadowTexBlend3(blend: Int) {
        eyeShadowTexBlend[2] = blend
    }

    fun setEyeShadowTexBlend4(blend: Int) {
        eyeShadowTexBlend[3] = blend
    }

    // 眼线
    var eyeLinerBundle: FUBundleData? = null
    var eyeLinerColor: FUColorRGBData? = null
        private set
    var eyeLineIntensity = 0.0

    fun setEyeLinerColor(color: FUColorRGBData) {
        eyeLinerColor = color
    }

    // 睫毛
    var eyeLashBundle: FUBundleData? = null
    var eyeLashColor: FUColorRGBData? = null
        private set
    var eyeLashIntensity = 0.0

    fun setEyeLashColor(color: FUColorRGBData) {
        eyeLashColor = color
    }

    // 高光
    var highLightBundle: FUBundleData? = null
    var highLightColor: FUColorRGBData? = null
        private set
    var heightLightIntensity = 0.0

    fun setHighLightColor(color: FUColorRGBData) {
        highLightColor = color
    }

    // 阴影
    var shadowBundle: FUBundleData? = null
    var shadowColor: FUColorRGBData? = null
    var shadowIntensity = 0.0

    // 粉底
    var foundationBundle: FUBundleData? = null
    var foundationColor: FUColorRGBData? = null
        private set
    var foundationIntensity = 0.0

    fun setFoundationColor(color: FUColorRGBData) {
        foundationColor = color
    }

    // 美瞳
    var pupilBundle: FUBundleData? = null
    var pupilColor: FUColorRGBData? = null
    var pupilIntensity = 0.0
}
