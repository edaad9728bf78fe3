/*
 * Hosts an AnchorPerformanceFragment inside a popup. The uid and list arguments are copied into a
 * fresh bundle for the child, and the optional name is used to format the title. Callers can later
 * push a count through updateCount, which colors the number inside the formatted text.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.modules.me.fragment.AnchorPerformanceFragment
import com.landefen.vika.databinding.DialogAnchorPerformanceBinding

class AnchorPerformanceDialog : BaseFragmentDialog() {
    private lateinit var binding: DialogAnchorPerformanceBinding
    private var fragment: AnchorPerformanceFragment? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAnchorPerformanceBinding.inflate(inflater, container, false)
        showFragment()
        return binding.root
    }

    private fun showFragment() {
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()
        fragment = AnchorPerformanceFragment()

        // With no arguments, the child fragment gets none and the title keeps its layout default.
        arguments?.let { bundle ->
            // 使用新的 Bundle 传递数据
            val newBundle = Bundle().apply {
                // A missing uid is passed on as 0.
                putLong("uid", bundle.getLong("uid", 0))

                // 传递 Parcelable ArrayList
                bundle.getParcelableArrayList<Parcelable>("list")?.let { list ->
                    putParcelableArrayList("list", list as ArrayList<out Parcelable>)
                }
            }
            // The arguments are attached before the transaction is committed, so the fragment has
            // them when it is created.
            fragment?.arguments = newBundle
            bundle.getString("name")?.let {
                if (!TextUtils.isEmpty(it)) {
                    binding.dialogTitle.text = String.format(resources.getString(R.string.setting_performance_name), it)
                }
            }
        }

        // The fragment was assigned at the start of this method, so the !! does not throw here.
        transaction.replace(R.id.fragment_container, fragment!!)
        // This commit proceeds even after the host's state has been saved, but the replacement may
        // then be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 设置今日性能和数量
     * @param count 总数
     */
    fun updateCount(count: String) {
        val total = String.format(resources.getString(R.string.today_performance_count), count)
        val countSpan = SpannableString(total)
        val color = ContextCompat.getColor(requireContext(), R.color.mainColor)
        // The span assumes the count starts at index 4 of the formatted text. For example, a count
        // of "12" colors indices 4 to 5. A formatted string shorter than 4 + length makes setSpan
        // throw.
        countSpan.setSpan(ForegroundColorSpan(color), 4, 4 + count.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.count.text = countSpan
    }

    override fun onStart() {
        // A dim amount of 0 leaves the content behind the dialog undimmed.
        dimAmount = 0f
        super.onStart()
    }
}
