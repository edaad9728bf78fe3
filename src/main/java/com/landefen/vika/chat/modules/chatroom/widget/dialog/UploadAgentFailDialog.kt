/*
 * Shows a bottom-anchored dialog that collects a reason (up to 50 characters) and an optional
 * single photo for an order, then submits them with state=2. onCreateDialog reads the "oid" and
 * "id" arguments and sets up the window. onClick either previews a picked photo or starts
 * submission. With a photo, sendPhoto uploads it first and passes the uploaded item's name into
 * upload, which builds the query string and sends the request.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.landefen.middleware.StatusData
import com.landefen.utils.CommonUtil
import com.landefen.utils.EditBaseFragmentDialog
import com.landefen.utils.EventBusUtils
import com.landefen.utils.UploadManager
import com.landefen.utils.ext.showSoftIInput
import com.landefen.utils.ext.toast
import com.landefen.utils.imagepicker.bean.ImageItem
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.DialogUploadAgentFailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class UploadAgentFailDialog : EditBaseFragmentDialog(), View.OnClickListener {
    /**
     * Taken from the "id" argument and sent as the id query value.
     */
    private var id: String? = null
    private val viewModel by viewModel<RepositoryViewModel>()
    /**
     * The picked image, if any; on confirm it decides whether an image upload runs before the
     * request.
     */
    private var photoPath: ImageItem? = null
    private var isSending = false
    private lateinit var binding: DialogUploadAgentFailBinding
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogUploadAgentFailBinding.inflate(layoutInflater)
        // A plain Dialog with a custom style is built here; the window settings below anchor it to
        // the bottom at full width and dim the screen behind it by 0.3.
        val dialog = Dialog(requireActivity(), R.style.BottomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            params.dimAmount = 0.3f
            window.attributes = params
            window.setWindowAnimations(R.style.giftDialogAnim)
        }
        val bundle = arguments
        bundle?.run {
            // The "oid" argument is only displayed in the title, while "id" is kept for the
            // request.
            val oid = getString("oid")
            id = getString("id")
            binding.orderId.text = "(${String.format(resources.getString(R.string.order_id), oid)})"
        }
        binding.mainLayout.background = ImageUtil.createTopCornerBackground("FFFFFF", radius = 8f)
        binding.addImage.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)
        binding.editReason.filters = arrayOf(CommonUtil.maxInputFilterEmoji(50))
        // The keyboard request is posted with a 100 ms delay instead of running at once.
        binding.editReason.postDelayed(
            { binding.editReason.showSoftIInput() },
            100
        )
        return dialog
    }

    override fun onStart() {
        super.onStart()
        initSoftInputListener()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.add_image -> {
                // At most one photo is requested. An empty or null result leaves any earlier
                // selection and its preview as they were.
                AppHelper.pickPhotos(activity, 1, false, false) { photos, _ ->
                    if (!photos.isNullOrEmpty()) {
                        photoPath = photos[0]
                        binding.add.visibility = View.GONE
                        ImageUtil.loadImage(binding.addImage,
                            photos[0].path, false, false, 8f)
                    }
                }
            }
            R.id.confirm -> {
                if (photoPath == null)
                    upload()
                else
                    sendPhoto()
            }
        }
    }

    private fun sendPhoto() {
        PopLoading.getInstance()
            .setText(resources.getString(R.string.toast_dynamic_sending)).show(activity)
        isSending = true
        photoPath?.let { photo ->
            UploadManager.startUploadImageList("tx_state_pic", arrayListOf(photo)) {
                if (!it.isNullOrEmpty()) {
                    upload(it[0].name)
                } else {
                    PopLoading.getInstance().hide(activity)
                    toast(activity, activity?.getString(R.string.toast_upload_fail))
                    isSending = false
                }
            }
        }
    }

    private fun upload(photoUrl: String? = null) {
        // The reason text is URL-encoded before it is placed into the query string.
        val mark = Uri.encode(binding.editReason.text.toString())
        // Example: reason "a b", no photo and id 7 give "&state=2&id=7&mark=a%20b". With a photo,
        // state_pic is inserted before id.
        val params = if (photoUrl.isNullOrEmpty())
            "&state=2&id=${id}&mark=${mark}"
        else
            "&state=2&state_pic=${photoUrl}&id=${id}&mark=${mark}"
        viewModel.requestRepository(
            ApiUtils.getApiTxSent(params), StatusData::class.java) {
            // The loading view is hidden whatever the response. Only a non-null response refreshes
            // the order list and dismisses, so on a null response the dialog stays open for
            // another try.
            PopLoading.getInstance().hide(activity)
            if (it != null) {
                EventBusUtils.refreshAgentOrder()
                dismiss()
            }
        }
    }
}
