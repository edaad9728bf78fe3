/*
 * Shows the failed-authentication screen with the image from the "url" argument, plus a retry
 * button. The button asks the hosting AuthNameActivity to show its name-auth form again and passes
 * that same url back.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.modules.me.AuthNameActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentAuthFailBinding

@SuppressLint("NonConstantResourceId")
class AuthFailFragment : BaseKtFragment() {

    private lateinit var binding: FragmentAuthFailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAuthFailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = arguments
        // Stays null without arguments, and the retry button then passes null on.
        var url: String? = null
        if (arguments != null) {
            url = arguments.getString("url")

            ImageUtil.loadImage(binding.avatar, url, false, false, 4f)
        }

        binding.reauth.setOnClickListener {
            // Under any other host activity, the button does nothing.
            if (activity is AuthNameActivity) {
                (activity as AuthNameActivity).showAuthNameFragment(url)
            }
        }
    }

    /**
     * Left empty; setup happens in onViewCreated.
     */
    override fun lazyLoad() {

    }
}
