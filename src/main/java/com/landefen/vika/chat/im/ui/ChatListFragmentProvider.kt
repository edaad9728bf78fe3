/*
 * Wraps one fragment as a no-argument function that returns that same fragment on every call.
 */
package com.landefen.vika.chat.im.ui

import androidx.fragment.app.Fragment

/**
 * 返回作为ViewModel所有者的Fragment
 */
class ChatListFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
