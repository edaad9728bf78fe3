// Stand-in for com.faceunity.core.faceunity.FURenderKit of the FaceUnity Nama SDK: holds the face
// beauty and makeup models and the props. It draws nothing: renderWithInput gives back the input
// texture as it came in.
package com.faceunity.core.faceunity

import com.faceunity.core.entity.FURenderInputData
import com.faceunity.core.entity.FURenderOutputData
import com.faceunity.core.model.facebeauty.FaceBeauty
import com.faceunity.core.model.makeup.Makeup
import com.faceunity.core.model.prop.PropContainer

class FURenderKit private constructor() {
    var faceBeauty: FaceBeauty? = null
    var makeup: Makeup? = null
    var useTexAsync = false
    val propContainer = PropContainer()

    fun renderWithInput(input: FURenderInputData): FURenderOutputData {
        val texture = input.texture ?: return FURenderOutputData(null)
        return FURenderOutputData(FURenderOutputData.FUTexture(texture.texId, input.width, input.height))
    }

    fun release() {
        faceBeauty = null
        makeup = null
        propContainer.removeAllProp()
    }

    companion object {
        private val instance = FURenderKit()

        @JvmStatic
        fun getInstance(): FURenderKit = instance
    }
}
