/*
 * Supplies an activity's ViewModelStore on demand, reading activity.viewModelStore each time it is
 * invoked.
 */
package com.landefen.vika.chat.modules.room.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProvider(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
