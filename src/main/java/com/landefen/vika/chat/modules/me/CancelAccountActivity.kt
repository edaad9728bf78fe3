/*
 * Runs an account screen with three actions: signing out of every device, closing the account
 * through CloseAccountDialog, and clearing the stored location. Signing out and clearing the
 * location each ask for confirmation in a PopConfirmView first. After confirmation, each sends a
 * Volley JSON request to an ApiUtils endpoint through the MySingleton request queue. Clearing the
 * location also opens the system location settings at once, without waiting for the server's
 * reply.
 */
package com.landefen.vika.chat.modules.me

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.landefen.utils.BaiduLoc.LocateHelper
import com.landefen.utils.MMKVUtils
import com.landefen.utils.OtherUtils
import com.landefen.vika.R
import com.landefen.vika.chat.UserHelper
import com.landefen.vika.chat.base.BaseActivity
import com.landefen.vika.chat.customview.PopConfirmView
import com.landefen.vika.chat.http.DefaultRetryPolicy
import com.landefen.vika.chat.http.MySingleton
import com.landefen.vika.chat.modules.me.widget.CloseAccountDialog
import com.landefen.vika.chat.utils.ApiUtils
import com.landefen.vika.chat.utils.UserUtils
import com.landefen.vika.databinding.ActivityCancelAccountBinding
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest

class CancelAccountActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any click listener can fire; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityCancelAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCancelAccountBinding.inflate(layoutInflater)
        val contentView: View = binding.root
        setContentView(contentView)

        val params: ConstraintLayout.LayoutParams =
            binding.itemTitle.layoutParams as ConstraintLayout.LayoutParams
        // Moves the title bar down by the status bar height that OtherUtils reports for this
        // activity.
        params.topMargin = OtherUtils.getStatusBarHeight(this)
        binding.itemTitle.layoutParams = params

        binding.itemBack.setOnClickListener {
            finish()
        }
        binding.itemUserOutAllClick.setOnClickListener {
            loginOutAll()
        }
        binding.itemCancelAccount.setOnClickListener {
            CloseAccountDialog(this).show()
        }
        binding.itemClearLocation.setOnClickListener {
            PopConfirmView.getInstance()
                .setTitle(resources.getString(R.string.clear_title))
                .setText(resources.getString(R.string.click_delete_location))
                .setNoText(resources.getString(R.string.cancel))
                .setYesText(resources.getString(R.string.dialog_confirm))
                .setYesClickListener {
                    // removeLocate only enqueues a request and returns, so closeLocation opens the
                    // settings screen before the server has answered.
                    removeLocate()
                    closeLocation()
                }
                .show(this)
        }
    }

    /**
     * Only shows the confirmation; no network call happens until the user taps the confirm button,
     * which runs requestloginOutAll.
     */
    private fun loginOutAll() {
        PopConfirmView.getInstance()
            .setTitle(resources.getString(R.string.exit_all_device))
            .setText(resources.getString(R.string.click_exit_all_device))
            .setNoText(resources.getString(R.string.cancel))
            .setYesText(resources.getString(R.string.dialog_confirm))
            .setYesClickListener {
                requestloginOutAll()
            }
            .show(this)
    }

    private fun requestloginOutAll() {
        // The request body is null, so Volley sends this request as a GET.
        val request = JsonObjectRequest(ApiUtils.apiUserResetKey, null, { response ->
            if (response != null) {
                try {
                    // The local logout runs only when the response has both _sign and _random. Any
                    // other response is ignored and the user sees nothing.
                    if (response.has("_sign") && response.has("_random")) {
                        // Deletes the UserHelper entry for the current MMKV uid before
                        // UserUtils.logout runs, so the order of these two calls is kept.
                        UserHelper.deleteUid(MMKVUtils.getUid())
                        UserUtils.logout(this)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }) { error: VolleyError? ->
            MySingleton.showVolleyError(this, error)
        }
        request.retryPolicy = DefaultRetryPolicy(5000, 0, 1f)
        val requestQueue = MySingleton.getRequestQueue()
        // If getRequestQueue returns null, the safe call skips add and the request is never sent,
        // with no error shown.
        requestQueue?.add(request)
    }

    private fun removeLocate() {
        val request = JsonObjectRequest(ApiUtils.apiUserDelXY, null, { response ->
            try {
                val json = MySingleton.decodeJson(this, response)
                // The in-memory coordinates are reset to 0.0 only when decodeJson returns a
                // non-null object. Otherwise LocateHelper keeps its old latitude and longitude.
                if (json != null) {
                    LocateHelper.LATITUDE = 0.0
                    LocateHelper.LONGITUDE = 0.0
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }) { error: VolleyError ->
            MySingleton.showVolleyError(this, error)
        }
        request.retryPolicy = DefaultRetryPolicy(5000, 0, 1f)
        val requestQueue = MySingleton.getRequestQueue()
        requestQueue?.add(request)
    }

    private fun closeLocation() {
        //定义Intent
        val intent = Intent()
        //设置跳转的意图
        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        //添加一个新的任务
        intent.flags= Intent.FLAG_ACTIVITY_NEW_TASK
        //启动意图
        try {
            // FLAG_ACTIVITY_NEW_TASK was set above, so this start also carries that flag.
            this.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            //防止启动失败闪退，此异常为启动失败而抛出
            //重新设置意图为系统设置界面
            intent.action = Settings.ACTION_SETTINGS
            //启动系统设置界面
            try {
                this.startActivity(intent)
            } catch (e1: Exception) {
                // If the general settings screen also fails to start, the error is only printed
                // and the tap has no visible effect.
                e1.printStackTrace()
            }
        }
    }

}
