/*
 * Singleton function object; each invoke returns a new MediaPlayer.
 */
package com.landefen.vika.chat.modules.homepage

import android.media.MediaPlayer
import kotlin.jvm.functions.Function0

object MediaPlayerFactory : Function0<MediaPlayer> {
    override fun invoke(): MediaPlayer = MediaPlayer()
}
