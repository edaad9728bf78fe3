/*
 * A bottom-anchored dialog for entering one contact value. It reads a ContactListData.ContactData
 * from the "data" argument to fill the title, image and input hint, and it keeps that entry's
 * contact type. When Save is tapped, it sends the trimmed input to the server. A non-null response
 * shows a success toast, posts an add-success event through EventBusUtils and closes the dialog,
 * while empty input only shows a toast. The soft keyboard is requested shortly after the dialog is
 * built.
 */
package com.landefen.vika.chat.modules.me.widget

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import com.landefen.middleware.StatusData
import com.landefen.utils.EditBaseFragmentDialog
import com.landefen.utils.EventBusUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.model.ContactListData
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.DialogAddContactBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddContactDialog : EditBaseFragmentDialog() {

    private lateinit var binding: DialogAddContactBinding
    private val viewModel: RepositoryViewModel by viewModel()
    /**
     * Holds the contact type from the argument, which save() sends as the key parameter of the
     * request. It stays null when the argument is missing or is not a ContactData.
     */
    private var type: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogAddContactBinding.inflate(layoutInflater)
        val builder =
            Dialog(requireActivity(), R.style.BottomDialog)
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE)
        builder.setContentView(binding.root)
        builder.setCanceledOnTouchOutside(true)
        // The window is made full width, sized to its content height and pinned to the bottom
        // edge. The attributes are assigned back to the window further down so that the window
        // applies these changes.
        val dialogWindow = builder.window
        val layoutParams = dialogWindow?.attributes
        layoutParams?.gravity = Gravity.BOTTOM
        layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        layoutParams?.dimAmount = 0.3f//背景透明度
        dialogWindow?.attributes = layoutParams
        dialogWindow?.setWindowAnimations(R.style.giftDialogAnim)
        arguments?.getSerializable("data")?.let { data ->
            (data as? ContactListData.ContactData)?.apply {
                binding.tittle.text = this.name
                ImageUtil.loadImage(binding.image,this.pic)
                binding.input.hint = this.tips
                this@AddContactDialog.type = this.type
            }
        }
        binding.input.background = ImageUtil.createBackground(
            "F3F4F5", null, 0f, 4f
        )
        binding.save.background = ImageUtil.createBackground(
            "FF3758", "4DFFFFFF", 2f, 23f
        )
        binding.save.setOnClickListener {
            save()
        }
        // Runs 100 ms later on the thread that created the Handler, after the dialog has been
        // returned, to bring up the keyboard for the input field.
        Handler().postDelayed({
            OtherUtils.showSoftInputFromWindow(binding.input)
        }, 100)

        return builder
    }

    override fun onStart() {
        super.onStart()
        initSoftInputListener()
    }


    private fun save() {
        val data =
            binding.input.text.toString().trim()
        if (data.isEmpty()) {
            context.toast(resources.getString(R.string.toast_please_input))
            return
        }
        // The input is placed into the query string after trimming, encoded with Uri.encode.
        val apiAgentSet = ApiUtils.getApiAgentSet("&key=$type&value=${Uri.encode(data)}")
        // When the response is null, the dialog stays open with the typed value, so the user can
        // edit it and send it again.
        viewModel.requestRepository(apiAgentSet, StatusData::class.java) { bean ->
            bean?.apply {
                context.toast(resources.getString(R.string.game_add_success_toast))
                EventBusUtils.addAgentContactSuccess()
                dismiss()
            }
        }
    }
}
