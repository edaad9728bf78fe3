/*
 * Drives a real-name face-verification screen: it shows the user's self photo, lets them pick and
 * upload a new one, and runs a face check through WbCloudFaceVerifySdk. On creation it either
 * takes photo URLs from its arguments or fetches the stored photo and verification state from the
 * server. An upload goes through the picker, an optional JPEG shrink, UploadManager, and then a
 * user-setting request, after which the returned name becomes photoUrl. Verification needs
 * photoUrl, then camera permission, a server call for SDK parameters, SDK login and verification,
 * and finally checkAuth, which hands off to the host activity's success or fail screen.
 */
package com.landefen.vika.chat.modules.me.fragment

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.landefen.middleware.StatusData
import com.landefen.utils.EventBusUtils
import com.landefen.utils.PermissionUtils
import com.landefen.utils.UploadManager
import com.landefen.utils.ext.toast
import com.landefen.utils.imagepicker.AndroidImagePicker
import com.landefen.vika.R
import com.landefen.vika.chat.customview.BaseKtFragment
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.model.FaceStartData
import com.landefen.vika.chat.modules.me.AuthNameActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.ImageUtil
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.FragmentAuthNameBinding
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import java.io.ByteArrayOutputStream
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the click listener for both buttons, so onClick dispatches on the view id.
 */
class AuthNameFragment: BaseKtFragment(), View.OnClickListener {
    private lateinit var binding: FragmentAuthNameBinding
    private val viewModel by viewModel<RepositoryViewModel>()

    /**
     * Current self photo; an empty or null value means none is set, and that blocks verification
     * and shows the placeholder views.
     */
    private var photoUrl: String? = null
    /**
     * Last photo the server reports from a face check; it is only passed on to the success screen.
     */
    private var photoLastUrl: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuthNameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.upload.background = ImageUtil.createBackground(colorStroke = "FF3758", widthStroke = 1f, radius = 22f)
        binding.upload.setOnClickListener(this) //重新上传

        binding.startAuth.setOnClickListener(this) //开始认证

        val url = arguments?.getString("url")
        val urlLast = arguments?.getString("urlLast")
        // When no URL came in the arguments, the state is fetched from the server instead, and
        // initData may redirect straight to the success or fail screen.
        if (url.isNullOrEmpty()) {
            initData()
        } else {
            photoUrl = url
            photoLastUrl = urlLast
        }
        // Runs before initData's request returns, so the placeholder shows until the server
        // answers.
        updateAvatarViewStatus()
    }

    override fun onClick(view: View) {
        when(view.id) {

            //重新上传
            R.id.upload -> {
                uploadAvatar()
            }

            //开始认证
            R.id.start_auth -> {
                // Verification is refused until a photo exists, whether it came from the
                // arguments, the server or an upload.
                if (photoUrl.isNullOrEmpty()) {//头像
                    activity.toast(resources.getString(R.string.please_upload_self_avatar))
                    return
                }

                // The face SDK needs the camera, so faceCheckCard runs only from the permission
                // callback.
                PermissionUtils.requestPermissionCamera(this) {
                    faceCheckCard()
                }
            }
        }
    }

    // 获取真人认证信息
    private fun initData() {
        viewModel.requestJsonRepository(ApiUtils.getApiUserInfo("face_photo|face_state|face_last_photo")) { data ->
            if (data != null) {
                val faceState = data.getString("face_state")
                val faceUrl = data.getString("face_photo")
                val faceLastUrl = data.getString("face_last_photo")
                photoUrl = faceUrl
                photoLastUrl = faceLastUrl
                // Any state other than "0", "1" or "2" leaves the photo fields set but does not
                // refresh the views.
                when (faceState) {//认证状态
                    "0" -> {//未认证
                        updateAvatarViewStatus()
                    }
                    "1" -> {//认证成功
                        showSuccess()
                    }
                    "2" -> {//认证失败
                        showFail()
                    }
                }
            }
        }
    }

    // 上传头像
    private fun uploadAvatar() {
        AndroidImagePicker.getInstance().pickAndCrop(activity, false, 1024) { bmp, _ ->
            PopLoading.getInstance().setText(resources.getString(R.string.saving)).show(activity)
            // The bitmap is asserted non-null, so a null from the picker throws here with the
            // loading popup still shown.
            var mBitmap = bmp!!

            if (ImageUtil.isBitmapSizeGreaterThanMB(mBitmap, 10f)) {
                // 压缩单位为10M
                val baos = ByteArrayOutputStream()
                var quality = 100
                mBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)

                // 10485760 is 10 × 1024 × 1024 bytes. The quality drops by 10 per pass, from 100
                // to 90, 80 and so on. It stops once the JPEG fits or the quality reaches 0, so
                // there are at most ten extra passes.
                while (baos.toByteArray().size > 10485760 && quality > 0) {
                    baos.reset()
                    quality -= 10
                    mBitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                }

                // 将压缩后的字节数组转换回Bitmap
                val compressedBytes = baos.toByteArray()
                // Decoding back gives UploadManager a Bitmap again, now carrying the JPEG quality
                // loss.
                mBitmap = BitmapFactory.decodeByteArray(compressedBytes, 0, compressedBytes.size)

            }

            UploadManager.startUploadBitmap("face_photo", mBitmap) {
                // The first upload result must exist and carry a non-empty name. Otherwise the
                // popup is hidden and a failure toast is shown.
                if (it.isNullOrEmpty() || it[0] == null || TextUtils.isEmpty(it[0]!!.name)) {
                    PopLoading.getInstance().hide(activity)
                    activity.toast(resources.getString(R.string.toast_upload_fail))
                } else {
                    val path = it[0]!!.name
                    val api = ApiUtils.getApiUserSet("&key=face_photo&value=${it[0]!!.name}")
                    // The popup is hidden whatever the reply. photoUrl changes only when the
                    // server accepts the new value, so a failed save keeps the old photo.
                    viewModel.requestRepository(api, StatusData::class.java) { data ->
                        PopLoading.getInstance().hide(activity)
                        if (data != null) {
                            photoUrl = path
                            updateAvatarViewStatus()
                        }
                    }
                }
            }
        }
    }

    //更新头像显示样式
    private fun updateAvatarViewStatus(isShowDefault: Boolean = photoUrl.isNullOrEmpty()) {
        // With no URL, the previous image is left in myPhoto, but it is hidden by the visibility
        // settings below.
        if (!photoUrl.isNullOrEmpty()) {
            ImageUtil.loadImage(binding.myPhoto, photoUrl, roundCorner = 10f)
        }
        binding.defaultImage.visibility = if (isShowDefault) View.VISIBLE else View.GONE
        binding.defaultText .visibility = if (isShowDefault) View.VISIBLE else View.GONE
        binding.myPhoto     .visibility = if (isShowDefault) View.GONE else View.VISIBLE
        binding.myIntro     .visibility = if (isShowDefault) View.GONE else View.VISIBLE
        binding.upload.text =
            resources.getString(if (isShowDefault) R.string.upload_self_avatar else R.string.modify_self_avatar)
    }

    //拉取腾讯人证核身sdk
    private fun faceCheckCard() {
        PopLoading.getInstance().setText(resources.getString(R.string.list_loading)).show(requireActivity())
        // The server supplies every field the SDK needs, including order_id, which later
        // identifies this check to checkAuth.
        viewModel.requestRepository(ApiUtils.getApiAuthFaceStart2(), FaceStartData::class.java) { data ->
            PopLoading.getInstance().hide(requireActivity())
            if (data != null) {
                val bundle = Bundle()
                val inputData = WbCloudFaceVerifySdk.InputData(
                    data.face_id,
                    data.order_id,
                    data.app_id,
                    data.version,
                    data.nonce,
                    data.uid,
                    data.sign,
                    FaceVerifyStatus.Mode.GRADE,
                    data.licence
                )
                bundle.putSerializable("inputData", inputData)

                bundle.putString("compareType", "none")
                bundle.putBoolean("videoUpload", true)
                bundle.putString("colorMode", "white")
                // A Bundle keeps the last value put under a key, so the SDK receives "idCard" as
                // compareType.
                bundle.putString("compareType", "idCard")
                bundle.putBoolean("playVoice", false)

                // The verification can start only after SDK login succeeds, so
                // startWbFaceVerifySdk is called from onLoginSuccess.
                WbCloudFaceVerifySdk.getInstance().initSdk(activity, bundle, object : WbCloudFaceVerifyLoginListener {
                    override fun onLoginSuccess() {
                        WbCloudFaceVerifySdk.getInstance()
                            .startWbFaceVerifySdk(activity) { verifyResult ->
                                if (verifyResult.isSuccess) {
                                    // A successful local check is still confirmed by the server
                                    // through checkAuth before anything is shown.
                                    checkAuth(data.order_id)
                                } else {
                                    requireActivity().toast(resources.getString(R.string.toast_auth_face_fail))
                                }
                            }
                    }

                    override fun onLoginFailed(error: WbFaceError) {
                        checkAuth(data.order_id)
                    }

                })

            } else {
                requireActivity().toast(resources.getString(R.string.toast_auth_face_fail))
            }

        }
    }

    /**
     * Asks the server for the verdict on the given order. A null reply changes nothing, so the
     * user stays on this screen.
     */
    fun checkAuth(faceOrderId: String?) {
        viewModel.requestJsonRepository(ApiUtils.getApiAuthTrueFaceAuth2("&order_id="+faceOrderId)) { data ->
            if (data != null) {
                val auth = data.getString("is_auth")
                val faceLastUrl = data.getString("face_last_photo")
                photoLastUrl = faceLastUrl
                // Only "1" counts as authenticated. The event is posted before switching screens
                // so that other listeners can refresh.
                if (auth == "1") {
                    //发送数据刷新
                    EventBusUtils.authNameSuccess()

                    showSuccess()
                } else {
                    showFail()
                }
            }
        }
    }

    private fun showFail() {
        // Outside AuthNameActivity, this and showSuccess do nothing.
        if (activity is AuthNameActivity) {
            (activity as AuthNameActivity).showAuthFailFragment(photoUrl)
        }
    }

    private fun showSuccess() {
        if (activity is AuthNameActivity) {
            (activity as AuthNameActivity).showAuthSuccessFragment(photoUrl, photoLastUrl)
        }
    }

    override fun lazyLoad() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
