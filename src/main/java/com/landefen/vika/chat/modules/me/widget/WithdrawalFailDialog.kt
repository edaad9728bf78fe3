/*
 * Inflates dialog_withdrawal_fail, fills its text and optional image from the arguments, and
 * closes on the OK button. It is shown centred with a 0.3 dim.
 */
package com.landefen.vika.chat.modules.me.widget

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.utils.ImageUtil

/**
 * Shows why a withdrawal (or an agent order) failed: the "content" argument as text and the
 * "pic" argument, when present, as the proof image.
 */
class WithdrawalFailDialog : BaseFragmentDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_withdrawal_fail, container, false)
        val content = view.findViewById<TextView>(R.id.withdrawal_fail_content)
        val pic = view.findViewById<ImageView>(R.id.withdrawal_fail_pic)
        // With no arguments, both views stay as the layout defines them.
        arguments?.run {
            content.text = getString("content")
            val url = getString("pic")
            // The image view is made visible only for a non-empty pic URL; otherwise it keeps the
            // layout's visibility.
            if (!TextUtils.isEmpty(url)) {
                pic.visibility = View.VISIBLE
                ImageUtil.loadImage(pic, url, false)
            }
        }
        view.findViewById<View>(R.id.withdrawal_fail_ok).setOnClickListener { dismiss() }
        return view
    }

    override fun onStart() {
        dimAmount = 0.3f
        gravity = Gravity.CENTER
        super.onStart()
    }
}
