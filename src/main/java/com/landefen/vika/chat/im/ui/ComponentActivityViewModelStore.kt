/*
 * Exposes the given activity's ViewModelStore through a no-argument function, reading it on each
 * call.
 */
package com.landefen.vika.chat.im.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComponentActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
