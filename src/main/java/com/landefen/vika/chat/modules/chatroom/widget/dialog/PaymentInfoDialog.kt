/*
 * Shows season detail entries from the arguments in a RecyclerView, with a header of nickname and
 * formatted uid. The arguments are read inside runCatching, so a failed cast or a non-numeric uid
 * ends that block without an error. The copy button captures the same list and puts each entry on
 * the clipboard as a "title:content" line.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.AppUtils
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.model.PkInvite
import com.landefen.vika.chat.modules.chatroom.widget.adapter.PaymentInfoAdapter
import com.landefen.vika.databinding.DialogPaymentInfoBinding

class PaymentInfoDialog : BaseFragmentDialog() {
    private lateinit var binding: DialogPaymentInfoBinding
    /**
     * Created on first access in onCreateView, so requireContext runs only while the dialog is
     * attached.
     */
    private val adapter: PaymentInfoAdapter by lazy {
        PaymentInfoAdapter(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPaymentInfoBinding.inflate(inflater, container, false)
        binding.recyclerview.adapter = adapter
        val itemAnimator = binding.recyclerview.itemAnimator
        // A zero change duration applies item changes without the change animation.
        itemAnimator?.changeDuration = 0

        var list: List<PkInvite.SeasonDetailBean>? = null
        // With null arguments the block is skipped and list stays null.
        arguments?.runCatching {
            @Suppress("UNCHECKED_CAST")
            list = getSerializable("list") as List<PkInvite.SeasonDetailBean>?

            adapter.clear()
            // The adapter outlives the view, so clearing first keeps a recreated view from
            // appending the entries twice.
            adapter.addAll(list)

            val nickname = getString("nickname")
            // A missing uid becomes 0; a non-numeric one throws here, so the header is left unset.
            val parseLong = (getString("uid") ?: "0").toLong()
            binding.userInfo.text =
                "${nickname}(${
                    String.format(
                        resources.getString(R.string.app_id),
                        parseLong
                    )
                })"
        }

        // The list is read at click time; for an entry titled "Season" with content "S1", the
        // copied text is "Season:S1\n", and a null list copies an empty string.
        binding.copyAll.setOnClickListener {
            val info = StringBuilder()
            list?.forEach {
                info.append(it.title + ":" + it.content + "\n")
            }
            AppUtils.copyTextToClipboard(context, info.toString())
        }
        return binding.root
    }

    override fun onStart() {
        dimAmount = 0.0f
        super.onStart()
    }
}
