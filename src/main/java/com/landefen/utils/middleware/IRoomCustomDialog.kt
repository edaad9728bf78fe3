/*
 * Declares a single OnYesClickListener setter and, unlike its neighbours, does not extend
 * IProvider.
 */
package com.landefen.utils.middleware

interface IRoomCustomDialog {
    fun setOnYesClickListener(onYesClickListener: OnYesClickListener)
}
