/*
 * Routes every button through one onClick. Close and the two agreement links bypass the checkbox
 * check. Google sign-in runs as an activity result of this dialog fragment: onClick starts the
 * sign-in intent under REQUEST_GOOGLE, and onActivityResult passes the returned ID token to
 * UserHelper.loginGoogle. Phone and email open their own activities, and quick login calls
 * UserHelper.loginBySMID.
 */
package com.landefen.vika.chat.modules.me.widget

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.landefen.utils.BaseFragmentDialog
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.UserHelper
import com.landefen.vika.chat.customview.webview.MyWebView
import com.landefen.vika.chat.emaillogin.EmailInputActivity
import com.landefen.vika.chat.init.AppHelper
import com.landefen.vika.chat.modules.login.PhoneLoginActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.FragmentUserSelectAddBinding

/**
 * "Add account" on the account switcher: the login ways of the login screen (Google, phone, email,
 * quick login), each signing in another account once the agreement box is ticked.
 */
class UserSelectAddDialog : BaseFragmentDialog(), View.OnClickListener {

    private lateinit var binding: FragmentUserSelectAddBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserSelectAddBinding.inflate(inflater, container, false)
        // The link text is the app name followed by the login_service string, inside 《 》 brackets.
        binding.tvAgreement.text = "《${getString(R.string.app_name)}${resources.getString(R.string.login_service)}》"
        binding.close.setOnClickListener(this)
        binding.tvAgreement.setOnClickListener(this)
        binding.tvPrivate.setOnClickListener(this)
        binding.btnGoogle.setOnClickListener(this)
        binding.btnPhone.setOnClickListener(this)
        binding.btnEmail.setOnClickListener(this)
        binding.btnQuickLogin.setOnClickListener(this)
        return binding.root
    }

    override fun onClick(v: View) {
        // Clicks are ignored once the fragment has no activity, since every branch needs a
        // context.
        val context = activity ?: return
        when (v.id) {
            // dismissAllowingStateLoss closes the dialog even if the activity has already saved
            // its state.
            R.id.close -> dismissAllowingStateLoss()
            R.id.tv_agreement -> MyWebView.getInstance()
                .setTitle(resources.getString(R.string.login_user_service))
                .setNoReplaceUrl(ApiUtils.getApiUserServiceAgreement())
                .show(context)
            R.id.tv_private -> MyWebView.getInstance()
                .setTitle(resources.getString(R.string.login_private))
                .setNoReplaceUrl(ApiUtils.getApiUserPrivacyAgreement())
                .show(context)
            else -> {
                // Every login way needs the agreement ticked first, as on the login screen.
                if (!binding.authPrivacyCheckbox.isChecked) {
                    context.toast(resources.getString(R.string.please_read_agreement))
                    return
                }
                when (v.id) {
                    R.id.btn_google -> {
                        // The value from AppHelper.getGoogleToken is passed as the server client
                        // ID so that the returned account carries an ID token. requestId and
                        // requestEmail add the account id and email to the result.
                        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestId()
                            .requestIdToken(AppHelper.getGoogleToken())
                            .requestEmail()
                            .build()
                        // The intent is started from the fragment, so the result comes back to
                        // this fragment's onActivityResult.
                        startActivityForResult(GoogleSignIn.getClient(context, gso).signInIntent, REQUEST_GOOGLE)
                    }
                    R.id.btn_phone -> startActivity(Intent(context, PhoneLoginActivity::class.java))
                    R.id.btn_email -> EmailInputActivity.launch(context, "email_login")
                    R.id.btn_quick_login -> UserHelper.loginBySMID(context)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are ignored.
        if (requestCode != REQUEST_GOOGLE) return
        try {
            // getSignedInAccountFromIntent returns a Task, and reading result on a failed task
            // throws. The catch absorbs that, so a cancelled or failed sign-in does nothing.
            val account = GoogleSignIn.getSignedInAccountFromIntent(data).result
            val token = account?.idToken
            // Only a non-null ID token goes on. requireActivity throws if the dialog is no longer
            // attached, and that is caught below as well.
            if (token != null) UserHelper.loginGoogle(requireActivity(), token)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Request code matched in onActivityResult.
         */
        private const val REQUEST_GOOGLE = 0x165
    }
}
