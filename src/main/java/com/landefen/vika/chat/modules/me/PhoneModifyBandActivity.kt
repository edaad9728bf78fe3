/*
 * Shows the user's bound phone number and lets them either change it or unbind it, both through a
 * verification-code screen. Each onResume fetches phone, area and is_del_phone from the user-info
 * API over the shared Volley queue and stores phoneNumber and area, which the change and unbind
 * paths then pass on. Changing first asks the server to send an SMS of type check and then opens
 * PhoneCodeActivity, while unbinding goes through a confirmation dialog first. Both launches use
 * request code 101, and a RESULT_OK for that code closes this screen.
 */
package com.landefen.vika.chat.modules.me

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.OtherUtils
import com.landefen.utils.middleware.OnYesClickListener
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.PopLoading
import com.landefen.vika.chat.customview.dialog.RoomCustomDialog
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.login.PhoneCodeActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.databinding.ActivityPhoneModifyBandBinding
import com.android.volley.toolbox.JsonObjectRequest

class PhoneModifyBandActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityPhoneModifyBandBinding

    /**
     * Both stay null until the first user-info response arrives, and sendSms does nothing while
     * phoneNumber is null.
     */
    private var phoneNumber: String? = null
    private var area: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPhoneModifyBandBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Uses the status bar height as the title bar's top margin so the title sits below the
        // status bar.
        val layoutParams = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = layoutParams
        binding.itemBack.setOnClickListener(this)
        binding.modifyPhone.setOnClickListener(this)
        // Assigning rather than OR-ing leaves underline as the only paint flag on this text.
        binding.unbindPhone.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.unbindPhone.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.item_back -> {
                finish()
            }
            R.id.modify_phone -> {
                sendSms()
            }
            R.id.unbind_phone -> {
                unBindPhoneDialog()
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the number after returning from another screen, not
        // just on first creation.
        initData()
    }

    private fun unBindPhoneDialog() {
        val customDialog = RoomCustomDialog()
        val bundle = Bundle()
        bundle.putString("title", resources.getString(R.string.unbind_phone))
        bundle.putString("tips", "($phoneNumber)")
        bundle.putString("content", resources.getString(R.string.unbind_content))
        bundle.putString("confirm", resources.getString(R.string.unbind_confirm))
        customDialog.arguments = bundle
        customDialog.show(supportFragmentManager, "RoomCustomDialog")

        // Only a yes click in the dialog starts the unbind verification; the listener is attached
        // after show is called.
        customDialog.setOnYesClickListener(object : OnYesClickListener {
            override fun onYesClick() {
                startUnbindPhoneCodeActivity()
            }
        })
    }

    private fun startChangePhoneCodeActivity() {
        val intent = Intent(this, PhoneCodeActivity::class.java)
        // The from_type "check" selects the change-number flow in PhoneCodeActivity, unlike
        // "del_phone" for unbinding.
        intent.putExtra("from_type", "check")
        intent.putExtra("phone_area", area)
        intent.putExtra("phone_num", phoneNumber)
        // Request code 101 is the one onActivityResult checks before closing this screen.
        startActivityForResult(intent, 101)
    }

    private fun startUnbindPhoneCodeActivity() {
        val intent = Intent(this, PhoneCodeActivity::class.java)
        intent.putExtra("from_type", "del_phone")
        intent.putExtra("phone_area", area)
        intent.putExtra("phone_num", phoneNumber)
        startActivityForResult(intent, 101)
    }

    private fun sendSms(){
        if (phoneNumber != null) {
            // Disabling the button blocks repeated sends until the success or error listener
            // enables it again.
            binding.modifyPhone.isEnabled = false
            // Unix time in seconds, so 1700000000500 ms becomes 1700000000.
            val time = System.currentTimeMillis() / 1000
            // The key is the MD5 of a fixed prefix followed by the phone number and that time, and
            // the same phone and time also go into params.
            val key = OtherUtils.md5_code("<SMS_SIGN_SALT>$phoneNumber$time")
            PopLoading.getInstance().show(this)
            val params = "&type=check&phone=${phoneNumber}&area=$area&time=${time}&key=$key"
            val request = JsonObjectRequest(ApiUtils.getApiUserSmsBind(params), null, { response ->
                try {
                    PopLoading.getInstance().hide(this)
                    binding.modifyPhone.isEnabled = true
                    // Only a non-null decoded result counts as success, and only then does the
                    // code screen open.
                    val json = MySingleton.decodeJson(this, response)
                    if (json != null) {
                        startChangePhoneCodeActivity()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, { _ ->
                binding.modifyPhone.isEnabled = true
                PopLoading.getInstance().hide(this)
            })
            request.retryPolicy =
                DefaultRetryPolicy(5000, 0, 1f)
            MySingleton.requestQueue?.add(request)
        }
    }

    private fun initData() {
        // Asks for three fields in one pipe-separated list, which the listener below reads by
        // name.
        val request = JsonObjectRequest(ApiUtils.getApiUserInfo("phone|is_del_phone|area"), null, { response ->
            try {
                val json = MySingleton.decodeJson(this, response)
                if (json != null) {
                    phoneNumber = json.getString("phone")
                    area = json.getString("area")
                    binding.phoneNumber.text =
                        "+" + area + " " + phoneNumber

                    // The unbind link appears only when is_del_phone is 1; any other value leaves
                    // its visibility as the layout set it.
                    when (json.getInt("is_del_phone")) {
                        1 -> binding.unbindPhone.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, { _ ->

        })
        request.retryPolicy =
            DefaultRetryPolicy(5000, 3, 1f)
        MySingleton.requestQueue?.add(request)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // A cancel, or a result for any other request code, keeps this screen open.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK)
            finish()
    }

}
