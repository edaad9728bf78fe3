/*
 * Holds two observable Boolean flags, cleanStatus and favAnchor, for this ViewModel's observers.
 */
package com.landefen.vika.chat.modules.room.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RoomViewModel : ViewModel() {

    val cleanStatus = MutableLiveData<Boolean>()
    val favAnchor = MutableLiveData<Boolean>()
}
