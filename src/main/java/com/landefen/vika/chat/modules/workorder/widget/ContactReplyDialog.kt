/*
 * Dialog fragment that holds a ContactReplyFragment as a child and relays refresh calls and
 * activity results between it and the host.
 */
package com.landefen.vika.chat.modules.workorder.widget

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.modules.workorder.fragment.ContactReplyFragment

/**
 * Bottom sheet hosting ContactReplyFragment for a reply to ticket "detail_id". The fragment calls
 * onRefresh and dismiss after a reply is sent.
 */
class ContactReplyDialog : BaseFragmentDialog() {

    private var refreshListener: (() -> Unit)? = null

    /**
     * Only one listener is kept; a later call replaces it, and onRefresh does nothing while none
     * is set.
     */
    fun setOnRefreshListener(listener: () -> Unit) {
        refreshListener = listener
    }

    fun onRefresh() {
        refreshListener?.invoke()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_contact_reply, container, false)
        // After recreation, the child FragmentManager restores the fragment, so it is added only
        // when the container is empty.
        if (childFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            val fragment = ContactReplyFragment()
            // Hands on the dialog's own arguments Bundle, detail_id included.
            fragment.arguments = arguments
            childFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commitAllowingStateLoss()
        }
        return view
    }

    /**
     * The host activity hands picker and recorder results on, as they come back to it.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Delivered to whatever fragment sits in the container; nothing happens when the container
        // is empty.
        childFragmentManager.findFragmentById(R.id.fragment_container)
            ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onStart() {
        // Dim, bottom placement, full width and the soft keyboard are set each time, before the
        // base onStart runs.
        dimAmount = 0.3f
        gravity = Gravity.BOTTOM
        isWidthMatchParent = true
        isNeedShowInput = true
        super.onStart()
    }
}
