/*
 * isEnabled probes the classpath by class name; XXBeautyChangeListener is an open base class whose
 * hooks do nothing until they are overridden.
 */
package com.faceunity.nama

import android.view.View

/**
 * Entry point of the XiangXin (FaceUnity) beauty: whether it can run in this build, and the hooks
 * the beauty panel calls back into.
 */
object XXBeautyApiManager {

    /**
     * Beauty is on when the FaceUnity renderer is part of the build: the panel, the settings and
     * the frame hook all go through FURenderKit, so without it the style stays "UNKNOW".
     */
    fun isEnabled(): Boolean {
        return try {
            // The result is not cached, so each call repeats the lookup; the first success also
            // loads and initialises the class.
            Class.forName("com.faceunity.core.faceunity.FURenderKit")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }

    /**
     * Hooks of the beauty panel: the style switch button, uploading the saved settings and
     * downloading them again. Each does nothing by itself; a panel owner overrides what it
     * supports.
     */
    open class XXBeautyChangeListener {
        open fun onClick(location: View) {}

        open fun onUploadConfig(list: Map<String, String>) {}

        open fun onDownConfig() {}
    }
}
