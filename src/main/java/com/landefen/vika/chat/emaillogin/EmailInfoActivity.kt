/*
 * Shows the user's bound email and starts the flow to modify or unbind it. onCreate inflates the
 * layout, wires the buttons and then calls initData, which asks the user-info endpoint for the
 * email and is_del_email fields and fills in the screen when the response arrives. Each button
 * sends a verification request through EmailLoginViewModel. On success it hands over to
 * PhoneCodeActivity with a from_type naming the flow, then closes this screen.
 */
package com.landefen.vika.chat.emaillogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope

import com.landefen.middleware.onSuccess
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.login.PhoneCodeActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.ActivityEmailInfoBinding
import com.android.volley.toolbox.JsonObjectRequest

import kotlinx.coroutines.launch

class EmailInfoActivity : BaseActivity() {
    var email: String? = null

    private val mViewModel by viewModels<EmailLoginViewModel>()

    lateinit var mBinding: ActivityEmailInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_email_info)

        // email is still null at this point when the screen is opened through launch, so the text
        // starts empty until initData's response sets it.
        mBinding.emailTv.setText(email)

        mBinding.backIv.setOnClickListener {
            finish()
        }

        mBinding.modifyBindEmail.setOnClickListener {

            lifecycleScope.launch {
                // The trimmed text in emailTv is what gets verified, so blank input sends no
                // request.
                val newEmail = mBinding.emailTv.text.trim().toString()

                if (newEmail.isEmpty()) {
                    return@launch
                }

                val result = mViewModel.sendEmailModifyVerification(newEmail)
                result.onSuccess {
                    val intent = Intent(this@EmailInfoActivity, PhoneCodeActivity::class.java)
                    intent.putExtra("from_type", "email_modify")
                    // phone_num carries the email field set by initData, not the text read above,
                    // so it is null if that request has not succeeded.
                    intent.putExtra("phone_num", email)
                    startActivity(intent)
                    finish()
                }

            }
        }

        mBinding.unbindEmail.setOnClickListener {

            val newEmail = mBinding.emailTv.text.trim().toString()
            if (newEmail.length > 0) {
                lifecycleScope.launch {
                    val result = mViewModel.sendEmailUnBindVerification(newEmail)
                    result.onSuccess {
                        val intent = Intent(this@EmailInfoActivity, PhoneCodeActivity::class.java)
                        intent.putExtra("from_type", "email_unbind")
                        intent.putExtra("phone_num", email)
                        startActivity(intent)
                        finish()
                    }
                }
            }

        }

        initData()
    }

    private fun initData() {
        val url = ApiUtils.getApiUserInfo("email|is_del_email")
        val jsonObjectRequest = JsonObjectRequest(
            url,
            null,
            { response ->
                try {
                    // A null result from decodeJson leaves the screen unchanged. A missing key
                    // makes getString or getInt throw, and the catch below only prints it.
                    val message = MySingleton.decodeJson(this, response)
                    message?.let {
                        email = it.getString("email")
                        val isDelPhone = it.getInt("is_del_email")
                        // Only the value 1 shows the unbind button, and this code never hides it
                        // again.
                        if (isDelPhone == 1) {
                            mBinding.unbindEmail.setVisibility(View.VISIBLE)
                        }
                        mBinding.emailTv.setText(email)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            },
            {
            }
        )
        jsonObjectRequest.retryPolicy =
            DefaultRetryPolicy(
                5000,
                3,
                1.0f
            )

        MySingleton.requestQueue?.add(jsonObjectRequest)
    }

    companion object {
        /**
         * Starts the screen with no extras, so the email always comes from initData.
         */
        fun launch(activity: Activity) {
            val intent = Intent(activity, EmailInfoActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
