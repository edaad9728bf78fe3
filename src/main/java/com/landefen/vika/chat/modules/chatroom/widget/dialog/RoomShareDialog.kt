/*
 * Shows a room invite dialog that fetches the room's share info, lets the user copy the share
 * link, and lets them save a QR code of that link to the gallery. onCreateView reads the room id
 * from the arguments and starts shareRoom, whose Volley response fills shareInfo and
 * mSecondCodeBp. onClick reads both fields, so taps do nothing until that response has been
 * handled. The QR code uses the share image as its logo, loaded asynchronously, or the launcher
 * icon when no image is given.
 */
package com.landefen.vika.chat.modules.chatroom.widget.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.utils.AppUtils
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.PermissionUtils
import com.landefen.utils.ZXingUtils
import com.landefen.utils.ext.dp
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.model.ShareInfo
import com.landefen.vika.chat.modules.room.activities.BaseRoomActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.databinding.DialogInviteLayoutBinding
import com.alibaba.fastjson.JSON
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

class RoomShareDialog : BaseFragmentDialog(), View.OnClickListener {
    lateinit var binding: DialogInviteLayoutBinding
    private var mRoomId: Long = 0
    /**
     * Holds the last generated QR bitmap. It stays null until a share link has been received, and
     * the save action checks it before asking for storage permission.
     */
    var mSecondCodeBp: Bitmap? = null
    /**
     * Set only from the network response. While it is null, every click is ignored.
     */
    private var shareInfo: ShareInfo.ShareInfoBean? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DialogInviteLayoutBinding.inflate(
                inflater, container, false
        )
        // Without arguments mRoomId stays 0, and shareRoom then sends no request.
        arguments?.let {
            mRoomId = it.getLong("roomid")
        }
        binding.llShareLink.setOnClickListener(this)
        binding.inviteCode.setOnClickListener(this)
        // Called after binding is assigned, because the response callbacks write the QR image into
        // binding.inviteCode.
        shareRoom()
        return binding.root
    }

    override fun onStart() {
        dimAmount = 0.3F
        super.onStart()
    }

    override fun onClick(v: View) {
        // Both click actions depend on loaded share info, so taps before the response arrives are
        // dropped.
        shareInfo?.let { share_info ->
            when (v.id) {
                R.id.ll_share_link -> AppUtils.copyTextToClipboard(activity, share_info.link)
                R.id.invite_code -> {
                    if (mSecondCodeBp != null && activity != null) {
                        // The image is written only inside the permission callback. The success
                        // toast is shown in that callback just before insertImage is called.
                        PermissionUtils.requestPermissionPhoneExternalStorage(this) {
                            requireActivity().toast(
                                    requireActivity().resources.getString(R.string.toast_save_success)
                            )
                            MediaStore.Images.Media.insertImage(
                                    requireActivity().contentResolver,
                                    mSecondCodeBp,
                                    "", ""
                            )
                        }

                    }
                }
            }
        }


    }

    private fun shareRoom() {
        // The request is skipped unless the host is a BaseRoomActivity and a nonzero room id was
        // passed. In that case the loading popup never appears and shareInfo stays null.
        if (activity is BaseRoomActivity && mRoomId != 0L) {
            PopLoading.getInstance().show(activity)
            // The room id is appended as the uid query parameter. For example, room 42 gives
            // "share_info&uid=42" to getApiUserInfo.
            val url: String = ApiUtils.getApiUserInfo("share_info&uid=$mRoomId")
            val request = JsonObjectRequest(url, null,
                    {
                        try {
                            // The popup is hidden before any parsing, so it is cleared even when
                            // decoding or parsing throws into the catch below.
                            PopLoading.getInstance().hide(activity)
                            val reply: JSONObject? = MySingleton.decodeJson(activity, it)

                            if (reply != null) {
                                val data = JSON.parseObject(
                                        reply.toString(),
                                        ShareInfo::class.java
                                )
                                if (data != null && data.share_info != null) {
                                    val share_info = data.share_info
                                    // Stored even when the link is empty, so the copy-link button
                                    // still responds, while no QR code is generated.
                                    shareInfo = share_info
                                    if (share_info != null && share_info.link.isNotEmpty()) {
                                        // QR code of the share link, with the share image (or the app icon) as its logo
                                        if (share_info.image.isNotEmpty()) {
                                            // The bitmap arrives later through the callback, and
                                            // only then are mSecondCodeBp and the image view set.
                                            // Both size arguments get the same 139f.dp value.
                                            ImageUtil.loadImageBitmap(requireContext(), share_info.image) { bitmap ->
                                                mSecondCodeBp = ZXingUtils.createQRImage(
                                                        share_info.link,
                                                        139f.dp.toInt(), 139f.dp.toInt(),
                                                        bitmap
                                                )
                                                binding.inviteCode.setImageBitmap(mSecondCodeBp)
                                            }

                                        } else {
                                            mSecondCodeBp = ZXingUtils.createQRImage(
                                                    share_info.link,
                                                    139f.dp.toInt(), 139f.dp.toInt(),
                                                    BitmapFactory.decodeResource(resources, R.mipmap.app_launcher)
                                            )
                                            // The view is updated only when createQRImage returned
                                            // a bitmap.
                                            if (mSecondCodeBp != null) {
                                                binding.inviteCode.setImageBitmap(mSecondCodeBp)
                                            }
                                        }
                                    }
                                }

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                    {
                        // The error path only removes the loading popup. shareInfo stays null, so
                        // the buttons remain inactive.
                        PopLoading.getInstance().hide(activity)
                    })

            request.setRetryPolicy(DefaultRetryPolicy(5000, 3, 1.0f))
            MySingleton.addToRequestQueue(request)
        }

    }
}
