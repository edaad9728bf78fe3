package com.landefen.vika.chat.im.ui

import com.landefen.utils.RecorderUtil

/** Creates a new [RecorderUtil] for audio recording. */
internal object AudioRecorderProvider : () -> RecorderUtil {
    /**
     * Each call returns a fresh instance, so no recorder state is shared.
     */
    override fun invoke(): RecorderUtil = RecorderUtil()
}
