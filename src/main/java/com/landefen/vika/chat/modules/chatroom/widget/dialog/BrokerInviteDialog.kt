/*
 * Shows a dialog that fetches an agent share link from the server and lets the user copy it to the
 * clipboard. onCreateView inflates the binding, styles the link box and the underlined copy label,
 * then starts the request. The response callback stores the link field and writes it to the text
 * view, and the copy click reads that same field, so a tap before the response arrives does
 * nothing.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.landefen.utils.AppUtils
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.DialogBrokerInviteBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Description: 经纪人分享邀请码
 *
 */
class BrokerInviteDialog : BaseFragmentDialog() {
    private lateinit var binding: DialogBrokerInviteBinding
    private val viewModel by viewModel<RepositoryViewModel>()
    private var link: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBrokerInviteBinding.inflate(inflater, container, false)
        binding.link.background = ImageUtil.createBackground(colorSolid = "0F000000", radius = 4f)
        binding.copy.paint?.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
        binding.copy.setOnClickListener {
            link?.let { linkText -> AppUtils.copyTextToClipboard(activity, linkText) }
        }
        // Called only after binding is assigned, because the response callback writes to
        // binding.link.
        initData()
        return binding.root
    }

    private fun initData() {
        val url = ApiUtils.getApiUserInfo("agent_share_info")
        viewModel.requestJsonRepository(url = url) {
            // runCatching absorbs JSON errors such as a missing "agent_share_info" object or
            // "link" key, leaving link null and the text unchanged.
            runCatching {
                it?.let {
                    link = it.getJSONObject("agent_share_info").getString("link")
                    binding.link.text = link
                }
            }
        }
    }

}
