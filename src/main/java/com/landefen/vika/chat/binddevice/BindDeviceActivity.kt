/*
 * Shows a screen that binds the device through the view model and closes itself once binding
 * succeeds. The confirm button starts a coroutine that awaits the suspend bindDevice request. The
 * toast and finish run only inside onSuccess, so on any other result the screen stays open. Back
 * closes the screen without making a request.
 */
package com.landefen.vika.chat.binddevice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.landefen.middleware.onSuccess
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.databinding.ActivityBindDeviceBinding
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.launch

class BindDeviceActivity : BaseActivity() {

    /**
     * Set in onCreate before either listener is attached, so the click handlers can rely on it.
     */
    lateinit var mBinding: ActivityBindDeviceBinding
    private val bindDeviceViewModel by viewModels<BindDeviceViewModel>()

    companion object {
        // Starts the screen with no extras, since bindDevice takes no input.
        fun launch(activity: Activity) {
            activity.startActivity(Intent(activity, BindDeviceActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bind_device)

        mBinding.backIv.setOnClickListener {
            finish()
        }

        mBinding.confirmFinish.setOnClickListener {
            // lifecycleScope ties the request to this activity, so it is cancelled when the
            // activity is destroyed.
            lifecycleScope.launch {
                bindDeviceViewModel.bindDevice().onSuccess {
                    ToastUtils.showShort(R.string.toast_bind_success)
                    finish()
                }
            }
        }
    }

}
