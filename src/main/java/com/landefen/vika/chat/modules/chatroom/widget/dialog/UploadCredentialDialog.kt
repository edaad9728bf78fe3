/*
 * Lets the user pick one image, upload it, then send a state update carrying the uploaded image
 * name and the id from the dialog arguments. onCreateView reads the arguments and wires both click
 * targets. onClick either opens the photo picker or starts sendPhoto. sendPhoto chains the image
 * upload into a repository request, showing a loading popup throughout. On a non-null response it
 * fires an agent order refresh event and closes the dialog.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.middleware.StatusData
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.EventBusUtils
import com.landefen.utils.UploadManager
import com.landefen.utils.ext.toast
import com.landefen.utils.imagepicker.bean.ImageItem
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.DialogUploadCredentialBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class UploadCredentialDialog : BaseFragmentDialog(), View.OnClickListener {
    private val viewModel: RepositoryViewModel by viewModel()

    private lateinit var binding: DialogUploadCredentialBinding
    private var id: String? = null
    private var photoPath: ImageItem? = null
    private var isSending: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogUploadCredentialBinding.inflate(inflater, container, false)

        // Expects "oid" for the header text and "id" for the request; if no arguments are set, id
        // stays null.
        arguments?.let {
            val oid = it.getString("oid")
            id = it.getString("id")
            val orderId = String.format(resources.getString(R.string.order_id), oid)
            binding.orderId.text = "($orderId)"
        }

        binding.mainLayout.background = ImageUtil.createTopCornerBackground("FFFFFF",null,0f,8f)
        binding.addImage.setOnClickListener(this)
        binding.confirm.setOnClickListener(this)

        return binding.root
    }

    override fun onStart() {
        dimAmount = 0.3f
        super.onStart()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.add_image -> {
                // Picks at most one photo. An empty result keeps any earlier selection.
                AppHelper.pickPhotos(activity, 1, false, false) { list, _ ->
                    if (!list.isNullOrEmpty()) {
                        // Stores the first item, hides the "add" placeholder and shows a preview
                        // in the same view that was clicked.
                        photoPath = list[0]
                        binding.add.visibility = View.GONE
                        ImageUtil.loadImage(binding.addImage,list[0].path,false,false,8f)
                    }
                }
            }
            R.id.confirm -> {
                sendPhoto()
            }
        }
    }

    private fun sendPhoto() {
        val toast = resources.getString(R.string.toast_dynamic_sending)
        // Without a photo, only a toast is shown and the loading popup never appears.
        if (photoPath==null) {
            activity.toast(resources.getString(R.string.toast_publish_no_picture))
            return
        }
        PopLoading.getInstance().setText(toast).show(activity)
        isSending = true

        photoPath?.let {
            // Uploads the single image under "tx_state_pic"; the callback's first entry supplies
            // the name sent as state_pic.
            UploadManager.startUploadImageList("tx_state_pic", arrayListOf(it)) {
                if (!it.isNullOrEmpty()) {
                    // For example, name "a.jpg" and id "42" give "&state=1&state_pic=a.jpg&id=42".
                    val data="&state=1&state_pic=${it[0].name}&id=$id"
                    val api = ApiUtils.getApiTxSent(data)
                    viewModel.requestRepository(api, StatusData::class.java) {
                        // The popup is hidden for any response; with a null response the dialog
                        // stays open and isSending stays true.
                        PopLoading.getInstance().hide(activity)
                        if (it!=null) {
                            EventBusUtils.refreshAgentOrder()
                            dismiss()
                        }
                    }
                } else {
                    // Upload failure: hides the popup, shows a toast and clears isSending so
                    // another attempt can be made.
                    PopLoading.getInstance().hide(activity)
                    activity.toast(activity?.getString(R.string.toast_upload_fail))
                    isSending = false
                }
            }
        }
    }


}
