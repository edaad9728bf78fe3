/*
 * Shows the settings screen: sound, vibration and tips switches stored through MMKVUtils, a video
 * switch kept in step with the server, and entries that open the account, language, teenager-mode
 * and agreement screens. The three local switches are filled in on the first window focus gain
 * while needRefresh is set, and each later tap saves the new state. The video switch state lives
 * in MMKV and is copied into the button's image and tag; saveVideoSetting reads that tag to pick
 * the next value to send. Cache clearing runs on a background thread, with the clearing flag
 * blocking a second run.
 */
package com.landefen.vika.chat.modules.me

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.FileUtils
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.utils.ext.toast
import com.landefen.vika.R
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.customview.webview.MyWebView
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.login.LoginLanguageDialog
import com.landefen.vika.chat.modules.main.activity.TeenagersModelSettingActivity
import com.landefen.vika.chat.modules.main.activity.TeenagersModelSettingAgainActivity
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.ActivityMeSettingBinding
import com.android.volley.toolbox.JsonObjectRequest
import com.facebook.drawee.backends.pipeline.Fresco
import java.io.File

@Route(path = "/app/settingActivity")
class SettingActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set in onCreate and used by every other method, so none of them may run before onCreate.
     */
    private lateinit var binding : ActivityMeSettingBinding
    /**
     * True while the cache-clearing thread runs; a tap during that time only shows a toast and
     * returns, so no second thread starts.
     */
    private var clearing = false
    /**
     * Starts true so the first focus gain loads the stored switch states; it is reset after each
     * load.
     */
    private var needRefresh = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeSettingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Moves the title bar down by the status bar height so it sits below the status bar.
        val titleParams = binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        titleParams.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = titleParams

        // Builds the link text as the app name followed by the service label, wrapped in 《 and 》.
        binding.agreementText.text = "《" + getString(R.string.app_name) + resources.getString(R.string.login_service) + "》"

        binding.itemBack.setOnClickListener(this)
        binding.itemVoiceBtn.setOnClickListener(this)
        binding.itemVibrationBtn.setOnClickListener(this)
        binding.itemTipsBtn.setOnClickListener(this)
        binding.itemVideoBtn.setOnClickListener(this)
        binding.itemUserSelect.setOnClickListener(this)
        binding.itemSafeBtn.setOnClickListener(this)
        binding.itemClearCacheBtn.setOnClickListener(this)
        binding.itemLanguageBtn.setOnClickListener(this)
        binding.itemTeenagerBtn.setOnClickListener(this)
        binding.itemLoginOut.setOnClickListener(this)
        binding.agreementText.setOnClickListener(this)
        binding.privateText.setOnClickListener(this)

        initData()
    }

    /**
     * The video switch is not set here because its state comes from the server through
     * updateVideSetting.
     */
    private fun setData(){
        binding.itemVoiceBtn.isChecked = MMKVUtils.settingSoundSwitch
        binding.itemVibrationBtn.isChecked = MMKVUtils.settingVibrationSwitch
        binding.itemTipsBtn.isChecked = MMKVUtils.settingTipsSwitch
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Loads only while needRefresh is true, so later focus changes, such as closing a dialog,
        // don't overwrite switches the user has just changed.
        if (needRefresh && hasFocus){
            setData()
            needRefresh = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == requestCode){
            needRefresh = true
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.item_back -> {
                finish()
            }
            R.id.private_text -> {
                MyWebView.getInstance()
                    .setTitle(resources.getString(R.string.login_private))
                    .setNoReplaceUrl(ApiUtils.apiUserPrivacyAgreement)
                    .show(this)
            }
            R.id.agreement_text -> {
                MyWebView.getInstance()
                    .setTitle(resources.getString(R.string.login_user_service))
                    .setNoReplaceUrl(ApiUtils.apiUserServiceAgreement)
                    .show(this)
            }

            // Saves the checked state the button reports when the click arrives.
            R.id.item_voice_btn -> {
                MMKVUtils.saveSettingSoundSwitch(binding.itemVoiceBtn.isChecked)
            }

            R.id.item_vibration_btn -> {
                MMKVUtils.saveSettingVibrationSwitch(binding.itemVibrationBtn.isChecked)
            }

            R.id.item_tips_btn -> {
                MMKVUtils.saveSettingTipsSwitch(binding.itemTipsBtn.isChecked)
            }

            R.id.item_user_select -> {
                val intent = Intent(this, UserSelectActivity::class.java)
                startActivity(intent)
            }
            R.id.item_safe_btn -> {
                startActivity(Intent(this, CancelAccountActivity::class.java))
            }
            R.id.item_video_btn -> {
                saveVideoSetting()
            }
            // A cleanup already in progress blocks a new one. Otherwise the flag is set before the
            // thread starts, so fast repeated taps cannot start two threads.
            R.id.item_clear_cache_btn -> {
                if (clearing){
                    toast(resources.getString(R.string.toast_clean_cache))
                    return
                }
                clearing = true
                // Empties seven cache directories one after another, then clears Fresco's memory
                // and disk caches. clearing goes back to false only after all of these finish.
                val thread = Thread {
                    val file = File(FileUtils.getImageCacheDir())
                    FileUtils.deleteFileNoDirectory(file)
                    val file1 = File(FileUtils.getJpgCacheDir())
                    FileUtils.deleteFileNoDirectory(file1)
                    val file2 = File(FileUtils.getWebCacheDir())
                    FileUtils.deleteFileNoDirectory(file2)
                    val file3 = File(FileUtils.getZipCacheDir())
                    FileUtils.deleteFileNoDirectory(file3)
                    val file4 = File(FileUtils.getVideoCacheDir())
                    FileUtils.deleteFileNoDirectory(file4)
                    val file5 = File(FileUtils.getPagCacheDir())
                    FileUtils.deleteFileNoDirectory(file5)
                    val file6 = File(FileUtils.getAudioCacheDir())
                    FileUtils.deleteFileNoDirectory(file6)

                    val imagePipeline = Fresco.getImagePipeline()
                    if (imagePipeline != null) {
                        imagePipeline.clearMemoryCaches()
                        imagePipeline.clearDiskCaches()
                        imagePipeline.clearCaches()
                    }
                    try {
                        Thread.sleep(100)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    clearing = false
                }
                thread.start()
                // The success toast appears as soon as the thread starts, before the files are
                // actually deleted.
                toast(resources.getString(R.string.toast_control_success))
            }

            R.id.item_login_out -> {
                loginOut()
            }

            R.id.item_language_btn -> {
                val dialog = LoginLanguageDialog()
                dialog.show(supportFragmentManager,"LoginLanguageDialog")
            }
            //青少年模式
            R.id.item_teenager_btn -> {
                // TextUtils.isEmpty is true for both null and "". With no stored password the
                // first-time setup screen opens; otherwise the screen for an existing password
                // opens.
                if (TextUtils.isEmpty(MMKVUtils.getTeenagerModelPassword())) {
                    val intent = Intent(this, TeenagersModelSettingActivity::class.java)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, TeenagersModelSettingAgainActivity::class.java)
                    startActivity(intent)
                }
            }
        }
    }


    /**
     * Loads the video_online value from the server. A value of 1 turns the switch on and any other
     * integer turns it off; the result is saved to MMKV and then drawn. If decodeJson returns null
     * nothing changes, and exceptions such as a missing key are printed and ignored, so the icon
     * keeps its previous state.
     */
    private fun initData() {
        val url = ApiUtils.getApiUserInfo("video_online")

        val stringRequest = JsonObjectRequest(url, null,
            { response ->
                try {
                    val result = MySingleton.decodeJson(this, response)
                    if (null != result) {
                        val videoState = result.getInt("video_online")
                        MMKVUtils.saveSettingVideoSwitch(videoState == 1)
                        updateVideSetting()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }) { error ->
            MySingleton.showVolleyError(this, error)
        }

        stringRequest.retryPolicy = DefaultRetryPolicy(5000, 3, 1.0f)
        // If requestQueue is null the request is quietly never sent.
        MySingleton.requestQueue?.add(stringRequest)
    }

    private fun saveVideoSetting() {
        // The tag flips the current state. A null tag (no state loaded yet) or false sends 1 (on),
        // and true sends 0 (off).
        var open = true
        if (binding.itemVideoBtn.tag != null){
            if (binding.itemVideoBtn.tag == true) {
                open = false
            }
        }

        // For example, with open true this gives "&key=video_online&value=1".
        val data = "&key=video_online&value=${if(open) {"1"} else {"0"}}"
        val url = ApiUtils.getApiUserSettingCreate(data)

        val stringRequest = JsonObjectRequest(url, null,
            { response ->
                try {
                    val result = MySingleton.decodeJson(this, response)
                    if (null != result) {
                        // MMKV and the icon change only after the server answers successfully;
                        // after a network error the icon keeps its old state.
                        MMKVUtils.saveSettingVideoSwitch(open)
                        updateVideSetting()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }) { error ->
            MySingleton.showVolleyError(this, error)
        }

        stringRequest.retryPolicy = DefaultRetryPolicy(5000, 0, 1.0f)
        MySingleton.requestQueue?.add(stringRequest)
    }

    /**
     * The tag written here is the value saveVideoSetting reads on the next tap.
     */
    private fun updateVideSetting(){
        val open = MMKVUtils.settingVideoSwitch
        if(open){
            binding.itemVideoBtn.setImageResource(R.drawable.icon_set_on)
            binding.itemVideoBtn.tag = true
        } else {
            binding.itemVideoBtn.setImageResource(R.drawable.icon_set_off)
            binding.itemVideoBtn.tag = false
        }
    }


    /**
     * Logout runs only on the confirm button; this code sets no action for cancel.
     */
    private fun loginOut() {
        val pop = PopConfirmView.getInstance()
        pop.setTitle(resources.getString(R.string.room_out))
            .setText(resources.getString(R.string.pop_log_out_title))
            .setNoText(resources.getString(R.string.cancel))
            .setYesText(resources.getString(R.string.log_out))
            .setYesClickListener { UserUtils.logout(this) }
            .show(this)
    }

}
