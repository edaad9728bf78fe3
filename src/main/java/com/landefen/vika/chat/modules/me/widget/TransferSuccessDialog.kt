/*
 * Shows a centered dialog with the image whose path comes from the "pic" argument. The image
 * loader is picked from the file extension, and dim, animation and gravity are set in onStart.
 */
package com.landefen.vika.chat.modules.me.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.BaseFragmentDialog
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.DialogTransferSuccessBinding

class TransferSuccessDialog : BaseFragmentDialog() {

    private lateinit var binding: DialogTransferSuccessBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        binding = DialogTransferSuccessBinding.inflate(inflater,container,false)
        arguments?.run {
            val pic = getString("pic")
            pic?.let {
                // Only the piece after the last dot is checked. "gift.png" goes to loadImage,
                // while "gift.webp" goes to setWebp. A path with no dot is checked as a whole.
                val picKvArr = it.split(".")
                if (picKvArr[picKvArr.size-1].contains("png")) {
                    ImageUtil.loadImage(binding.image, it, false)
                } else {
                    ImageUtil.setWebp(binding.image, it)
                }
            }
        }
        return binding.root
    }

    override fun onStart() {
        dimAmount = 0.3f
        windowAnimations = false
        gravity = Gravity.CENTER
        super.onStart()
    }
}
