/*
 * Wraps a fixed fragment as a no-argument function that returns it.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import androidx.fragment.app.Fragment

internal class ViewModelFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
