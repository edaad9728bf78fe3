/*
 * Dialog that shows a share link as a QR code and lets the user copy the link or save the code to
 * the gallery. onCreateView reads the link, title, intro and image from the arguments, draws a 139
 * dp QR code and keeps it in mSecondCodeBp. The centre picture is loaded from shareImage
 * asynchronously, or is the launcher icon when no image URL is given. onClick copies the link or
 * saves the stored bitmap.
 */
package com.landefen.vika.chat.modules.invite.widget

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.AppUtils
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.ZXingUtils
import com.landefen.utils.ext.dp
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.DialogInviteLayoutBinding

class InviteDialog : BaseFragmentDialog() {

    // 链接地址
    private var shareLink: String? = null
    private var shareTitle: String? = null
    private var shareIntro: String? = null
    private var shareImage: String? = null


    /**
     * Stays null until a QR code is made; on the image path it is set only inside the load
     * callback, so a save tap made before then does nothing.
     */
    private var mSecondCodeBp: Bitmap? = null

    private lateinit var binding: DialogInviteLayoutBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogInviteLayoutBinding.inflate(inflater, container, false)
        val bundle = arguments
        if (bundle != null) {
            shareLink = bundle.getString("share_link")
            shareTitle = bundle.getString("title")
            shareIntro = bundle.getString("intro")
            shareImage = bundle.getString("image")
        }
        // dismiss is requested when any argument is missing, but the method still continues and
        // returns the view.
        if (shareLink == null || shareTitle == null || shareIntro == null || shareImage == null) {
            dismiss()
        }

        binding.llShareLink.setOnClickListener(this)
        binding.inviteCode.setOnClickListener(this)

        // An empty link produces no QR code, and the image view keeps whatever the layout gives
        // it.
        if (!TextUtils.isEmpty(shareLink)) {
            if (!TextUtils.isEmpty(shareImage)) {
                ImageUtil.loadImageBitmap(activity, shareImage) { bitmap ->
                    mSecondCodeBp = ZXingUtils.createQRImage(
                        shareLink, 139f.dp.toInt(), 139f.dp.toInt(),
                        bitmap
                    )
                    binding.inviteCode.setImageBitmap(mSecondCodeBp)
                }
            } else {
                mSecondCodeBp = ZXingUtils.createQRImage(
                    shareLink, 139f.dp.toInt(), 139f.dp.toInt(),
                    BitmapFactory.decodeResource(resources, R.mipmap.app_launcher)
                )
                binding.inviteCode.setImageBitmap(mSecondCodeBp)
            }
        }
        return binding.root
    }

    override fun onStart() {
        // dimAmount is set before calling super.onStart(), so the base class's start logic runs
        // with 0.3 already in place.
        dimAmount = 0.3f
        super.onStart()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_share_link -> AppUtils.copyTextToClipboard(activity, shareLink)
            // The success toast is shown before insertImage runs, and the image is saved with an
            // empty title and description.
            R.id.invite_code -> if (mSecondCodeBp != null && activity != null) {
                requireActivity().toast(this.resources.getString(R.string.toast_save_success))
                MediaStore.Images.Media.insertImage(
                    requireActivity().contentResolver,
                    mSecondCodeBp,
                    "",
                    ""
                )
            }
        }
    }
}
