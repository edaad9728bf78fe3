/*
 * Runs face verification: it fetches session parameters from the server, hands them to the Tencent
 * face SDK, then asks the server whether the order passed. initData chains three asynchronous
 * steps (the start request, SDK login and SDK verification), and each callback launches the next.
 * checkAuth ends the flow with a toast and finish, and onDestroy posts the auth event on every
 * exit, including the back button.
 */
package com.landefen.vika.chat.modules.me

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.EventBusUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.model.FaceStartData
import com.landefen.vika.chat.modules.room.manager.RoomManager
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.viewmodel.RepositoryViewModel
import com.landefen.vika.databinding.ActivityMeAuthBinding
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthFaceActivity : BaseActivity() {
    /**
     * Resolved lazily through Koin. Both server requests below go through it.
     */
    private val viewModel: RepositoryViewModel by viewModel()
    private lateinit var binding: ActivityMeAuthBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The params are read, changed and assigned back so that the title sits below the status
        // bar.
        val layoutParams = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = layoutParams
        binding.itemTitle.text = resources.getString(R.string.face_comparison)
        binding.itemBack.setOnClickListener { finish() }

        RoomManager.stopCamera()

        initData()
    }

    private fun initData() {
        // The popup stays up until the start request answers, whether or not that request returns
        // data.
        PopLoading.getInstance().setText(resources.getString(R.string.list_loading)).show(this)

        val api = ApiUtils.getApiAuthFaceStart3()
        viewModel.requestRepository(api, FaceStartData::class.java) {
            PopLoading.getInstance().hide(this@AuthFaceActivity)
            // A null result leaves the screen open with only a failure toast.
            if (it != null) {
                val bundle = Bundle()
                // The arguments are positional in InputData. order_id is kept by the closure and
                // reused in checkAuth.
                val h5FaceData = WbCloudFaceVerifySdk.InputData(
                    it.face_id,
                    it.order_id,
                    it.app_id,
                    it.version,
                    it.nonce,
                    it.uid,
                    it.sign,
                    FaceVerifyStatus.Mode.GRADE,
                    it.licence
                )
                bundle.putSerializable("inputData", h5FaceData)
                bundle.putString("compareType", "none") //none ,compare , idCard
                bundle.putBoolean("videoUpload", true)
                bundle.putString("colorMode", "white")
                // Bundle keeps the last value written for a key, so the SDK reads idCard here, not
                // none.
                bundle.putString("compareType", "idCard")
                bundle.putBoolean("playVoice", false)
                WbCloudFaceVerifySdk.getInstance().initSdk(
                    this@AuthFaceActivity,
                    bundle,
                    object : WbCloudFaceVerifyLoginListener {
                        override fun onLoginSuccess() { //登录成功
                            // A failed verification result only shows a toast and never reaches
                            // the server check.
                            WbCloudFaceVerifySdk.getInstance()
                                .startWbFaceVerifySdk(this@AuthFaceActivity) { result ->
                                    if (result.isSuccess) {
                                        checkAuth(it.order_id)
                                    } else {
                                        toast(resources.getString(R.string.toast_auth_face_fail))
                                    }
                                }
                        }

                        // A failed SDK login still asks the server for the order's state.
                        override fun onLoginFailed(error: WbFaceError) {
                            checkAuth(it.order_id)
                        }
                    })
            } else {
                toast(resources.getString(R.string.toast_auth_face_fail))
            }

        }
    }

    /**
     * Only an is_auth equal to the string 1 counts as success, and any other value finishes the
     * screen with a failure toast. A null response does nothing, and a null order_id becomes the
     * literal &order_id=null.
     */
    private fun checkAuth(order_id: String?) {
        val url = "&order_id=$order_id"
        val api = ApiUtils.getApiAuthTrueFaceAuth2(url)
        viewModel.requestJsonRepository(api) {
            if (it != null) {
                if (it.getString("is_auth") == "1") {
                    toast(resources.getString(R.string.toast_auth_face_success))
                    finish()
                    EventBusUtils.authNameSuccess()
                } else {
                    toast(resources.getString(R.string.toast_auth_face_fail))
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.authNameSuccess()
    }

}
