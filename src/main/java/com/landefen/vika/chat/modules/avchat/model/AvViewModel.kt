package com.landefen.vika.chat.modules.avchat.model

import androidx.lifecycle.ViewModel

/**
 * 通话页共用的 ViewModel，通话中各页面的延时任务跑在它的 viewModelScope 里
 */
class AvViewModel : ViewModel()
