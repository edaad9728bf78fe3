// Stand-in for com.faceunity.core.faceunity.FUAIKit of the FaceUnity Nama SDK: the AI processors
// (face, human) and the tracking settings. There is no face detection here, so no face is ever
// tracked.
package com.faceunity.core.faceunity

import com.faceunity.core.enumeration.FUAITypeEnum

class FUAIKit private constructor() {
    private val loaded = HashMap<FUAITypeEnum, String>()

    var maxFaces = 1
    var isFaceDelayLeaveEnable = false
    var minFaceRatio = 0f
        private set

    /** Number of faces tracked in the last frame. */
    val isTracking: Int
        get() = 0

    fun loadAIProcessor(path: String, type: FUAITypeEnum) {
        loaded[type] = path
    }

    fun isAIProcessorLoaded(type: FUAITypeEnum): Boolean {
        return loaded.containsKey(type)
    }

    fun faceProcessorSetMinFaceRatio(ratio: Float) {
        minFaceRatio = ratio
    }

    companion object {
        private val instance = FUAIKit()

        @JvmStatic
        fun getInstance(): FUAIKit = instance
    }
}
