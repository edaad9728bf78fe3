// Stand-ins for the enumerations of com.faceunity.core.enumeration in the FaceUnity Nama SDK, with
// the constants that the code names.
package com.faceunity.core.enumeration

enum class CameraFacingEnum { CAMERA_FRONT, CAMERA_BACK }

enum class FUAITypeEnum { FUAITYPE_FACEPROCESSOR, FUAITYPE_HUMAN_PROCESSOR }

enum class FUExternalInputEnum { EXTERNAL_INPUT_TYPE_CAMERA }

enum class FUInputTextureEnum { FU_ADM_FLAG_COMMON_TEXTURE }

enum class FUInputBufferEnum { FU_FORMAT_NV21_BUFFER }

enum class FUTransformMatrixEnum { CCROT0, CCROT0_FLIPVERTICAL }

enum class FUFaceBeautyPropertyModeEnum { MODE1, MODE2, MODE3 }

enum class FUFaceBeautyMultiModePropertyEnum {
    COLOR_INTENSITY,
    CHEEK_THINNING_INTENSITY,
    CHEEK_NARROW_INTENSITY,
    CHEEK_SMALL_INTENSITY,
    FOREHEAD_INTENSITY,
    EYE_ENLARGING_INTENSITY,
    REMOVE_POUCH_INTENSITY,
    NOSE_INTENSITY,
    REMOVE_NASOLABIAL_FOLDS_INTENSITY,
    MOUTH_INTENSITY
}
