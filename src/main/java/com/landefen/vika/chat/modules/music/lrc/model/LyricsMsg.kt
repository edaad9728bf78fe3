/*
 * Serializable holder for a status, a music URL and the current play position.
 */
package com.landefen.vika.chat.modules.music.lrc.model

import java.io.Serializable

class LyricsMsg : Serializable {
    var status:String? = null;
    // 音乐地址
    var musicUrl:String? = null;
    // 当前播放到
    var currentTime:Long=0;
}
