/*
 * Shows a small action dialog for a broker member or broker background and reports the chosen
 * action as a string. onCreateView inflates the layout and registers this dialog as the click
 * listener for five views. onViewCreated then shows or hides those views based on boolean
 * arguments. onClick maps the tapped view's id to one of the TYPE_ constants, passes it to the
 * callback stored by setClickHandle, and dismisses the dialog. If no callback has been set, a tap
 * only dismisses.
 */
package com.landefen.vika.chat.broken

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.R
import com.landefen.vika.databinding.DialogOpeatorBrokerMemberBinding

class BrokerMemberOperateDialog : BaseFragmentDialog(), View.OnClickListener {

    private lateinit var binding: DialogOpeatorBrokerMemberBinding
    /**
     * Set through setClickHandle. It receives one of the companion TYPE_ strings, and is null
     * until a handler is set.
     */
    private var clickHandle: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept in a lateinit field because onViewCreated and the visibility toggles
        // read it after this method returns.
        binding = DialogOpeatorBrokerMemberBinding.inflate(inflater, container, false)
        binding.setAdmin.setOnClickListener(this)
        binding.removeAdmin.setOnClickListener(this)
        binding.removeMember.setOnClickListener(this)
        binding.chagneBgTv.setOnClickListener(this)
        binding.removeSignTv.setOnClickListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no arguments Bundle was passed, no visibility is changed and every view keeps its
        // layout default. A missing key makes getBoolean return false, so absent flags hide their
        // views.
        arguments?.run {
            val changeBg = getBoolean("showModifyBg")
            // In background mode, only the background action is forced visible. The member and
            // admin actions and one divider are hidden, while removeSignTv and line1 keep their
            // layout visibility.
            if (changeBg) {
                binding.removeMember.visibility = GONE
                binding.setAdmin.visibility = GONE
                binding.removeAdmin.visibility = GONE
                binding.line.visibility = GONE
                binding.chagneBgTv.visibility = VISIBLE
            } else {
                // In member mode, removeMember is never toggled here, so its layout visibility
                // applies.
                binding.setAdmin.visibility =
                    if (getBoolean("showSetAdmin")) VISIBLE else GONE
                binding.removeAdmin.visibility =
                    if (getBoolean("showRemoveAdmin")) VISIBLE else GONE
                binding.removeSignTv.visibility =
                    if (getBoolean("showRemoveSign")) VISIBLE else GONE
                // The second divider follows the same flag as the remove-sign action, so it
                // appears only together with that action.
                binding.line1.visibility =
                    if (getBoolean("showRemoveSign")) VISIBLE else GONE
            }
        }
    }


    override fun onClick(v: View) {
        // Each branch invokes the callback before dismissing, so the handler runs while the dialog
        // is still attached. Ids not listed here do nothing.
        when (v.id) {
            R.id.set_admin -> {
                clickHandle?.invoke(TYPE_SET_ADMIN)
                dismiss()
            }
            R.id.remove_member -> {
                clickHandle?.invoke(TYPE_REMOVE_MEMBER)
                dismiss()
            }
            R.id.remove_admin -> {
                clickHandle?.invoke(TYPE_REMOVE_ADMIN)
                dismiss()
            }
            R.id.chagne_bg_tv -> {
                clickHandle?.invoke(TYPE_MODIFY_BG)
                dismiss()
            }
            R.id.remove_sign_tv -> {
                clickHandle?.invoke(TYPE_REMOVE_SIGN)
                dismiss()
            }
        }
    }


    override fun onStart() {
        // Assigned before super.onStart() so the value is already set when the base class's
        // onStart runs.
        dimAmount = 0.1f
        super.onStart()
    }

    fun setClickHandle(clickHandle: ((String) -> Unit)) {
        this.clickHandle = clickHandle
    }

    companion object {
        const val TYPE_REMOVE_ADMIN = "TYPE_REMOVE_ADMIN"
        const val TYPE_REMOVE_MEMBER = "TYPE_REMOVE_MEMBER"
        const val TYPE_SET_ADMIN = "TYPE_SET_ADMIN"
        const val TYPE_REMOVE_SIGN = "TYPE_REMOVE_SIGN"
        const val TYPE_MODIFY_BG = "TYPE_MODIFY_BG"
    }
}
