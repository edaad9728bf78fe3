/*
 * Wraps one fragment as a function that returns that same instance on every call.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import androidx.fragment.app.Fragment

@PublishedApi
internal class FragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
