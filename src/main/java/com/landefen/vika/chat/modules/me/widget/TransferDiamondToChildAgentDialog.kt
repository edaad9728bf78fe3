/*
 * Shows a bottom-sheet dialog that moves diamonds from the current account to one child agent. The
 * child agent arrives as a serialized ChildAgentData under "data". Its uid is kept in toUid and
 * sent with the amount typed into inputEt when transferBtn is tapped. Each resume reloads the
 * balance from the agent_panel user page, and a successful transfer shows a toast and closes the
 * dialog.
 */
package com.landefen.vika.chat.modules.me.widget

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.landefen.middleware.StatusData
import com.landefen.middleware.onSuccess
import com.landefen.utils.EditBaseFragmentDialog
import com.landefen.utils.ext.showSoftIInput
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.model.AgentPanelData
import com.landefen.vika.chat.model.ChildAgentData
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.DialogTransferChildAgentBinding
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.launch
import okhttp3.internal.toLongOrDefault
import org.koin.androidx.viewmodel.ext.android.viewModel

class TransferDiamondToChildAgentDialog : EditBaseFragmentDialog() {

    private lateinit var binding: DialogTransferChildAgentBinding
    private val viewModel: RepositoryViewModel by viewModel()
    /**
     * Recipient uid, copied from the "data" argument in onCreateDialog. It stays 0 if that
     * argument is missing or is not a ChildAgentData, and is then sent as 0.
     */
    private var toUid: Long = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogTransferChildAgentBinding.inflate(layoutInflater)
        val dialog = Dialog(requireActivity(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        val dialogWindow: Window? = dialog.window
        if (dialogWindow != null) {
            val lp: WindowManager.LayoutParams = dialogWindow.attributes
            // Bottom gravity with full width and wrap height pins the dialog to the lower edge of
            // the screen, and the activity behind is dimmed at 30%.
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            lp.dimAmount = 0.3f
            dialogWindow.attributes = lp
            dialogWindow.setWindowAnimations(R.style.giftDialogAnim)
        }

        arguments?.run {
            val data = getSerializable("data") as? ChildAgentData
            data?.run {
                binding.nickName.text = this.nickname
                binding.idTv.text = "(${data.uid})"
                ImageUtil.loadImage(binding.itemAvatar, data.avatar, isCircle = true)
                this@TransferDiamondToChildAgentDialog.toUid = data.uid
            }
        }

        binding.transferBtn.setOnClickListener {
            // Text that does not parse as a Long, including empty or blank input and numbers
            // beyond Long range, becomes 0, so the check below rejects it along with negatives.
            val diamond = binding.inputEt.text.trim().toString().toLongOrDefault(0)
            if (diamond <= 0) {
                toast(resources.getString(R.string.hint_input))
                return@setOnClickListener
            }
            // For uid 123 and input " 50 " this builds "&to_uid=123&diamond=50".
            val params = "&to_uid=$toUid&diamond=$diamond"
            val api = ApiUtils.getApiAgentChange(params)
            // The button stays disabled while a request is pending so a second tap sends nothing.
            binding.transferBtn.isEnabled = false
            lifecycleScope.launch {
                // The finally block re-enables the button whether the request returns or throws.
                val result: StatusData? = try {
                    viewModel.requestRepository(api, StatusData::class.java)
                } finally {
                    binding.transferBtn.isEnabled = true
                }
                // The dialog closes only in the success branch; otherwise it stays open with the
                // entered amount still in the field.
                result.onSuccess {
                    toast(resources.getString(R.string.toast_control_success))
                    dismissAllowingStateLoss()
                }
            }
        }

        // Open the keyboard once the dialog has been laid out
        binding.inputEt.postDelayed({
            showSoftIInput(binding.inputEt)
        }, 100)

        return dialog
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the balance is fetched again whenever the dialog returns
        // to the foreground, not just when it is first shown.
        lifecycleScope.launch {
            val api = ApiUtils.getApiUserPage("&name=agent_panel")
            viewModel.requestRepository(api, AgentPanelData::class.java) {
                it?.run {
                    // Shows the balance label, a colon, then view_diamond.
                    binding.diamondTv.text = "${StringUtils.getString(R.string.diamond_account_balance)}:${this.view_diamond}"
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        initSoftInputListener()
    }
}
