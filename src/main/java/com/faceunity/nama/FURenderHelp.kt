/*
 * Runs a single-texture beauty pipeline that drives the FaceUnity render kit alongside a TRTC
 * TXBeautyManager, keeping all of its state in one singleton. init registers the kit, and only a
 * success code of 200 loads the face and human AI processors. onGLContextCreated builds the
 * FaceBeauty and Makeup models, installs them and enables rendering, and onDrawFrameSingleInput
 * then passes each camera texture through the kit. The set* methods write into faceModel,
 * makeUpModel, the prop container or the beauty manager, and do nothing while that object is null.
 * release resets every field, so the next onGLContextCreated starts fresh.
 */
package com.faceunity.nama

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import com.faceunity.core.callback.OperateCallback
import com.faceunity.core.entity.FUBundleData
import com.faceunity.core.entity.FUColorRGBData
import com.faceunity.core.entity.FURenderInputData
import com.faceunity.core.enumeration.FUAITypeEnum
import com.faceunity.core.enumeration.FUExternalInputEnum
import com.faceunity.core.enumeration.FUFaceBeautyMultiModePropertyEnum
import com.faceunity.core.enumeration.FUFaceBeautyPropertyModeEnum
import com.faceunity.core.enumeration.FUInputBufferEnum
import com.faceunity.core.enumeration.FUInputTextureEnum
import com.faceunity.core.enumeration.FUTransformMatrixEnum
import com.faceunity.core.faceunity.FUAIKit
import com.faceunity.core.faceunity.FURenderKit
import com.faceunity.core.model.facebeauty.FaceBeauty
import com.faceunity.core.model.makeup.Makeup
import com.faceunity.core.model.prop.Prop
import com.faceunity.core.model.prop.sticker.Sticker
import com.faceunity.core.utils.FULogger
import com.faceunity.nama.constant.BeautyConstants
import com.faceunity.nama.entity.MakeUpJsonData
import com.faceunity.nama.entity.PropFilter
import com.faceunity.nama.utils.ResourceUtils
import com.google.gson.Gson
import com.tencent.liteav.beauty.TXBeautyManager
import java.io.File

/**
 * Because this is an object, every field below is process-wide and shared by all callers and
 * threads. The GL-thread state only has meaning between onGLContextCreated and release.
 */
object FURenderHelp {

    /**
     * Log tag used by init and setSystemMakeUp. simpleName is nullable, so this is a String?.
     */
    val TAG = FURenderHelp::class.simpleName

    //外部输入选择
    val externalInputType: FUExternalInputEnum = FUExternalInputEnum.EXTERNAL_INPUT_TYPE_CAMERA

    //外部输入数据格式（二选一）
    val inputTextureType: FUInputTextureEnum = FUInputTextureEnum.FU_ADM_FLAG_COMMON_TEXTURE
    val inputBufferType: FUInputBufferEnum = FUInputBufferEnum.FU_FORMAT_NV21_BUFFER

    /**
     * The rotation passed as renderConfig.inputOrientation on every frame. Only setCameraFacing
     * changes it, and both of its branches write 180.
     */
    var inputOrientation = 180
        private set
    // 设备方向
    val deviceOrientation = 90

    /**
     * The start values match what setCameraFacing assigns for the back camera.
     * setCameraFacing(CAMERA_FRONT) swaps them, giving CCROT0 input matrices and a vertically
     * flipped output.
     */
    var inputTextureMatrix = FUTransformMatrixEnum.CCROT0_FLIPVERTICAL
        private set
    var inputBufferMatrix = FUTransformMatrixEnum.CCROT0_FLIPVERTICAL
        private set
    var outputMatrix = FUTransformMatrixEnum.CCROT0
        private set

    /**
     * Stays CAMERA_FRONT. onDrawFrameSingleInput maps it to the core library's enum for
     * renderConfig, and setCameraFacing changes only the matrices, never this value.
     */
    val cameraFacing = CameraFacingEnum.CAMERA_FRONT
    /**
     * Has the same constant names as the core library's CameraFacingEnum. onDrawFrameSingleInput
     * converts one to the other by comparing against CAMERA_FRONT.
     */
    enum class CameraFacingEnum {
        CAMERA_FRONT,
        CAMERA_BACK
    }

    /**
     * Created in onGLContextCreated and installed as FURenderKit.faceBeauty. Every face and skin
     * setter below writes to it through ?., so each one does nothing before that call or after
     * release.
     */
    var faceModel: FaceBeauty? = null

    /**
     * The makeup model the kit renders. clearMakeUp and setSystemMakeUp replace the whole object,
     * while the part setters change whichever instance is current.
     */
    var makeUpModel: Makeup? = null

    @Volatile
    private var mRendererSwitch = false

    // RenderThread ID
    private var mGlThreadId: Long = 0
    /**
     * True between onGLContextCreated and release. addExtraSticker only pushes a sticker into the
     * kit straight away while this is set. onGLContextCreated uses it to tell a repeat call from
     * the first one.
     */
    private var installed = false

    /**
     * When false, onDrawFrameSingleInput still renders the frame but hands back the caller's own
     * texture. release resets it to true.
     */
    var needFrame = true
        private set

    /**
     * Registers the kit with both log levels turned off. Processor loading happens only inside
     * onSuccess with code 200. After any other success code, or after onFail (which only logs),
     * isSdkInit keeps returning false.
     */
    fun init(context: Context) {
        // 日志等级
        com.faceunity.core.faceunity.FURenderManager.setKitDebug(FULogger.LogLevel.OFF)
        // SDK日志等级
        com.faceunity.core.faceunity.FURenderManager.setCoreDebug(FULogger.LogLevel.OFF)
        val authpackByteArray = authpack.A()
        com.faceunity.core.faceunity.FURenderManager.registerFURender(
            context, authpackByteArray,
            object : OperateCallback {
                override fun onSuccess(code: Int, msg: String) {
                    Log.d(TAG, "success:$msg")
                    // Only 200 counts as a usable registration. Any other code that reaches
                    // onSuccess is logged and loads nothing.
                    if (code == 200) {
                        FUAIKit.getInstance()
                            .loadAIProcessor(BeautyConstants.BUNDLE_AI_FACE, FUAITypeEnum.FUAITYPE_FACEPROCESSOR)
                        FUAIKit.getInstance()
                            .loadAIProcessor(BeautyConstants.BUNDLE_AI_HUMAN, FUAITypeEnum.FUAITYPE_HUMAN_PROCESSOR)

                    }

                }

                override fun onFail(errCode: Int, errMsg: String) {
                    Log.e(TAG, "errCode:${errCode}   errMsg:$errMsg")
                }
            }
        )
    }

    /**
     * Returns true only when both processors that init's callback loads report as loaded. If
     * either one is missing, the result is false.
     */
    fun isSdkInit(): Boolean {
        return FUAIKit.getInstance().isAIProcessorLoaded(FUAITypeEnum.FUAITYPE_FACEPROCESSOR)
                && FUAIKit.getInstance().isAIProcessorLoaded(FUAITypeEnum.FUAITYPE_HUMAN_PROCESSOR)
    }

    /**
     * Must run on the GL thread once the context exists. It runs these steps in order: build the
     * models if needed, set face detection limits, install both models, call
     * FURenderManager.loadBeauty with the beauty manager, re-add queued extra stickers, and only
     * then enable rendering and record the thread.
     */
    fun onGLContextCreated(context: Context, beautyManager: TXBeautyManager) {
        // If either model is missing, both are rebuilt, so the installed pair always comes from
        // the same call.
        if (makeUpModel == null || faceModel == null) {
            makeUpModel = Makeup(FUBundleData(BeautyConstants.BUNDLE_FACE_MAKEUP))
            faceModel = FaceBeauty(FUBundleData(BeautyConstants.BUNDLE_FACE_BEAUTIFICATION))
        }

        // currentPropList is cleared only when the models were already installed, so stickers
        // queued before the first install are re-added by openExtraSticker below.
        if (installed) currentPropList.clear()
        installed = true
        // 最多检测两张人脸
        FUAIKit.getInstance().maxFaces = 2
        // 检测离开后稍微延迟返回检测结果
        FUAIKit.getInstance().isFaceDelayLeaveEnable = true
        // 设置距离过滤大小
        FUAIKit.getInstance().faceProcessorSetMinFaceRatio(0.05f)
        // The kit renders the objects assigned here. setSystemMakeUp and clearMakeUp replace
        // makeUpModel and reassign FURenderKit.makeup themselves, because assigning the field
        // alone would leave the kit on the old object.
        FURenderKit.getInstance().faceBeauty = faceModel
        FURenderKit.getInstance().makeup = makeUpModel
        FURenderKit.getInstance().useTexAsync = true
        FURenderManager.loadBeauty(context, beautyManager)
        // Adds every sticker in currentPropList. On the first install this includes stickers that
        // addExtraSticker queued before the models existed.
        openExtraSticker()
        // Set only after every step above, so no frame is processed while the kit is still half
        // configured.
        mRendererSwitch = true
        // The GL thread id is recorded here so that queueEvent runs runnables on this thread.
        mGlThreadId = Thread.currentThread().id
    }

    /**
     * Only sets the flag. onDrawFrameSingleInput reads it on the next frame.
     */
    fun updateFrameStatus(isOn: Boolean) {
        needFrame = isOn
    }

    /**
     * Runs the runnable synchronously, and only when called from the thread recorded by
     * onGLContextCreated. A null runnable does nothing, and so does a call from any other thread
     * or a call after release (the id is then 0). Nothing is stored for later.
     */
    fun queueEvent(runnable: Runnable?) {
        if (runnable == null) return
        if (mGlThreadId == Thread.currentThread().id) {
            runnable.run()
        }
    }


    /**
     * Renders one width x height GL texture through the kit and returns the texture to draw.
     * Before setup or after release it returns texId untouched. Otherwise it returns texId when
     * needFrame is false, else the kit's output id, or 0 if there is no output texture or its id
     * is 0 or less. Example: input 7 with output 12 returns 12, and a missing output returns 0,
     * not 7.
     */
    fun onDrawFrameSingleInput(texId: Int, width: Int, height: Int): Int {
        if (!mRendererSwitch) {
            return texId
        }
        var readBackTexId: Int

        // A new input descriptor is built for each frame from the current orientation and matrix
        // fields, so a setCameraFacing call takes effect on the next frame.
        val frBeautyModel = FURenderInputData(width, height)
        // 填入参数
        frBeautyModel.texture =
            FURenderInputData.FUTexture(inputTextureType, texId)

        frBeautyModel.renderConfig.apply {
            this.externalInputType = FURenderHelp.externalInputType
            this.inputOrientation = FURenderHelp.inputOrientation
            this.deviceOrientation = FURenderHelp.deviceOrientation
            this.inputBufferMatrix = FURenderHelp.inputBufferMatrix
            this.inputTextureMatrix = FURenderHelp.inputTextureMatrix
            this.outputMatrix = FURenderHelp.outputMatrix
            // Converts the local enum to the core enum of the same name. Any value other than
            // CAMERA_FRONT maps to CAMERA_BACK.
            this.cameraFacing =
                if (FURenderHelp.cameraFacing == CameraFacingEnum.CAMERA_FRONT) com.faceunity.core.enumeration.CameraFacingEnum.CAMERA_FRONT else com.faceunity.core.enumeration.CameraFacingEnum.CAMERA_BACK
        }

        //调用核心处理接口
        val frOutputModel = FURenderKit.getInstance().renderWithInput(frBeautyModel)
        // The frame has already been rendered at this point, so a false needFrame discards only
        // the result, not the kit's work on the frame.
        if (!needFrame) return texId
        readBackTexId =
            if (frOutputModel.texture != null && frOutputModel.texture!!.texId > 0) frOutputModel.texture!!.texId else 0
        return readBackTexId
    }

    /**
     * Only the matrices differ between the two facings. Front gives CCROT0 input with a vertically
     * flipped output, and back gives the reverse. inputOrientation is 180 either way.
     */
    fun setCameraFacing(cameraFacing: CameraFacingEnum) {
        if (cameraFacing == CameraFacingEnum.CAMERA_FRONT) {
            inputOrientation = 180
            inputBufferMatrix =
                FUTransformMatrixEnum.CCROT0
            inputTextureMatrix =
                FUTransformMatrixEnum.CCROT0
            outputMatrix =
                FUTransformMatrixEnum.CCROT0_FLIPVERTICAL

        } else {
            inputOrientation = 180
            inputBufferMatrix =
                FUTransformMatrixEnum.CCROT0_FLIPVERTICAL
            inputTextureMatrix =
                FUTransformMatrixEnum.CCROT0_FLIPVERTICAL
            outputMatrix =
                FUTransformMatrixEnum.CCROT0

        }
    }

    /**
     * Passes the kit's tracking value through unchanged, as an Int.
     */
    fun isTracking(): Int {
        return FUAIKit.getInstance().isTracking
    }


    /**
     * Splits skin smoothing between the kit's blur and TRTC's beauty level according to style.
     * Styles 2 and 5 use only the kit (blur types 2 and 3) and set TRTC's level to 0. Style 3 uses
     * only TRTC at level. Styles 4 and 6 use the kit at level (types 2 and 3) plus TRTC style 0 at
     * a fixed level of 4. Any other style changes nothing.
     */
    fun setBlurLevel(style: Int, level: Float, beautyManager: TXBeautyManager?) {
        when (style) {
            2 -> {
                setTrtcBlurLevel(0f, beautyManager)
                // Style 2 writes its own number as blurType. Styles 4, 5 and 6 instead write 2, 3
                // and 3.
                faceModel?.blurType = style
                faceModel?.blurIntensity = level.toDouble()
            }
            3 -> {
                // Only the kit's intensity is zeroed, and blurType keeps its last value, so only
                // TRTC's level applies.
                faceModel?.blurIntensity = 0.0
                beautyManager?.setBeautyStyle(0)
                setTrtcBlurLevel(level, beautyManager)
            }
            4 -> {
                faceModel?.blurType = 2
                faceModel?.blurIntensity = level.toDouble()
                beautyManager?.setBeautyStyle(0)
                setTrtcBlurLevel(4f, beautyManager)
            }
            5 -> {
                setTrtcBlurLevel(0f, beautyManager)
                faceModel?.blurType = 3
                faceModel?.blurIntensity = level.toDouble()
            }
            6 -> {
                beautyManager?.setBeautyStyle(0)
                setTrtcBlurLevel(4f, beautyManager)
                faceModel?.blurType = 3
                faceModel?.blurIntensity = level.toDouble()
            }

        }
    }

    /**
     * A null beauty manager makes this call, and every other TRTC helper here, do nothing.
     */
    fun setTrtcBlurLevel(level: Float, beautyManager: TXBeautyManager?) {
        beautyManager?.setBeautyLevel(level)
    }

    /**
     * The current and previously installed filter for setMingYan. These are kept apart from
     * propFilter, so this filter and the one from setFaceUnityFilter are replaced independently.
     */
    private var mingYanFilter: PropFilter? = null
    private var lastMingYanFilter: PropFilter? = null
    /**
     * Affects only the filter from the last setMingYan call. Before that call, or after release,
     * it does nothing.
     */
    fun setMingYanLevel(level: Float) {
        mingYanFilter?.updateParam("filter_level", level)
    }

    /**
     * Builds a new filter prop from path, swaps it in for the previous call's filter, sets its
     * level, and then records it as the one to replace next time. A repeated path still creates a
     * fresh PropFilter.
     */
    fun setMingYan(path: String, level: Float) {
        mingYanFilter = PropFilter(FUBundleData(path))
        FURenderKit.getInstance()
            .propContainer
            .replaceProp(lastMingYanFilter, mingYanFilter)
        mingYanFilter?.updateParam("filter_level", level)
        lastMingYanFilter = mingYanFilter
    }


    fun setWhitenessLevel(level: Float, beautyManager: TXBeautyManager?) {
        beautyManager?.setWhitenessLevel(level)
    }

    /**
     * Selects MODE1 before writing colorIntensity. setFuWhitenessV2Level writes the same field
     * after selecting MODE2, so the two setters share one stored value.
     */
    fun setFuWhitenessLevel(level: Float) {
        faceModel?.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.COLOR_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE1
        )
        faceModel?.colorIntensity = level.toDouble()
    }

    fun setFuWhitenessV2Level(level: Float) {
        faceModel?.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.COLOR_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE2
        )
        faceModel?.colorIntensity = level.toDouble()
    }

    fun setRedLevel(level: Float) {
        faceModel?.redIntensity = level.toDouble()
    }

    fun setSharpenLevel(level: Float) {
        faceModel?.sharpenIntensity = level.toDouble()
    }

    /**
     * Each V1/V2/V3 group below follows the same pattern: select a property mode, then write the
     * intensity field the whole group shares. Setters with no mode call write only the field.
     */
    fun setCheekThinningV2Level(level: Float) {
        faceModel?.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.CHEEK_THINNING_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE2
        )
        faceModel?.cheekThinningIntensity = level.toDouble()
    }

    fun setCheekThinningLevel(level: Float) {
        faceModel?.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.CHEEK_THINNING_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE1
        )
        faceModel?.cheekThinningIntensity = level.toDouble()
    }

    fun setCheekVLevel(level: Float) {
        faceModel?.cheekVIntensity = level.toDouble()
    }

    fun setCheekNarrowV2Level(level: Float) {
        faceModel?.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.CHEEK_NARROW_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE2
        )
        faceModel?.cheekNarrowIntensity = level.toDouble()
    }

    /**
     * Writes cheekShortIntensity with no mode call. setShortLevel writes cheekSmallIntensity in
     * MODE1, which is the same field that setCheekSmallV2Level writes in MODE2.
     */
    fun setShortV2Level(level: Float) {
        faceModel?.cheekShortIntensity = level.toDouble()
    }

    fun setShortLevel(level: Float) {
        faceModel?.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.CHEEK_SMALL_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE1
        )
        faceModel?.cheekSmallIntensity = level.toDouble()
    }

    fun setCheekSmallV2Level(level: Float) {
        faceModel?.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.CHEEK_SMALL_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE2
        )
        faceModel?.cheekSmallIntensity = level.toDouble()
    }

    fun setLowJawLevel(level: Float) {
        faceModel?.lowerJawIntensity = level.toDouble()
    }

    fun setCheekBonesLevel(level: Float) {
        faceModel?.cheekBonesIntensity = level.toDouble()
    }

    fun setForHeadLevel(level: Float) {
        faceModel?.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.FOREHEAD_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE1
        )
        faceModel?.forHeadIntensity = level.toDouble()
    }

    fun setForHeadV2Level(level: Float) {
        faceModel?.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.FOREHEAD_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE2
        )
        faceModel?.forHeadIntensity = level.toDouble()
    }

    fun setChinLevel(level: Float) {
        faceModel?.chinIntensity = level.toDouble()
    }

    fun setEyeCircleLevel(level: Float) {
        faceModel?.eyeCircleIntensity = level.toDouble()
    }



    fun setEyeEnlargingLevel(level: Float) {
        faceModel?.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.EYE_ENLARGING_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE1
        )
        faceModel?.eyeEnlargingIntensity = level.toDouble()
    }

    fun setEyeEnlargingV2Level(level: Float) {
        faceModel?.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.EYE_ENLARGING_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE2
        )
        faceModel?.eyeEnlargingIntensity = level.toDouble()
    }

    /**
     * Third mode for eye enlarging. It writes the same eyeEnlargingIntensity as the MODE1 and
     * MODE2 setters above.
     */
    fun setEyeEnlargingV3Level(level: Float) {
        faceModel?.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.EYE_ENLARGING_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE3
        )
        faceModel?.eyeEnlargingIntensity = level.toDouble()
    }

    fun setEyeBrightLevel(level: Float) {
        faceModel?.eyeBrightIntensity = level.toDouble()
    }

    fun setRemovePouchLevel(level: Float) {
        faceModel?.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.REMOVE_POUCH_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE1
        )
        faceModel?.removePouchIntensity = level.toDouble()
    }

    fun setRemovePouchV2Level(level: Float) {
        faceModel?.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.REMOVE_POUCH_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE2
        )
        faceModel?.removePouchIntensity = level.toDouble()
    }

    fun setCanThusLevel(level: Float) {
        faceModel?.canthusIntensity = level.toDouble()
    }

    fun setEyeSpaceLevel(level: Float) {
        faceModel?.eyeSpaceIntensity = level.toDouble()
    }

    fun setEyeRotateLevel(level: Float) {
        faceModel?.eyeRotateIntensity = level.toDouble()
    }

    fun setNoseLevel(level: Float) {
        faceModel?.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.NOSE_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE1
        )
        faceModel?.noseIntensity = level.toDouble()
    }

    fun setNoseV2Level(level: Float) {
        faceModel?.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.NOSE_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE2
        )
        faceModel?.noseIntensity = level.toDouble()
    }

    fun setLongNoseLevel(level: Float) {
        faceModel?.longNoseIntensity = level.toDouble()
    }

    fun setPhiltrumLevel(level: Float) {
        faceModel?.philtrumIntensity = level.toDouble()
    }

    fun setRemoveLawPatternLevel(level: Float) {
        faceModel?.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.REMOVE_NASOLABIAL_FOLDS_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE1
        )
        faceModel?.removeLawPatternIntensity = level.toDouble()
    }

    fun setRemoveLawPatternV2Level(level: Float) {
        faceModel?.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.REMOVE_NASOLABIAL_FOLDS_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE2
        )
        faceModel?.removeLawPatternIntensity = level.toDouble()
    }

    fun setFaceThreeLevel(level: Float) {
        faceModel?.faceThreeIntensity = level.toDouble()
    }

    fun setEyebrowThickLevel(level: Float) {
        faceModel?.browThickIntensity = level.toDouble()
    }

    fun setEyebrowHeightLevel(level: Float) {
        faceModel?.browHeightIntensity = level.toDouble()
    }


    fun setEyebrowSpaceLevel(level: Float) {
        faceModel?.browSpaceIntensity = level.toDouble()
    }

    fun setLipThickLevel(level: Float) {
        faceModel?.lipThickIntensity = level.toDouble()
    }

    fun setEyeHeightLevel(level: Float) {
        faceModel?.eyeHeightIntensity = level.toDouble()
    }

    fun setEyeLidLevel(level: Float) {
        faceModel?.eyeLidIntensity = level.toDouble()
    }

    fun setToothLevel(level: Float) {
        faceModel?.toothIntensity = level.toDouble()
    }

    fun setMouthLevel(level: Float) {
        faceModel?.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.MOUTH_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE1
        )
        faceModel?.mouthIntensity = level.toDouble()
    }

     fun setMouthV2Level(level: Float) {
        faceModel?.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.MOUTH_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE2
        )
        faceModel?.mouthIntensity = level.toDouble()
    }

   /**
    * This is the only setter that stores 1 minus level. For example, level 0.3 writes 0.7, level 0
    * writes 1.0 and level 1 writes 0.0.
    */
   fun setMouthV3Level(level: Float) {
        faceModel?.addPropertyMode(
            FUFaceBeautyMultiModePropertyEnum.MOUTH_INTENSITY,
            FUFaceBeautyPropertyModeEnum.MODE3
        )
        faceModel?.mouthIntensity = (1.0-level).toDouble()
    }

    fun setSmileLevel(level: Float) {
        faceModel?.smileIntensity = level.toDouble()
    }

    /**
     * The single sticker that changeSticker swaps. The extra stickers are tracked separately in
     * currentPropList.
     */
    private var currentProp: Prop? = null
    /**
     * Describes the current changeSticker sticker. Each changeSticker call clears this flag, and
     * updateLoseStickerStatus sets it afterwards.
     */
    private var pkLoserSticker = false
    private var giftSticker = false
    /**
     * Extra stickers from addExtraSticker. The list survives closeExtraSticker, so the same
     * objects can be added again, and only onGLContextCreated (on a repeat install) and release
     * clear it.
     */
    private val currentPropList = ArrayList<Prop>()
    /**
     * Replaces the previous changeSticker sticker and leaves extra stickers alone. A null path
     * changes nothing, including the flags. Otherwise the loser flag is cleared and giftSticker is
     * taken from the argument, which defaults to false.
     */
    fun changeSticker(path: String?, isGiftSticker: Boolean = false) {
        if (path == null) return
        val currentProp = Sticker(FUBundleData(path))
        FURenderKit
            .getInstance()
            .propContainer
            .replaceProp(this.currentProp, currentProp)
        this.currentProp = currentProp
        pkLoserSticker = false
        giftSticker = isGiftSticker
    }

    /**
     * Marks the current sticker until the next changeSticker call or release.
     */
    fun updateLoseStickerStatus() {
        pkLoserSticker = true
    }

    fun getLoseStickerStatus(): Boolean {
        return pkLoserSticker
    }

    fun getGiftStickerStatus(): Boolean {
        return giftSticker
    }

    /**
     * Always records the new sticker in currentPropList. It goes into the kit right away only when
     * FURenderManager.getStickerBtnStatus(context) is true and the models are installed; otherwise
     * it waits for openExtraSticker. Two calls with the same path record two separate Sticker
     * objects.
     */
    fun addExtraSticker(path: String?, context: Context?) {
        if (path == null) return
        val currentProp = Sticker(FUBundleData(path))
        currentPropList.add(currentProp)
        if (FURenderManager.getStickerBtnStatus(context) && installed
            && makeUpModel != null
            && faceModel != null
        ) {
            FURenderKit
                .getInstance()
                .propContainer
                .addProp(currentProp)
        }
    }

    /**
     * Removes each listed sticker from the kit but keeps the list, so openExtraSticker can put the
     * same objects back.
     */
    fun closeExtraSticker() {
        for (i in currentPropList) {
            FURenderKit
                .getInstance()
                .propContainer
                .removeProp(i)
        }
    }

    /**
     * Adds every listed sticker without checking whether it is already present. onGLContextCreated
     * calls this on every install.
     */
    fun openExtraSticker() {

        for (i in currentPropList) {
            FURenderKit
                .getInstance()
                .propContainer
                .addProp(i)
        }
    }

    /**
     * Clears the whole prop container, which also holds the filters added by setMingYan and
     * setFaceUnityFilter, and forgets currentProp. currentPropList and the filter fields keep
     * their references. An empty container is left untouched.
     */
    fun removeAllSticker() {
        val propContainer = FURenderKit.getInstance().propContainer
        val allProp = propContainer.allProp
        if (allProp.isNotEmpty()) {
            propContainer.removeAllProp()
            currentProp = null
        }
    }

    /**
     * setSystemMakeUp calls this right after choosing the model, so the level lands on the new
     * object.
     */
    fun setMakeUpLevel(level: Float) {
        makeUpModel?.makeupIntensity = level.toDouble()
    }


    /**
     * Replaces the model with a fresh default makeup and runs the optional callback. The callback
     * runs while makeUpModel already points to the new object but before the kit receives it.
     * Setters called from the callback therefore configure the new model before it renders.
     */
    fun clearMakeUp(l: (() -> Unit)? = null ){
        // 恢复默认美妆
        makeUpModel = Makeup(FUBundleData(BeautyConstants.BUNDLE_FACE_MAKEUP))
        l?.invoke()
        FURenderKit.getInstance().makeup = makeUpModel
    }

    /**
     * Loads a makeup from path. isNew == 1 loads it as a complete bundle; any other value applies
     * it as a combined config on top of the default bundle. It then applies level and, if jsonPath
     * is non-empty, per-part settings from that JSON file. The kit receives the new model only
     * after every step succeeds.
     */
    fun setSystemMakeUp(path: String, jsonPath: String?, level: Float, isNew: Int) {
        // Any exception in this block, such as an unreadable file, bad JSON or an over-long colour
        // list, is logged. When that happens FURenderKit.makeup is not reassigned, so the kit
        // keeps rendering the previous Makeup and makeUpModel is set back to it.
        val previousMakeUp = makeUpModel
        runCatching {
            if (isNew == 1) {
                makeUpModel = Makeup(FUBundleData(path))
            } else {
                makeUpModel = Makeup(FUBundleData(BeautyConstants.BUNDLE_FACE_MAKEUP))
                makeUpModel?.setCombinedConfig(FUBundleData(path))
            }
            setMakeUpLevel(level)
            if (!jsonPath.isNullOrEmpty()){
                // Reads the whole file as text on the calling thread and parses it with a new Gson
                // on each call.
                val file = File(jsonPath)
                val makeUpData = Gson().fromJson(file.readText(), MakeUpJsonData::class.java)
                // The lip type is converted to Float here, and setMakeupLip truncates it back to
                // Int. Types other than 0, 2, 3 and 7 set only the intensity.
                setMakeupLip(makeUpData.lip_type.toFloat(),makeUpData.makeup_intensity_lip.toFloat(),makeUpData.makeup_lip_color.toFloatArray())

                // Parts loaded from JSON pass a null bundle path, so the model keeps its current
                // bundles and only intensity and colour change.
                setMakeupBlusher(
                    null,
                    makeUpData.makeup_intensity_blusher.toFloat(),
                    makeUpData.makeup_blusher_color.toFloatArray()
                )

                setMakeupEyebrow(null,makeUpData.makeup_intensity_eyeBrow.toFloat(),makeUpData.brow_warp.toFloat(),makeUpData.brow_warp_type.toFloat(),makeUpData.makeup_eyeBrow_color.toFloatArray())

                // Up to three 4-value colour lists are joined and padded to 12 floats. If only
                // makeup_eye_color and makeup_eye_color2 are present, slots 8 to 11 stay 0, so the
                // third colour is 0,0,0,0. Twelve is exactly what setMakeupEyeShadow accepts, so
                // it never returns early here.
                val eyeShadow = mutableListOf<Double>()
                if (makeUpData.makeup_eye_color != null) {
                    eyeShadow.addAll(makeUpData.makeup_eye_color!!)
                }
                if (makeUpData.makeup_eye_color2 != null) {
                    eyeShadow.addAll(makeUpData.makeup_eye_color2!!)
                }
                if (makeUpData.makeup_eye_color3 != null) {
                    eyeShadow.addAll(makeUpData.makeup_eye_color3!!)
                }
                setMakeupEyeShadow(null, makeUpData.makeup_intensity_eye.toFloat(), eyeShadow.toFloatArray(12))

                setMakeupEyeLine(
                    null,
                    makeUpData.makeup_intensity_eyeLiner.toFloat(),
                    makeUpData.makeup_eyeLiner_color.toFloatArray()
                )

                setMakeupEyeLash(
                    null,
                    makeUpData.makeup_intensity_eyelash.toFloat(),
                    makeUpData.makeup_eyelash_color.toFloatArray()
                )

                // Highlight, shadow and pupil are optional. When a part's colour is null (or, for
                // pupil, its intensity), that part's settings on the model are left unchanged.
                makeUpData.makeup_highlight_color?.let{
                    setMakeupHighLight(
                        null, makeUpData.makeup_intensity_highlight.toFloat(), it.toFloatArray()
                    )
                }
               makeUpData.makeup_shadow_color?.let {
                   setMakeupShadow(
                       null, makeUpData.makeup_intensity_shadow.toFloat(), it.toFloatArray()
                   )
               }
                // The blend types are passed on exactly as read from the JSON, with no range check
                // here.
                makeUpModel?.setEyeShadowTexBlend(makeUpData.blend_type_tex_eye)
                makeUpModel?.setEyeShadowTexBlend2(makeUpData.blend_type_tex_eye2)
                makeUpModel?.setEyeShadowTexBlend3(makeUpData.blend_type_tex_eye3)
                makeUpModel?.setEyeShadowTexBlend4(makeUpData.blend_type_tex_eye4)
                makeUpModel?.setBlusherTexBlend(makeUpData.blend_type_tex_blusher)
                makeUpModel?.setBlusherTexBlend2(makeUpData.blend_type_tex_blusher2)
               makeUpData.makeup_pupil_color?.let { color->
                   makeUpData.makeup_intensity_pupil?.let{ intensity->
                       setMakeupPupil(null, intensity.toFloat(), color.toFloatArray())
                   }
               }

            }
            // Reached only when every step above succeeded.
            FURenderKit.getInstance().makeup = makeUpModel
        }.onFailure {
            makeUpModel = previousMakeUp
            Log.e(TAG, "setSystemMakeUp failed", it)
        }
    }

    /**
     * Shows the shape shared by the part setters. A non-null bundlePath replaces that part's
     * bundle, and the intensity is always written. Colours are written only when exactly 4 floats
     * are given, each multiplied by 255; for example, 0.5, 0.2, 0.0, 1.0 becomes 127.5, 51.0, 0.0,
     * 255.0. Any other size leaves the colour unchanged.
     */
    fun setMakeupPupil(bundlePath: String?, level: Float, colors: FloatArray?) {
        if (bundlePath != null) {
            makeUpModel?.pupilBundle = FUBundleData(bundlePath)
        }
        makeUpModel?.pupilIntensity = level.toDouble()
        if (colors == null || colors.size != 4) {
            return
        }
        makeUpModel?.pupilColor = FUColorRGBData(
            colors[0] * 255.0,
            colors[1] * 255.0,
            colors[2] * 255.0,
            colors[3] * 255.0
        )
    }

    /**
     * The update*Intensity methods write only the intensity, leaving bundle and colour as they
     * were.
     */
    fun updateMakeupPupilIntensity(level: Float) {
        makeUpModel?.pupilIntensity = level.toDouble()
    }

    /**
     * Chooses a lip bundle and type from lipType truncated to Int. Types 0, 2 and 3 use
     * setLipColor with highlight off. Type 7 turns highlight on at 0.8 and writes lipColorV2
     * instead. Every supported type enables two lip colours, and when a colour is given it zeroes
     * lipColor2. Other types leave the lip settings alone, and the intensity is written in every
     * case.
     */
    fun setMakeupLip(lipType: Float, level: Float, colors: FloatArray?) {
        when (lipType.toInt()) {
            0 -> {
                makeUpModel?.lipBundle =
                    FUBundleData(BeautyConstants.BUNDLE_DIR_MAKEUP_ITEM_ + "mu_style_lip_01.bundle")
                makeUpModel?.setLipType(0)
                makeUpModel?.isLipHighLightEnable = false
                makeUpModel?.lipHighLightStrength = 0.0
                makeUpModel?.isEnableTwoLipColor = true
                if (colors != null && colors.size == 4) {
                    makeUpModel?.setLipColor(
                        FUColorRGBData(
                            colors[0] * 255.0,
                            colors[1] * 255.0,
                            colors[2] * 255.0,
                            colors[3] * 255.0
                        )
                    )
                    makeUpModel?.lipColor2 = (FUColorRGBData(0.0, 0.0, 0.0, 0.0))
                }
            }
            2 -> {
                makeUpModel?.lipBundle =
                    FUBundleData(BeautyConstants.BUNDLE_DIR_MAKEUP_ITEM_ + "mu_style_lip_02.bundle")
                makeUpModel?.setLipType(2)
                makeUpModel?.isLipHighLightEnable = false
                makeUpModel?.lipHighLightStrength = 0.0
                makeUpModel?.isEnableTwoLipColor = true
                if (colors != null && colors.size == 4) {
                    makeUpModel?.setLipColor(
                        FUColorRGBData(
                            colors[0] * 255.0,
                            colors[1] * 255.0,
                            colors[2] * 255.0,
                            colors[3] * 255.0
                        )
                    )
                    makeUpModel?.lipColor2 = FUColorRGBData(0.0, 0.0, 0.0, 0.0)
                }
            }
            3 -> {
                makeUpModel?.lipBundle =
                    FUBundleData(BeautyConstants.BUNDLE_DIR_MAKEUP_ITEM_ + "mu_style_lip_04.bundle")
                makeUpModel?.setLipType(3)
                makeUpModel?.isLipHighLightEnable = false
                makeUpModel?.lipHighLightStrength = 0.0
                makeUpModel?.isEnableTwoLipColor = true
                if (colors != null && colors.size == 4) {
                    makeUpModel?.setLipColor(
                        FUColorRGBData(
                            colors[0] * 255.0,
                            colors[1] * 255.0,
                            colors[2] * 255.0,
                            colors[3] * 255.0
                        )
                    )
                    makeUpModel?.lipColor2 = FUColorRGBData(0.0, 0.0, 0.0, 0.0)
                }
            }
            7 -> {
                makeUpModel?.lipBundle =
                    FUBundleData(BeautyConstants.BUNDLE_DIR_MAKEUP_ITEM_ + "mu_style_lip_03.bundle")
                makeUpModel?.setLipType(7)
                makeUpModel?.isLipHighLightEnable = true
                makeUpModel?.lipHighLightStrength = 0.8
                makeUpModel?.isEnableTwoLipColor = true
                if (colors != null && colors.size == 4) {
                    makeUpModel?.lipColor2 = FUColorRGBData(0.0, 0.0, 0.0, 0.0)
                    makeUpModel?.lipColorV2 = FUColorRGBData(
                        colors[0] * 255.0,
                        colors[1] * 255.0,
                        colors[2] * 255.0,
                        colors[3] * 255.0
                    )
                }
            }
        }
        makeUpModel?.lipIntensity = level.toDouble()
    }

    fun updateMakeupLipIntensity(level: Float) {
        makeUpModel?.lipIntensity = level.toDouble()
    }

    /**
     * Follows setMakeupPupil's shape for the blusher bundle, intensity and colour.
     */
    fun setMakeupBlusher(bundlePath: String?, level: Float, colors: FloatArray?) {
        if (bundlePath != null) {
            makeUpModel?.blusherBundle = FUBundleData(bundlePath)
        }
        makeUpModel?.blusherIntensity = level.toDouble()
        if (colors == null || colors.size != 4) {
            return
        }
        makeUpModel?.blusherColor = FUColorRGBData(
            colors[0] * 255.0,
            colors[1] * 255.0,
            colors[2] * 255.0,
            colors[3] * 255.0
        )
    }

    fun updateMakeupBlusherIntensity(level: Float) {
        makeUpModel?.blusherIntensity = level.toDouble()
    }

    /**
     * A non-null but empty bundlePath turns brow warp off and skips the bundle, warp type and
     * colour. A null path keeps the current bundle but still applies warp, type and colour. Warp
     * is enabled only when browWarp is exactly 1.0f, and browWarpType is truncated, so 2.7 becomes
     * 2. The intensity is always written.
     */
    fun setMakeupEyebrow(
        bundlePath: String?,
        level: Float,
        browWarp: Float,
        browWarpType: Float,
        colors: FloatArray?
    ) {
        if (bundlePath != null && TextUtils.isEmpty(bundlePath)) {
            makeUpModel?.setEnableBrowWarp(false)
        } else {
            makeUpModel?.setEnableBrowWarp(browWarp == 1.0f)
            if (bundlePath != null) {
                makeUpModel?.eyeBrowBundle = FUBundleData(bundlePath)
            }
            makeUpModel?.browWarpType = browWarpType.toInt()
            if (colors != null && colors.size == 4) {
                makeUpModel?.eyeBrowColor = FUColorRGBData(
                    colors[0] * 255.0,
                    colors[1] * 255.0,
                    colors[2] * 255.0,
                    colors[3] * 255.0
                )
            }
        }
        makeUpModel?.eyeBrowIntensity = level.toDouble()
    }

    fun updateMakeupEyebrowIntensity(level: Float) {
        makeUpModel?.eyeBrowIntensity = level.toDouble()
    }

    /**
     * Unlike the other part setters, a wrong colour count returns before anything is written,
     * including bundle and intensity. Exactly 12 floats are needed, read as three RGBA groups of
     * four for eyeShadowColor, eyeShadowColor2 and eyeShadowColor3.
     */
    fun setMakeupEyeShadow(bundlePath: String?, level: Float, colors: FloatArray?) {
        if (colors == null || colors.size != 12) {
            return
        }
        if (bundlePath != null) {
            makeUpModel?.eyeShadowBundle = FUBundleData(bundlePath)
        }
        makeUpModel?.eyeShadowIntensity = level.toDouble()
        makeUpModel?.eyeShadowColor = FUColorRGBData(
            colors[0] * 255.0,
            colors[1] * 255.0,
            colors[2] * 255.0,
            colors[3] * 255.0
        )
        makeUpModel?.eyeShadowColor2 = FUColorRGBData(
            colors[4] * 255.0,
            colors[5] * 255.0,
            colors[6] * 255.0,
            colors[7] * 255.0
        )
        makeUpModel?.eyeShadowColor3 = FUColorRGBData(
            colors[8] * 255.0,
            colors[9] * 255.0,
            colors[10] * 255.0,
            colors[11] * 255.0
        )
    }

    fun updateMakeupEyeShadowIntensity(level: Float) {
        makeUpModel?.eyeShadowIntensity = level.toDouble()
    }

    /**
     * Follows setMakeupPupil's shape for the eyeliner. The colour goes through setEyeLinerColor
     * rather than a property.
     */
    fun setMakeupEyeLine(bundlePath: String?, level: Float, colors: FloatArray?) {
        if (bundlePath != null) {
            makeUpModel?.eyeLinerBundle = FUBundleData(bundlePath)
        }
        makeUpModel?.eyeLineIntensity = level.toDouble()
        if (colors == null || colors.size != 4) {
            return
        }
        makeUpModel?.setEyeLinerColor(
            FUColorRGBData(
                colors[0] * 255.0,
                colors[1] * 255.0,
                colors[2] * 255.0,
                colors[3] * 255.0
            )
        )
    }

    fun updateMakeupEyeLineIntensity(level: Float) {
        makeUpModel?.eyeLineIntensity = level.toDouble()
    }

    /**
     * Follows setMakeupPupil's shape for the eyelashes.
     */
    fun setMakeupEyeLash(bundlePath: String?, level: Float, colors: FloatArray?) {
        if (bundlePath != null) {
            makeUpModel?.eyeLashBundle = FUBundleData(bundlePath)
        }
        makeUpModel?.eyeLashIntensity = level.toDouble()
        if (colors == null || colors.size != 4) {
            return
        }
        makeUpModel?.setEyeLashColor(
            FUColorRGBData(
                colors[0] * 255.0,
                colors[1] * 255.0,
                colors[2] * 255.0,
                colors[3] * 255.0
            )
        )
    }

    fun updateMakeupEyeLashIntensity(level: Float) {
        makeUpModel?.eyeLashIntensity = level.toDouble()
    }

    /**
     * Follows setMakeupPupil's shape. The intensity is stored in heightLightIntensity, the
     * property the update method writes too.
     */
    fun setMakeupHighLight(bundlePath: String?, level: Float, colors: FloatArray?) {
        if (bundlePath != null) {
            makeUpModel?.highLightBundle = FUBundleData(bundlePath)
        }
        makeUpModel?.heightLightIntensity = level.toDouble()
        if (colors == null || colors.size != 4) {
            return
        }
        makeUpModel?.setHighLightColor(
            FUColorRGBData(
                colors[0] * 255.0,
                colors[1] * 255.0,
                colors[2] * 255.0,
                colors[3] * 255.0
            )
        )
    }

    fun updateMakeupHighLightIntensity(level: Float) {
        makeUpModel?.heightLightIntensity = level.toDouble()
    }

    /**
     * Follows setMakeupPupil's shape for the shadow bundle, intensity and colour.
     */
    fun setMakeupShadow(bundlePath: String?, level: Float, colors: FloatArray?) {
        if (bundlePath != null) {
            makeUpModel?.shadowBundle = FUBundleData(bundlePath)
        }
        makeUpModel?.shadowIntensity = level.toDouble()
        if (colors == null || colors.size != 4) {
            return
        }
        makeUpModel?.shadowColor = FUColorRGBData(
            colors[0] * 255.0,
            colors[1] * 255.0,
            colors[2] * 255.0,
            colors[3] * 255.0
        )
    }

    fun updateMakeupShadowIntensity(level: Float) {
        makeUpModel?.shadowIntensity = level.toDouble()
    }

    /**
     * Follows setMakeupPupil's shape. setSystemMakeUp never calls this, so the JSON path sets no
     * foundation.
     */
    fun setMakeupFoundation(bundlePath: String?, level: Float, colors: FloatArray?) {
        if (bundlePath != null) {
            makeUpModel?.foundationBundle = FUBundleData(bundlePath)
        }
        makeUpModel?.foundationIntensity = level.toDouble()
        if (colors == null || colors.size != 4) {
            return
        }
        makeUpModel?.setFoundationColor(
            FUColorRGBData(
                colors[0] * 255.0,
                colors[1] * 255.0,
                colors[2] * 255.0,
                colors[3] * 255.0
            )
        )
    }

    fun updateMakeupFoundationIntensity(level: Float) {
        makeUpModel?.foundationIntensity = level.toDouble()
    }

    /**
     * Clears the current TRTC filter, then sets the bitmap for itemType and its strength. An
     * itemType with no drawable gives a null bitmap, so the filter stays cleared while the
     * strength is still set.
     */
    fun setTrtcFilter(itemType: Int, level: Float, beautyManager: TXBeautyManager?) {
        beautyManager?.setFilter(null)
        beautyManager?.setFilter(decodeResource(decodeFilterResource(itemType)))
        updateTrtcFilterIntensity(level, beautyManager)
    }

    /**
     * Same sequence as the overload above, but with a bitmap supplied by the caller.
     */
    fun setTrtcFilter(bitmap: Bitmap, level: Float, beautyManager: TXBeautyManager?) {
        beautyManager?.setFilter(null)
        beautyManager?.setFilter(bitmap)
        updateTrtcFilterIntensity(level, beautyManager)
    }

    fun updateTrtcFilterIntensity(level: Float, beautyManager: TXBeautyManager?) {
        beautyManager?.setFilterStrength(level)
    }

    /**
     * The current and last installed filter for setFaceUnityFilter. After each successful call,
     * both point to the same object.
     */
    private var propFilter: PropFilter? = null
    private var lastPropFilter: PropFilter? = null
    /**
     * A null path is ignored. Otherwise this works like setMingYan, but on its own pair of fields.
     */
    fun setFaceUnityFilter(path: String?, level: Float) {
        if (path == null) return
        propFilter = PropFilter(FUBundleData(path))
        FURenderKit.getInstance().propContainer.replaceProp(lastPropFilter, propFilter)
        propFilter?.updateParam("filter_level", level)
        lastPropFilter = propFilter
    }

    /**
     * Changes only the filter from the last setFaceUnityFilter call. With no filter set, it does
     * nothing.
     */
    fun updateFilterIntensity(level: Float) {
        propFilter?.updateParam("filter_level", level)
    }

    /**
     * Removes the filter installed last and forgets both fields. When nothing is installed, it
     * does nothing, so a second call has no effect.
     */
    fun clearFaceUnityFilter() {
        if (lastPropFilter != null) {
            FURenderKit.getInstance().propContainer.removeProp(lastPropFilter!!)
            lastPropFilter = null
            propFilter = null
        }
    }

    /**
     * Sets the strength to 0 instead of removing the bitmap, so a later updateTrtcFilterIntensity
     * brings the same filter back.
     */
    fun clearTrtcFilter(beautyManager: TXBeautyManager?) {
        updateTrtcFilterIntensity(0f, beautyManager)
    }

    /**
     * Returns null for id 0, which decodeFilterResource gives for unknown types. Setting
     * inTargetDensity to the resource's own density keeps BitmapFactory from scaling to the screen
     * density, so the bitmap keeps its stored pixel size.
     */
    private fun decodeResource(id: Int): Bitmap? {
        if (id == 0) {
            return null
        }
        val value = TypedValue()
        // only the density in value is needed, the stream itself is discarded
        ResourceUtils.getResources().openRawResource(id, value).close()
        val opts = BitmapFactory.Options()
        opts.inTargetDensity = value.density
        return BitmapFactory.decodeResource(ResourceUtils.getResources(), id, opts)
    }

    /**
     * Only itemType 20219 maps to a drawable. Every other value returns 0, and decodeResource
     * turns 0 into null.
     */
    private fun decodeFilterResource(itemType: Int): Int {
        return when (itemType) {
            20219 -> R.drawable.beauty_filter_baixi
            else -> 0
        }
    }

    /**
     * Turns rendering off before releasing the kit, then drops every model, filter and sticker
     * reference. Because currentPropList is cleared, queued extra stickers are not restored by the
     * next onGLContextCreated. Since both models are now null, that call recreates them.
     */
    fun release() {
        installed = false
        //反初始化
        mRendererSwitch = false
        mGlThreadId = 0
        // mRendererSwitch is already false here, so a frame that checks it after this point
        // returns its input texture without touching the released kit.
        FURenderKit.getInstance().release()
        currentProp = null
        makeUpModel = null
        faceModel = null
        needFrame = true
        mingYanFilter = null
        lastMingYanFilter = null
        propFilter = null
        lastPropFilter = null
        pkLoserSticker = false
        currentPropList.clear()
    }

    /**
     * Copies this list into a fixed-size array of listLength, 4 by default; slots the list doesn't
     * reach stay 0f. A list longer than listLength throws ArrayIndexOutOfBoundsException, which
     * inside setSystemMakeUp is caught by runCatching and restores the previous makeup model.
     */
    private fun List<Double>.toFloatArray(listLength: Int = 4): FloatArray {
        val floats = FloatArray(listLength)
        // Example: [0.1, 0.2] with the default length gives [0.1, 0.2, 0.0, 0.0]. An empty list
        // gives four zeros, and three 4-value lists fill all 12 slots.
        for (i in this.indices) {
            floats[i] = this[i].toFloat()
        }
        return floats
    }
}
