// Stand-in for com.faceunity.core.entity.FURenderInputData of the FaceUnity Nama SDK: one frame
// handed to FURenderKit.renderWithInput, with the settings that tell how to read it.
package com.faceunity.core.entity

import com.faceunity.core.enumeration.CameraFacingEnum
import com.faceunity.core.enumeration.FUExternalInputEnum
import com.faceunity.core.enumeration.FUInputTextureEnum
import com.faceunity.core.enumeration.FUTransformMatrixEnum

class FURenderInputData(val width: Int, val height: Int) {
    var texture: FUTexture? = null
    val renderConfig = FURenderConfig()

    class FUTexture(val inputTextureType: FUInputTextureEnum, val texId: Int)

    class FURenderConfig {
        var externalInputType = FUExternalInputEnum.EXTERNAL_INPUT_TYPE_CAMERA
        var inputOrientation = 0
        var deviceOrientation = 90
        var inputBufferMatrix = FUTransformMatrixEnum.CCROT0
        var inputTextureMatrix = FUTransformMatrixEnum.CCROT0
        var outputMatrix = FUTransformMatrixEnum.CCROT0
        var cameraFacing = CameraFacingEnum.CAMERA_FRONT
    }
}
