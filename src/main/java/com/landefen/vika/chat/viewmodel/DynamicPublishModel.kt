/*
 * Shares a map of DynamicItem entries keyed by Int between observers of this view model; the value
 * starts unset.
 */
package com.landefen.vika.chat.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.landefen.vika.chat.modules.dynamic.bean.DynamicItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DynamicPublishModel @Inject constructor(application: Application) : AndroidViewModel(application) {
    /**
     * Changing the map in place does not notify observers; only setting the LiveData value does.
     */
    var selectItem: MutableLiveData<MutableMap<Int, DynamicItem>?> = MutableLiveData<MutableMap<Int, DynamicItem>?>()
}
