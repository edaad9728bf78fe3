/*
 * Collects an email address, checks its format, and asks EmailLoginViewModel to send a
 * verification code for one of three flows chosen by the string extra given to launch. That extra
 * sets the title in onCreate and later picks which view-model request the send button runs. On
 * success it opens PhoneCodeActivity with the flow type and trimmed address, then finishes. The
 * loading pop is shown before the request and hidden after it, inside one lifecycle-bound
 * coroutine.
 */
package com.landefen.vika.chat.emaillogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.landefen.middleware.onSuccess
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.modules.login.PhoneCodeActivity
import com.landefen.vika.databinding.ActivityEmailLoginBinding
import kotlinx.coroutines.launch

/**
 * Shared screen for email login, bind and modify. The title and the request sent depend on which
 * INPUT_EMAIL_TYPE_* value was passed to launch.
 */
class EmailInputActivity : BaseActivity() {

    /**
     * Created lazily through the viewModels delegate and kept across configuration changes of this
     * activity.
     */
    private val mViewModel by viewModels<EmailLoginViewModel>()

    lateinit var mBinding: ActivityEmailLoginBinding

    companion object {
        const val INPUT_EMAIL_TYPE_LOGIN= "email_login"
        const val INPUT_EMAIL_TYPE_BIND = "email_bind"
        const val INPUT_EMAIL_TYPE_MODIFY = "email_modify"
        private const val INPUT_TYPE_KEY= "input_type_key"

        /**
         * Pass one of the three INPUT_EMAIL_TYPE_* values; any other string leaves the layout's
         * title and matches no branch in the send handler.
         */
        fun launch(activity: Activity, inputType: String) {
            val intent = Intent(activity, EmailInputActivity::class.java)
            intent.putExtra(INPUT_TYPE_KEY, inputType)
            activity.startActivity(intent)
        }
    }
    var inputType: String? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_email_login)
        // Read once and kept so the click handler sees the same flow; a missing extra gives null,
        // which matches no branch.
        inputType = intent?.getStringExtra(INPUT_TYPE_KEY)
        when (inputType) {
            INPUT_EMAIL_TYPE_LOGIN -> {
                mBinding.titleTv.setText(R.string.email_login)
            }
            INPUT_EMAIL_TYPE_BIND -> {
                mBinding.titleTv.setText(R.string.email_bind)
            }
            INPUT_EMAIL_TYPE_MODIFY -> {
                mBinding.titleTv.setText(R.string.email_modify)
            }
        }
        mBinding.backIv.setOnClickListener {
            finish()
        }
        mBinding.sendVerificationCode.setOnClickListener {
           // Ignores a quick repeat tap so one gesture does not start two code requests.
           if (OtherUtils.isFastDoubleClick())
               return@setOnClickListener

            if (!android.util.Patterns.EMAIL_ADDRESS.matcher(mBinding.emailEdit.text.trim()).matches()) {
                toast(
                    resources.getString(R.string.toast_enter_correct_email)
                )
            } else {
                lifecycleScope.launch {
                    PopLoading.getInstance().show(this@EmailInputActivity)
                    when (inputType) {
                        INPUT_EMAIL_TYPE_LOGIN -> {
                            val email = mBinding.emailEdit.getText().trim().toString()
                            // The flow only moves on if the request succeeds; "from_type" tells
                            // the code screen which flow sent the code, and "phone_num" carries
                            // the email.
                            mViewModel.sendEmailLoginVerification(email).onSuccess {
                                    val intent = Intent(this@EmailInputActivity, PhoneCodeActivity::class.java)
                                    intent.putExtra("from_type", INPUT_EMAIL_TYPE_LOGIN)
                                    intent.putExtra("phone_area", "")
                                    intent.putExtra("phone_num", mBinding.emailEdit.getText().trim()
                                        .toString()
                                    )
                                    startActivity(intent)
                                    // Removing this screen means Back from the code screen skips
                                    // it.
                                    finish()
                            }
                        }
                        INPUT_EMAIL_TYPE_BIND -> {
                            val email = mBinding.emailEdit.getText().trim().toString()
                            mViewModel.sendEmailBindVerification(email).onSuccess {
                                    val intent = Intent(this@EmailInputActivity, PhoneCodeActivity::class.java)
                                    intent.putExtra("from_type", INPUT_EMAIL_TYPE_BIND)
                                    intent.putExtra("phone_area", "")
                                    intent.putExtra("phone_num", mBinding.emailEdit.getText().trim()
                                        .toString()
                                    )
                                    startActivity(intent)
                                    finish()
                            }
                        }
                        INPUT_EMAIL_TYPE_MODIFY -> {
                            val email = mBinding.emailEdit.getText().trim().toString()
                            mViewModel.sendEmailModifyVerification(email).onSuccess {
                                    val intent = Intent(this@EmailInputActivity, PhoneCodeActivity::class.java)
                                    intent.putExtra("from_type", INPUT_EMAIL_TYPE_MODIFY)
                                    intent.putExtra("phone_area", "")
                                    intent.putExtra("phone_num", mBinding.emailEdit.getText().trim()
                                        .toString()
                                    )
                                    startActivity(intent)
                                    finish()
                            }
                        }
                    }
                    // Runs once the request call has returned, whether or not the success block
                    // ran.
                    PopLoading.getInstance().hide(this@EmailInputActivity)

                }
            }
        }
    }
}
