/*
 * Shows a dialog that hosts a MyPerformanceFragment in fragment_container and passes on any
 * parcelable "list" found in the dialog's own arguments. onCreateView sets binding before anything
 * else, so updateCount only works after the view exists; calling it earlier throws on the lateinit
 * property. The add button goes through onClick to openSettingDialog, which opens
 * SettingPerformanceDialog on the activity's fragment manager and then dismisses this dialog.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.chat.modules.me.fragment.MyPerformanceFragment
import com.landefen.vika.databinding.DialogMyPerformanceBinding

class MyPerformanceDialog : BaseFragmentDialog() {

    private lateinit var binding: DialogMyPerformanceBinding
    private lateinit var fragment: MyPerformanceFragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogMyPerformanceBinding.inflate(inflater, container, false)
        // The dialog is its own click listener, so the tap arrives at onClick below.
        binding.dialogAdd.setOnClickListener(this)
        showFragment()
        return binding.root
    }

    /**
     * A new fragment is built on each call and replaces whatever is in the container; only the
     * "list" key is copied into a fresh Bundle, and with no arguments or no list the fragment gets
     * no arguments.
     */
    private fun showFragment() {
        val transaction = childFragmentManager.beginTransaction()
        fragment = MyPerformanceFragment()
        val arguments = arguments
        if (arguments != null) {
            val list: ArrayList<out Parcelable>? =
                arguments.getParcelableArrayList<Parcelable>("list")
            if (list != null) {
                val bundle = Bundle()
                bundle.putParcelableArrayList("list", list)
                fragment.arguments = bundle
            }
        }
        transaction.replace(R.id.fragment_container, fragment)
        // Commits even if the host state has already been saved, accepting that the transaction
        // may be lost on restore.
        transaction.commitAllowingStateLoss()
    }

    override fun onStart() {
        dimAmount = 0.0f
        super.onStart()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_add -> {
                openSettingDialog()
            }
        }
    }

    fun openSettingDialog() {
        // Nothing happens unless the host is an AppCompatActivity; the settings dialog is shown
        // with an empty tag before this one is dismissed.
        if (activity is AppCompatActivity) {
            run {
                SettingPerformanceDialog().show(requireActivity().supportFragmentManager, "")
                dismiss()
            }
        }
    }

    fun updateCount(count: String) {
        val string = String.format(resources.getString(R.string.today_performance_count), count)
        val spannableString = SpannableString(string)
        val colorSpan1 =
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.mainColor))
        // Tints indices 4 up to 4 + count.length, exclusive: for count "12", characters 4 and 5
        // are coloured, which matches the count only when the format text puts it at offset 4.
        spannableString.setSpan(colorSpan1, 4, 4 + count.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.count.text = spannableString
    }
}
