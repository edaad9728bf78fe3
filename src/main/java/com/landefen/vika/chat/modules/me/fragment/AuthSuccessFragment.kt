/*
 * Shows the successful-authentication screen. It fills the congratulation text with the app name
 * and loads two images, from the "url" and "urlLast" arguments. Its finish button closes the
 * hosting AuthNameActivity.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.modules.me.AuthNameActivity
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.FragmentAuthSuccessBinding

@SuppressLint("NonConstantResourceId")
class AuthSuccessFragment : BaseKtFragment() {

    private lateinit var binding: FragmentAuthSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAuthSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The congratulation_auth_tips string is used as a format pattern, with app_name inserted
        // as its argument.
        binding.congratulationAuthIntro.text =
            String.format(resources.getString(R.string.congratulation_auth_tips), resources.getString(
                R.string.app_name))

        val arguments = arguments
        // Without arguments, neither image view is loaded.
        if (arguments != null) {
            val url = arguments.getString("url")
            val urlLast = arguments.getString("urlLast")

            // Both images use the same loadImage flags and the same 4f value, so they look the
            // same.
            ImageUtil.loadImage(binding.avatar, url, false, false, 4f)
            ImageUtil.loadImage(binding.avatarLast, urlLast, false, false, 4f)
        }

        binding.finish.setOnClickListener {
            // Under any other host activity, the button does nothing.
            if (activity is AuthNameActivity) {
                (activity as AuthNameActivity).finish()
            }
        }
    }

    /**
     * Left empty; setup happens in onViewCreated.
     */
    override fun lazyLoad() {

    }
}
