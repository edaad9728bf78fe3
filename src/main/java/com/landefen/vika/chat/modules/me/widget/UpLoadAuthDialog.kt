/*
 * Collects an identity card name, number and front photo, and sends them to the server. On
 * creation it fetches the stored card fields. If the name, number and photo path are all present,
 * the inputs are disabled and the submit and add controls are hidden, so tapping the image
 * previews it instead of picking a new one. Picking a photo uploads it and keeps the returned name
 * in userAuthPath, which both preview and submit read. Submit checks the inputs, sends them, and
 * on a non-null reply enables a control on WithdrawalWayActivity and closes.
 */
package com.landefen.vika.chat.modules.me.widget

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.landefen.middleware.StatusData
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.ImageUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.UploadManager
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.modules.me.WithdrawalWayActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.DialogUploadAuthBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpLoadAuthDialog : BaseFragmentDialog(), View.OnClickListener {

    private val viewModel by viewModel<RepositoryViewModel>()
    /**
     * Server path of the card photo, set by init from card_front or by a successful upload, and
     * null until then. Submit and preview both stop early while it is null or empty.
     */
    private var userAuthPath: String? = null
    private lateinit var binding: DialogUploadAuthBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogUploadAuthBinding.inflate(inflater, container, false).apply {
            submit.setOnClickListener(this@UpLoadAuthDialog)
            addImage.setOnClickListener(this@UpLoadAuthDialog)
        }

        // init runs after binding is assigned because its response callback writes into binding's
        // views.
        init()

        binding.rootBg.background = ImageUtil.createBackground("FFFFFF", radius = 8f)
        return binding.root
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.submit -> {
                submit()
            }
            R.id.add_image -> {
               // The enabled state of editInfoNumber doubles as the lock flag set in init. When it
               // is enabled, a tap picks a replacement photo. When it is disabled, a complete card
               // is on file and the tap only shows it.
               if (binding.editInfoNumber.isEnabled) {
                   pickAndCrop()
               } else {
                   preview()
               }
            }
        }
    }

    private fun preview() {
        if (userAuthPath.isNullOrEmpty()) return
        val list = arrayListOf<String>()
        // getFileUrl turns the stored path into the URL given to the previewer, which opens at
        // index 0 of this one-item list.
        list.add(OtherUtils.getFileUrl(userAuthPath))
        ImageUtils.previewPhoto(context, list, 0)
    }

    private fun pickAndCrop() {
        AppHelper.pickPhotos(activity, 1, false, false) { photos, _ ->
            photos?.let { list ->
                if (list.isNullOrEmpty()) return@let
                val act = requireActivity()
                PopLoading.getInstance().setText(resources.getString(R.string.saving)).show(act)
                // The loading popup is hidden first in every outcome. Only the first returned
                // memento's name is used. An empty list or empty name counts as a failure and
                // leaves userAuthPath unchanged.
                UploadManager.startUploadImageList("card_pic", list) { mementos ->
                    PopLoading.getInstance().hide(act)
                    if (mementos.isNullOrEmpty() || TextUtils.isEmpty(mementos[0].name)) {
                        act.toast(act.getString(R.string.toast_upload_fail))
                        return@startUploadImageList
                    } else {
                        userAuthPath = mementos[0].name
                        // View changes are launched on Dispatchers.Main so they run on the UI
                        // thread whatever thread the upload callback uses. Hiding the add view
                        // leaves the loaded image showing.
                        viewModel.viewModelScope.launch(Dispatchers.Main) {
                            binding.add.visibility = View.GONE
                            ImageUtil.loadImage(binding.addImage, userAuthPath, false, roundCorner = 10f)
                        }
                    }
                }
            }
        }
    }

    private fun init() {
        // The field names joined by "|" select which user-info fields the request returns.
        val params = "card_id|card_front|auth_card_tips|card_name"
        val url = ApiUtils.getApiUserInfo(params)
        viewModel.requestJsonRepository(url) { jsonData ->
            if (jsonData == null) return@requestJsonRepository
            // runCatching swallows JSON errors, so a malformed reply stops partway and keeps any
            // view changes already made.
            runCatching {
                var sCardId: String? = null
                var sCardPath: String? = null
                var sCardName: String? = null
                var sIntro: String? = null
                if (jsonData.has("card_id")) sCardId = jsonData.getString("card_id")
                if (jsonData.has("card_front")) sCardPath = jsonData.getString("card_front")
                if (jsonData.has("auth_card_tips")) sIntro = jsonData.getString("auth_card_tips")
                if (jsonData.has("card_name")) sCardName = jsonData.getString("card_name")

                // A complete card on file locks the form; otherwise it stays editable
                if (!sCardId.isNullOrEmpty() && !sCardPath.isNullOrEmpty() && !sCardName.isNullOrEmpty()) {
                    binding.apply {
                        editNickname.isEnabled = false
                        editInfoNumber.isEnabled = false
                        submit.visibility = View.GONE
                        add.visibility = View.GONE
                    }
                } else {
                    binding.apply {
                        editNickname.isEnabled = true
                        editInfoNumber.isEnabled = true
                        submit.visibility = View.VISIBLE
                        add.visibility = View.VISIBLE
                    }
                }

                // The name and number are filled in whether or not the form is locked, so a
                // partial card still pre-fills what it has.
                if (!sCardName.isNullOrEmpty()) binding.editNickname.setText(sCardName)
                if (!sCardId.isNullOrEmpty()) binding.editInfoNumber.setText(sCardId)

                if (!sCardPath.isNullOrEmpty()) {
                    userAuthPath = sCardPath
                    ImageUtil.loadImage(binding.addImage, sCardPath, false, roundCorner = 10f)
                }

                // This is assigned even when auth_card_tips is absent, in which case the text is
                // set to null.
                binding.intro.text = sIntro

            }
        }
    }

    private fun submit() {
        // Each check returns early with a toast, and the first failure wins. Name and number share
        // the same hint message.
        if (binding.editNickname.text.toString().trim().isEmpty()) {
            requireActivity().toast(resources.getString(R.string.hint_input))
            return
        }
        if (binding.editInfoNumber.text.toString().trim().isEmpty()) {
            requireActivity().toast(resources.getString(R.string.hint_input))
            return
        }
        if (userAuthPath.isNullOrEmpty()) {
            requireActivity().toast(resources.getString(R.string.toast_publish_no_photo))
            return
        }

        PopLoading.getInstance().setText(resources.getString(R.string.toast_dynamic_sending)).show(requireActivity())

        // Typed values are trimmed and encoded for the query string; each starts with "&" so it
        // appends to the URL built by getApiAuthCard.
        val params = "&card_name=${Uri.encode(binding.editNickname.text.toString().trim())}" +
                "&card_id=${Uri.encode(binding.editInfoNumber.text.toString().trim())}" +
                "&card_front=${userAuthPath}"

        val url = ApiUtils.getApiAuthCard(params)
        // The popup is hidden for any reply, but only non-null data counts as success. On null the
        // dialog stays open with its inputs kept.
        viewModel.requestRepository(url, StatusData::class.java) { data ->
            PopLoading.getInstance().hide(requireActivity())
            data?.let {
                requireActivity().toast(resources.getString(R.string.toast_upload_success))
                (activity as? WithdrawalWayActivity)?.updateRightClickable(true)
                this@UpLoadAuthDialog.dismiss()
            }
        }
    }
}
